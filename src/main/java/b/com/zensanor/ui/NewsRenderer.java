package b.com.zensanor.ui;

import b.com.zensanor.core.Button;
import b.com.zensanor.core.Canvas;
import b.com.zensanor.core.MessageHandler;
import b.com.zensanor.core.TextRenderer;
import b.com.zensanor.main.Main;

import javax.microedition.lcdui.Image;

/** A button drawn as an image: cellY is its image, mode the pressed one, imageCache × newsKeys its size. */
public final class NewsRenderer extends Button {
    public Image cellY, mode;
    public int imageCache, newsKeys;

    public NewsRenderer(String label, MessageHandler handler, int id, Object data) {
        super(label, handler, id, data);
    }

    public void draw(Canvas c) {
        c.drawImage(Main.pointerDown && Main.overlaps(x, y, imageCache, newsKeys) && mode != null ? mode : cellY, x, y, 0);
        TextRenderer.labels.draw(c, text(), x + imageCache / 2, y + newsKeys / 2 - TextRenderer.labels.lineHeight() / 2, 2);
    }
}
