/*
 * Two fixed icon sets, each with an icon size and a colour set at creation; the private
 * constructor means no others can be made.
 */
package d.com.zensanor.ui;

/** The icon sets: speakers' portraits and items. */
public final class Atlas {
    public static Atlas portraits = new Atlas(16, 0x6080c0);
    public static Atlas items = new Atlas(12, 0xc08040);

    final int size;
    final int color;

    private Atlas(int size, int color) {
        this.size = size;
        this.color = color;
    }
}
