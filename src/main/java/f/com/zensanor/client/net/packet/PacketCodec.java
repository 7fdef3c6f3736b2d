/*
 * Reads and writes frames made of one command byte, a four-byte big-endian length and that many
 * payload bytes, and flushes after every write so a packet goes out at once.
 */
package f.com.zensanor.client.net.packet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The frame, both ways: command byte, payload length as an int, payload bytes.
 */
public class PacketCodec {

    // A length beyond this means the stream is out of step, not a real message.
    private static final int MAX_LENGTH = 1 << 20;

    public Packet read(DataInputStream in) throws IOException {
        byte type = in.readByte();
        int length = in.readInt();
        // 1 << 20 is 1048576 bytes; a negative length is rejected here as well.
        if (length < 0 || length > MAX_LENGTH) {
            throw new IOException("bad frame length " + length + " for command " + type);
        }
        byte[] data = new byte[length];
        // readFully blocks until every byte arrives and throws EOFException if the stream ends
        // first, so a packet is never built from a partial frame.
        in.readFully(data);
        return new Packet(type, data);
    }

    public void write(DataOutputStream out, Packet packet) throws IOException {
        byte[] data = packet.toByteArray();
        out.writeByte(packet.type);
        out.writeInt(data.length);
        out.write(data);
        out.flush();
    }
}
