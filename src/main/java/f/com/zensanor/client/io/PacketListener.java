/*
 * Callback run on the reader thread for each packet. An IOException it throws discards only that
 * packet, and the loop keeps reading.
 */
package f.com.zensanor.client.io;

import f.com.zensanor.client.net.packet.Packet;

import java.io.IOException;

/**
 * Receives each packet read from an open connection.
 */
public interface PacketListener {
    void handle(DataStream stream, Packet packet) throws IOException;
}
