package e.com.zensanor.ui;

import e.com.zensanor.main.Panel;

public final class NewsTicker implements Widget {
    public TextBox config;
    private TextBox settings;
    private String[] texts;
    private int posX, posY;
    private int width = 120, size;
    private int ticks;

    private long startTime;
    private long lastTime;

    public void setup(String text, TextBox config, TextBox settings) {
        texts = new String[]{text};
        size = 29;
        this.config = config;
        this.settings = settings;
        this.config.size = this.settings.size = Game.defaultSize;
        this.config.ticks = this.settings.ticks = Game.defaultTicks;
        this.config.imageCache = Canvas.textWidth(config.size);
        this.settings.imageCache = Canvas.textWidth(config.size);
        this.config.newsKeys = Canvas.textHeight(config.size);
        this.settings.newsKeys = Canvas.textHeight(config.size);
        startTime = System.currentTimeMillis();
        // one second of display per three characters, at least 15
        ticks = (texts[0].length() / 3);
        if (ticks < 15) {
            ticks = 15;
        }
        
        TextRenderer.refresh();
    }

    public void draw(Canvas canvas) {
        // The extra 10 px hold the countdown label drawn at posY + size.
        Painter.drawBox(canvas, posX, posY, (width), size + (Panel.size ? 0 : 10), 0xFFFFFF, false);
        if (texts != null) {
            TextRenderer.drawWrapped(canvas, texts[0], posX + 5, posY + ((int) (size / 2)) - (Panel.size ? 4 : 6), width - 10, size, Fonts.bodyFont);
            if (Panel.size) {
                config.draw(canvas);
                // Centred on the config box placed in update, just below it.
                Fonts.counterFont.drawColored(canvas, String.valueOf(ticks), config.startTime + (config.imageCache) / 2, config.lastTime + config.newsKeys + 5, 2, Fonts.counterColor);
            } else {
                if (Options.size) {
                    Fonts.labelFont.drawString(canvas, Gravity.altCountdownPrefix + ticks + ")", posX + ((int) (width / 2)), posY + ((int) (size)), 2);
                } else {
                    Fonts.labelFont.drawString(canvas, Gravity.countdownPrefix + ticks + ")", posX + ((int) (width / 2)), posY + ((int) (size)), 2);
                }
            }
        }
    }

    public void update() {
        if (texts != null) {
            posX = Panel.screenWidth - 5 - width;
            posY = 45;
            // With width 120 this needs a screen over 325 px; at 800 the box sits at x 625, y 5.
            if (Panel.screenWidth - 50 > 155 + width) {
                posX = Panel.screenWidth - 55 - width;
                posY = 5;
            }
            //Positional system
            config.startTime = posX - 35;
            config.lastTime = posY;

            lastTime = System.currentTimeMillis();

            Debug.log("curr - last= " + (lastTime - startTime));

            // Resetting to now instead of adding 1000 drops any overshoot, so each tick lasts at
            // least a second.
            if ((lastTime - startTime) >= 1000) {
                startTime = System.currentTimeMillis();
                ticks--;
            }
            // Ticks start at 15 or more and fall by one, so zero is hit exactly and the ticker
            // removes itself.
            if (ticks == 0) {
                Game.getInstance().newsTicker = null;
            }
        }
    }

    @Override
    public void onEvent(int key, Object value) {

    }
}
