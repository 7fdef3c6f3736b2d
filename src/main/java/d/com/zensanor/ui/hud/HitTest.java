package d.com.zensanor.ui.hud;

import d.com.zensanor.main.Main;
import d.com.zensanor.mod.FrameTimer.ConfigScreen;
import d.com.zensanor.mod.FrameTimer.MainMenu;
import d.com.zensanor.ui.Hud;

public class HitTest {

    /** Checks whether the mouse is within the given rectangle. */
    public static boolean inRect(int x, int y, int w, int h) {
        return Main.mouseInRect(x, y, w, h);
    }

    /** Handles clicks on the main menu button and clicks and dragging on the config screen. */
    public static void update() {
        if (Hud.locked) {
            // A click on the menu button opens the main menu
            if (!Main.overlay.open
                    && Main.clicked && Main.leftButton) {
                // The hit box is the size of the menu icon, placed at the menu position.
                if (inRect(MainMenu.menuX, MainMenu.menuY, MainMenu.menuImage.getWidth(),
                        MainMenu.menuImage.getHeight())) {
                    MainMenu.show(new int[0]);
                    Main.consumeClick();
                }
            }
        } else {
            // Remember where a drag on the config screen starts
            if (inRect(ConfigScreen.imageX, ConfigScreen.posY,
                    ConfigScreen.image.getWidth(),
                    ConfigScreen.image.getHeight())
                    && !ConfigScreen.ready) {
                ConfigScreen.ready = true;
                // dragX and dragY hold the last mouse position as the drag anchor. ready keeps
                // the anchor until the button is let go.
                ConfigScreen.dragX = Main.mouseX;
                ConfigScreen.dragY = Main.mouseY;
            }
            // A click on the config screen toggles it
            if (Main.leftButton && Main.clicked) {
                if (inRect(ConfigScreen.imageX, ConfigScreen.posY, ConfigScreen.image.getWidth(),
                        ConfigScreen.image.getHeight())) {
                    ConfigScreen.getInstance().show();
                    Main.consumeClick();
                }
            } else if (ConfigScreen.ready && Main.dragging
                    && Main.buttonHeld && !Main.clicked) {
                // Dragging the mouse moves the config screen
                int dx = Main.mouseX - ConfigScreen.dragX;
                int dy = Main.mouseY - ConfigScreen.dragY;
                // Moving the anchor each frame makes dx and dy per-frame steps. For example,
                // anchor 100 and mouse 110 gives 10, then mouse 115 gives 5.
                ConfigScreen.dragX = Main.mouseX;
                ConfigScreen.dragY = Main.mouseY;
                ConfigScreen.imageX += dx;
                ConfigScreen.posY += dy;
            }
            if (!Main.buttonHeld) {
                ConfigScreen.ready = false;
            }
        }
    }

}
