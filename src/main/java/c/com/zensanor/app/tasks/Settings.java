/*
 * Stores each setting as the first record of a record store named by its key. Saving creates the
 * store when it is absent and adds or overwrites record 1, and loading reads that record back as
 * UTF-8.
 */
package c.com.zensanor.app.tasks;

import javax.microedition.rms.RecordStore;

/** Settings kept on the phone, one record store a key. */
public final class Settings {
    public static void saveSetting(String key, String value) throws Exception {
        RecordStore rs = RecordStore.openRecordStore(key, true);
        try {
            byte[] data = value.getBytes("UTF-8");
            // An empty store has no record 1 yet, so the first save adds it and later saves
            // overwrite it.
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(1, data, 0, data.length);
            }
        } finally {
            rs.closeRecordStore();
        }
    }

    /** The saved value, or "" when there is none (a form field cannot show null). */
    public static String loadSetting(String key) {
        try {
            // Opening with false fails for a key never saved, and that exception ends in the
            // empty-string return.
            RecordStore rs = RecordStore.openRecordStore(key, false);
            try {
                return rs.getNumRecords() == 0 ? "" : new String(rs.getRecord(1), "UTF-8");
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
            return "";
        }
    }
}
