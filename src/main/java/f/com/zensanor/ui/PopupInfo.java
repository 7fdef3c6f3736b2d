/*
 * Plain data holder describing a popup: kind, buttons, text lines, title, text, position and size,
 * plus four predicates that test the type code against 1 to 4.
 */
package f.com.zensanor.ui;

public final class PopupInfo {

    public byte kind;
    public int type;
    public Button[] buttons;
    public String[] lines;
    public String title;
    public String text;
    public int x;
    public int y;
    public int size;

    public boolean isType1() {
        return this.type == 1;
    }

    public boolean isType2() {
        return this.type == 2;
    }

    public boolean isType3() {
        return this.type == 3;
    }

    public boolean isType4() {
        return this.type == 4;
    }
}
