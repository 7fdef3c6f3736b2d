/*
 * Holds a packet type byte plus an in-memory writer or reader, picked by the constructor. The
 * type-only constructors make a byte array output for writing a payload, and the byte-taking
 * constructor reads the given bytes. The other mode's streams stay null.
 */
package d.com.zensanor.net.impl.packet;

import d.com.zensanor.net.packet.PacketStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ByteStreamBuffer implements PacketStream {

    public byte type;

    private ByteArrayOutputStream bytes;
    private DataOutputStream dataOut;

    private ByteArrayInputStream bytesIn;
    private DataInputStream dataIn;

    /**
     * The int keeps only its low eight bits, so 300 becomes type 44.
     */
    public ByteStreamBuffer(int type) {
        this((byte)type);
    }

    public ByteStreamBuffer(byte type) {
        this.type = type;
        bytes = new ByteArrayOutputStream();
        dataOut = new DataOutputStream(bytes);
    }

    public ByteStreamBuffer(byte type, byte[] inputBytes) {
        this.type = type;
        bytesIn = new ByteArrayInputStream(inputBytes);
        dataIn = new DataInputStream(bytesIn);
    }

    @Override
    public DataOutputStream getDataOutput() {
        return dataOut;
    }

    @Override
    public DataInputStream getDataInput() {
        return dataIn;
    }

    /**
     * Needs a write-mode buffer, and returns a copy of all bytes written through getDataOutput so
     * far.
     */
    @Override
    public byte[] toByteArray() {
        return bytes.toByteArray();
    }

    @Override
    public void closeQuietly() {
        try {
            if (bytesIn != null) bytesIn.close();
            if (bytes != null) bytes.close();
            if (dataIn != null) dataIn.close();
            if (dataOut != null) dataOut.close();
        } catch (IOException ignored) {

        }
    }

    /**
     * Afterwards both getters return null, so the buffer cannot be reused.
     */
    @Override
    public void release() {
        closeQuietly();
        dataIn = null;
        bytesIn = null;
        dataOut = null;
        bytes = null;
    }

}
