/*
 * Adapts the shared lib.Emulator to this MIDlet. start launches GameMidlet with Main.frameCounter
 * as the count of loop steps, and startInGame drives it from the login screen into the game. enter
 * types a chat command key by key, and screen and pixel paint the current screens into an image so
 * colours can be read back.
 */
package e.com.zensanor.main;

import e.com.zensanor.ui.Canvas;
import e.com.zensanor.ui.Game;
import e.com.zensanor.ui.ScreenManager;

import javax.microedition.lcdui.Image;

/** Copy e in the shared harness: its MIDlet, its loop's steps and its way into the game. */
public final class Emulator extends lib.Emulator {

    public static void start() throws Exception {
        start(GameMidlet.class.getName(), () -> Main.frameCounter);
        mod();
    }

    /** Starts the MIDlet, and takes it into the game unless it is there already. */
    public static void startInGame() throws Exception {
        start();
        // A non-null Game.scene means the game is already entered, so the stats are not sent
        // again.
        if (Game.scene == null) {
            sendOwnStats();
            // Steps in fives until the wait banner is gone; it closes by itself, after more than
            // 3.5 s.
            while (Main.currentBanner != null) {
                steps(5);
            }
        }
    }

    /** Types a chat command into the chat window and enters it; the window stays open. */
    public static void enter(String text) throws Exception {
        for (int i = 0; i < text.length(); i++) {
            key(text.charAt(i));
        }
        key('\n');
    }

    /** The screens as they are painted now, one ARGB int a pixel. */
    public static int[] screen() {
        Image image = Image.createImage(Main.screenWidth, Main.screenHeight);
        // Painting holds the Main.class lock that the loop's steps also run under, so a step
        // cannot change the screens halfway through the paint.
        synchronized (Main.class) {
            ScreenManager.paint(new Canvas(image.getGraphics()));
        }
        int[] argb = new int[Main.screenWidth * Main.screenHeight];
        image.getRGB(argb, 0, Main.screenWidth, 0, 0, Main.screenWidth, Main.screenHeight);
        return argb;
    }

    public static int pixel(int x, int y) {
        // Index y * screenWidth + x follows the row-major array that getRGB filled, and the mask
        // drops the alpha byte; for example, (3, 2) on a 240-wide screen is index 483.
        return screen()[y * Main.screenWidth + x] & 0xffffff;
    }
}
