/*
 * Draws one image with its label on top, swapping to pressedImage while the pointer is down inside
 * its box.
 */
package b.com.zensanor.ui;

import b.com.zensanor.core.Button;
import b.com.zensanor.core.Canvas;
import b.com.zensanor.core.MessageHandler;
import b.com.zensanor.core.TextRenderer;
import b.com.zensanor.main.Main;

import javax.microedition.lcdui.Image;

/** A button drawn as an image, with another while it is pressed. */
public final class ImageButton extends Button {
    public Image image, pressedImage;
    public int width, height;

    public ImageButton(String label, MessageHandler handler, int id, Object data) {
        super(label, handler, id, data);
    }

    public void draw(Canvas c) {
        // The pressed test uses width and height, not the image's own size; with no pressedImage,
        // image is always drawn.
        c.drawImage(Main.pointerDown && Main.overlaps(x, y, width, height) && pressedImage != null ? pressedImage : image, x, y, 0);
        // The label's top sits half a line above the centre, so a single line is centred
        // vertically.
        TextRenderer.labels.draw(c, text(), x + width / 2, y + height / 2 - TextRenderer.labels.lineHeight() / 2, 2);
    }
}
