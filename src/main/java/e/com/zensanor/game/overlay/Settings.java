package e.com.zensanor.game.overlay;

/** The IP config form's store: one RecordStore per key. */
public final class Settings {
    public static void save(String key, String value) throws Exception {
        e.com.zensanor.main.Main.saveSetting(key, value);
    }
}
