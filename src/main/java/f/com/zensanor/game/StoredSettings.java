/*
 * Keeps integer settings as strings in a Hashtable, loaded once from the first record of the
 * "settings2" RecordStore on first use and rewritten whole on every put. The record holds a count
 * followed by that many UTF key/value pairs, written in the Hashtable's enumeration order. Load
 * and save failures are printed and swallowed, so a failed load simply starts with fewer or no
 * values.
 */
package f.com.zensanor.game;

import javax.microedition.rms.RecordStore;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

/** Key/value settings kept in one RecordStore record, written through on every put. */
public class StoredSettings {

    private static final String STORE = "settings2";

    private static StoredSettings instance;

    private final Hashtable values = new Hashtable();

    public static StoredSettings getInstance() {
        if (instance == null) {
            instance = new StoredSettings();
            instance.load();
        }
        return instance;
    }

    public static void put(String key, int value) {
        StoredSettings s = getInstance();
        // Each put rewrites the whole record, so a series of puts costs one full store write
        // apiece.
        s.values.put(key, String.valueOf(value));
        s.save();
    }

    /** The saved value, or def when there is none. */
    public static int get(String key, int def) {
        String value = (String) getInstance().values.get(key);
        // Values are kept as strings because that is the record format, so each get parses again.
        return value == null ? def : Integer.parseInt(value);
    }

    private void load() {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(STORE, true);
            if (rs.getNumRecords() > 0) {
                // RMS record ids start at 1, and save only ever writes that one record.
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
                int count = in.readInt();
                for (int i = 0; i < count; i++) {
                    String key = in.readUTF();
                    values.put(key, in.readUTF());
                }
            }
        } catch (Exception e) {
            // A truncated record stops the loop midway; the pairs read before the failure stay in
            // values.
            System.out.println("Settings2 load: " + e);
        } finally {
            close(rs);
        }
    }

    private void save() {
        RecordStore rs = null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(values.size());
            for (Enumeration e = values.keys(); e.hasMoreElements(); ) {
                String key = (String) e.nextElement();
                out.writeUTF(key);
                out.writeUTF((String) values.get(key));
            }
            byte[] data = bytes.toByteArray();
            rs = RecordStore.openRecordStore(STORE, true);
            // The first save adds the record, which takes id 1; later saves overwrite it in place,
            // so the store never holds more than one record.
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(1, data, 0, data.length);
            }
        } catch (Exception e) {
            System.out.println("Settings2 save: " + e);
        } finally {
            close(rs);
        }
    }

    private static void close(RecordStore rs) {
        if (rs != null) {
            try {
                rs.closeRecordStore();
            } catch (Exception ignored) {
            }
        }
    }
}
