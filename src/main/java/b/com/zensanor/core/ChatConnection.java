/*
 * Receives the chat bar's text with its title, and hears when the bar closes.
 */
package b.com.zensanor.core;

/** Where the chat bar's text goes. */
public interface ChatConnection {
    void send(String text, String title);

    /** The chat bar has closed. */
    void connect();
}
