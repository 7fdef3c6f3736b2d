/*
 * Holds a lucky-draw figure's position, money texts and carried items. getInstance refreshes one
 * shared instance from the own GameChar on every call, so its money fields are only as fresh as
 * the last call. Stand-alone figures are set through configure and the public fields.
 */
package d.com.zensanor.core;

import d.com.zensanor.game.GameChar;
import d.com.zensanor.game.NumberUtil;
import d.com.zensanor.ui.GameScreen;

/**
 * A figure of the lucky draw: the own character (getInstance, brought up to date with
 * GameChar.myChar()) or a stand-alone one, such as the figure each card carries.
 */
public final class Player {
    private static final Player own = new Player();

    public int uid, seat, avatar, status, rank, width, height;
    public String name;
    /** Where the figure stands on the map. */
    public int seatX, seatY;
    public int direction, mode, phase, frameDelay;
    public long coins;
    private long gems;
    public String coinText = "0", badgeText = "0", gemText = "0";
    /** What the character carries; the server sends no inventory, so it stays empty. */
    public Holding[] items = new Holding[0];
    /**
     * These start at MIN_VALUE so that the first getInstance call always copies the character's
     * position.
     */
    private int lastX = Integer.MIN_VALUE, lastY = Integer.MIN_VALUE;

    public static final class Holding {
        public Kind info;
        public int count;
    }

    public static final class Kind {
        public short id;
    }

    public static Player getInstance() {
        GameChar c = GameChar.myChar();
        // A seat set here stays until the server moves the character again.
        if (c.x != own.lastX || c.y != own.lastY) {
            own.seatX = own.lastX = c.x;
            own.seatY = own.lastY = c.y;
        }
        own.coins = c.gold;
        // The digits are grouped by three, so 1234567 gold shows as "1.234.567".
        own.coinText = NumberUtil.format(c.gold);
        own.badgeText = NumberUtil.format(c.gems);
        own.gemText = NumberUtil.format(c.rubies);
        // The cast comes before the addition, so the sum is a long: 2,000,000,000 gems plus as
        // many rubies does not wrap.
        own.gems = (long) c.gems + c.rubies;
        return own;
    }

    /** Both kinds of gem pay. */
    public long getGems() {
        return gems;
    }

    /**
     * Sets the seat for any figure; on the own one, getInstance keeps it until the character's
     * position changes.
     */
    public void configure(int x, int y, int direction) {
        seatX = x;
        seatY = y;
        this.direction = direction;
    }

    /** The figure says a line; it shows among the notices over the map. */
    public void play(String text, int type) {
        GameScreen.hud.addMessage(text, type);
    }
}
