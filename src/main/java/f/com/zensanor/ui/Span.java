package f.com.zensanor.ui;

public final class Span {
	public int first;
	
	public int second;
	
	public int third;
	
	/**
	 * Creates a new span object from the first three values; the fourth value is ignored.
	 */
	public Span(final int page, final int col, final int row , int td) {
		this.first = page;
		this.second = col;
		this.third = row;
	}
	
	/**
	 * Creates a new span object with only the first two values set.
	 */
	public Span(final int first, final int second) {
		// With this constructor, third keeps its default of zero.
		this.first = first;
		this.second = second;
	}
}
