/*
 * Paints and polls a modal box's three soft keys; subclasses supply the buttons.
 */
package b.com.zensanor.ui;

import b.com.zensanor.core.Button;
import b.com.zensanor.core.Canvas;
import b.com.zensanor.core.ListPainter;

/** A modal box's soft keys: left (firstCell), centre (secondCell) and right (thirdCell). */
public abstract class Limits {
    public Button firstCell, secondCell, thirdCell;

    public void draw(Canvas c) {
        ListPainter.paint(c, firstCell, secondCell, thirdCell);
    }

    public void update() {
        // Left polls slot 12, centre the fire slot 5, right 13; once one returns true, the rest
        // are not polled that step.
        if (firstCell != null && firstCell.poll(12) || secondCell != null && secondCell.poll(5)) {
            return;
        }
        if (thirdCell != null) {
            thirdCell.poll(13);
        }
    }
}
