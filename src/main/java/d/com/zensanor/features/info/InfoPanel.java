/*
 * Draws text stat readouts for the player's character and, when enabled and available, its pet.
 * drawInfo chooses which blocks to show from Settings flags and pet state. drawBlock renders a
 * label at y=100 with stat rows beneath it, and buildLines formats a character's stats into those
 * rows.
 */
package d.com.zensanor.features.info;

import d.com.zensanor.features.Settings;
import d.com.zensanor.game.NumberUtil;
import d.com.zensanor.game.Font;
import d.com.zensanor.core.Canvas;
import d.com.zensanor.game.GameChar;

import java.util.ArrayList;
import java.util.List;

public class InfoPanel {
    public static void drawInfo(Canvas g) {
        if (Settings.showMasterInfo) {
            drawBlock(g, GameChar.myChar(), "Sư phụ:", 1);
        }
        if (Settings.showPetInfo && GameChar.myChar().hasPet && PetStatus.available) {
            // The pet block moves to the middle of the screen when the master block is shown
            drawBlock(g, GameChar.myPet(), "Đệ tử:", Settings.showMasterInfo ? d.com.zensanor.main.Screen.width / 2 : 1);
        }
    }

    private static void drawBlock(Canvas g, GameChar chr, String label, int x) {
        List<String> lines = buildLines(chr);
        Font.defaultFont.drawString(g, label, x, 100, Font.textAlign, Font.textBorder);
        for (int i = 0; i < lines.size(); i++) {
            // Rows sit 10 pixels apart starting at 110, just below the label at 100.
            Font.defaultFont.drawString(g, lines.get(i), x, 110 + i * 10, Font.textAlign, Font.textBorder);
        }
    }

    public static List<String> buildLines(GameChar chr) {
        List<String> lines = new ArrayList<>(8);
        // A non-positive maxHp returns an empty list, which avoids dividing by zero below;
        // drawBlock then draws only the label.
        if (chr.maxHp <= 0) return lines;
        lines.add("SM: " + NumberUtil.format(chr.power));
        lines.add("TN: " + NumberUtil.format(chr.potential));
        // 100L forces long arithmetic so hp*100 cannot overflow int; the result truncates, e.g. hp
        // 455, maxHp 1000 gives 45.
        long hpPercent = chr.hp * 100L / chr.maxHp;
        long mpPercent = chr.maxMp > 0 ? chr.mp * 100L / chr.maxMp : 0;
        lines.add("HP: " + NumberUtil.format((long) chr.hp) + "/" + NumberUtil.format((long) chr.maxHp) + " (" + hpPercent + "%)");
        lines.add("MP: " + NumberUtil.format((long) chr.mp) + "/" + NumberUtil.format((long) chr.maxMp) + " (" + mpPercent + "%)");
        lines.add("SĐ: " + NumberUtil.format((long) chr.damage));
        lines.add("G: " + NumberUtil.format((long) chr.armor));
        // Characters other than the player get a stamina row and a credit line, while the player
        // gets gold and gem rows instead.
        if (!chr.isMyChar) {
            long tlPercent = chr.maxStamina > 0 ? chr.stamina * 100L / chr.maxStamina : 0;
            lines.add("TL: " + NumberUtil.format((long) chr.stamina) + "/" + NumberUtil.format((long) chr.maxStamina) + " (" + tlPercent + "%)");
            lines.add("From " + Settings.creditName + " With Love <3");
        } else {
            lines.add("Vàng: " + NumberUtil.format(chr.gold));
            lines.add("Ngọc: " + NumberUtil.format((long) chr.gems) + " - Hồng Ngọc: " + NumberUtil.format((long) chr.rubies));
        }
        return lines;
    }
}
