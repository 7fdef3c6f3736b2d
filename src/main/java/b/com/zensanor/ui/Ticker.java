package b.com.zensanor.ui;

import b.com.zensanor.main.AppState;
import b.com.zensanor.core.Canvas;
import b.com.zensanor.core.Log;
import b.com.zensanor.core.MessageHandler;
import b.com.zensanor.core.Resources;
import b.com.zensanor.core.TextRenderer;

public final class Ticker implements MessageHandler
{
    public NewsRenderer primary;

    private NewsRenderer secondary;

    private String[] texts;

    private int charCount;

    private int textSize;

    private int originX;

    private int originY;

    private int maxWidth = 120;

    private long lastTick;

    private long currentTick;

    public void setup(String message, NewsRenderer primary, NewsRenderer secondary)
    {
        this.texts = new String[] { message };

        this.textSize = 29;

        this.primary = primary;
        this.secondary = secondary;
        this.primary.cellY = secondary.cellY = Defaults.size;
        this.primary.mode = this.secondary.mode = Defaults.mode;
        this.primary.imageCache = Canvas.imageWidth(primary.cellY);
        this.secondary.imageCache = Canvas.imageWidth(primary.cellY);
        this.primary.newsKeys = Canvas.imageHeight(primary.cellY);
        this.secondary.newsKeys = Canvas.imageHeight(primary.cellY);
        this.lastTick = System.currentTimeMillis();
        // The countdown gets one second per three characters of the message, at least 15; for
        // example, 30 characters gives 10, raised to 15, and 90 characters gives 30.
        this.charCount = this.texts[0].length() / 3;

        if (this.charCount < 15)
        {
            this.charCount = 15;
        }

        Painter.refresh();
    }

    public void draw(Canvas canvas)
    {
        // The background is 10 taller outside compact mode to fit the count line.
        TextRenderer.drawFrame(canvas, this.originX, this.originY, this.maxWidth, this.textSize + (AppState.compact ? 0 : 10), 0x00FFFFFF, false);

        if (this.texts != null)
        {
            Painter.drawText(canvas, this.texts[0], this.originX + 5, this.originY + this.textSize / 2 - (AppState.compact ? 4 : 6), this.maxWidth - 10, this.textSize, Drawing.imageCache);

            if (AppState.compact)
            {
                this.primary.draw(canvas);
                Drawing.textDrawer.draw(canvas, String.valueOf(this.charCount), this.primary.x + this.primary.imageCache / 2, this.primary.y + this.primary.newsKeys + 5, 2, Drawing.paint);
            }
            else
            {
                if (ChatSession.compact)
                {
                    Drawing.newsDrawer.draw(canvas, Resources.countPrefixA + this.charCount + ")", this.originX + this.maxWidth / 2, this.originY + this.textSize, 2);
                }
                else
                {
                    Drawing.newsDrawer.draw(canvas, Resources.countPrefixB + this.charCount + ")", this.originX + this.maxWidth / 2, this.originY + this.textSize, 2);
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
        // Before setup there is no text, so layout and countdown are skipped.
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

            // The primary renderer sits 35 to the left of the ticker, on its top edge.
            this.primary.x = this.originX - 35;
            this.primary.y = this.originY;
            this.currentTick = System.currentTimeMillis();

            Log.step("curr - last= " + (this.currentTick - this.lastTick));

            // count down once per second; the ticker is removed when it reaches zero
            if (this.currentTick - this.lastTick >= 1000)
            {
                // Resetting to the current time rather than adding 1000 means a late update delays
                // later steps instead of making them up.
                this.lastTick = System.currentTimeMillis();
                this.charCount--;
            }

            if (this.charCount == 0)
            {
                Defaults.reset().renderer = null;
            }
        }
    }
}
