/*
 * Checks frames in both directions: the ping goes out at start, and pong message 50 sets the
 * connection's latency. An unknown command 99 and a message too short for command 49 are skipped
 * without stopping the frames that follow, and a chat line goes out under Client.CHAT.
 */
package d.com.zensanor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import d.com.zensanor.main.Emulator;
import d.com.zensanor.ui.GameScreen;

import lib.Painted;
import org.junit.Test;

/** The session's frames (PacketBuffer in, ByteStreamBuffer out) and the server's chat and pong. */
public class ClientTest {
    @Test(timeout = 30000)
    public void framesGoBothWaysAndAnUnknownOneIsSkipped() throws Exception {
        Emulator.start();
        long sent = Emulator.expect(Client.PING).readLong();
        // The ping carries a positive long, which the pong below echoes as a time.
        assertTrue(sent > 0);
        Emulator.send(50, System.currentTimeMillis() - 400L);
        // A pong whose time is 400 ms in the past gives a latency of at least 400.
        assertTrue(Client.getInstance().connection.latency >= 400);
        Emulator.send(41, 9, 120, 408, 1000L, 200L, 500, 1000, 50, 100, 10, 20, 30, 100, 5000L, 7, 8, false, false,
                false, (short) 2);
        assertTrue(GameScreen.inGame());
        // Command 99 is unknown; the frames that follow must still be read.
        Emulator.send(99, 7, "bỏ qua", (short) 3);
        // A message too short for its command is dropped, and the next one still comes through.
        Emulator.send(49);
        Emulator.send(49, "Xin chào cả nhà");
        assertTrue(Painted.texts().contains("Xin chào cả nhà"));
        Emulator.chat("xin chao");
        assertEquals("xin chao", Emulator.expect(Client.CHAT).readUTF());
    }
}
