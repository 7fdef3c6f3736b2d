/*
 * Holds one shared flag that says whether a message dialog is showing.
 */
package d.com.zensanor.core;

/** A message dialog is up (the loop sets it each step). */
public final class Popup {
    public static boolean visible;
}
