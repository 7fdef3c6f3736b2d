package e.com.zensanor.ui;

import e.com.zensanor.main.Main;

import javax.microedition.lcdui.Graphics;

/**
 * A character of this account: the own one and its partner (disciple). The message handler fills
 * the stats from OWN_STATS / DISCIPLE_STATS; the mod reads them for its overlay and its loops.
 */
public final class AppSettings {
    /** The map's background items are hidden ("xdh"). */
    public static boolean backgroundHidden;

    private static AppSettings current = new AppSettings();
    private static AppSettings other = new AppSettings();

    /**
     * Character id; 0 until the server has sent the own stats, so the nudge loop waits and the
     * slot timers do not refresh.
     */
    public int id;
    /** Map position in the units the MOVE request takes. */
    public int x;
    public int y;
    /** Dead, and held by the server (a cut-scene, a trade...): no nudging then. */
    public boolean busy;
    public boolean locked;
    /** The zoom the mod server's "default" (-1) stands for. */
    public int defaultZoom = 1;
    /** Look of the character: the shirt colour of its figure. */
    public int appearance;
    /** On the own character: the partner, while there is one. */
    public AppSettings partner;
    public boolean hasPartner;
    /** Gold and gems instead of cultivation in the overlay. */
    public boolean hasJade;
    public int passes;
    public int hp, maxHp, mp, maxMp, sdPoints, gold, cultivation, maxCultivation, jade, ruby;
    public long strength, stamina, yellowGold;

    public static AppSettings getInstance() {
        return current;
    }

    public static AppSettings getCurrent() {
        return current;
    }

    public static AppSettings getPartner() {
        return other;
    }

    /** The message handler calls this when the partner's stats arrive or the partner is gone. */
    public static void setPartner(boolean present) {
        current.hasPartner = present;
        current.partner = present ? other : null;
        e.com.zensanor.mod.ui.Options.showInfo = present;
    }

    /** Passes the server counts for the player; with one, the ship screen offers to skip the ride. */
    public int getPasses() {
        return passes;
    }

    /** A dialog, a screen over the map or the game's menu has the player's attention. */
    public boolean isOccupied() {
        return Main.config.menuLocked || ScreenManager.top() != Game.scene;
    }

    private static final int[] SHIRTS = {0x2f6fd6, 0xd63b2f, 0x2fa84f, 0xd6a72f, 0x8a3fd6, 0x3fc8d6};

    /** Draws the character standing with its feet at x, y, facing right when dir is 1; flip mirrors it. */
    public void drawCharacter(Canvas g, int x, int y, int dir, int style, boolean flip) {
        Graphics n = g.getNative();
        boolean right = (dir == 1) != flip;
        n.setColor(0x3a2a1a);
        n.fillRect(x - 5, y - 8, 4, 8);
        n.fillRect(x + 1, y - 8, 4, 8);
        n.setColor(SHIRTS[(style & 0x7fffffff) % SHIRTS.length]);
        n.fillRect(x - 6, y - 20, 12, 12);
        n.setColor(0xf0c8a0);
        n.fillArc(x - 5, y - 30, 10, 10, 0, 360);
        n.setColor(0x000000);
        n.fillRect(right ? x + 2 : x - 3, y - 26, 1, 2);
    }

    /** The preview of an item behind the character: a ring whose colour comes from the item's parts. */
    public void drawItemPreview(Canvas g, Object[] parts, int x, int y, int dir, boolean flip) {
        int seed = 0;
        for (int i = 0; i < parts.length; i++) {
            seed = seed * 31 + (parts[i] == null ? 0 : parts[i].hashCode());
        }
        Graphics n = g.getNative();
        n.setColor(0x404040 | (seed & 0xbfbfbf));
        n.fillArc(x - 16, y - 5, 32, 10, 0, 360);
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        current = new AppSettings();
        other = new AppSettings();
        backgroundHidden = false;
    }
}
