/*
 * A timed notice box that counts down from when it is set up. setup stores one message, gives both
 * buttons the default face images, sizes them from that shared image, sets the countdown and
 * requests a repaint. Each update call places the box near the top-right of the screen, moves the
 * primary button beside it, and takes one second off the count. When the count reaches zero,
 * update clears the screen's ticker reference. draw paints the frame, the message and the
 * remaining seconds, and incoming messages are ignored.
 */
package b.com.zensanor.ui;

import b.com.zensanor.main.AppState;
import b.com.zensanor.core.Canvas;
import b.com.zensanor.core.Log;
import b.com.zensanor.core.MessageHandler;
import b.com.zensanor.core.Resources;
import b.com.zensanor.core.TextRenderer;

public final class Ticker implements MessageHandler
{
    public ImageButton primary;

    private ImageButton secondary;

    private String[] texts;

    private int secondsLeft;

    private int boxHeight;

    private int originX;

    private int originY;

    private int maxWidth = 120;

    private long lastTick;

    private long currentTick;

    public void setup(String message, ImageButton primary, ImageButton secondary)
    {
        this.texts = new String[] { message };

        this.boxHeight = 29;

        this.primary = primary;
        this.secondary = secondary;
        this.primary.image = secondary.image = Defaults.face;
        this.primary.pressedImage = this.secondary.pressedImage = Defaults.pressedFace;
        this.primary.width = Canvas.imageWidth(primary.image);
        // Both buttons show the same face image, so measuring primary's image sizes both.
        this.secondary.width = Canvas.imageWidth(primary.image);
        this.primary.height = Canvas.imageHeight(primary.image);
        this.secondary.height = Canvas.imageHeight(primary.image);
        this.lastTick = System.currentTimeMillis();
        // The box stays up one second per three characters, with at least 15 seconds: 60
        // characters give 20 seconds, and 30 characters give 10, which is raised to 15.
        this.secondsLeft = this.texts[0].length() / 3;

        if (this.secondsLeft < 15)
        {
            this.secondsLeft = 15;
        }

        Painter.refresh();
    }

    public void draw(Canvas canvas)
    {
        // The frame is 39 pixels tall in the normal layout and 29 in compact mode. It is drawn
        // even before setup has stored any text.
        TextRenderer.drawFrame(canvas, this.originX, this.originY, this.maxWidth, this.boxHeight + (AppState.compact ? 0 : 10), 0x00FFFFFF, false);

        if (this.texts != null)
        {
            // The text baseline is the box's vertical middle (originY + 14) raised by 4 or 6
            // pixels.
            Painter.drawText(canvas, this.texts[0], this.originX + 5, this.originY + this.boxHeight / 2 - (AppState.compact ? 4 : 6), this.maxWidth - 10, this.boxHeight, Drawing.textFont);

            if (AppState.compact)
            {
                this.primary.draw(canvas);
                // The remaining seconds are centred 5 pixels below the primary button.
                Drawing.textDrawer.draw(canvas, String.valueOf(this.secondsLeft), this.primary.x + this.primary.width / 2, this.primary.y + this.primary.height + 5, 2, Drawing.outline);
            }
            else
            {
                // The count is shown centred at the bottom edge of the box, with one of two
                // prefixes and a closing parenthesis.
                if (ChatSession.compact)
                {
                    Drawing.newsDrawer.draw(canvas, Resources.countPrefixA + this.secondsLeft + ")", this.originX + this.maxWidth / 2, this.originY + this.boxHeight, 2);
                }
                else
                {
                    Drawing.newsDrawer.draw(canvas, Resources.countPrefixB + this.secondsLeft + ")", this.originX + this.maxWidth / 2, this.originY + this.boxHeight, 2);
                }
            }
        }
    }

    @Override
    public void handleMessage(int code, Object param)
    {
    }

    public void update()
    {
        // Before setup, texts is null, so the box is neither placed nor counted down.
        if (this.texts != null)
        {
            // With maxWidth 120 this means a screen width above 325: the ticker sits at x width - 175,
            // y 5, otherwise at x width - 125, y 45.
            if (AppState.screenWidth - 50 > 155 + this.maxWidth)
            {
                this.originX = AppState.screenWidth - 55 - this.maxWidth;
                this.originY = 5;
            }
            else
            {
                this.originX = AppState.screenWidth - 5 - this.maxWidth;
                this.originY = 45;
            }

            // The primary button sits 35 pixels left of the box, level with its top.
            this.primary.x = this.originX - 35;
            this.primary.y = this.originY;
            this.currentTick = System.currentTimeMillis();

            Log.step("curr - last= " + (this.currentTick - this.lastTick));

            // count down once per second; the ticker is removed when it reaches zero
            if (this.currentTick - this.lastTick >= 1000)
            {
                // The next second is timed from now, so a late update delays the count rather than
                // catching up. At most one second is taken off per call.
                this.lastTick = System.currentTimeMillis();
                this.secondsLeft--;
            }

            // Each call lowers the count by at most one from at least 15, so it reaches exactly
            // zero.
            if (this.secondsLeft == 0)
            {
                Defaults.screen().ticker = null;
            }
        }
    }
}
