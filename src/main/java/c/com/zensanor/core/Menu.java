/*
 * Plain data holder for a menu's title, items and names. The four predicates test state against 1,
 * 2, 3 or 4.
 */
package c.com.zensanor.core;

public final class Menu {
    public String title, caption;
    public byte type;
    public Item [] items;
    public String [] names;
    public int total, index, state, size;
    
    public boolean isStateOne() { return this.state == 1; }
    public boolean isStateTwo() { return this.state == 2; }
    public boolean isStateThree() { return this.state == 3; }
    public boolean isStateFour() { return this.state == 4; }
}
