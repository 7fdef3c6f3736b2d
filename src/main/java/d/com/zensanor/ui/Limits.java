package d.com.zensanor.ui;

import d.com.zensanor.core.Canvas;
import d.com.zensanor.core.ChatPanelUpdater;
import d.com.zensanor.main.Main;

/** A dialog with up to three soft keys: left, centre (also fire) and right, each also tapped. */
public abstract class Limits {
    public Button leftButton;
    public Button centerButton;
    public Button rightButton;

    public void paint(Canvas g) {
        ChatPanelUpdater.draw(g, leftButton, centerButton, rightButton);
    }

    public void update() {
        if (!press(leftButton, 12) && !press(centerButton, 5)) {
            press(rightButton, 13);
        }
    }

    private static boolean press(Button b, int key) {
        if (b != null && (Main.keys[key] || b.tapped())) {
            Main.keys[key] = false;
            Main.consumeClick();
            b.press();
            return true;
        }
        return false;
    }
}
