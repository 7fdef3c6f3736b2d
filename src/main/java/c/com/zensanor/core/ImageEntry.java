/*
 * Holds one image with a timestamp, a counter and a type byte, and reports each construction to
 * ImageLoader.
 */
package c.com.zensanor.core;

import javax.microedition.lcdui.Image;

public final class ImageEntry {
	
	public Image image;
	public long  time;
	public int   count;
	public byte  type;
	
	/**
	 * A time of -1 marks an entry created without an image; the two-argument form sets it to 0.
	 */
	public ImageEntry() { this.time = -1L; this.count = 0; this.type = 1; ImageLoader.onImageEntryCreated(); }

	public ImageEntry(Image image, byte type) { this.time = -1L; this.count = 0; this.type = 1; ImageLoader.onImageEntryCreated(); this.image = image; this.time = 0L; this.type = type; }
}
