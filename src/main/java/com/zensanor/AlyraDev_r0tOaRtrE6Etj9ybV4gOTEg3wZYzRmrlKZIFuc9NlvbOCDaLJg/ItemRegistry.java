/*
 * Keeps item templates in a static map keyed by boxed short id, and find returns whatever register
 * stored under that id.
 */
package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import unnamed.Static;

public final class ItemRegistry {
    public static ItemMap items;

    public static void register(Item item) {
        items.put(new Short(item.id), item);
    }

    public static Item find(short id) {
        return (Item) items.get(new Short(id));
    }

    public static void cinitclone() {
        items = new ItemMap("item template");
    }

    /**
     * Until cinitclone runs again, register and find throw NullPointerException.
     */
    public static void clears() {
        items = null;
    }

    static {
        Static.regClass(82);
        cinitclone();
    }
}
