/*
 * Plain static state for the map's water; nothing here draws.
 */
package d.com.zensanor.core;

import javax.microedition.lcdui.Image;

/**
 * The map's water: the items of type 11 carry its animated strip (sprite) unless the map's mode is
 * 122, and items are mirrored about keyCode while a mirror axis is set.
 */
public final class Arith {
    public static int mode;
    public static int keyCode;
    public static Image sprite = ImageLoader.face(0x3070c0, 48);

    public static boolean isActive() {
        // Zero or a negative value means no mirror axis is set.
        return keyCode > 0;
    }
}
