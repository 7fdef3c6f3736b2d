/*
 * Holds one frame's image, timestamp, index and priority; each constructor calls ImageLoader.reset
 * before setting fields.
 */
package f.com.zensanor.ui;

import javax.microedition.lcdui.Image;

public final class Frame {
    public              long  timestamp    = -1;
    public              int   index        =  0;
    public              Image image;
    public              byte  priority     =  1;

    public Frame() { ImageLoader.reset(); }

    public Frame(Image image, byte priority) {
        ImageLoader.reset();
        this.image = image;
        // Timestamp becomes 0 here, whereas the no-argument constructor leaves it at -1.
        this.timestamp = 0L;
        this.priority = priority;
    }
}
