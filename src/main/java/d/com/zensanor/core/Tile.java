/*
 * Draws one frame of a horizontal strip image by cutting a frame-sized region out of it.
 */
package d.com.zensanor.core;

import javax.microedition.lcdui.Image;

/** An image cut into frames of frameWidth x frameHeight, size of them in a row. */
public final class Tile {
    private final Image image;
    public int frameWidth, frameHeight, size;

    public Tile(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        // Frames per row, at least 1: a 96-wide image with 32-wide frames gives 3, and a null
        // image gives 1.
        size = image == null ? 1 : Math.max(1, image.getWidth() / frameWidth);
    }

    public void drawFrame(int frame, int x, int y, int transform, int anchor, Canvas g) {
        // Only the top row is read; frame 4 of 3 wraps to frame 1, at source x 32.
        g.drawRegion(image, (frame % size) * frameWidth, 0, frameWidth, frameHeight, transform, x, y, anchor);
    }

    /** A frame turned by a lcdui Sprite transform (0-7), as TileRenderer picks it per direction. */
    public void drawTile(int frame, int x, int y, int transform, int anchor, Canvas g) {
        drawFrame(frame, x, y, transform, anchor, g);
    }
}
