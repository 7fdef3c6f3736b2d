/*
 * Encodes and decodes frames on data streams. write sends the command, length and payload and then
 * flushes. read reverses this and rejects any length outside 0 to MAX_LENGTH before allocating.
 * For example, command 5 with a 3-byte payload takes 1 + 4 + 3 = 8 bytes.
 */
package e.com.zensanor.app.net.protocol;

import e.com.zensanor.network.packet.impl.Packet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** The frame, both ways: command byte, payload length as an int, payload bytes. */
public class PacketReader {
    // A length beyond this means the stream is out of step, not a real message.
    private static final int MAX_LENGTH = 1 << 20;

    public Packet read(DataInputStream in) throws IOException {
        // readByte, readInt and readFully throw EOFException when the stream ends mid-frame, and
        // that ends Dispatcher's loop.
        byte command = in.readByte();
        int length = in.readInt();
        // Checked before allocation, so a garbled length cannot ask for a negative or huge array.
        if (length < 0 || length > MAX_LENGTH) {
            throw new IOException("bad frame length " + length + " for command " + command);
        }
        byte[] data = new byte[length];
        in.readFully(data);
        return new Packet(command, data);
    }

    /**
     * This method takes no lock, so concurrent callers must lock the stream themselves, as
     * Session.send does.
     */
    public void write(DataOutputStream out, Packet packet) throws IOException {
        byte[] data = packet.toByteArray();
        out.writeByte(packet.command);
        out.writeInt(data.length);
        out.write(data);
        // The flush pushes the finished frame out now instead of leaving it in a buffer.
        out.flush();
    }
}
