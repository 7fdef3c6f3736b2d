/*
 * Runs one shared game connection. connect starts a thread that opens the socket and then loops,
 * reading whole frames and dispatching each one while holding the GameCanvas class lock, the same
 * lock the loop's step and paint use, so the three never interleave. Requests from any thread go
 * through the synchronized request, which packs typed values into a payload buffered in memory.
 * disconnect detaches the singleton and closes it; the reader's blocked read then fails and ends
 * quietly because closed is set.
 */
package com.zensanor.game;

import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.Labels;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.OwnCharacter;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.RechargeNotice;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.Task;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.TierList;
import com.zensanor.main.GameCanvas;
import com.zensanor.main.GameMidlet;
import com.zensanor.mod.auto.TimeUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The game session: the connection to the game server (127.0.0.1 and the game.port setting), the
 * requests, and a reader thread that handles the server's messages. Frame, both ways: command
 * byte, payload length int, payload.
 */
public final class Client implements Runnable {
    // Client to server
    public static final int KEY = 11;
    /**
     * Each value here is written as the frame's command byte by request.
     */
    public static final int CHAT = 18;
    public static final int SERVICE = 23;
    public static final int DONATE = 24;
    public static final int OPEN_MENU = 25;
    public static final int MENU_PICK = 26;

    // Server to client
    public static final int NOTICE = 40;
    /**
     * handle's switch picks these out of incoming frames; any other code is logged and its payload
     * skipped.
     */
    public static final int OWN_STATS = 41;
    public static final int MAP_CHANGE = 48;
    public static final int CHAT_LINE = 49;
    public static final int BEAN_REQUESTS = 54;
    public static final int STOCK = 55;

    /**
     * Used when neither the app property nor the system property is set, or when the value does
     * not parse as an integer.
     */
    private static final int DEFAULT_PORT = 14444;

    /**
     * Created lazily by getInstance; disconnect sets it to null, so the next getInstance builds a
     * fresh, unconnected client.
     */
    private static Client instance;
    /** What the login screen says about the connection. */
    public static String status = Labels.CONNECTING;

    /** The storage count of the STOCK message. */
    public final Storage storage = new Storage();
    /**
     * socket and out are set together under this object's lock once the connection opens; out
     * being null means not yet connected or already closed.
     */
    private StreamConnection socket;
    private DataOutputStream out;
    /**
     * Volatile so the reader thread sees a close made from another thread and treats its own
     * failed read as an ordinary end rather than a lost connection.
     */
    private volatile boolean closed;

    public static final class Storage {
        public int size;
    }

    /**
     * Locks the class, the same lock disconnect takes when it removes instance, so the two cannot
     * interleave.
     */
    public static synchronized Client getInstance() {
        if (instance == null) {
            instance = new Client();
        }
        return instance;
    }

    /** Opens the connection on a thread of its own, which then reads the server's messages. */
    public static void connect() {
        status = Labels.CONNECTING;
        // Returns at once; the status later changes to WAITING or to a no-server message from the
        // new thread.
        new Thread(getInstance(), "client").start();
    }

    public static void disconnect() {
        Client client;
        // The swap happens under the class lock so getInstance cannot hand out the old client
        // afterwards; close runs outside that lock and takes the instance's own lock instead.
        synchronized (Client.class) {
            client = instance;
            instance = null;
        }
        if (client != null) {
            client.close();
        }
    }

    public void run() {
        // The port is looked up on every run, so a changed property takes effect at the next
        // connect.
        String address = "127.0.0.1:" + port();
        DataInputStream in;
        try {
            StreamConnection s = (StreamConnection) Connector.open("socket://" + address);
            synchronized (this) {
                // If disconnect closed this instance while Connector.open was blocking, the new
                // socket is closed here and run ends, so no stream stays open after close.
                if (closed) {
                    s.close();
                    return;
                }
                socket = s;
                // out is published under the same lock that request and close use, so a request
                // either sees no stream or a complete one.
                out = s.openDataOutputStream();
            }
            in = s.openDataInputStream();
            // The login screen keeps showing this status until OWN_STATS gives the character an id
            // above 0 and GameCanvas switches to the game screen.
            status = Labels.WAITING;
        } catch (IOException e) {
            System.out.println("no game server at " + address + ": " + e);
            status = Labels.NO_SERVER + " " + address;
            return;
        }
        try {
            while (true) {
                // readByte is signed, so a command above 127 arrives as a negative number and
                // falls to handle's default case.
                int command = in.readByte();
                byte[] payload = new byte[in.readInt()];
                // The whole payload is read before handling. If a payload is too short for its
                // handler, it throws EOFException, which is an IOException, so it ends this loop
                // the same way a dropped connection does.
                in.readFully(payload);
                synchronized (GameCanvas.class) {
                    // Holding the GameCanvas class lock keeps a half-applied message from being
                    // seen by step or paint.
                    handle(command, new DataInputStream(new ByteArrayInputStream(payload)));
                }
            }
        } catch (IOException e) {
            // closed being true means close caused the failure, so no LOST message is shown.
            if (!closed) {
                status = Labels.LOST;
                // Output.print ignores its second argument, so the 0 has no effect.
                Game.output.print(Labels.LOST, 0);
            }
        }
    }

    private static int port() {
        // The MIDlet's app property is checked first, then the system property; a value such as "
        // 15000 " is trimmed to 15000, and one like "abc" gives 14444.
        String value = GameMidlet.midlet == null ? null : GameMidlet.midlet.getAppProperty("game.port");
        if (value == null) {
            value = System.getProperty("game.port");
        }
        try {
            return value == null ? DEFAULT_PORT : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_PORT;
        }
    }

    private synchronized void close() {
        // closed is set before the socket closes so the reader, failing on that socket, already
        // sees it; clearing out makes later requests drop.
        closed = true;
        out = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                // Closed already.
            }
        }
    }

    /** Sends one request whose payload is the values in order (Byte, Short, Integer, String). */
    public synchronized void request(int command, Object... values) {
        // A request made before the connection opens, or after it closes, is printed and dropped,
        // never queued.
        if (out == null) {
            System.out.println("not connected, request " + command + " dropped");
            return;
        }
        try {
            // The payload is built in memory first because the frame must carry its length before
            // the payload bytes.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream payload = new DataOutputStream(bytes);
            for (int i = 0; i < values.length; i++) {
                Object v = values[i];
                // A Byte takes 1 byte, a Short 2 and an Integer 4; anything else is cast to String
                // and written with writeUTF, a 2-byte length followed by modified UTF-8. For
                // example, pickMenu(1, 2, 3) gives a length of 3, and chat("hi") gives 4 + 2 = 6.
                if (v instanceof Byte) {
                    payload.writeByte(((Byte) v).intValue());
                } else if (v instanceof Short) {
                    payload.writeShort(((Short) v).intValue());
                } else if (v instanceof Integer) {
                    payload.writeInt(((Integer) v).intValue());
                } else {
                    // A value of any other type fails the cast with ClassCastException, and a null
                    // String makes writeUTF throw NullPointerException; neither is caught here.
                    payload.writeUTF((String) v);
                }
            }
            out.writeByte(command);
            out.writeInt(bytes.size());
            bytes.writeTo(out);
            out.flush();
        } catch (IOException e) {
            System.out.println("send " + command + " failed: " + e);
            // After a failed send, closed is set, so the reader stops without a LOST message and
            // later requests are dropped.
            close();
        }
    }

    /** The 310 s service request; every caller passes null in the middle, which it does not carry. */
    public void requestService(int kind, Object unused, int id) {
        // The payload is kind as one byte, then id as an int, 5 bytes in all.
        request(SERVICE, Byte.valueOf((byte) kind), Integer.valueOf(id));
    }

    public void donate(int requestId) {
        request(DONATE, Integer.valueOf(requestId));
    }

    public void openMenu(int menu) {
        request(OPEN_MENU, Byte.valueOf((byte) menu));
    }

    public void pickMenu(int a, int b, int c) {
        // Each cast keeps only the low 8 bits, so an argument of 300 is sent as 44.
        request(MENU_PICK, Byte.valueOf((byte) a), Byte.valueOf((byte) b), Byte.valueOf((byte) c));
    }

    public void chat(String text) {
        // Sends the text followed by an empty string, each with writeUTF's 2-byte length prefix.
        request(CHAT, text, "");
    }

    private void handle(int command, DataInputStream in) throws IOException {
        switch (command) {
            case NOTICE: {
                String title = in.readUTF();
                String subtitle = in.readUTF();
                // A server notice ends the timed one; an empty subtitle takes the one-line layout.
                RechargeNotice.reset();
                RechargeNotice.start(title, subtitle.length() == 0 ? null : subtitle, in.readInt());
                break;
            }
            case OWN_STATS: {
                // Of the character's stats this copy holds only its id.
                OwnCharacter own = OwnCharacter.getInstance();
                // id is what GameCanvas tests: once it is above 0, input reaches the screen and
                // the game screen is painted instead of the status line.
                own.id = own.charId = in.readInt();
                break;
            }
            case MAP_CHANGE:
                // A map change empties every tier.
                TierList.killAllTiers();
                break;
            case CHAT_LINE:
                Game.output.print(in.readUTF(), 0);
                break;
            case BEAN_REQUESTS: {
                // A new list, not the old one emptied: AutoTasks may be walking that one.
                TaskList tasks = new TaskList();
                // The count is a signed short, so 0 or a negative value yields an empty list; each
                // task reads id, name, progress, total and ownerId in that fixed order.
                for (int n = in.readShort(); n > 0; n--) {
                    Task task = new Task();
                    task.id = in.readInt();
                    task.name = in.readUTF();
                    task.progress = in.readInt();
                    task.total = in.readInt();
                    task.ownerId = in.readInt();
                    tasks.addElement(task);
                }
                // The list is published only after it is filled, so readers of Task.tasks never
                // see a partial list.
                Task.tasks = tasks;
                break;
            }
            case STOCK:
                // The payload is three ints in this order, beans, stock and storage size, 12 bytes
                // in all.
                TimeUtil.beans = in.readInt();
                TimeUtil.stock = in.readInt();
                storage.size = in.readInt();
                break;
            default:
                // The frame was read whole, so the stream stays in step.
                System.out.println("client: unhandled command " + command);
        }
    }
}
