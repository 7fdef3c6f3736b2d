/*
 * Owns one connection to the game server. connect works out the host and port, opens the socket on
 * a background thread and, only if this attempt is still current, shows the wait notice and starts
 * the mod connection. All outgoing calls end in request, which encodes each value by its runtime
 * type into a Packet; a daemon timer sends PING every 30 seconds, and PONG turns the returned time
 * into ping. Incoming packets arrive in handle on the reader thread and are decoded by dispatch
 * under the Main.class lock, each command reading its fields in a fixed order and then updating
 * shared game state or opening screens.
 */
package e.com.zensanor.ui;

import e.com.zensanor.app.connection.Handler;
import e.com.zensanor.app.connection.Session;
import e.com.zensanor.app.net.Connection;
import e.com.zensanor.app.net.ConnectionManager;
import e.com.zensanor.app.net.Dispatcher;
import e.com.zensanor.app.net.protocol.PacketReader;
import e.com.zensanor.auto.CommandHandler.TimeUtil;
import e.com.zensanor.game.BeanRequest;
import e.com.zensanor.game.GameChar;
import e.com.zensanor.game.overlay.ServerConfigScreen;
import e.com.zensanor.main.GameMidlet;
import e.com.zensanor.main.Main;
import e.com.zensanor.network.packet.impl.Packet;
import e.com.zensanor.tools.Commands;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * The game session: the connection to the game server, the requests the client makes and the
 * handler of the server's messages. It is also the chat window's target.
 */
public final class Service implements Handler, ChatTarget {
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
    public static final int PING = 22;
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
    public static final int PONG = 50;
    public static final int TEXT_BOX = 51;
    public static final int LINK = 52;
    public static final int COUNTDOWN = 53;
    public static final int BEAN_REQUESTS = 54;
    public static final int STOCK = 55;
    public static final int MAP_ITEMS = 56;

    private static final String DEFAULT_HOST = "127.0.0.1";
    private static final int DEFAULT_PORT = 14444;
    private static final long PING_INTERVAL = 30000L;

    /**
     * Volatile because the connect thread compares it while the game thread may replace or clear
     * it.
     */
    private static volatile Service current;
    /** Stands for the session while there is none: its requests are dropped. */
    public static final Service OFFLINE = new Service();

    /** Round trip of the last PING, in milliseconds. */
    public int ping;

    /**
     * Set on the connect thread once open succeeds, and read by request from any thread; null
     * until then, so requests are dropped.
     */
    private volatile Session session;
    private Timer pinger;

    public static Service current() {
        return current;
    }

    public static Service getInstance() {
        return current;
    }

    /**
     * Connects to the server entry saved by the IP config form, or to 127.0.0.1 and the game.port
     * setting, on a thread of its own so that start-up does not wait on the socket. The mod's own
     * connection follows to the same address.
     */
    public static void connect() {
        final String[] address = address(ServerConfigScreen.buildServerString());
        final int port = port(address[1]);
        final Service service = new Service();
        // Set before the thread starts, so a later connect or disconnect replaces it and the check
        // below sees this attempt has gone stale.
        current = service;
        new Thread(new Runnable() {
            public void run() {
                try {
                    service.open(address[0], port);
                } catch (IOException e) {
                    System.out.println("no game server at " + address[0] + ":" + port + ": " + e);
                    // After a failure, current still points at this service, but its session is
                    // null, so every request is dropped.
                    NoticeManager.show("Không thể kết nối", address[0] + ":" + port, 0);
                    return;
                }
                synchronized (Main.class) {
                    // Checked under the lock that dispatch also takes: if another connect or
                    // disconnect ran meanwhile, this attempt shows no notice and starts no mod
                    // connection.
                    if (current != service) {
                        return;
                    }
                    // Until the server sends the character, the player is asked to wait.
                    new Notice().show();
                }
                ConnectionManager.connect(address[0], port);
            }
        }, "connect").start();
    }

    public static void disconnect() {
        Service service = current;
        // Cleared first so a connect thread still running sees it is stale; the timer is cancelled
        // only if open got far enough to create it.
        current = null;
        if (service != null && service.pinger != null) {
            service.pinger.cancel();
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
        // For "My srv:host:9000:2," the comma and ":2" go, "9000" is the port and "host" follows
        // the last colon left; fewer than two colons makes substring throw.
        String rest = entry.endsWith(",") ? entry.substring(0, entry.length() - 1) : entry;
        rest = rest.substring(0, rest.lastIndexOf(':'));
        int portAt = rest.lastIndexOf(':');
        String port = rest.substring(portAt + 1);
        rest = rest.substring(0, portAt);
        return new String[] {rest.substring(rest.lastIndexOf(':') + 1).trim(), port};
    }

    private static int port(String saved) {
        // Lookup order: the saved port, then the MIDlet's game.port property, then the system
        // property, then the default.
        String value = saved;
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

    private void open(String host, int port) throws IOException {
        session = new Connection(host, port).withReader(new PacketReader()).withHandler(this)
                .withDispatcher(new Dispatcher()).start();
        // A daemon timer, so it never keeps the program alive; the first PING goes at once and
        // then one every 30 seconds.
        pinger = new Timer(true);
        pinger.schedule(new TimerTask() {
            public void run() {
                // Once the connection is dead, the task cancels its own timer and pings stop.
                if (session.isAlive()) {
                    request(PING, Long.valueOf(System.currentTimeMillis()));
                } else {
                    pinger.cancel();
                }
            }
        }, 0L, PING_INTERVAL);
    }

    /**
     * Sends a request whose payload is the values in order, each in its type's wire encoding.
     * Without an open connection the request is dropped.
     */
    public void request(int command, Object... values) {
        // Copied to a local so that a concurrent change of the field cannot split the alive check
        // from the send.
        Session s = session;
        if (s == null || !s.isAlive()) {
            System.out.println("not connected, request " + command + " dropped");
            return;
        }
        try {
            // A value of an unsupported type throws IllegalArgumentException, which is not caught
            // here, so that packet is never sent.
            Packet packet = new Packet(command);
            DataOutputStream out = packet.getDataOutput();
            for (int i = 0; i < values.length; i++) {
                write(out, values[i]);
            }
            s.send(packet);
        } catch (IOException e) {
            System.out.println("send " + command + " failed: " + e);
            s.close();
        }
    }

    /** Arrays go as a short count followed by the items. */
    private static void write(DataOutputStream out, Object value) throws IOException {
        // The boxed type picks the width: Byte 1 byte, Short 2, Integer 4, Long 8; strings use
        // writeUTF's 2-byte length prefix.
        if (value instanceof Byte) {
            out.writeByte(((Byte) value).byteValue());
        } else if (value instanceof Short) {
            out.writeShort(((Short) value).shortValue());
        } else if (value instanceof Integer) {
            out.writeInt(((Integer) value).intValue());
        } else if (value instanceof Long) {
            out.writeLong(((Long) value).longValue());
        } else if (value instanceof String) {
            out.writeUTF((String) value);
        } else if (value instanceof String[]) {
            String[] items = (String[]) value;
            out.writeShort(items.length);
            for (int i = 0; i < items.length; i++) {
                // A null item is sent as an empty string, so the count still matches the number of
                // strings that follow.
                out.writeUTF(items[i] == null ? "" : items[i]);
            }
        } else {
            throw new IllegalArgumentException("no wire encoding for " + value);
        }
    }

    public void itemAction(byte action, byte id, String text) {
        request(ITEM_ACTION, Byte.valueOf(action), Byte.valueOf(id), text == null ? "" : text);
    }

    /** A service request; the payload is the kind and the id, the data object has none. */
    public void requestService(int kind, Object data, int id) {
        // kind is cast to byte, so only its low 8 bits are sent: 300 goes as 44.
        request(SERVICE, Byte.valueOf((byte) kind), Integer.valueOf(id));
    }

    /** Gives beans to the bean request with this id. */
    public void donate(int requestId) {
        request(DONATE, Integer.valueOf(requestId));
    }

    public void openMenu(int menu) {
        request(OPEN_MENU, Byte.valueOf((byte) menu));
    }

    public void pickMenu(int a, int b, int c) {
        request(MENU_PICK, Byte.valueOf((byte) a), Byte.valueOf((byte) b), Byte.valueOf((byte) c));
    }

    /**
     * A chat line that names a mod command runs it and never reaches the server; other text goes
     * to it as CHAT.
     */
    public void send(String text, String title) {
        Commands.getInstance().execute(text, title);
    }

    /**
     * The chat window closes its target. Chat lines travel as single CHAT messages, so there is no
     * open chat on the server to end, and the game connection stays up.
     */
    public void cancel() {
    }

    /** Runs on the reader thread; the lock keeps it out of the loop's step and paint. */
    public void handle(Session from, Packet packet) throws IOException {
        // The loop's step and paint wait on this lock while a packet is dispatched, and so does
        // the connect thread's stale check.
        synchronized (Main.class) {
            dispatch(packet);
        }
    }

    private void dispatch(Packet packet) throws IOException {
        DataInputStream in = packet.getDataInput();
        // Each case reads its fields in the server's order; reading one field too many or too few
        // misplaces every later field of that packet.
        switch (packet.command) {
            case NOTICE: {
                String title = in.readUTF();
                String subtitle = in.readUTF();
                // An empty subtitle takes the one-line layout.
                NoticeManager.show(title, subtitle.length() == 0 ? null : subtitle, in.readInt());
                break;
            }
            case OWN_STATS:
                // Stats go into the current settings, the game character then takes their id, and
                // only the first OWN_STATS enters the game; later ones just refresh.
                readStats(in, AppSettings.getCurrent());
                GameChar.current().charId = AppSettings.getCurrent().id;
                if (Game.scene == null) {
                    Scene.enterGame();
                }
                break;
            case DISCIPLE_STATS: {
                AppSettings disciple = AppSettings.getPartner();
                readStats(in, disciple);
                // Stats without hit points say the disciple is gone.
                AppSettings.setPartner(disciple.maxHp > 0);
                break;
            }
            case DIALOG:
                ChatBubble.show(in.readUTF(), new Screen());
                break;
            case INPUT: {
                // The count byte comes before the prompt text.
                byte count = in.readByte();
                SelectMenu.getInstance().init(count, in.readUTF());
                break;
            }
            case ITEM_LIST:
                readItemList(in);
                break;
            case MAP_CHANGE: {
                ShipScreen ship = ShipScreen.getInstance();
                ship.mode = in.readByte();
                short divisor = in.readShort();
                // ShipScreen.update divides by it.
                ship.divisor = divisor > 0 ? divisor : 1;
                // Each ride counts its seconds from zero.
                ship.seconds = 0;
                ship.lastTime = System.currentTimeMillis();
                ScreenManager.show(ship);
                break;
            }
            case CHAT_LINE:
                // Lines that arrive before a scene exists are dropped, and their text is not even
                // read.
                if (Game.scene != null) {
                    Game.scene.addLine(in.readUTF(), 0);
                }
                break;
            case PONG:
                // The long read back is the send time that the PING carried, so the difference is
                // the round trip, cut to int.
                ping = (int) (System.currentTimeMillis() - in.readLong());
                break;
            case TEXT_BOX:
                ChatBubble.showAt(in.readUTF(), 0, new Screen());
                // The box draws its soft keys only when it has a left one.
                ChatBubble.bubble.leftButton = new Shadow(Texts.closeText, ChatBubble.bubble, 1001, null);
                break;
            case LINK: {
                ChatBubble bubble = ChatBubble.create(in.readUTF(), 100000, new Screen());
                // The second string rides on the open key with id 1000; the close key is 1001, and
                // GameState.paused is set.
                bubble.leftButton = new Shadow(Texts.openText, bubble, 1000, in.readUTF());
                bubble.rightButton = new Shadow(Texts.closeText, bubble, 1001, null);
                GameState.paused = true;
                break;
            }
            case COUNTDOWN: {
                NewsTicker box = new NewsTicker();
                // Replaces any countdown box already shown; its close key has id 0 and a blank
                // second key has id 1.
                box.setup(in.readUTF(), new TextBox(Texts.closeText, box, 0, null), new TextBox("", box, 1, null));
                Game.getInstance().newsTicker = box;
                break;
            }
            case BEAN_REQUESTS:
                BeanRequest.read(in);
                break;
            case STOCK:
                // Three ints in this order: beans, stock, then the player's storage count.
                TimeUtil.beans = in.readInt();
                TimeUtil.stock = in.readInt();
                e.com.zensanor.game.Game.getPlayer().storage.count = in.readInt();
                break;
            case MAP_ITEMS:
                Scene.readMapItems(in);
                break;
            default:
                // The frame was read whole, so an unknown command leaves the stream in step.
                System.out.println("session: unknown command " + packet.command);
        }
    }

    // Field order: id, x, y, sm, tn, hp, maxHp, mp, maxMp, sd, g, tl, tlMax, gold, jade, pinkJade,
    // altStats, busy, locked, passes.
    private static void readStats(DataInputStream in, AppSettings c) throws IOException {
        // Each record is 81 bytes: 13 ints, 3 longs (strength, stamina, yellowGold), 3 booleans
        // and a closing short.
        c.id = in.readInt();
        c.x = in.readInt();
        c.y = in.readInt();
        c.strength = in.readLong();
        c.stamina = in.readLong();
        c.hp = in.readInt();
        c.maxHp = in.readInt();
        c.mp = in.readInt();
        c.maxMp = in.readInt();
        c.sdPoints = in.readInt();
        c.gold = in.readInt();
        c.cultivation = in.readInt();
        c.maxCultivation = in.readInt();
        c.yellowGold = in.readLong();
        c.jade = in.readInt();
        c.ruby = in.readInt();
        c.hasJade = in.readBoolean();
        c.busy = in.readBoolean();
        c.locked = in.readBoolean();
        c.passes = in.readShort();
    }

    // title, short count, then per entry: short id, label, int count, int bonus.
    private static void readItemList(DataInputStream in) throws IOException {
        String title = in.readUTF();
        int count = in.readShort();
        Vector list = new Vector(count);
        for (int i = 0; i < count; i++) {
            Item item = new Item();
            item.id = in.readShort();
            item.name = in.readUTF();
            item.price = in.readInt();
            item.altPrice = in.readInt();
            list.addElement(item);
        }
        // A fresh vector and a fresh dialog: a shown list must not see its entries shrink.
        ItemMenu menu = new ItemMenu();
        menu.label = title;
        // Item.list is static, so the new entries replace the old ones for every reader, and it is
        // set before layout(true) runs.
        Item.list = list;
        menu.layout(true);
        // Placing the menu in Main.session is what makes Scene send input to it and draw it.
        Main.session = menu;
    }
}
