package e.com.zensanor.game;

import javax.microedition.rms.RecordStore;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

/** Key/value settings kept in one RecordStore record, written through on every put. */
public final class Settings2 {
    private static final String STORE = "settings2";
    private static final Hashtable values = new Hashtable();

    /** Reads the record into memory, so a put keeps the values saved before. */
    public static synchronized void load() {
        values.clear();
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(STORE, true);
            if (rs.getNumRecords() > 0) {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
                for (int n = in.readInt(); n > 0; n--) {
                    String key = in.readUTF();
                    values.put(key, in.readUTF());
                }
            }
        } catch (Exception e) {
            System.out.println("Settings2 load: " + e);
        } finally {
            close(rs);
        }
    }

    public static synchronized void put(String key, int value) {
        values.put(key, String.valueOf(value));
        RecordStore rs = null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(values.size());
            for (Enumeration e = values.keys(); e.hasMoreElements(); ) {
                String k = (String) e.nextElement();
                out.writeUTF(k);
                out.writeUTF((String) values.get(k));
            }
            byte[] data = bytes.toByteArray();
            rs = RecordStore.openRecordStore(STORE, true);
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

    /** The saved number, or fallback when there is none. */
    public static synchronized int get(String key, int fallback) {
        load();
        try {
            return Integer.parseInt((String) values.get(key));
        } catch (NumberFormatException e) {
            return fallback;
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
