/*
 * A singleton input box sitting over the screen beneath it, with one Editor per item (type doubles
 * as the count). init must run first: it sizes the box from the wrapped title and the item count,
 * builds the items and panels, then calls onEnter. In states 5 and 3 with a single item, the text
 * is edited through a private ChatSession, otherwise the selection moves with keys or taps.
 * onMessage closes on 1 and submits on 2, sending the labels through ItemList and popping the
 * screen, or going to MAIN when something is empty.
 */
package d.com.zensanor.ui;

import d.Static;
import d.com.zensanor.core.BaseScreen;
import d.com.zensanor.core.BoxPainter;
import d.com.zensanor.core.Canvas;
import d.com.zensanor.core.ChatSession;
import d.com.zensanor.core.ChatStatus;
import d.com.zensanor.core.Editor;
import d.com.zensanor.core.ImageLoader;
import d.com.zensanor.main.Loader;

public final class InputDialog extends BaseScreen implements Interactive {

    static {
        Static.regClass(83);
        cinitclone();
    }

    /**
     * Cleared when the dialog is closed with message 1 and by clears, so the next getInstance
     * starts from a new object.
     */
    private static InputDialog instance;
    public Editor[] items;
    private int originX;
    private int originY;
    private int width;
    private int height;
    private String[] lines;
    private String title;
    /**
     * Created only in single-item chat mode; onMessage(2) reads it in that same mode.
     */
    private ChatSession header;
    private int selectedIndex;
    private int type;

    public static InputDialog getInstance() {
        if (instance == null) {
            instance = new InputDialog();
        }
        return instance;
    }

    @Override
    public void onEnter() {
        // a single item in state 5 or 3 is edited through a chat session
        if ((ImageLoader.state == 5) && (items.length == 1)
                || (ImageLoader.state == 3) && (items.length == 1)) {
            // A new session each time, carrying the title as its prefix and starting from the
            // item's current content with the caret at 0.
            header = new ChatSession();
            header.prefix = title;
            header.editor.label = items[0].content;
            header.message = "";

            header.active = true;
            header.editor.setCaret(0);
            if (Loader.touchMode) { //check for touch Screen Device
                return;
            }
        } else {
            // Each entry in the multi-item mode starts with the first item selected.
            selectedIndex = 0;
            super.onEnter();
        }

    }



    /**
     * Needs to be called before the dialog is drawn or updated, since draw, update and onKey all
     * use items and lines.
     */
    public void init(int type, String title) {
        this.type = type;


        InputDialog w = this;
        w.title = title;
        w.width = Loader.screenWidth - 20;

        // The width is screen width minus 20, capped at 320; a 480-wide screen gives 460, then
        // 320.
        if (w.width > 320) {
            w.width = 320;
        }

        Logger.log("title= " + title);
        // Wrapped with 10 pixels of padding on each side inside the box.
        w.lines = Resources.connection.wrap(title, w.width - 20);
        // Centred horizontally: a 240-wide screen gives width 220 and x 10.
        w.originX = (Loader.screenWidth - w.width) / 2;

        // The type value doubles as the item count.
        w.items = new Editor[type];

        // Box height is 35 per item, 20 per extra title line and 40 of padding; two items with a
        // one-line title give 2*35 + 0 + 40 = 110.
        w.height = w.items.length * 35 + (w.lines.length - 1) * 20 + 40;
        // The box sits 40 above the bottom edge and rises a further 20 per extra title line.
        w.originY = Loader.screenHeight - w.height - 40 - (w.lines.length - 1) * 20;

        for (int i = 0; i < w.items.length; ++i) {
            w.items[i] = new Editor();
            w.items[i].label = "";
            // Each item is inset 10 pixels from the box and is 20 narrower than it, which fills
            // the padded inner width.
            w.items[i].x = w.originX + 10;
            // Items start 35 below the box top, pushed down 20 per extra title line, then spaced
            // 35 apart.
            w.items[i].y = w.originY + 35 + (w.lines.length - 1) * 20 + i * 35;
            w.items[i].width = w.width - 20;
            // Two pixels taller than a text line.
            w.items[i].height = BaseScreen.lineHeight + 2;
            // Without touch, the first item starts selected and takes keys; in touch mode none is
            // selected, so onKey reaches no item until the selection moves.
            if (!Loader.touchMode) { //check for touch Screen Device
                w.items[0].selected = true;
            } else {
                w.items[0].selected = false;
            }
            if (!Loader.touchMode) { //check for touch Screen Device
                // Keeps selectedValue in step with the selected item when not in touch mode.
                w.selectedValue = w.items[0].value;

            }
        }


        // Panel ids 1 and 2 are the two message ids that onMessage handles: close and submit.
        w.primaryPanel = new Panel(ChatStatus.BOTTOM, w, 1, null);
        w.secondaryPanel = new Panel(ChatStatus.TOP, w, 2, null);
        if (Loader.touchMode) {//check for touch Screen Device
            // In touch mode both panels sit 5 pixels below the box; on a 240-wide screen the
            // primary is at x 35 and the secondary at x 138.
            w.secondaryPanel.x = Loader.screenWidth / 2 + 18;
            w.primaryPanel.x = Loader.screenWidth / 2 - 85;
            w.secondaryPanel.y = w.primaryPanel.y = w.originY + w.height + 5;
        }
        // This must run after the items exist, since onEnter reads items.length.
        onEnter();


    }


    @Override
    public void draw(Canvas g) {
        // The underlying screen is drawn first so the dialog box overlays it.
        Game.getScreen().draw(g);

        BoxPainter.draw(g, originX, originY, width, height, -1, true);


        for (int i = 0; i < lines.length; ++i) {
            // Title lines are centred on the screen, starting 15 below the box top and spaced 20
            // apart.
            Resources.options.drawText(g, lines[i], Loader.screenWidth / 2, originY + 15 + i * 20, 2);
        }

        for (int i = 0; i < items.length; ++i) {
            items[i].draw(g);
        }

        super.draw(g);
    }

    @Override
    public void update() {
        // The screen beneath keeps updating, so the game goes on running under the dialog.
        Game.getScreen().update();
        for (int i = 0; i < items.length; ++i) {
            items[i].update();
        }
    }

    @Override
    public void onKey(int keyCode) {
        // Only the first selected item receives the key.
        for (int i = 0; i < items.length; ++i) {
            if (items[i].selected) {
                items[i].handleKey(keyCode);
                break;
            }
        }
        super.onKey(keyCode);
    }

    @Override
    public void handleInput() {
        // Index 2 moves the selection back and index 8 forward, both wrapping around the ends.
        if (Loader.keyStates[2]) {
            selectedIndex--;
            if (selectedIndex < 0) {
                selectedIndex = items.length - 1;
            }
        } else if (Loader.keyStates[8]) {
            selectedIndex++;
            if (selectedIndex > items.length - 1) {
                selectedIndex = 0;
            }
        }

        // Selection flags are reassigned only when a move key was held; at other times, taps are
        // not tested here.
        if (Loader.keyStates[2] || Loader.keyStates[8]) {

            Loader.pollInput();
            for (int i = 0; i < items.length; ++i) {
                if (selectedIndex == i) {
                    items[i].selected = true;
                    if (!Loader.touchMode) { //check for touch Screen Device
                        selectedValue = items[i].value;
                    }
                } else {
                    items[i].selected = false;
                }
                // A pointer hit stops the loop, so later items keep their previous selected flag.
                if (Loader.pointerDown
                        && Loader.hitTest(items[i].x, items[i].y, items[i].width, items[i].height)) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        // The base screen's input runs after the selection moves, and input is polled again at the
        // end.
        super.handleInput();
        Loader.pollInput();
    }

    @Override
    public void onMessage(int m, Object obj) {
        // Clearing the instance makes the next getInstance build a fresh dialog.
        if (m == 1) {
            Game.screens.pop();
            instance = null;
        }
        if (m == 2) {
            // In single-item chat mode, a non-empty chat label is copied into the item before the
            // list is handed over; an empty one goes to MAIN without popping this screen.
            if ((ImageLoader.state == 5) && (items.length == 1)
                    || (ImageLoader.state == 3) && (items.length == 1))
            {
                // Null is checked before equals, so a missing label goes to MAIN instead of
                // throwing.
                if ((header.editor.getLabel() != null ) && (!header.editor.getLabel().equals(""))) {

                    items[0].setLabel(header.editor.getLabel());
                    ItemList.getInstance().sendAnswers(items);
                    Game.screens.pop();
                    return;
                }
                Loader.goTo(ChatStatus.MAIN);
                return;
            }
            else {
                // Any item with a null or empty label sends the flow to MAIN, so ItemList only
                // receives fully labelled items.
                for (int i=0;i<items.length;i++) {
                    if ((items[i].getLabel() == null) ||(items[i].getLabel().equals("")))
                    {
                        Loader.goTo(ChatStatus.MAIN);
                        return;
                    }
                }
                // Reached only when every item has a non-empty label. The instance is kept here,
                // unlike on close, so the next getInstance returns this same object for init to
                // rebuild.
                ItemList.getInstance().sendAnswers(items);
                Game.screens.pop();
            }

        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
        instance = null;
    }
}
