/*
 * Sends a message 41 too short for its fields and an unknown message 99. Message 40 must still
 * show afterwards, and the own stats must still set x to 120.
 */
package c.com.zensanor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import c.com.zensanor.main.Emulator;

import lib.Painted;

import org.junit.Before;
import org.junit.Test;

/** The frames of the game session: a message too short or unknown leaves the stream in step. */
public class SessionTest {
    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    @Test(timeout = 30000)
    public void aShortOrUnknownMessageIsSkippedAndTheNextOneHandled() throws Exception {
        Emulator.send(41, 9, 130);
        Emulator.send(99, "?");
        Emulator.send(40, "Vẫn chạy", "", 0);
        assertTrue(Painted.shows("Vẫn chạy"));
        Emulator.sendOwnStats();
        assertEquals(120, Context.get().x);
    }
}
