package d.com.zensanor.ui;

import d.com.zensanor.core.BaseScreen;
import d.com.zensanor.core.Canvas;
import d.com.zensanor.core.ChatPanelUpdater;

/** A dialog with up to three soft keys: left, centre (also fire) and right, each also tapped. */
public abstract class Limits {
    public Button leftButton;
    public Button centerButton;
    public Button rightButton;

    public void paint(Canvas g) {
        ChatPanelUpdater.draw(g, leftButton, centerButton, rightButton);
    }

    public void update() {
        if (!BaseScreen.press(leftButton, 12) && !BaseScreen.press(centerButton, 5)) {
            BaseScreen.press(rightButton, 13);
        }
    }
}
