/*
 * Owns the socket to the game server. connect opens it on a background thread. read loops over
 * incoming frames and passes each one to Handler under the Main.class lock. request encodes
 * outgoing values and writes one frame. Both directions use the same frame: a command byte, a
 * four-byte payload length, then the payload. The live session is the static current, which is
 * swapped on connect and disconnect; until its Link is set, every request is dropped. While the
 * connection is open, a daemon timer sends PING every 30 seconds, and close stops it.
 */
package d.com.zensanor.core;

import d.com.zensanor.main.GameMidlet;
import d.com.zensanor.main.Main;
import d.com.zensanor.mod.CommandExecutor;
import d.com.zensanor.mod.FrameTimer.ConfigScreen;
import d.com.zensanor.net.impl.packet.ByteStreamBuffer;
import d.com.zensanor.ui.MessageDialog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The game session: the connection to the game server and the requests the client makes; the
 * server's messages go to Handler. It is also where the chat line sends what is typed.
 */
public final class Client implements MessageSink {
    // Client to server
    public static final int MOVE = 10;
    public static final int KEY = 11;
    public static final int USE_CAPSULE = 12;
    public static final int USE_EARRING = 13;
    public static final int FRIENDS = 14;
    public static final int CHANGE_ZONE = 15;
    public static final int CHANGE_FLAG = 16;
    public static final int LOAD_MAP = 17;
    public static final int CHAT = 18;
    public static final int ITEM_ACTION = 19;
    public static final int INPUT_ANSWERS = 20;
    public static final int MINIGAME = 21;
    public static final int PING = 22;
    public static final int SERVICE = 23;
    public static final int DONATE = 24;
    public static final int OPEN_MENU = 25;
    public static final int MENU_PICK = 26;

    /**
     * Used when no server entry is saved; the port then comes from game.port or DEFAULT_PORT.
     */
    private static final String DEFAULT_HOST = "127.0.0.1";
    private static final int DEFAULT_PORT = 14444;
    /**
     * There are 30 s between PINGs, and the first one goes out as soon as the connection opens.
     */
    private static final long PING_INTERVAL = 30000L;

    /** Never null: before a connection opens, requests are dropped. */
    private static volatile Client current = new Client();

    /** Set while the connection is open. */
    public volatile Link connection;
    /**
     * open sets socket, out and pinger on the connect thread, and close, which is synchronized,
     * reads them.
     */
    private StreamConnection socket;
    private DataOutputStream out;
    private Timer pinger;
    /**
     * Volatile so that the read loop, on its own thread, sees a close() made from another thread.
     */
    private volatile boolean closed;

    /** The open connection; latency is the round trip of the last PING, in milliseconds. */
    public static final class Link {
        public int latency;
    }

    public static Client getInstance() {
        return current;
    }

    /**
     * Connects to the server entry saved by the IP config form, or to 127.0.0.1 and the game.port
     * setting, on a thread of its own so that start-up does not wait on the socket.
     */
    public static void connect() {
        // The address is read on the caller's thread, before the connect thread starts.
        final String[] address = address(ConfigScreen.toConfigString());
        final int port = port(address[1]);
        final Client client = new Client();
        // current is replaced before the socket opens, so requests made in the meantime go to a
        // Client with no connection and are dropped.
        current = client;
        // Main.class is the lock the read loop holds while Handler runs, so no message is handled
        // while the wait dialog is being built.
        synchronized (Main.class) {
            // Until the server sends the character, the player is asked to wait.
            MessageDialog wait = new MessageDialog();
            wait.startTimer();
            wait.highlighted = true;
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    client.open(address[0], port);
                } catch (IOException e) {
                    System.out.println("no game server at " + address[0] + ":" + port + ": " + e);
                    PopupManager.show(ChatStatus.noServer, address[0] + ":" + port, 0);
                    return;
                }
                // read blocks this thread for as long as the connection lasts.
                client.read();
            }
        }, "connect").start();
    }

    public static void disconnect() {
        Client client = current;
        // current is replaced first, so requests made after this point are dropped instead of
        // reaching the closing socket.
        current = new Client();
        client.close();
    }

    /** The ip and port of a "name:ip:port:id," entry, read from its end since the name is free text. */
    static String[] address(String entry) {
        if (entry == null || entry.length() == 0) {
            // A null port lets port() fall back to the settings.
            return new String[] {DEFAULT_HOST, null};
        }
        // Trace for "A:h:80:5,": the comma goes, then ":5", leaving "A:h:80". The port is "80",
        // and the host is what follows the last ':' of "A:h", which is "h". The entry needs all
        // three ':' separators.
        String rest = entry.endsWith(",") ? entry.substring(0, entry.length() - 1) : entry;
        rest = rest.substring(0, rest.lastIndexOf(':'));
        int portAt = rest.lastIndexOf(':');
        String port = rest.substring(portAt + 1);
        rest = rest.substring(0, portAt);
        return new String[] {rest.substring(rest.lastIndexOf(':') + 1).trim(), port};
    }

    private static int port(String saved) {
        String value = saved;
        // Lookup order: the saved port, then the MIDlet's game.port attribute, then the game.port
        // system property, then 14444.
        if (value == null && GameMidlet.midlet != null) {
            value = GameMidlet.midlet.getAppProperty("game.port");
        }
        if (value == null) {
            value = System.getProperty("game.port");
        }
        if (value == null) {
            return DEFAULT_PORT;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            // The config form's port field takes any text.
            System.out.println("port \"" + value + "\" is not a number, using " + DEFAULT_PORT);
            return DEFAULT_PORT;
        }
    }

    private void open(String host, int port) throws IOException {
        // Opened outside the lock, so a slow connect does not block close(), which needs that
        // lock.
        StreamConnection s = (StreamConnection) Connector.open("socket://" + host + ":" + port);
        synchronized (this) {
            socket = s;
            out = s.openDataOutputStream();
            // Checked inside the lock after socket and out are set. A close() that ran earlier is
            // caught here, and one that runs later finds the socket to close.
            if (closed) {
                // disconnect() came while the socket was opening.
                close();
                throw new IOException("closed");
            }
            // Set last, so request never finds a connection without its output stream.
            connection = new Link();
        }
        // A daemon timer, so it does not keep the program running on its own.
        pinger = new Timer(true);
        pinger.schedule(new TimerTask() {
            public void run() {
                // Each PING carries the time it was sent.
                request(PING, new Long(System.currentTimeMillis()));
            }
        }, 0L, PING_INTERVAL);
    }

    /** Reads frames until the connection ends: command byte, payload length, payload. */
    private void read() {
        try {
            DataInputStream in = socket.openDataInputStream();
            while (!closed) {
                byte command = in.readByte();
                // The array is sized to the length read from the stream, and readFully then waits
                // for that many bytes.
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                PacketBuffer packet = new PacketBuffer(command, payload);
                try {
                    // Handling takes the Main.class lock, so messages are handled one at a time
                    // and never alongside other code that holds the lock.
                    synchronized (Main.class) {
                        Handler.handle(this, packet);
                    }
                } catch (IOException e) {
                    System.out.println("message " + command + " too short: " + e);
                } catch (RuntimeException e) {
                    // The next message is read all the same.
                    e.printStackTrace();
                } finally {
                    // The packet is closed whether or not handling threw.
                    packet.close();
                }
            }
        } catch (IOException e) {
            // After a close(), a socket error is expected, so it is not printed.
            if (!closed) {
                System.out.println("connection lost: " + e);
            }
        }
        // Reached however the loop ends, so the pinger always stops and connection is cleared.
        close();
    }

    private synchronized void close() {
        closed = true;
        // Clearing connection makes every later request drop; a repeated close runs the same
        // steps, and any IOException from the socket is ignored.
        connection = null;
        if (pinger != null) {
            pinger.cancel();
        }
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            // Already gone.
        }
    }

    /**
     * Sends a request whose payload is the values in order, each in its type's wire encoding (an
     * array as a short count and its items). Without an open connection the request is dropped.
     */
    public synchronized void request(int command, Object... values) {
        // A Client that is no longer current, or that is closed, stops here.
        if (connection == null) {
            System.out.println("not connected, request " + command + " dropped");
            return;
        }
        // The payload is built in its own buffer first, so its length is known before the header
        // is written. Example: move(3, 4) gives an 8-byte payload and a 13-byte frame.
        ByteStreamBuffer packet = new ByteStreamBuffer(command);
        try {
            DataOutputStream data = packet.getDataOutput();
            for (int i = 0; i < values.length; i++) {
                write(data, values[i]);
            }
            byte[] payload = packet.toByteArray();
            out.writeByte(command);
            out.writeInt(payload.length);
            out.write(payload);
            out.flush();
        } catch (IOException e) {
            System.out.println("send " + command + " failed: " + e);
            // A failed write ends the session, so later requests are dropped.
            close();
        } finally {
            // Released after both success and failure.
            packet.release();
        }
    }

    private static void write(DataOutputStream data, Object v) throws IOException {
        // Sizes: Byte 1 byte, Short 2, Integer 4, Long 8, Boolean 1. A String goes as writeUTF's
        // two-byte length followed by modified UTF-8. Any other value, null included, adds
        // nothing.
        if (v instanceof Byte) {
            data.writeByte(((Byte) v).intValue());
        } else if (v instanceof Short) {
            data.writeShort(((Short) v).intValue());
        } else if (v instanceof Integer) {
            data.writeInt(((Integer) v).intValue());
        } else if (v instanceof Long) {
            data.writeLong(((Long) v).longValue());
        } else if (v instanceof Boolean) {
            data.writeBoolean(((Boolean) v).booleanValue());
        } else if (v instanceof String) {
            data.writeUTF((String) v);
        } else if (v instanceof String[]) {
            String[] list = (String[]) v;
            // Example: a list of 2 names writes a short 2, then the two strings.
            data.writeShort(list.length);
            for (int i = 0; i < list.length; i++) {
                data.writeUTF(list[i]);
            }
        }
    }

    /** A chat line that names a mod command runs it; other text goes to the server as CHAT. */
    public void send(String text, String prompt) {
        CommandExecutor.getInstance().execute(text);
    }

    /**
     * The chat line closes its target. Chat lines travel as single CHAT messages, so there is no
     * open chat on the server to end, and the game connection stays up.
     */
    public void reset() {
    }

    /** The auto tasks' service request: kind and id; data is not sent. */
    public void send(int kind, Object data, int id) {
        // kind is cut to one byte, so only its low 8 bits are sent; id goes as four bytes.
        request(SERVICE, new Byte((byte) kind), new Integer(id));
    }

    /** The low-stock action's pick in the menu it opened. */
    public void send(int a, int b, int c) {
        // Each argument is cut to one byte, so only values from -128 to 127 arrive unchanged.
        request(MENU_PICK, new Byte((byte) a), new Byte((byte) b), new Byte((byte) c));
    }

    /** Beans for the listed request. */
    public void donate(int requestId) {
        request(DONATE, new Integer(requestId));
    }

    public void openMenu(int menu) {
        request(OPEN_MENU, new Byte((byte) menu));
    }

    /** The item list's pick. */
    public void send(byte action, byte id, String text) {
        request(ITEM_ACTION, new Byte(action), new Byte(id), text);
    }

    /** The mini-game's picks and result. */
    public void send(byte a, byte b) {
        request(MINIGAME, new Byte(a), new Byte(b));
    }

    /** A step of the character to x, y. */
    public void move(int x, int y) {
        request(MOVE, new Integer(x), new Integer(y));
    }

    public void pressKey(short key) {
        request(KEY, new Short(key));
    }

    public void sendAnswers(Editor[] items) {
        String[] answers = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            answers[i] = items[i].getText();
        }
        // The cast makes the array a single value. Without it, the varargs call would take the
        // array as its own value list and send the strings one by one.
        request(INPUT_ANSWERS, (Object) answers);
    }

    /** Friends: action and id. */
    public void friends(byte action, int id) {
        request(FRIENDS, new Byte(action), new Integer(id));
    }

    /** Another zone. */
    public void changeZone() {
        // There are no values, so the frame is the command byte and a zero length, 5 bytes in all.
        request(CHANGE_ZONE);
    }

    /** Another flag. */
    public void changeFlag(byte a, byte b) {
        request(CHANGE_FLAG, new Byte(a), new Byte(b));
    }

    public void loadMap() {
        request(LOAD_MAP);
    }

    /** The keep-alive: a PING, which also keeps the latency current. */
    public void refresh() {
        // The same message the timer sends, sent at once.
        request(PING, new Long(System.currentTimeMillis()));
    }
}
