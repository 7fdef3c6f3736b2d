/*
 * Plain data for one help entry, with an id and an enabled flag.
 */
package c.com.zensanor.core;

/** A help entry: its title in the settings menu and the text it shows. */
public final class ChatCommand {
    public int id;
    public String title;
    public String content;
    public boolean enabled;
}
