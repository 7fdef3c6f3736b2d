/*
 * Routes each incoming packet by its command byte to a UI or game singleton: releasing a timed-out
 * entity, setting screen or controller zoom, saving the canvas zoom level, activating a time id,
 * or posting chat text. Unknown commands are printed and otherwise ignored. One shared instance is
 * created lazily by getInstance and dropped by clears.
 */
package e.com.zensanor.app.net;

import e.Static;
import e.com.zensanor.app.Chat;
import e.com.zensanor.app.connection.Handler;
import e.com.zensanor.app.connection.Session;
import e.com.zensanor.app.features.TimeUtil;
import e.com.zensanor.app.features.ZoomController;
import e.com.zensanor.network.packet.impl.Packet;
import e.com.zensanor.ui.AppSettings;
import e.com.zensanor.ui.Canvas;
import e.com.zensanor.ui.Clock;
import e.com.zensanor.game.Entity;
import e.com.zensanor.game.EntityRegistry;
import e.com.zensanor.game.Screen;
import e.com.zensanor.game.Settings2;

import java.io.IOException;

public class CommandHandler implements Handler {
    private static CommandHandler instance;

    static {
        Static.regClass(24);
        cinitclone();
    }

    public static CommandHandler getInstance() {
        if (instance == null) {
            instance = new CommandHandler();
        }
        return instance;
    }

    @Override
    public void handle(Session session, Packet packet) throws IOException {
        byte cmd = packet.command;
        switch (cmd) {
            case 1:
                // The id on the wire is one-based; after the decrement, zero or any value past the
                // registry length, including negative bytes, is ignored.
                byte id = packet.getDataInput().readByte();
                id -= 1;
                if (id < 0 || id >= EntityRegistry.entities.length) {
                    break;
                }
                Entity entity = EntityRegistry.entities[id];
                if (entity != null) {
                    // Release only once the entity has been unseen for more than its duration plus
                    // 50; with lastSeen 1000 and duration 100, now must exceed 1150. Resetting
                    // lastSeen afterwards turns repeats within the next window into no-ops.
                    if(Clock.now() - entity.lastSeen > entity.duration + 50) {
                        Screen.getInstance().drawEntity((int)entity.id.val);
                        EntityRegistry.getManager().release(entity, true);
                        entity.lastSeen = Clock.now();
                    }
                }
                break;

            case 2:
                byte level = packet.getDataInput().readByte();
                Screen.getInstance().setZoomLevel(level);
                break;

            case 3:
                byte val = packet.getDataInput().readByte();
                // -1 selects the default zoom
                if (val == -1) {
                    // With defaultZoom 3 this gives 24; the sum is cast to byte, so large settings
                    // wrap.
                    val = (byte) (AppSettings.getInstance().defaultZoom + 21);
                }
                ZoomController.getInstance().setZoom(val);

                break;

            case 4:
                Settings2.load();
                Settings2.put("lastZoomlevel", Canvas.level);
                break;
            case 5:
                int time = packet.getDataInput().readInt();
                // -1 activates the first available id in 663..667
                if (time == -1) {
                    // If none of the five ids is available, nothing is activated.
                    for (int i = 663; i <= 667; i++) {
                        if (TimeUtil.isAvailable(i)) {
                            TimeUtil.activate(i);
                            break;
                        }
                    }
                } else {
                    TimeUtil.activate(time);
                }

                break;

            case 6:
                    String chat = packet.getDataInput().readUTF();
                    Chat.getInstance().post(chat);
                break;

                default:
                    // Unrecognised commands are only logged to standard output, and none of the
                    // packet's data is read.
                    System.out.println("cmd: " + cmd);
        }
    }

    public static void cinitclone() {}

    public static void clears() {
        // The next getInstance call builds a fresh handler.
        instance = null;
    }
}
