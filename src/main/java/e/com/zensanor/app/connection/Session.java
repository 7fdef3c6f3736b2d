/*
 * Wraps one StreamConnection. The constructor opens both data streams, then starts a daemon reader
 * thread that passes the session to Dispatcher.serve until it dies. send writes a packet under a
 * lock on the output stream. close marks the session dead and closes both streams and the
 * connection, only on its first call.
 */
package e.com.zensanor.app.connection;

import e.com.zensanor.app.net.Dispatcher;
import e.com.zensanor.app.net.protocol.PacketReader;
import e.com.zensanor.network.packet.impl.Packet;

import javax.microedition.io.StreamConnection;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** An open connection: sends packets and runs its own reader thread. */
public class Session implements Runnable {
    private final StreamConnection connection;
    private final DataInputStream in;
    private final DataOutputStream out;
    private final PacketReader reader;
    private final Handler handler;
    private final Dispatcher dispatcher;
    /**
     * Read by the reader thread, by senders and by close; once it turns false nothing here sets it
     * true again.
     */
    private volatile boolean alive = true;

    public Session(StreamConnection connection, PacketReader reader, Handler handler, Dispatcher dispatcher)
            throws IOException {
        this.connection = connection;
        this.reader = reader;
        this.handler = handler;
        this.dispatcher = dispatcher;
        // Both streams and all final fields are set before the thread starts, so run always sees
        // them in place.
        this.in = connection.openDataInputStream();
        this.out = connection.openDataOutputStream();
        Thread thread = new Thread(this, "reader");
        // A daemon thread so that a blocked reader does not keep the VM running.
        thread.setDaemon(true);
        thread.start();
    }

    public boolean isAlive() {
        return alive;
    }

    public void send(Packet packet) throws IOException {
        // A closed session refuses to send and throws, rather than writing to a closed stream.
        if (!alive) {
            throw new IOException("connection closed");
        }
        // The game loop, the threads of the mod and the reader's handlers may all send.
        synchronized (out) {
            reader.write(out, packet);
        }
    }

    public void run() {
        dispatcher.serve(this, in, reader, handler);
    }

    public void close() {
        // Later calls return at once, so Dispatcher's finally calling close after a manual close
        // does nothing.
        if (!alive) {
            return;
        }
        alive = false;
        // Each close is tried on its own and failures are ignored, so one failing stream cannot
        // leave the others open.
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
