/*
 * Holds two shared character records, the account's own and its disciple, whose public stat fields
 * are written from outside and read by the mod. setDisciple links the disciple to the master and
 * switches Options.enabled along with it; clears replaces both objects between MIDlet runs. An
 * instance also draws a simple figure of a character, and an item preview ring whose colour is
 * hashed from the item's parts.
 */
package f.com.zensanor.game;

import f.com.zensanor.main.Main;
import f.com.zensanor.mod.report.Options;
import f.com.zensanor.ui.Game;
import f.com.zensanor.ui.Graphics;
import f.com.zensanor.ui.ScreenManager;

/**
 * A character of this account: the own one (master) and its disciple. The message handler fills
 * the stats from OWN_STATS / DISCIPLE_STATS; the mod reads them for its overlay and its loops.
 */
public class Player {

    /**
     * getMaster and getDisciple return whatever clears last installed, so a caller that keeps one
     * of these across clears goes on reading the old object.
     */
    private static Player master = new Player();
    private static Player disciple = new Player();

    /** Character id; 0 until the server has sent the own stats, so the nudge loop waits. */
    public int id;
    /** Map position in the units the MOVE request takes. */
    public int x;
    public int y;
    /** Dead, and held by the server (a cut-scene, a trade...): no nudging then. */
    public boolean isBusy;
    public boolean isLocked;

    /** On the master: a disciple exists. */
    public boolean hasDisciple;
    /** On the master: the disciple, while there is one. */
    public Player partner;
    /** Gold and gems instead of stamina in the overlay. */
    public boolean altStats;
    /** Look of the character: the shirt colour of its figure. */
    public int style;

    public int passes;
    public int hp, maxHp, mp, maxMp, sd, g, tl, tlMax, jade, pinkJade;
    public long sm, tn, gold;

    public static Player getMaster() {
        return master;
    }

    public static Player getDisciple() {
        return disciple;
    }

    /** The message handler calls this when the disciple's stats arrive or the disciple is gone. */
    public static void setDisciple(boolean present) {
        master.hasDisciple = present;
        // Options.enabled mirrors presence, so the overlay's switch follows the disciple in the
        // same call that sets partner and hasDisciple.
        master.partner = present ? disciple : null;
        Options.enabled = present;
    }

    /** A dialog, a screen over the map or the game's menu has the player's attention. */
    public boolean isPaused() {
        // status.busy is recomputed at the start of every Main.step, so this sees at most the
        // state of the last step; it is also true whenever ScreenManager.top() is anything other
        // than Game.screen.
        return Main.status.busy || Main.menu.visible || ScreenManager.top() != Game.screen;
    }

    /** Passes the server counts for the player; with one, the ship screen offers to skip the ride. */
    public int getPasses() {
        return passes;
    }

    private static final int[] SHIRTS = {0x2f6fd6, 0xd63b2f, 0x2fa84f, 0xd6a72f, 0x8a3fd6, 0x3fc8d6};

    /**
     * Draws the character standing with its feet at x, y, facing right when dir is 1; flip
     * mirrors it.
     */
    public void draw(Graphics g, int x, int y, int dir, int style, boolean flip) {
        javax.microedition.lcdui.Graphics n = g.getNative();
        // XOR of the two conditions: the figure faces right when dir is 1 and not flipped, or when
        // dir is not 1 and flipped; the eye pixel is placed on that side.
        boolean right = (dir == 1) != flip;
        n.setColor(0x3a2a1a);
        n.fillRect(x - 5, y - 8, 4, 8);
        n.fillRect(x + 1, y - 8, 4, 8);
        // Clearing the sign bit keeps the index non-negative for any style: -1 becomes 0x7fffffff,
        // and 2147483647 % 6 = 1.
        n.setColor(SHIRTS[(style & 0x7fffffff) % SHIRTS.length]);
        n.fillRect(x - 6, y - 20, 12, 12);
        n.setColor(0xf0c8a0);
        n.fillArc(x - 5, y - 30, 10, 10, 0, 360);
        n.setColor(0x000000);
        n.fillRect(right ? x + 2 : x - 3, y - 26, 1, 2);
    }

    /**
     * Draws the preview of an item behind the character: a ring at its feet whose colour comes
     * from the item's parts, so each item previews differently.
     */
    public void draw(Graphics g, Object parts, int x, int y, int dir, boolean flip) {
        int seed = 0;
        if (parts instanceof short[]) {
            short[] p = (short[]) parts;
            // Polynomial hash in the manner of String.hashCode: parts {1, 2} give 1*31 + 2 = 33,
            // and int overflow simply wraps. Any other type, or null, leaves seed at 0.
            for (int i = 0; i < p.length; i++) seed = seed * 31 + p[i];
        } else if (parts instanceof int[]) {
            int[] p = (int[]) parts;
            for (int i = 0; i < p.length; i++) seed = seed * 31 + p[i];
        } else if (parts instanceof Object[]) {
            Object[] p = (Object[]) parts;
            for (int i = 0; i < p.length; i++) seed = seed * 31 + (p[i] == null ? 0 : p[i].hashCode());
        }
        javax.microedition.lcdui.Graphics n = g.getNative();
        // Masking with 0xbfbfbf and OR-ing 0x404040 keeps every channel in 0x40..0xff, so the ring
        // is never black; seed 0 gives grey 0x404040.
        n.setColor(0x404040 | (seed & 0xbfbfbf));
        n.fillArc(x - 16, y - 5, 32, 10, 0, 360);
        n.fillArc(x - 12, y - 34, 24, 30, 0, 360);
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        // These are new objects rather than reset fields, so a reference taken before this call
        // still points at the old values.
        master = new Player();
        disciple = new Player();
    }
}
