/*
 * Keeps three button slots and passes them, always in left, middle, right order, to ChatRenderer
 * for drawing and to ChatButton.fireKeys for input.
 */
package c.com.zensanor.ui;

import c.com.zensanor.core.ChatButton;
import c.com.zensanor.core.ChatRenderer;
import c.com.zensanor.core.Graphics;

/** A box over the game with up to three soft keys: left, middle and right. */
public class Limits {
    public ChatButton leftPos;
    public ChatButton midPos;
    public ChatButton rightPos;

    public void draw(Graphics g) {
        ChatRenderer.drawControls(g, leftPos, midPos, rightPos);
    }

    /** Fires the soft key pressed or tapped. */
    public void update() {
        ChatButton.fireKeys(leftPos, midPos, rightPos);
    }
}
