/*
 * Works the mod's second connection, reached as Emulator.mod(). On start that connection first
 * sends a byte of -27 and an int of 0. Each message the test sends back is a command code followed
 * by its argument. Command 1 drops an entity only when it has gone unseen longer than its duration
 * plus 50 ms. Commands 2 to 6 set the canvas level, save it, set the zoom controller's level, set
 * TimeUtil.current and paint a chat line.
 */
package e.com.zensanor.app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.app.features.TimeUtil;
import e.com.zensanor.app.features.ZoomController;
import e.com.zensanor.game.Entity;
import e.com.zensanor.game.EntityRegistry;
import e.com.zensanor.main.Emulator;
import e.com.zensanor.ui.AppSettings;
import e.com.zensanor.ui.Canvas;
import e.com.zensanor.ui.Clock;

import java.io.DataInputStream;

import lib.Painted;
import org.junit.Test;

/** The mod's own connection: its greeting and what each command of the mod server does. */
public class CommandHandlerTest {

    @Test(timeout = 30000)
    public void theConnectionGreetsTheServerAndAnEntityGoesOnlyOnceUnseenLongEnough() throws Exception {
        Emulator.start();
        DataInputStream in = new DataInputStream(Emulator.mod().getInputStream());
        assertEquals(-27, in.readByte());
        assertEquals(0, in.readInt());
        // Unseen for 200 ms against a duration of 100 is more than 100 + 50, so command 1 removes
        // the entity and its slot reads -1.
        Entity gone = entity(2, Clock.now() - 200);
        // The slot goes over the wire plus one, so slot 0 is sent as byte 1.
        Emulator.send(Emulator.mod(), 1, (byte) (slot(gone) + 1));
        assertEquals(-1, slot(gone));
        // Unseen for 110 ms: within 100 + 50, so it stays.
        Entity recent = entity(3, Clock.now() - 110);
        int at = slot(recent);
        Emulator.send(Emulator.mod(), 1, (byte) (at + 1));
        assertSame(recent, EntityRegistry.entities[at]);
    }

    @Test(timeout = 30000)
    public void zoomSavedZoomDisplayLevelFlagsAndChat() throws Exception {
        Emulator.startInGame();
        Emulator.send(Emulator.mod(), 2, (byte) 2);
        assertEquals(2, Canvas.level);
        Emulator.send(Emulator.mod(), 4);
        assertEquals(2, e.com.zensanor.game.Settings2.get("lastZoomlevel", 0));
        Emulator.send(Emulator.mod(), 3, (byte) 5);
        assertEquals(5, ZoomController.getInstance().level);
        Emulator.send(Emulator.mod(), 3, (byte) -1);
        // A level of -1 gives the default zoom plus 21.
        assertEquals(AppSettings.getInstance().defaultZoom + 21, ZoomController.getInstance().level);
        Emulator.send(Emulator.mod(), 5, 666);
        Emulator.send(Emulator.mod(), 5, 664);
        Emulator.send(Emulator.mod(), 5, 42);
        assertEquals(42, TimeUtil.current);
        Emulator.send(Emulator.mod(), 5, -1);
        // After 666, 664 and 42, a -1 leaves 664 in place.
        assertEquals(664, TimeUtil.current);
        Emulator.send(Emulator.mod(), 6, "Tin từ mod");
        assertTrue(Painted.texts().contains("Tin từ mod"));
    }

    /**
     * Builds an entity with the given id, a duration of 100 and the given last-seen time. It hands
     * the entity to the registry's manager through release(e, false), which places it in
     * EntityRegistry.entities, where slot finds it.
     */
    private static Entity entity(int id, long lastSeen) {
        Entity e = new Entity();
        e.id.val = id;
        e.duration = 100;
        e.lastSeen = lastSeen;
        EntityRegistry.getManager().release(e, false);
        return e;
    }

    private static int slot(Entity e) {
        // Gives -1 when the entity is no longer in the array.
        return java.util.Arrays.asList(EntityRegistry.entities).indexOf(e);
    }
}
