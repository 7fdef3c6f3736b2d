package c.com.zensanor.ui;

import c.com.zensanor.core.ItemRegistry;

/** The fonts of the notification box. */
public final class Text {
    public static final ItemRegistry font = ItemRegistry.selected;
    public static final ItemRegistry writer = ItemRegistry.selected;
}
