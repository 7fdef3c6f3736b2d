/*
 * One bean request's fields, plus a shared TaskList of requests that clears replaces with an empty
 * one.
 */
package d.com.zensanor.game;

/** A bean request of the list the server sends (BEAN_REQUESTS). */
public final class Task {
    public static TaskList tasks = new TaskList();

    public String name;
    /** Beans given so far, and wanted. */
    public int used, limit;
    /** The character that asks. */
    public int ownerId;
    /** The request's id, which the donation names. */
    public int requestId;

    public static void clears() {
        tasks = new TaskList();
    }
}
