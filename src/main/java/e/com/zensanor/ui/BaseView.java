package e.com.zensanor.ui;

import e.com.zensanor.main.Main;

/** A notice's three keys: top the left soft key, left the centre one, right the right one. */
public abstract class BaseView {
    public Button top;
    public Button left;
    public Button right;

    public void draw(Canvas g) {
        Painter2.draw(g, top, left, right);
    }

    public void update() {
        if (fire(top, 12) || fire(left, 5)) {
            return;
        }
        fire(right, 13);
    }

    private static boolean fire(Button b, int key) {
        if (b != null && (Main.keysPressed[key] || b.tapped())) {
            Main.keysPressed[key] = false;
            Main.consumeTouch();
            b.perform();
            return true;
        }
        return false;
    }
}
