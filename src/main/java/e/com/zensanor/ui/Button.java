/*
 * A button is a label plus a tap rectangle at x, y; perform hands its id and data to the listener,
 * and BaseMenu.fire calls it on a key press or when tapped() reports a tap.
 */
package e.com.zensanor.ui;

import e.com.zensanor.main.Main;

/** A soft-key button: a caption at a place on screen that hands its id and data to its listener. */
public class Button {
    public static final int WIDTH = 68;

    public String label;
    /** The caption shown instead of the label, when set. */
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

    public void perform() {
        if (listener != null) {
            listener.onEvent(id, data);
        }
    }

    public String text() {
        return state != null ? state : label;
    }

    /** A tap that ended on this button. */
    public boolean tapped() {
        // The tap area is WIDTH wide and two pixels shorter than the bar: 68 by 28 when barHeight
        // is 30.
        return Main.tapped(x, y, WIDTH, BaseMenu.barHeight - 2);
    }
}
