/*
 * Draws a button as an image with its caption centred on it, and shows the pressed image while the
 * pointer is on the face. width and height must be set before the box is drawn or tapped, because
 * both the hit test and the caption's centre point come from them.
 */
package e.com.zensanor.ui;

/**
 * A button drawn as a face image at (x, y): face is the id of its image, pressedFace of the pressed
 * one, width and height the face's size.
 */
public final class TextBox extends Button {
    public int face;
    public int pressedFace;
    public int width;
    public int height;

    public TextBox(String label, Listener listener, int id, Object data) {
        super(label, listener, id, data);
    }

    public boolean tapped() {
        return e.com.zensanor.main.Main.tapped(x, y, width, height);
    }

    public void draw(Canvas g) {
        g.drawImage(Canvas.images[tapped() ? pressedFace : face], x, y, 0);
        Fonts.normal.draw(g, text(), x + width / 2, y + height / 2 - Fonts.normal.lineHeight() / 2, 2);
    }
}
