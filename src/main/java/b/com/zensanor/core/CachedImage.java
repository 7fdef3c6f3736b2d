package b.com.zensanor.core;

import javax.microedition.lcdui.Image;

/**
 * Кэшированное изображение с поддержкой приоритетов.
 */
public final class CachedImage
{
	public Image image; // Изображение
	/**
	 * -1 marks an entry built without an image; the two-argument constructor starts at 0.
	 */
	public long lastAccess = -1; // Время последнего обращения
	public int hits = 0; // Кол-во обращений
	public byte priority = 1; // Приоритет
	
	/*Конструктор по умолчанию*/
	public CachedImage()
	{
		ImageLoader.ensureLoaded();
	}
	/*Конструктор*/
	public CachedImage(final Image image, final byte priority)
	{
		ImageLoader.ensureLoaded();
		this.image = image;
		this.lastAccess = 0;
		this.priority = priority;
	}
}
