/*
 * Shows a text box with a seconds countdown. setup stores the text, gives both panels the shared
 * style and derives the starting count; it must run before update or draw do anything, since both
 * skip work while lines is null. update places the box relative to the window and counts down, and
 * draw paints the box, text and remaining count.
 */
package f.com.zensanor.ui;

public final class MenuRenderer implements MessageListener {
    public Panel first;
    private int length;
    private int x;
    private int y;
    private int width;
    private int height;
    private long lastTick;
    private long currentTime;
    private String[] lines;
    private Panel second;

    public MenuRenderer() {
        width = 120;
    }

    public void setup(String text, Panel firstPanel, Panel secondPanel) {
        lines = new String[1];
        int i = 0;
        lines[i] = text;
        height = 29;
        first = firstPanel;
        second = secondPanel;
        first.style = second.style = Game.panelStyle;
        first.length = second.length = Game.panelLength;
        // Both panels take their scaled sizes from the first panel's style, which equals the
        // second's after the line above.
        first.scaledWidth = Graphics.scaled(firstPanel.style);
        second.scaledWidth = Graphics.scaled(firstPanel.style);
        first.scaledSize = Graphics.scaledSize(firstPanel.style);
        second.scaledSize = Graphics.scaledSize(firstPanel.style);
        lastTick = System.currentTimeMillis();
        // Countdown in seconds, scaled to the text length with a minimum of 15
        length = lines[0].length() / 3;
        // For example, 60 characters give 20 seconds, while 30 characters give 10, which is raised
        // to 15.
        if (length < 15) {
            length = 15;
        }
        Overlay.init();
    }

    @Override
    public void onMessage(int i, Object obj) {
    }

    public void draw(Graphics graphics) {
        // Outside panel mode the box is 10 pixels taller, leaving room for the count label drawn
        // at its bottom edge.
        BackgroundRenderer.drawBox(graphics, x, y, width, height + (!f.com.zensanor.main.Main.panelMode ? 10 : 0), 16777215, false);
        if (lines != null) {
            Overlay.drawText(graphics, lines[0], x + 5, y + (height / 2) - (!f.com.zensanor.main.Main.panelMode ? 6 : 4), width - 10, height, Renderer.color);
            if (f.com.zensanor.main.Main.panelMode) {
                first.draw(graphics);
                Renderer.font.drawString(graphics, String.valueOf(length), first.x + (first.scaledWidth / 2), first.y + first.scaledSize + 5, 2, Renderer.alignment);
            } else if (MenuItem.active) {
                Renderer.text.drawString(graphics, new StringBuffer().append(Labels.itemLabel).append(length).append(")").toString(), x + (width / 2), y + height, 2);
            } else {
                Renderer.text.drawString(graphics, new StringBuffer().append(Labels.plainLabel).append(length).append(")").toString(), x + (width / 2), y + height, 2);
            }
        }
    }

    public void update() {
        if (lines != null) {
            x = f.com.zensanor.main.Main.windowHeight - 5 - width;
            y = 45;
            // With windowHeight 400 and width 120, 350 exceeds 275, so the box moves to x = 225, y
            // = 5; otherwise it sits at x = 275, y = 45.
            if (f.com.zensanor.main.Main.windowHeight - 50 > width + 155) {
                x = (f.com.zensanor.main.Main.windowHeight - 55) - width;
                y = 5;
            }
            first.x = x - 35;
            first.y = y;
            currentTime = System.currentTimeMillis();
            Log.print(new StringBuffer().append("curr - last= ").append(currentTime - lastTick).toString());
            // Only one second is taken per update call, however long the gap since the last tick.
            if (currentTime - lastTick >= 1000) {
                lastTick = System.currentTimeMillis();
                length--;
            }
            // At zero the scene's renderer is cleared, ending the display.
            if (length == 0) {
                Game.getScene().renderer = null;
            }
        }
    }
}
