/*
 * Shows game messages as a popup box on screen: static entry points build each box through
 * createEntry, which wraps the text, sizes the box, registers it in Widget.widgets and makes it
 * GameWorld.activePopup. Each frame, update places the box and counts down its lifetime, and
 * removes the box once it has expired or another popup has taken over. paint draws the frame,
 * portrait, styled text lines, slot rows and buttons. tick turns keys and pointer input into
 * scrolling and button presses, and onEvent reacts to the button events. The shared static fields
 * (current, pending, queued text, itemLayout, scroll, cooldown, locked) tie these calls together,
 * and clears resets them.
 */
package d.com.zensanor.ui;

import d.Static;
import d.com.zensanor.core.BoxPainter;
import d.com.zensanor.core.Canvas;
import d.com.zensanor.core.ChatPanelUpdater;
import d.com.zensanor.core.ChatStatus;
import d.com.zensanor.core.GameSession;
import d.com.zensanor.core.ItemLayout;
import d.com.zensanor.main.GameMidlet;

import javax.microedition.lcdui.Image;

public final class NewsEntry
extends Widget
implements EventHandler {
    /**
     * Wrapped lines of this box, made by BitmapFont.blue.wrap in createEntry; paint and drawRows
     * read them for styling, separators and timers.
     */
    public String[] texts;
    /**
     * Remaining lifetime in update calls; update removes the box once it reaches 0.
     */
    public int delay;
    /**
     * Box width in pixels; createEntry overwrites this default.
     */
    public int span = 100;
    public int height;
    public int posX;
    public int posY;
    /**
     * Nonzero means paint draws this id from Atlas.items centred near the bottom of the box; only
     * createEntryAt sets it.
     */
    private int timeout;
    /**
     * Vertical offset added to every text row; update lowers it by one per call but never below 1.
     */
    public int level;
    /**
     * Upper bound for the shared scroll offset, used by scroll and by pointer dragging in tick.
     */
    public int maxScroll;
    /**
     * Speaker whose portrait is drawn; a non-null source also makes update remove the box as soon
     * as it stops being the active popup.
     */
    public Actor source;
    /**
     * Position within parts of the line shown by this box, advanced by event 8000.
     */
    private int index;
    /**
     * All newline-separated pages of the message; each box in a sequence shares the same array.
     */
    private String[] parts;
    public Button topView;
    public Button midView;
    public Button bottomView;
    /**
     * lastTick and lastRun are one millisecond clock shared by all boxes, so all "<" countdown
     * lines step together at most once per second.
     */
    private static long lastTick;
    private static long lastRun;
    /**
     * Box currently showing a paged message from showLines; while set, addMessage queues instead
     * of showing.
     */
    public static NewsEntry current;
    public static NewsEntry pending;
    /**
     * Holds only one queued message: a second addMessage before the current sequence ends
     * overwrites the first.
     */
    private static String pendingText;
    private static Actor pendingSpeaker;
    /**
     * filledSlots of slotCount slot icons are drawn as full along the bottom of the box.
     */
    public byte filledSlots = 0;
    public byte slotCount = 0;
    /**
     * Scrollable list created by showChat; while non-null, update keeps the HUD disabled and tick
     * routes drag and held keys to it.
     */
    public static ItemLayout itemLayout;
    /**
     * Counts update calls down from 10 after each new box; at 0 the unit-state reset in update
     * runs on every call.
     */
    private static int cooldown;
    /**
     * Current value of a "<" countdown line; 0 means it is reloaded from the text on the next
     * paint.
     */
    private int repeat;
    /**
     * Filled overflow slots whose overall index is at least this value use the bonus image.
     */
    public static int slotLimit;
    private int rightCount = 0;
    private int leftCount = 0;
    private int overflowCount = 0;
    private Image image;
    /**
     * Pixels subtracted from every text row; 5 lifts the text when the box sits higher to make
     * room for buttons.
     */
    public int selected;
    /**
     * Enables the clipped, scrollable text area in paint and the scroll input in tick.
     */
    public boolean hasPanel = false;
    /**
     * Scroll offset in pixels, shared by all boxes and kept between 0 and maxScroll.
     */
    public static int scroll;
    private int scrollDelta = 0;
    /**
     * Pointer y of the last drag sample; 0 means no drag has started, so the next press inside the
     * box records a fresh start.
     */
    private int lastScroll = 0;

    static {
        Static.regClass(71);
        NewsEntry.cinitclone();
    }

    /**
     * Stores the message first, so it is either shown now and cleared, or left queued until event
     * 8000 closes the current sequence.
     */
    public static void addMessage(String text, Actor speaker) {
        NewsEntry.pendingText = text;
        NewsEntry.pendingSpeaker = speaker;
        if (NewsEntry.current == null) {
            NewsEntry.showLines(pendingText, 100000, pendingSpeaker);
            NewsEntry.pendingText = null;
            NewsEntry.pendingSpeaker = null;
        }
    }

    /**
     * Builds the single-page box stored in pending, with a scrollable item layout; the text is not
     * split on newlines.
     */
    public static void showChat(String text, int delay, Actor speaker) {
        if (GameSession.getInstance().redirectMessages) {
            GameScreen.hud.addMessage(text, 0);
            return;
        }
        String[] lines = new String[]{text};
        // The HUD is turned off for any speaker whose type is not 5.
        if (speaker.type != 5 && GameScreen.hud.active) {
            GameScreen.hud.enabled = false;
        }
        GameWorld.modalOpen = true;
        NewsEntry.pending = NewsEntry.createEntry(lines[0], 100000, speaker);
        NewsEntry.pending.selected = 5;
        // Centres the box: a 240 px screen and span 200 give 120 - 100 - 1 = 19.
        NewsEntry.pending.posX = d.com.zensanor.main.GameCanvas.screenWidth / 2 - NewsEntry.pending.span / 2 - 1;
        NewsEntry.pending.posY = d.com.zensanor.main.GameCanvas.screenHeight - 20 - NewsEntry.pending.height;
        NewsEntry.pending.index = 0;
        NewsEntry.pending.parts = lines;
        NewsEntry.itemLayout = new ItemLayout();
        // The layout receives plain ints, so it keeps this x/y even after update moves the box;
        // its top starts 12 px below posY minus selected, and its height leaves 25 px for the box
        // frame.
        NewsEntry.itemLayout.init(NewsEntry.pending.texts.length, 12, NewsEntry.pending.posX, NewsEntry.pending.posY - NewsEntry.pending.selected + 12, NewsEntry.pending.span + 2, NewsEntry.pending.height - 25, true, 1);
        Alerts.play();
    }

    /**
     * Shows the first newline-separated page and attaches one button that raises event 8000 to
     * step through the rest.
     */
    public static void showLines(String text, int delay, Actor speaker) {
        if (GameSession.getInstance().redirectMessages) {
            GameScreen.hud.addMessage(text, 0);
            return;
        }
        Util.log("chat= " + text);
        String[] lines = Util.split(text, "\n", 0);
        GameWorld.modalOpen = true;
        NewsEntry.current = NewsEntry.createEntry(lines[0], 100000, speaker);
        NewsEntry.current.index = 0;
        NewsEntry.current.parts = lines;
        String label = ChatStatus.next;
        // A single page gets the close label right away; longer messages start with the next
        // label.
        if (lines.length == 1) {
            label = ChatStatus.close;
        }
        NewsEntry.current.topView = new Button(label, current, 8000, null);
        // Places the button 35 px left of centre and 35 px above the bottom edge.
        NewsEntry.current.topView.x = d.com.zensanor.main.GameCanvas.screenWidth / 2 - 35;
        NewsEntry.current.topView.y = d.com.zensanor.main.GameCanvas.screenHeight - 35;
        Alerts.play();
    }

    /**
     * Width is chosen in order, and each later rule overrides the earlier ones: screen width minus
     * 30 (minus the side panel if shown), capped at 320; 64 for texts under 10 characters; 128 on
     * a 128-pixel-wide screen. For example, a 240 px screen without panel gives 210, but the text
     * "Hello" gets 64.
     */
    public static NewsEntry createEntry(String text, int delay, Actor speaker) {
        Util.log("ADD POP");
        Util.log(GameWorld.getInstance().player != null ? "!null" : "null");
        // A shared cooldown of 10 updates is set on every new entry. It delays the unit-state
        // reset in update.
        NewsEntry.cooldown = 10;
        NewsEntry newsEntry = new NewsEntry();
        newsEntry.span = d.com.zensanor.main.GameCanvas.screenWidth - 30 - (d.com.zensanor.main.GameCanvas.sidePanel.shown ? d.com.zensanor.main.GameCanvas.sidePanel.width : 0);
        if (newsEntry.span > 320) {
            newsEntry.span = 320;
        }
        if (text.length() < 10) {
            newsEntry.span = 64;
        }
        if (d.com.zensanor.main.GameCanvas.screenWidth == 128) {
            newsEntry.span = 128;
        }
        // Wraps 10 px narrower than the box so the text keeps a margin inside the frame.
        newsEntry.texts = BitmapFont.blue.wrap(text, newsEntry.span - 10);
        newsEntry.delay = delay;
        newsEntry.source = speaker;
        // Taking over activePopup makes any older box with a speaker remove itself on its next
        // update.
        GameWorld.activePopup = newsEntry;
        // level is still 0 here, so height is 25 plus 12 per line: 3 lines give 61, capped at
        // screenHeight - 80.
        newsEntry.height = 15 - newsEntry.level + newsEntry.texts.length * 12 + 10;
        if (newsEntry.height > d.com.zensanor.main.GameCanvas.screenHeight - 80) {
            newsEntry.height = d.com.zensanor.main.GameCanvas.screenHeight - 80;
        }
        Widget.widgets.addElement(newsEntry);
        // locked is reset for every new box and becomes true only for a type-5 speaker; onEvent
        // reads it to release the player or units when the message closes.
        locked = false;
        if (speaker != null && speaker.type == 5) {
            locked = true;
            GameScreen.hud.addMessage("", 1);
        }
        // Restarts the shared one-second countdown clock from now.
        lastRun = lastTick = Clock.currentTime();
        return newsEntry;
    }

    /**
     * Builds a box the same way as createEntry, but also sets an item icon and makes the box
     * taller for it; n2 is not read.
     */
    public static NewsEntry createEntryAt(String text, int delay, Actor speaker, int n2) {
        Util.log("ADD POP");
        Util.log(GameWorld.getInstance().player != null ? "!null" : "null");
        NewsEntry.cooldown = 10;
        NewsEntry newsEntry = new NewsEntry();
        newsEntry.span = d.com.zensanor.main.GameCanvas.screenWidth - 30 - (d.com.zensanor.main.GameCanvas.sidePanel.shown ? d.com.zensanor.main.GameCanvas.sidePanel.width : 0);
        if (newsEntry.span > 320) {
            newsEntry.span = 320;
        }
        if (text.length() < 10) {
            newsEntry.span = 64;
        }
        if (d.com.zensanor.main.GameCanvas.screenWidth == 128) {
            newsEntry.span = 128;
        }
        newsEntry.texts = BitmapFont.blue.wrap(text, newsEntry.span - 10);
        // The delay argument is not used here, and delay is always 100000 updates.
        newsEntry.delay = 100000;
        newsEntry.source = speaker;
        // Makes paint draw the item icon row near the bottom of the box.
        newsEntry.timeout = 5820;
        GameWorld.activePopup = newsEntry;
        newsEntry.height = 15 - newsEntry.level + newsEntry.texts.length * 12 + 10;
        if (newsEntry.height > d.com.zensanor.main.GameCanvas.screenHeight - 80) {
            newsEntry.height = d.com.zensanor.main.GameCanvas.screenHeight - 80;
        }
        Widget.widgets.addElement(newsEntry);
        locked = false;
        if (speaker != null && speaker.type == 5) {
            locked = true;
            GameScreen.hud.addMessage("", 1);
        }
        // Added after the height cap, so the box can be up to 15 px taller than screenHeight - 80
        // to fit the icon row drawn at height - 15.
        newsEntry.height+=15;
        lastRun = lastTick = Clock.currentTime();
        return newsEntry;
    }

    @Override
    public void update() {
        // Runs for every box on every call, so the HUD comes back on as soon as no item layout
        // exists.
        if (itemLayout != null) {
            GameScreen.hud.enabled = false;
            NewsEntry.itemLayout.update();
        } else {
            GameScreen.hud.enabled = true;
        }
        // With the side panel shown, the box sits directly on top of it; otherwise it sits 5 px
        // above the bottom, or 20 px with text lifted by 5 when a menu, dialog, shop or button is
        // present.
        if (d.com.zensanor.main.GameCanvas.sidePanel.shown) {
            this.selected = 0;
            this.posX = d.com.zensanor.main.GameCanvas.screenWidth / 2 - this.span / 2 - 1;
            this.posY = d.com.zensanor.main.GameCanvas.sidePanel.y - this.height;
        } else {
            this.selected = 0;
            if (GameScreen.getInstance().openMenu == null && GameScreen.getInstance().openDialog == null && GameScreen.getInstance().openShop == null && this.topView == null && this.midView == null) {
                this.posX = d.com.zensanor.main.GameCanvas.screenWidth / 2 - this.span / 2 - 1;
                this.posY = d.com.zensanor.main.GameCanvas.screenHeight - 5 - this.height;
            } else {
                this.selected = 5;
                this.posX = d.com.zensanor.main.GameCanvas.screenWidth / 2 - this.span / 2 - 1;
                this.posY = d.com.zensanor.main.GameCanvas.screenHeight - 20 - this.height;
            }
        }
        if (this.delay > 0) {
            --this.delay;
        }
        // Once the shared cooldown is used up, each update sets the world mode to 0 and puts every
        // unit not in state 70 into state 10.
        if (NewsEntry.cooldown > 0) {
            --NewsEntry.cooldown;
        } else {
            GameScreen.hud.world.mode = 0;
            int n = 0;
            while (n < GameScreen.hud.world.units.size()) {
                if (((Unit)GameScreen.hud.world.units.elementAt(n)).state != 70) {
                    ((Unit)GameScreen.hud.world.units.elementAt(n)).state = 10;
                }
                ++n;
            }
        }
        if (this.level > 1) {
            --this.level;
        }
        // && binds tighter than ||: a box with a speaker goes once another popup or none is
        // active, and any box goes when delay reaches 0.
        if (this.source != null && GameWorld.activePopup != null && GameWorld.activePopup != this || this.source != null && GameWorld.activePopup == null || this.delay <= 0) {
            Widget.focusedWidgets.removeElement(this);
            Widget.widgets.removeElement(this);
        }
    }

    @Override
    public void paint(Canvas g) {
        // Drawing is skipped only while both the menu and the fullscreen view are open.
        if (!GameScreen.getInstance().menuOpen || !GameScreen.getInstance().fullscreenOpen) {
            d.com.zensanor.main.GameCanvas.resetClip(g);
            int n = this.posX;
            int n2 = this.posY;
            int n3 = this.span + 2;
            int n4 = this.height;
            // Boxes whose position is not yet positive are skipped unless forceDraw is set.
            if (n > 0 && n2 > 0 || d.com.zensanor.main.GameCanvas.displayState.forceDraw) {
                BoxPainter.draw(g, n, n2, n3, n4, 16777215, false);
                if (this.source != null) {
                    int bounce;
                    // frameCount % 10 of 0 to 2 gives a 1 px shift, so the portrait bobs for 3 of
                    // every 10 frames.
                    if (d.com.zensanor.main.GameCanvas.frameCount % 10 > 2) {
                        bounce = 0;
                    } else {
                        bounce = 1;
                    }
                    IconRenderer.drawIcon(g, this.source.portraitId, this.posX + 14, this.posY + bounce, 0, Atlas.portraits);
                }
                if (this.timeout != 0) {
                    int bounce;
                    if (d.com.zensanor.main.GameCanvas.frameCount % 10 > 2) {
                        bounce = 0;
                    } else {
                        bounce = 1;
                    }
                    IconRenderer.drawIcon(g, this.timeout, this.posX + n3 / 2, this.posY + this.height - 15 + bounce, 0, Atlas.items);
                }
                // Clips off the bottom 16 px and shifts the text by the layout's current scroll
                // position.
                if (NewsEntry.itemLayout != null) {
                    g.setClip(n, n2, n3, n4 - 16);
                    g.translate(0, -NewsEntry.itemLayout.currentY);
                }
                int n5 = 0;
                int n6 = 0;
                // Saves the translation so it can be restored after the scrolled text; the clip
                // leaves 1 px at the top and 17 px at the bottom.
                if (this.hasPanel) {
                    n5 = g.getTranslateX();
                    n6 = g.getTranslateY();
                    g.setClip(n, n2 + 1, n3, n4 - 17);
                    g.translate(0, -NewsEntry.scroll);
                }
                // a line starting with "|" sets the style that following lines keep
                int n7 = -1;
                for (int i = 0; i < this.texts.length; ++i) {
                    // A "--" line draws a 1 px black rule instead of text.
                    if (this.texts[i].startsWith("--")) {
                        g.setColor(0);
                        g.fillRect(n + 10, this.posY + this.level + i * 12 + 6, n3 - 20, 1);
                        continue;
                    }
                    BitmapFont font = BitmapFont.regular;
                    int mode = 2;
                    String text = this.texts[i];
                    int style;
                    // A "|" line carries its style in field 1; with three fields the text is field
                    // 2, with four fields field 2 is the alignment mode and field 3 the text.
                    if (this.texts[i].startsWith("|")) {
                        String[] columns = Util.split(this.texts[i], "|", 0);
                        if (columns.length == 3) {
                            text = columns[2];
                        }
                        if (columns.length == 4) {
                            text = columns[3];
                            mode = Integer.parseInt(columns[2]);
                        }
                        n7 = style = Integer.parseInt(columns[1]);
                    } else {
                        style = n7;
                    }
                    // Styles with no case here, such as 6, keep the regular font; 8 and 9 both
                    // give cyan.
                    switch (style) {
                        case -1: {
                            font = BitmapFont.regular;
                            break;
                        }
                        case 0: {
                            font = BitmapFont.red;
                            break;
                        }
                        case 1: {
                            font = BitmapFont.yellow;
                            break;
                        }
                        case 2: {
                            font = BitmapFont.green;
                            break;
                        }
                        case 3: {
                            font = BitmapFont.blue;
                            break;
                        }
                        case 4: {
                            font = BitmapFont.orange;
                            break;
                        }
                        case 5: {
                            font = BitmapFont.purple;
                            break;
                        }
                        case 7: {
                            font = BitmapFont.gray;
                            break;
                        }
                        case 8: {
                            font = BitmapFont.cyan;
                            break;
                        }
                        case 9: {
                            font = BitmapFont.cyan;
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    // A "<" line is a countdown: after "<", field 1 is the start value and field 2
                    // the label. The value drops by one when 1000 ms have passed since the shared
                    // lastTick. On reaching 0 it is reloaded on the next paint, so 30 counts down
                    // to 1 and then starts again at 30.
                    if (this.texts[i].startsWith("<")) {
                        String[] timer = Util.split(Util.split(this.texts[i], "<", 0)[1], ">", 1);
                        if (this.repeat == 0) {
                            this.repeat = Integer.parseInt(timer[1]);
                        } else if ((NewsEntry.lastRun = Clock.currentTime()) - NewsEntry.lastTick >= 1000L) {
                            NewsEntry.lastTick = NewsEntry.lastRun;
                            --this.repeat;
                        }
                        font.drawString(g, this.repeat + " " + timer[2], this.posX + this.span / 2, this.posY + this.level + i * 12 - this.selected + 12, mode);
                        continue;
                    }
                    // Mode 2 centres the text and mode 1 aligns it to the right edge; lines with
                    // any other mode are not drawn.
                    if (mode == 2) {
                        font.drawString(g, text, this.posX + this.span / 2, this.posY + this.level + i * 12 - this.selected + 12, mode);
                    }
                    if (mode != 1) continue;
                    font.drawString(g, text, this.posX + this.span - 5, this.posY + this.level + i * 12 - this.selected + 12, mode);
                }
                if (this.hasPanel) {
                    d.com.zensanor.main.GameCanvas.resetClip(g);
                    g.translate(n5, n6);
                }
                // More than 4 slots are split into two rows, the upper one holding the larger
                // half: 7 slots give 4 on top and 3 below. Each row is centred with 20 px per
                // slot.
                if (this.slotCount > 4) {
                    this.leftCount = (this.slotCount + 1) / 2;
                    this.rightCount = this.slotCount - this.leftCount;
                    for (int i = 0; i < this.leftCount; ++i) {
                        g.drawImage(Images.slotEmpty, n + n3 / 2 - this.leftCount * 20 / 2 + i * 20 + Canvas.anchorOffset(Images.slotEmpty), n2 + n4 - 17, 3);
                    }
                    for (int i = 0; i < this.rightCount; ++i) {
                        g.drawImage(Images.slotEmpty, n + n3 / 2 - this.rightCount * 20 / 2 + i * 20 + Canvas.anchorOffset(Images.slotEmpty), n2 + n4 - 8, 3);
                    }
                    // Filled slots fill the upper row first and continue in the lower row. With
                    // slotCount 8, filledSlots 8 and slotLimit 7, the lower row shows overall
                    // indices 4 to 7, and only index 7 uses the bonus image.
                    if (this.filledSlots > 0) {
                        this.image = Images.slotFull;
                        if (this.filledSlots >= this.leftCount) {
                            this.overflowCount = this.filledSlots - this.leftCount;
                            for (int i = 0; i < this.leftCount; ++i) {
                                g.drawImage(this.image, n + n3 / 2 - this.leftCount * 20 / 2 + i * 20 + Canvas.anchorOffset(this.image), n2 + n4 - 17, 3);
                            }
                            for (int i = 0; i < this.overflowCount; ++i) {
                                if (i + this.leftCount >= NewsEntry.slotLimit) {
                                    this.image = Images.slotBonus;
                                }
                                g.drawImage(this.image, n + n3 / 2 - this.rightCount * 20 / 2 + i * 20 + Canvas.anchorOffset(this.image), n2 + n4 - 8, 3);
                            }
                        } else {
                            for (int i = 0; i < this.filledSlots; ++i) {
                                g.drawImage(this.image, n + n3 / 2 - this.leftCount * 20 / 2 + i * 20 + Canvas.anchorOffset(this.image), n2 + n4 - 17, 3);
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < this.slotCount; ++i) {
                        g.drawImage(Images.slotEmpty, n + n3 / 2 - this.slotCount * 20 / 2 + i * 20 + Canvas.anchorOffset(Images.slotEmpty), n2 + n4 - 13, 3);
                    }
                    if (this.filledSlots > 0) {
                        for (int i = 0; i < this.filledSlots; ++i) {
                            g.drawImage(Images.slotFull, n + n3 / 2 - this.slotCount * 20 / 2 + i * 20 + Canvas.anchorOffset(Images.slotFull), n2 + n4 - 13, 3);
                        }
                    }
                }
                // Resets translation and clip to the full screen so the buttons are drawn in
                // screen coordinates, whatever scrolling came before.
                g.translate(-g.getTranslateX(), -g.getTranslateY());
                g.setClip(0, 0, d.com.zensanor.main.GameCanvas.screenWidth, d.com.zensanor.main.GameCanvas.screenHeight);
                if (this.topView != null) {
                    ChatPanelUpdater.draw(g, null, this.topView, null);
                }
                if (this.midView != null) {
                    ChatPanelUpdater.draw(g, this.midView, null, this.bottomView);
                }
            }
        }
    }

    /**
     * Draws only the text rows, shifted up by n pixels, with a dark-on-light palette. Separators
     * are white and sit 6 px above their row, and rows lack paint's 12 px downward offset. The
     * caller's translation is restored on every exit.
     */
    public void drawRows(Canvas g, int n) {
        int n2 = this.posX;
        int n3 = this.posY;
        int n4 = this.span;
        int n5 = g.getTranslateX();
        int n6 = g.getTranslateY();
        g.translate(0, -n);
        // The early exit for an off-screen box must also undo the translation applied just above.
        if (n2 <= 0 || n3 <= 0) {
            if (!d.com.zensanor.main.GameCanvas.displayState.forceDraw) {
                d.com.zensanor.main.GameCanvas.resetClip(g);
                g.translate(n5, n6);
                return;
            }
        }
        int n7 = -1;
        for (int i = 0; i < this.texts.length; ++i) {
            if (this.texts[i].startsWith("--")) {
                g.setColor(16777215);
                g.fillRect(n2 + 10, this.posY + this.level + i * 12 - 6, n4 - 20, 1);
                continue;
            }
            BitmapFont font = BitmapFont.black;
            int mode = 2;
            String text = this.texts[i];
            int style;
            if (this.texts[i].startsWith("|")) {
                String[] columns = Util.split(this.texts[i], "|", 0);
                if (columns.length == 3) {
                    text = columns[2];
                }
                if (columns.length == 4) {
                    text = columns[3];
                    mode = Integer.parseInt(columns[2]);
                }
                n7 = style = Integer.parseInt(columns[1]);
            } else {
                style = n7;
            }
            // Only styles -1 to 2 change the font; any other style keeps black.
            switch (style) {
                case 0: {
                    font = BitmapFont.darkRed;
                    break;
                }
                case 1: {
                    font = BitmapFont.yellow;
                    break;
                }
                case 2: {
                    font = BitmapFont.gray;
                    break;
                }
                case -1: {
                    font = BitmapFont.black;
                }
            }
            if (this.texts[i].startsWith("<")) {
                String[] timer = Util.split(Util.split(this.texts[i], "<", 0)[1], ">", 1);
                if (this.repeat == 0) {
                    this.repeat = Integer.parseInt(timer[1]);
                } else if ((NewsEntry.lastRun = Clock.currentTime()) - NewsEntry.lastTick >= 1000L) {
                    NewsEntry.lastTick = NewsEntry.lastRun;
                    --this.repeat;
                }
                font.drawString(g, this.repeat + " " + timer[2], n2 + this.span / 2, this.posY + this.level + i * 12 - this.selected, mode);
                continue;
            }
            if (mode == 2) {
                font.drawString(g, text, n2 + this.span / 2, this.posY + this.level + i * 12 - this.selected, mode);
            }
            if (mode != 1) continue;
            font.drawString(g, text, n2 + this.span - 5, this.posY + this.level + i * 12 - this.selected, mode);
        }
        d.com.zensanor.main.GameCanvas.resetClip(g);
        g.translate(n5, n6);
        return;
    }

    /**
     * Moves 12 px per step and clamps to 0..maxScroll: with maxScroll 30, scroll 24 and n = 1 the
     * result is 30.
     */
    private void scroll(int n) {
        if ((NewsEntry.scroll += n * 12) < 0) {
            NewsEntry.scroll = 0;
        }
        if (NewsEntry.scroll > this.maxScroll) {
            NewsEntry.scroll = this.maxScroll;
        }
    }

    public void tick() {
        if (this.hasPanel) {
            // Clearing the pressed flag makes each key press scroll exactly one step.
            if (d.com.zensanor.main.GameCanvas.keyPressed[8]) {
                d.com.zensanor.main.GameCanvas.keyPressed[8] = false;
                this.scroll(1);
            }
            if (d.com.zensanor.main.GameCanvas.keyPressed[2]) {
                d.com.zensanor.main.GameCanvas.keyPressed[2] = false;
                this.scroll(-1);
            }
            // Dragging adds the pointer's upward movement since the last sample to scroll, so
            // moving the pointer up 10 px scrolls the text 10 px further.
            if (d.com.zensanor.main.GameCanvas.isPointerInside(this.posX, this.posY, this.span + 2, this.height)) {
                if (d.com.zensanor.main.GameCanvas.pointerDown) {
                    if (this.lastScroll == 0) {
                        this.lastScroll = d.com.zensanor.main.GameCanvas.pointerY;
                    }
                    this.scrollDelta = this.lastScroll - d.com.zensanor.main.GameCanvas.pointerY;
                    if (this.scrollDelta != 0) {
                        NewsEntry.scroll += this.scrollDelta;
                        this.lastScroll = d.com.zensanor.main.GameCanvas.pointerY;
                    }
                    if (NewsEntry.scroll < 0) {
                        NewsEntry.scroll = 0;
                    }
                    if (NewsEntry.scroll > this.maxScroll) {
                        NewsEntry.scroll = this.maxScroll;
                    }
                } else {
                    this.lastScroll = 0;
                    this.lastScroll = 0;
                }
            }
        }
        // Held keys move the layout target by 12 px per tick, clamped to 0..maxY; the layout
        // handles the actual motion.
        if (NewsEntry.itemLayout != null) {
            if (d.com.zensanor.main.GameCanvas.pointerDragged) {
                NewsEntry.itemLayout.drag();
            }
            if (d.com.zensanor.main.GameCanvas.keyHeld[2]) {
                NewsEntry.itemLayout.targetY -= 12;
                if (NewsEntry.itemLayout.targetY < 0) {
                    NewsEntry.itemLayout.targetY = 0;
                }
            }
            if (d.com.zensanor.main.GameCanvas.keyHeld[8]) {
                d.com.zensanor.main.GameCanvas.keyPressed[8] = false;
                NewsEntry.itemLayout.targetY += 12;
                if (NewsEntry.itemLayout.targetY > NewsEntry.itemLayout.maxY) {
                    NewsEntry.itemLayout.targetY = NewsEntry.itemLayout.maxY;
                }
            }
        }
        // The select key or centre soft key presses only the first button that exists, checked in
        // the order top, mid, bottom.
        if (d.com.zensanor.main.GameCanvas.keyPressed[5] || TouchInput.isClicked(d.com.zensanor.main.GameCanvas.softKeys.centerKey)) {
            d.com.zensanor.main.GameCanvas.keyPressed[5] = false;
            TouchInput.lastTouched = -1;
            if (this.topView != null) {
                this.topView.press();
            } else if (this.midView != null) {
                this.midView.press();
            } else if (this.bottomView != null) {
                this.bottomView.press();
            }
        }
        // While the list is being dragged, the mid and bottom buttons ignore input so a drag does
        // not also count as a press.
        if (NewsEntry.itemLayout != null && NewsEntry.itemLayout.dragging) {
            return;
        }
        if (this.midView != null && (d.com.zensanor.main.GameCanvas.keyPressed[12] || d.com.zensanor.main.GameCanvas.keyPressed[5] || TouchInput.isClicked(this.midView))) {
            d.com.zensanor.main.GameCanvas.keyPressed[12] = false;
            d.com.zensanor.main.GameCanvas.keyPressed[5] = false;
            d.com.zensanor.main.GameCanvas.pointerPressed = false;
            d.com.zensanor.main.GameCanvas.pointerReleased = false;
            this.midView.press();
            TouchInput.lastTouched = -1;
        }
        // The pointer flags are cleared so the same touch is not handled again elsewhere this
        // frame.
        if (this.bottomView != null && (d.com.zensanor.main.GameCanvas.keyPressed[13] || TouchInput.isClicked(this.bottomView))) {
            d.com.zensanor.main.GameCanvas.keyPressed[13] = false;
            d.com.zensanor.main.GameCanvas.pointerPressed = false;
            d.com.zensanor.main.GameCanvas.pointerReleased = false;
            this.bottomView.press();
            TouchInput.lastTouched = -1;
        }
    }

    @Override
    public void onEvent(int id, Object data) {
        // data is passed to platformRequest, and the app then exits whether or not that request
        // threw.
        if (id == 1000) {
            try {
                GameMidlet.instance.platformRequest((String)data);
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
            GameMidlet.instance.notifyDestroyed();
            d.com.zensanor.main.GameCanvas.exit();
        }
        // Closes the showChat box and its item layout, and gives control back to the HUD; if the
        // last box was locked, the player returns to state 10.
        if (id == 1001) {
            NewsEntry.itemLayout = null;
            GameWorld.activePopup = null;
            NewsEntry.pending = null;
            GameScreen.hud.enabled = true;
            GameWorld.modalOpen = false;
            if (locked) {
                GameScreen.hud.world.mode = 0;
                GameScreen.hud.world.player.state = 10;
            }
        }
        // Event 8000 comes from the Next/Close button made in showLines.
        if (id == 8000) {
            // Reads the static current rather than this, so the button reused by every page still
            // advances the newest box of the sequence.
            int next = NewsEntry.current.index;
            // Past the last page, the sequence ends: a queued message is shown next and returns
            // early, skipping the unit release. Otherwise, if locked, units in state 10000000 are
            // set to 10.
            if (++next >= NewsEntry.current.parts.length) {
                GameWorld.activePopup = null;
                NewsEntry.current = null;
                GameScreen.hud.enabled = true;
                GameWorld.modalOpen = false;
                if (NewsEntry.pendingText != null) {
                    NewsEntry.showLines(NewsEntry.pendingText, 100000, NewsEntry.pendingSpeaker);
                    NewsEntry.pendingText = null;
                    NewsEntry.pendingSpeaker = null;
                    return;
                }
                if (locked) {
                    GameScreen.hud.world.mode = 0;
                    for (int i = 0; i < GameScreen.hud.world.units.size(); ++i) {
                        if (((Unit)GameScreen.hud.world.units.elementAt(i)).state != 10000000) continue;
                        ((Unit)GameScreen.hud.world.units.elementAt(i)).state = 10;
                    }
                }
                return;
            }
            // Creating the next page's box makes it the active popup, so the previous box, which
            // has a speaker, removes itself on its next update.
            NewsEntry newsEntry = NewsEntry.createEntry(NewsEntry.current.parts[next], NewsEntry.current.delay, NewsEntry.current.source);
            newsEntry.index = next;
            newsEntry.parts = NewsEntry.current.parts;
            newsEntry.topView = NewsEntry.current.topView;
            NewsEntry.current = newsEntry;
        }
    }

    /**
     * Runs from the static initializer; clears later sets slotLimit to 0, after which every
     * overflow slot uses the bonus image until this runs again.
     */
    public static void cinitclone() {
        slotLimit = 7;
    }
    /**
     * True when the newest box was created for a type-5 speaker.
     */
    private static boolean locked;
    /**
     * Resets only the shared static state; boxes already in Widget.widgets keep their own fields.
     */
    public static void clears() {
        lastTick=0;
        lastRun=0;
        current=null;
        pending=null;
        pendingText=null;
        pendingSpeaker=null;
        itemLayout=null;
        locked=false;
        cooldown=0;
        slotLimit=0;
        scroll = 0;
    }
}
