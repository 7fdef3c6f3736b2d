/*
 * Plain data holder describing one stored resource; slot starts at -1.
 */
package e.com.zensanor.game;

public final class Record {

	public int id, slot = -1;
	public short width, height;
	public String name, path;
	public int size;
	public int count;
	public String tag;

}
