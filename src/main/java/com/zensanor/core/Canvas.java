/*
 * Wraps a lcdui Graphics in an Event subtype, so the shadowed TextRenderer.drawString can accept
 * it; the constructor only hands g to the superclass.
 */
package com.zensanor.core;

import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.Event;

import javax.microedition.lcdui.Graphics;

/** The timer overlay's name for the drawing surface; the canvas paints with one, so both take it. */
public final class Canvas extends Event {
    public Canvas(Graphics g) {
        super(g);
    }
}
