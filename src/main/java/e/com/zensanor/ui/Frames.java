/*
 * Builds three 12 px page-dot images at class load from ARGB pixel arrays, with alpha kept.
 */
package e.com.zensanor.ui;

import javax.microedition.lcdui.Image;

/**
 * The page dots of a paged bubble: BUBBLE_CENTER a page's frame, BUBBLE_TAIL a page read,
 * BUBBLE_EDGE a page past the ones counted.
 */
public final class Frames {
    /**
     * This fill has alpha 0, so only the rim of this dot shows.
     */
    public static Image BUBBLE_CENTER = dot(0x00000000, 0xFFA0A0A0);
    public static Image BUBBLE_TAIL = dot(0xFFF0C030, 0xFF805010);
    public static Image BUBBLE_EDGE = dot(0xFF505050, 0xFF303030);

    // A 12 px disc with a 1 px rim, transparent around it.
    private static Image dot(int fill, int rim) {
        final int size = 12;
        int[] argb = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Doubled offsets from the centre keep the maths in integers: pixel 0 gives dx
                // -11, pixel 11 gives 11, and the centre pair 5 and 6 give -1 and 1.
                int dx = 2 * x + 1 - size;
                int dy = 2 * y + 1 - size;
                int d = dx * dx + dy * dy;
                // A squared distance up to 100 is fill and up to 144 is rim. The corner (0, 0) at
                // 242 stays transparent, while (0, 5) at 122 is rim.
                if (d <= (size - 2) * (size - 2)) {
                    argb[y * size + x] = fill;
                } else if (d <= size * size) {
                    argb[y * size + x] = rim;
                }
            }
        }
        return Image.createRGBImage(argb, size, size, true);
    }
}
