/*
 * Draws numbered balls from images built once per value and kept in a static Hashtable, so each
 * distinct value costs one image. An image is a filled circle coloured by multiplying the value by
 * a constant, with a white highlight, a black rim and the number centred in white. The cached
 * image is drawn at x, y with the caller's anchor.
 */
package f.com.zensanor.ui;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/** The mini-game's balls: a ball in a colour of its value, with the value written on it. */
public final class BallRenderer {
    private static final int SIZE = 22;

    /**
     * Never emptied, so it grows by one image for each distinct value drawn.
     */
    private static final Hashtable cache = new Hashtable();

    /** anchor 0 puts the top-left, 3 the centre at x, y; the callers pass 0 for style. */
    public static void draw(Graphics g, int value, int x, int y, int style, int anchor) {
        // style is not used here; only value, position and anchor matter.
        g.drawImage(ball(value), x, y, anchor);
    }

    private static Image ball(int value) {
        Integer key = new Integer(value);
        Image image = (Image) cache.get(key);
        if (image == null) {
            image = Image.createImage(SIZE, SIZE);
            javax.microedition.lcdui.Graphics g = Icons.clear(image);
            int hash = value * 0x9e3779b1;
            // The mask clears two bits per channel and the OR sets them, so every channel is at
            // least 0x30 and the ball is never black.
            g.setColor(0x303030 | (hash >>> 8 & 0xcfcfcf));
            g.fillArc(0, 0, SIZE - 1, SIZE - 1, 0, 360);
            g.setColor(0xffffff);
            g.fillArc(4, 3, 5, 4, 0, 360);
            g.setColor(0x000000);
            g.drawArc(0, 0, SIZE - 1, SIZE - 1, 0, 360);
            Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
            g.setFont(font);
            g.setColor(0xffffff);
            // The text top is half the spare height: a 22-pixel ball and a 14-pixel font put it at
            // 4.
            g.drawString(String.valueOf(value), SIZE / 2, (SIZE - font.getHeight()) / 2,
                    javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.HCENTER);
            // The result of Icons.done, not the image drawn into, is what gets cached and drawn
            // later.
            image = Icons.done(image);
            cache.put(key, image);
        }
        return image;
    }
}
