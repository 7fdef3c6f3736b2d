/*
 * Receives a button's id and data when it fires.
 */
package b.com.zensanor.core;

/** What a soft-key button hands its id and data to. */
public interface MessageHandler {
    void handleMessage(int id, Object data);
}
