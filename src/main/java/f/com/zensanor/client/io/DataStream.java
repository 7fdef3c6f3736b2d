/*
 * Wraps an opened StreamConnection. The constructor opens both streams and starts a daemon thread
 * named reader, which runs Protocol.serve on this stream until the stream ends. send writes one
 * packet through the codec while holding a lock on the output stream. close runs its work only
 * once: it clears open first, then closes both streams and the connection, ignoring any errors.
 */
package f.com.zensanor.client.io;

import f.com.zensanor.client.net.Protocol;
import f.com.zensanor.client.net.packet.Packet;
import f.com.zensanor.client.net.packet.PacketCodec;

import javax.microedition.io.StreamConnection;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An open connection: sends packets and runs its own reader thread.
 */
public class DataStream implements Runnable {

    private final StreamConnection connection;
    private final DataInputStream in;
    private final DataOutputStream out;
    private final PacketCodec codec;
    private final PacketListener listener;
    private final Protocol protocol;
    /**
     * volatile because the reader thread polls it while other threads call close.
     */
    private volatile boolean open = true;

    public DataStream(StreamConnection connection, PacketCodec codec, PacketListener listener, Protocol protocol) throws IOException {
        this.connection = connection;
        this.codec = codec;
        this.listener = listener;
        this.protocol = protocol;
        this.in = connection.openDataInputStream();
        this.out = connection.openDataOutputStream();
        // Started last, after every field is assigned, because the reader uses in, codec, listener
        // and protocol immediately.
        Thread reader = new Thread(this, "reader");
        // As a daemon, a read blocked on the socket does not keep the VM running.
        reader.setDaemon(true);
        reader.start();
    }

    public boolean isOpen() {
        return open;
    }

    public void send(Packet packet) throws IOException {
        if (!open) {
            throw new IOException("connection closed");
        }
        // The game loop, the ping timer and the reader's handlers may all send.
        synchronized (out) {
            codec.write(out, packet);
        }
    }

    public void run() {
        protocol.serve(this, in, codec, listener);
    }

    public void close() {
        if (!open) {
            return;
        }
        // Cleared before the streams close, so the reader's failing read finds the stream already
        // closed and does not log a lost connection.
        open = false;
        try {
            in.close();
        } catch (IOException e) {
        }
        try {
            out.close();
        } catch (IOException e) {
        }
        try {
            connection.close();
        } catch (IOException e) {
        }
    }
}
