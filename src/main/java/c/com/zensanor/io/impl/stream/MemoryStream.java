/*
 * Keeps an id-tagged byte stream in memory, in write mode (DataOutputStream writes into a growable
 * buffer) or read mode (DataInputStream over given bytes); the other mode's streams stay null.
 */
package c.com.zensanor.io.impl.stream;

import c.com.zensanor.io.stream.DataStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MemoryStream implements DataStream {

    /**
     * Set from the constructor id; the int constructor narrows it, so 300 becomes 44.
     */
    public byte type;
    private ByteArrayOutputStream buffer;
    private DataOutputStream dataOut;

    private ByteArrayInputStream byteIn;
    private DataInputStream dataIn;

    public MemoryStream(int id) {
        this((byte) id);
    }

    public MemoryStream(byte id) {
        type = id;
        buffer = new ByteArrayOutputStream();
        dataOut = new DataOutputStream(buffer);
    }

    // Wraps the given bytes for reading; no output buffer is created
    public MemoryStream(byte id, byte[] data) {
        type = id;
        byteIn = new ByteArrayInputStream(data);
        dataIn = new DataInputStream(byteIn);
    }

    @Override
    public DataOutputStream getDataOutput() {
        return dataOut;
    }

    @Override
    public DataInputStream getDataInput() {
        return dataIn;
    }

    @Override
    public byte[] toByteArray() {
        // Returns a copy of the bytes written so far, so it needs a write-mode stream that has not
        // been reset.
        return buffer.toByteArray();
    }

    @Override
    public void close() {
        try {
            // The null checks skip whichever mode's streams were never created.
            if (byteIn != null) byteIn.close();
            if (buffer != null) buffer.close();

            if (dataIn != null) dataIn.close();
            if (dataOut != null) dataOut.close();
        }
        catch (IOException e) {
        }
    }

    @Override
    public void reset() {
        close();

        // After this, both getters return null.
        dataIn = null;
        byteIn = null;

        dataOut = null;
        buffer = null;
    }
}
