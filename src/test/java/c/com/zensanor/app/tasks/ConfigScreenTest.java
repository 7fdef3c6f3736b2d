/*
 * Exercises the server-entry form on the login screen. A tap on the icon opens a form whose fields
 * 1 to 3 hold name, ip and port. Save stores them and returns to the game canvas, and Close leaves
 * the stored entry as it was. buildConfig gives the entry as name:ip:port:0 with a trailing comma,
 * or an empty string once a save with an empty field has cleared it.
 */
package c.com.zensanor.app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import c.com.zensanor.main.Emulator;
import c.com.zensanor.main.Game;
import c.com.zensanor.main.Main;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordListener;
import javax.microedition.rms.RecordStore;

import lib.Painted;

import org.junit.Before;
import org.junit.Test;

public class ConfigScreenTest {
    @Before
    public void loginScreen() throws Exception {
        Emulator.start();
        // Steps the loop until no toast is active, at most 40 rounds of five steps, so each test
        // starts on a bare login screen.
        for (int i = 0; i < 40 && Game.activeToast != null; i++) {
            Emulator.steps(5);
        }
    }

    /** Taps the icon and fills the form. */
    private static void fill(String name, String ip, String port) throws Exception {
        // Five pixels inside the icon's top-left corner, so the tap lands on it.
        Emulator.tap(ConfigScreen.imageX + 5, ConfigScreen.imageY + 5);
        Form form = (Form) Emulator.shown();
        ((TextField) form.get(1)).setString(name);
        ((TextField) form.get(2)).setString(ip);
        ((TextField) form.get(3)).setString(port);
    }

    @Test(timeout = 30000)
    public void aTapOnTheIconOpensTheFormSaveKeepsTheEntryAndAnEmptyFieldGivesNone() throws Exception {
        fill("thu", "127.0.0.1", "15000");
        Emulator.command("Save");
        assertSame(Main.instance, Emulator.shown());
        assertEquals("thu:127.0.0.1:15000:0,", ConfigScreen.buildConfig());
        assertEquals("15000", Settings.loadSetting("port_sv"));

        fill("thu", "", "15000");
        Emulator.command("Close");
        assertEquals("thu:127.0.0.1:15000:0,", ConfigScreen.buildConfig());
        // Close kept the entry above; the same empty ip with Save now leaves no entry at all.
        fill("thu", "", "15000");
        Emulator.command("Save");
        assertEquals("", ConfigScreen.buildConfig());
    }

    @Test(timeout = 30000)
    public void aSaveThatFailsReturnsWithTheDataErrorNotice() throws Exception {
        // A store that refuses the write, as a full one does.
        RecordStore store = RecordStore.openRecordStore("ip_sv", true);
        // Both add and change throw, so the save fails whether ip_sv already holds a record or
        // not.
        RecordListener full = new RecordListener() {
            public void recordAdded(RecordStore s, int id) {
                throw new IllegalStateException("full");
            }

            public void recordChanged(RecordStore s, int id) {
                throw new IllegalStateException("full");
            }

            public void recordDeleted(RecordStore s, int id) {
            }
        };
        store.addRecordListener(full);
        fill("thu", "127.0.0.1", "15000");
        Emulator.command("Save");
        // Removed before the asserts so later writes to this store are not refused.
        store.removeRecordListener(full);
        assertSame(Main.instance, Emulator.shown());
        assertTrue(Painted.shows("Lỗi dữ liệu"));
        Emulator.key(5);
        assertTrue("its close key dismisses it", Game.activeToast == null);
    }

    @Test(timeout = 30000)
    public void aDragMovesTheIconAndOpensNoForm() throws Exception {
        int x = ConfigScreen.imageX;
        Emulator.drag(x + 5, ConfigScreen.imageY + 5, x - 15, ConfigScreen.imageY + 5);
        // The drag runs 20 pixels left, from x+5 to x-15, and the icon moves by the same 20.
        assertEquals(x - 20, ConfigScreen.imageX);
        assertSame(Main.instance, Emulator.shown());
    }
}
