/*
 * A plain data holder for one help entry, with a flag that decides whether it is listed.
 */
package d.com.zensanor.core;

/** An entry of the help list: its title and its help text. */
public final class MacroEntry {
    public int id;
    public String name;
    public String helpText;
    public boolean enabled;
}
