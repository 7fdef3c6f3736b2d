/*
 * Holds two character records, the player's and the disciple's, as replaceable singletons, plus a
 * flag the map uses to hide background items. clears replaces both records, so code should fetch
 * them again through getLocal and getDisciple rather than keep references. Each record can draw
 * itself as a simple figure made of filled shapes.
 */
package b.com.zensanor.core;

import b.com.zensanor.main.Main;
import b.com.zensanor.ui.Navigator;

import javax.microedition.lcdui.Graphics;

/** A character: the player's own one and its disciple, as the server's stats describe them. */
public final class ClientAccess {
    /** Hides the map's background items. */
    public static boolean connected;

    private static ClientAccess local = new ClientAccess();
    private static ClientAccess disciple = new ClientAccess();

    /** 0 until the server has sent the character. */
    public int id;
    /** Place on the map, in the units of the MOVE request. */
    public int x, y;
    public long power, trainPoints, gold;
    public int hp, maxHp, mp, maxMp, attack, coins, tlCurrent, tlMax, jade, redJade;
    /** Gold and gems take the stamina lines' place in the stats. */
    public boolean isVip;
    public boolean hasDisciple;
    /** Set by the server: the character cannot be moved now. */
    public boolean inDungeon, busy;
    /** Passes for a faster ship ride. */
    public short passes;
    /** Lines of the preview's name plate. */
    public int visibleLines = 1;
    /** The player's storage of beans. */
    public final Storage storage = new Storage();
    /** A trade in progress, which item picks go to; none in this copy's messages. */
    public Object connection;

    public static final class Storage {
        public int count;
    }

    public static ClientAccess getLocal() {
        return local;
    }

    public static ClientAccess getDisciple() {
        return disciple;
    }

    /** A screen or dialog is open over the map. */
    public boolean isAutoAttackRunning() {
        // Returns true while the Navigator stack holds more than the base scene or a chat or
        // bubble is shown.
        return Navigator.scenes.size() > 1 || Main.currentChat != null || Main.currentBubble != null;
    }

    public int pendingCount() {
        return passes;
    }

    /** The figure standing at x, y (its feet), facing dir (1 right, -1 left). */
    public void draw(Canvas c, int x, int y, int dir, int lines, boolean shadow) {
        Graphics g = c.g;
        if (shadow) {
            g.setColor(0x303030);
            // An ellipse 20 by 8 centred under the feet.
            g.fillArc(x - 10, y - 4, 20, 8, 0, 360);
        }
        g.setColor(0xe0a060);
        g.fillArc(x - 6, y - 40, 12, 12, 0, 360);
        g.setColor(0x3060c0);
        g.fillRect(x - 7, y - 28, 14, 20);
        // The foot block moves 4 pixels right when dir is positive.
        g.fillRect(x - 6 + (dir > 0 ? 4 : 0), y - 8, 8, 8);
        g.setColor(0xffffff);
        for (int i = 0; i < lines; i++) {
            g.fillRect(x - 12, y - 48 - i * 4, 24, 2);
        }
    }

    /** The figure wearing the given item icons (item ids, drawn as coloured badges). */
    public void draw(Canvas c, short[] icons, int x, int y, int dir, boolean shadow) {
        draw(c, x, y, dir, 0, shadow);
        for (int i = 0; i < icons.length; i++) {
            // Same colour formula as IconRenderer, so an item's badge colour matches its icon.
            c.g.setColor(0x404040 + (icons[i] * 0x1f3b5) % 0xbfbfbf);
            // Badges fill rows of three on the body: icon index 4 is column 1, row 1, at x-2,
            // y-21.
            c.g.fillRect(x - 7 + (i % 3) * 5, y - 26 + (i / 3) * 5, 4, 4);
        }
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        local = new ClientAccess();
        disciple = new ClientAccess();
        connected = false;
    }
}
