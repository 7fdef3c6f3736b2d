/*
 * Keeps at most four text lines, each with an expiry time SHOWN ms after it was printed. paint
 * first drops expired lines from the front, then draws the rest top-down. The two vectors are
 * parallel, with the same index meaning the same line. Every method is synchronized so that a
 * print from another thread cannot split a pair.
 */
package c.com.zensanor.game;

import c.com.zensanor.core.Graphics;
import c.com.zensanor.core.GameFont;
import c.com.zensanor.core.Session;

import java.util.Vector;

/** The lines of chat and notices shown over the game, each for a few seconds. */
public final class Game {
    public static final Game output = new Game();
    private static final long SHOWN = 5000L;
    private final Vector lines = new Vector();
    private final Vector until = new Vector();

    /**
     * Returns the session held by the same-named Game class of the main package.
     */
    public static Session getSession() {
        return c.com.zensanor.main.Game.session;
    }

    /** Shows a line; the oldest of more than four goes. */
    public synchronized void print(String text, int type) {
        lines.addElement(text);
        until.addElement(new Long(System.currentTimeMillis() + SHOWN));
        // Both vectors are trimmed together so their indexes stay paired.
        if (lines.size() > 4) {
            lines.removeElementAt(0);
            until.removeElementAt(0);
        }
    }

    public synchronized void paint(Graphics g) {
        long now = System.currentTimeMillis();
        // Only the front is checked. That is enough because lines are added in time order with the
        // same SHOWN, so expiry times never decrease.
        while (!until.isEmpty() && ((Long) until.elementAt(0)).longValue() < now) {
            lines.removeElementAt(0);
            until.removeElementAt(0);
        }
        for (int i = 0; i < lines.size(); i++) {
            // Rows start at y 40 and sit 14 pixels apart, so the fourth line is at 82.
            GameFont.plain.drawString(g, (String) lines.elementAt(i), 4, 40 + i * 14, 0xffffff, 0x000000);
        }
    }

    public synchronized void clear() {
        lines.removeAllElements();
        until.removeAllElements();
    }
}
