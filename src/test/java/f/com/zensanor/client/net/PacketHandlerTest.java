/*
 * Tests the mod connection's commands. The client opens with byte -27 and int 0. Command 1 (slot +
 * 1) removes an entity only if it has been unseen for longer than its timeout plus 50 ms. Command
 * 2 sets zoom, command 4 saves it to the "settings2" record, and command 3 sets the display level
 * (-1 means 21 + the default level). Command 5 sets Flags.current, with -1 choosing the first held
 * flag in 663 to 667. Command 6 adds a chat line. The helpers place entities in Entities.all and
 * read settings back from the record store.
 */
package f.com.zensanor.client.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import f.com.zensanor.client.ui.Flags;
import f.com.zensanor.client.ui.Display;
import f.com.zensanor.game.Entities;
import f.com.zensanor.game.Entity;
import f.com.zensanor.main.Emulator;
import f.com.zensanor.ui.GameState;
import f.com.zensanor.ui.Graphics;
import f.com.zensanor.ui.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import lib.Painted;
import org.junit.Test;

/** The mod's own connection: its greeting and what each command of the server does. */
public class PacketHandlerTest {

    @Test(timeout = 30000)
    public void theConnectionGreetsTheServer() throws Exception {
        Emulator.start();
        DataInputStream in = new DataInputStream(Emulator.mod().getInputStream());
        assertEquals(-27, in.readByte());
        assertEquals(0, in.readInt());
    }

    @Test(timeout = 30000)
    public void anEntityIsRemovedOnlyOnceUnseenForItsTimeoutAnd50Ms() throws Exception {
        Emulator.start();
        // Timeout 100 and unseen for 200 ms: 200 > 100 + 50, so the removal goes through.
        Entity gone = entity(2, ImageLoader.getTime() - 200);
        // Command 1 takes the slot as a byte counted from 1, hence slot + 1.
        Emulator.send(Emulator.mod(), 1, (byte) (slot(gone) + 1));
        assertEquals(-1, slot(gone));
        // Unseen for 110 ms: within 100 + 50, so it stays.
        Entity recent = entity(3, ImageLoader.getTime() - 110);
        int at = slot(recent);
        Emulator.send(Emulator.mod(), 1, (byte) (at + 1));
        assertSame(recent, Entities.all[at]);
    }

    @Test(timeout = 30000)
    public void zoomDisplayLevelAndTheSavedZoom() throws Exception {
        Emulator.start();
        Emulator.send(Emulator.mod(), 2, (byte) 2);
        assertEquals(2, Graphics.zoomLevel);
        Emulator.send(Emulator.mod(), 4);
        assertEquals("2", saved("lastZoomlevel"));

        Emulator.send(Emulator.mod(), 3, (byte) 5);
        assertEquals(5, Display.getInstance().level);
        Emulator.send(Emulator.mod(), 3, (byte) -1);
        // -1 does not set the level to -1; it resets it to 21 plus the game's default level.
        assertEquals(21 + GameState.getInstance().defaultLevel, Display.getInstance().level);
    }

    @Test(timeout = 30000)
    public void aFlagIsSetAndMinusOneTakesTheFirstHeldOf663To667() throws Exception {
        Emulator.start();
        Emulator.send(Emulator.mod(), 5, 666);
        Emulator.send(Emulator.mod(), 5, 664);
        Emulator.send(Emulator.mod(), 5, 42);
        assertEquals(42, Flags.current);
        Emulator.send(Emulator.mod(), 5, -1);
        // 666 and 664 were both sent; -1 picks 664, the first of them in range order from 663, not
        // the last one sent.
        assertEquals(664, Flags.current);
    }

    @Test(timeout = 30000)
    public void aChatLineReachesTheGamesHistory() throws Exception {
        Emulator.start();
        Emulator.enterGame();
        Emulator.send(Emulator.mod(), 6, "Tin từ mod");
        assertTrue(Painted.texts().contains("Tin từ mod"));
    }

    /**
     * Gives the entity timeout 100 and the given lastSeen, and adds it through the manager's
     * update so it takes a slot in Entities.all.
     */
    private static Entity entity(int id, long lastSeen) {
        Entity e = new Entity();
        e.info.id = (short) id;
        e.timeout = 100;
        e.lastSeen = lastSeen;
        Entities.getManager().update(e, false);
        return e;
    }

    /**
     * Finds the entity by identity, not equality; -1 means it holds no slot.
     */
    private static int slot(Entity e) {
        for (int i = 0; i < Entities.all.length; i++) {
            if (Entities.all[i] == e) {
                return i;
            }
        }
        return -1;
    }

    /** A value of the mod's settings record: an int count, then utf key and utf value pairs. */
    private static String saved(String key) throws Exception {
        RecordStore rs = RecordStore.openRecordStore("settings2", false);
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
            for (int n = in.readInt(); n > 0; n--) {
                String k = in.readUTF();
                String v = in.readUTF();
                if (k.equals(key)) {
                    return v;
                }
            }
            return null;
        } finally {
            rs.closeRecordStore();
        }
    }
}
