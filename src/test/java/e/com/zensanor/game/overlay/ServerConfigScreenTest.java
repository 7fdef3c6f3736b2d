/*
 * Exercises the server-config form behind the IP icon of the login screen. The open helper taps
 * just inside the icon's top-left corner, expects a Form and fills its fields 1 to 3 with name, IP
 * and port. The first test checks that Save stores the entry and port_sv, that Close drops edits,
 * that a broken port_sv store makes Save close the form with a data-error notice, and that an
 * empty IP leaves no entry. The second test checks that a drag moves the icon without opening the
 * form, and that a restart connects to the saved port.
 */
package e.com.zensanor.game.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.main.Emulator;
import e.com.zensanor.main.Main;

import java.net.InetAddress;
import java.net.ServerSocket;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import lib.Painted;
import org.junit.Test;

/** The IP config icon of the login screen, its form, and the entry it saves. */
public class ServerConfigScreenTest {
    private static void open(String name, String ip, String port) throws Exception {
        Emulator.tap(ServerConfigScreen.imageX + 5, ServerConfigScreen.imageY + 5);
        assertTrue(Emulator.shown() instanceof javax.microedition.lcdui.Form);
        Form form = (Form) Emulator.shown();
        ((TextField) form.get(1)).setString(name);
        ((TextField) form.get(2)).setString(ip);
        ((TextField) form.get(3)).setString(port);
    }

    @Test(timeout = 30000)
    public void saveKeepsTheEntryCloseDropsEditsAStoreFailureSaysSoAndAnEmptyFieldGivesNoEntry() throws Exception {
        Emulator.start();
        open("thu", "127.0.0.1", "15000");
        Emulator.command("Save");
        assertSame(Main.canvas, Emulator.shown());
        assertEquals("thu:127.0.0.1:15000:0,", ServerConfigScreen.buildServerString());
        assertEquals("15000", Main.loadSetting("port_sv"));
        // An empty IP closed with Close must leave the saved entry as it was, which shows that
        // Close writes nothing.
        open("thu", "", "15000");
        Emulator.command("Close");
        assertEquals("thu:127.0.0.1:15000:0,", ServerConfigScreen.buildServerString());

        // A store whose record the form writes is gone: the form closes and the player is told.
        RecordStore store = RecordStore.openRecordStore("port_sv", false);
        store.addRecord(new byte[0], 0, 0);
        store.deleteRecord(1);
        store.closeRecordStore();
        open("thu", "127.0.0.1", "15001");
        Emulator.command("Save");
        assertSame(Main.canvas, Emulator.shown());
        assertTrue(Painted.shows("Lỗi dữ liệu"));
        Emulator.key(5);
        RecordStore.deleteRecordStore("port_sv");
        // With the store deleted and the IP empty, Save keeps no entry at all, so
        // buildServerString gives an empty string.
        open("thu", "", "15000");
        Emulator.command("Save");
        assertEquals("", ServerConfigScreen.buildServerString());
    }

    @Test(timeout = 30000)
    public void aDragMovesTheIconAndTheNextStartConnectsToTheSavedEntry() throws Exception {
        Emulator.start();
        int x = ServerConfigScreen.imageX;
        Emulator.drag(x + 5, ServerConfigScreen.imageY + 5, x - 15, ServerConfigScreen.imageY + 5);
        // The drag starts at x + 5 and ends at x - 15, a move of 20 pixels to the left, and the
        // icon's x follows it by exactly those 20 pixels.
        assertEquals(x - 20, ServerConfigScreen.imageX);
        assertSame("a drag opens no form", Main.canvas, Emulator.shown());
        // A ServerSocket on a free local port is saved as the entry. After the restart, accept
        // returns only if the MIDlet connects to that port, and it throws once the 10 s timeout
        // runs out.
        try (ServerSocket saved = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            saved.setSoTimeout(10000);
            open("thu", "127.0.0.1", String.valueOf(saved.getLocalPort()));
            Emulator.command("Save");
            Emulator.restart();
            saved.accept().close();
        } finally {
            open("thu", "", "");
            Emulator.command("Save");
        }
    }
}
