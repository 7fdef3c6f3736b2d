/*
 * Plain data record for an item; parentIndex stays -1 until assigned.
 */
package b.com.zensanor.core;

public final class ItemRecord
{
	public int index;
	public short width;
	public short height;
	public String title;
	public String text;
	public String hint;
	public int	startOffset;
	public int	endOffset;
	public int	parentIndex	 = -1;
}
