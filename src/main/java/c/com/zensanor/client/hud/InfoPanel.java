/*
 * Draws text stat blocks for the contexts returned by Context.getMaster and Context.getDisciple,
 * depending on GameConfig and Options flags. drawInfo chooses which blocks appear and their x
 * position. drawSection puts a title at y 100 and stacks the strings from buildLines under it.
 * buildLines formats one context's fields into labelled lines.
 */
package c.com.zensanor.client.hud;

import c.com.zensanor.client.GameConfig;
import c.com.zensanor.game.NumberFormatter;
import c.com.zensanor.core.Graphics;

import java.util.ArrayList;
import java.util.List;

public class InfoPanel {
	
	
	public static void drawInfo(Graphics g) {
	    if (GameConfig.showMaster) {
	        drawSection(g, c.com.zensanor.core.Context.getMaster(), "Sư phụ:", 1);
	    }
	    // The second block needs three flags to be true. Its x is BASE_SCALE / 2 when the master
	    // block is also drawn at x 1, and 1 otherwise.
	    if (GameConfig.showDisciple && c.com.zensanor.core.Context.getMaster().hasDisciple && Options.showInfo) {
	        drawSection(g, c.com.zensanor.core.Context.getDisciple(), "Đệ tử:", 
	                   GameConfig.showMaster ? c.com.zensanor.main.GameConstants.BASE_SCALE / 2 : 1);
	    }
	}
	
	private static void drawSection(Graphics g, c.com.zensanor.core.Context ctx, String title, int x) {
	    List lines = buildLines(ctx);
	    c.com.zensanor.game.Layout.TextDrawer.drawText(g, title, x, 100, 
	                                      c.com.zensanor.game.Layout.TEXT_COLOR, 
	                                      c.com.zensanor.game.Layout.TEXT_FONT);
	    for (int i = 0; i < lines.size(); i++) {
	        // Lines start 10 below the title and are 10 apart, so i = 3 lands at y 140.
	        c.com.zensanor.game.Layout.TextDrawer.drawText(g, (String)lines.get(i), x, 110 + i * 10, 
	                                          c.com.zensanor.game.Layout.TEXT_COLOR, 
	                                          c.com.zensanor.game.Layout.TEXT_FONT);
	    }
	}
	
	public static List buildLines(c.com.zensanor.core.Context ctx) {
	    List lines = new ArrayList<String>(8);
	    
	    // With maxHp zero or negative, the list is empty and only the title is drawn. This also
	    // keeps the hp division below from dividing by zero.
	    if (ctx.maxHp <= 0)
	        return lines;
	        
	    lines.add("SM: " + NumberFormatter.format(ctx.power));
	    lines.add("TN: " + NumberFormatter.format(ctx.rank));
	    
	    // Multiplying by 100 as a long before integer division truncates, so hp 37 of 120 gives
	    // 3700 / 120 = 30.
	    long hpPercent = ctx.hp * 100L / ctx.maxHp;
	    long mpPercent = ctx.maxMp > 0 ? ctx.mp * 100L / ctx.maxMp : 0;
	    
	    lines.add("HP: " + NumberFormatter.format((long)ctx.hp) + "/" + NumberFormatter.format((long)ctx.maxHp) + " (" + hpPercent + "%)");
	    lines.add("MP: " + NumberFormatter.format((long)ctx.mp) + "/" + NumberFormatter.format((long)ctx.maxMp) + " (" + mpPercent + "%)");
	    lines.add("SĐ: " + NumberFormatter.format((long)ctx.damage));
	    lines.add("G: " + NumberFormatter.format((long)ctx.grade));
	    
	    // Non-premium contexts get a progress line and a GameConfig.sender line. Premium contexts
	    // get gold, jade and ruby lines instead.
	    if (!ctx.isPremium) {
	        long trainPercent = ctx.trainMax > 0 ? ctx.trainCurrent * 100L / ctx.trainMax : 0;
	        lines.add("TL: " + NumberFormatter.format((long)ctx.trainCurrent) + "/" + NumberFormatter.format((long)ctx.trainMax) + " (" + trainPercent + "%)");
	        lines.add("From " + GameConfig.sender + " With Love <3");
	    } else {
	        lines.add("Vàng: " + NumberFormatter.format(ctx.gold));
	        lines.add("Ngọc: " + NumberFormatter.format((long)ctx.jade) + " - Hồng Ngọc: " + NumberFormatter.format((long)ctx.ruby));
	    }
	    
	    return lines;
	}
	
	
}
