/*
 * Runs on the reader thread: while the stream is open, it reads one frame and passes it to the
 * listener, catching handler failures one packet at a time. An IOException from the codec ends the
 * loop. It is logged only if the stream was still open, so a deliberate close stays quiet, and
 * finally always closes the stream.
 */
package f.com.zensanor.client.net;

import f.com.zensanor.client.io.DataStream;
import f.com.zensanor.client.io.PacketListener;
import f.com.zensanor.client.net.packet.Packet;
import f.com.zensanor.client.net.packet.PacketCodec;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The receiving side of a connection: reads frames until the stream ends and hands each packet to
 * the listener.
 */
public class Protocol {

    public void serve(DataStream stream, DataInputStream in, PacketCodec codec, PacketListener listener) {
        try {
            while (stream.isOpen()) {
                Packet packet = codec.read(in);
                try {
                    listener.handle(stream, packet);
                } catch (IOException e) {
                    // The frame was read whole, so a short payload spoils only this packet.
                    System.out.println("bad payload for command " + packet.type + ": " + e);
                } catch (RuntimeException e) {
                    // A RuntimeException from a handler is logged and reading goes on, so one
                    // failing handler does not drop the connection.
                    System.out.println("handler failed on command " + packet.type + ": " + e);
                }
            }
        } catch (IOException e) {
            if (stream.isOpen()) {
                System.out.println("connection lost: " + e);
            }
        } finally {
            stream.close();
        }
    }
}
