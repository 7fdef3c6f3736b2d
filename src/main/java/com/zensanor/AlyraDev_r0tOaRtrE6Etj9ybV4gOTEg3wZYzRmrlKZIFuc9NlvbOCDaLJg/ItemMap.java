/*
 * A plain Hashtable; the constructor ignores its name and adds nothing.
 */
package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import java.util.Hashtable;

public final class ItemMap extends Hashtable {
    /** The name only tells the maps apart when debugging. */
    public ItemMap(String name) {
    }
}
