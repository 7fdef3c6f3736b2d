/*
 * Holds animation and motion state and schedules its draw with Renderer, bobbing the y position.
 */
package f.com.zensanor.ui;

import f.com.zensanor.main.Game;

public final class Scroller {
    public int delay;
    public int repeat;
    public int offset;
    public int phase;
    public int startFrame;

    int[] frameTable;
    int mode;

    public int index;
    public int count;
    public int length;

    public short step;
    public int frames;
    public int speed;
    public int endX;
    public int endY;
    public int cursor;

    /**
     * A non-positive len is ignored, keeping the previous table, offset and repeat.
     */
    public void set(int len, int[] animTable, int animOffset, int animRepeat) {
        if (len > 0) {
            this.length = len;
            this.frameTable = animTable;
            this.offset = animOffset;
            this.repeat = animRepeat;
        }
    }

    public Scroller() {
        new Helper();
        // Stays -1 until set() gets a positive length.
        length = -1;
        offset = 0;
        repeat = 0;
        frameTable = new int[]{0, 1, 2, 1};
        startFrame = Util.randomInt(0, 3);
    }

    /**
     * Schedules the draw; the y position is offset by one during the second half of every ten-frame cycle.
     */
    public void update() {
        // Frames 6 to 9 of each ten add one: frameCount 17 gives endY + 4, 15 gives endY + 3.
        Renderer.schedule(60, phase, endY + 3 + (Game.frameCount % 10 > 5 ? 1 : 0), 1);
    }
}
