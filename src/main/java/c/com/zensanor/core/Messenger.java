/*
 * A Service subclass that only blocks construction from outside.
 */
package c.com.zensanor.core;

/** The item list's name for the request service. */
public final class Messenger extends Service {
    private Messenger() {
    }
}
