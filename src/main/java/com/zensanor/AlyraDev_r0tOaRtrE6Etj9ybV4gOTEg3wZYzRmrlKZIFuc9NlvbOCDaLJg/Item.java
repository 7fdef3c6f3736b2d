/*
 * Holds nothing but a short id.
 */
package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

/** An item template, kept in ItemRegistry by its id. */
public class Item {
    public short id;
}
