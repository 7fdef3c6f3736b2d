/*
 * Decodes each server message by its type number and applies it straight to shared client state:
 * player and disciple stats, popups, dialogs, the mini-game, the ship ride, item lists, bean
 * requests and stock counts. handle reads each frame's fields in the exact order the server writes
 * them. The helpers readStats, readItemList, readShorts and textBox keep the longer layouts and
 * the shared close-button box apart. Lists arriving from the server replace the previous ones
 * whole rather than being merged, so readers such as BeanTasks see either the old list or the new
 * one.
 */
package d.com.zensanor.core;

import d.com.zensanor.core.CommandHandler.Inventory;
import d.com.zensanor.features.info.PetStatus;
import d.com.zensanor.game.GameChar;
import d.com.zensanor.game.Task;
import d.com.zensanor.game.TaskList;
import d.com.zensanor.ui.Actor;
import d.com.zensanor.ui.Button;
import d.com.zensanor.ui.GameScreen;
import d.com.zensanor.ui.GameWorld;
import d.com.zensanor.ui.InputDialog;
import d.com.zensanor.ui.NewsEntry;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/** The game server's messages to the client (README's table); each frame is read whole. */
public final class Handler {
    /**
     * Command numbers 40 to 57, matched against packet.type.
     */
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
    public static final int BEAN_REQUESTS = 54;
    public static final int STOCK = 55;
    public static final int MAP_ITEMS = 56;
    public static final int ITEM_OPTIONS = 57;

    /**
     * Reading past the end of a frame throws IOException out of this method. Each case must read
     * exactly the fields the server sends, in order.
     */
    static void handle(Client client, PacketBuffer packet) throws IOException {
        DataInputStream in = packet.getIn();
        switch (packet.type) {
            case NOTICE: {
                String title = in.readUTF();
                String subtitle = in.readUTF();
                // An empty subtitle takes the one-line layout.
                PopupManager.show(title, subtitle.length() == 0 ? null : subtitle, in.readInt());
                break;
            }
            case OWN_STATS:
                readStats(in, GameChar.myChar());
                // The first own-stats message switches the client into the game screen; later ones
                // only update stats.
                if (!GameScreen.inGame()) {
                    GameScreen.enterGame();
                }
                break;
            case DISCIPLE_STATS: {
                GameChar pet = GameChar.myPet();
                readStats(in, pet);
                // Stats without hit points say the disciple is gone.
                GameChar.myChar().hasPet = PetStatus.available = pet.maxHp > 0;
                break;
            }
            case DIALOG:
                NewsEntry.addMessage(in.readUTF(), new Actor());
                break;
            case INPUT: {
                // A count byte comes before the dialog's text.
                byte count = in.readByte();
                InputDialog.getInstance().init(count, in.readUTF());
                break;
            }
            case ITEM_LIST:
                readItemList(in);
                break;
            case MINIGAME_START: {
                // The fields are the card values, a currency byte, an int price, and one more
                // short, in that order.
                short[] cards = readShorts(in);
                byte currency = in.readByte();
                int price = in.readInt();
                Orbit.getInstance().init(cards, currency, price, in.readShort());
                break;
            }
            case MINIGAME_RESULT:
                Orbit.getInstance().setPattern(readShorts(in));
                break;
            case MAP_CHANGE: {
                ShipScene ship = ShipScene.getInstance();
                // A variant byte, then a divisor short.
                ship.variant = in.readByte();
                short divisor = in.readShort();
                // ShipScene.update divides by it.
                ship.divisor = divisor > 0 ? divisor : 1;
                // Each ride counts its seconds from zero.
                ship.speed = 0;
                ship.lastTime = System.currentTimeMillis();
                // The map items are emptied and timer slot 0 restarts, so the new map begins with
                // no items and a zero clock.
                GameScreen.setMapItems(new Vector());
                Engines.start(0);
                ship.show();
                break;
            }
            case CHAT_LINE:
                GameScreen.hud.addMessage(in.readUTF(), 0);
                break;
            case PONG:
                // The long is the time the client sent, echoed back. Sent at 1000 and back at 1180
                // gives a latency of 180. Without a connection the long is skipped.
                if (client.connection != null) {
                    client.connection.latency = (int) (System.currentTimeMillis() - in.readLong());
                }
                break;
            case TEXT_BOX:
                textBox(in.readUTF());
                break;
            case ITEM_OPTIONS: {
                // An option count, then for each option a byte id, a text and an int value.
                int n = in.readShort();
                StringBuffer text = new StringBuffer();
                for (int i = 0; i < n; i++) {
                    int option = in.readByte();
                    // Interval reads the text of options 22 and 23 under 6 and 7.
                    UnitRegistry.getUnits().units[option == 22 ? 6 : option == 23 ? 7 : option] = new TimeUnit(in.readUTF());
                    // Lines are joined with "\n", with none before the first.
                    text.append(i > 0 ? "\n" : "").append(new Interval(option, in.readInt()).describe());
                }
                textBox(text.toString());
                break;
            }
            case LINK: {
                // The fields are the message text, then the text given to the open button. The
                // open and close buttons raise events 1000 and 1001.
                NewsEntry link = NewsEntry.createEntry(in.readUTF(), 100000, new Actor());
                link.midView = new Button(ChatStatus.open, link, 1000, in.readUTF());
                link.bottomView = new Button(ChatStatus.close, link, 1001, null);
                GameWorld.modalOpen = true;
                break;
            }
            case COUNTDOWN: {
                NewsPanel box = new NewsPanel();
                // Replaces any countdown box already stored as the notice.
                box.init(in.readUTF(), new SoftButton(ChatStatus.close, box, 0, null), new SoftButton("", box, 1, null));
                GameState.lastKeys().notice = box;
                break;
            }
            case BEAN_REQUESTS: {
                TaskList tasks = new TaskList();
                // A count of 0 or less leaves the list empty. Each request is an int id, a name,
                // used and limit ints, and the owner's int id.
                for (int n = in.readShort(); n > 0; n--) {
                    Task t = new Task();
                    t.requestId = in.readInt();
                    t.name = in.readUTF();
                    t.used = in.readInt();
                    t.limit = in.readInt();
                    t.ownerId = in.readInt();
                    tasks.addElement(t);
                }
                Task.tasks = tasks;
                break;
            }
            case STOCK:
                // Three ints: beans, stock, then the player's count.
                Inventory.beans = in.readInt();
                Inventory.stock = in.readInt();
                GameChar.myChar().count = in.readInt();
                break;
            case MAP_ITEMS: {
                Vector items = new Vector();
                // A count short, then for each item a short key code, int x and y, and a byte
                // stage.
                for (int n = in.readShort(); n > 0; n--) {
                    NewsBanner item = new NewsBanner();
                    item.keyCode = in.readShort();
                    item.baseX = in.readInt();
                    item.baseY = in.readInt();
                    item.stage = in.readByte();
                    items.addElement(item);
                }
                GameScreen.setMapItems(items);
                break;
            }
            default:
                // The frame was read whole, so an unknown command leaves the stream in step.
                System.out.println("session: unknown command " + packet.type);
        }
    }

    /** A scroll box with a close key (event 1001). */
    private static void textBox(String text) {
        // Only when showChat leaves an entry pending does that entry get the close button.
        NewsEntry.showChat(text, 100000, new Actor());
        if (NewsEntry.pending != null) {
            NewsEntry.pending.midView = new Button(ChatStatus.close, NewsEntry.pending, 1001, null);
        }
    }

    // id, x, y, sm, tn, hp, maxHp, mp, maxMp, sd, g, tl, tlMax, gold, jade, pinkJade, altStats,
    // busy, locked, passes.
    private static void readStats(DataInputStream in, GameChar c) throws IOException {
        c.id = in.readInt();
        c.x = in.readInt();
        c.y = in.readInt();
        c.power = in.readLong();
        c.potential = in.readLong();
        c.hp = in.readInt();
        c.maxHp = in.readInt();
        c.mp = in.readInt();
        c.maxMp = in.readInt();
        c.damage = in.readInt();
        c.armor = in.readInt();
        c.stamina = in.readInt();
        c.maxStamina = in.readInt();
        c.gold = in.readLong();
        c.gems = in.readInt();
        c.rubies = in.readInt();
        c.isMyChar = in.readBoolean();
        c.paused = in.readBoolean();
        c.busy = in.readBoolean();
        c.passes = in.readShort();
    }

    // title, short count, then per row: short id, label, int count, int bonus.
    private static void readItemList(DataInputStream in) throws IOException {
        String title = in.readUTF();
        Vector entries = new Vector();
        for (int n = in.readShort(); n > 0; n--) {
            ListItem item = new ListItem();
            // parts wraps the code in an Integer; ItemHud.draw hashes it to colour the preview.
            item.code = in.readShort();
            item.text = in.readUTF();
            item.count = in.readInt();
            item.extra = in.readInt();
            item.parts = new Object[] {new Integer(item.code)};
            entries.addElement(item);
        }
        // A fresh vector and a fresh list: a shown list must not see its rows shrink.
        ListItem.entries = entries;
        // The list is built after ListItem.entries is replaced, so it lays out over the new rows.
        MenuPanel list = new MenuPanel();
        list.label = title;
        list.layout(true);
        GameScreen.itemList = list;
    }

    private static short[] readShorts(DataInputStream in) throws IOException {
        // A count short comes first; a negative count makes the array creation throw
        // NegativeArraySizeException.
        short[] values = new short[in.readShort()];
        for (int i = 0; i < values.length; i++) {
            values[i] = in.readShort();
        }
        return values;
    }
}
