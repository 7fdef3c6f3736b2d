package e.com.zensanor.core;

/** An entry of the help list: its title (name) and text (description); enabled ones are listed. */
public final class Command {
    public int id;
    public String name;
    public String description;
    public boolean enabled;
}
