/*
 * Drags and taps the login screen's config icon, whose corner is ConfigScreen.imageX, posY. The
 * icon moves by the drag's offset only when the drag starts on it. A drag never opens the form,
 * and a tap on the moved icon does.
 */
package d.com.zensanor.ui.hud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import d.com.zensanor.main.Emulator;
import d.com.zensanor.main.Main;
import d.com.zensanor.mod.FrameTimer.ConfigScreen;

import javax.microedition.lcdui.Form;

import org.junit.Test;

/** The icon at the right edge of the login screen: a drag moves it, a tap opens its form. */
public class HitTestTest {
    @Test(timeout = 30000)
    public void aDragMovesTheConfigIconAndATapOnItOpensTheForm() throws Exception {
        Emulator.start();
        int x = ConfigScreen.imageX;
        int y = ConfigScreen.posY;
        // From 5, 5 inside the icon to -15, 25 is an offset of -20, 20, so the corner moves by
        // exactly that.
        Emulator.drag(x + 5, y + 5, x - 15, y + 25);
        assertEquals(x - 20, ConfigScreen.imageX);
        assertEquals(y + 20, ConfigScreen.posY);
        assertSame("a drag opens nothing", Main.instance, Emulator.shown());
        // x - 10, y + 30 is 10, 10 inside the moved corner at x - 20, y + 20.
        Emulator.tap(x - 10, y + 30);
        assertSame(Form.class, Emulator.shown().getClass());
        Emulator.command("Close");
    }

    @Test(timeout = 30000)
    public void aDragThatStartsAwayFromTheIconLeavesItWhereItIs() throws Exception {
        Emulator.start();
        int x = ConfigScreen.imageX;
        int y = ConfigScreen.posY;
        Emulator.drag(x + 5, y + 5, x - 15, y + 25);
        // This drag starts far from the icon's moved position, so the icon must stay where the
        // first drag left it.
        Emulator.drag(20, 250, 30, 260);
        assertEquals(x - 20, ConfigScreen.imageX);
        assertEquals(y + 20, ConfigScreen.posY);
    }
}
