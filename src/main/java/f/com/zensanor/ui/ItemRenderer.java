/*
 * Three shared renderers, each drawing a string in one fixed Element font: bold white for titles,
 * Fonts.writer for rows and Element.highlight for the chosen row.
 */
package f.com.zensanor.ui;

import javax.microedition.lcdui.Font;

/** How a list draws its title, its rows and its chosen row. */
public final class ItemRenderer {
    public static ItemRenderer titleRenderer = new ItemRenderer(new Element(Font.SIZE_SMALL, Font.STYLE_BOLD, 0xffffff));
    /**
     * The same object as Fonts.writer, so a change to that font shows here too.
     */
    public static ItemRenderer defaultRenderer = new ItemRenderer(Fonts.writer);
    public static ItemRenderer selectedRenderer = new ItemRenderer(Element.highlight);

    private final Element font;

    private ItemRenderer(Element font) {
        this.font = font;
    }

    public void draw(Graphics g, String s, int x, int y, int align) {
        font.draw(g, s, x, y, align);
    }
}
