/*
 * Mutable holder for one chat message: its kind, id, text, channel and level.
 */
package d.com.zensanor.core;

public final class ChatEntry {

	public byte			kind;

	public int			id;

	public String		text;

	public byte			channel;

	public byte			flags;

	public byte			slot;

	public LevelInfo	level;
}
