/*
 * Adds no behaviour to Button; the constructor passes its arguments straight through.
 */
package f.com.zensanor.ui;

/** A list panel's button; center is the anchor that centres a drawing on its point. */
public final class Anchor extends Button {
    public static int center = 3;

    public Anchor(String label, Handler handler, int id, Object data) {
        super(label, handler, id, data);
    }
}
