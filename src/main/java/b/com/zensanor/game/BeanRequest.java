/*
 * One bean request as the BEAN_REQUESTS handler fills it; the static jobs list is replaced whole
 * by each such message.
 */
package b.com.zensanor.game;

import b.com.zensanor.core.KeyList;

/** A request for beans that the server lists: whose it is, and how many it has of how many. */
public final class BeanRequest {
    public static KeyList jobs = new KeyList("vJobs");

    public String name;
    public int doneCount, maxCount, ownerId, requestId;
}
