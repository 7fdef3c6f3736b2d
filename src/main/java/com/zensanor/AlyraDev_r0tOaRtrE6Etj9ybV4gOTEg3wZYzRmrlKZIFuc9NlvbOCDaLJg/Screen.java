/*
 * Handles the game screen's input and drawing. Keys 0-9 and taps on the slot row use a skill slot
 * through SlotRegistry's handler. Code -6, or a tap on the Chat label, opens a text box and pauses
 * the client. onInput hands the typed text to CommandExecutor, and once refresh is set, update
 * unpauses the client a single time. paint draws the tiers, chat lines, slots with their timers
 * and the label, with the high tier last.
 */
package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import com.zensanor.core.Assets;
import com.zensanor.core.Canvas;
import com.zensanor.core.Slot;
import com.zensanor.core.SlotRegistry;
import com.zensanor.game.Game;
import com.zensanor.main.GameCanvas;
import com.zensanor.mod.CommandExecutor;
import com.zensanor.ui.ClientState;
import com.zensanor.ui.overlay.ElapsedTimerOverlay;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The game screen: the effect layers, the chat log, a row of the ten skill slots (keys 0-9, or a
 * tap) with their timers, and the left soft key "Chat", which opens the text box.
 */
public final class Screen {
    /**
     * Ten slots of 24 pixels span x 0 to 239.
     */
    public static final int SLOT = 24;
    private static final int KEY_NUM0 = javax.microedition.lcdui.Canvas.KEY_NUM0;

    /** Set when the text box has returned. */
    public boolean refresh;

    public static int slotX(int i) {
        return i * SLOT;
    }

    public static int slotY() {
        return GameCanvas.height - 46;
    }

    public void update() {
        if (refresh) {
            refresh = false;
            ClientState.paused = false;
        }
    }

    public void onKey(int code) {
        if (code == -6) {
            openTextBox();
        } else if (code >= KEY_NUM0 && code <= KEY_NUM0 + 9) {
            use(code - KEY_NUM0);
        }
    }

    public void onTap(int x, int y) {
        // A tap at x 50 in the row picks slot 50 / 24 = 2; the row runs from height-46 to
        // height-23.
        if (y >= slotY() && y < slotY() + SLOT && x >= 0 && x < 10 * SLOT) {
            use(x / SLOT);
        } else if (y >= GameCanvas.height - 20 && x < 60) {
            openTextBox();
        }
    }

    private void use(int i) {
        // Indexes 0 to 9 arrive here, so slots needs at least ten entries.
        SlotRegistry.getHandler().use(SlotRegistry.slots[i], true);
    }

    public void onInput(String text) {
        CommandExecutor.execute(text);
    }

    private void openTextBox() {
        TextBox box = new TextBox(Labels.CHAT, "", 100, TextField.ANY);
        box.addCommand(new Command(Labels.OK, Command.OK, 1));
        box.addCommand(new Command(Labels.CANCEL, Command.CANCEL, 2));
        box.setCommandListener(new TextBoxCommandListener(this, box));
        // Paused before the box shows; only update, after refresh is set, clears it.
        ClientState.paused = true;
        Navigator.goTo(box);
    }

    public void paint(Canvas c) {
        Graphics g = c.g;
        TierList.lowTier.paint(c);
        TierList.midTier.paint(c);
        TierList.mid2Tier.paint(c);
        String[] lines = Game.output.lines();
        for (int i = 0; i < lines.length; i++) {
            Assets.smallFont.drawString(c, lines[i], 4, slotY() - 20 - (lines.length - i) * 14,
                    Assets.textColor, Assets.shadowColor);
        }
        int now = GameCanvas.now();
        for (int i = 0; i < SlotRegistry.slots.length; i++) {
            Slot slot = SlotRegistry.slots[i];
            g.setColor(ElapsedTimerOverlay.slotActive[i] ? 0xc09040 : 0x405060);
            g.fillRect(slotX(i) + 1, slotY(), SLOT - 2, SLOT);
            Fonts.secondary.drawString(c, String.valueOf(i), slotX(i) + SLOT / 2, slotY() + 5, 2);
            // A negative startTime means no timer.
            if (slot.startTime >= 0) {
                ElapsedTimerOverlay.draw(c, slotX(i), slotY() - 10, slot.startTime, now);
            }
        }
        Fonts.primary.drawString(c, Labels.CHAT, 4, GameCanvas.height - 18, 0);
        TierList.hiTier.paint(c);
    }
}
