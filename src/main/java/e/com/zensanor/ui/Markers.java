/*
 * Draws a generated 16 px token for each id, outlined in the caller's colour. Tokens are built on
 * first use and cached by id for the rest of the run, with no eviction.
 */
package e.com.zensanor.ui;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Figures and icons by sprite id. No image file holds them, so each id gets a token of its own
 * colour, made once and kept.
 */
public final class Markers {
    private static final int SIZE = 16;
    private static final Hashtable cache = new Hashtable();

    /** anchor 0 puts the top-left, 3 the centre at x, y; color edges the token. */
    public static void draw(Canvas g, int id, int x, int y, int anchor, int color) {
        if (anchor == 3) {
            // Centring moves the corner back by half the token, 8 px each way.
            x -= SIZE / 2;
            y -= SIZE / 2;
        }
        g.drawImage(token(id), x, y, 0);
        g.setColor(color);
        g.getNative().drawRoundRect(x, y, SIZE - 1, SIZE - 1, 6, 6);
    }

    private static Image token(int id) {
        Integer key = new Integer(id);
        Image image = (Image) cache.get(key);
        if (image == null) {
            image = Image.createImage(SIZE, SIZE);
            Graphics g = image.getGraphics();
            // Spread neighbouring ids over clearly different colours.
            g.setColor(0x404040 | (id * 0x9e3779b1 >>> 8 & 0xbfbfbf));
            g.fillRoundRect(0, 0, SIZE - 1, SIZE - 1, 6, 6);
            g.setColor(0xffffff);
            g.fillRect(4, 4, 3, 3);
            cache.put(key, image);
        }
        return image;
    }
}
