/*
 * Keeps the text and caret of a one-line field and takes keys one at a time through update. It
 * draws itself with text that slides inside a clip and a blinking caret. A submit on an empty
 * field and a tap on the field both go to the native editor through ScreenManager.edit.
 */
package e.com.zensanor.ui;

import e.com.zensanor.main.Main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;

/**
 * A one-line text field drawn on the canvas. Keys type into it; a tap, or fire on an empty field,
 * opens the phone's own editor (a TextBox), whose SendListener writes the text back.
 */
public final class MenuButton {
    public static final int MAX_LENGTH = 200;
    private static int fieldCount;

    /** Title of the native editor. */
    public String label;
    public String text = "";
    public int x;
    public int y;
    public int width;
    public int height;
    /** Tells the fields of a screen apart, for the screen's focus. */
    public final int selectedIndex = ++fieldCount;
    /** TextField constraints for the native editor. */
    public int inputType = TextField.ANY;
    /** The field always shows its caret, as the chat line's only field does. */
    public boolean visible;
    public boolean selected;
    /** The text is ready to send: fire was pressed or the native editor closed. The sender resets it. */
    public boolean pressed;

    private int caret;

    public void setY(int y) {
        this.y = y;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        // Setting the text puts the caret at its end; null becomes empty.
        caret = this.text.length();
    }

    public void setCaret(int pos) {
        caret = Math.max(0, Math.min(pos, text.length()));
    }

    /** Takes one key: a character is typed at the caret, backspace/clear deletes, fire/enter submits. */
    public void update(int keyCode) {
        // text is public and may have shrunk since the caret was placed, so the caret is clamped
        // before use.
        caret = Math.min(caret, text.length());
        if (keyCode == -8 || keyCode == 8) {
            deleteChar();
        } else if (keyCode == -5 || keyCode == 10 || keyCode == 13) {
            if (text.length() == 0) {
                openEditor();
            } else {
                pressed = true;
            }
        } else if (keyCode >= 32 && keyCode != 127 && text.length() < MAX_LENGTH) {
            if (Character.isLetter((char) keyCode)) {
                // Any letter typed turns Options.fullKeyboard on; nothing here turns it off.
                Options.fullKeyboard = true;
            }
            // Text "ab" with caret 1 and key 'x' becomes "axb" with caret 2.
            text = text.substring(0, caret) + (char) keyCode + text.substring(caret);
            caret++;
        }
    }

    /** Deletes the character before the caret. */
    public void deleteChar() {
        caret = Math.min(caret, text.length());
        // At caret 0 nothing is deleted; "axb" at caret 2 becomes "ab" at caret 1.
        if (caret > 0) {
            text = text.substring(0, caret - 1) + text.substring(caret);
            caret--;
        }
    }

    /** Ends editing when the field's screen closes. */
    public void release() {
        selected = false;
        pressed = false;
    }

    public void openEditor() {
        e.com.zensanor.game.ScreenManager.edit(this);
    }

    /** Per-step input while the field is shown: a tap on it opens the native editor. */
    public void checkTap() {
        if (Main.touchReleased && Main.isInside(x, y, width, height)) {
            // Used up here, or the tap would reopen the editor once the canvas is back.
            Main.consumeTouch();
            openEditor();
        }
        if (pressed && text.length() == 0) {
            // pressed is never left set on an empty field.
            pressed = false;
        }
    }

    public void draw(Canvas g) {
        Graphics n = g.getNative();
        boolean focused = visible || selected;
        n.setColor(0xFFFFFF);
        n.fillRect(x, y, width, height);
        n.setColor(focused ? 0x000000 : 0x808080);
        n.drawRect(x, y, width - 1, height - 1);
        // The caller's clip is saved and restored at the end, so the field's inner clip does not
        // leak into later drawing.
        int clipX = n.getClipX();
        int clipY = n.getClipY();
        int clipW = n.getClipWidth();
        int clipH = n.getClipHeight();
        n.clipRect(x + 2, y + 1, width - 4, height - 2);
        BitmapFont font = Fonts.bodyFont;
        int caretX = font.width(text.substring(0, Math.min(caret, text.length())));
        // Long text slides left so the caret stays inside the box.
        int shift = Math.max(0, caretX - (width - 8));
        // With width 100 and the caret 120 px into the text, shift is 28, so the caret lands at x
        // + 95, inside the clip that ends at x + 98.
        font.draw(g, text, x + 3 - shift, y + (height - font.lineHeight()) / 2, 0);
        // The caret shows for half a second, then hides for the next half, by wall-clock time.
        if (focused && System.currentTimeMillis() / 500 % 2 == 0) {
            n.setColor(0x000000);
            n.drawLine(x + 3 - shift + caretX, y + 2, x + 3 - shift + caretX, y + height - 3);
        }
        n.setClip(clipX, clipY, clipW, clipH);
    }
}
