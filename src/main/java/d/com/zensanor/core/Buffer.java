/*
 * Exposes four int values by position, plus reset and an emptiness check.
 */
package d.com.zensanor.core;

public interface Buffer {
    int getFirst();
    int getSecond();
    int getThird();
    int getFourth();
    void reset();
    boolean isEmpty();
}
