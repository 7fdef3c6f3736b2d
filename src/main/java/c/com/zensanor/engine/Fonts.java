package c.com.zensanor.engine;

import c.com.zensanor.core.ItemRegistry;

/** The font and colours of the skill timers. */
public final class Fonts {
    public static final ItemRegistry small = ItemRegistry.selected;
    public static final int textColor = 0xffffff;
    public static final int shadowColor = 0x000000;
}
