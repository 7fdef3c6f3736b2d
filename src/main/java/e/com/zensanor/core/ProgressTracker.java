/*
 * Declares a progress range, current position and total, with reset and completion checks.
 */
package e.com.zensanor.core;

public interface ProgressTracker {
	int getMinimum();

	int getMaximum();

	int getCurrent();

	int getTotal();

	void reset();

	boolean isFinished();
}
