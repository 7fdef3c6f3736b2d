/*
 * Dispatches incoming packets by their type byte, reading each payload from the packet's input and
 * passing it to game, display, settings, flag and chat singletons. The single handler is created
 * lazily by getInstance, which Network passes into the connection chain. clears drops it so the
 * next getInstance call makes a fresh one.
 */
package f.com.zensanor.client.net;

import f.Static;
import f.com.zensanor.client.Chat;
import f.com.zensanor.client.io.DataStream;
import f.com.zensanor.client.io.PacketListener;
import f.com.zensanor.client.net.packet.Packet;
import f.com.zensanor.client.ui.Display;
import f.com.zensanor.client.ui.Flags;
import f.com.zensanor.game.Entities;
import f.com.zensanor.game.StoredSettings;
import f.com.zensanor.ui.ImageLoader;
import f.com.zensanor.game.Game;
import f.com.zensanor.ui.GameState;
import f.com.zensanor.game.Entity;
import f.com.zensanor.ui.Graphics;

import java.io.IOException;

public class PacketHandler implements PacketListener {
    
    private static PacketHandler instance;

    static {
        Static.regClass(24);
        cinitclone();
    }
    
    public static PacketHandler getInstance() {
        if (instance == null) {
            instance = new PacketHandler();
        }
        return instance;
    }

    @Override
    public void handle(DataStream stream, Packet packet) throws IOException {
        byte command = packet.type;
        switch (command) {
            
        /**
         * Removes a despawned entity.
         */
        case 1:
            // The wire value is one-based: byte 3 selects Entities.all[2], and byte 0 becomes -1,
            // which the range check rejects.
            byte index = (byte) (packet.getInput().readByte() - 1);
            if (index < 0 || index >= Entities.all.length) {
                break;
            }
            Entity entity = Entities.all[index];
            if (entity == null) {
                break;
            }
            // Removal happens only after the entity has gone unseen for more than its timeout plus
            // 50. For example, with lastSeen 1000 and timeout 200, getTime must exceed 1250.
            // Resetting lastSeen afterwards keeps a repeated packet from removing it again until
            // that span passes once more.
            if (ImageLoader.getTime() - entity.lastSeen > entity.timeout + 50) {
                Game.getInstance().removeEntity((int) entity.info.id);
                Entities.getManager().update(entity, true);
                entity.lastSeen = ImageLoader.getTime();
            }
            break;
            
        /**
         * Sets zoom level.
         */
        case 2:
            byte customZoom = packet.getInput().readByte();
            Game.getInstance().setZoom(customZoom);
            break;
        
        /**
         * Sets the level.
         */
        case 3:
            byte levelId = packet.getInput().readByte();
            // A value of -1 asks for the default level, offset by 21, so defaultLevel 2 shows id
            // 23.
            if (levelId == -1) {
                levelId = (byte) (21 + GameState.getInstance().defaultLevel);
            }
            Display.getInstance().show(levelId);
            break;
            
        /**
         * Saves the current zoom level.
         */
        case 4:
            StoredSettings.getInstance();
            StoredSettings.put("lastZoomlevel", Graphics.zoomLevel);
            break;
            
        /**
         * -1 sets the first id in 663 - 667 that passes the check.
         * Any other value is set directly.
         */
        case 5:
            int flag = packet.getInput().readInt();
            if (flag == -1) {
                // Only the first id in the range for which hasFlag is true gets setFlag. If none
                // pass, nothing is set.
                for (int i = 663; i <= 667; i++) {
                    if (Flags.hasFlag(i)) {
                        Flags.setFlag(i);
                        break;
                    }
                }
            } else {
                Flags.setFlag(flag);
            }
            break;
            
        /**
         * Adds a chat message.
         */
        case 6:
            String message = packet.getInput().readUTF();
            Chat.getInstance().addMessage(message);
            break;
        
        // Unknown commands are only printed and otherwise ignored.
        default:
            System.out.println("cmd: " + command);
                
        }
    
    }

    public static void cinitclone() {}

    /**
     * Once this runs, getInstance builds a new handler on its next call.
     */
    public static void clears() {
        instance = null;
    }

}
