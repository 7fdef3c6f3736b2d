/*
 * Holds one slot's title, text, visibility, selection and index.
 */
package b.com.zensanor.ui;

public final class Slot {
	public String title;
	public String text;
	public boolean visible;
	public boolean selected;
	public int index;
}
