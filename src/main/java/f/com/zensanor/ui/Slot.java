/*
 * Keeps the sprite's frame total in a public count, set once from frames when the object is built,
 * and draws any frame by passing paint's arguments straight to draw.
 */
package f.com.zensanor.ui;

import javax.microedition.lcdui.Image;

/** The frames of one animated figure, as TextLayout walks them. */
public final class Slot extends ImageSprite {
    public int count;

    public Slot(Image image, int width, int height) {
        super(image, width, height);
        count = frames;
    }

    public void paint(int frame, int x, int y, int transform, int anchor, Graphics g) {
        draw(frame, x, y, transform, anchor, g);
    }
}
