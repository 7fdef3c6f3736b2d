/*
 * Holds one card's value, seat, target, motion and flags; it has no behaviour of its own.
 */
package d.com.zensanor.core;

/** A card of the lucky draw. */
public final class Connection {
    public int value, position, targetY, targetX, speedX, dirX, x, y, velocityY;
    public boolean landed, revealed;
    /** On screen: a card stops moving once it has flown off or reached the seat. */
    public boolean moving = true;
    public Player owner;
}
