/*
 * Runs on a session's reader thread, reading frames with the PacketReader and passing each to the
 * handler while the session is alive. A handler's IOException or RuntimeException is printed and
 * the loop goes on. A read failure ends the loop, and the finally block closes the session in
 * every case.
 */
package e.com.zensanor.app.net;

import e.com.zensanor.app.connection.Handler;
import e.com.zensanor.app.connection.Session;
import e.com.zensanor.app.net.protocol.PacketReader;
import e.com.zensanor.network.packet.impl.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/** The receiving side of a connection: reads frames until the stream ends, each to the handler. */
public class Dispatcher {

    public void serve(Session session, DataInputStream in, PacketReader reader, Handler handler) {
        try {
            // Checked before each read, so a close from another thread ends the loop once the
            // blocked read fails.
            while (session.isAlive()) {
                Packet packet = reader.read(in);
                try {
                    handler.handle(session, packet);
                } catch (IOException e) {
                    // The frame was read whole, so a short payload spoils only this packet.
                    System.out.println("bad payload for command " + packet.command + ": " + e);
                } catch (RuntimeException e) {
                    // A RuntimeException from one packet is logged and reading goes on, so one
                    // faulty handler call does not drop the connection.
                    System.out.println("handler failed on command " + packet.command + ": " + e);
                }
            }
        } catch (IOException e) {
            // After a deliberate close the read error is expected, so only a failure on a live
            // session is printed.
            if (session.isAlive()) {
                System.out.println("connection lost: " + e);
            }
        } finally {
            // Also runs when an Error escapes the loop, so the streams and connection are released
            // on every exit.
            session.close();
        }
    }
}
