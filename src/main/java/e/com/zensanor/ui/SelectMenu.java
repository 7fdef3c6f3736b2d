/*
 * Shows a modal panel of input buttons under a word-wrapped title, with cancel and OK arrow
 * buttons beneath it. init sizes the panel from the screen and title, builds the buttons and then
 * calls layout. In modes 5 and 3 with a single button, layout hands editing to a chat window
 * instead. Keys go to the selected button, and moveSelection cycles the selection with wraparound.
 * On OK, the button texts go to the menu model and the panel is popped off the screen stack, while
 * any empty text sets the back state instead.
 */
package e.com.zensanor.ui;

import e.Static;
import e.com.zensanor.main.Main;

public final class SelectMenu
extends BaseMenu
implements Selectable {
    /**
     * Shared instance built lazily by getInstance and reset to null on cancel or by clears, so the
     * next getInstance builds a fresh menu.
     */
    private static SelectMenu instance;
    public MenuButton[] buttons;
    private int panelX;
    private int panelY;
    private int panelWidth;
    private int panelHeight;
    private String[] lines;
    private String title;
    private ChatWindow panel;
    /**
     * Index of the highlighted button; the normal layout path resets it to 0.
     */
    private int selectedIndex;
    private int count;

    public static SelectMenu getInstance() {
        if (instance == null) {
            instance = new SelectMenu();
        }
        return instance;
    }

    @Override
    public void layout() {
        // A single input field in these modes is edited through a chat window instead of the menu
        if (Clock.mode == 5 && this.buttons.length == 1 || Clock.mode == 3 && this.buttons.length == 1) {
            this.panel = new ChatWindow();
            this.panel.message = this.title;
            this.panel.menuButton.inputType = this.buttons[0].inputType;
            this.panel.menuButton.label = "";
            this.panel.open = true;
            this.panel.menuButton.setCaret(0);
            if (Main.ready) {
                return;
            }
        } else {
            this.selectedIndex = 0;
            super.layout();
        }
    }

    /**
     * Must run before paint, hide or keyPressed, since it allocates the buttons and title lines
     * those methods read.
     */
    public void init(int count, String title) {
        this.count = count;
        this.title = title;
        // Panel width is the screen width less 20, capped at 320; a 400 screen gives 320 and a
        // panelX of 40.
        this.panelWidth = Main.screenWidth - 20;
        if (this.panelWidth > 320) {
            this.panelWidth = 320;
        }
        Debug.log("title= " + title);
        this.lines = Resources.wrapFont.wrap(title, this.panelWidth - 20);
        this.panelX = (Main.screenWidth - this.panelWidth) / 2;
        this.buttons = new MenuButton[this.count];
        // 35 per button, 20 per wrapped title line beyond the first, plus 40; two buttons under a
        // one-line title give 110.
        this.panelHeight = this.buttons.length * 35 + (this.lines.length - 1) * 20 + 40;
        // The panel sits 40 above the bottom edge and rises a further 20 for each extra title
        // line.
        this.panelY = Main.screenHeight - this.panelHeight - 40 - (this.lines.length - 1) * 20;
        for (int i = 0; i < this.buttons.length; ++i) {
            this.buttons[i] = new MenuButton();
            this.buttons[i].text = "";
            this.buttons[i].x = this.panelX + 10;
            // Buttons start 35 below the panel top, pushed down by extra title lines; with one
            // title line and panelY 200, the second button lands at y 270.
            this.buttons[i].y = this.panelY + 35 + (this.lines.length - 1) * 20 + i * 35;
            this.buttons[i].width = this.panelWidth - 20;
            this.buttons[i].height = BaseMenu.fontHeight + 2;
            // Only the first button's flag is set here, once per pass, so the loop leaves the same
            // result as setting it once.
            if (Main.ready) {
                this.buttons[0].selected = false;
            } else {
                this.buttons[0].selected = true;
            }
            if (Main.ready) continue;
            this.pickedIndex = this.buttons[0].selectedIndex;
        }
        this.upButton = new ArrowButton(Texts.cancelText, this, 1, null);
        this.downButton = new ArrowButton(Texts.OK, this, 2, null);
        if (Main.ready) {
            this.downButton.x = Main.screenWidth / 2 + 18;
            this.upButton.x = Main.screenWidth / 2 - 85;
            // The arrow buttons are placed 5 below the panel only when Main.ready is set;
            // otherwise they keep whatever position their constructor gave.
            this.downButton.y = this.upButton.y = this.panelY + this.panelHeight + 5;
        }
        this.layout();
    }

    @Override
    public void paint(Canvas h) {
        // The renderer's current screen is painted first so the panel appears on top of it.
        ScreenManager.getRenderer().paint(h);
        Painter.draw(h, this.panelX, this.panelY, this.panelWidth, this.panelHeight, -1, true);
        for (int i = 0; i < this.lines.length; ++i) {
            Resources.titleFont.draw(h, this.lines[i], Main.screenWidth / 2, this.panelY + 15 + i * 20, 2);
        }
        for (int i = 0; i < this.buttons.length; ++i) {
            this.buttons[i].draw(h);
        }
        super.paint(h);
    }

    @Override
    public void hide() {
        ScreenManager.getRenderer().hide();
        for (int i = 0; i < this.buttons.length; ++i) {
            this.buttons[i].release();
        }
    }

    @Override
    public void keyPressed(int key) {
        // Only the first selected button receives the key.
        for (int i = 0; i < this.buttons.length; ++i) {
            if (!this.buttons[i].selected) continue;
            this.buttons[i].update(key);
            break;
        }
        super.keyPressed(key);
    }

    @Override
    public void moveSelection() {
        // keys[2] decrements and keys[8] increments, each wrapping, so stepping back from 0
        // reaches the last button and stepping on from the last reaches 0.
        if (Main.keys[2]) {
            --this.selectedIndex;
            if (this.selectedIndex < 0) {
                this.selectedIndex = this.buttons.length - 1;
            }
        } else if (Main.keys[8]) {
            ++this.selectedIndex;
            if (this.selectedIndex > this.buttons.length - 1) {
                this.selectedIndex = 0;
            }
        }
        if (Main.keys[2] || Main.keys[8]) {
            Main.refresh();
            for (int i = 0; i < this.buttons.length; ++i) {
                if (this.selectedIndex == i) {
                    this.buttons[i].selected = true;
                    if (!Main.ready) {
                        this.pickedIndex = this.buttons[i].selectedIndex;
                    }
                } else {
                    this.buttons[i].selected = false;
                }
                // With allowSelect on, a button whose rectangle passes isInside takes the
                // selection and ends the loop, leaving later buttons' flags as they were.
                if (!Main.allowSelect || !Main.isInside(this.buttons[i].x, this.buttons[i].y, this.buttons[i].width, this.buttons[i].height)) continue;
                this.selectedIndex = i;
                break;
            }
        }
        super.moveSelection();
        Main.refresh();
    }

    @Override
    public void handleMessage(int messageID, Object obj) {
        // ID 1 matches the id given to the cancel arrow button; it pops the screen and drops the
        // shared instance.
        if (messageID == 1) {
            ScreenManager.stack.pop();
            instance = null;
        }
        if (messageID == 2) {
            int i;
            // In the chat-window path, the single button takes the chat text, while null or empty
            // text sets the back state and leaves the menu on the stack.
            if (Clock.mode == 5 && this.buttons.length == 1 || Clock.mode == 3 && this.buttons.length == 1) {
                if (this.panel.menuButton.getText() != null && !this.panel.menuButton.getText().equals("")) {
                    this.buttons[0].setText(this.panel.menuButton.getText());
                    MenuManager.getModel().setButtons(this.buttons);
                    ScreenManager.stack.pop();
                } else {
                    Main.setState(Texts.BACK);
                    return;
                }
                return;
            }
            // Any button with null or empty text stops the submit, so setButtons and the pop run
            // only when every button has text.
            for (i = 0; i < this.buttons.length; ++i) {
                if (this.buttons[i].getText() != null && !this.buttons[i].getText().equals("")) continue;
                Main.setState(Texts.BACK);
                return;
            }
            MenuManager.getModel().setButtons(this.buttons);
            ScreenManager.stack.pop();
        }
    }

    static {
        Static.regClass(83);
        cinitclone();
    }

    public static void cinitclone() {
    }

    /**
     * Drops the shared instance without popping the screen.
     */
    public static void clears() {
        instance = null;
    }


}
