/*
 * Keeps the newest six printed lines in a synchronized Vector, dropping the oldest on overflow.
 * print ignores its kind argument, and lines returns a copy so callers can use it without the
 * lock.
 */
package com.zensanor.game;

import java.util.Vector;

/** The chat log the game screen shows: the newest lines the server and the mod print. */
public final class Output {
    private static final int LINES = 6;
    private final Vector lines = new Vector();

    public synchronized void print(String text, int kind) {
        lines.addElement(text);
        // When a seventh line arrives, the size becomes 7, so index 0 is removed and the log is
        // back to six lines.
        if (lines.size() > LINES) {
            lines.removeElementAt(0);
        }
    }

    public synchronized String[] lines() {
        String[] copy = new String[lines.size()];
        lines.copyInto(copy);
        return copy;
    }

    public synchronized void clear() {
        lines.removeAllElements();
    }
}
