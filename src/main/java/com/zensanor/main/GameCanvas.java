/*
 * Runs the game loop on its own thread. Each step drains the input the event thread queued and
 * passes it to the screen only once the own character has an id, then updates the screen, notice,
 * tiers and timer overlay; the loop then repaints and sleeps to fill about 60 ms per cycle. step
 * and paint both hold GameCanvas.class, which the network reader also holds while handling a
 * message. create must run before start, because start runs instance.
 */
package com.zensanor.main;

import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.Event;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.Fonts;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.OwnCharacter;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.RechargeNotice;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.Screen;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.TierList;
import com.zensanor.game.Client;
import com.zensanor.ui.overlay.ElapsedTimerOverlay;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import unnamed.Static;

/**
 * The one full-screen canvas and its loop. Until the server has sent the own character it is the
 * login screen (the connection's state); then it shows the game screen. Overlays go on top.
 */
public final class GameCanvas extends javax.microedition.lcdui.Canvas implements Runnable {
    /**
     * Set by create, read by start, and cleared by clears.
     */
    public static GameCanvas instance;
    public static int width;
    public static int height;
    /**
     * The x at which the login status line is centred.
     */
    public static int centerX;
    /** Steps the loop has made. */
    public static int frame;
    public static Screen screen;

    /**
     * Set by cinitclone; now measures milliseconds from this moment.
     */
    private static long started;
    /** Key codes and the last tap that came in since the last step, so a quick one is seen too. */
    private static final Vector keys = new Vector();
    private static int tapX;
    private static int tapY;
    private static boolean tapped;
    /**
     * Volatile so stop, called on another thread, ends the loop's while at its next check.
     */
    private static volatile boolean running;
    private static Thread loop;

    static {
        // Loading the class registers it with Static and runs cinitclone, which gives screen a
        // value before the first step.
        Static.regClass(4);
        cinitclone();
    }

    private GameCanvas() {
    }

    /** Creates the canvas and sets the screen sizes. */
    static GameCanvas create() {
        GameCanvas c = new GameCanvas();
        // Full-screen mode is set before the size is read, so width and height are those of the
        // full screen.
        c.setFullScreenMode(true);
        instance = c;
        width = c.getWidth();
        height = c.getHeight();
        centerX = width / 2;
        return c;
    }

    /** Milliseconds since this run started: the clock of the skill slots' timers. */
    public static int now() {
        // The int cast wraps after 2^31 ms, about 24.8 days of running.
        return (int) (System.currentTimeMillis() - started);
    }

    static void start() {
        running = true;
        loop = new Thread(instance, "loop");
        loop.start();
    }

    static void stop() throws InterruptedException {
        running = false;
        if (loop != null) {
            // Waits at most 2 s; if the loop is still inside a step, this returns without it
            // having finished.
            loop.join(2000);
        }
    }

    public void run() {
        while (running) {
            long t = System.currentTimeMillis();
            try {
                step();
            } catch (RuntimeException e) {
                // A runtime error in one step is printed and the loop still repaints and carries
                // on.
                e.printStackTrace();
            }
            repaint();
            // For example, a step that takes 15 ms leaves a 45 ms sleep; one that takes 55 ms
            // leaves 5, which is raised to 10, so at least 10 ms always passes between steps.
            long left = 60 - (System.currentTimeMillis() - t);
            try {
                Thread.sleep(left > 10 ? left : 10);
            } catch (InterruptedException e) {
                // An interrupt ends the loop for good.
                return;
            }
        }
    }

    /**
     * Being static synchronized, this holds the GameCanvas.class lock, so it never overlaps paint
     * or a network message being handled.
     */
    static synchronized void step() {
        frame++;
        Object[] codes;
        boolean tap;
        // Input is copied and cleared under the keys lock, so events that arrive during the step
        // wait for the next step and none are lost.
        synchronized (keys) {
            codes = new Object[keys.size()];
            keys.copyInto(codes);
            keys.removeAllElements();
            tap = tapped;
            tapped = false;
        }
        // Before the own character has an id, queued keys and taps are drained and discarded.
        if (OwnCharacter.getInstance().id > 0) {
            for (int i = 0; i < codes.length; i++) {
                screen.onKey(((Integer) codes[i]).intValue());
            }
            if (tap) {
                screen.onTap(tapX, tapY);
            }
        }
        // The screen updates first, then the notice, the tiers and the overlay, every step whether
        // or not the player has logged in.
        screen.update();
        RechargeNotice.tick();
        TierList.updateAll();
        ElapsedTimerOverlay.update();
    }

    protected void paint(Graphics g) {
        synchronized (GameCanvas.class) {
            com.zensanor.core.Canvas c = new com.zensanor.core.Canvas(g);
            // Filling the whole screen first wipes the previous frame.
            g.setColor(0x183020);
            g.fillRect(0, 0, width, height);
            if (OwnCharacter.getInstance().id > 0) {
                screen.paint(c);
            } else {
                // Anchor 2 centres the connection status on centerX, halfway down the screen.
                Fonts.primary.drawString(c, Client.status, centerX, height / 2, 2);
            }
            // The notice paints last so it stays on top of either the game screen or the status
            // line.
            RechargeNotice.paint(c);
        }
    }

    /** The notice's icon. */
    public static void drawIcon(int x, int y, Event event) {
        event.g.setColor(0xffcc00);
        // Draws a filled 12-pixel circle centred on x, y.
        event.g.fillArc(x - 6, y - 6, 12, 12, 0, 360);
    }

    protected void keyPressed(int keyCode) {
        synchronized (keys) {
            // Runs on the event thread and only queues the code; step handles it on the loop
            // thread.
            keys.addElement(Integer.valueOf(keyCode));
        }
    }

    protected void pointerReleased(int x, int y) {
        synchronized (keys) {
            tapX = x;
            tapY = y;
            // These are set under the keys lock, the same lock step uses to read and reset tapped.
            tapped = true;
        }
    }

    public static void cinitclone() {
        // Gives a fresh Screen, resets the step count and restarts the clock that now() and the
        // slot timers use.
        screen = new Screen();
        frame = 0;
        started = System.currentTimeMillis();
    }

    public static void clears() {
        // Drops the canvas, screen and thread references and any queued input, so the next run
        // starts with none.
        instance = null;
        screen = null;
        loop = null;
        synchronized (keys) {
            keys.removeAllElements();
            tapped = false;
        }
    }
}
