/*
 * Pairs an x and a y with an extra value field for callers to set.
 */
package c.com.zensanor.core;

public final class Coord {
	
	public int x;
	public int y;
	/**
	 * The constructor does not set this, so it starts at 0.
	 */
	public int value;
	
	public Coord(int x, int y) { this.x = x; this.y = y; }

}
