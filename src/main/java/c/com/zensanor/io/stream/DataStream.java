/*
 * Contract for a payload buffer with one data stream for writing and one for reading, plus export
 * to bytes, reset and close.
 */
package c.com.zensanor.io.stream;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/** A message's payload, written or read as data. */
public interface DataStream {
    DataOutputStream getDataOutput();

    DataInputStream getDataInput();

    byte[] toByteArray();

    void close();

    void reset();
}
