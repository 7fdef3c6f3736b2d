/*
 * Mutable integer point with extra dx, dy and index fields, starting at the origin by default.
 */
package d.com.zensanor.core;

public final class Point {

	public int	x;

	public int	y;

	public int	dx;

	public int	dy;

	public int	index;

	public Point() {
		x = y = 0;
	}

	public Point(int setX, int setY) {
		x = setX;
		y = setY;
	}
}
