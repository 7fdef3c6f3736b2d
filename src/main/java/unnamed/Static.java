/*
 * Keeps one shared list of registered integer class ids and maps each id from 0 to 99 to a class,
 * so a caller holding only an id can run that class's static cinitclone or clears method. regClass
 * appends ids to a static Vector, which the static initializer creates when the class loads. Each
 * constructor call hands that same Vector to the Stack superclass. The two dispatch methods share
 * one id-to-class table, and each number names the same class in both, so adding or renumbering a
 * class means editing both switches together. An id with no case does nothing.
 */
package unnamed;

import com.zensanor.Core.Module.CommandHandler;
import com.zensanor.Core.CommandHandler.Store;
import com.zensanor.Core.CommandHandler.Logger;
import com.zensanor.Core.CommandHandler.Menu;
import com.zensanor.Core.CommandHandler.Output;
import com.zensanor.Core.CommandHandler.Arena;
import com.zensanor.Core.CommandHandler.Job;
import com.zensanor.mod.auto.AutoTasks;
import com.zensanor.Core.CommandHandler.Sound;
import com.zensanor.Core.CommandHandler.Limits;
import com.zensanor.Core.CommandHandler.Connection;
import com.zensanor.Core.CommandHandler.Particle;
import com.zensanor.Core.CommandHandler.Tracker;
import com.zensanor.Core.CommandHandler.Sprite;
import com.zensanor.Core.GameExtra;
import com.zensanor.Game.World;
import com.zensanor.Game.Bullet;
import com.zensanor.Game.Player;
import com.zensanor.Game.Shop;
import com.zensanor.Game.Prefs;
import com.zensanor.Game.Config;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.TierList;
import com.zensanor.Game.Settings;
import com.zensanor.Game.ScreenPainter;
import com.zensanor.Game.Gallery;
import com.zensanor.Game.Module;
import com.zensanor.Game.Inventory;
import com.zensanor.Game.Cursor;
import com.zensanor.Game.Trail;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.ItemRegistry;
import com.zensanor.Game.Level;
import com.zensanor.Game.Window;
import com.zensanor.Game.Screen;
import com.zensanor.Game.Rank;
import com.zensanor.Game.Dialog;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.RechargeNotice;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.RechargePackCatalog;
import com.zensanor.Game.Lobby;
import com.zensanor.Game.Enemy;
import com.zensanor.Game.Tile;
import com.zensanor.Game.Mission;
import com.zensanor.Game.Chat;
import com.zensanor.Game.Banner;
import com.zensanor.Game.Animation;
import com.zensanor.Game.Leaderboard;
import com.zensanor.Game.Reward;
import com.zensanor.Game.Frame;
import com.zensanor.Game.Panel;
import com.zensanor.Game.TierItem;
import com.zensanor.Game.Wave;
import com.zensanor.Game.Vault;
import com.zensanor.Game.Effect;
import com.zensanor.Game.Ticker;
import com.zensanor.Game.Anchor;
import com.zensanor.Game.Clock;
import com.zensanor.Game.Cache;
import com.zensanor.Game.Storage;
import com.zensanor.Game.Cooldown;
import com.zensanor.Game.Weather;
import com.zensanor.Game.Network;
import com.zensanor.Game.Hint;
import com.zensanor.Game.Popup;
import com.zensanor.Game.Rules;
import com.zensanor.Game.Achievement;
import com.zensanor.Game.Quest;
import com.zensanor.Game.TimeUtil;
import com.zensanor.main.GameCanvas;
import com.zensanor.Game.Badge;
import com.zensanor.Game.Hud;
import com.zensanor.Game.Engine;
import com.zensanor.Game.Profile;
import com.zensanor.Game.Background;
import com.zensanor.Game.Score;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.OwnCharacter;
import com.zensanor.Game.Options;
import com.zensanor.Game.Tutorial;
import com.zensanor.Game.Event;
import com.zensanor.main.Game;
import com.zensanor.main.GameMidlet;

import java.util.Vector;

import lib.Stack;

public final class Static extends Stack
{
/**
 * Holds boxed Integer ids in the order regClass added them. It has no initializer of its own and
 * is assigned only by the static block at the bottom of the class.
 */
private static Vector staticvector;

/**
 * Every instance gets the one static Vector that regClass fills, not a fresh list per instance.
 * Ids registered before this call are therefore in the Vector the superclass receives.
 */
public Static()
 {
  super(staticvector);
 }

/**
 * Static, so ids can be registered before any instance exists. It checks neither range nor
 * duplicates. Registering 5 twice stores two entries. An id such as 150 is stored, but neither
 * switch has a case for it, so dispatching on it later does nothing.
 */
public static void regClass(int cID)
 {
  // Vector.addElement is synchronized on the Vector, so concurrent registrations each append
  // without losing an entry, though their relative order is not fixed.
  staticvector.addElement(new Integer(cID));
 }

/**
 * Although this is an instance method, it touches no instance state and only calls a static method
 * on the chosen class. Under normal Java rules, that call first initializes the target class if it
 * has not been initialized yet, so the first dispatch for an id can run that class's static
 * initializers as well.
 */
public final void cinitclones(int cID)
 {
  // Several simple names exist in more than one package, so some cases use the fully qualified
  // name. An unqualified name here means whichever class the imports bind it to, so changing an
  // import silently retargets that case. For example, id 19 is the imported Output and id 26 is
  // com.zensanor.Game.Output.
  switch (cID)
   {
    // Ids run from 0 to 99 without gaps. A class added here takes the next free number, 100, and
    // needs a case with the same number in clears.
    case 0: OwnCharacter.cinitclone(); break;
    case 1: Connection.cinitclone(); break;
    case 2: Weather.cinitclone(); break;
    case 3: Cache.cinitclone(); break;
    case 4: GameCanvas.cinitclone(); break;
    case 5: Window.cinitclone(); break;
    case 6: AutoTasks.cinitclone(); break;
    case 7: Shop.cinitclone(); break;
    case 8: Tracker.cinitclone(); break;
    case 9: Cooldown.cinitclone(); break;
    case 10: Options.cinitclone(); break;
    case 11: Sound.cinitclone(); break;
    case 12: Background.cinitclone(); break;
    case 13: com.zensanor.Core.Module.Core.cinitclone(); break;
    case 14: Screen.cinitclone(); break;
    case 15: Hint.cinitclone(); break;
    case 16: Ticker.cinitclone(); break;
    case 17: Arena.cinitclone(); break;
    case 18: Settings.cinitclone(); break;
    case 19: Output.cinitclone(); break;
    case 20: Lobby.cinitclone(); break;
    case 21: Particle.cinitclone(); break;
    case 22: Wave.cinitclone(); break;
    case 23: Sprite.cinitclone(); break;
    case 24: CommandHandler.cinitclone(); break;
    case 25: Prefs.cinitclone(); break;
    case 26: com.zensanor.Game.Output.cinitclone(); break;
    case 27: Game.cinitclone(); break;
    case 28: Badge.cinitclone(); break;
    case 29: Anchor.cinitclone(); break;
    case 30: Module.cinitclone(); break;
    case 31: TierList.cinitclone(); break;
    case 32: Mission.cinitclone(); break;
    case 33: Network.cinitclone(); break;
    case 34: Vault.cinitclone(); break;
    case 35: Rules.cinitclone(); break;
    case 36: Cursor.cinitclone(); break;
    // Id 30 is the imported com.zensanor.Game.Module, while id 37 is the Module class in
    // com.zensanor.Core.CommandHandler, named in full.
    case 37: com.zensanor.Core.CommandHandler.Module.cinitclone(); break;
    case 38: com.zensanor.Core.CommandHandler.Badge.cinitclone(); break;
    case 39: Storage.cinitclone(); break;
    case 40: Store.cinitclone(); break;
    case 41: ScreenPainter.cinitclone(); break;
    case 42: com.zensanor.Core.CommandHandler.Rules.cinitclone(); break;
    case 43: com.zensanor.Core.CommandHandler.CommandHandler.cinitclone(); break;
    case 44: Limits.cinitclone(); break;
    case 45: Config.cinitclone(); break;
    case 46: Tile.cinitclone(); break;
    case 47: Engine.cinitclone(); break;
    case 48: com.zensanor.Game.Store.cinitclone(); break;
    case 49: RechargePackCatalog.cinitclone(); break;
    case 50: Menu.cinitclone(); break;
    case 51: GameMidlet.cinitclone(); break;
    case 52: Chat.cinitclone(); break;
    case 53: GameExtra.cinitclone(); break;
    case 54: com.zensanor.Game.CommandHandler.cinitclone(); break;
    // ElapsedTimerOverlay has no import, so it is reached only by its full name.
    case 55: com.zensanor.ui.overlay.ElapsedTimerOverlay.cinitclone(); break;
    case 56: Frame.cinitclone(); break;
    case 57: Dialog.cinitclone(); break;
    case 58: com.zensanor.Core.CommandHandler.Options.cinitclone(); break;
    case 59: Hud.cinitclone(); break;
    case 60: com.zensanor.Game.Sound.cinitclone(); break;
    case 61: Level.cinitclone(); break;
    case 62: Panel.cinitclone(); break;
    case 63: com.zensanor.Core.CommandHandler.Background.cinitclone(); break;
    case 64: Banner.cinitclone(); break;
    case 65: Popup.cinitclone(); break;
    case 66: Reward.cinitclone(); break;
    case 67: TimeUtil.cinitclone(); break;
    case 68: Quest.cinitclone(); break;
    case 69: Player.cinitclone(); break;
    case 70: World.cinitclone(); break;
    case 71: com.zensanor.Game.Sprite.cinitclone(); break;
    case 72: Enemy.cinitclone(); break;
    case 73: TierItem.cinitclone(); break;
    case 74: Bullet.cinitclone(); break;
    case 75: Trail.cinitclone(); break;
    case 76: Score.cinitclone(); break;
    case 77: com.zensanor.Game.Arena.cinitclone(); break;
    case 78: Clock.cinitclone(); break;
    case 79: Achievement.cinitclone(); break;
    case 80: Event.cinitclone(); break;
    case 81: com.zensanor.mod.auto.TimeUtil.cinitclone(); break;
    case 82: ItemRegistry.cinitclone(); break;
    case 83: Inventory.cinitclone(); break;
    case 84: Tutorial.cinitclone(); break;
    case 85: Job.cinitclone(); break;
    case 86: Profile.cinitclone(); break;
    case 87: com.zensanor.Game.Core.cinitclone(); break;
    case 88: com.zensanor.Game.Tracker.cinitclone(); break;
    case 89: Gallery.cinitclone(); break;
    case 90: Leaderboard.cinitclone(); break;
    case 91: Logger.cinitclone(); break;
    case 92: com.zensanor.Core.CommandHandler.Inventory.cinitclone(); break;
    case 93: Rank.cinitclone(); break;
    case 94: com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.Task.cinitclone(); break;
    case 95: Effect.cinitclone(); break;
    case 96: com.zensanor.Game.Logger.cinitclone(); break;
    case 97: Animation.cinitclone(); break;
    case 98: com.zensanor.Core.CommandHandler.Gallery.cinitclone(); break;
    // Last case. A negative id or one above 99 leaves the switch without calling anything and
    // without an error.
    case 99: RechargeNotice.cinitclone(); break;
   }
 }

/**
 * Mirrors cinitclones id for id, but calls clears on the selected class instead. As with
 * cinitclones, the call initializes the target class first if nothing has touched it yet, so
 * clearing a class that was never set up still runs its static initializers.
 */
public final void clears(int cID)
 {
  // The switch has no default branch, so an unknown id is silently ignored here just as in
  // cinitclones.
  switch (cID)
   {
    // The case order and numbering match cinitclones exactly. Keeping the two lists in step means
    // a given id always clears the same class it initialized.
    case 0: OwnCharacter.clears(); break;
    case 1: Connection.clears(); break;
    case 2: Weather.clears(); break;
    case 3: Cache.clears(); break;
    case 4: GameCanvas.clears(); break;
    case 5: Window.clears(); break;
    case 6: AutoTasks.clears(); break;
    case 7: Shop.clears(); break;
    case 8: Tracker.clears(); break;
    case 9: Cooldown.clears(); break;
    case 10: Options.clears(); break;
    case 11: Sound.clears(); break;
    case 12: Background.clears(); break;
    case 13: com.zensanor.Core.Module.Core.clears(); break;
    case 14: Screen.clears(); break;
    case 15: Hint.clears(); break;
    case 16: Ticker.clears(); break;
    case 17: Arena.clears(); break;
    case 18: Settings.clears(); break;
    case 19: Output.clears(); break;
    case 20: Lobby.clears(); break;
    case 21: Particle.clears(); break;
    case 22: Wave.clears(); break;
    case 23: Sprite.clears(); break;
    // Three CommandHandler classes have ids. Id 24 is the imported one from
    // com.zensanor.Core.Module, 43 is the one in com.zensanor.Core.CommandHandler, and 54 is the
    // one in com.zensanor.Game.
    case 24: CommandHandler.clears(); break;
    case 25: Prefs.clears(); break;
    case 26: com.zensanor.Game.Output.clears(); break;
    case 27: Game.clears(); break;
    case 28: Badge.clears(); break;
    case 29: Anchor.clears(); break;
    // Id 30 resolves to com.zensanor.Game.Module through the import, unlike id 37 below.
    case 30: Module.clears(); break;
    case 31: TierList.clears(); break;
    case 32: Mission.clears(); break;
    case 33: Network.clears(); break;
    case 34: Vault.clears(); break;
    case 35: Rules.clears(); break;
    case 36: Cursor.clears(); break;
    case 37: com.zensanor.Core.CommandHandler.Module.clears(); break;
    case 38: com.zensanor.Core.CommandHandler.Badge.clears(); break;
    case 39: Storage.clears(); break;
    case 40: Store.clears(); break;
    case 41: ScreenPainter.clears(); break;
    case 42: com.zensanor.Core.CommandHandler.Rules.clears(); break;
    case 43: com.zensanor.Core.CommandHandler.CommandHandler.clears(); break;
    case 44: Limits.clears(); break;
    case 45: Config.clears(); break;
    case 46: Tile.clears(); break;
    case 47: Engine.clears(); break;
    case 48: com.zensanor.Game.Store.clears(); break;
    case 49: RechargePackCatalog.clears(); break;
    case 50: Menu.clears(); break;
    case 51: GameMidlet.clears(); break;
    case 52: Chat.clears(); break;
    case 53: GameExtra.clears(); break;
    case 54: com.zensanor.Game.CommandHandler.clears(); break;
    case 55: com.zensanor.ui.overlay.ElapsedTimerOverlay.clears(); break;
    case 56: Frame.clears(); break;
    case 57: Dialog.clears(); break;
    case 58: com.zensanor.Core.CommandHandler.Options.clears(); break;
    case 59: Hud.clears(); break;
    case 60: com.zensanor.Game.Sound.clears(); break;
    case 61: Level.clears(); break;
    case 62: Panel.clears(); break;
    case 63: com.zensanor.Core.CommandHandler.Background.clears(); break;
    case 64: Banner.clears(); break;
    case 65: Popup.clears(); break;
    case 66: Reward.clears(); break;
    // Id 67 is com.zensanor.Game.TimeUtil by way of the import, while id 81 is
    // com.zensanor.mod.auto.TimeUtil, written in full.
    case 67: TimeUtil.clears(); break;
    case 68: Quest.clears(); break;
    case 69: Player.clears(); break;
    case 70: World.clears(); break;
    case 71: com.zensanor.Game.Sprite.clears(); break;
    case 72: Enemy.clears(); break;
    case 73: TierItem.clears(); break;
    case 74: Bullet.clears(); break;
    case 75: Trail.clears(); break;
    case 76: Score.clears(); break;
    case 77: com.zensanor.Game.Arena.clears(); break;
    case 78: Clock.clears(); break;
    case 79: Achievement.clears(); break;
    case 80: Event.clears(); break;
    case 81: com.zensanor.mod.auto.TimeUtil.clears(); break;
    case 82: ItemRegistry.clears(); break;
    case 83: Inventory.clears(); break;
    case 84: Tutorial.clears(); break;
    case 85: Job.clears(); break;
    case 86: Profile.clears(); break;
    // Id 87 is the Core class in com.zensanor.Game, distinct from id 13, which is the one in
    // com.zensanor.Core.Module.
    case 87: com.zensanor.Game.Core.clears(); break;
    case 88: com.zensanor.Game.Tracker.clears(); break;
    case 89: Gallery.clears(); break;
    case 90: Leaderboard.clears(); break;
    case 91: Logger.clears(); break;
    case 92: com.zensanor.Core.CommandHandler.Inventory.clears(); break;
    case 93: Rank.clears(); break;
    case 94: com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.Task.clears(); break;
    case 95: Effect.clears(); break;
    case 96: com.zensanor.Game.Logger.clears(); break;
    case 97: Animation.clears(); break;
    case 98: com.zensanor.Core.CommandHandler.Gallery.clears(); break;
    // Same last id as in cinitclones. Anything outside 0 to 99 falls through without a call.
    case 99: RechargeNotice.clears(); break;
   }
 }

/**
 * Runs once, when the class is initialized. That happens before regClass or the constructor can
 * run, so staticvector is already non-null when either of them first reads it.
 */
static
 {
  // Starts empty. Ids appear only through regClass, and nothing in this class removes them.
  staticvector = new Vector();
 }



}
