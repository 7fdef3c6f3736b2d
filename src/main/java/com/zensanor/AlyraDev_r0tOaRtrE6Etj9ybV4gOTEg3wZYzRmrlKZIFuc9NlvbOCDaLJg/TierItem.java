/*
 * Subclasses advance in update and draw in paint; setting removed is how they end.
 */
package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

/** An effect object of one TierList layer; it goes from its layer once it sets removed. */
public abstract class TierItem {
    public boolean removed;

    public abstract void update();

    public abstract void paint(Event event);
}
