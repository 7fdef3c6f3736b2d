/*
 * Holds one slot's fixed key and its mutable start time and finished flag, which other classes
 * read and write directly.
 */
package com.zensanor.core;

/** One skill slot, used by its key; startTime is on GameCanvas.now()'s clock, -1 until it is used. */
public final class Slot {
    public final int key;
    public long startTime = -1;
    public boolean finished;

    public Slot(int key) {
        this.key = key;
    }
}
