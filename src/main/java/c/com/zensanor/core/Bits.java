/*
 * Keeps map-wide values that clears zeroes: the special item, the animated icon and a mirror
 * width. isActive reports whether that width is above zero.
 */
package c.com.zensanor.core;

import c.Static;

import javax.microedition.lcdui.Image;

/** The map's flags that its background items read. */
public final class Bits {
    /** The map's special item; 122 has no animated strip under item 11. */
    public static int selected;
    /** The animated strip of item 11: 24x24 icons, two frames stacked. */
    public static Image icon;
    /** Width of a mirrored map, around which items above 137 are drawn again; 0 when it is none. */
    public static int mirrorWidth;

    static {
        Static.regClass(18);
        cinitclone();
    }

    public static boolean isActive() {
        // A negative width counts as inactive too.
        return mirrorWidth > 0;
    }

    public static void cinitclone() {
    }

    public static void clears() {
        selected = 0;
        icon = null;
        mirrorWidth = 0;
    }
}
