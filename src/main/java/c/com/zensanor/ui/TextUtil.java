package c.com.zensanor.ui;

import c.com.zensanor.core.ItemRegistry;

/** The fonts of the input dialog's title. */
public final class TextUtil {
    public static final ItemRegistry wrapper = ItemRegistry.items;
    public static final ItemRegistry renderer = ItemRegistry.items;
}
