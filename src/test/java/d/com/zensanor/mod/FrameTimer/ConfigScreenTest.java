/*
 * Opens the server form by tapping the login screen's config icon, fills its name, address and
 * port fields, then presses Save or Close. ConfigScreen.toConfigString gives the kept entries as
 * name:ip:port:0 followed by a comma, and Main.loadSetting reads back the saved port. Saving with
 * an empty address clears the entries. The last part leaves the name store without its first
 * record, so saving fails and the error text is painted.
 */
package d.com.zensanor.mod.FrameTimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import d.com.zensanor.main.Emulator;
import d.com.zensanor.main.Main;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import lib.Painted;
import org.junit.Test;

/** The server form behind the login screen's icon. */
public class ConfigScreenTest {
    private static void open(String name, String ip, String port) throws Exception {
        // The tap lands 5 pixels inside the icon's top-left corner, wherever the icon sits now.
        Emulator.tap(ConfigScreen.imageX + 5, ConfigScreen.posY + 5);
        Form form = (Form) Emulator.shown();
        ((TextField) form.get(1)).setString(name);
        ((TextField) form.get(2)).setString(ip);
        ((TextField) form.get(3)).setString(port);
    }

    @Test(timeout = 30000)
    public void saveKeepsTheEntryCloseKeepsTheOldOneAndABrokenStoreSaysSo() throws Exception {
        Emulator.start();
        open("thu", "127.0.0.1", "15000");
        Emulator.command("Save");
        assertSame(Main.instance, Emulator.shown());
        assertEquals("thu:127.0.0.1:15000:0,", ConfigScreen.toConfigString());
        assertEquals("15000", Main.loadSetting("port_sv"));
        open("thu", "", "15000");
        // Close drops the edit, so the entry keeps the address saved before.
        Emulator.command("Close");
        assertEquals("thu:127.0.0.1:15000:0,", ConfigScreen.toConfigString());
        // An empty field gives no entry: the client goes to its default server.
        open("thu", "", "15000");
        Emulator.command("Save");
        assertEquals("", ConfigScreen.toConfigString());

        // A store whose first record is gone: the save of the name fails.
        RecordStore store = RecordStore.openRecordStore("name_sv", true);
        // RMS does not reuse record ids, so after the delete the store has no record 1.
        store.addRecord(new byte[1], 0, 1);
        store.deleteRecord(1);
        store.closeRecordStore();
        open("thu", "127.0.0.1", "15000");
        Emulator.command("Save");
        assertTrue(Painted.shows("Lỗi dữ liệu"));
    }
}
