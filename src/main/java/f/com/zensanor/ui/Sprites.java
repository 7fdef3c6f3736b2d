/*
 * Paints a 16-pixel rounded token for each sprite id. The token is built on its first request and
 * kept in a Hashtable, and each draw outlines it in the caller's colour. The shadow oval is built
 * once, when the class loads.
 */
package f.com.zensanor.ui;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Figures and icons by sprite id. No image file holds them, so each id gets a token of its own
 * colour, made once and kept.
 */
public final class Sprites {
    private static final int SIZE = 16;

    /** The oval under a thing that floats above the ground. */
    public static Image shadow = shadow();

    private static final Hashtable cache = new Hashtable();

    /** anchor 0 puts the top-left, 3 the centre at x, y; color edges the token. */
    public static void draw(Graphics g, int id, int x, int y, int anchor, int color) {
        // Any anchor other than 3 is taken as top-left. Anchor 3 shifts both coordinates back by
        // half the size, so (100, 50) draws from (92, 42).
        if (anchor == 3) {
            x -= SIZE / 2;
            y -= SIZE / 2;
        }
        g.drawImage(token(id), x, y, 0);
        g.setColor(color);
        // The outline is drawn over the token on every call, so one cached image serves every edge
        // colour.
        g.getNative().drawRoundRect(x, y, SIZE - 1, SIZE - 1, 6, 6);
    }

    private static Image token(int id) {
        Integer key = new Integer(id);
        Image image = (Image) cache.get(key);
        if (image == null) {
            image = Image.createImage(SIZE, SIZE);
            javax.microedition.lcdui.Graphics g = Icons.clear(image);
            // Spread neighbouring ids over clearly different colours.
            int hash = id * 0x9e3779b1;
            // OR-ing in 0x404040 keeps each channel between 0x40 and 0xff, so no token is near
            // black. Id 0 gives hash 0 and the colour 0x404040.
            g.setColor(0x404040 | (hash >>> 8 & 0xbfbfbf));
            g.fillRoundRect(0, 0, SIZE - 1, SIZE - 1, 6, 6);
            g.setColor(0xffffff);
            g.fillRect(4, 4, 3, 3);
            image = Icons.done(image);
            // Entries are kept for the life of the class, since nothing in this class ever removes
            // one.
            cache.put(key, image);
        }
        return image;
    }

    private static Image shadow() {
        Image image = Image.createImage(16, 6);
        javax.microedition.lcdui.Graphics g = Icons.clear(image);
        g.setColor(0x303030);
        g.fillArc(0, 0, 15, 5, 0, 360);
        return Icons.done(image);
    }
}
