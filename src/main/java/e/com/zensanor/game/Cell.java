/*
 * Holds a mutable position and size; the no-argument constructor starts at the origin.
 */
package e.com.zensanor.game;

public final class Cell {

	public int x, y, w, h, z;

	public Cell() {
		this.x = 0;
		this.y = 0;
	}

	public Cell(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
