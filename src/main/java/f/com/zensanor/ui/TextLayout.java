/*
 * Tracks a drawable's position, motion per step and animation counter; advance moves it and bumps
 * counter, and paint turns counter, slot.count and index into a frame and column for the slot.
 */
package f.com.zensanor.ui;

public final class TextLayout {

    public Slot leftSlot;
    public Slot rightSlot;
    public boolean hasBorder = false;
    public boolean hidden = false;
    public boolean dirty = false;
    private byte[] stepTable = new byte[] {12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 23, 22, 21, 20, 19, 18, 17, 16, 15, 14, 13};
    public byte[] rowStep = new byte[] {0, 0, 2, 1, 1, 2, 0, 0, 2, 1, 1, 2, 0, 0, 2, 1, 1, 2, 0, 0, 2, 1, 1, 2};
    public byte[] colStep = new byte[] {2, 2, 3, 3, 3, 4, 5, 5, 5, 5, 5, 1, 0, 0, 0, 0, 0, 7, 6, 6, 6, 6, 6, 2};
    public int index;
    public int counter;
    public int x;
    public int y;
    public int height;
    public int rows;
    public int lastIndex;
    public byte kind;
    public int width;
    public int stepX;
    public int stepY;
    public int padding;

    public TextLayout() {
    }

    public void advance() {
        this.counter++;
        this.x += this.stepX;
        this.y += this.stepY;
    }

    // Values are bucketed in steps of 15; anything outside (15, 345] maps to 12.
    public final int lookupStep(int value) {
        byte step;
        if (value > 15 && value <= 345) {
            int bucket;
            // Example: value 30 gives bucket 1 + 15/15 = 2 and step stepTable[2] = 10; value 345
            // gives bucket 23 and step 13.
            if ((bucket = 1 + (value - 15) / 15) > 24) {
                bucket = 24;
            }

            step = this.stepTable[bucket];
        } else {
            step = 12;
        }

        return step;
    }

    public void paint(Graphics g, Slot slot, int x, boolean flag) {
        if (slot != null) {
            int frames;
            if ((frames = slot.count / 3) <= 0) {
                frames = 1;
            }

            int frame;
            // With more than 3, the base frame alternates between 0 and 3 every 3 ticks.
            if (slot.count > 3) {
                frame = this.counter / 3 % 2 == 0 ? 0 : 3;
            } else {
                frame = this.counter % frames;
            }

            // index, 0 to 23, picks the row offset; e.g. count 6 gives frames 2, and index 2 adds
            // 2 * 2 = 4.
            frame += frames * this.rowStep[this.index];
            // Below 3 the row offset is dropped and the frame cycles every 3 ticks over
            // slot.count.
            if (slot.count < 3) {
                frame = this.counter / 3 % slot.count;
            }

            slot.paint(frame, this.x, this.y, this.colStep[this.index], 3, g);
        }
    }
}
