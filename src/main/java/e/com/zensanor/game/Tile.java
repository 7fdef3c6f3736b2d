/*
 * Plain data holder for one tile's kind, level, flags, label, style and alpha.
 */
package e.com.zensanor.game;

public final class Tile {

	public byte kind;
	public byte level;
	public byte flags;
	public int id;
	public String label;
	public Style style;
	public byte alpha;
}
