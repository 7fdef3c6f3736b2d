/*
 * Pairs a label with a screen area of WIDTH by margin - 2 pixels and a listener. fire and update
 * both hand id and data to the listener and do nothing when there is none. text shows state in
 * place of label while state is set, and tapped reads Main's pointer flags on each call.
 */
package f.com.zensanor.ui;

/** A soft-key button: a label at a place on screen that hands its id and data to its listener. */
public class Button {
    public static final int WIDTH = 68;

    public String label;
    public String state;
    public int x;
    public int y;
    public int id;
    public Object data;
    public Listener listener;

    public Button(String label, Listener listener, int id, Object data) {
        this.label = label;
        this.listener = listener;
        this.id = id;
        this.data = data;
    }

    public Button(String label, Listener listener, int id, Object data, int x, int y) {
        this(label, listener, id, data);
        this.x = x;
        this.y = y;
    }

    public void fire() {
        if (listener != null) {
            listener.onEvent(id, data);
        }
    }

    public void update() {
        fire();
    }

    public String text() {
        return state != null ? state : label;
    }

    /** A tap that ended on this button. */
    public boolean tapped() {
        return f.com.zensanor.main.Main.pointerPressed && f.com.zensanor.main.Main.pointerReleased
                && f.com.zensanor.main.Main.isInside(x, y, WIDTH, BaseScreen.margin - 2);
    }
}
