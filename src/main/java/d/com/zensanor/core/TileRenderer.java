/*
 * Holds animation state for drawing tiles. Each update call counts one frame and moves the draw
 * offset by the step. draw uses that frame count and the entries of jitter and spans at tileIndex
 * to choose which part of the tile to draw and where. lookup maps an angle onto the 24-entry
 * table.
 */
package d.com.zensanor.core;

public final class TileRenderer
{
    public int startX;
    public int startY;
    public int stepX;
    public int stepY;
    public int offsetX;
    public int offsetY;
    public int frameCount;
    public int spacing;
    public int variant;
    public Tile firstTile;
    public Tile secondTile;
    public int tileCount;
    public byte kind;
    public int tileIndex;
    public boolean highlighted = false;
    public boolean inverted = false;
    public boolean disabled = false;
    private byte[] table;
    public byte[] jitter;
    public byte[] spans;
    
    /**
     * Each instance gets its own 24-entry arrays, so tileIndex must stay within 0 to 23.
     */
    public TileRenderer() {
        this.table = new byte[] { 12, 11, 10,  9,  8,  7,  6,  5,  4,  3,  2,  1,  0, 23, 22, 21, 20, 19, 18, 17, 16, 15, 14, 13 };
        this.jitter = new byte[] { 0,  0,  2,  1,  1,  2,  0,  0,  2,  1,  1,  2,  0,  0,  2,  1,  1,  2, 0,  0,  2,  1,  1,  2 };
        this.spans = new byte[] { 2,  2,  3,  3,  3,  4,  5,  5,  5,  5,  5,  1,  0,  0,  0,  0,  0,  7, 6,  6,  6,  6,  6,  2 };
    }
    
    public void update() {
        ++this.frameCount;
        this.offsetX += this.stepX;
        this.offsetY += this.stepY;
    }
    
    // Maps an angle in degrees to an entry of the table, 12 outside (15, 345].
    public final int lookup(final int angle) {
        int index = 12;
        if (angle > 15 && angle <= 345) {
            // For example, angle 30 gives 15 / 15 + 1 = 2, which maps to table[2] = 10, and angle
            // 100 gives 6, which maps to 6.
            index = (angle - 15) / 15 + 1;
            if (index > 24) {
                index = 24;
            }
            index = this.table[index];
        }
        return index;
    }
    
    public void draw(final Canvas canvas, final Tile tile, final int angle, final boolean animated) {
        if (tile != null) {
            final int perFrame = Math.max(1, tile.size / 3);
            // Tiles larger than 3 alternate between base 0 and base 3 every three frames. For
            // example, size 9 with jitter 2 gives 0 or 3 plus 3 * 2, so start is 6 or 9. A size of
            // exactly 3 gives perFrame 1, so start equals the jitter value.
            int start = (tile.size > 3) ? (((this.frameCount / 3 % 2 == 0) ? 0 : 3) + perFrame * this.jitter[this.tileIndex]) : (this.frameCount % perFrame + perFrame * this.jitter[this.tileIndex]);
            // Tiles smaller than 3 ignore jitter and step through their frames once every three
            // updates.
            if (tile.size < 3) {
                start = this.frameCount / 3 % tile.size;
            }
            tile.drawTile(start, this.offsetX, this.offsetY, this.spans[this.tileIndex], 3, canvas);
        }
    }
}
