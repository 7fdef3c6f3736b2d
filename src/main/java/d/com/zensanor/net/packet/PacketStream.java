/*
 * Wraps a payload buffer behind data streams. A sender writes through getDataOutput and takes the
 * bytes with toByteArray; a receiver reads through getDataInput. closeQuietly and release end its
 * use.
 */
package d.com.zensanor.net.packet;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/** A message's payload buffer: written before it is sent, or read after it came in. */
public interface PacketStream {
    DataOutputStream getDataOutput();

    DataInputStream getDataInput();

    byte[] toByteArray();

    void closeQuietly();

    void release();
}
