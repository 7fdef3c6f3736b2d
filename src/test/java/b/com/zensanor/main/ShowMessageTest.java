/*
 * Breaks the record store behind the IP form's name and saves the form. It checks that the error
 * box appears and is gone after 5 s.
 */
package b.com.zensanor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import b.com.zensanor.mod.CommandHandler.ConfigScreen;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** A save of the IP config form that fails tells the player, in a box that goes after 5 s. */
public class ShowMessageTest {
    private static final String FAILED = "Lỗi dữ liệu";

    @Test(timeout = 30000)
    public void aFailedSaveShowsTheErrorBox() throws Exception {
        Emulator.start();
        // A store whose first record is gone: the form's save of the name fails. The headless
        // device keeps its record stores in memory, so the broken one ends with this VM.
        RecordStore store = RecordStore.openRecordStore("name_sv", true);
        store.addRecord(new byte[1], 0, 1);
        store.addRecord(new byte[1], 0, 1);
        // Deleting record 1 leaves a store whose first record is missing while record 2 stays.
        store.deleteRecord(1);
        store.closeRecordStore();

        Emulator.tap(ConfigScreen.imageX + 5, ConfigScreen.imageY + 5);
        Emulator.command("Save");
        assertSame(Main.instance, Emulator.shown());
        assertTrue(Emulator.shows(FAILED));
        // 5.5 s outlasts the box's 5 s, and the two steps let the loop redraw without it.
        Thread.sleep(5500);
        Emulator.steps(2);
        assertFalse(Emulator.shows(FAILED));
    }
}
