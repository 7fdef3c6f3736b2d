package com.zensanor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.Labels;

import lib.Painted;
import org.junit.Test;

public class GameMidletTest {
    @Test(timeout = 30000)
    public void startShowsTheLoginScreenUntilTheOwnCharacterComesThenTheGame() throws Exception {
        Emulator.start();
        // The canvas shown right after start is the GameCanvas singleton.
        assertSame(GameCanvas.instance, Emulator.canvas());
        assertTrue(Painted.shows(Labels.WAITING));
        int before = GameCanvas.frame;
        Thread.sleep(300);
        // More than two frames within 300 ms shows that the loop steps without any input.
        assertTrue("the loop steps", GameCanvas.frame > before + 2);
        // The own stats are what take the screen from the waiting label to the game with its chat
        // label.
        Emulator.sendOwnStats();
        assertFalse(Painted.shows(Labels.WAITING));
        assertTrue(Painted.shows(Labels.CHAT));
    }
}
