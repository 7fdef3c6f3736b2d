/*
 * Has implementers take a text with its recipient, and close the pane.
 */
package c.com.zensanor.core;

/** Where the chat line's text goes. */
public interface ChatPane {
    void addMessage(String text, String to);

    void close();
}
