/*
 * Extends ByteStream with a write helper that builds outgoing payloads; received packets wrap the
 * bytes that PacketCodec has read. write picks the DataOutputStream call from the runtime type of
 * the boxed value and returns this, so calls chain, as in new Packet(5).write(a).write(b).
 */
package f.com.zensanor.client.net.packet;

import f.com.zensanor.ui.ByteStream;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One message: a command byte and its payload, built for sending or wrapped around received bytes.
 */
public class Packet extends ByteStream {

    public Packet(int type) {
        super((byte) type);
    }

    public Packet(byte type, byte[] data) {
        super(type, data);
    }

    /**
     * Appends a value in the encoding its Java type has on the wire; arrays go as a short count
     * followed by the items.
     */
    public Packet write(Object value) throws IOException {
        DataOutputStream out = getOutput();
        if (value instanceof Byte) {
            out.writeByte(((Byte) value).byteValue());
        } else if (value instanceof Short) {
            out.writeShort(((Short) value).shortValue());
        } else if (value instanceof Integer) {
            out.writeInt(((Integer) value).intValue());
        } else if (value instanceof Long) {
            out.writeLong(((Long) value).longValue());
        } else if (value instanceof Boolean) {
            out.writeBoolean(((Boolean) value).booleanValue());
        } else if (value instanceof String) {
            // writeUTF writes a two-byte length followed by modified UTF-8, so one string holds at
            // most 65535 encoded bytes.
            out.writeUTF((String) value);
        } else if (value instanceof short[]) {
            short[] items = (short[]) value;
            // For the array {1, 2}, the bytes written are 00 02 00 01 00 02: the count, then each
            // item.
            out.writeShort(items.length);
            for (int i = 0; i < items.length; i++) {
                out.writeShort(items[i]);
            }
        } else if (value instanceof String[]) {
            String[] items = (String[]) value;
            out.writeShort(items.length);
            for (int i = 0; i < items.length; i++) {
                // A null item is sent as the empty string, which keeps the item count and the
                // items in step.
                out.writeUTF(items[i] == null ? "" : items[i]);
            }
        } else {
            // null, an int[] or any other unlisted type stops the build here, before anything is
            // written for that value.
            throw new IllegalArgumentException("no wire encoding for " + value);
        }
        return this;
    }
}
