/*
 * Moves a sprite by its velocity on each step and picks which frame of a Cell to paint from the
 * tick count, the cell's frame count and the current phase. Phase indexes both per-phase tables,
 * so it must stay within 0..23.
 */
package c.com.zensanor.core;

public final class Board {
    
    public boolean visible = false, active = false, pinned = false;
    public Cell leftCell, rightCell;
    public byte type;
    public int x, y, spacing, velX, velY, margin, offset, tick, speed, phase;
    public int radius;
    
    private byte[] sequence = { 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 23, 22, 21, 20, 19, 18, 17, 16, 15, 14, 13 };
    
    public byte[] columnOffsets = { 0, 0, 2, 1, 1, 2, 0, 0, 2, 1, 1, 2, 0, 0, 2, 1, 1, 2, 0, 0, 2, 1, 1, 2 };
    public byte[] columnWidths = { 2, 2, 3, 3, 3, 4, 5, 5, 5, 5, 5, 1, 0, 0, 0, 0, 0, 7, 6, 6, 6, 6, 6, 2 };
    
    public void step() {
        // Advance board position
        this.tick++;
        this.x += this.velX;
        this.y += this.velY;
    }
    
    /**
     * Inputs above 15 and up to 345 fall into 15-wide bands. For example, n = 100 gives (85 / 15)
     * + 1 = 6, which returns sequence[6] = 6. The band index stays between 1 and 23.
     */
    public final int valueAt(int n) {
        int adjustedIndex = 12;
        
        if(n <= 15 || n > 345) {
            return adjustedIndex;
        }
        
        // Map n to range 1-24
        int scaled = ((n - 15) / 15) + 1;
        if(scaled > 24) {
            scaled = 24;
        }
        
        return sequence[scaled];
    }

    public void draw(Graphics g, Cell cell, int boardY, boolean someFlag) {
        
        if(cell == null) {
            return;
        }
        
        int yFrameOffset = cell.size / 3;
        if(yFrameOffset <= 0) {
            yFrameOffset = 1;
        }
        
        int columnOffset;
        if(cell.size > 3) {
            // For cells with more than three frames, the offset flips between 0 and 3 every three
            // ticks.
            columnOffset = (this.tick / 3 % 2) == 0 ? 0 : 3;
        }
        else {
            columnOffset = this.tick % yFrameOffset;
        }
        
        // With size 9 the step is 3, so tick 3 and phase 2 select frame 3 + 3 * 2 = 9.
        int selectedColumnIndex = columnOffset + (yFrameOffset * this.columnOffsets[this.phase]);
        
        if(cell.size < 3) {
            selectedColumnIndex = (this.tick / 3) % cell.size;
        }
        
        // Draw cell at this index
        cell.paint(selectedColumnIndex, this.x, this.y, this.columnWidths[this.phase], 3, g);
    }
}
