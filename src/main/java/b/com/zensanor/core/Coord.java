/*
 * Holds a mutable pair of integer coordinates with one extra integer value.
 */
package b.com.zensanor.core;

public final class Coord
{
	public int x, y; // Координаты
	public int value; // Значение
	
	/*
	Конструктор
	*/
	public Coord(final int x, final int y)
	{
		this.x = x;
		this.y = y;
	}
}
