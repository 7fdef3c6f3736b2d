/*
 * Draws one frame of a horizontal strip by cutting the region frame times size across, over the
 * full image height.
 */
package c.com.zensanor.core;

import javax.microedition.lcdui.Image;

/** A strip of frames of one sprite, each size pixels wide. */
public final class Cell {
    public Image image;
    public int size;

    public void paint(int frame, int x, int y, int width, int anchor, Graphics g) {
        // With no image or a zero size, nothing is drawn.
        if (image != null && size > 0) {
            g.drawRegion(image, frame * size, 0, size, image.getHeight(), 0, x, y, anchor);
        }
    }
}
