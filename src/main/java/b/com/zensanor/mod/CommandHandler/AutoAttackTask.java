package b.com.zensanor.mod.CommandHandler;

import b.com.zensanor.mod.FrameClock;
import b.com.zensanor.core.ClientAccess;
import b.com.zensanor.game.Service;

// Mỗi giây gửi y + 1 rồi y - 1 khi đủ điều kiện
public class AutoAttackTask implements Runnable {

    @Override
    public void run() {
        while (FrameClock.running) {
            try {
                FrameClock.pause(1000);

                if (!FrameClock.active) {
                    FrameClock.pause(2000);
                    continue;
                }

                if (ClientAccess.getLocal().id != 0 &&
                    !ClientAccess.getLocal().inDungeon &&
                    !ClientAccess.getLocal().busy &&
                    !ClientAccess.getLocal().isAutoAttackRunning()) {

                    Service.getInstance().sendKey(
                        ClientAccess.getLocal().x,
                        ClientAccess.getLocal().y + 1);
                    FrameClock.pause(500);
                    Service.getInstance().sendKey(
                        ClientAccess.getLocal().x,
                        ClientAccess.getLocal().y - 1);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
