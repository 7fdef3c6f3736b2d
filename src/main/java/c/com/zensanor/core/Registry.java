/*
 * One shared instance, built when the class loads, holding 24 TimeUnit objects that are each made
 * with "#".
 */
package c.com.zensanor.core;

/** The units a timed value can have. */
public final class Registry {
    private static final Registry instance = new Registry();
    public final TimeUnit[] units = new TimeUnit[24];

    private Registry() {
        for (int i = 0; i < units.length; i++) {
            units[i] = new TimeUnit("#");
        }
    }

    public static Registry getInstance() {
        return instance;
    }
}
