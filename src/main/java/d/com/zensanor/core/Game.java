/*
 * Static state for the map view: the camera offset, the world width and an overlay flag, with
 * clears to reset them. It also routes to GameScreen's instance and HUD, and sends toasts to
 * PopupManager.
 */
package d.com.zensanor.core;

import d.com.zensanor.main.Main;
import d.com.zensanor.ui.GameScreen;

import javax.microedition.lcdui.Image;

/** The map under the lucky draw: its camera, its screen and the draw's buttons and lines. */
public final class Game {
    public static int cameraX, cameraY;
    /**
     * Two screens wide; clears sets it again from the same formula.
     */
    public static int worldWidth = Main.screenWidth * 2;
    public static boolean overlayShown;
    /**
     * Only entry 13 has text; every other index gives an empty string.
     */
    public static String[] sounds = {"", "", "", "", "", "", "", "", "", "", "", "", "", "Mở nào!"};
    /**
     * Built on first use by ImageLoader.face: 0 is the normal face, 1 the pressed one.
     */
    public static Image buttonImage = ImageLoader.face(0);
    public static Image buttonPressedImage = ImageLoader.face(1);
    public static Toast toast = new Toast();

    /** A short line at the top, such as the draw's "not enough". */
    public static final class Toast {
        /**
         * type is not used: the text always appears as a one-line popup, with 30 passed as the
         * third argument.
         */
        public void show(String text, int type) {
            PopupManager.show(text, null, 30);
        }
    }

    public static BaseScreen currentScreen() {
        return GameScreen.getInstance();
    }

    public static void paintHud(Canvas g) {
        // The clip is reset first, so the HUD is not cut to the map's last clip.
        Main.resetClip(g);
        GameScreen.hud.paint(g);
    }

    public static void clears() {
        cameraX = cameraY = 0;
        worldWidth = Main.screenWidth * 2;
        overlayShown = false;
    }
}
