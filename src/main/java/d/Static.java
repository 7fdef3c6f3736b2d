/*
 * Keeps a shared list of class indices. For a given index, it runs either the static set-up
 * routine or the reset routine of the class that owns that index. regClass appends to the single
 * static vector, and every instance hands that same vector to lib.Stack, so all instances share
 * the same registrations. cinitclones and clears use the same index-to-class table, so an index
 * added to one switch needs a matching case in the other.
 */
package d;

import d.com.zensanor.core.ChatSession;
import d.com.zensanor.core.MenuPanel;
import d.com.zensanor.core.NewsBanner;
import d.com.zensanor.core.Orbit;
import d.com.zensanor.core.PopupManager;
import d.com.zensanor.core.ShipScene;
import d.com.zensanor.graphics.TrailEffect;
import d.com.zensanor.mod.FrameTimer.ConfigScreen;
import d.com.zensanor.mod.FrameTimer.MainMenu;
import d.com.zensanor.mod.FrameTimer.SkillKeyState;
import d.com.zensanor.modules.timer.TimerOverlay;
import d.com.zensanor.ui.InputDialog;
import d.com.zensanor.ui.NewsEntry;

/**
 * Maps each registered index to the cinitclone and clears routines of the class that registers it.
 */
public final class Static extends lib.Stack {
    /**
     * Entries are boxed Integers in registration order, and duplicates are kept.
     */
    private static java.util.Vector staticvector = new java.util.Vector();

    public Static() { super(staticvector); }

    public final void cinitclones(int index) {
        // An index with no case is ignored and nothing runs.
        switch(index) {
            case 6: d.com.zensanor.core.CommandHandler.BeanTasks.cinitclone();break;
            case 10: NewsBanner.cinitclone();break;
            case 17: SkillKeyState.cinitclone();break;
            case 21: MainMenu.cinitclone();break;
            case 28: ChatSession.cinitclone();break;
            case 43: d.com.zensanor.ui.hud.KeepAlive.cinitclone();break;
            case 48: Orbit.cinitclone();break;
            case 52: MenuPanel.cinitclone();break;
            case 55: TimerOverlay.cinitclone();break;
            case 68: ShipScene.cinitclone();break;
            case 71: NewsEntry.cinitclone();break;
            case 72: TrailEffect.cinitclone();break;
            case 83: InputDialog.cinitclone();break;
            case 85: ConfigScreen.cinitclone();break;
            case 99: PopupManager.cinitclone();break;
        }
    }

    public final void clears(int index) {
        // As in cinitclones, an index with no case does nothing.
        switch(index) {
            case 6: d.com.zensanor.core.CommandHandler.BeanTasks.clears();break;
            case 10: NewsBanner.clears();break;
            case 17: SkillKeyState.clears();break;
            case 21: MainMenu.clears();break;
            case 28: ChatSession.clears();break;
            case 43: d.com.zensanor.ui.hud.KeepAlive.clears();break;
            case 48: Orbit.clears();break;
            case 52: MenuPanel.clears();break;
            case 55: TimerOverlay.clears();break;
            case 68: ShipScene.clears();break;
            case 71: NewsEntry.clears();break;
            case 72: TrailEffect.clears();break;
            case 83: InputDialog.clears();break;
            case 85: ConfigScreen.clears();break;
            case 99: PopupManager.clears();break;
        }
    }

    public static void regClass(int i) {
        // regClass only records the index and runs no routine itself.
        staticvector.addElement(new Integer(i));
    }
}
