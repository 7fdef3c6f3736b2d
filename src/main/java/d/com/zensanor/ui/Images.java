/*
 * Builds three solid 12×12 marks from ARGB pixel arrays.
 */
package d.com.zensanor.ui;

import javax.microedition.lcdui.Image;

/** The dialog's slot marks: empty, filled, and filled past the slot limit. */
public final class Images {
    public static Image slotEmpty = square(0xffa0a0a0);
    public static Image slotFull = square(0xfff0c030);
    public static Image slotBonus = square(0xff40c0ff);

    private static Image square(int argb) {
        // One ARGB value fills all 144 pixels.
        int[] px = new int[12 * 12];
        for (int i = 0; i < px.length; i++) {
            px[i] = argb;
        }
        // With processAlpha true, the alpha byte is honoured; all three marks use 0xff, so they
        // are fully opaque.
        return Image.createRGBImage(px, 12, 12, true);
    }
}
