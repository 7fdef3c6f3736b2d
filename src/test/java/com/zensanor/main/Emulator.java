/*
 * Binds the shared harness to this program: start names GameMidlet and hands the harness
 * GameCanvas.frame to read. startInGame, type and chat build on it; chat is type with OK, and type
 * goes through the left soft key and the TextBox.
 */
package com.zensanor.main;

import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.Labels;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.OwnCharacter;

import javax.microedition.lcdui.TextBox;

/** The un-prefixed copy in the shared harness: its MIDlet, its loop's steps, its way into the game. */
public final class Emulator extends lib.Emulator {

    public static void start() throws Exception {
        // The lambda reads GameCanvas.frame each time it is called, not once.
        start(GameMidlet.class.getName(), () -> GameCanvas.frame);
    }

    /** Starts the MIDlet, and takes it into the game (own id 9) unless it is there already. */
    public static void startInGame() throws Exception {
        start();
        // An id of 0 means no own stats have arrived yet; a character already in the game is left
        // as it is.
        if (OwnCharacter.getInstance().id == 0) {
            sendOwnStats();
        }
    }

    /** Opens the text box with the left soft key, types the text and uses the given command. */
    public static void type(String text, String command) throws Exception {
        // Key 12 must open the TextBox, or the cast below fails.
        key(12);
        ((TextBox) shown()).setString(text);
        command(command);
    }

    /** A chat line or command, entered with OK. */
    public static void chat(String text) throws Exception {
        type(text, Labels.OK);
    }
}
