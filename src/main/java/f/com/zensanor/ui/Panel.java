/*
 * A Button drawn as an image with its label over the centre of a scaledWidth by scaledSize area.
 */
package f.com.zensanor.ui;

import javax.microedition.lcdui.Image;

/** A button drawn as an image: style is its image, length the pressed one. */
public final class Panel extends Button {
    public Image style;
    public Image length;
    public int scaledWidth;
    public int scaledSize;

    public Panel(String label, Listener listener, int id, Object data) {
        super(label, listener, id, data);
    }

    public void draw(Graphics g) {
        g.drawImage(tapped() && length != null ? length : style, x, y, 0);
        // Half the line height is taken off so the text sits vertically centred; both sizes
        // default to 0, which puts the label at x, y.
        Fonts.writer.draw(g, text(), x + scaledWidth / 2, y + scaledSize / 2 - Fonts.writer.lineHeight() / 2, 2);
    }
}
