package e.com.zensanor.ui;

/**
 * A button drawn as a face image at (startTime, lastTime): size is the id of its face, ticks of
 * the pressed face, imageCache and newsKeys the face's width and height.
 */
public final class TextBox extends Button {
    public int size;
    public int ticks;
    public int imageCache;
    public int newsKeys;
    public int startTime;
    public int lastTime;

    public TextBox(String label, Listener listener, int id, Object data) {
        super(label, listener, id, data);
    }

    public boolean tapped() {
        return e.com.zensanor.main.Main.tapped(startTime, lastTime, imageCache, newsKeys);
    }

    public void draw(Canvas g) {
        g.drawImage(Canvas.images[tapped() ? ticks : size], startTime, lastTime, 0);
        Fonts.normal.draw(g, text(), startTime + imageCache / 2, lastTime + newsKeys / 2 - Fonts.normal.lineHeight() / 2, 2);
    }
}
