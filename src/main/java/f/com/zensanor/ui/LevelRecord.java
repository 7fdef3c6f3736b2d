/*
 * Mutable record of a level's identifiers, text fields and sizes.
 */
package f.com.zensanor.ui;

public final class LevelRecord {
    public int index;
    public short stage;
    public String title;
    public String author;
    public String note;
    /**
     * Defaults to -1 rather than zero.
     */
    public int score = -1;
    public int revision;
    public short width;
    public int size;
}
