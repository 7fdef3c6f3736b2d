/*
 * A single-line text field drawn on the canvas. update(int) takes key codes: it types at the
 * caret, deletes, or on fire/enter either submits or, for an empty field, opens the native
 * TextBox. handleInput() opens the same TextBox on a tap, and its command listener writes the
 * result back. paint() draws the box, the text slid so the caret stays visible, and a blinking
 * caret.
 */
package f.com.zensanor.ui;

import f.com.zensanor.main.GameMidlet;
import f.com.zensanor.main.Main;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * A one-line text field drawn on the canvas. Keys type into it; a tap, or fire on an empty field,
 * opens the phone's own editor (a TextBox), whose TextInputHandler writes the text back.
 */
public final class MenuItem {
    /** A letter key has come in, so the device has a full keyboard. */
    public static boolean active;

    private static final int MAX_LENGTH = 200;
    /**
     * Counts the fields made in this run, so each new field takes the next number starting at 1;
     * clears() does not reset it.
     */
    private static int fieldCount;

    /** Title of the native editor. */
    public String label;
    public int x;
    public int y;
    public int width;
    public int lineHeight;
    /** Tells the fields of a screen apart, for the screen's focus. */
    public final int index = ++fieldCount;
    /** TextField constraints for the native editor. */
    public int inputType = TextField.ANY;
    /** The field always shows its caret, as the chat line's only field does. */
    public boolean visible;
    public boolean selectedFlag;
    /** The text is ready to send: fire was pressed or the native editor closed. The sender resets it. */
    public boolean submitted;

    private String text = "";
    private int caret;

    public void setY(int y) {
        this.y = y;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // null becomes "", and the caret moves to the end of the new text.
        this.text = text == null ? "" : text;
        caret = this.text.length();
    }

    /** Puts the caret at pos. */
    public void setStart(int pos) {
        // Clamped: pos 50 in a 10-character text puts the caret at 10, and a negative pos puts it
        // at 0.
        caret = Math.max(0, Math.min(pos, text.length()));
    }

    /** Takes one key: a character is typed at the caret, backspace/clear deletes, fire/enter submits. */
    public void update(int keyCode) {
        // 8 is ASCII backspace; 10 and 13 are line feed and carriage return.
        if (keyCode == -8 || keyCode == 8) {
            refresh();
        } else if (keyCode == -5 || keyCode == 10 || keyCode == 13) {
            // Fire on an empty field opens the native editor instead of submitting nothing.
            if (text.length() == 0) {
                openEditor();
            } else {
                submitted = true;
            }
        } else if (keyCode >= 32 && keyCode != 127 && text.length() < MAX_LENGTH) {
            char c = (char) keyCode;
            if (Character.isLetter(c)) {
                active = true;
            }
            // Inserted at the caret, not appended: "ac" with the caret at 1 and 'b' gives "abc"
            // with the caret at 2.
            text = text.substring(0, caret) + c + text.substring(caret);
            caret++;
        }
    }

    /** Deletes the character before the caret. */
    public void refresh() {
        // At the start of the text nothing is deleted.
        if (caret > 0) {
            text = text.substring(0, caret - 1) + text.substring(caret);
            caret--;
        }
    }

    /** Ends editing when the field's screen closes. */
    public void update() {
        // Drops focus and any pending submit, so a later showing of the field does not act on an
        // old submit.
        selectedFlag = false;
        submitted = false;
    }

    /** Opens the native editor right away (touch screens have no keys to type with). */
    public void layout() {
        openEditor();
    }

    /** Per-step input while the field is shown: a tap on it opens the native editor. */
    public void handleInput() {
        if (Main.pointerReleased && Main.isInside(x, y, width, lineHeight)) {
            // Used up here, or the tap would reopen the editor once the canvas is back.
            Main.pointerReleased = false;
            openEditor();
        }
        // A submit left on an empty field is cancelled here.
        if (submitted && text.length() == 0) {
            submitted = false;
        }
    }

    private void openEditor() {
        // The editor starts with the current text, the same 200-character cap and inputType as its
        // constraints.
        TextBox box = new TextBox(label, text, MAX_LENGTH, inputType);
        box.addCommand(new Command(AppLabels.OK, Command.OK, 1));
        box.addCommand(new Command(Labels.RIGHT_POPUP_ID, Command.CANCEL, 2));
        box.setCommandListener(new TextInputHandler(this, box));
        // Shows the editor in place of the current displayable of GameMidlet.instance.
        Display.getDisplay(GameMidlet.instance).setCurrent(box);
    }

    public void paint(Graphics g) {
        javax.microedition.lcdui.Graphics n = g.getNative();
        // visible keeps the caret and the dark border on even without focus.
        boolean focused = visible || selectedFlag;
        n.setColor(0xFFFFFF);
        n.fillRect(x, y, width, lineHeight);
        n.setColor(focused ? 0x000000 : 0x808080);
        n.drawRect(x, y, width - 1, lineHeight - 1);

        // The caller's clip is saved so it can be restored after the narrower clip below.
        int clipX = n.getClipX();
        int clipY = n.getClipY();
        int clipW = n.getClipWidth();
        int clipH = n.getClipHeight();
        // Inside the border, 2 pixels in on each side and 1 at top and bottom, so shifted text is
        // cut off at the frame instead of drawn over it.
        n.clipRect(x + 2, y + 1, width - 4, lineHeight - 2);
        Element font = Element.element;
        // caretX is the pixel width of the text before the caret.
        int caretX = font.measure(text.substring(0, caret));
        // Long text slides left so the caret stays inside the box.
        int shift = Math.max(0, caretX - (width - 8));
        // Centres the font's line height in the field.
        int ty = y + (lineHeight - font.lineHeight()) / 2;
        font.draw(g, text, x + 3 - shift, ty, 0);
        // On for 500 ms, off for 500 ms, timed by the wall clock, so the blink needs no stored
        // state.
        if (focused && System.currentTimeMillis() / 500 % 2 == 0) {
            n.setColor(0x000000);
            n.drawLine(x + 3 - shift + caretX, y + 2, x + 3 - shift + caretX, y + lineHeight - 3);
        }
        // Restored with setClip, not clipRect, because clipRect can only narrow the clip.
        n.setClip(clipX, clipY, clipW, clipH);
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        active = false;
    }
}
