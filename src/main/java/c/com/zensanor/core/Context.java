/*
 * Holds the two characters as static singletons made by cinitclone and dropped by clears; get,
 * getInstance and getMaster all return the same master. Each character keeps the server's numbers
 * as plain fields. draw paints it as coloured blocks chosen from its parts, with an eye on the
 * side it faces.
 */
package c.com.zensanor.core;

import c.Static;
import c.com.zensanor.main.Main;

/** A character of the game: the own one (master) or its disciple, as the server sends them. */
public final class Context {
    private static Context master;
    private static Context disciple;
    /** Hides the map's background items. */
    public static boolean hideMapItems;

    public int id;
    public int charId;
    public int x;
    public int y;
    public long power;
    public long rank;
    public int hp;
    public int maxHp;
    public int mp;
    public int maxMp;
    public int damage;
    public int grade;
    public int trainCurrent;
    public int trainMax;
    public long gold;
    public int jade;
    public int ruby;
    public boolean isPremium;
    public boolean busy;
    public boolean locked;
    public boolean dead;
    public boolean hasDisciple;
    public short passes;
    public String labelText;
    /** A pending chat line that an item pick answers; null when there is none. */
    public Object chatPane;

    static {
        Static.regClass(0);
        cinitclone();
    }

    public static Context get() {
        return master;
    }

    public static Context getInstance() {
        return master;
    }

    public static Context getMaster() {
        return master;
    }

    public static Context getDisciple() {
        return disciple;
    }

    public boolean isBusy() {
        // Busy also whenever Main.server is set, whatever the busy field holds.
        return busy || Main.server != null;
    }

    /** The passes the server counts for the character; with one, the ship offers to skip the ride. */
    public int passCount() {
        return passes;
    }

    private static final int[] COLORS = {0x2f6fd6, 0xd63b2f, 0x2fa84f, 0xd6a72f, 0x8a3fd6, 0x3fc8d6};

    /** The character with its feet at x, y, dressed in the parts given; flip mirrors it. */
    public void draw(Graphics g, short[] parts, int x, int y, int dir, boolean flip) {
        // Each part picks a colour by its absolute value modulo six, so part 9 gives COLORS[3],
        // 0xd6a72f; without a part, the body and legs keep their defaults.
        int body = parts != null && parts.length > 0 ? COLORS[Math.abs(parts[0]) % COLORS.length] : 0x2f6fd6;
        int legs = parts != null && parts.length > 1 ? COLORS[Math.abs(parts[1]) % COLORS.length] : 0x3a2a1a;
        // Faces right when dir is 1 and the figure is not flipped, or when dir is not 1 and it is
        // flipped; the eye goes on that side.
        boolean right = (dir == 1) != flip;
        g.setColor(legs);
        // Blocks are stacked up from the feet: legs 8 high, the body 14 above them, and the head
        // from 32 up.
        g.fillRect(x - 5, y - 8, 4, 8);
        g.fillRect(x + 1, y - 8, 4, 8);
        g.setColor(body);
        g.fillRect(x - 7, y - 22, 14, 14);
        g.setColor(0xf0c090);
        g.fillRect(x - 5, y - 32, 10, 10);
        g.setColor(0x000000);
        g.fillRect(right ? x + 2 : x - 3, y - 29, 1, 2);
    }

    /** The character in its own clothes with its name above it. */
    public void draw(Graphics g, int x, int y, int dir, String label, boolean flip) {
        draw(g, null, x, y, dir, flip);
        // The name sits 46 pixels above the feet, centred on x, clear of the 32-pixel figure.
        GameFont.plain.draw(g, label, x, y - 46, 2);
    }

    public static void cinitclone() {
        master = new Context();
        disciple = new Context();
    }

    public static void clears() {
        // After clears, every getter returns null until cinitclone runs again.
        master = disciple = null;
        hideMapItems = false;
    }
}
