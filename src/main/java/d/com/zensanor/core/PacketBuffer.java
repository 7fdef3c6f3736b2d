/*
 * Pairs a packet type byte with a stream for either building or reading its payload. The type-only
 * constructor creates a writable buffer whose bytes come back from toBytes. The byte-array
 * constructor creates a readable buffer. The no-argument constructor leaves both streams null.
 */
package d.com.zensanor.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PacketBuffer {

   
    private ByteArrayOutputStream bufOut = null;
    private DataOutputStream out = null;
    private DataInputStream in = null;
    public byte type;

    public PacketBuffer() {
    }

    public PacketBuffer(byte type) {
        this.type = type;
        bufOut = new ByteArrayOutputStream(1024);
        out = new DataOutputStream(bufOut);
    }

    public PacketBuffer(byte type, byte[] data) {
        this.type = type;

        ByteArrayInputStream bufIn = new ByteArrayInputStream(data);
        in = new DataInputStream(bufIn);
    }

    /**
     * Works only on a writable buffer, because bufOut stays null otherwise.
     */
    public byte[] toBytes() {
        return bufOut.toByteArray();
    }

    /**
     * Reads the next four bytes as a big-endian int, so the id must come first in the payload.
     */
    public int readId() throws IOException {
        return in.readInt();
    }

    public DataInputStream getIn() {
        return in;
    }

    public DataOutputStream getOut() {
        return out;
    }
    
    /**
     * Closes whichever streams exist and logs an IOException instead of throwing it.
     */
    public void close(){
        try {
            if(in != null)
                in.close();
            if(out != null)
                out.close();
        } catch (IOException e) {
            Log.error(e.getMessage());
        }
    }
}
