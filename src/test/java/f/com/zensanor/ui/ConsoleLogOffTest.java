/*
 * Runs ConsoleLogTest's captured session with the debug property set to false, and checks that
 * neither the chat panel's log line nor the dialog's log line reaches standard output.
 */
package f.com.zensanor.ui;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class ConsoleLogOffTest {
    @Test(timeout = 30000)
    public void withoutTheDebugSettingTheGamesLogCallsPrintNothing() throws Exception {
        System.setProperty("debug", "false");
        String printed = ConsoleLogTest.printedWhilePlaying();
        assertFalse(printed, printed.contains("perform chat 2"));
        assertFalse(printed, printed.contains("chat= "));
    }
}
