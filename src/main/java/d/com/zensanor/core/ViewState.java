/*
 * Holds plain view data. The four predicates test state against 1 to 4, so a state of 0 or any
 * other value matches none of them.
 */
package d.com.zensanor.core;

public final class ViewState {
    public byte code;
    public String label;
    public int count;
    public int size;
    public int state;
    public int index;
    public String[] items;
    public SaveRecord[] entries;
    public String name;

    public boolean isFirst() {
        return this.state == 1;
    }

    public boolean isSecond() {
        return this.state == 2;
    }

    public boolean isThird() {
        return this.state == 3;
    }

    public boolean isFourth() {
        return this.state == 4;
    }
}
