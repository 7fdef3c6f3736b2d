/*
 * Checks the order in which message 40 (title, subtitle, ticks) replaces notices. The notice shown
 * at start gives way to the server's notice. A duration of 0 stays until the next notice, and a
 * notice with 10 ticks is gone within 12 steps, with its subtitle painted while it shows.
 */
package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zensanor.main.Emulator;

import lib.Painted;
import org.junit.Test;

public class RechargeNoticeTest {
    @Test(timeout = 30000)
    public void theStartNoticeGivesWayToTheServersWhichShowItsSubtitleAndGoAfterItsTicks() throws Exception {
        Emulator.start();
        assertTrue(Painted.shows(Labels.timedMessage));
        // Within the start notice's minute: one that stays until replaced, then one with a subtitle.
        Emulator.send(40, "Bảo trì", "", 0);
        assertTrue(Painted.shows("Bảo trì"));
        assertFalse(Painted.shows(Labels.timedMessage));
        Emulator.send(40, "Thông báo", "Phụ đề", 10);
        assertTrue(Painted.shows("Thông báo"));
        assertTrue(Painted.shows("Phụ đề"));
        // Twelve steps outlast the 10 ticks the notice was sent with.
        Emulator.steps(12);
        assertFalse(Painted.shows("Thông báo"));
    }
}
