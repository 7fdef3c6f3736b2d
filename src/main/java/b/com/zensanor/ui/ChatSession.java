/*
 * Copies the dialog's public fields into core.ChatSession's fields before each paint and key, so
 * callers set label, box and active and never touch the core ones.
 */
package b.com.zensanor.ui;

import b.com.zensanor.core.Canvas;

/**
 * A text field of the input dialog: label is the native editor's title, x, y, width and height
 * its box, onKey and render stand for update and paint, and active shows the caret.
 */
public final class ChatSession extends b.com.zensanor.core.ChatSession {
    public String label;
    public int x, y, width, height, focusIndex;
    public boolean active;

    public void render(Canvas c) {
        // The copy runs on every render, so field changes show in the next frame.
        title = label;
        left = x;
        scrollY = y;
        maxWidth = width;
        rowCount = height;
        visible = active;
        paint(c);
    }

    public void onKey(int key) {
        title = label;
        update(key);
    }

    /** The dialog has closed: an open edit ends. */
    public void endEdit() {
        dismissed = false;
    }
}
