/*
 * Mutable record of text fields, counters and a row/column, where index defaults to -1.
 */
package d.com.zensanor.core;

public final class SaveRecord {

	public String	name, description, label;

	public int		id, index = -1, score, lives;

	public short	row, col;
}
