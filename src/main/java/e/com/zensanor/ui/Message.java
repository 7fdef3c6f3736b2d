/*
 * Plain mutable holder of a message's text, title, priority and two flags.
 */
package e.com.zensanor.ui;

public final class Message {
    public String text;
    public String title;
    public int priority;
    public boolean sticky;
    public boolean dismissable;
}
