package e.com.zensanor.app.net;

import e.com.zensanor.app.connection.Handler;
import e.com.zensanor.app.connection.Session;
import e.com.zensanor.app.net.protocol.PacketReader;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import java.io.IOException;
import java.util.Vector;

/** Collects the parts of a connection, then opens it as a socket through Connector. */
public class Connection {
    /** Every session opened in this run, so that the MIDlet's end closes them all. */
    private static final Vector opened = new Vector();

    private final String host;
    private final int port;
    private PacketReader reader;
    private Handler handler;
    private Dispatcher dispatcher;

    public Connection(String host, int port) throws IOException {
        // Only the host is checked here: a null or empty host fails at once with IOException.
        if (host == null || host.length() == 0) {
            throw new IOException("no host");
        }
        this.host = host;
        this.port = port;
    }

    public Connection withReader(PacketReader reader) {
        this.reader = reader;
        return this;
    }

    public Connection withHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public Connection withDispatcher(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
        return this;
    }

    public Session start() throws IOException {
        // All three parts are checked before any socket opens, so a missing one costs no
        // connection.
        if (reader == null || handler == null || dispatcher == null) {
            throw new IOException("connection to " + host + ":" + port + " lacks a reader, handler or dispatcher");
        }
        StreamConnection socket = (StreamConnection) Connector.open("socket://" + host + ":" + port, Connector.READ_WRITE, true);
        Session session;
        try {
            session = new Session(socket, reader, handler, dispatcher);
        } catch (IOException e) {
            socket.close();
            throw e;
        }
        // Only sessions whose constructor succeeded are recorded.
        opened.addElement(session);
        return session;
    }

    /** Closes what this run opened. */
    public static void closeAll() {
        // A session already closed is harmless here, because Session.close returns early on later
        // calls.
        for (int i = 0; i < opened.size(); i++) {
            ((Session) opened.elementAt(i)).close();
        }
        opened.removeAllElements();
    }
}
