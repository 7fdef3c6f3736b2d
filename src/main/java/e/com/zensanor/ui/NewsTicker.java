/*
 * A timed message box that counts down whole seconds and then detaches itself from the game. setup
 * stores the text, gives both buttons the default faces and sizes, and starts the clock. Repeated
 * update calls place the box near the screen's top right, put the close button to its left, and
 * take one tick off per elapsed second. draw shows the box, the wrapped text and the remaining
 * count. Before setup, texts is null, so update and draw do nothing.
 */
package e.com.zensanor.ui;

import e.com.zensanor.main.Panel;

public final class NewsTicker implements Widget {
    public TextBox closeButton;
    private TextBox secondButton;
    private String[] texts;
    private int posX, posY;
    private int width = 120, height;
    /**
     * Seconds left to display, shown by draw. A 60-character text gives 20, while a 30-character
     * text gives 10, which is raised to 15.
     */
    private int ticks;

    /**
     * Start of the current one-second interval, reset whenever a tick is taken.
     */
    private long startTime;
    private long lastTime;

    public void setup(String text, TextBox closeButton, TextBox secondButton) {
        texts = new String[]{text};
        height = 29;
        this.closeButton = closeButton;
        this.secondButton = secondButton;
        this.closeButton.face = this.secondButton.face = Game.defaultFace;
        this.closeButton.pressedFace = this.secondButton.pressedFace = Game.defaultPressedFace;
        // Both button sizes come from the close button's face, which now equals the second
        // button's face.
        this.closeButton.width = Canvas.faceWidth(closeButton.face);
        this.secondButton.width = Canvas.faceWidth(closeButton.face);
        this.closeButton.height = Canvas.faceHeight(closeButton.face);
        this.secondButton.height = Canvas.faceHeight(closeButton.face);
        startTime = System.currentTimeMillis();
        // one second of display per three characters, at least 15
        ticks = (texts[0].length() / 3);
        if (ticks < 15) {
            ticks = 15;
        }
        
        TextRenderer.refresh();
    }

    public void draw(Canvas canvas) {
        // The extra 10 px hold the countdown label drawn at posY + height.
        Painter.drawBox(canvas, posX, posY, width, height + (Panel.panelMode ? 0 : 10), 0xFFFFFF, false);
        if (texts != null) {
            TextRenderer.drawWrapped(canvas, texts[0], posX + 5, posY + height / 2 - (Panel.panelMode ? 4 : 6), width - 10, height, Fonts.bodyFont);
            if (Panel.panelMode) {
                closeButton.draw(canvas);
                // Centred on the close button placed in update, just below it.
                Fonts.counterFont.drawColored(canvas, String.valueOf(ticks), closeButton.x + closeButton.width / 2, closeButton.y + closeButton.height + 5, 2, Fonts.counterColor);
            } else {
                if (Options.fullKeyboard) {
                    Fonts.labelFont.drawString(canvas, Texts.altCountdownPrefix + ticks + ")", posX + width / 2, posY + height, 2);
                } else {
                    Fonts.labelFont.drawString(canvas, Texts.countdownPrefix + ticks + ")", posX + width / 2, posY + height, 2);
                }
            }
        }
    }

    public void update() {
        if (texts != null) {
            // With width 120 the wide layout needs screenWidth above 325. For example, 400 gives
            // posX 225 and posY 5, while 300 gives posX 175 and posY 45.
            posX = Panel.screenWidth - 5 - width;
            posY = 45;
            if (Panel.screenWidth - 50 > 155 + width) {
                posX = Panel.screenWidth - 55 - width;
                posY = 5;
            }
            //Positional system
            closeButton.x = posX - 35;
            closeButton.y = posY;

            lastTime = System.currentTimeMillis();

            Debug.log("curr - last= " + (lastTime - startTime));

            // At most one tick is taken per call, and the interval restarts from now.
            if ((lastTime - startTime) >= 1000) {
                startTime = System.currentTimeMillis();
                ticks--;
            }
            // Clearing the Game reference is what ends the ticker, since this class never stops
            // itself.
            if (ticks == 0) {
                Game.getInstance().newsTicker = null;
            }
        }
    }

    @Override
    public void onEvent(int key, Object value) {

    }
}
