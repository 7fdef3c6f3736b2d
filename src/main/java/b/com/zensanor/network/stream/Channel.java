/*
 * Gives message code one type for a message's bytes, whether reading, writing, resetting or
 * closing them.
 */
package b.com.zensanor.network.stream;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/** A message's data, read or written. */
public interface Channel {
    DataOutputStream getDataOut();

    DataInputStream getDataIn();

    byte[] toByteArray();

    void closeInput();

    void reset();
}
