package e.com.zensanor.common;

/** The timer of a key slot: when its key was last sent, on the Timers clock; finished once it stops. */
public final class TimerEntry {
    public long start;
    public boolean finished = true;
}
