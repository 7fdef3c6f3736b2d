/*
 * Holds shared text constants: a small, plain system-face renderer that draws in white, plus white
 * text and black shadow colours for the shadowed drawString.
 */
package com.zensanor.core;

import javax.microedition.lcdui.Font;

public final class Assets {
    public static final TextRenderer smallFont =
            new TextRenderer(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xffffff);
    public static final int textColor = 0xffffff;
    public static final int shadowColor = 0x000000;
}
