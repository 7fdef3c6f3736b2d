/*
 * Colour constants only: two edge colours and eight marker colours that are picked by index.
 */
package e.com.zensanor.ui;

/** Edge colours of the markers, and the marker colours an Indicator picks by index. */
public final class Palette {
    public static final int PRIMARY = 0x000000;
    public static final int SECONDARY = 0xff6600;
    public static final int[] COLORS = {0xff3030, 0xff9030, 0xffe030, 0x60e030, 0x30e0e0, 0x3060ff, 0xa040ff, 0xffffff};
}
