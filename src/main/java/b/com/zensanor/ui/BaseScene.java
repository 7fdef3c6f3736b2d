package b.com.zensanor.ui;

import b.com.zensanor.core.Canvas;
import b.com.zensanor.core.ChatWindow;
import b.com.zensanor.core.ListPainter;

/**
 * A dialog scene, as the ui files name the scene's members: render and onLeave for draw and
 * onStop, onMessage for the button events, and the left (sideWindow) and right (tailWindow) soft keys.
 */
public class BaseScene extends b.com.zensanor.core.BaseScene {
    public static int LINE_GAP = 14;

    public int focusIndex;
    public ChatWindow sideWindow;
    public ChatWindow tailWindow;

    public final void draw(Canvas c) {
        render(c);
    }

    public void render(Canvas c) {
        ListPainter.paint(c, sideWindow, pendingCommand, tailWindow);
    }

    public final void onStop() {
        onLeave();
    }

    public void onLeave() {
    }

    public void update() {
        if (sideWindow != null && sideWindow.poll(12)) {
            return;
        }
        if (tailWindow != null && tailWindow.poll(13)) {
            return;
        }
        super.update();
    }

    public final void handleEvent(int id, Object data) {
        onMessage(id, data);
    }

    public void onMessage(int id, Object data) {
    }
}
