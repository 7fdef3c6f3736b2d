/*
 * Shared statics describe the map's tile grid for the background items; the frame strip is
 * generated once, at class load.
 */
package e.com.zensanor.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The map's tile grid as the background items read it: mode is the map's kind (122 has no strip
 * under item 11), frames the two 24 px frames of that strip, cellIndex the x the map mirrors at.
 */
public final class Grid {
    public static int mode;
    public static Image frames = strip();
    public static int cellIndex;

    /** The map has a mirrored half: items past the mirror line are drawn twice. */
    public static boolean hasFrames() {
        return cellIndex > 0;
    }

    private static Image strip() {
        // One 24 px column holding two 24 px frames stacked: the first at y 0, the second at y 24.
        Image image = Image.createImage(24, 48);
        Graphics g = image.getGraphics();
        g.setColor(0x3070d0);
        g.fillRect(0, 0, 24, 24);
        g.setColor(0x50a0f0);
        g.fillRect(0, 24, 24, 24);
        return image;
    }
}
