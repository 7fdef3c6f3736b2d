/*
 * Builder for one client socket. host and port are fixed at construction, and the three overloaded
 * connect calls set the codec, listener and protocol in any order, each returning this so the
 * calls chain. open() checks that all three are set, opens a read-write socket URL with timeouts
 * enabled, and wraps it in a DataStream, which starts reading at once.
 */
package f.com.zensanor.client.net;

import f.com.zensanor.client.io.DataStream;
import f.com.zensanor.client.io.PacketListener;
import f.com.zensanor.client.net.packet.PacketCodec;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import java.io.IOException;

/**
 * Collects the parts of a connection, then opens it as a socket through Connector.
 */
public class Connection {

    private final String host;
    private final int port;
    private PacketCodec codec;
    private PacketListener listener;
    private Protocol protocol;

    public Connection(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public Connection connect(PacketCodec codec) {
        this.codec = codec;
        return this;
    }

    public Connection connect(PacketListener listener) {
        this.listener = listener;
        return this;
    }

    public Connection connect(Protocol protocol) {
        this.protocol = protocol;
        return this;
    }

    public DataStream open() throws IOException {
        if (codec == null || listener == null || protocol == null) {
            throw new IOException("connection to " + host + ":" + port + " lacks a codec, listener or protocol");
        }
        StreamConnection socket = (StreamConnection) Connector.open("socket://" + host + ":" + port, Connector.READ_WRITE, true);
        try {
            return new DataStream(socket, codec, listener, protocol);
        } catch (IOException e) {
            socket.close();
            throw e;
        }
    }
}
