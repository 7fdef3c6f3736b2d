package e.com.zensanor.network.api;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/** A message of a connection: a payload written or read through data streams. */
public interface IPacket {
    DataOutputStream getDataOutput();

    DataInputStream getDataInput();

    byte[] toByteArray();

    void closeStreams();

    void release();
}
