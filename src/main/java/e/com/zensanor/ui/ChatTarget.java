/*
 * Receives a finished chat line with its title through send, or learns through cancel that none
 * was sent.
 */
package e.com.zensanor.ui;

/** Where the chat window's lines go. */
public interface ChatTarget {
    void send(String text, String title);

    void cancel();
}
