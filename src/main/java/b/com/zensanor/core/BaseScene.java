/*
 * Base for screens: update polls the centre button on key 5, draw paints it in the soft-key bar,
 * and button messages reach handleEvent, which subclasses override along with onKey and onStop.
 */
package b.com.zensanor.core;

import b.com.zensanor.ui.Navigator;

/**
 * A screen on the Navigator's stack; only the top one gets keys and steps. Its centre soft key
 * fires on fire or a tap.
 */
public class BaseScene implements MessageHandler {
    /** Height of the soft-key bar. */
    public static int MARGIN = 30;
    /** Height of a line of text. */
    public static int PADDING = 14;

    /**
     * Null means no centre key; update and draw then skip it.
     */
    public Button centreButton;

    /** Shows the scene on top of the stack. */
    public void onEnter() {
        Navigator.show(this);
    }

    public void onStop() {
    }

    public void onKey(int key) {
    }

    public void update() {
        if (centreButton != null) {
            centreButton.poll(5);
        }
    }

    public void draw(Canvas c) {
        ListPainter.paint(c, null, centreButton, null);
    }

    public void handleMessage(int id, Object data) {
        handleEvent(id, data);
    }

    public void handleEvent(int id, Object data) {
    }
}
