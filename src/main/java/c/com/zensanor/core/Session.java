/*
 * Runs the client's single connection to the game server. connect reads the saved server entry,
 * creates Game.session and starts its thread. run opens the socket, then loops reading frames of a
 * command byte, an int length and the payload, and passes each to handle while holding the
 * Main.class lock, so handling never overlaps other code that takes that lock. handle decodes each
 * command and writes into shared game state such as Context, ItemEntry, MapItem, BeanRequest and
 * the screens. request may be called from any thread and writes frames in the same layout, and
 * close, synchronized with request and with the socket setup in run, marks the session closed and
 * shuts the socket.
 */
package c.com.zensanor.core;

import c.com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.Defaults;
import c.com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.Settings;
import c.com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.TickerBanner;
import c.com.zensanor.app.tasks.ConfigScreen;
import c.com.zensanor.client.hud.Options;
import c.com.zensanor.io.impl.stream.MemoryStream;
import c.com.zensanor.main.Game;
import c.com.zensanor.main.GameMidlet;
import c.com.zensanor.main.Main;
import c.com.zensanor.ui.ChatMenu;
import c.com.zensanor.ui.Scene;
import c.com.zensanor.ui.Toast;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import javax.microedition.lcdui.Image;

/**
 * The game session: the connection to the game server, the requests the client sends and the
 * handler of the server's messages (frame: command byte, payload length int, payload).
 */
public final class Session implements Runnable {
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
    public static final int SERVICE = 23;
    public static final int DONATE = 24;
    public static final int OPEN_MENU = 25;
    public static final int MENU_PICK = 26;

    // Server to client
    public static final int NOTICE = 40;
    public static final int OWN_STATS = 41;
    public static final int DISCIPLE_STATS = 42;
    public static final int DIALOG = 43;
    public static final int INPUT = 44;
    public static final int ITEM_LIST = 45;
    public static final int MAP_CHANGE = 48;
    public static final int CHAT_LINE = 49;
    public static final int COUNTDOWN = 53;
    public static final int BEAN_REQUESTS = 54;
    public static final int STOCK = 55;
    public static final int MAP_ITEMS = 56;

    /**
     * Used when no server entry is saved.
     */
    private static final String DEFAULT_HOST = "127.0.0.1";
    /**
     * Used when the saved entry, the app property and the system property all give no port, or
     * when the value found is not a number.
     */
    private static final int DEFAULT_PORT = 14444;

    /** The first own stats have come: the game runs. */
    public boolean ready;
    /**
     * Owned by this session; its fields are set in run and close and read in request.
     */
    public final Connection connection = new Connection();
    private final String host;
    private final int port;

    /** The socket, and the storage count that the server's STOCK message gives. */
    public static final class Connection {
        public int storageCount;
        /**
         * Written under the session's lock in run and read in close, so the socket opened by run
         * is the one close shuts.
         */
        private volatile StreamConnection socket;
        private DataOutputStream out;
        /**
         * Read by run outside the lock once a read fails, to tell a requested close from a dropped
         * connection.
         */
        private volatile boolean closed;
    }

    private Session(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * Connects to the server entry saved by the IP config form, or to 127.0.0.1 and the game.port
     * setting, on a thread of its own; the player is asked to wait meanwhile.
     */
    public static void connect() {
        // An empty entry keeps the default host and leaves the port to the fallbacks in port.
        String entry = ConfigScreen.buildConfig();
        String host = DEFAULT_HOST;
        String port = null;
        if (entry.length() > 0) {
            // "name:ip:port:0,", read from the end since the name is free text.
            String[] parts = entry.substring(0, entry.length() - 1).split(":");
            host = parts[parts.length - 3].trim();
            port = parts[parts.length - 2];
        }
        // Game.session is replaced before the thread starts, so the run method and later requests
        // use this instance.
        Game.session = new Session(host, port(port));
        // The wait screen shows before the thread starts; the first OWN_STATS or a failed connect
        // dismisses it.
        new Toast().show();
        // Connecting blocks, so it runs on its own thread and the caller returns at once.
        new Thread(Game.session).start();
    }

    public static void disconnect() {
        if (Game.session != null) {
            Game.session.close();
        }
    }

    /**
     * The first source that gives a value wins: the saved port, then the app property, then the
     * system property, then 14444.
     */
    private static int port(String saved) {
        String value = saved;
        if (value == null && GameMidlet.midlet != null) {
            value = GameMidlet.midlet.getAppProperty("game.port");
        }
        if (value == null) {
            value = System.getProperty("game.port");
        }
        try {
            // Surrounding spaces are trimmed, so " 7000 " gives 7000.
            return value == null ? DEFAULT_PORT : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            System.out.println("port \"" + value + "\" is not a number, using " + DEFAULT_PORT);
            return DEFAULT_PORT;
        }
    }

    public void run() {
        DataInputStream in;
        try {
            // Connector.open blocks this thread until the socket opens or fails.
            StreamConnection socket = (StreamConnection) Connector.open("socket://" + host + ":" + port);
            // Shares the lock with close: if close ran first, closed is set and the new socket is
            // shut here; if close runs later, it finds the socket and shuts it.
            synchronized (this) {
                connection.socket = socket;
                // out is set before the closed check, but request also checks closed, so nothing
                // is written on a closed session.
                connection.out = socket.openDataOutputStream();
                if (connection.closed) {
                    socket.close();
                    return;
                }
            }
            in = socket.openDataInputStream();
        } catch (IOException e) {
            System.out.println("no game server at " + host + ":" + port + ": " + e);
            // Takes the same lock as handle so the wait screen is dismissed and the notice shown
            // without overlapping other screen work.
            synchronized (Main.class) {
                Game.dismiss();
                Announcer.show("Không thể kết nối", host + ":" + port, 0);
            }
            return;
        }
        try {
            while (true) {
                byte command = in.readByte();
                // The length prefix sets the exact payload size, so each payload is read whole
                // before it is handled.
                byte[] payload = new byte[in.readInt()];
                // Blocks until all bytes arrive; a stream that ends first throws, which ends the
                // loop.
                in.readFully(payload);
                PacketBuffer packet = new PacketBuffer(command, payload);
                // Handling holds the Main.class lock, so game state never changes in the middle of
                // code that holds the same lock.
                synchronized (Main.class) {
                    try {
                        handle(packet);
                    } catch (IOException e) {
                        // The frame was read whole, so a short payload leaves the stream in step.
                        System.out.println("session: message " + command + " too short");
                    }
                }
                // The packet's streams are closed after the handler, whether or not it threw.
                packet.closeStreams();
            }
        } catch (IOException e) {
            // A failure after close was called ends the thread quietly; any other failure is
            // logged. In both cases the loop stops and nothing reconnects.
            if (!connection.closed) {
                System.out.println("game server closed the connection: " + e);
            }
        }
    }

    public synchronized void close() {
        // closed is set before the socket is shut, so the read error this causes in run is taken
        // as expected.
        connection.closed = true;
        try {
            if (connection.socket != null) {
                connection.socket.close();
            }
        } catch (IOException e) {
            // Closed already.
        }
    }

    /** Sends a message whose payload is the values in order; dropped while there is no connection. */
    public synchronized void request(int command, Object... values) {
        // A request made before run has set up the output stream, or after close, is logged and
        // dropped.
        if (connection.out == null || connection.closed) {
            System.out.println("not connected, request " + command + " dropped");
            return;
        }
        // The command becomes message.type, which is written as the frame's first byte.
        MemoryStream message = new MemoryStream(command);
        try {
            DataOutputStream data = message.getDataOutput();
            for (int i = 0; i < values.length; i++) {
                Object v = values[i];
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
                } else {
                    // A value of any other type is written as a String array: a short count, then
                    // each string as UTF, so {"a","bc"} takes 00 02, 00 01 61, 00 02 62 63.
                    String[] list = (String[]) v;
                    data.writeShort(list.length);
                    for (int j = 0; j < list.length; j++) {
                        data.writeUTF(list[j]);
                    }
                }
            }
            byte[] payload = message.toByteArray();
            // The frame matches what run reads: move(5, 7) sends byte 10, int 8, then 00 00 00 05
            // 00 00 00 07.
            connection.out.writeByte(message.type);
            connection.out.writeInt(payload.length);
            connection.out.write(payload);
            connection.out.flush();
        } catch (IOException e) {
            System.out.println("send " + command + " failed: " + e);
            // A failed write closes the session, so every later request is dropped.
            close();
        } finally {
            // The message buffer is reset whether the send succeeded or not.
            message.reset();
        }
    }

    private void handle(PacketBuffer packet) throws IOException {
        DataInputStream in = packet.getInput();
        switch (packet.type) {
            case NOTICE: {
                String title = in.readUTF();
                String subtitle = in.readUTF();
                // An empty subtitle is passed as null; the int after it comes through
                // packet.readInt.
                Announcer.show(title, subtitle.length() == 0 ? null : subtitle, packet.readInt());
                break;
            }
            case OWN_STATS:
                readStats(in, Context.getMaster());
                // Only the first OWN_STATS dismisses the wait screen and enters the game; later
                // ones only update the stats.
                if (!ready) {
                    ready = true;
                    Game.dismiss();
                    Scene.enterGame();
                }
                break;
            case DISCIPLE_STATS: {
                readStats(in, Context.getDisciple());
                // Stats without hit points say the disciple is gone.
                Context.getMaster().hasDisciple = Options.showInfo = Context.getDisciple().maxHp > 0;
                break;
            }
            case DIALOG:
                Game.showMessage(in.readUTF());
                break;
            case INPUT: {
                // The count byte is read before the prompt string, the order the payload carries
                // them.
                byte count = in.readByte();
                ChatMenu.getInstance().setup(count, in.readUTF());
                break;
            }
            case ITEM_LIST:
                readItemList(in);
                break;
            case MAP_CHANGE: {
                ShipCanvas ship = ShipCanvas.getInstance();
                ship.mode = in.readByte();
                short divisor = in.readShort();
                // The ship's step divides by it.
                ship.divisor = divisor > 0 ? divisor : 1;
                // The speed level and tick time are reset before onEnter so the ship starts from
                // rest.
                ship.speedLevel = 0;
                ship.lastTick = 0L;
                ship.onEnter();
                break;
            }
            case CHAT_LINE:
                // Lines go to the output of c.com.zensanor.game.Game, not the Game imported above.
                c.com.zensanor.game.Game.output.print(in.readUTF(), 0);
                break;
            case COUNTDOWN: {
                TickerBanner ticker = new TickerBanner();
                ticker.init(in.readUTF(), new Settings(), new Settings());
                // The new banner replaces whatever drawer was set before.
                Defaults.getGame().drawer = ticker;
                break;
            }
            case BEAN_REQUESTS: {
                // The list is built apart and swapped in at the end, so a short payload leaves the
                // previous list in place.
                KeyList requests = new KeyList("vRequests");
                // A zero or negative count gives an empty list.
                for (int n = in.readShort(); n > 0; n--) {
                    BeanRequest request = new BeanRequest();
                    request.requestId = in.readInt();
                    request.name = in.readUTF();
                    request.done = in.readInt();
                    request.total = in.readInt();
                    request.ownerId = in.readInt();
                    requests.addElement(request);
                }
                BeanRequest.items = requests;
                break;
            }
            case STOCK: {
                int beans = in.readInt();
                // The three ints are read in payload order: beans, the second stock value, then
                // the storage count.
                TimeUtil.setStock(beans, in.readInt());
                connection.storageCount = in.readInt();
                break;
            }
            case MAP_ITEMS:
                readMapItems(in);
                break;
            default:
                // The whole frame was already read, so an unknown command is skipped and the
                // stream stays in step.
                System.out.println("session: unknown command " + packet.type);
        }
    }

    // Field order: id, x, y, sm, tn, hp, maxHp, mp, maxMp, sd, g, tl, tlMax, gold, jade, pinkJade,
    // altStats, busy, locked, passes.
    private static void readStats(DataInputStream in, Context c) throws IOException {
        // The first int goes into both id and charId.
        c.id = c.charId = in.readInt();
        c.x = in.readInt();
        c.y = in.readInt();
        c.power = in.readLong();
        c.rank = in.readLong();
        c.hp = in.readInt();
        c.maxHp = in.readInt();
        c.mp = in.readInt();
        c.maxMp = in.readInt();
        c.damage = in.readInt();
        c.grade = in.readInt();
        c.trainCurrent = in.readInt();
        c.trainMax = in.readInt();
        c.gold = in.readLong();
        c.jade = in.readInt();
        c.ruby = in.readInt();
        c.isPremium = in.readBoolean();
        c.busy = in.readBoolean();
        c.locked = in.readBoolean();
        c.passes = in.readShort();
        // Stats with maxHp 0 never count as dead; hp 0 with maxHp 100 does.
        c.dead = c.maxHp > 0 && c.hp <= 0;
    }

    // title, short count, then per entry: short id, label, int count, int bonus.
    private static void readItemList(DataInputStream in) throws IOException {
        String title = in.readUTF();
        Vector entries = new Vector();
        // A zero or negative count gives an empty list.
        for (int n = in.readShort(); n > 0; n--) {
            ItemEntry entry = new ItemEntry();
            entry.id = in.readShort();
            entry.label = in.readUTF();
            entry.rightCount = in.readInt();
            entry.leftCount = in.readInt();
            entries.addElement(entry);
        }
        // The new list is in place before the panel is built and updated.
        ItemEntry.items = entries;
        ItemPanel panel = new ItemPanel();
        panel.label = title;
        panel.update(true);
        // Each item list makes a new panel and installs it as Main.server, replacing any earlier
        // one.
        Main.server = panel;
    }

    // short count, then per item: short type, int x, int y, byte layout. Each type's image is
    // loaded once, under its number.
    private static void readMapItems(DataInputStream in) throws IOException {
        // The shared tables are emptied first, so a short payload leaves them empty while
        // Scene.mapItems still holds the earlier items.
        MapItem.reset();
        Vector items = new Vector();
        for (int n = in.readShort(); n > 0; n--) {
            MapItem item = new MapItem();
            // ids count from 0 in arrival order.
            item.id = items.size();
            item.type = in.readShort();
            item.baseX = in.readInt();
            item.baseY = in.readInt();
            item.mode = in.readByte();
            String key = String.valueOf(item.type);
            // A type's key is recorded even when no image loads, so the load is tried once per
            // message and draw skips that type.
            if (!MapItem.containsKey(key)) {
                MapItem.newsKeys.addElement(key);
                // Type 28 loads "/bg/28.png".
                Image image = ImageLoader.load("/bg/" + key + ".png");
                if (image != null) {
                    MapItem.images.put(key, image);
                }
            }
            items.addElement(item);
        }
        // The scene gets the new list only after every entry has been read.
        Scene.mapItems = items;
    }
}
