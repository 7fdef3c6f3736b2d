/*
 * Checks the lifetime of the ring added to TierList.hiTier when key 3 uses a slot. The ring leaves
 * the list by itself after its steps. Map-change message 48 clears the list at once and marks the
 * ring as removed.
 */
package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zensanor.main.Emulator;

import org.junit.Before;
import org.junit.Test;

/** A used slot's ring lives on the top layer until its steps are up or the map changes. */
public class TierListTest {

    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    @Test(timeout = 30000)
    public void theRingGoesByItselfAfterItsSteps() throws Exception {
        Emulator.key(3);
        assertEquals(1, TierList.hiTier.size());
        // Ten steps outlast the ring's time, so the list is empty again.
        Emulator.steps(10);
        assertEquals(0, TierList.hiTier.size());
    }

    @Test(timeout = 30000)
    public void aMapChangeKillsEveryEffect() throws Exception {
        Emulator.key(3);
        TierItem ring = (TierItem) TierList.hiTier.elementAt(0);
        // A map change removes the ring before its steps run out, and sets removed on the ring
        // object itself.
        Emulator.send(48, (byte) 0, (short) 1);
        assertEquals(0, TierList.hiTier.size());
        assertTrue(ring.removed);
    }
}
