/*
 * Two renderers made once at class load: primary is medium bold white, secondary small plain pale
 * yellow.
 */
package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import com.zensanor.core.TextRenderer;

import javax.microedition.lcdui.Font;

public final class Fonts {
    public static final TextRenderer primary =
            new TextRenderer(Font.SIZE_MEDIUM, Font.STYLE_BOLD, 0xffffff);
    public static final TextRenderer secondary =
            new TextRenderer(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xffe080);
}
