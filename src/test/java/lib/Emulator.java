/*
 * Holds the shared harness: one ServerSocket on a free loopback port, the game connection it
 * accepts, an optional second mod connection, and the last canvas seen. start must run first,
 * because steps, key and send all use the frame counter and the sockets it sets. Input is
 * delivered by invoking Canvas's protected event methods reflectively; messages are framed as a
 * command byte, an int payload length and a payload encoded by value type. Every input helper ends
 * by waiting a few loop steps, so the client has handled it before the caller asserts.
 */
package lib;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.Vector;
import java.util.function.IntSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts a copy's MIDlet once in this VM the way the host does, on MicroEmulator's headless device,
 * against a server socket of the test's own on 127.0.0.1; then plays the player (keys, taps) and
 * the server (frames: command byte, int length, payload). Every copy's tests share it; a copy hands
 * in its MIDlet and its loop's step count.
 */
public class Emulator {
    /**
     * Null until the first start, and being set is what makes later start calls skip the launch.
     */
    private static ServerSocket server;
    /**
     * Reads the game loop's step count, which steps compares against.
     */
    private static IntSupplier frame;
    /**
     * The last canvas shown, kept so events still reach the game while a native screen such as a
     * TextBox is displayed.
     */
    private static Canvas canvas;
    /** The game session's connection. */
    public static Socket game;
    /**
     * Accepted lazily by mod(), after the game connection.
     */
    private static Socket mod;

    /** Starts the MIDlet unless it runs already; frame counts the loop's steps. */
    public static synchronized void start(String midlet, IntSupplier frame) throws Exception {
        if (server == null) {
            Emulator.frame = frame;
            // Port 0 takes any free port, with a backlog of 5, bound to loopback only. The port
            // chosen is published as the game.port property before the MIDlet is launched.
            server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
            // accept fails after 10 s rather than hanging if the client never connects.
            server.setSoTimeout(10000);
            System.setProperty("game.port", String.valueOf(server.getLocalPort()));
            System.setProperty("java.awt.headless", "true");
            // The system class loader loads the MIDlet's classes, so the static fields the tests
            // read are the very ones the game uses.
            Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320", midlet});
            // The first connection the client opens becomes the game session.
            game = accept();
        }
        // Runs on every call, so a repeated start still waits three steps.
        steps(3);
    }

    /** The mod's own connection, the second one the client opens. */
    public static synchronized Socket mod() throws IOException {
        if (mod == null) {
            // The first call can block for up to the 10 s server timeout while the second
            // connection comes in.
            mod = accept();
        }
        return mod;
    }

    /** The next connection the client opens. */
    public static Socket accept() throws IOException {
        Socket s = server.accept();
        // Reads time out after 5 s, so expect fails instead of hanging; assertNoRequest lowers
        // this timeout and then restores it.
        s.setSoTimeout(5000);
        return s;
    }

    public static MIDlet midlet() {
        return MIDletBridge.getCurrentMIDlet();
    }

    /** The game's canvas: the one shown now, or the last one shown. */
    public static Canvas canvas() {
        Displayable d = shown();
        // A native screen is not a Canvas, so the cached canvas is kept in that case.
        if (d instanceof Canvas) {
            canvas = (Canvas) d;
        }
        return canvas;
    }

    /** Destroys the MIDlet as the host does and starts it again in this VM. */
    public static void restart() throws Exception {
        MIDlet midlet = midlet();
        Method destroy = MIDlet.class.getDeclaredMethod("destroyApp", boolean.class);
        Method start = MIDlet.class.getDeclaredMethod("startApp");
        destroy.setAccessible(true);
        start.setAccessible(true);
        // destroyApp(true) and then startApp run on the same MIDlet instance; the server socket
        // and the game connection are not reopened.
        destroy.invoke(midlet, true);
        start.invoke(midlet);
        steps(3);
    }

    /** Waits until the loop has made n more steps. */
    public static void steps(int n) throws InterruptedException {
        // The target is counted from now. Past the 10 s deadline the method returns quietly,
        // leaving the caller's assertions to fail.
        int until = frame.getAsInt() + n;
        long deadline = System.currentTimeMillis() + 10000L;
        while (frame.getAsInt() < until && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
    }

    /** Calls one of the canvas's event methods (protected in Canvas) as the host does. */
    public static void event(String name, int... args) {
        try {
            Class<?>[] types = new Class<?>[args.length];
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                types[i] = int.class;
                values[i] = args[i];
            }
            // Every argument is an int, so the method is found by name and arity, e.g.
            // pointerPressed(int, int). Reflection errors become an AssertionError.
            Method m = Canvas.class.getDeclaredMethod(name, types);
            m.setAccessible(true);
            m.invoke(canvas(), values);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A key press and release: 0-9 the digits, 12 and 13 the soft keys, other values raw codes. */
    public static void key(int key) throws InterruptedException {
        // Example: key(5) sends KEY_NUM0 + 5, key(12) sends −6 and key(13) sends −7. Any other
        // value, such as a character, is sent as its own code.
        int code = key >= 0 && key <= 9 ? Canvas.KEY_NUM0 + key : key == 12 ? -6 : key == 13 ? -7 : key;
        event("keyPressed", code);
        event("keyReleased", code);
        // Two steps let the loop handle the press and the release before the caller checks.
        steps(2);
    }

    public static void tap(int x, int y) throws InterruptedException {
        event("pointerPressed", x, y);
        event("pointerReleased", x, y);
        steps(2);
    }

    /** A press, a move and a release, a step apart. */
    public static void drag(int x0, int y0, int x1, int y1) throws InterruptedException {
        event("pointerPressed", x0, y0);
        // The steps between events let each one be handled in its own pass of the loop.
        steps(2);
        event("pointerDragged", x1, y1);
        steps(2);
        event("pointerReleased", x1, y1);
        steps(2);
    }

    /** Uses the soft key with this label on the native screen shown now (a form or text box). */
    public static void command(String label) throws Exception {
        Displayable shown = shown();
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
        commands.setAccessible(true);
        listener.setAccessible(true);
        for (Object c : (Vector) commands.invoke(shown)) {
            if (((Command) c).getLabel().equals(label)) {
                ((CommandListener) listener.invoke(shown)).commandAction((Command) c, shown);
                steps(2);
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + shown);
    }

    public static Displayable shown() {
        return javax.microedition.lcdui.Display.getDisplay(midlet()).getCurrent();
    }

    /** Sends one message to the client on the given connection and lets the loop run it. */
    public static void send(Socket to, int command, Object... values) throws Exception {
        // The payload is built in memory first so its length can go in the header.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream payload = new DataOutputStream(bytes);
        for (Object v : values) {
            if (v instanceof Byte) {
                payload.writeByte(((Byte) v).intValue());
            } else if (v instanceof Short) {
                payload.writeShort(((Short) v).intValue());
            } else if (v instanceof Integer) {
                payload.writeInt(((Integer) v).intValue());
            } else if (v instanceof Long) {
                payload.writeLong(((Long) v).longValue());
            } else if (v instanceof Boolean) {
                payload.writeBoolean(((Boolean) v).booleanValue());
            } else if (v instanceof String) {
                payload.writeUTF((String) v);
            } else {
                // Any other value must be a short[], written as a short count followed by each
                // element; any other type fails with a ClassCastException.
                short[] list = (short[]) v;
                payload.writeShort(list.length);
                for (short s : list) {
                    payload.writeShort(s);
                }
            }
        }
        DataOutputStream out = new DataOutputStream(to.getOutputStream());
        // Example: a single String "ab" goes out as the command byte, the int 4, then the 2-byte
        // length 2 and the bytes 'a' 'b'.
        out.writeByte(command);
        out.writeInt(bytes.size());
        out.write(bytes.toByteArray());
        out.flush();
        // The pause gives the client's reader the bytes before steps starts counting.
        Thread.sleep(100);
        steps(2);
    }

    public static void send(int command, Object... values) throws Exception {
        send(game, command, values);
    }

    /** The server sends the own character (at x 120, y 408), which takes the client into the game. */
    public static void sendOwnStats() throws Exception {
        // Fixed own-character fields: x 120 and y 408 follow the leading int, and a short 2 comes
        // last.
        send(41, 9, 120, 408, 1000L, 200L, 500, 1000, 50, 100, 10, 20, 30, 100, 5000L, 7, 8, false, false,
                false, (short) 2);
    }

    /** The payload of the next message the client sends with this command; others are skipped. */
    public static DataInputStream expect(int command) throws IOException {
        // DataInputStream adds no buffer of its own, so bytes not read here stay in the socket for
        // the next call.
        DataInputStream in = new DataInputStream(game.getInputStream());
        while (true) {
            byte c = in.readByte();
            // Each frame is read whole, so skipping a message never leaves the stream in the
            // middle of a frame.
            byte[] payload = new byte[in.readInt()];
            in.readFully(payload);
            if (c == command) {
                return new DataInputStream(new ByteArrayInputStream(payload));
            }
        }
    }

    /** Fails if the client sends this command within the time given. */
    public static void assertNoRequest(int command, int millis) throws IOException {
        // Shortens the read timeout, so silence ends in a SocketTimeoutException that counts as a
        // pass.
        game.setSoTimeout(millis);
        try {
            expect(command);
            throw new AssertionError("request " + command);
        } catch (java.net.SocketTimeoutException expected) {
            // Nothing came.
        } finally {
            // Puts back the 5 s timeout that accept set.
            game.setSoTimeout(5000);
        }
    }

    /** Types a chat command, enters it and closes the chat line. */
    public static void chat(String text) throws Exception {
        for (int i = 0; i < text.length(); i++) {
            // Each char is sent as its own code, so '0' (48) is not mapped to a digit key the way
            // key(0) is.
            key(text.charAt(i));
        }
        key('\n');
        key(13);
    }

    /** Drops what the client has sent so far. */
    public static void drain() throws IOException {
        DataInputStream in = new DataInputStream(game.getInputStream());
        // available counts only bytes already received, so anything the client sends after this
        // call is kept.
        while (in.available() > 0) {
            in.skipBytes(in.available());
        }
    }
}
