/*
 * Checks in one JUnit test that starting the emulated game a second time in the same JVM leaves
 * nothing of the first run. The test sends a chat line, registers item 7 and overwrites product 0,
 * then restarts and accepts the new connection. It expects default static values, an own-character
 * id that changes only when stats arrive, and frames that advance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.Item;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.ItemRegistry;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.OwnCharacter;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.RechargePackCatalog;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.TierList;
import com.zensanor.main.Emulator;
import com.zensanor.main.GameCanvas;
import com.zensanor.mod.auto.AutoTasks;

import org.junit.Test;

public class StaticTest {
    /**
     * The 30-second timeout bounds the read loop below, which blocks until the first socket
     * reaches end of stream.
     */
    @Test(timeout = 30000)
    public void aSecondStartInTheSameVmKeepsNothingOfTheFirst() throws Exception {
        Emulator.startInGame();
        Emulator.chat("giukn");
        Item item = new Item();
        item.id = 7;
        ItemRegistry.register(item);
        RechargePackCatalog.productIds[0] = "x";
        java.net.Socket first = Emulator.game;

        Emulator.restart();
        Emulator.game = Emulator.accept();
        // The first connection ends (what the client sent before is read away): a timeout would throw.
        while (first.getInputStream().read() != -1) {
        }
        assertFalse(AutoTasks.keepAliveEnabled);
        assertNull(ItemRegistry.find((short) 7));
        assertEquals("nr_nap_25", RechargePackCatalog.productIds[0]);
        assertNotNull(TierList.hiTier);
        assertEquals(0, OwnCharacter.getInstance().id);
        // The id stays 0 after the restart and reads 9 only after this stats message.
        Emulator.sendOwnStats();
        assertEquals(9, OwnCharacter.getInstance().id);
        int before = GameCanvas.frame;
        Emulator.steps(3);
        assertTrue(GameCanvas.frame > before);
    }
}
