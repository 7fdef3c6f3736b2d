/*
 * Checks what happens when the server sends a LINK and key -6 answers it. The MIDlet exits, its
 * static state is reset (ChatBubble.maxLines 0, no notice, not paused, no sprites) and the loop
 * stops stepping. Starting it again with the host's context restored brings back the login screen
 * and maxLines 7.
 */
package e.com.zensanor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.ui.BaseSprite;
import e.com.zensanor.ui.ChatBubble;
import e.com.zensanor.ui.GameState;
import e.com.zensanor.ui.LoginScreen;
import e.com.zensanor.ui.NoticeManager;
import e.com.zensanor.ui.ScreenManager;
import e.com.zensanor.ui.Service;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;

/** A link from the server: opening it leaves the MIDlet, which then starts again clean. */
public class LinkTest {
    @Test(timeout = 30000)
    public void openingALinkExitsAndTheNextStartIsClean() throws Exception {
        Emulator.startInGame();
        MIDletContext context = MIDletBridge.getMIDletContext(GameMidlet.instance);
        Emulator.send(Service.LINK, "Trang chủ của trò chơi", "http://127.0.0.1/");
        // A NOTICE with 0 ticks stays until it is replaced, so finding it gone after the exit
        // shows that the reset cleared NoticeManager.
        Emulator.send(Service.NOTICE, "Thông báo", "", 0);
        // Emulator.key waits for loop steps, and this key stops the loop.
        Emulator.event("keyPressed", -6);
        Emulator.event("keyReleased", -6);
        // Polls for up to 5 s for maxLines to reach 0, the first sign that the exit has run.
        long deadline = System.currentTimeMillis() + 5000L;
        while (ChatBubble.maxLines != 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        synchronized (Main.class) {
            // The exit runs inside a step; this waits for that step to end.
        }
        assertEquals(0, ChatBubble.maxLines);
        assertFalse(NoticeManager.active);
        assertFalse(GameState.paused);
        assertTrue(BaseSprite.sprites.isEmpty());
        int step = Main.frameCounter;
        // While the loop runs, frameCounter grows by more than two in 300 ms, so an unchanged
        // count means the loop has stopped.
        Thread.sleep(300);
        assertEquals("the loop has stopped", step, Main.frameCounter);

        // The host drops a destroyed MIDlet's context; it gets it back when it starts the MIDlet again.
        MIDletBridge.registerMIDletContext(context);
        GameMidlet.instance.startApp();
        Emulator.steps(3);
        assertTrue(ScreenManager.top() instanceof LoginScreen);
        assertEquals(7, ChatBubble.maxLines);
    }
}
