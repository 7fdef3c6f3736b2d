/*
 * Mutable coordinate holder; both constructors set only x and y, the rest default to zero.
 */
package c.com.zensanor.core;

public final class Point
{

  public int x;
  public int y;
  public int z;
  public int depth;
  public int height;

  public Point()
  {
    this.x = 0;
    this.y = 0;
  }

  public Point(int x, int y)
  {
    this.x = x;
    this.y = y;
  }
}
