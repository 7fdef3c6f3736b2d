/*
 * A plain data holder for one slot. Its four predicates each test code against one value from 1 to
 * 4.
 */
package b.com.zensanor.core;

public final class Slot
{

    public byte flag;
    public String name;
    public int offset;
    public int size;
    public int code;
    public int count;
    public String[] labels;
    public ItemRecord[] items;
    public String hint;

    /**
     * At most one predicate holds at a time, and any other code makes all four false.
     */
    public boolean isFirst()
    {
        return (code == 1);
    }

    public boolean isSecond()
    {
        return (code == 2);
    }

    public boolean isThird()
    {
        return (code == 3);
    }

    public boolean isFourth()
    {
        return (code == 4);
    }

}
