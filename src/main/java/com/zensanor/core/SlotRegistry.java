/*
 * Keeps a static array of ten slots and one shared instance whose use method marks a slot as used.
 * It optionally sends the slot's key to the server, restarts the slot's timer and adds a flash at
 * the slot's centre to the high tier. clears rebuilds the array, and it also runs at class load.
 */
package com.zensanor.core;

import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.Flash;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.Screen;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.TierList;
import com.zensanor.game.Client;
import com.zensanor.main.GameCanvas;

/** The ten skill slots, keys 0-9, and what uses them. */
public final class SlotRegistry {
    public static Slot[] slots;
    private static final SlotRegistry handler = new SlotRegistry();

    static {
        // Runs at class load, so slots is already filled by the time any caller reads it.
        clears();
    }

    public static SlotRegistry getHandler() {
        return handler;
    }

    /** Uses the slot: its key goes to the server when send is set, and its timer starts again. */
    public void use(Slot slot, boolean send) {
        if (send) {
            // The key goes out as a Short, which Client.request writes as two bytes, so the
            // request payload has length 2.
            Client.getInstance().request(Client.KEY, Short.valueOf((short) slot.key));
        }
        // Written whether or not the send happened; if the client is not connected, the request is
        // dropped but the timer still restarts.
        slot.startTime = GameCanvas.now();
        int half = Screen.SLOT / 2;
        // Adding half of SLOT moves the flash from the slot's corner to its centre; for example,
        // with a SLOT of 20, half is 10, so the flash lands 10 px right of and 10 px below slotX
        // and slotY.
        TierList.addToHiTier(new Flash(Screen.slotX(slot.key) + half, Screen.slotY() + half));
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        Slot[] fresh = new Slot[10];
        for (int i = 0; i < fresh.length; i++) {
            fresh[i] = new Slot(i);
        }
        // The new array replaces the old one in a single assignment, so Slot objects that other
        // code still holds keep their old times and are no longer in slots.
        slots = fresh;
    }
}
