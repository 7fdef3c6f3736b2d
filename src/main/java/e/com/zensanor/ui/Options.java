/*
 * Holds one static flag shared across the program; it is false until something sets it.
 */
package e.com.zensanor.ui;

/** A letter key has come in, so the device has a full keyboard. */
public final class Options {
    public static boolean fullKeyboard;
}
