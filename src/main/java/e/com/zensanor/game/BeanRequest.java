package e.com.zensanor.game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A clan member's request for beans: requestId is the request's id, ownerId the id of the character
 * that asks, count how many it has of total. requests is the list the server sent last.
 */
public final class BeanRequest {
    public static ItemList requests = new ItemList();

    public int requestId;
    public String name;
    public int count;
    public int total;
    public int ownerId;

    // BEAN_REQUESTS: short count, then per request: int id, utf name, int done, int total, int owner.
    public static void read(DataInputStream in) throws IOException {
        ItemList list = new ItemList();
        for (int n = in.readShort(); n > 0; n--) {
            BeanRequest r = new BeanRequest();
            r.requestId = in.readInt();
            r.name = in.readUTF();
            r.count = in.readInt();
            r.total = in.readInt();
            r.ownerId = in.readInt();
            list.addElement(r);
        }
        requests = list;
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        requests = new ItemList();
    }
}
