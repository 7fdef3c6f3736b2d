package c.com.zensanor.core;

import c.Static;
import c.com.zensanor.main.Main;

final public class ItemPanel
	implements Renderable
{
	public static ItemVector items;
	public String label;
	public int slideTarget;
	int anchorX;
	private int y;
	public int slideX;
	int width;
	private int height;
	Slot leftSlot;
	Slot rightSlot;
	private int rowHeight = 24;
	public int itemCount = 0; // Number of entries in the list.
	private int margin = 50; // Form margin
	public boolean visible;
	public boolean compact; // True if the panel is in compact mode.
	private KeyList itemsKey = new KeyList("vItems");
	int hoverIndex;
	int selectedIndex;
	public int leftSlotX;
	public int leftSlotY;
	static {
		Static.regClass(52);
		cinitclone();
	};
	public void update(boolean wasModified)
	{
		Context.getMaster();
		visible = true;
		compact = false;
		if (compact) {
			width = 170;
			height = 118;
			anchorX = Main.screenWidth / 2 - width / 2;
			y = Main.screenHeight / 2 - height / 2;
		}
		else {
			width = 170;
			height = 170;
			anchorX = Main.screenWidth / 2 - width / 2;
			y = Main.screenHeight / 2 - height / 2;
			// On screens under 240 px tall, the panel moves up 10 px.
			if (Main.screenHeight < 240) {
				y -= 10;				
			}
		}
		// paint shifts the canvas left by slideX, so the panel slides in from the left edge.
		slideX = anchorX;		
		slideTarget = 0;		
		// paint loops up to this count, so it reflects the list as of the last update.
		itemCount = ItemEntry.items.size();
		
		// Place the soft keys below the panel
		if (Main.landscape) {
			leftSlot.x = anchorX;
			leftSlot.y = y + height + 5;
			// The right soft key ends at the panel's right edge, 68 px in.
			rightSlot.x = anchorX + width - 68;
			rightSlot.y = y + height + 5;
		}

		items = new ItemVector();
		// The list box starts 50 px below y; with a height of 170 it is 120 px tall, which is five
		// 24 px rows.
		items.layout(
			itemCount,
			rowHeight,
			anchorX, // Vector box x
			y + margin,
			width,
			height - margin,
			true,
			1); 	
	}
	private void slideOut()
	{
		slideTarget = anchorX + width;
	}
	public ItemPanel()
	{
		leftSlot = new Slot(Labels.LEFT_LABEL, this, 1, null);
		rightSlot = new Slot(Labels.RIGHT_LABEL, this, 2, null);
	}
	public void paint(Graphics g)
	{		
		// Move to position
		g.translate(-slideX, 0);
		// Draw popup window
		Painter.draw(g, anchorX, y - 17, width, height + 17, -1, true);
		// Draw the title               	
		GameFont.bold.draw(
			g,
			Labels.FRAME_LABEL,
			anchorX + width / 2,
			y - 7,
			2);
		// Draw icons
		if (selectedIndex >= 0 && selectedIndex <= ItemEntry.items.size() - 1) {
			// Icons are drawn only when selectedIndex lies within the list.
			ItemEntry entry = (ItemEntry) ItemEntry.items.elementAt(selectedIndex);
			if (entry.icons != null) {
				Context.getMaster().draw(
					g, 
					entry.icons, 
					Main.screenWidth / 2, 
					y + 45,
					1, 															
					false);
			}
		}	
		Context.getMaster().draw(
			g, 
			Main.screenWidth / 2, 
			y + 45,
			1,
			Context.getMaster().labelText, 														
			false);       	
		// Set clip for the text		            		
		g .setClip(
			anchorX,
			y + margin,
			width,
			height - margin - 10);  	
		// Move up and down
		if (items != null) {
			g.translate(0, -items.scroll);			
		}
		// Paint the items...
		for (int i = 0; i < itemCount; i++) {			
			int offsetX = anchorX + 10;
			int offsetY = y + i * rowHeight + margin;
			// A row is drawn only if it overlaps the list box after scrolling; row i starts at y +
			// 50 + 24*i before the scroll is subtracted.
			if (offsetY + rowHeight - (items != null ? items.scroll : 0) >= y + margin
				&&  offsetY - (items != null ? items.scroll : 0) <= y + margin + height) {
				ItemEntry item = (ItemEntry) ItemEntry.items.elementAt(i);
				GameFont font = GameFont.plain;
				if (i == selectedIndex) {
					font = GameFont.focused;    				
				}					
				// Draw label
				if (item.label != null) {
					font.draw(
						g, 
						item.label,
						offsetX + 20, 
						offsetY, 
						0);
				}		
				// Draw the right count if set
				if (item.rightCount > 0) {
					// A positive right count hides the left count.
					font.draw(
						g, 
						item.rightCount + " " + Labels.RIGHT_UNIT, 
						offsetX + width - 20, 
						offsetY, 
						1);
				}
				// Otherwise draw the left count
				else if (item.leftCount > 0) {
					font.draw(
						g, 
						item.leftCount + " " + Labels.LEFT_UNIT, 
						offsetX + width - 20, 
						offsetY, 
						1);
				}
				// Draw the icons
				if (item.icons != null) {
					BubbleRenderer.draw(
						g, 
						item.icons[0], 
						offsetX, 
						offsetY, 
						0, 
						0);
				}
			}							
		}				
		// Reset the viewport to (0, 0)
		g.translate(slideX, -g.getHeight());
		// Reset clipping to full screen
		g.setClip(0, 0, Main.screenWidth, Main.screenHeight);
		ChatRenderer.drawControls(g, leftSlot, null, rightSlot);
	}
	@Override
	public void onEvent(int type, Object value)
	{				
		if (type == 2) {
			slideOut();
		}		
		// Send the item that was selected.
		if (type == 1 
			&& !compact	 
			&& selectedIndex >= 0) {
			slideOut();
			// Send an item to the server
			if (Context.getMaster().chatPane == null) {				
				// With no chat pane, code 2 is sent with the panel label; otherwise code 4 is sent
				// with an empty string.
				Messenger.getInstance().send(
					(byte) 2, 
					(byte) ((ItemEntry) ItemEntry.items.elementAt(selectedIndex)).id,
					label);
			}
			else {								
				Messenger.getInstance().send(
					(byte) 4, 
					(byte) ((ItemEntry) ItemEntry.items.elementAt(selectedIndex)).id,
					"");
			}
		}
	}
	public static void cinitclone()
	{
	}
	public static void clears()
	{
		// The next update builds a new vector.
		items = null;
	}
}
