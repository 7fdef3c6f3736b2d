/*
 * Checks that opening a link from the server ends the MIDlet cleanly. A link and then a notice are
 * sent, and the key that opens the link is pressed on the canvas. The test waits until
 * ChatPopup.lineHeight drops to 0 and the step running the exit has ended. Popups, the blocking
 * flag and the loop must then be gone. It then puts back the MIDlet context and calls startApp by
 * hand, and the new run must come up on the login screen with one menu item and lineHeight 7
 * again.
 */
package f.com.zensanor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import f.com.zensanor.ui.BaseSprite;
import f.com.zensanor.ui.ChatPopup;
import f.com.zensanor.ui.LoginScreen;
import f.com.zensanor.ui.MenuList;
import f.com.zensanor.ui.PopupController;
import f.com.zensanor.ui.PopupState;
import f.com.zensanor.ui.ScreenManager;
import f.com.zensanor.ui.Session;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;

/** A link from the server: opening it leaves the MIDlet, which then starts again clean. */
public class LinkTest {

    @Test(timeout = 30000)
    public void openingALinkExitsAndTheNextStartIsClean() throws Exception {
        Emulator.start();
        Emulator.enterGame();
        // The context has to be taken now, while the MIDlet still runs; it is registered again
        // before the restart.
        MIDletContext context = MIDletBridge.getMIDletContext(GameMidlet.instance);
        Emulator.send(Session.LINK, "Trang chủ của trò chơi", "http://127.0.0.1/");
        Emulator.send(Session.NOTICE, "Thông báo", "", 0);
        assertTrue(PopupController.active);
        // Emulator.key waits for loop steps, and this key stops the loop.
        Main.instance.keyPressed(-6);
        Main.instance.keyReleased(-6);
        long deadline = System.currentTimeMillis() + 5000L;
        // Polls for up to 5 s; lineHeight dropping to 0 is the sign the exit has reset the chat
        // popup state.
        while (ChatPopup.lineHeight != 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(0, ChatPopup.lineHeight);
        synchronized (Main.class) {
            // The exit runs inside a step; this waits for that step to end.
        }
        assertNull(ChatPopup.currentPopup);
        assertFalse(PopupController.active);
        // The link's box goes with the MIDlet, or the next start would run and block on it.
        assertFalse(PopupState.blocking);
        assertTrue(BaseSprite.popups.isEmpty());
        int tick = Main.frameTick;
        Thread.sleep(300);
        // An unchanged tick 300 ms later shows no step ran after the exit.
        assertEquals("the loop has stopped", tick, Main.frameTick);

        // The host drops a destroyed MIDlet's context; it gets it back when it starts the MIDlet again.
        MIDletBridge.registerMIDletContext(context);
        GameMidlet.instance.startApp();
        Emulator.steps(3);
        assertTrue(Main.frameTick > tick);
        assertTrue(ScreenManager.top() instanceof LoginScreen);
        // A new start sets the line height back to 7, so the 0 left by the exit did not carry
        // over.
        assertEquals(7, ChatPopup.lineHeight);
        assertEquals(1, MenuList.items.size());
    }
}
