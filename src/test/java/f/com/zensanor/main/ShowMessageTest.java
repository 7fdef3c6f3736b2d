/*
 * Checks that the failure notice from the config form's Save stays up past the usual 5 s
 * auto-close and goes only on its close key. A "name_sv" store is prepared so that record 1 no
 * longer exists, and the Save is made to fail through that store.
 */
package f.com.zensanor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.ConfigScreen;

import javax.microedition.rms.RecordStore;

import lib.Painted;
import org.junit.Test;

public class ShowMessageTest {
    private static final String FAILED = "Lỗi dữ liệu";

    @Test(timeout = 30000)
    public void theSaveFailureTextStaysUntilItsCloseKey() throws Exception {
        Emulator.start();
        // A store whose first record is gone: the form's save of the name fails. The headless
        // device keeps its record stores in memory, so the broken one ends with this VM.
        RecordStore store = RecordStore.openRecordStore("name_sv", true);
        // Two records get ids 1 and 2; deleting 1 leaves the store not empty, but without a first
        // record.
        store.addRecord(new byte[1], 0, 1);
        store.addRecord(new byte[1], 0, 1);
        store.deleteRecord(1);
        store.closeRecordStore();

        Emulator.tap(ConfigScreen.imageX + 5, ConfigScreen.imageY + 5);
        Emulator.command("Save");
        assertTrue(Painted.shows(FAILED));
        // Longer than the 5 s after which a notice closes by itself.
        Thread.sleep(5500);
        // Two steps after the wait let the loop run the auto-close check, if it applied to this
        // notice.
        Emulator.steps(2);
        assertTrue(Painted.shows(FAILED));
        // Key 5 is the notice's close key, and only it removes the text.
        Emulator.key(5);
        assertFalse(Painted.shows(FAILED));
    }
}
