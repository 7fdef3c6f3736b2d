/*
 * A bottom panel showing wrapped text with up to three soft-key buttons, built on Limits. setText
 * chooses the lines, the panel height and the button positions; paint centres the text in the
 * panel unless AuthClient's overlay is up; update handles the buttons and closes the dialog once
 * startTimer's deadline has passed. startTimer and stopTimer also make this the app's current
 * dialog.
 */
package d.com.zensanor.ui;

import d.com.zensanor.core.Canvas;
import d.com.zensanor.core.ChatPanelUpdater;
import d.com.zensanor.core.ChatStatus;
import d.com.zensanor.core.ImageLoader;

public final class MessageDialog extends Limits {

    /**
     * Moves the text down 8 pixels and draws a highlight above it; the four-argument setText
     * clears it.
     */
    public boolean highlighted;
    private String[] lines;
    /**
     * Compared against ImageLoader.currentTime(), in the same time units.
     */
    private long deadline;
    private int   totalHeight;
    private int spacing;

    public MessageDialog(){
        // A deadline of -1 means no timer is running, and update() then never closes the dialog.
        deadline = -1;
        // Margin on each side: 10 up to 176 pixels wide, 80 above 320, otherwise 35.
        spacing = 35;
        if (d.com.zensanor.main.App.screenWidth <= 176){
            spacing=10;
        }
        if (d.com.zensanor.main.App.screenWidth > 320){
            spacing=80;
        }
    }

    /**
     * Shows ChatStatus.statusText with no buttons and closes itself 5000 time units later.
     */
    public void startTimer(){
        // setText resets deadline to -1, so the deadline must be set after this call.
        setText(ChatStatus.statusText, null, null, null);

        // Registers itself as the app's current dialog, so the app's closeDialog applies to this
        // dialog.
        d.com.zensanor.main.App.currentDialog=this;
        deadline = ImageLoader.currentTime()+5000;
    }

    /**
     * Keeps the dialog open without a deadline.
     */
    public void stopTimer(){
        d.com.zensanor.main.App.currentDialog=this;
        deadline = -1;
    }

    /**
     * Keeps the buttons, highlighted and deadline as they are, so a running timer keeps counting
     * down.
     */
    public void setText(String text)
    {
        // Wrap width leaves both margins plus 20, e.g. 240 - (35+35+20) = 150.
        lines = Fonts.regular.wrap(text, d.com.zensanor.main.App.screenWidth-(spacing+spacing+20));
        // Up to four lines fit in a fixed 80; five or more grow to lines × lineHeight + 20.
        totalHeight = 80;
        if( lines.length>=5)
            totalHeight =lines.length *
                Fonts.regular.lineHeight() + 20;
    }

    public void setText(String text, Button first, Button second, Button third)
    {
        lines = Fonts.regular.wrap(text, d.com.zensanor.main.App.screenWidth-(spacing+spacing+20));
        // Null arguments also clear any button set earlier.
        leftButton = first;
        centerButton = second;
        rightButton = third;
        totalHeight = 80;
        if( lines.length>=5)
            totalHeight =lines.length *
                Fonts.regular.lineHeight() + 20;

        // place the buttons along the bottom edge: left, right and centre
        if (d.com.zensanor.main.App.touchMode) {
            if (first != null) {
                // The left button ends 5 left of centre, the right starts 5 right of it, and the
                // centre button sits at centre - 35; all are 50 above the bottom.
                leftButton.x = d.com.zensanor.main.App.screenWidth / 2 - Button.WIDTH - 5;
                leftButton.y = d.com.zensanor.main.App.screenHeight - 50;
            }
            if (third != null) {
                // On a 240-wide screen the left button starts at x 47, the right at 125 and the
                // centre at 85, all 50 above the bottom.
                rightButton.x = d.com.zensanor.main.App.screenWidth / 2 + 5;
                rightButton.y = d.com.zensanor.main.App.screenHeight - 50;
            }
            if (second != null) {
                centerButton.x = d.com.zensanor.main.App.screenWidth / 2 - 35;
                centerButton.y = d.com.zensanor.main.App.screenHeight - 50;
            }
        }

        // Any highlight and running timer from before are cancelled.
        highlighted = false;
        deadline = -1;
    }

    @Override
    public void paint(Canvas g)
    {
        // Clears any smaller clip left behind by earlier drawing, so the whole panel can be drawn.
        g.setClip(0, 0,d.com.zensanor.main.App.screenWidth,
                d.com.zensanor.main.App.screenHeight);

        // While the overlay is up, the buttons are not drawn either.
        if (!AuthClient.overlayActive)
        {
            // The panel's bottom edge sits 38 above the screen bottom and grows upward as
            // totalHeight grows; with five 15-pixel lines that is 95.
            int panelY = d.com.zensanor.main.App.screenHeight-totalHeight-38;
            int panelWidth= d.com.zensanor.main.App.screenWidth-(spacing+spacing);
            ChatPanelUpdater.drawPanel(spacing,panelY,panelWidth,totalHeight,g);
            // Centres the text in totalHeight, e.g. (80 - 3×20)/2 = 10.
            int top = (totalHeight - lines.length *
                    Fonts.regular.lineHeight()) / 2 + panelY - 2;

            if (highlighted){
                // The highlight is drawn 4 pixels above the shifted first line.
                top= top + 8;
                d.com.zensanor.main.App.drawHighlight(d.com.zensanor.main.App.centerX,top-12,g);

            }

            for (int j = 0; j < lines.length; j++)
            {
                // Lines are centred on App.centerX and stepped by the regular font's height.
                Fonts.writer.drawLine(g, lines[j],
                        d.com.zensanor.main.App.centerX,
                        top, 2);
                top += Fonts.regular.lineHeight();
            }
            // Buttons are drawn after the text, so they sit on top of it.
            super.paint(g);
        }
    }

    @Override
    public void update()
    {
        // Button presses are handled before the timeout check, so a press in the last frame still
        // counts.
        super.update();

        // close the dialog once the timer started by startTimer has run out
        if (deadline != -1)
        {
            // Strictly after the deadline: a time equal to it leaves the dialog open one more
            // step.
            if (ImageLoader.currentTime() > deadline){
                d.com.zensanor.main.App.closeDialog();
            }
        }
    }

}
