package c.com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import c.com.zensanor.core.Graphics;

/** The count icon of the news ticker in its short form; lastTime and currentTime place it. */
public final class Settings {
    public int textSize;
    public int speed;
    public int width;
    public int height;
    public int lastTime;
    public int currentTime;

    public void draw(Graphics g) {
        g.setColor(0xffcc00);
        g.getNative().fillRoundRect(lastTime, currentTime, width, height, 6, 6);
    }
}
