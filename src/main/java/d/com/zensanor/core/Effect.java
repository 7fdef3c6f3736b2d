/*
 * Holds one effect's type and map position, plus the frame count that Effects.paint advances.
 */
package d.com.zensanor.core;

public final class Effect {
    public int type, x, y, frame;

    public Effect(int type, int x, int y, int speed, int loops, int dir) {
        this.type = type;
        this.x = x;
        this.y = y;
    }
}
