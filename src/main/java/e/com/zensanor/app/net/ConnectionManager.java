/*
 * Keeps one static Session: connect opens a Connection wired with a PacketReader, the shared
 * CommandHandler and a Dispatcher, starts it and sends a packet with command -27, and does nothing
 * while a live session exists.
 */
package e.com.zensanor.app.net;

import e.Static;
import e.com.zensanor.app.connection.Session;
import e.com.zensanor.app.net.protocol.PacketReader;
import e.com.zensanor.network.packet.impl.Packet;

import java.io.IOException;

public class ConnectionManager {
    private static Session session;

    static {
        Static.regClass(13);
        cinitclone();
    }

    public static boolean isConnected() {
        return session != null && session.isAlive();
    }

    public static void connect(String host, int port) {
        if (isConnected()) {
            return;
        }

        // An IOException before assignment leaves session as it was; one thrown by send leaves the
        // new session in place.
        try {
            Connection conn = new Connection(host, port);
            session = conn
                    .withReader(new PacketReader())
                    .withHandler(CommandHandler.getInstance())
                    .withDispatcher(new Dispatcher())
                    .start();

            session.send(new Packet(-27));
        } catch (IOException ignored) {

        }
    }

    public static void cinitclone() {}

    public static void clears() {
        session = null;
    }
}
