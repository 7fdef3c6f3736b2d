/*
 * Plain data record for one menu entry and the callback that owns it.
 */
package b.com.zensanor.core;

public final class MenuEntry
{
	public byte			flags;
	public String	text ;
	public int code ;
	public byte slot	;
	public byte mode	;
	public byte group;
	public Callback owner;
}
