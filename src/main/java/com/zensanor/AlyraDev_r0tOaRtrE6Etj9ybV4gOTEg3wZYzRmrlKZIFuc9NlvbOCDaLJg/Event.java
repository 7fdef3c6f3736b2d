/*
 * Wraps the lcdui Graphics of one paint so drawing code reaches it as event.g; the reference never
 * changes.
 */
package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import javax.microedition.lcdui.Graphics;

/** What the game draws on: the lcdui Graphics of one paint. */
public class Event {
    public final Graphics g;

    public Event(Graphics g) {
        this.g = g;
    }
}
