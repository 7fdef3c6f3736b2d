/*
 * Builds small disc images at class load: a fill colour, a one-pixel rim and transparent corners,
 * all from one ARGB array.
 */
package d.com.zensanor.core;

import javax.microedition.lcdui.Image;

/** The lucky draw's counters: coins, gems of both kinds, cards. */
public final class Icons {
    public static Image coin = disc(0xFFF0C030, 0xFF805010, 12);
    public static Image badge = disc(0xFF40C040, 0xFF206020, 12);
    public static Image gem = disc(0xFFE04080, 0xFF802040, 12);
    public static Image cards = disc(0xFFFFFFFF, 0xFF404040, 12);

    /** A disc with a one-pixel rim, transparent around it. */
    static Image disc(int fill, int rim, int size) {
        int[] argb = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Distances are doubled so the centre lands between pixels. With size 12, x 0
                // gives dx -11 and x 11 gives 11.
                int dx = 2 * x + 1 - size, dy = 2 * y + 1 - size;
                int d = dx * dx + dy * dy;
                // With size 12, a squared distance up to 100 is fill, up to 144 is rim, and beyond
                // is transparent. Pixel (5,5) gives 2, so it is fill; pixel (0,0) gives 242, so it
                // is transparent.
                argb[y * size + x] = d <= (size - 2) * (size - 2) ? fill : d <= size * size ? rim : 0;
            }
        }
        // true keeps the alpha byte of each pixel.
        return Image.createRGBImage(argb, size, size, true);
    }
}
