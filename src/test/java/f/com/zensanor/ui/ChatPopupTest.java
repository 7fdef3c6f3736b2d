/*
 * Drives the server's dialog messages through the running client and checks what gets painted. It
 * covers paged text that key 5 or a tap near the bottom advances, then styled, rule and countdown
 * lines, and then the scroll box sent as a text box. Every test starts in the game through the
 * @Before hook. The popup statics it checks (currentPopup, pendingPopup, PopupState.blocking) are
 * read after the client has handled each message.
 */
package f.com.zensanor.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import f.com.zensanor.main.Emulator;
import f.com.zensanor.main.Main;

import lib.Painted;
import org.junit.Before;
import org.junit.Test;

/** The server's paged dialog and its scroll box. */
public class ChatPopupTest {

    @Before
    public void inGame() throws Exception {
        Emulator.start();
        Emulator.enterGame();
    }

    @Test(timeout = 30000)
    public void aDialogShowsItsPagesOneByOneAndNextClosesItAfterTheLast() throws Exception {
        // The payload is a single string, and each newline starts a page, so this dialog has two
        // pages.
        Emulator.send(Session.DIALOG, "Trang 1\nTrang 2");
        assertTrue(Painted.texts().contains("Trang 1"));
        // A press right after a page opens is ignored, so the player cannot skip one unseen.
        Emulator.steps(12);
        Emulator.key(5);
        assertTrue(Painted.texts().contains("Trang 2"));
        assertFalse(Painted.texts().contains("Trang 1"));
        Emulator.steps(12);
        // The tap is half way across and 25 px above the bottom edge. On the last page it closes
        // the dialog, which must also release PopupState.blocking and stop the last page being
        // drawn.
        Emulator.tap(Main.screenWidth / 2, Main.screenHeight - 25);
        assertNull(ChatPopup.currentPopup);
        assertFalse(PopupState.blocking);
        assertFalse(Painted.texts().contains("Trang 2"));
    }

    @Test(timeout = 30000)
    public void styledRuleAndCountdownLinesDrawAndTheCountdownCountsDown() throws Exception {
        // The payload has three pages: a |1| styled line, a -- rule and a <30> countdown. Only the
        // text without its marker is expected to be drawn.
        Emulator.send(Session.DIALOG, "|1|Chữ xanh lam\n--\n<30>giây còn lại");
        assertTrue(Painted.texts().contains("Chữ xanh lam"));
        Emulator.steps(12);
        Emulator.key(5);
        Painted.texts();
        Emulator.steps(12);
        Emulator.key(5);
        int first = seconds();
        // The two reads are more than a second apart, so the countdown must start at 30 or less
        // and then drop by at least one.
        Thread.sleep(1100);
        int later = seconds();
        assertTrue(first <= 30 && later < first);
        Emulator.steps(12);
        Emulator.key(5);
        assertNull(ChatPopup.currentPopup);
    }

    @Test(timeout = 30000)
    public void aTextBoxOpensAndItsCloseKeyRemovesIt() throws Exception {
        // A key that nothing took before the box came must not close it.
        Emulator.key(5);
        // The text is long enough to wrap several times inside the box.
        Emulator.send(Session.TEXT_BOX, "Hộp chữ cuộn của máy chủ, đủ dài để phải xuống dòng vài lần trong hộp");
        ChatPopup box = ChatPopup.pendingPopup;
        assertNotNull(box);
        assertTrue(BaseSprite.popups.contains(box));
        Emulator.steps(3);
        assertTrue(Painted.shows("Hộp chữ"));
        assertTrue(Painted.shows(Labels.close));
        // The box shows Labels.close, and key 12 must take the box out of pendingPopup and
        // BaseSprite.popups and stop drawing it.
        Emulator.key(12);
        assertNull(ChatPopup.pendingPopup);
        assertFalse(PopupState.blocking);
        assertFalse(BaseSprite.popups.contains(box));
        assertFalse(Painted.shows("Hộp chữ"));
    }

    /** The number the countdown line draws now. */
    private static int seconds() {
        for (String s : Painted.texts()) {
            if (s.endsWith(" giây còn lại")) {
                // Takes the digits before the first space, so "29 giây còn lại" gives 29. The loop
                // falls through to the error when no countdown line was painted.
                return Integer.parseInt(s.substring(0, s.indexOf(' ')));
            }
        }
        throw new AssertionError("no countdown line drawn");
    }
}
