/*
 * Holds a titled status entry with text lines and flags; state values 1 to 4 match queued,
 * running, done and failed, and any other value, including the default 0, matches none.
 */
package e.com.zensanor.ui;

public final class Status {
    public int width;
    public int height;
    public int state;
    public int rank;
    public byte kind;
    public String title;
    public String caption;
    public String[] lines;
    public Flag[] flags;

    public boolean isQueued() {
        return state == 1;
    }

    public boolean isRunning() {
        return state == 2;
    }

    public boolean isDone() {
        return state == 3;
    }

    public boolean isFailed() {
        return state == 4;
    }
}
