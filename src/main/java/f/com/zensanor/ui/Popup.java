/*
 * Shows a wrapped message in a box near the bottom of the screen, with up to three optional
 * buttons. The constructor picks side padding from the screen width, and setText wraps the message
 * to fit and sizes the box. show or reset makes this App's active popup and sets or clears its
 * expiry time, which tick checks before closing it through App.
 */
package f.com.zensanor.ui;

public final class Popup
        extends Limits {

    public Popup() {
        // Padding is 10 on screens up to 176 wide and 80 above 320; otherwise it keeps the field
        // default of 35.
        if (f.com.zensanor.main.App.screenWidth <=
                176) {
            padding = 10;
        }

        if (f.com.zensanor.main.App.screenWidth >
                320) {
            padding = 80;
        }
    }

    // Shows the notice without buttons; it closes by itself after five seconds.
    public void show() {
        setText(Labels.notice, null, null, null);
        f.com.zensanor.main.App.activePopup = this;
        shown = true;
        // This must follow setText, because setText resets expireAt to -1.
        expireAt = ImageLoader.now() + 5000L;
    }

    public void reset() {
        f.com.zensanor.main.App.activePopup = this;
        shown = true;
        // An expireAt of -1 disables the timeout in tick, so the popup stays until it is closed
        // elsewhere.
        expireAt = -1L;
    }

    public void setText(String description) {
        // The wrap width leaves the padding on both sides plus 20; at width 240 with padding 35
        // that is 150.
        lines = Fonts.metrics.wrap(description, f.com.zensanor.main.App.screenWidth - ((padding << 1) + 20));
        height = 80;

        // Fewer than five lines keep the fixed height of 80; five lines at line height 16 give
        // 100.
        if (lines.length >= 5) {
            height = lines.length * Fonts.metrics.lineHeight() + 20;
        }
    }

    public void setText(String description, Button s1, Button s2, Button s3) {
        lines = Fonts.metrics.wrap(description, f.com.zensanor.main.App.screenWidth - ((padding << 1) + 20));
        first = s1;
        second = s2;
        third = s3;
        height = 80;

        if (lines.length >= 5) {
            height = lines.length * Fonts.metrics.lineHeight() + 20;
        }

        // On touch screens the buttons are placed near the bottom edge.
        if (f.com.zensanor.main.App.touchEnabled) {
            if (s1 != null) {
                first.x = f.com.zensanor.main.App.screenWidth / 2 - 68 - 5;
                first.y = f.com.zensanor.main.App.screenHeight - 50;
            }

            if (s3 != null) {
                third.x = f.com.zensanor.main.App.screenWidth / 2 + 5;
                third.y = f.com.zensanor.main.App.screenHeight - 50;
            }

            if (s2 != null) {
                second.x = f.com.zensanor.main.App.screenWidth / 2 - 35;
                second.y = f.com.zensanor.main.App.screenHeight - 50;
            }
        }

        // Unlike the one-argument form, this also sets the buttons and clears pending and any
        // timeout.
        pending = false;
        expireAt = -1L;
    }

    @Override
    public void paint(Graphics graphics) {
        graphics.setClip(0, 0, f.com.zensanor.main.App.screenWidth, f.com.zensanor.main.App.screenHeight);

        if (!Config.hideDialogs) {
            // The bottom of the box sits 38 pixels above the bottom of the screen.
            int y = f.com.zensanor.main.App.screenHeight - height - 38;
            int w = f.com.zensanor.main.App.screenWidth - (padding << 1);
            BoxRenderer.draw(padding, y, w, height, graphics);
            // This centres the block of lines vertically inside the box.
            int ty = y + (height - lines.length * Fonts.metrics.lineHeight()) / 2 - 2;

            if (pending) {
                // When pending, the text moves down 8 and the busy indicator is drawn 12 above the
                // first line.
                ty += 8;
                f.com.zensanor.main.App.drawBusyIndicator(f.com.zensanor.main.App.centerX, ty - 12, graphics);
            }

            for (int i = 0, cy = ty; i < lines.length; i++, cy += Fonts.metrics.lineHeight()) {
                Fonts.writer.draw(graphics, lines[i], f.com.zensanor.main.App.centerX, cy, 2);
            }

            super.paint(graphics);
        }
    }

    @Override
    public void tick() {
        super.tick();

        if (expireAt != -1L && ImageLoader.now() > expireAt) {
            f.com.zensanor.main.App.closePopup();
        }
    }

    private String[] lines;
    private int padding = 35;
    private int height;
    public boolean pending;
    /** A notice is up; App.closePopup clears it. */
    public static boolean shown;
    private long expireAt = -1L;
}
