/*
 * Static session, screen and notification state shared with Main's loop, which updates and draws
 * activeToast in place of the scene's input whenever it is set. showMessage and ask each build a
 * new Toast, give it its text and keys, then call hide on it. clears empties all of this state
 * when Main.clears runs at shutdown.
 */
package c.com.zensanor.main;

import c.com.zensanor.core.Callback;
import c.com.zensanor.core.ChatButton;
import c.com.zensanor.core.Graphics;
import c.com.zensanor.core.Labels;
import c.com.zensanor.core.Message;
import c.com.zensanor.core.Session;
import c.com.zensanor.ui.Toast;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;

/** The game's name for the canvas, with the state of its session and its notification box. */
public final class Game extends Main {
    public static int tickCounter;
    public static int frameCounter;
    /**
     * Only set here; no shown code reads it.
     */
    public static int textColor = 0x000000;
    public static Session session;
    public static Displayable previousScreen;
    public static Canvas display;
    /** The notification box shown over everything; it takes the keys until it goes. */
    public static Toast activeToast;
    /** Soft keys are placed as buttons near the bottom (touch screens). */
    public static boolean useAnchors;

    /**
     * One shared handler for every close key. Whatever the id or data, it clears activeToast, so
     * the next step returns input to the scene.
     */
    private static final Callback closer = new Callback() {
        public void onAction(int id, Object data) {
            dismiss();
        }
    };

    private Game() {
    }

    /** A notice with a close key. */
    public static void showMessage(String text) {
        Toast toast = new Toast();
        // Only the middle key is set; the two side slots stay null.
        toast.setText(text, null, new ChatButton(Labels.CLOSE, closer, 0, null), null);
        toast.hide();
    }

    /** A question with two answers; each answer's handler gets its message. */
    public static void ask(String text, Message left, Message right) {
        Toast toast = new Toast();
        toast.setText(text, left, null, right);
        toast.hide();
    }

    public static void dismiss() {
        activeToast = null;
    }

    /** The busy mark of a notice that waits for the server. */
    public static void drawCursor(int color, int y, Graphics g) {
        g.setColor(color);
        // Draws a 270-degree arc, 12 pixels across, centred on centerX and y. Its start moves 30
        // degrees each frame, so the gap goes round once every 12 frames.
        g.getNative().fillArc(Screen.centerX - 6, y - 6, 12, 12, (frame * 30) % 360, 270);
    }

    /**
     * Package-private; Main.clears calls it during shutdown.
     */
    static void clears() {
        tickCounter = frameCounter = 0;
        session = null;
        previousScreen = display = null;
        activeToast = null;
    }
}
