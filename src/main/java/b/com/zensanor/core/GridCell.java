/*
 * Plain grid position with row and column spans and a z-order; constructors leave spans and
 * z-order at zero.
 */
package b.com.zensanor.core;

public final class GridCell
{
	public int row , rowSpan ;
	public int column, columnSpan;
	public int zOrder	;

	public GridCell()
	{
		row = 0;
		column = 0;
	}

	public GridCell(int row, int column)
	{
		this.row = row;
		this.column = column;
	}
}
