/*
 * Keeps a registry of class indices and dispatches each index to one class's static reset
 * routines. A class registers itself by calling regClass from its static initializer, as MapItem
 * does with 10, so indices pile up in one shared vector in the order their classes initialise.
 * Every Static instance hands that same vector to its superclass. cinitclones and clears then take
 * an index and call the matching class's cinitclone or clears; an index with no case, such as 7,
 * does nothing.
 */
package b;

import b.com.zensanor.auto.FrameClock.AutoTasks;
import b.com.zensanor.core.Announcer;
import b.com.zensanor.core.ChatController;
import b.com.zensanor.core.EncodedImageLoader;
import b.com.zensanor.core.ItemList;
import b.com.zensanor.core.Log;
import b.com.zensanor.core.MapItem;
import b.com.zensanor.core.StarfieldScreen;
import b.com.zensanor.core.Tables;
import b.com.zensanor.game.ParticleEffect;
import b.com.zensanor.mod.CommandHandler.ConfigScreen;
import b.com.zensanor.mod.CommandHandler.KeyCycler;
import b.com.zensanor.mod.CommandHandler.TimingOverlay;
import b.com.zensanor.ui.ChatScene;

/**
 * Maps each registered index to one class's cinitclone and clears routines, in the form of the
 * other copies' registries; each case names the class of this copy that registers that index.
 */
public final class Static extends lib.Stack {
    /**
     * Static, so registrations made before any instance exists are kept and shared by all
     * instances.
     */
    private static java.util.Vector staticvector = new java.util.Vector();

    public Static() { super(staticvector); }

    /**
     * The cases here and in clears list the same indices, so every class that can be cleared can
     * also be rebuilt; a new class needs a case in both.
     */
    public final void cinitclones(int index) {
        switch(index) {
            case 6: AutoTasks.cinitclone();break;
            case 10: MapItem.cinitclone();break;
            case 17: KeyCycler.cinitclone();break;
            case 28: ChatController.cinitclone();break;
            case 47: Tables.cinitclone();break;
            case 52: ItemList.cinitclone();break;
            case 55: TimingOverlay.cinitclone();break;
            case 59: EncodedImageLoader.cinitclone();break;
            case 68: StarfieldScreen.cinitclone();break;
            case 72: ParticleEffect.cinitclone();break;
            case 83: ChatScene.cinitclone();break;
            case 85: ConfigScreen.cinitclone();break;
            case 88: Log.cinitclone();break;
            case 99: Announcer.cinitclone();break;
        }
    }

    public final void clears(int index) {
        switch(index) {
            case 6: AutoTasks.clears();break;
            case 10: MapItem.clears();break;
            case 17: KeyCycler.clears();break;
            case 28: ChatController.clears();break;
            case 47: Tables.clears();break;
            case 52: ItemList.clears();break;
            case 55: TimingOverlay.clears();break;
            case 59: EncodedImageLoader.clears();break;
            case 68: StarfieldScreen.clears();break;
            case 72: ParticleEffect.clears();break;
            case 83: ChatScene.clears();break;
            case 85: ConfigScreen.clears();break;
            case 88: Log.clears();break;
            case 99: Announcer.clears();break;
        }
    }

    /**
     * Appends the index boxed as an Integer; nothing checks for duplicates, so a class registered
     * twice appears twice.
     */
    public static void regClass(int i) {
        staticvector.addElement(new Integer(i));
    }
}
