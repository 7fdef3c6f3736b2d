package b.com.zensanor.core;

public final class IntRange {
    public int start;
    public int end;
    public int step;

    /**
     * Leaves step at 0, the default value of an int field.
     */
    public IntRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    // The fourth argument is accepted but not stored.
    public IntRange(int start, int end, int step, int reserved) {
        this(start, end);
        this.step = step;
    }
}
