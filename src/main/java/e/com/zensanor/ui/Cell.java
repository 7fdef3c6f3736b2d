/*
 * Plain mutable holder of a row, an id and a column, which the constructor leaves at zero.
 */
package e.com.zensanor.ui;

public final class Cell {

   public int column;
   public int row;
   public int id;

   public Cell(int row, int id) {
      this.row = row;
      this.id = id;
   }
}
