/*
 * Two mutable colours as 0xRRGGBB ints; Renderer draws its queued sprites in textColor.
 */
package f.com.zensanor.ui;

public final class Palette {
    public static int textColor = 0x000000;
    public static int accentColor = 0xff6600;
}
