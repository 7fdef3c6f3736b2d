/*
 * Adapts core.BaseScene to the dialog names: the final draw, onStop and handleEvent forward to
 * render, onLeave and onMessage, which subclasses override. update polls the soft keys before the
 * core update.
 */
package b.com.zensanor.ui;

import b.com.zensanor.core.Button;
import b.com.zensanor.core.Canvas;
import b.com.zensanor.core.ListPainter;

/**
 * A dialog scene: render and onLeave stand for draw and onStop, onMessage takes the button
 * events, and leftButton and rightButton are the soft keys.
 */
public class BaseScene extends b.com.zensanor.core.BaseScene {
    public static int LINE_GAP = 14;

    public int focusIndex;
    public Button leftButton;
    public Button rightButton;

    public final void draw(Canvas c) {
        render(c);
    }

    public void render(Canvas c) {
        // centreButton is inherited from core.BaseScene.
        ListPainter.paint(c, leftButton, centreButton, rightButton);
    }

    public final void onStop() {
        onLeave();
    }

    public void onLeave() {
    }

    public void update() {
        // Left is polled on slot 12, right on 13; when poll returns true the step ends before the
        // scene's own update.
        if (leftButton != null && leftButton.poll(12)) {
            return;
        }
        if (rightButton != null && rightButton.poll(13)) {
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
