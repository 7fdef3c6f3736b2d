/*
 * Holds one option's display text, set by the constructor but left public.
 */
package d.com.zensanor.core;

/** An option's text, with "#" where its value goes. */
public final class TimeUnit {
    public String name;

    public TimeUnit(String name) {
        this.name = name;
    }
}
