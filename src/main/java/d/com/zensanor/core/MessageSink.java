/*
 * A two-method callback: send a text with its prompt, and reset.
 */
package d.com.zensanor.core;

/** Where the chat line sends its text. */
public interface MessageSink {
    void send(String text, String prompt);

    void reset();
}
