/*
 * Dispatches per-class static setup and reset by a registration index. Each listed class calls
 * regClass with its own index from its static initializer, which appends that index to
 * staticvector; the constructor hands this vector to lib.Stack. cinitclones and clears route an
 * index to that class's cinitclone or clears. The two switches must list the same indices, and an
 * index with no case does nothing. KeyRotation, for instance, registers 17, so clears(17) empties
 * its key list and turns its rotation off.
 */
package f;

import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.ConfigScreen;
import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.KeyRotation;
import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.MainMenu;
import f.com.zensanor.client.net.Network;
import f.com.zensanor.client.net.PacketHandler;
import f.com.zensanor.mod.CommandHandler.KeepAlive;
import f.com.zensanor.ui.ChatPanel;
import f.com.zensanor.ui.ChatPopup;
import f.com.zensanor.ui.ConsoleLog;
import f.com.zensanor.ui.GameScreen;
import f.com.zensanor.ui.ImageDecoder;
import f.com.zensanor.ui.InputPopup;
import f.com.zensanor.ui.ItemListView;
import f.com.zensanor.ui.ParticleSystem;
import f.com.zensanor.ui.PopupController;
import f.com.zensanor.ui.ShipScreen;
import f.com.zensanor.ui.Tables;

/**
 * Maps each registered index to one class's cinitclone and clears routines, in the form of the
 * other copies' registries; each case names the class of this copy that registers that index.
 */
public final class Static extends lib.Stack {
    /**
     * Filled in class-load order, so its contents depend on which listed classes have been loaded
     * when it is read.
     */
    private static java.util.Vector staticvector = new java.util.Vector();

    public Static() { super(staticvector); }

    public final void cinitclones(int index) {
        switch(index) {
            case 13: Network.cinitclone();break;
            case 17: KeyRotation.cinitclone();break;
            case 21: MainMenu.cinitclone();break;
            case 24: PacketHandler.cinitclone();break;
            case 28: ChatPanel.cinitclone();break;
            case 43: KeepAlive.cinitclone();break;
            case 47: Tables.cinitclone();break;
            case 48: GameScreen.cinitclone();break;
            case 52: ItemListView.cinitclone();break;
            case 59: ImageDecoder.cinitclone();break;
            case 68: ShipScreen.cinitclone();break;
            case 71: ChatPopup.cinitclone();break;
            case 72: ParticleSystem.cinitclone();break;
            case 83: InputPopup.cinitclone();break;
            case 85: ConfigScreen.cinitclone();break;
            case 88: ConsoleLog.cinitclone();break;
            case 99: PopupController.cinitclone();break;
        }
    }

    /**
     * An unknown index is ignored rather than rejected, so a stray value in the vector is harmless
     * here.
     */
    public final void clears(int index) {
        switch(index) {
            case 13: Network.clears();break;
            case 17: KeyRotation.clears();break;
            case 21: MainMenu.clears();break;
            case 24: PacketHandler.clears();break;
            case 28: ChatPanel.clears();break;
            case 43: KeepAlive.clears();break;
            case 47: Tables.clears();break;
            case 48: GameScreen.clears();break;
            case 52: ItemListView.clears();break;
            case 59: ImageDecoder.clears();break;
            case 68: ShipScreen.clears();break;
            case 71: ChatPopup.clears();break;
            case 72: ParticleSystem.clears();break;
            case 83: InputPopup.clears();break;
            case 85: ConfigScreen.clears();break;
            case 88: ConsoleLog.clears();break;
            case 99: PopupController.clears();break;
        }
    }

    /**
     * Duplicates are not checked: a class that registers twice appears twice.
     */
    public static void regClass(int i) {
        staticvector.addElement(new Integer(i));
    }
}
