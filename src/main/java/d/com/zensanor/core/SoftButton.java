/*
 * A button that forwards presses to an EventHandler and paints itself as one of ImageLoader's
 * numbered face images.
 */
package d.com.zensanor.core;

import d.com.zensanor.ui.Button;

/** A button drawn as an image, numbered as ImageLoader.face numbers them. */
public final class SoftButton extends Button {
    private final EventHandler handler;
    public int imageId;
    public int altImageId;
    /** The image's width and height, which the countdown box reads. */
    public int imageWidth;
    public int imageHeight;

    public SoftButton(String label, EventHandler handler, int id, Object data) {
        super(label, null, id, data);
        this.handler = handler;
    }

    public void press() {
        handler.handle(id, data);
    }

    public void paint(Canvas g) {
        // Draws altImageId while tapped() holds and imageId otherwise, at the button's x and y.
        g.drawImage(ImageLoader.face(tapped() ? altImageId : imageId), x, y, 0);
    }
}
