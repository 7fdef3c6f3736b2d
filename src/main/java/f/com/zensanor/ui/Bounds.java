package f.com.zensanor.ui;

/**
 * Rectangle described by its four edges as ints; what counts as empty and what reset restores is
 * left to each implementation.
 */
public interface Bounds {
	/**
	 * Returns the bottom value of the bounds.
	 * 
	 * @return The bottom value of the bounds.
	 */
	int getBottom();

	/**
	 * Returns the left value of the bounds.
	 * 
	 * @return The left value of the bounds.
	 */
	int getLeft();
	
	/**
	 * Returns the right value of the bounds.
	 * 
	 * @return The right value of the bounds.
	 */
	int getRight();

	/**
	 * Returns the top value of the bounds.
	 * 
	 * @return The top value of the bounds.
	 */	
	int getTop();
	
	/**
	 * Checks if the bounds are empty.
	 * 
	 * @return <code>true</code> if the bounds are empty, <code>false</code> otherwise.
	 */	
	boolean isEmpty();
	
	/**
	 * Resets the bounds.
	 */	
	void reset();	
}
