/*
 * Plain mutable record: two strings, a count, two flags, no behavior.
 */
package d.com.zensanor.ui;

public final class Entry {

    public String  label;
    public String  title;
    public int      count;
    public boolean visible;
    public boolean enabled;

}
