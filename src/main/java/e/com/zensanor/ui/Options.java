package e.com.zensanor.ui;

/** size: a letter key has come in, so the device has a full keyboard. */
public final class Options {
    public static boolean size;
}
