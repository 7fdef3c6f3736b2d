/*
 * Draws text panels of character stats onto a canvas, for the local character and, if flags in
 * Mode and Settings allow, its disciple. draw picks which panels appear and their x offsets.
 * drawLine writes a heading at y 100, then each string from buildLines below it. buildLines turns
 * the fields of a ClientAccess into formatted labelled strings.
 */
package b.com.zensanor.mod.hud;

import b.com.zensanor.mod.Mode;
import b.com.zensanor.game.Numbers;
import b.com.zensanor.game.Layout;
import b.com.zensanor.core.ClientAccess;
import b.com.zensanor.core.Canvas;
import b.com.zensanor.main.Limits;

import java.util.ArrayList;
import java.util.List;

public class Hud {

    public static void draw(Canvas canvas) {
        // The master panel sits at the left edge, x 1.
        if (Mode.showMaster)
            drawLine(canvas, ClientAccess.getLocal(), "Sư phụ:", 1);
        // With both panels shown, the disciple's panel starts halfway across.
        if (Mode.showDisciple && ClientAccess.getLocal().hasDisciple && Settings.showStats)
            drawLine(canvas, ClientAccess.getDisciple(), "Đệ tử:", Mode.showMaster ? Limits.screenWidth / 2 : 1);
    }

    private static void drawLine(Canvas canvas, ClientAccess a, String head, int xOff) {
        int y = 100,
                x = xOff,
                spacing = 10;

        java.util.List<String> lines = buildLines(a);
        Layout.Text.draw(canvas, head, x, y, Layout.anchor ,Layout.outline);
        // Line i is drawn at y 100 + 10 + 10*i, so the first stat line is 10 below the heading and
        // i = 2 lands at 130.
        for (int i = 0; i < lines.size(); i++) {
            Layout.Text.draw(canvas, lines.get(i), x, y + spacing + i * spacing, Layout.anchor ,Layout.outline);
        }
    }

    public static java.util.List<String> buildLines(ClientAccess a) {
        java.util.List<String> lines = new ArrayList<>(8);
        // A non-positive max HP returns an empty list, so only the heading is drawn, and the HP
        // division below never divides by zero.
        if (a.maxHp <= 0) return lines;

        lines.add("SM: " + Numbers.format(a.power));
        lines.add("TN: " + Numbers.format(a.trainPoints));

        // Widening to long before multiplying keeps hp * 100 from overflowing int. The division
        // truncates, so 999 of 1000 HP shows 99%.
        long hpPercent = ((long) a.hp * 100) / (long) a.maxHp;
        long mpPercent = ((long) a.mp * 100) / (long) a.maxMp;

        lines.add("HP: " + Numbers.format((long) a.hp) + "/" + Numbers.format((long) a.maxHp)
                + " (" + hpPercent + "%)");

        lines.add("MP: " + Numbers.format((long) a.mp) + "/" + Numbers.format((long) a.maxMp)
                + " (" + mpPercent + "%)");

        lines.add("SĐ: " + Numbers.format((long) a.attack));
        lines.add("G: " + Numbers.format((long) a.coins));

        // Each branch adds two lines, for eight in all, which matches the list's initial capacity.
        if (!a.isVip) {
            long tlPercent = ((long) a.tlCurrent * 100) / (long) a.tlMax;
            lines.add("TL: " + Numbers.format((long) a.tlCurrent) + "/" + Numbers.format((long) a.tlMax) + " (" + tlPercent + "%)");
            lines.add("From " + Mode.author + " With Love <3");
        } else {
            lines.add("Vàng: " + Numbers.format(a.gold));
            lines.add("Ngọc: " + Numbers.format((long) a.jade) + " - Hồng Ngọc: " + Numbers.format((long) a.redJade));
        }

        return lines;
    }
}
