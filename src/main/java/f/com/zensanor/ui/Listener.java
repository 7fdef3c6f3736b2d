/*
 * Single-method callback; Handler supplies it by default from handle.
 */
package f.com.zensanor.ui;

/** What a soft-key button calls when it is used: its id and data. */
public interface Listener {
    void onEvent(int id, Object data);
}
