/*
 * A plain mutable record of one ball's value, position, target and velocity with no logic of its
 * own; code that moves or paints balls writes these fields directly.
 */
package f.com.zensanor.ui;

/** One ball of the mini-game, in map coordinates; targetY -999 means not picked. */
public final class Ball {
    public int value;
    public int pathIndex;
    public int x;
    public int y;
    public int targetX;
    public int targetY;
    public int velX;
    public int velY;
    public int dirX;
    public Actor actor;
    public boolean picked;
    public boolean revealed;
    public boolean visible = true;
}
