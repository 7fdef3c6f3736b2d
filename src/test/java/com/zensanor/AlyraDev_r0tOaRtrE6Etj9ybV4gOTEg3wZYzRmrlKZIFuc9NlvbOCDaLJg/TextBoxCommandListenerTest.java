/*
 * Checks both commands of the chat text box: Cancel and OK each return to the game canvas. OK
 * sends the text as request 18, but text that is only spaces sends nothing.
 */
package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.zensanor.main.Emulator;
import com.zensanor.main.GameCanvas;

import java.io.DataInputStream;

import org.junit.Before;
import org.junit.Test;

public class TextBoxCommandListenerTest {

    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    @Test(timeout = 30000)
    public void okSendsTheTextAsChatAndCancelNothingBothBackToTheGame() throws Exception {
        // Cancel drops the text; only the screen that comes back is checked here.
        Emulator.type("xin chào", Labels.CANCEL);
        assertSame(GameCanvas.instance, Emulator.shown());
        Emulator.type("  ", Labels.OK);
        // Text of nothing but spaces sends no chat request, even with OK.
        Emulator.assertNoRequest(18, 500);
        Emulator.chat("xin chào");
        DataInputStream in = Emulator.expect(18);
        assertEquals("xin chào", in.readUTF());
        // The chat body carries a second UTF string after the text, empty for a plain chat line.
        assertEquals("", in.readUTF());
        assertSame(GameCanvas.instance, Emulator.shown());
    }
}
