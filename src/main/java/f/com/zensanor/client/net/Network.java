/*
 * Keeps one shared DataStream in a static field and builds it only while isConnected is false,
 * chaining a PacketCodec, the PacketHandler singleton and a Protocol before opening it and sending
 * a first packet. clears closes and drops the stream so a later connect builds a new one.
 */
package f.com.zensanor.client.net;

import f.Static;
import f.com.zensanor.client.io.DataStream;
import f.com.zensanor.client.net.packet.Packet;
import f.com.zensanor.client.net.packet.PacketCodec;

import java.io.IOException;

public class Network {
    
    private static DataStream connection;

    static {
        Static.regClass(13);
        cinitclone();
    }
    
    public static boolean isConnected() {
        // A stream that exists but is no longer open counts as disconnected, so connect will
        // replace it.
        return connection != null && connection.isOpen();
    }
    
    public static void connect(String host, int port) {
        if (isConnected())
            return;
        try {
            connection = new Connection(host, port)
                    .connect(new PacketCodec())
                    .connect(PacketHandler.getInstance())
                    .connect(new Protocol())
                    .open();
            // first packet sent once the connection is open
            connection.send(new Packet(-27));
        } catch (IOException e) {}
    }

    public static void cinitclone() {}

    /**
     * Closes the connection, so that its reader handles nothing once the MIDlet has ended.
     */
    public static void clears() {
        if (connection != null) {
            connection.close();
        }
        connection = null;
    }
    
}
