/*
 * Mutable holder for three int coordinates, with no behaviour.
 */
package d.com.zensanor.core;

public final class Point3{
	public int x;
	public int y;
	public int z;
}
