/*
 * Plain mutable record of one item's text, label, offset and selection and visibility flags.
 */
package f.com.zensanor.ui;

public final class Entry {

    public String text;
    public String label;
    public int offset;
    public boolean selected;
    public boolean visible;
}
