/*
 * Keeps a one-line field's text, caret and scroll, and takes keys through update(int) and taps
 * through tick. A submit on a non-empty field only sets sendPending, which the owning window must
 * deliver and reset. Opening the native TextBox marks the field inactive while the editor holds
 * the text. draw paints the box, the scrolled text and a caret that blinks every half second.
 */
package c.com.zensanor.core;

import c.Static;
import c.com.zensanor.main.GameMidlet;
import c.com.zensanor.main.Main;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * A one-line text field drawn on the canvas. Keys type into it; fire or enter on an empty field,
 * or a tap on it, opens the phone's own editor, whose CommandHandler writes the text back.
 */
public final class ChatSession {
    /** The news ticker counts down in its short form. */
    public static boolean compact;
    /**
     * Counts the fields made since start or clears; since it is pre-incremented, the first field's
     * index is 1.
     */
    private static int fieldCount;

    /** Title of the native editor. */
    public String label;
    public String text = "";
    public int x;
    public int lineY;
    public int width;
    public int height = BasePanel.LINE_HEIGHT + 2;
    public int inset;
    /** Tells the fields of a screen apart, for the screen's focus. */
    public int index = ++fieldCount;
    public boolean selected;
    public boolean needsLayout;
    /** Enter was pressed or the editor sent: the text waits for its window to deliver it. */
    public boolean sendPending;
    /** False while the native editor has the text. */
    public boolean active = true;
    private int maxLength = 200;
    private int caret;
    private int shift;

    static {
        Static.regClass(14);
        cinitclone();
    }

    public ChatSession() {
        lineY = Main.screenHeight - 75;
    }

    public void setLines(int max) {
        // The value caps the text's length, both for typing and for the native editor.
        maxLength = max;
    }

    public String getText() {
        return text;
    }

    public void setText(String s) {
        text = s == null ? "" : s;
        caret = text.length();
        needsLayout = true;
    }

    /** Puts the caret at pos. */
    public void setIndex(int pos) {
        // Clamped to 0 through the length: pos -3 gives 0, and pos 99 on "abc" gives 3.
        caret = Math.max(0, Math.min(pos, text.length()));
    }

    /** Takes one typed key: a character at the caret, backspace deletes, fire or enter submits. */
    public void update(int keyCode) {
        if (keyCode == -8 || keyCode == 8) {
            backspace();
        } else if (keyCode == -5 || keyCode == 10 || keyCode == 13) {
            if (text.length() == 0) {
                openEditor();
            } else {
                sendPending = true;
            }
        } else if (keyCode >= 32 && keyCode != 127 && text.length() < maxLength) {
            // Inserts at the caret: "ac" with the caret at 1 and key 'b' gives "abc", with the
            // caret at 2.
            text = text.substring(0, caret) + (char) keyCode + text.substring(caret);
            caret++;
            needsLayout = true;
        }
    }

    /** The field's screen was laid out again. */
    public void update() {
        needsLayout = true;
    }

    public void reset() {
        setText("");
        sendPending = false;
    }

    /** Deletes the character before the caret. */
    public void backspace() {
        if (caret > 0) {
            // At caret 0 nothing is deleted; "abc" with the caret at 2 becomes "ac" with the caret
            // at 1.
            text = text.substring(0, caret - 1) + text.substring(caret);
            caret--;
            needsLayout = true;
        }
    }

    /** A step while the field is shown: a tap on it opens the native editor. */
    public void tick() {
        if (Main.tapped(x, lineY, width, height)) {
            openEditor();
        }
    }

    /** The text the native editor sent; it is delivered as if enter was pressed. */
    public void sendMessage(String s) {
        setText(s);
        sendPending = text.length() > 0;
    }

    private void openEditor() {
        // The editor's maximum is the field's maxLength, so its limit matches typing.
        TextBox box = new TextBox(label, text, maxLength, TextField.ANY);
        box.addCommand(new Command(Labels.SEND, Command.OK, 1));
        box.addCommand(new Command(Labels.CANCEL, Command.CANCEL, 2));
        box.setCommandListener(new CommandHandler(this, box));
        active = false;
        Display.getDisplay(GameMidlet.midlet).setCurrent(box);
    }

    public void draw(Graphics g) {
        javax.microedition.lcdui.Graphics n = g.getNative();
        n.setColor(0xffffff);
        n.fillRect(x, lineY, width, height);
        n.setColor(selected ? 0xc03000 : 0x808080);
        n.drawRect(x, lineY, width - 1, height - 1);
        GameFont font = GameFont.plain;
        // The caret's pixel offset from the start of the text, measured on the characters before
        // it.
        int caretX = font.measure(text.substring(0, caret));
        if (needsLayout) {
            // Long text slides left so the caret stays inside the box.
            shift = Math.max(0, caretX - (width - 8));
            // With a width of 100 the caret may reach 92; at caretX 130 the text shifts 38 left.
            needsLayout = false;
        }
        // The old clip is saved and restored after, so the text's clip to the box does not cut
        // what is drawn later.
        int clipX = n.getClipX();
        int clipY = n.getClipY();
        int clipW = n.getClipWidth();
        int clipH = n.getClipHeight();
        n.clipRect(x + 2, lineY + 1, width - 4, height - 2);
        font.draw(g, text, x + 3 - shift, lineY + (height - font.lineHeight()) / 2, 0);
        // The caret shows in every other 500 ms slice of the clock.
        if (System.currentTimeMillis() / 500 % 2 == 0) {
            n.setColor(0x000000);
            n.drawLine(x + 3 - shift + caretX, lineY + 3, x + 3 - shift + caretX, lineY + height - 4);
        }
        n.setClip(clipX, clipY, clipW, clipH);
    }

    public static void cinitclone() {
    }

    public static void clears() {
        compact = false;
        fieldCount = 0;
    }
}
