/*
 * Maps the indices 0 through 99 to one class each, and for a given index calls either that class's
 * static cinitclone method or its static clears method. Indices are recorded as boxed Integers in
 * one static Vector through regClass. Every Static instance passes that same Vector to the
 * lib.Stack constructor, so all instances share one recorded list. The two dispatch methods use an
 * identical index-to-class table, so a number reaches the same class whichever method receives it.
 * Nothing here checks that a recorded index has a matching case.
 */
package c;

import c.com.zensanor.core.Animation;
import c.com.zensanor.core.Announcer;
import c.com.zensanor.core.BasePanel;
import c.com.zensanor.core.Bits;
import c.com.zensanor.core.Browser;
import c.com.zensanor.core.Button;
import c.com.zensanor.core.Cache;
import c.com.zensanor.ui.ChatMenu;
import c.com.zensanor.core.ChatBubble;
import c.com.zensanor.core.ChatRenderer;
import c.com.zensanor.core.ChatSession;
import c.com.zensanor.core.ChatWindow;
import c.com.zensanor.core.Client;
import c.com.zensanor.core.Codec;
import c.com.zensanor.core.CommandRegistry;
import c.com.zensanor.core.Connection;
import c.com.zensanor.core.Contacts;
import c.com.zensanor.core.Context;
import c.com.zensanor.core.Controller;
import c.com.zensanor.core.DataLoader;
import c.com.zensanor.core.Directory;
import c.com.zensanor.core.Effects;
import c.com.zensanor.core.Engine;
import c.com.zensanor.core.EventQueue;
import c.com.zensanor.core.Formatter;
import c.com.zensanor.core.Graphics;
import c.com.zensanor.core.Highlighter;
import c.com.zensanor.core.Hud;
import c.com.zensanor.core.Icons;
import c.com.zensanor.core.ImageLoader;
import c.com.zensanor.core.Inbox;
import c.com.zensanor.core.BeanRequest;
import c.com.zensanor.core.ItemEntry;
import c.com.zensanor.core.ItemPanel;
import c.com.zensanor.core.Keyboard;
import c.com.zensanor.core.Labels;
import c.com.zensanor.core.Layers;
import c.com.zensanor.core.ListBox;
import c.com.zensanor.core.Locator;
import c.com.zensanor.core.MainView;
import c.com.zensanor.core.MessageBox;
import c.com.zensanor.core.Navigator;
import c.com.zensanor.core.MapItem;
import c.com.zensanor.core.Notices;
import c.com.zensanor.core.Tables;
import c.com.zensanor.core.Packet;
import c.com.zensanor.core.PacketReader;
import c.com.zensanor.core.PacketWriter;
import c.com.zensanor.core.Painter;
import c.com.zensanor.core.Palette;
import c.com.zensanor.core.Parser;
import c.com.zensanor.effects.ParticleSystem;
import c.com.zensanor.core.Preferences;
import c.com.zensanor.core.Protocol;
import c.com.zensanor.core.Resources;
import c.com.zensanor.core.Scheduler;
import c.com.zensanor.core.Scoreboard;
import c.com.zensanor.core.Scroller;
import c.com.zensanor.core.Selector;
import c.com.zensanor.core.ShipCanvas;
import c.com.zensanor.core.Sound;
import c.com.zensanor.core.Sprites;
import c.com.zensanor.core.StatusBar;
import c.com.zensanor.core.Storage;
import c.com.zensanor.core.TextFont;
import c.com.zensanor.core.Theme;
import c.com.zensanor.core.TimeUtil;
import c.com.zensanor.core.Timers;
import c.com.zensanor.core.Tooltip;
import c.com.zensanor.core.Tracker;
import c.com.zensanor.core.Log;
import c.com.zensanor.core.EncodedImages;
import c.com.zensanor.extra.ExtraModule;
import c.com.zensanor.extra.base.BaseModule;
import c.com.zensanor.client.network.CommandDispatcher;
import c.com.zensanor.extra.parts.Caption;
import c.com.zensanor.extra.parts.ChatView;
import c.com.zensanor.extra.parts.Clock;
import c.com.zensanor.app.tasks.ConfigScreen;
import c.com.zensanor.extra.parts.Dialog;
import c.com.zensanor.extra.parts.IconSet;
import c.com.zensanor.extra.parts.InputField;
import c.com.zensanor.extra.parts.Layout;
import c.com.zensanor.extra.parts.Marquee;
import c.com.zensanor.app.tasks.MenuScreen;
import c.com.zensanor.extra.parts.Meter;
import c.com.zensanor.extra.parts.Popup;
import c.com.zensanor.extra.parts.ProgressBar;
import c.com.zensanor.extra.parts.ScrollBar;
import c.com.zensanor.app.tasks.SessionWatcher;
import c.com.zensanor.extra.parts.SoftKeys;
import c.com.zensanor.extra.parts.StatusLine;
import c.com.zensanor.extra.parts.TabBar;
import c.com.zensanor.client.Scroller.CooldownTimers;
import c.com.zensanor.extra.parts.Toolbar;
import c.com.zensanor.app.tasks.Worker;
import c.com.zensanor.tools.Scroller.AutoTasks;
import c.com.zensanor.main.GameMidlet;
import c.com.zensanor.main.MainModule;

/**
 * Marked final, so both index tables are fixed in this class and cannot be replaced by overriding;
 * the only instance state set up here is whatever lib.Stack builds from the shared vector.
 */
public final class Static extends lib.Stack {
    /**
     * Belongs to the class, not to any instance: regClass appends to it and every constructor call
     * hands this same object to lib.Stack. It starts empty, and nothing in this class removes
     * entries. java.util.Vector synchronises its methods, so concurrent addElement calls from
     * regClass do not interleave inside the vector.
     */
    private static java.util.Vector staticvector = new java.util.Vector();
    
    /**
     * Passes the shared vector reference itself; this class makes no copy, so each instance is
     * built from the same object that regClass keeps appending to.
     */
    public Static() { super(staticvector); }
    
    // Re-runs the static initialisation of the class registered under the given index.
    public final void cinitclones(int index) {
        // There is no default branch, so an index that matches no case, such as -1 or 100, leaves
        // the switch without calling anything and the method simply returns. Each case calls
        // exactly one class and breaks, so one call never runs two classes. When a class is added
        // or renumbered, give it the same number here and in clears, or the two methods will act
        // on different classes for one index.
        switch(index) {
            case 0: Context.cinitclone();break;
            case 1: SessionWatcher.cinitclone();break;
            case 2: Timers.cinitclone();break;
            case 3: Cache.cinitclone();break;
            case 4: BasePanel.cinitclone();break;
            case 5: Tracker.cinitclone();break;
            // AutoTasks is the nested type imported from c.com.zensanor.tools.Scroller, which is a
            // different class from the core Scroller at index 79 and from CooldownTimers at index
            // 55.
            case 6: AutoTasks.cinitclone();break;
            case 7: Packet.cinitclone();break;
            case 8: ScrollBar.cinitclone();break;
            case 9: Notices.cinitclone();break;
            case 10: MapItem.cinitclone();break;
            case 11: Popup.cinitclone();break;
            case 12: Icons.cinitclone();break;
            case 13: BaseModule.cinitclone();break;
            case 14: ChatSession.cinitclone();break;
            case 15: Parser.cinitclone();break;
            case 16: Sprites.cinitclone();break;
            // KeyCycler is written with its full package name because it has no import at the top
            // of the file; the call resolves the same way as the imported classes.
            case 17: c.com.zensanor.app.tasks.KeyCycler.cinitclone();break;
            case 18: Bits.cinitclone();break;
            case 19: Dialog.cinitclone();break;
            case 20: ItemEntry.cinitclone();break;
            case 21: MenuScreen.cinitclone();break;
            case 22: TextFont.cinitclone();break;
            case 23: TabBar.cinitclone();break;
            case 24: CommandDispatcher.cinitclone();break;
            case 25: PacketReader.cinitclone();break;
            case 26: MainView.cinitclone();break;
            case 27: MainModule.cinitclone();break;
            case 28: ChatWindow.cinitclone();break;
            case 29: Labels.cinitclone();break;
            case 30: EventQueue.cinitclone();break;
            case 31: PacketWriter.cinitclone();break;
            case 32: Highlighter.cinitclone();break;
            case 33: Formatter.cinitclone();break;
            case 34: Palette.cinitclone();break;
            case 35: Keyboard.cinitclone();break;
            case 36: Layers.cinitclone();break;
            case 37: Caption.cinitclone();break;
            case 38: ChatView.cinitclone();break;
            case 39: Preferences.cinitclone();break;
            case 40: Toolbar.cinitclone();break;
            case 41: ChatRenderer.cinitclone();break;
            case 42: ProgressBar.cinitclone();break;
            case 43: Layout.cinitclone();break;
            case 44: Worker.cinitclone();break;
            case 45: Client.cinitclone();break;
            case 46: Selector.cinitclone();break;
            case 47: Tables.cinitclone();break;
            case 48: Button.cinitclone();break;
            case 49: DataLoader.cinitclone();break;
            case 50: InputField.cinitclone();break;
            case 51: GameMidlet.cinitclone();break;
            case 52: ItemPanel.cinitclone();break;
            case 53: ExtraModule.cinitclone();break;
            case 54: Controller.cinitclone();break;
            // CooldownTimers is the nested type imported from c.com.zensanor.client.Scroller, so
            // indices 6, 55 and 79 reach three distinct classes even though all three carry the
            // name Scroller in their path.
            case 55: CooldownTimers.cinitclone();break;
            case 56: CommandRegistry.cinitclone();break;
            case 57: Locator.cinitclone();break;
            case 58: Marquee.cinitclone();break;
            case 59: EncodedImages.cinitclone();break;
            case 60: MessageBox.cinitclone();break;
            case 61: Scheduler.cinitclone();break;
            case 62: Effects.cinitclone();break;
            case 63: IconSet.cinitclone();break;
            case 64: Browser.cinitclone();break;
            case 65: Codec.cinitclone();break;
            case 66: Sound.cinitclone();break;
            case 67: TimeUtil.cinitclone();break;
            case 68: ShipCanvas.cinitclone();break;
            case 69: Protocol.cinitclone();break;
            case 70: Connection.cinitclone();break;
            case 71: ChatBubble.cinitclone();break;
            case 72: ParticleSystem.cinitclone();break;
            case 73: Animation.cinitclone();break;
            case 74: Painter.cinitclone();break;
            case 75: Inbox.cinitclone();break;
            case 76: Theme.cinitclone();break;
            case 77: ListBox.cinitclone();break;
            case 78: ImageLoader.cinitclone();break;
            case 79: Scroller.cinitclone();break;
            case 80: Graphics.cinitclone();break;
            case 81: Clock.cinitclone();break;
            case 82: Contacts.cinitclone();break;
            case 83: ChatMenu.cinitclone();break;
            case 84: Tooltip.cinitclone();break;
            case 85: ConfigScreen.cinitclone();break;
            case 86: Hud.cinitclone();break;
            case 87: Engine.cinitclone();break;
            case 88: Log.cinitclone();break;
            case 89: Directory.cinitclone();break;
            case 90: Storage.cinitclone();break;
            case 91: StatusLine.cinitclone();break;
            case 92: SoftKeys.cinitclone();break;
            case 93: Navigator.cinitclone();break;
            case 94: BeanRequest.cinitclone();break;
            case 95: Resources.cinitclone();break;
            case 96: StatusBar.cinitclone();break;
            case 97: Scoreboard.cinitclone();break;
            case 98: Meter.cinitclone();break;
            // Highest index handled here, so the table covers exactly 100 numbers; a class added
            // after Announcer would take 100 in this switch and in clears.
            case 99: Announcer.cinitclone();break;
         }
     }


    // Clears the static state of the class registered under the given index.
    public final void clears(int index) {
        // Uses the same numbering as cinitclones, checked case by case: 0 is Context, 55 is
        // CooldownTimers, 72 is ParticleSystem and 99 is Announcer in both switches. So clears(n)
        // and cinitclones(n) reach the same class for any n. Out-of-range indices likewise match
        // no case and do nothing.
        switch(index) {
            case 0: Context.clears();break;
            case 1: SessionWatcher.clears();break;
            case 2: Timers.clears();break;
            case 3: Cache.clears();break;
            case 4: BasePanel.clears();break;
            case 5: Tracker.clears();break;
            case 6: AutoTasks.clears();break;
            case 7: Packet.clears();break;
            case 8: ScrollBar.clears();break;
            case 9: Notices.clears();break;
            case 10: MapItem.clears();break;
            case 11: Popup.clears();break;
            case 12: Icons.clears();break;
            case 13: BaseModule.clears();break;
            case 14: ChatSession.clears();break;
            case 15: Parser.clears();break;
            case 16: Sprites.clears();break;
            // Same fully qualified KeyCycler as index 17 in cinitclones, which keeps the two
            // tables aligned at this number.
            case 17: c.com.zensanor.app.tasks.KeyCycler.clears();break;
            case 18: Bits.clears();break;
            case 19: Dialog.clears();break;
            case 20: ItemEntry.clears();break;
            case 21: MenuScreen.clears();break;
            case 22: TextFont.clears();break;
            case 23: TabBar.clears();break;
            case 24: CommandDispatcher.clears();break;
            case 25: PacketReader.clears();break;
            case 26: MainView.clears();break;
            case 27: MainModule.clears();break;
            case 28: ChatWindow.clears();break;
            case 29: Labels.clears();break;
            case 30: EventQueue.clears();break;
            case 31: PacketWriter.clears();break;
            case 32: Highlighter.clears();break;
            case 33: Formatter.clears();break;
            case 34: Palette.clears();break;
            case 35: Keyboard.clears();break;
            case 36: Layers.clears();break;
            case 37: Caption.clears();break;
            case 38: ChatView.clears();break;
            case 39: Preferences.clears();break;
            case 40: Toolbar.clears();break;
            case 41: ChatRenderer.clears();break;
            case 42: ProgressBar.clears();break;
            case 43: Layout.clears();break;
            case 44: Worker.clears();break;
            case 45: Client.clears();break;
            case 46: Selector.clears();break;
            case 47: Tables.clears();break;
            case 48: Button.clears();break;
            case 49: DataLoader.clears();break;
            case 50: InputField.clears();break;
            case 51: GameMidlet.clears();break;
            case 52: ItemPanel.clears();break;
            case 53: ExtraModule.clears();break;
            case 54: Controller.clears();break;
            case 55: CooldownTimers.clears();break;
            case 56: CommandRegistry.clears();break;
            case 57: Locator.clears();break;
            case 58: Marquee.clears();break;
            case 59: EncodedImages.clears();break;
            case 60: MessageBox.clears();break;
            case 61: Scheduler.clears();break;
            case 62: Effects.clears();break;
            case 63: IconSet.clears();break;
            case 64: Browser.clears();break;
            case 65: Codec.clears();break;
            case 66: Sound.clears();break;
            case 67: TimeUtil.clears();break;
            case 68: ShipCanvas.clears();break;
            case 69: Protocol.clears();break;
            case 70: Connection.clears();break;
            case 71: ChatBubble.clears();break;
            case 72: ParticleSystem.clears();break;
            case 73: Animation.clears();break;
            case 74: Painter.clears();break;
            case 75: Inbox.clears();break;
            case 76: Theme.clears();break;
            case 77: ListBox.clears();break;
            case 78: ImageLoader.clears();break;
            case 79: Scroller.clears();break;
            case 80: Graphics.clears();break;
            case 81: Clock.clears();break;
            case 82: Contacts.clears();break;
            case 83: ChatMenu.clears();break;
            case 84: Tooltip.clears();break;
            case 85: ConfigScreen.clears();break;
            case 86: Hud.clears();break;
            case 87: Engine.clears();break;
            case 88: Log.clears();break;
            case 89: Directory.clears();break;
            case 90: Storage.clears();break;
            case 91: StatusLine.clears();break;
            case 92: SoftKeys.clears();break;
            case 93: Navigator.clears();break;
            case 94: BeanRequest.clears();break;
            case 95: Resources.clears();break;
            case 96: StatusBar.clears();break;
            case 97: Scoreboard.clears();break;
            case 98: Meter.clears();break;
            // Last case; together with the case for 0 it bounds the valid range at 0 to 99, the
            // same as in cinitclones.
            case 99: Announcer.clears();break;
        }
    }
    
    /**
     * Being static, this can run before any Static instance exists, and entries added later land
     * in the same vector that earlier instances were given. The int is boxed with new Integer,
     * which makes a fresh object on each call, and appended at the end, so registration order is
     * kept. There is no range or duplicate check. For example, regClass(5) called twice leaves two
     * entries equal to 5. regClass(150) is stored even though neither dispatch method has a case
     * for 150, so passing that value on would call nothing.
     */
    public static void regClass(int i) {
        staticvector.addElement(new Integer(i));
    }
    
}
