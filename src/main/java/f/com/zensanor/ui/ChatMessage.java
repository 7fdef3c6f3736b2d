/*
 * Mutable record holding a message's header bytes, timestamp, text and a Target payload.
 */
package f.com.zensanor.ui;

public final class ChatMessage {
    public byte kind;
    public byte flags;
    public byte level;
    public int timestamp;
    public String text;
    public Target payload;
    public byte checksum;
}
