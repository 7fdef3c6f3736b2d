/*
 * Connects the client to the game server and runs its message traffic. connect opens the socket on
 * its own thread, starts a ping timer and shows a wait popup. request packs values into a Packet
 * and sends it. Incoming packets reach handle on the reader thread, which takes the Main.class
 * lock and dispatches by type to the UI singletons. The first OWN_STATS moves the game from login
 * to the in-game screen. The static current field names the one live session, and disconnect
 * clears it.
 */
package f.com.zensanor.ui;

import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.ConfigScreen;
import f.com.zensanor.client.io.DataStream;
import f.com.zensanor.client.io.PacketListener;
import f.com.zensanor.client.net.Connection;
import f.com.zensanor.client.net.Network;
import f.com.zensanor.client.net.Protocol;
import f.com.zensanor.client.net.packet.Packet;
import f.com.zensanor.client.net.packet.PacketCodec;
import f.com.zensanor.game.Player;
import f.com.zensanor.main.GameMidlet;
import f.com.zensanor.main.Main;
import f.com.zensanor.tools.GameCommands;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * The game session: the connection to the game server, the requests the client makes and the
 * handler of the server's messages. It is also the chat target of the in-game chat line.
 */
public final class Session implements PacketListener {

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

    // Server to client
    public static final int NOTICE = 40;
    public static final int OWN_STATS = 41;
    public static final int DISCIPLE_STATS = 42;
    public static final int DIALOG = 43;
    public static final int INPUT = 44;
    public static final int ITEM_LIST = 45;
    public static final int MINIGAME_START = 46;
    public static final int MINIGAME_RESULT = 47;
    public static final int MAP_CHANGE = 48;
    public static final int CHAT_LINE = 49;
    public static final int PONG = 50;
    public static final int TEXT_BOX = 51;
    public static final int LINK = 52;
    public static final int COUNTDOWN = 53;

    /**
     * Used only when no server entry is saved.
     */
    private static final String DEFAULT_HOST = "127.0.0.1";
    /**
     * The last fallback in port, and the value used when the port text is not a number.
     */
    private static final int DEFAULT_PORT = 14444;
    /**
     * Both the delay between pings and the period of the ping timer.
     */
    private static final long PING_INTERVAL = 30000L;

    /**
     * connect sets this before the socket opens, and its thread compares it against its own
     * session to notice a disconnect that came in the meantime.
     */
    private static volatile Session current;

    /** Round trip of the last PING, in milliseconds. */
    public int latency;

    private volatile DataStream stream;
    private Timer pinger;
    /**
     * Kept per session, so each new session enters the game again on its first OWN_STATS.
     */
    private boolean inGame;

    public static Session current() {
        return current;
    }

    /**
     * Connects to the server entry saved by the IP config form, or to 127.0.0.1 and the game.port
     * setting, on a thread of its own so that start-up does not wait on the socket.
     */
    public static void connect() {
        final String[] address = address(ConfigScreen.getConfigString());
        final int port = port(address[1]);
        final Session session = new Session();
        // current is set before the thread starts, so a disconnect call during the connect can
        // already clear it.
        current = session;
        new Thread(new Runnable() {
            public void run() {
                try {
                    session.open(address[0], port);
                } catch (IOException e) {
                    System.out.println("no game server at " + address[0] + ":" + port + ": " + e);
                    // On failure, a popup shows the address and port, and current is left pointing
                    // at the failed session.
                    PopupController.show("Không thể kết nối", address[0] + ":" + port, 0);
                    return;
                }
                if (current != session) {
                    // disconnect() came while the socket was opening.
                    session.shutdown();
                    return;
                }
                // The popup is shown under the same lock the dispatcher and main loop take, so it
                // cannot appear halfway through a frame.
                synchronized (Main.class) {
                    // Until the server sends the character, the player is asked to wait.
                    new Popup().show();
                }
                Network.connect(address[0], port);
            }
        }, "connect").start();
    }

    public static void disconnect() {
        Session session = current;
        current = null;
        if (session != null) {
            session.shutdown();
        }
    }

    /**
     * Splits a "name:ip:port:id," entry into ip and port, read from the end since the name is
     * free text; an empty entry gives the default host and no port.
     */
    static String[] address(String entry) {
        if (entry == null || entry.length() == 0) {
            return new String[] {DEFAULT_HOST, null};
        }
        // For example, "A:h:5000:7," loses its comma, then the id after the last colon, which
        // leaves "A:h:5000". Port "5000" is the text after the next colon, and host "h" is the
        // text after the colon before it.
        String rest = entry.endsWith(",") ? entry.substring(0, entry.length() - 1) : entry;
        rest = rest.substring(0, rest.lastIndexOf(':'));
        int portAt = rest.lastIndexOf(':');
        String port = rest.substring(portAt + 1);
        rest = rest.substring(0, portAt);
        // The host is trimmed, but the port text is returned as it is.
        return new String[] {rest.substring(rest.lastIndexOf(':') + 1).trim(), port};
    }

    private static int port(String saved) {
        String value = saved;
        // The lookup order is the saved port, then the MIDlet's game.port property, then the
        // game.port system property, then 14444.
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
            // The config form's port field accepts any text.
            System.out.println("port \"" + value + "\" is not a number, using " + DEFAULT_PORT);
            return DEFAULT_PORT;
        }
    }

    void open(String host, int port) throws IOException {
        // The stream is built from a Connection with the codec, this session and a Protocol
        // attached in that order, and open then returns it.
        stream = new Connection(host, port)
                .connect(new PacketCodec())
                .connect(this)
                .connect(new Protocol())
                .open();
        // A daemon timer, so it does not keep the VM alive; it pings at once and then every 30
        // seconds.
        pinger = new Timer(true);
        pinger.schedule(new TimerTask() {
            public void run() {
                if (stream.isOpen()) {
                    request(PING, System.currentTimeMillis());
                } else {
                    // Once the stream is closed, the timer cancels itself on its next run.
                    pinger.cancel();
                }
            }
        }, 0L, PING_INTERVAL);
    }

    private void shutdown() {
        // Both null checks are needed because shutdown can run on a session whose open never
        // finished.
        if (pinger != null) {
            pinger.cancel();
        }
        if (stream != null) {
            stream.close();
        }
    }

    /**
     * Sends a request whose payload is the values in order, each in its type's wire encoding.
     * Without an open connection the request is dropped.
     */
    public void request(int command, Object... values) {
        if (stream == null || !stream.isOpen()) {
            System.out.println("not connected, request " + command + " dropped");
            return;
        }
        try {
            Packet packet = new Packet(command);
            for (int i = 0; i < values.length; i++) {
                // Each value is written in argument order, so the server must read the payload in
                // the same order.
                packet.write(values[i]);
            }
            stream.send(packet);
        } catch (IOException e) {
            System.out.println("send " + command + " failed: " + e);
            // After a failed send the stream is closed, so later requests are dropped and the
            // pinger stops on its next run.
            stream.close();
        }
    }

    public void send(byte action, byte id, String text) {
        // Packs ITEM_ACTION as the action byte, the id byte and the text.
        request(ITEM_ACTION, action, id, text);
    }

    /**
     * A chat line that names a mod command runs it and never reaches the server; other text goes
     * to it as CHAT.
     */
    public void send(String text, String title) {
        GameCommands.getInstance().execute(text, title);
    }

    /**
     * The chat panel closes its target. Chat lines travel as single CHAT messages, so there is no
     * open chat on the server to end, and the game connection stays up.
     */
    public void close() {
    }

    /** Runs on the reader thread; the lock keeps it out of the loop's step and paint. */
    public void handle(DataStream from, Packet packet) throws IOException {
        synchronized (Main.class) {
            dispatch(packet);
        }
    }

    private void dispatch(Packet packet) throws IOException {
        // Each case reads its fields in the exact order the server wrote them.
        DataInputStream in = packet.getInput();
        switch (packet.type) {
            case NOTICE: {
                String title = in.readUTF();
                String subtitle = in.readUTF();
                // An empty subtitle takes the one-line layout.
                PopupController.show(title, subtitle.length() == 0 ? null : subtitle, in.readInt());
                break;
            }
            case OWN_STATS:
                readStats(in, Player.getMaster());
                // Later OWN_STATS packets only refresh the stats.
                if (!inGame) {
                    inGame = true;
                    Scene.enterGame();
                }
                break;
            case DISCIPLE_STATS: {
                Player disciple = Player.getDisciple();
                readStats(in, disciple);
                // Stats without hit points say the disciple is gone.
                Player.setDisciple(disciple.maxHp > 0);
                break;
            }
            case DIALOG:
                // A speaker lets each page give way to the next one.
                ChatPopup.show(in.readUTF(), new Message("", null, 0, null));
                break;
            case INPUT: {
                // The count byte is read before the text.
                byte count = in.readByte();
                InputPopup.getInstance().setup(count, in.readUTF());
                break;
            }
            case ITEM_LIST:
                readItemList(in);
                break;
            case MINIGAME_START: {
                // All four fields are read even when the ball list is empty; an empty list starts
                // nothing.
                short[] balls = readShorts(in);
                byte mode = in.readByte();
                int cost = in.readInt();
                short ticket = in.readShort();
                if (balls.length > 0) {
                    GameScreen.getInstance().start(balls, mode, cost, ticket);
                    GameScreen.getInstance().onEnter();
                }
                break;
            }
            case MINIGAME_RESULT:
                GameScreen.getInstance().setMessages(readShorts(in));
                break;
            case MAP_CHANGE: {
                ShipScreen ship = ShipScreen.getInstance();
                ship.shipType = in.readByte();
                short divisor = in.readShort();
                // ShipScreen.update divides by it.
                ship.speedDivisor = divisor > 0 ? divisor : 1;
                // Each ride counts its seconds from zero.
                ship.seconds = 0;
                ship.lastSecondTime = System.currentTimeMillis();
                ship.onEnter();
                break;
            }
            case CHAT_LINE: {
                String text = in.readUTF();
                // Chat lines that arrive before the in-game screen exists are dropped.
                if (Game.screen != null) {
                    Game.screen.showMessage(text, 0);
                }
                break;
            }
            case PONG:
                // The server's echo of the PING timestamp is subtracted from the current time.
                latency = (int) (System.currentTimeMillis() - in.readLong());
                break;
            case TEXT_BOX: {
                ChatPopup.open(in.readUTF(), 100000, new Message("", null, 0, null));
                // The box draws its soft keys only when it has a left one.
                ChatPopup.pendingPopup.nextPopup = new Dialog(Labels.close, ChatPopup.pendingPopup, 1001, null);
                break;
            }
            case LINK: {
                ChatPopup popup = ChatPopup.create(in.readUTF(), 100000, new Message("", null, 0, null));
                // Opening uses id 1000 and carries the packet's second string as its data; closing
                // uses 1001. blocking then stops game input while the popup is up.
                popup.nextPopup = new Dialog(Labels.open, popup, 1000, in.readUTF());
                popup.lastPopup = new Dialog(Labels.close, popup, 1001, null);
                PopupState.blocking = true;
                break;
            }
            case COUNTDOWN: {
                MenuRenderer box = new MenuRenderer();
                // The close Panel has id 0 and the blank one id 1, both reporting to the box,
                // which replaces any earlier countdown box on the scene.
                box.setup(in.readUTF(), new Panel(Labels.close, box, 0, null), new Panel("", box, 1, null));
                if (Game.screen != null) {
                    Game.screen.renderer = box;
                }
                break;
            }
            default:
                // The frame was read whole, so an unknown command leaves the stream in step.
                System.out.println("session: unknown command " + packet.type);
        }
    }

    // Field order: id, x, y, sm, tn, hp, maxHp, mp, maxMp, sd, g, tl, tlMax, gold, jade, pinkJade,
    // altStats, busy, locked, passes.
    private static void readStats(DataInputStream in, Player player) throws IOException {
        // The master and the disciple use this one layout, and the reads must stay in this order
        // to match the server.
        player.id = in.readInt();
        player.x = in.readInt();
        player.y = in.readInt();
        player.sm = in.readLong();
        player.tn = in.readLong();
        player.hp = in.readInt();
        player.maxHp = in.readInt();
        player.mp = in.readInt();
        player.maxMp = in.readInt();
        player.sd = in.readInt();
        player.g = in.readInt();
        player.tl = in.readInt();
        player.tlMax = in.readInt();
        player.gold = in.readLong();
        player.jade = in.readInt();
        player.pinkJade = in.readInt();
        player.altStats = in.readBoolean();
        player.isBusy = in.readBoolean();
        player.isLocked = in.readBoolean();
        player.passes = in.readShort();
    }

    // title, short count, then per entry: short id, label, int count, int bonus.
    private static void readItemList(DataInputStream in) throws IOException {
        String title = in.readUTF();
        // The count is read as a short, and exactly that many entries follow.
        int count = in.readShort();
        Vector entries = new Vector(count);
        for (int i = 0; i < count; i++) {
            ListEntry entry = new ListEntry();
            entry.id = in.readShort();
            entry.label = in.readUTF();
            entry.count = in.readInt();
            entry.bonus = in.readInt();
            entries.addElement(entry);
        }
        // A fresh vector and a fresh view: a shown list must not see its entries shrink.
        ItemListView view = new ItemListView();
        view.title = title;
        // ListEntry.entries is static, so the new list replaces the one any earlier view showed.
        ListEntry.entries = entries;
        view.layout(true);
        // The view becomes the active screen outside the stack; ScreenManager.changed leaves it
        // active until it closes.
        Main.activeScreen = view;
    }

    private static short[] readShorts(DataInputStream in) throws IOException {
        // A short count comes first, then that many shorts; a count of 0 gives an empty array.
        short[] values = new short[in.readShort()];
        for (int i = 0; i < values.length; i++) {
            values[i] = in.readShort();
        }
        return values;
    }
}
