/*
 * Tests the config icon drawn over the login screen. A tap opens a form of server name, IP and
 * port. Save writes a "name:ip:port:0," entry and the port setting, and Close keeps the last saved
 * values. A drag moves the icon instead of opening the form. Each form is filled through fill and
 * left with Emulator.command, which must bring back Main.instance as the shown screen.
 */
package f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import f.com.zensanor.main.Emulator;
import f.com.zensanor.main.Main;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class ConfigScreenTest {
    /**
     * Writes into fields 1 to 3 of the shown form; field 0 is left as it is. This fails with a
     * cast error if the shown screen is not that form.
     */
    private static void fill(String name, String ip, String port) {
        Form form = (Form) Emulator.shown();
        ((TextField) form.get(1)).setString(name);
        ((TextField) form.get(2)).setString(ip);
        ((TextField) form.get(3)).setString(port);
    }

    @Test(timeout = 30000)
    public void aTapOnTheIconOpensTheFormAndSaveKeepsTheServerEntry() throws Exception {
        Emulator.start();
        Emulator.tap(ConfigScreen.imageX + 5, ConfigScreen.imageY + 5);
        assertTrue(Emulator.shown() instanceof Form);
        fill("thu", "127.0.0.1", "15000");
        Emulator.command("Save");
        assertSame(Main.instance, Emulator.shown());
        // One saved server gives one entry of name, IP and port, then ":0", ending in a comma.
        assertEquals("thu:127.0.0.1:15000:0,", ConfigScreen.getConfigString());
        assertEquals("15000", Main.loadSetting("port_sv"));

        // A field left empty gives no server entry; Close keeps what was saved.
        Emulator.tap(ConfigScreen.imageX + 5, ConfigScreen.imageY + 5);
        fill("thu", "", "15000");
        Emulator.command("Close");
        assertSame(Main.instance, Emulator.shown());
        assertEquals("thu:127.0.0.1:15000:0,", ConfigScreen.getConfigString());
        Emulator.tap(ConfigScreen.imageX + 5, ConfigScreen.imageY + 5);
        fill("thu", "", "15000");
        Emulator.command("Save");
        // Saving with the IP field empty leaves no entry, so the config string becomes empty
        // rather than keeping the old one.
        assertEquals("", ConfigScreen.getConfigString());
    }

    @Test(timeout = 30000)
    public void aDragMovesTheIconAndOpensNothingATapWhereItIsNowOpensTheForm() throws Exception {
        Emulator.start();
        int x = ConfigScreen.imageX;
        Emulator.drag(x + 5, ConfigScreen.imageY + 5, x - 15, ConfigScreen.imageY + 5);
        // The press at x + 5 moves to x - 15, a drag of 20 to the left, so the icon's x drops by
        // exactly 20.
        assertEquals(x - 20, ConfigScreen.imageX);
        assertSame("a drag opens no form", Main.instance, Emulator.shown());
        // The icon now starts at x - 20, so x - 15 lies 5 pixels inside it, just as x + 5 did
        // before the drag.
        Emulator.tap(x - 15, ConfigScreen.imageY + 5);
        assertTrue(Emulator.shown() instanceof Form);
        Emulator.command("Close");
    }
}
