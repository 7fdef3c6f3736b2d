/*
 * Owns the socket session with the game server: start spawns a thread that connects, starts a
 * pinger and then reads frames, each a command byte, an int length and that many payload bytes.
 * Each incoming frame is dispatched by handle while holding the Main class lock. Outgoing requests
 * use the same framing, are built by request and are written under the instance's own lock. start
 * and stop replace the static instance, and each thread compares instance with itself, so a
 * session that outlives a restart ends without touching the screen.
 */
package b.com.zensanor.game;

import b.com.zensanor.auto.FrameClock.Scheduler;
import b.com.zensanor.core.Announcer;
import b.com.zensanor.core.Button;
import b.com.zensanor.core.ChatConnection;
import b.com.zensanor.core.ClientAccess;
import b.com.zensanor.core.ItemList;
import b.com.zensanor.core.KeyList;
import b.com.zensanor.core.Log;
import b.com.zensanor.core.MessageHandler;
import b.com.zensanor.core.MapItem;
import b.com.zensanor.core.PacketBuffer;
import b.com.zensanor.core.Resources;
import b.com.zensanor.core.Row;
import b.com.zensanor.core.StarfieldScreen;
import b.com.zensanor.engine.Registry;
import b.com.zensanor.main.GameMidlet;
import b.com.zensanor.main.GameScreen;
import b.com.zensanor.main.Main;
import b.com.zensanor.mod.CommandExecutor;
import b.com.zensanor.mod.CommandHandler.ConfigScreen;
import b.com.zensanor.mod.CommandHandler.TimingOverlay;
import b.com.zensanor.network.impl.stream.ByteStream;
import b.com.zensanor.ui.Bubble;
import b.com.zensanor.ui.ChatScene;
import b.com.zensanor.ui.ChatSession;
import b.com.zensanor.ui.ImageButton;
import b.com.zensanor.ui.Ticker;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The game session: the connection to the game server, the requests the client makes and the
 * handler of the server's messages. It is also where the chat bar's text goes.
 */
public final class Service implements ChatConnection, Runnable {
    // Client to server
    public static final int MOVE = 10, KEY = 11, CHAT = 18, ITEM_ACTION = 19, INPUT_ANSWERS = 20, PING = 22,
            SERVICE = 23, DONATE = 24, OPEN_MENU = 25, MENU_PICK = 26;
    // Server to client
    public static final int NOTICE = 40, OWN_STATS = 41, DISCIPLE_STATS = 42, DIALOG = 43, INPUT = 44,
            ITEM_LIST = 45, MAP_CHANGE = 48, COUNTDOWN = 53, BEAN_REQUESTS = 54, STOCK = 55, MAP_ITEMS = 56;

    /**
     * Used when no saved, application or system port is given.
     */
    private static final int DEFAULT_PORT = 14444;
    /**
     * The pinger sends one PING every 30 seconds while the session lives.
     */
    private static final long PING_INTERVAL = 30000L;
    /**
     * Replaced on every start and stop; threads compare against it to learn whether they are
     * stale.
     */
    private static Service instance = new Service();

    private StreamConnection socket;
    private DataInputStream in;
    private DataOutputStream out;
    /**
     * Set by the first OWN_STATS, so only that message switches to the game screen.
     */
    private boolean inGame;

    public static Service getInstance() {
        return instance;
    }

    /**
     * Connects to the server entry saved by the IP config form, or to 127.0.0.1 and the game.port
     * setting, on a thread of its own so that the start does not wait on the socket.
     */
    public static void start() {
        // The new instance is published before its thread runs, so a stop in between is seen by
        // run once it connects.
        instance = new Service();
        new Thread(instance, "session").start();
    }

    public static void stop() {
        Service old = instance;
        // After this, getInstance returns an unconnected session whose requests are dropped with a
        // log line.
        instance = new Service();
        // If the old reader fails later, it finds it is no longer current and skips the no-server
        // notice.
        old.close();
    }

    private synchronized void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            // Closing anyway.
        }
        // A cleared socket ends the pinger at its next wake and makes request drop later sends.
        socket = null;
    }

    /** Splits a "name:ip:port:0," entry into ip and port; the name is free text, so it reads from the end. */
    static String[] address(String entry) {
        if (entry == null || entry.length() == 0) {
            return new String[] {"127.0.0.1", null};
        }
        String rest = entry.substring(0, entry.lastIndexOf(':'));
        int portAt = rest.lastIndexOf(':');
        String port = rest.substring(portAt + 1);
        rest = rest.substring(0, portAt);
        return new String[] {rest.substring(rest.lastIndexOf(':') + 1).trim(), port};
    }

    private static int port(String saved) {
        // The port comes from the saved entry first, then the application property game.port, then
        // the system property, then DEFAULT_PORT.
        String value = saved;
        if (value == null && GameMidlet.midlet != null) {
            value = GameMidlet.midlet.getAppProperty("game.port");
        }
        if (value == null) {
            value = System.getProperty("game.port");
        }
        try {
            return value == null ? DEFAULT_PORT : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            // The config form's port field takes any text.
            Log.err("port \"" + value + "\" is not a number, using " + DEFAULT_PORT);
            return DEFAULT_PORT;
        }
    }

    /** Opens the connection, then reads the server's messages until it closes. */
    public void run() {
        String[] address = address(ConfigScreen.buildConfigString());
        int port = port(address[1]);
        try {
            StreamConnection s = (StreamConnection) Connector.open("socket://" + address[0] + ":" + port);
            // The socket and streams are set under the same lock that request holds, so request
            // never sees the socket without its output stream.
            synchronized (this) {
                socket = s;
                in = s.openDataInputStream();
                out = s.openDataOutputStream();
            }
            // A stop during the connect has already replaced instance, so this session closes
            // itself instead of reading.
            if (instance != this) {
                close();
                return;
            }
            pinger();
            while (true) {
                // Each frame is read whole before it is handled, so a handler that reads too
                // little of its payload cannot put the stream out of step.
                byte command = in.readByte();
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                // Handlers change static screen and game state; holding the Main class lock
                // serialises them with any other code that synchronises on Main.class.
                synchronized (Main.class) {
                    try {
                        handle(new ByteStream(command, payload));
                    } catch (IOException e) {
                        // The frame was read whole, so a short payload costs only this message.
                        Log.err("session: message " + command + " too short: " + e);
                    }
                }
            }
        } catch (IOException e) {
            // Only the current session reports the failure; a stopped one ends silently.
            if (instance == this) {
                System.out.println("game server " + address[0] + ":" + port + ": " + e);
                Announcer.reset();
                Announcer.set(Resources.NO_SERVER, address[0] + ":" + port, 0);
            }
        } finally {
            // close checks socket for null, so running it again after the early return does
            // nothing more.
            close();
        }
    }

    private void pinger() {
        new Thread(new Runnable() {
            public void run() {
                // The loop ends at the first wake after the socket is cleared or a newer session
                // has replaced this one.
                while (socket != null && instance == Service.this) {
                    // The payload is the client's clock in milliseconds, as a long.
                    request(PING, new Long(System.currentTimeMillis()));
                    try {
                        Thread.sleep(PING_INTERVAL);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "ping").start();
    }

    /**
     * Sends a request whose payload is the values in order, each in its type's wire encoding.
     * Without an open connection the request is dropped.
     */
    public synchronized void request(int command, Object... values) {
        // Checked under the lock, so a request racing close is either sent whole or dropped.
        if (out == null || socket == null) {
            Log.err("not connected, request " + command + " dropped");
            return;
        }
        try {
            PacketBuffer packet = new PacketBuffer((byte) command);
            DataOutputStream data = packet.getOutput();
            for (int i = 0; i < values.length; i++) {
                Object v = values[i];
                // Each value's type picks its encoding: Byte takes 1 byte, Short 2, Integer 4,
                // Long 8, and String a 2-byte length and its UTF bytes.
                if (v instanceof Byte) {
                    data.writeByte(((Byte) v).byteValue());
                } else if (v instanceof Short) {
                    data.writeShort(((Short) v).shortValue());
                } else if (v instanceof Integer) {
                    data.writeInt(((Integer) v).intValue());
                } else if (v instanceof Long) {
                    data.writeLong(((Long) v).longValue());
                } else if (v instanceof String) {
                    data.writeUTF((String) v);
                } else {
                    // Any other value must be a String array, sent as a short count and then each
                    // string; anything else throws ClassCastException to the caller.
                    String[] list = (String[]) v;
                    data.writeShort(list.length);
                    for (int j = 0; j < list.length; j++) {
                        data.writeUTF(list[j]);
                    }
                }
            }
            // The payload is complete before the header is written, because the header carries its
            // length.
            byte[] payload = packet.getBytes();
            packet.close();
            out.writeByte(packet.opcode);
            out.writeInt(payload.length);
            out.write(payload);
            out.flush();
        } catch (IOException e) {
            Log.err("send " + command + " failed: " + e);
            // A failed write closes the socket, so later requests are dropped until a new start.
            close();
        }
    }

    /** The keep-alive: kind 1; the item argument is unused by it. */
    public void send(int kind, Object item, int id) {
        // kind goes as one byte and id as four; item is not sent.
        request(SERVICE, new Byte((byte) kind), new Integer(id));
    }

    public void send(int a, int b, int c) {
        // Each argument is cut to one byte, so values above 127 wrap: 200 is sent as -56.
        request(MENU_PICK, new Byte((byte) a), new Byte((byte) b), new Byte((byte) c));
    }

    public void donate(int requestId) {
        request(DONATE, new Integer(requestId));
    }

    public void openMenu(int menu) {
        request(OPEN_MENU, new Byte((byte) menu));
    }

    /** A step of the own character to x, y. */
    public void sendKey(int x, int y) {
        // The MOVE payload is two ints, eight bytes.
        request(MOVE, new Integer(x), new Integer(y));
    }

    /** A skill key: it starts the time of its slot. */
    public void typeKey(short key) {
        request(KEY, new Short(key));
        // Keys outside the slot range are still sent, but they start no timer.
        if (key >= 0 && key < TimingOverlay.slotUsed.length) {
            TimingOverlay.slotUsed[key] = true;
            Registry.entries[key].startTime = Main.elapsed();
            // Zeroing shownTime hides the slot's timer until setDirty records a time later than
            // startTime.
            Registry.entries[key].shownTime = 0;
        }
    }

    public void send(byte action, byte id, String text) {
        request(ITEM_ACTION, new Byte(action), new Byte(id), text);
    }

    public void send(ChatSession[] fields) {
        String[] answers = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            answers[i] = fields[i].text();
        }
        // The cast passes the array as one value instead of spreading it into separate arguments.
        request(INPUT_ANSWERS, (Object) answers);
    }

    /** A chat line that names a mod command runs it; other text goes to the server as CHAT. */
    public void send(String text, String title) {
        // Blank text sends nothing, and a line the command executor accepts is not sent either.
        if (text.trim().length() > 0 && !CommandExecutor.getInstance().execute(text)) {
            // A null title goes as an empty string, because writeUTF needs a string.
            request(CHAT, text, title == null ? "" : title);
        }
    }

    /** Chat lines travel as single CHAT messages, so closing the chat bar ends nothing here. */
    public void connect() {
    }

    private void handle(ByteStream message) throws IOException {
        DataInputStream in = message.getDataIn();
        switch (message.type) {
            case NOTICE: {
                String title = in.readUTF();
                String subtitle = in.readUTF();
                Announcer.reset();
                // An empty subtitle becomes null for the Announcer; the int, read last, is the
                // value passed along with it.
                Announcer.set(title, subtitle.length() == 0 ? null : subtitle, in.readInt());
                break;
            }
            case OWN_STATS:
                readStats(in, ClientAccess.getLocal());
                if (!inGame) {
                    inGame = true;
                    GameScreen.enter();
                }
                break;
            case DISCIPLE_STATS:
                // The disciple's stats use the same wire layout as the own character's.
                readStats(in, ClientAccess.getDisciple());
                // Stats without hit points say the disciple is gone.
                ClientAccess.getLocal().hasDisciple = ClientAccess.getDisciple().maxHp > 0;
                break;
            case DIALOG: {
                Bubble box = new Bubble();
                box.setText(in.readUTF(), null, new Button(Resources.IDLE, new Closer(), 0, null), null);
                box.hide();
                break;
            }
            case INPUT: {
                // The count byte comes before the text, matching the wire order.
                byte count = in.readByte();
                ChatScene.getInstance().init(count, in.readUTF());
                break;
            }
            case ITEM_LIST:
                readItemList(in);
                break;
            case MAP_CHANGE: {
                StarfieldScreen ship = StarfieldScreen.getInstance();
                ship.mode = in.readByte();
                short divisor = in.readShort();
                // The ship's update divides by it.
                ship.targetFps = divisor > 0 ? divisor : 1;
                // Frame counting starts over from now, against the new target.
                ship.fps = 0;
                ship.lastSecondMillis = System.currentTimeMillis();
                Main.loading = true;
                ship.onEnter();
                break;
            }
            case COUNTDOWN: {
                Ticker ticker = new Ticker();
                ticker.setup(in.readUTF(), new ImageButton(Resources.IDLE, ticker, 0, null),
                        new ImageButton("", ticker, 1, null));
                // A countdown that arrives before the game screen exists is built and then not
                // kept.
                if (GameScreen.instance != null) {
                    GameScreen.instance.ticker = ticker;
                }
                break;
            }
            case BEAN_REQUESTS: {
                // A fresh list is filled and only then published, so readers never see a
                // half-filled list.
                KeyList jobs = new KeyList("vJobs");
                // n counts down from the sent short; zero or a negative count gives an empty list.
                for (int n = in.readShort(); n > 0; n--) {
                    BeanRequest job = new BeanRequest();
                    job.requestId = in.readInt();
                    job.name = in.readUTF();
                    job.doneCount = in.readInt();
                    job.maxCount = in.readInt();
                    job.ownerId = in.readInt();
                    jobs.addElement(job);
                }
                // Replaced whole: the auto tasks may be walking the old list.
                BeanRequest.jobs = jobs;
                break;
            }
            case STOCK:
                // Three ints in order: bean count, stock level and storage count.
                Scheduler.beanCount = in.readInt();
                Scheduler.stockLevel = in.readInt();
                ClientAccess.getLocal().storage.count = in.readInt();
                break;
            case MAP_ITEMS:
                readMapItems(in);
                break;
            default:
                // The frame was read whole, so an unknown command leaves the stream in step.
                Log.err("session: unhandled command " + message.type);
        }
        // reset runs after every message that reads without error, including unhandled commands;
        // an exception from a short payload skips it.
        message.reset();
    }

    private static final class Closer implements MessageHandler {
        public void handleMessage(int id, Object data) {
            // The dialog's button dismisses the current dialog through Main.
            Main.dismiss();
        }
    }

    // Field order: id, x, y, sm, tn, hp, maxHp, mp, maxMp, sd, g, tl, tlMax, gold, jade, pinkJade,
    // altStats, busy, locked, passes.
    private static void readStats(DataInputStream in, ClientAccess a) throws IOException {
        // The reads must follow the wire order above exactly, or every later field shifts; a full
        // payload is 81 bytes.
        a.id = in.readInt();
        a.x = in.readInt();
        a.y = in.readInt();
        a.power = in.readLong();
        a.trainPoints = in.readLong();
        a.hp = in.readInt();
        a.maxHp = in.readInt();
        a.mp = in.readInt();
        a.maxMp = in.readInt();
        a.attack = in.readInt();
        a.coins = in.readInt();
        a.tlCurrent = in.readInt();
        a.tlMax = in.readInt();
        a.gold = in.readLong();
        a.jade = in.readInt();
        a.redJade = in.readInt();
        a.isVip = in.readBoolean();
        a.inDungeon = in.readBoolean();
        a.busy = in.readBoolean();
        a.passes = in.readShort();
    }

    // title, short count, then per entry: short id, label, int count, int bonus.
    private static void readItemList(DataInputStream in) throws IOException {
        String title = in.readUTF();
        Vector rows = new Vector();
        for (int n = in.readShort(); n > 0; n--) {
            Row row = new Row();
            row.id = in.readShort();
            row.title = in.readUTF();
            row.count = in.readInt();
            row.extraCount = in.readInt();
            rows.addElement(row);
        }
        // A fresh vector and a fresh list: a shown list must not see its rows change.
        Row.rows = rows;
        // The new list becomes Main.currentChat, which the game screen steps each frame until
        // ItemBuffer.step reports it done.
        ItemList view = new ItemList();
        view.label = title;
        view.show(false);
        Main.currentChat = view;
    }

    // short count, then per item: short type, int x, int y, byte layout.
    private static void readMapItems(DataInputStream in) throws IOException {
        // The caches are emptied first, so each type's image is loaded afresh for each map.
        MapItem.clearLists();
        Vector items = new Vector();
        for (int n = in.readShort(); n > 0; n--) {
            MapItem item = new MapItem();
            item.type = in.readShort();
            item.baseX = in.readInt();
            item.baseY = in.readInt();
            item.mode = in.readByte();
            String key = String.valueOf(item.type);
            // Each type's image loads once per message, however many items share that type.
            if (!MapItem.containsNewsKey(key)) {
                MapItem.newsKeys.addElement(key);
                MapItem.imageCache.put(key, MapImages.load(item.type));
            }
            items.addElement(item);
        }
        // The list is published only at the end, so the renderer never draws a half-read map.
        GameScreen.items = items;
    }
}
