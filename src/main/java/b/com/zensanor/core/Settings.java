/*
 * Shared map settings, with plain building one-colour placeholder images such as the 24 by 48
 * strip frames that MapItem cuts into two 24-pixel rows.
 */
package b.com.zensanor.core;

import javax.microedition.lcdui.Image;

/** The map's settings: its style, the strip of the animated item and the mirror axis. */
public final class Settings {
    public static int current;
    public static Image frames = plain(24, 48, 0x6080ff);
    /** The map mirrors the items beyond this x; no map of this copy's messages does. */
    public static int mirrorX;

    public static boolean isEnabled() {
        return mirrorX > 0;
    }

    /** A block of one colour, where the game has no image of its own. */
    public static Image plain(int w, int h, int color) {
        Image image = Image.createImage(w, h);
        javax.microedition.lcdui.Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.setColor(0x000000);
        // Drawn at w - 1 and h - 1 because drawRect covers one pixel more than its size.
        g.drawRect(0, 0, w - 1, h - 1);
        return image;
    }
}
