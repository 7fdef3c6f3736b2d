/*
 * Saves a setting through Main.saveSetting, one record store per key, and passes on any failure.
 */
package d.com.zensanor.mod.FrameTimer;

import d.com.zensanor.main.Main;

/** The saved settings, a record store each. */
public final class ConfigStore {
    public static void save(String key, String value) throws Exception {
        Main.saveSetting(key, value);
    }
}
