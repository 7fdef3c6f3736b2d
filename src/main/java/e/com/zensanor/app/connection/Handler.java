/*
 * One call per packet read, with the session passed so the handler can reply; Dispatcher logs a
 * thrown IOException as a bad payload and keeps reading.
 */
package e.com.zensanor.app.connection;

import e.com.zensanor.network.packet.impl.Packet;

import java.io.IOException;

/** Receives each packet read from an open connection. */
public interface Handler {
    void handle(Session session, Packet packet) throws IOException;
}
