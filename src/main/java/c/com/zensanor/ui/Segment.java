/*
 * Plain data holder for a text run with font name, size and style flags.
 */
package c.com.zensanor.ui;

public final class Segment
{
	public String text;

	public String name;

	public int size;

	public boolean bold;

	public boolean italic;
}
