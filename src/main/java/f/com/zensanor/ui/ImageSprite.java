/*
 * Cuts an image into a grid of width × height frames, numbered row by row, and draws one frame
 * through Graphics.drawRegion. The frame count is fixed once, from the image size, in the
 * constructor.
 */
package f.com.zensanor.ui;

import javax.microedition.lcdui.Image;

/**
 * A strip of equal frames cut from one image, left to right and then down. A missing image, or a
 * frame that lies outside it, draws nothing.
 */
public class ImageSprite {
    public final int width;
    public final int height;

    private final Image image;
    private final int columns;
    /** Number of whole frames in the image. */
    protected final int frames;

    public ImageSprite(Image image, int width, int height) {
        this.image = image;
        this.width = width;
        this.height = height;
        if (image == null || width <= 0 || height <= 0) {
            columns = 0;
            frames = 0;
        } else {
            columns = image.getWidth() / width;
            // Only whole cells count: a 50×30 image with 16×16 frames gives 3 columns and 1 row,
            // so 3 frames.
            frames = columns * (image.getHeight() / height);
        }
    }

    /** transform is one of the lcdui Sprite transforms; anchor 0 is top-left, 3 the centre. */
    public void draw(int frame, int x, int y, int transform, int anchor, Graphics g) {
        // Also covers frames == 0 (no image, or a size of zero or less), so the modulo below never
        // divides by zero columns.
        if (frame < 0 || frame >= frames) {
            return;
        }
        // With 3 columns, frame 4 sits at column 1, row 1, so its source corner is (width,
        // height).
        g.drawRegion(image, frame % columns * width, frame / columns * height, width, height, transform, x, y, anchor);
    }
}
