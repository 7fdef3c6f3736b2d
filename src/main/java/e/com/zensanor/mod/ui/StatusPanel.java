/*
 * Draws a text stat block for the current settings and, when the partner flag and both config
 * toggles allow, a second block for the partner. drawInfo chooses which blocks appear and where,
 * drawLine prints a title and its lines, and buildInfoLines turns one AppSettings into label
 * strings.
 */
package e.com.zensanor.mod.ui;

import e.com.zensanor.mod.Config;
import e.com.zensanor.ui.AppSettings;
import e.com.zensanor.game.Formatter;
import e.com.zensanor.game.Painter;
import e.com.zensanor.ui.Canvas;
import e.com.zensanor.main.MinimapHelper;

import java.util.ArrayList;
import java.util.List;

public class StatusPanel {

    public static void drawInfo(Canvas canvas) {
        if (Config.showMaster)
            drawLine(canvas, AppSettings.getCurrent(), "Sư phụ:", 1);
        // If the master block is also drawn, the partner block starts at half the minimap width so
        // the two sit side by side; otherwise it uses x=1.
        if (Config.showPartner && AppSettings.getCurrent().hasPartner && Options.showInfo)
            drawLine(canvas, AppSettings.getPartner(), "Đệ tử:", Config.showMaster ? MinimapHelper.minimapWidth / 2 : 1);
    }

    // Title at y=100, then one stat line every 10 pixels below it
    private static void drawLine(Canvas canvas, AppSettings app, String name, int xOffset) {
        List lines = buildInfoLines(app);
        Painter.Text.drawText(canvas, name, xOffset, 100, Painter.textColor, Painter.textFont);
        for (int i = 0; i < lines.size(); ++i)
            Painter.Text.drawText(canvas, (String) lines.get(i), xOffset, 110 + i * 10, Painter.textColor, Painter.textFont);
    }

    public static List buildInfoLines(AppSettings app) {
        List<String> lines = new ArrayList<String>(8);
        // A non-positive max HP gives an empty list, so drawLine prints only the title.
        if (app.maxHp <= 0) return lines;
        lines.add("SM: " + Formatter.format(app.strength));
        lines.add("TN: " + Formatter.format(app.stamina));
        // The 100L makes the math long before dividing, and the result is truncated: hp 750 of
        // 1000 gives 75.
        long hpPct = app.hp * 100L / app.maxHp;
        long mpPct = app.mp * 100L / app.maxMp;
        lines.add("HP: " + Formatter.format(app.hp) + "/" + Formatter.format(app.maxHp) + " (" + hpPct + "%)");
        lines.add("MP: " + Formatter.format(app.mp) + "/" + Formatter.format(app.maxMp) + " (" + mpPct + "%)");
        lines.add("SĐ: " + Formatter.format(app.sdPoints));
        lines.add("G: " + Formatter.format(app.gold));
        // Six lines come before this, and each branch adds two, so the list ends with eight.
        if (!app.hasJade) {
            long cultPct = app.cultivation * 100L / app.maxCultivation;
            lines.add("TL: " + Formatter.format(app.cultivation) + "/" + Formatter.format(app.maxCultivation) + " (" + cultPct + "%)");
            lines.add("From " + Config.author + " With Love <3");
        } else {
            lines.add("Vàng: " + Formatter.format(app.yellowGold));
            lines.add("Ngọc: " + Formatter.format(app.jade) + " - Hồng Ngọc: " + Formatter.format(app.ruby));
        }
        return lines;
    }
}
