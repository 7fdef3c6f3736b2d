package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zensanor.main.Emulator;

import lib.Painted;
import org.junit.Test;

public class RechargeNoticeTest {
    @Test(timeout = 30000)
    public void theStartNoticeGivesWayToTheServersWhichGoesAfterItsTicks() throws Exception {
        Emulator.start();
        assertTrue(Painted.shows(Labels.timedMessage));
        // The start notice's icon layout holds while it runs: the title shows, its subtitle not.
        Emulator.send(40, "Thông báo", "Phụ đề", 10);
        assertTrue(Painted.shows("Thông báo"));
        assertFalse(Painted.shows("Phụ đề"));
        Emulator.steps(12);
        assertFalse(Painted.shows("Thông báo"));
        assertFalse(Painted.shows(Labels.timedMessage));
        Emulator.send(40, "Bảo trì", "10 phút", 0);
        assertTrue(Painted.shows("Bảo trì"));
        assertTrue(Painted.shows("10 phút"));
    }
}
