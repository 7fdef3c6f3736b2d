/*
 * Declares getters for hours, minutes, seconds and millis, plus reset and an expiry check.
 */
package c.com.zensanor.core;

public interface Clock {
    int getHours();
    int getMinutes();
    int getSeconds();
    int getMillis();
    void reset();
    boolean isExpired();
}
