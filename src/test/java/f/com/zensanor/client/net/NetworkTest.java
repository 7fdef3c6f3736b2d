/*
 * Checks that a restart drops the mod connection of the first run. After the restart, a line is
 * sent over the old connection (the send may fail if the client has closed it) and over the new
 * one. A second line is then sent on the new connection only. If the old connection were still
 * read, the first line would be drawn more often than the second.
 */
package f.com.zensanor.client.net;

import static org.junit.Assert.assertEquals;

import f.com.zensanor.main.Emulator;

import java.io.IOException;
import java.net.Socket;
import java.util.Collections;
import java.util.List;

import lib.Painted;
import org.junit.Test;

/** The mod's connection ends with the MIDlet, so a new start in the same VM handles a message once. */
public class NetworkTest {

    @Test(timeout = 30000)
    public void afterANewStartAModLineShowsOnce() throws Exception {
        Emulator.start();
        Socket before = Emulator.mod();
        Emulator.restart();
        // After the restart the client opens its game connection and then its mod connection, and
        // they are accepted in that order.
        Emulator.game = Emulator.accept();
        Socket after = Emulator.accept();
        Emulator.enterGame();
        // The stand-in sends to every connection it holds.
        for (Socket s : new Socket[] {before, after}) {
            try {
                Emulator.send(s, 6, "Tin một lần");
            } catch (IOException closedByTheClient) {
                // The first run's connection is gone, as it should be.
            }
        }
        Emulator.send(after, 6, "Tin mới");
        // A line is drawn several times over (its outline); both lines as often means once each.
        List<String> drawn = Painted.texts();
        // Equal draw counts show the line sent over both connections was handled only once.
        assertEquals(Collections.frequency(drawn, "Tin mới"), Collections.frequency(drawn, "Tin một lần"));
    }
}
