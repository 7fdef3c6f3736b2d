/*
 * A time-driven animation: the frame is the milliseconds since construction divided by 60, and
 * paint returns false after FRAMES times loops frames so Effects can drop it. Each loop of six
 * frames draws an ellipse outline whose radius grows by size per frame, bright for three frames
 * and darker for the last three.
 */
package f.com.zensanor.ui;

/**
 * A puff of dust on the map where something lands: a ring that grows and fades, played loops
 * times, drifting dir pixels sideways per frame. kind picks its colour.
 */
public final class Effect {
    private static final int FRAMES = 6;
    private static final long FRAME_MS = 60;

    private final int color;
    private final int x;
    private final int y;
    private final int size;
    private final int loops;
    private final int dir;
    private final long start = System.currentTimeMillis();

    public Effect(int kind, int x, int y, int size, int loops, int dir) {
        // The XOR flips only low bits of white by a hash of kind, so every channel stays at least
        // 0xc0 and each kind is a light tint.
        this.color = 0xffffff ^ (kind * 0x9e3779b1 & 0x3f3f3f);
        this.x = x;
        this.y = y;
        this.size = size;
        // Loop counts below 1 become 1, so every effect shows at least six frames.
        this.loops = loops < 1 ? 1 : loops;
        this.dir = dir;
    }

    /** Draws the current frame in map coordinates; false once the effect has played out. */
    boolean paint(Graphics g) {
        int frame = (int) ((System.currentTimeMillis() - start) / FRAME_MS);
        if (frame >= FRAMES * loops) {
            return false;
        }
        int step = frame % FRAMES;
        // Example: size 3 gives r 6 at step 0 and 21 at step 5; the ellipse is 2r wide and r tall.
        int r = (step + 2) * size;
        // Shifting right and masking halves each channel without bits spilling into the next one.
        g.setColor(step < FRAMES / 2 ? color : (color >> 1) & 0x7f7f7f);
        // The sideways drift uses the total frame, not step, so it keeps moving across loops.
        g.getNative().drawArc(x + dir * frame - r, y - r / 2, r * 2, r, 0, 360);
        return true;
    }
}
