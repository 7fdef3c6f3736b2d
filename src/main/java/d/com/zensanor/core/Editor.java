/*
 * Keeps the text and caret of a one-line field and draws it with its own clipping. Key input edits
 * the label at the caret. A tap, or fire on empty text, hands the text to a native TextBox and
 * switches the display to it, and the listener writes the result back. The owner polls
 * submitPending after keys, and calls update each frame while the field is shown so taps are seen.
 * draw blinks the caret only while the field is enabled or selected.
 */
package d.com.zensanor.core;

import d.com.zensanor.main.GameMidlet;
import d.com.zensanor.main.Main;
import d.com.zensanor.ui.BitmapFont;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * A one-line text field drawn on the canvas. Keys type into it; a tap, or fire on an empty field,
 * opens the phone's own editor (a TextBox), whose TextBoxListener writes the text back.
 */
public final class Editor {
    /**
     * Caps typed text and the native editor's size alike.
     */
    private static final int MAX_LENGTH = 200;
    /**
     * Counts every Editor built, across all instances.
     */
    private static int fields;

    /** Title of the native editor. */
    public String text;
    /** The text typed so far. */
    public String label = "";
    /** Text a dialog field starts with. */
    public String content = "";
    public int x, y, width;
    /** Height of the field: panelBase where the chat line sets it, height where a dialog does. */
    public int height, panelBase;
    /** The field shows its caret. */
    public boolean enabled;
    public boolean selected;
    /** Fire was pressed on text; the owner sends it and clears the flag. */
    public boolean submitPending;
    /** Tells the fields of a dialog apart for its focus. */
    public final int value = ++fields;
    /**
     * Index into label, from 0 to label.length().
     */
    private int caret;

    /** The chat line's top: the field sits this far down the screen. */
    public void setTop(int top) {
        y = top;
    }

    public String getText() {
        return label;
    }

    public void setText(String text) {
        // Null becomes empty, and the caret moves to the end: "hi" leaves it at 2.
        label = text == null ? "" : text;
        caret = label.length();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String text) {
        setText(text);
    }

    /** Puts the caret at pos. */
    public void setCaret(int pos) {
        // With label "abc", a pos of -3 becomes 0 and a pos of 10 becomes 3.
        caret = Math.max(0, Math.min(pos, label.length()));
    }

    /** Takes one key: a character is typed at the caret, backspace deletes, fire/enter submits. */
    public void update(int keyCode) {
        // -8 and 8 are both taken as backspace.
        if (keyCode == -8 || keyCode == 8) {
            deleteChar();
        } else if (keyCode == -5 || keyCode == 10 || keyCode == 13) {
            if (label.length() == 0) {
                open();
            } else {
                submitPending = true;
            }
        } else if (keyCode >= 32 && keyCode != 127 && label.length() < MAX_LENGTH) {
            // Inserts at the caret: "ac" with the caret at 1, plus 'b', gives "abc" with the caret
            // at 2.
            label = label.substring(0, caret) + (char) keyCode + label.substring(caret);
            caret++;
        }
    }

    public void handleKey(int keyCode) {
        update(keyCode);
    }

    /** Deletes the character before the caret. */
    public void deleteChar() {
        // With the caret at 0 there is nothing before it, so nothing changes.
        if (caret > 0) {
            label = label.substring(0, caret - 1) + label.substring(caret);
            caret--;
        }
    }

    /** A step of the field while it is shown: a tap on it opens the native editor. */
    public void update() {
        // The hit area uses boxHeight, so it matches the drawn box.
        if (Main.clicked && Main.isPointerInside(x, y, width, boxHeight())) {
            // Used up here, or the tap would reopen the editor once the canvas is back.
            Main.consumeClick();
            open();
        }
    }

    public void layout() {
        update();
    }

    /** Opens the native editor (touch screens have no keys to type with). */
    public void open() {
        // The TextBox title is text and its starting content is label.
        TextBox box = new TextBox(text == null ? "" : text, label, MAX_LENGTH, TextField.ANY);
        box.addCommand(new Command(ChatStatus.OK_LABEL, Command.OK, 1));
        box.addCommand(new Command(ChatStatus.BOTTOM, Command.CANCEL, 2));
        box.setCommandListener(new TextBoxListener(this, box));
        // The caret hides while the native editor covers the canvas.
        enabled = false;
        // Records which displayable is current, alongside switching the real display.
        Main.display = box;
        javax.microedition.lcdui.Display.getDisplay(GameMidlet.instance).setCurrent(box);
    }

    private int boxHeight() {
        // A non-zero height wins; otherwise panelBase is used.
        return height != 0 ? height : panelBase;
    }

    public void draw(Canvas g) {
        javax.microedition.lcdui.Graphics n = g.getNative();
        int h = boxHeight();
        n.setColor(0xFFFFFF);
        n.fillRect(x, y, width, h);
        n.setColor(enabled || selected ? 0x000000 : 0x808080);
        n.drawRect(x, y, width - 1, h - 1);
        // The clip is saved here and restored at the end, so later drawing is not cut to the
        // field.
        int cx = n.getClipX(), cy = n.getClipY(), cw = n.getClipWidth(), ch = n.getClipHeight();
        n.clipRect(x + 2, y + 1, width - 4, h - 2);
        BitmapFont font = BitmapFont.regular;
        // caretX is the pixel width of the text before the caret.
        int caretX = font.measure(label.substring(0, caret));
        // Long text slides left so the caret stays inside the box.
        int shift = Math.max(0, caretX - (width - 8));
        // With width 100 and caretX 120, shift is 120 - 92 = 28, so the text starts 25 pixels left
        // of the box's edge.
        font.drawString(g, label, x + 3 - shift, y + (h - font.lineHeight()) / 2, 0);
        // The caret shows for 500 ms, then hides for 500 ms.
        if ((enabled || selected) && System.currentTimeMillis() / 500 % 2 == 0) {
            n.setColor(0x000000);
            n.drawLine(x + 3 - shift + caretX, y + 2, x + 3 - shift + caretX, y + h - 3);
        }
        n.setClip(cx, cy, cw, ch);
    }
}
