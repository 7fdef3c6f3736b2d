/*
 * The anchor value 3 is the one that Canvas and Cards treat as centred.
 */
package d.com.zensanor.core;

public final class Align {
    public static int center = 3;
}
