/*
 * A Button built with null as its second argument, whose press hands its own id and data to the
 * target's onMessage.
 */
package d.com.zensanor.ui;

public final class Panel extends Button {
    private final Interactive target;

    public Panel(String label, Interactive target, int id, Object data) {
        super(label, null, id, data);
        this.target = target;
    }

    public void press() {
        target.onMessage(id, data);
    }
}
