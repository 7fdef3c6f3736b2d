/*
 * Builds text lines of a player's stats and draws them on the HUD: one section for the master and,
 * under the extra flags, one for the disciple. drawReport picks which sections to show and their x
 * origin. drawSection gets its lines from buildReport and draws them under a header. buildReport
 * only reads and formats the player's fields, changing no state.
 */
package f.com.zensanor.mod.report;

import f.com.zensanor.mod.Settings;
import f.com.zensanor.game.Numbers;
import f.com.zensanor.game.Hud;
import f.com.zensanor.ui.Graphics;
import f.com.zensanor.game.Player;
import f.com.zensanor.main.Main;

import java.util.ArrayList;
import java.util.List;

public class Reporter
{
    /**
     * The disciple section starts at x = Main.sdBase / 2 when the master section is also drawn at
     * x = 1; otherwise it takes x = 1 itself.
     */
    public static void drawReport(Graphics g)
    {
        if (Settings.hasMaster)
            drawSection(g, Player.getMaster(), "Sư phụ:", 1);
        if (Settings.hasDisciple && Player.getMaster().hasDisciple && Options.enabled)
            drawSection(g, Player.getDisciple(), "Đệ tử:", Settings.hasMaster ? Main.sdBase / 2 : 1);
    }

    // Header at y=100, then one stat line every 10 pixels below it.
    private static void drawSection(Graphics g, Player player, String header, int originX)
    {
        List stats = buildReport(player);
        Hud.Text.drawText(g, header, originX, 100, Hud.font, Hud.color);
        // Rows follow list order, so the order of adds in buildReport sets the order on screen.
        for (int i = 0; i < stats.size(); i++)
            Hud.Text.drawText(g, (String) stats.get(i), originX, 110 + i * 10, Hud.font, Hud.color);
    }

    public static List buildReport(Player player)
    {
        // Capacity 8 matches the line count: six shared lines plus two from either branch below.
        List result = new ArrayList(8);
        // Only maxHp > 0 gates the report. Otherwise the list stays empty and drawSection draws
        // just the header. The guard also keeps the HP percentage from dividing by zero; a zero
        // max MP or stamina shows 0%.
        if (player.maxHp > 0)
        {
            result.add((new StringBuilder()).append("SM: ").append(Numbers.format(player.sm)).toString());
            result.add((new StringBuilder()).append("TN: ").append(Numbers.format(player.tn)).toString());
            // Widening to long before multiplying keeps hp * 100 from overflowing int, and the
            // division truncates; for example, hp 1500 of maxHp 2000 gives 150000 / 2000 = 75.
            long hpPercent = ((long) player.hp * 100L) / (long) player.maxHp;
            long mpPercent = player.maxMp > 0 ? ((long) player.mp * 100L) / (long) player.maxMp : 0L;
            result.add((new StringBuilder()).append("HP: ").append(Numbers.format((long) player.hp)).append("/").append(Numbers.format((long) player.maxHp)).append(" (").append(hpPercent).append("%)").toString());
            result.add((new StringBuilder()).append("MP: ").append(Numbers.format((long) player.mp)).append("/").append(Numbers.format((long) player.maxMp)).append(" (").append(mpPercent).append("%)").toString());
            result.add((new StringBuilder()).append("SĐ: ").append(Numbers.format((long) player.sd)).toString());
            result.add((new StringBuilder()).append("G: ").append(Numbers.format((long) player.g)).toString());
            // altStats swaps the stamina line and the signature line for the gold and jade lines,
            // so either branch still yields eight lines.
            if (!player.altStats)
            {
                long tlPercent = player.tlMax > 0 ? ((long) player.tl * 100L) / (long) player.tlMax : 0L;
                result.add((new StringBuilder()).append("TL: ").append(Numbers.format((long) player.tl)).append("/").append(Numbers.format((long) player.tlMax)).append(" (").append(tlPercent).append("%)").toString());
                result.add((new StringBuilder()).append("From ").append(Settings.fromName).append(" With Love <3").toString());
            } else
            {
                result.add((new StringBuilder()).append("Vàng: ").append(Numbers.format(player.gold)).toString());
                result.add((new StringBuilder()).append("Ngọc: ").append(Numbers.format((long) player.jade)).append(" - Hồng Ngọc: ").append(Numbers.format((long) player.pinkJade)).toString());
            }
        }
        return result;
    }
}
