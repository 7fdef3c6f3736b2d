/*
 * Declares accessors for a range's minimum, maximum, step and size, plus update and enabled
 * checks.
 */
package b.com.zensanor.core;

public interface RangeSource {
    int getMin();
    int getMax();
    int getStep();
    int getSize();
    void update();
    boolean isEnabled();
}
