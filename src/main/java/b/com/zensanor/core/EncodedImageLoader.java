/*
 * Loads an image from the resource "/x" + Canvas.resourcePrefix + path, first XOR-decoding its
 * bytes with a repeating static key, then, if that fails, reading the same resource as a plain
 * image. cinitclone sets the key when the class initializes and clears nulls it; after clears, the
 * key access throws NullPointerException, which is caught, so load uses only the plain path.
 */
package b.com.zensanor.core;

import b.Static;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class EncodedImageLoader
{
	private static byte[] key; // Хранение ключа
	private int pos = 0; // Позиция байта ключа
	
	static
	{
		Static.regClass(59);
		cinitclone();
	}
	
	/*
	Загрузка изображения
	*/
	public static Image load(final String path)
	{
		Image image = null;
		final String name = "/x" + Canvas.resourcePrefix + path;
		
		// Пробуем расшифровать изображение
		DataInputStream stream = null;
		try
		{
			// For a missing resource getResourceAsStream gives null, so available() throws
			// NullPointerException, which is caught, and load goes on to the plain attempt.
			stream = new DataInputStream("".getClass().getResourceAsStream(name));
			final byte[] bytes = new byte[stream.available()];
			stream.readFully(bytes, 0, bytes.length);
			
			final EncodedImageLoader loader = new EncodedImageLoader();
			loader.pos = 0;
			
			// Расшифровка
			for(int i = 0; i < bytes.length; i++)
			{
				// Each byte is XORed with the key byte at pos, and pos wraps at key.length, so
				// with a 7-byte key byte 7 uses key[0] again.
				bytes[i] = (byte)((bytes[i] & 0xFF) ^ (key[loader.pos++] & 0xFF));
				
				if(loader.pos >= key.length)
				{
					loader.pos %= key.length;
				}
			}
			
			image = Image.createImage(bytes, 0, bytes.length);
		}
		catch (IOException | IllegalArgumentException | NullPointerException e)
		{
		}
		finally
		{
			// Over a missing resource the stream wraps null, and its close throws NullPointerException.
			try
			{
				stream.close();
			}
			catch (IOException | NullPointerException e)
			{
			}
		}
		
		// Пробуем загрузить обычным способом
		if(image == null)
		{
			try
			{
				// The fallback reads the same name without decoding; an IOException here makes
				// load return null.
				image = Image.createImage(name);
			}
			catch (final IOException e2)
			{
				return null;
			}
		}
		
		return image;
	}
	/*
	Инициализация
	*/
	public static void cinitclone()
	{
		EncodedImageLoader.key = new byte[] {0, 0, 0, 0, 0, 0, 0};
	}
	/*
	Сброс
	*/
	public static void clears()
	{
		EncodedImageLoader.key = null;
	}
}
