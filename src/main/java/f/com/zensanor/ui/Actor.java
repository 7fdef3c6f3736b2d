/*
 * Holds the drawable state of a figure on the map and, for the own character, a cached copy of the
 * server's position and balances. getPlayer copies Player.getMaster()'s position only when it
 * differs from the last server position taken, so a local setPosition survives until the server
 * reports a new point. Balances are turned into text only when they change, so calling getPlayer
 * every step does not reformat unchanged numbers.
 */
package f.com.zensanor.ui;

import f.com.zensanor.game.Numbers;
import f.com.zensanor.game.Player;

/**
 * A figure on the map: the own character (getPlayer) or a stand-alone one, such as the figure
 * each mini-game ball carries.
 */
public final class Actor {
    /**
     * The one shared own-character instance that getPlayer refreshes and returns, so every caller
     * sees the same object.
     */
    private static final Actor player = new Actor();

    public int id;
    public int hatId;
    public int hairId;
    public int shirtId;
    public int pantsId;
    public int width;
    public int height;
    public String name;

    public int x;
    public int y;
    public int action;
    public int direction;
    public int frame;

    /** Balances of the own character, as the server last sent them. */
    public long coins;
    private long gems;
    private long diamonds;
    public String coinText = "0";
    public String gemText = "0";
    public String diamondText = "0";
    /** What the character carries; empty until the server sends it. */
    public Holding[] inventory = new Holding[0];

    // The server position last taken over, so that a position set on this side stays until the
    // server moves the character again.
    private int serverX = Integer.MIN_VALUE;
    /**
     * Starting at Integer.MIN_VALUE makes the first getPlayer call take over the server position,
     * unless the server reports exactly that value.
     */
    private int serverY = Integer.MIN_VALUE;

    /** A stack of one item in the inventory. */
    public static final class Holding {
        public Kind item;
        public int count;
    }

    public static final class Kind {
        public short id;
    }

    /** The own character, brought up to date with the stats of game.Player.getMaster(). */
    public static Actor getPlayer() {
        Player stats = Player.getMaster();
        // Example: after setPosition(100, 50, 1), a call where the server still reports its old
        // point leaves x, y at 100, 50; a new server point overwrites both.
        if (stats.x != player.serverX || stats.y != player.serverY) {
            player.serverX = player.x = stats.x;
            player.serverY = player.y = stats.y;
        }
        if (player.coins != stats.gold) {
            player.coins = stats.gold;
            player.coinText = Numbers.format(stats.gold);
        }
        if (player.gems != stats.jade) {
            player.gems = stats.jade;
            player.gemText = Numbers.format(stats.jade);
        }
        if (player.diamonds != stats.pinkJade) {
            player.diamonds = stats.pinkJade;
            player.diamondText = Numbers.format(stats.pinkJade);
        }
        return player;
    }

    /** What the character can pay in gems: both kinds count. */
    public long getGems() {
        // Diamonds are added to gems, so 30 gems and 5 diamonds give 35; coins are not counted.
        return gems + diamonds;
    }

    /** Puts the figure at x, y facing direction (1 right). */
    public void setPosition(int x, int y, int direction) {
        this.x = x;
        this.y = y;
        this.direction = direction;
    }

    /** The figure speaks a line; it shows among the notices over the map. */
    public void say(Object text, int type) {
        // Does nothing when text is null or there is no notice layer; type is passed to the notice
        // unchanged.
        if (text != null && Scene.notice != null) {
            Scene.notice.show(text.toString(), type);
        }
    }
}
