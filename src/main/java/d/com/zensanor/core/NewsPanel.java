/*
 * Shows a timed notice box with a countdown that starts at one second per three characters of
 * text, and never less than 15. init must run before update or draw: it sets the text, the two
 * buttons, the start time and the countdown. update positions the box each call and lowers the
 * countdown once a second, then clears GameState.lastKeys().notice at zero. draw paints the box,
 * the wrapped text and the countdown.
 */
package d.com.zensanor.core;

import d.com.zensanor.main.Game;

public final class NewsPanel implements EventHandler {
    public SoftButton primary;
    private SoftButton secondary;
    private String[] texts;
    private int baseX;
    private int baseY;
    /**
     * Box width in pixels; offsetY is the box height, set to 29 by init.
     */
    private int offsetX = 120;
    private int offsetY;
    private int stage;
    /**
     * Millisecond time of the last countdown tick, despite its name.
     */
    private long frames;
    private long currentTime;

    public void init(String text, SoftButton first, SoftButton second) {
        texts = new String[]{text};
        offsetY = 29;

        primary = first;
        secondary = second;

        primary.imageId = secondary.imageId = GameState.buttonImage;
        primary.altImageId = secondary.altImageId = GameState.buttonAltImage;
        primary.imageWidth = Canvas.imageWidth(first.imageId);
        secondary.imageWidth = Canvas.imageWidth(first.imageId);
        primary.imageHeight = Canvas.imageHeight(first.imageId);
        secondary.imageHeight = Canvas.imageHeight(first.imageId);
        frames = System.currentTimeMillis();
        // Countdown in seconds, derived from the text length.
        stage = texts[0].length() / 3;
        // For example, 30 characters give 10, which is raised to 15, while 60 characters give 20
        // seconds.
        if (stage < 15) {
            stage = 15;
        }

        WrappedText.reset();
    }

    public void draw(Canvas canvas) {
        // Without a touch screen the box is 10 pixels taller, which leaves room for the label
        // drawn at baseY + offsetY.
        BoxPainter.drawBox(canvas, baseX, baseY, offsetX, offsetY + (!Game.touchScreen ? 10 : 0), 0xFFFFFF, false);
        if (texts != null) {
            WrappedText.render(
                    canvas,
                    texts[0],
                    baseX + 5,
                    baseY + offsetY / 2 - (Game.touchScreen ? 4 : 6),
                    offsetX - 10,
                    offsetY,
                    Fonts.textStyle
            );

            if (Game.touchScreen) {
                primary.paint(canvas);
                Fonts.bigFont.drawStyled(
                        canvas,
                        String.valueOf(stage),
                        primary.x + primary.imageWidth / 2,
                        primary.y + primary.imageHeight + 5,
                        2,
                        Fonts.countdownStyle
                );
            } else if (Settings.alternateLabel) {
                Fonts.smallFont.drawString(
                        canvas,
                        ChatStatus.countdownAlt + stage + ")",
                        baseX + offsetX / 2,
                        baseY + offsetY,
                        2
                );
            } else {
                Fonts.smallFont.drawString(
                        canvas,
                        ChatStatus.countdown + stage + ")",
                        baseX + offsetX / 2,
                        baseY + offsetY,
                        2
                );
            }
        }
    }

    public void update() {
        if (texts != null) {
            baseX = Game.screenWidth - 5 - offsetX;
            baseY = 45;

            // With screenWidth 400 the test is 350 > 275, so the box moves to x 225, y 5. With 240
            // it stays at x 115, y 45.
            if (Game.screenWidth - 50 > 155 + offsetX) {
                baseX = Game.screenWidth - 55 - offsetX;
                baseY = 5;
            }

            primary.x = baseX - 35;
            primary.y = baseY;
            currentTime = System.currentTimeMillis();
            Debug.log("curr - last= " + (currentTime - frames));
            // The tick time is reset to now, so time past 1000 ms is dropped and each call ticks
            // at most once.
            if (currentTime - frames >= 1000) {
                frames = System.currentTimeMillis();
                stage--;
            }

            // Close the panel once the countdown has run out.
            if (stage == 0) {
                GameState.lastKeys().notice = null;
            }
        }
    }

    /**
     * Events are ignored.
     */
    @Override
    public void handle(int code, Object data) {
    }
}
