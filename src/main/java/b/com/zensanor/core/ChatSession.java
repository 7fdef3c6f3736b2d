/*
 * Holds a single-line text with a caret, edited by key codes in update and drawn by paint inside
 * the box given by left, scrollY, maxWidth and rowCount. Fire on non-empty text marks it dismissed
 * for a sender to collect; fire on empty text, or a tap in the box, hands editing to a native
 * TextBox through a CommandHandler instead. tick must run each step to catch those taps and to
 * drop a dismissed flag left on empty text.
 */
package b.com.zensanor.core;

import b.com.zensanor.main.GameMidlet;
import b.com.zensanor.main.Main;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * A one-line text field drawn on the canvas. Keys type into it; a tap on it, or fire on an empty
 * field, opens the phone's own editor (a TextBox), whose CommandHandler writes the text back.
 */
public class ChatSession {
    /** A letter key has come in, so the device has a full keyboard. */
    public static boolean compact;
    /**
     * Both typing in update and the native editor's limit use it.
     */
    private static final int MAX_LENGTH = 200;

    /** Title of the native editor. */
    public String title = "";
    /**
     * Read by paint and tick as the box's left, top, width and height in pixels.
     */
    public int left, scrollY, maxWidth, rowCount;
    public int inputType = TextField.ANY;
    /** The field shows its caret. */
    public boolean visible;
    /** The text is ready to send: fire was pressed or the native editor closed. The sender resets it. */
    public boolean dismissed;

    private String text = "";
    /**
     * Kept between 0 and text.length(); setText puts it at the end.
     */
    private int caret;

    public String text() {
        return text;
    }

    public void setText(String s) {
        text = s == null ? "" : s;
        caret = text.length();
    }

    public void submit(String s) {
        setText(s);
    }

    /** Puts the caret at pos. */
    public void setCaret(int pos) {
        // For example, with text "abc", pos 9 gives 3 and -1 gives 0.
        caret = Math.max(0, Math.min(pos, text.length()));
    }

    public void scrollTo(int y) {
        scrollY = y;
    }

    /** Deletes the character before the caret. */
    public void deleteBack() {
        if (caret > 0) {
            text = text.substring(0, caret - 1) + text.substring(caret);
            caret--;
        }
    }

    /** Takes one key: a character is typed at the caret, backspace deletes, fire/enter submits. */
    public void update(int key) {
        // Key codes: -8 and 8 delete, and -5, 10 and 13 submit; other negative codes fall below 32
        // and are ignored.
        if (key == -8 || key == 8) {
            deleteBack();
        } else if (key == -5 || key == 10 || key == 13) {
            if (text.length() == 0) {
                openEditor();
            } else {
                dismissed = true;
            }
        } else if (key >= 32 && key != 127 && text.length() < MAX_LENGTH) {
            if (Character.isLetter((char) key)) {
                compact = true;
            }
            text = text.substring(0, caret) + (char) key + text.substring(caret);
            caret++;
        }
    }

    /** Per-step input while the field is shown: a tap on it opens the native editor. */
    public void tick() {
        if (Main.tap(left, scrollY, maxWidth, rowCount)) {
            openEditor();
        }
        // Empty text is never reported as ready.
        if (dismissed && text.length() == 0) {
            dismissed = false;
        }
    }

    /** Opens the phone's own editor on the text (touch screens have no keys to type with). */
    public void openEditor() {
        TextBox box = new TextBox(title, text, MAX_LENGTH, inputType);
        box.addCommand(new Command(Resources.labelOk, Command.OK, 1));
        box.addCommand(new Command(Resources.CANCEL, Command.CANCEL, 2));
        box.setCommandListener(new CommandHandler(this, box));
        Display.getDisplay(GameMidlet.midlet).setCurrent(box);
    }

    public void paint(Canvas c) {
        Graphics g = c.g;
        g.setColor(0xffffff);
        g.fillRect(left, scrollY, maxWidth, rowCount);
        g.setColor(visible ? 0x000000 : 0x808080);
        g.drawRect(left, scrollY, maxWidth - 1, rowCount - 1);
        Style font = Style.field;
        int caretX = font.width(text.substring(0, caret));
        // Long text slides left so the caret stays inside the box.
        int shift = Math.max(0, caretX - (maxWidth - 8));
        // With maxWidth 100 and caretX 120, shift is 28; this clip then hides the part slid past
        // the left border.
        g.setClip(left + 2, scrollY + 1, maxWidth - 4, rowCount - 2);
        font.draw(c, text, left + 3 - shift, scrollY + 1, 0);
        // The caret blinks, drawn during even half-seconds of the clock.
        if (visible && System.currentTimeMillis() / 500 % 2 == 0) {
            g.drawLine(left + 3 - shift + caretX, scrollY + 2, left + 3 - shift + caretX, scrollY + rowCount - 3);
        }
        // Resets translation as well as clip, so callers must not rely on a translation set before
        // paint.
        c.reset();
    }
}
