package f.com.zensanor.main;

import org.microemu.app.Headless;

/** Starts copy f's MIDlet once in this VM the way the host does, on MicroEmulator's headless device. */
public final class Emulator {
    private static boolean started;

    public static synchronized void start() throws InterruptedException {
        if (!started) {
            started = true;
            System.setProperty("java.awt.headless", "true");
            Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320",
                    GameMidlet.class.getName()});
        }
        long until = System.currentTimeMillis() + 10000L;
        while (Main.frameTick < 3 && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }
    }
}
