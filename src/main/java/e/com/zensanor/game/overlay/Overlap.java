/*
 * Routes touch input to one of two overlay modes. In main-menu mode, a released touch inside the
 * menu background opens the menu and consumes the touch, unless the menu is locked. Otherwise the
 * server-config image works as a draggable button. A touch over it starts a drag and records an
 * anchor point, and a release over it opens the form. While the touch is held and moving, the
 * image shifts by the touch delta.
 */
package e.com.zensanor.game.overlay;

import e.com.zensanor.main.Main;
import e.com.zensanor.ui.UiManager;

public class Overlap {
    public static boolean overlaps(int x, int y, int width, int height) {
        return Main.isTouchInside(x, y, width, height);
    }
    public static void update() {
        if (UiManager.mainMenuMode) {
            if (!Main.config.menuLocked && Main.touchReleased && Main.touchEvent) {
                if (overlaps(MainMenu.menuX, MainMenu.menuY, MainMenu.background.getWidth(), MainMenu.background.getHeight())) {
                    MainMenu.showMenu(new int[0]);
                    Main.consumeTouch();
                }
            }
        } else {
            if (overlaps(ServerConfigScreen.imageX, ServerConfigScreen.imageY, ServerConfigScreen.image.getWidth(), ServerConfigScreen.image.getHeight())) {
                // The anchor is recorded only on the first touch over the image, because nothing
                // here sets dirty back to false.
                if (!ServerConfigScreen.dirty) {
                    ServerConfigScreen.dirty = true;
                    ServerConfigScreen.dragX = Main.touchX;
                    ServerConfigScreen.dragY = Main.touchY;
                }
            }
            if (Main.touchEvent && Main.touchReleased) {
                if (overlaps(ServerConfigScreen.imageX, ServerConfigScreen.imageY, ServerConfigScreen.image.getWidth(), ServerConfigScreen.image.getHeight())) {
                    ServerConfigScreen.getInstance().showForm();
                    Main.consumeTouch();
                }
            } else {
                // Drag the image along with the touch point
                if (ServerConfigScreen.dirty && Main.touchDown && Main.touchMoved && !Main.touchReleased) {
                    // Each delta is measured from the previous touch point, not from where the
                    // drag began. For example, an anchor at x 10 and a touch at x 14 move the
                    // image 4 pixels, and the anchor becomes 14.
                    int dx = Main.touchX - ServerConfigScreen.dragX;
                    int dy = Main.touchY - ServerConfigScreen.dragY;
                    ServerConfigScreen.dragX = Main.touchX;
                    ServerConfigScreen.dragY = Main.touchY;
                    ServerConfigScreen.imageX += dx;
                    ServerConfigScreen.imageY += dy;
                }
            }
        }
    }
}
