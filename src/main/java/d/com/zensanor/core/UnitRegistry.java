/*
 * One shared 128-slot table of option texts; clears replaces it, so references held from before
 * keep the old texts.
 */
package d.com.zensanor.core;

/** The option texts, by option number (a byte), as the server last sent them. */
public final class UnitRegistry {
    private static UnitRegistry registry = new UnitRegistry();
    public TimeUnit[] units = new TimeUnit[128];

    public static UnitRegistry getUnits() {
        return registry;
    }

    public static void clears() {
        registry = new UnitRegistry();
    }
}
