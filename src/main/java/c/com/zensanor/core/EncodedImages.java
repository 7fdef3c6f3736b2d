package c.com.zensanor.core;

import c.Static;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class EncodedImages {

	private static byte[] KEY;
	private int i;

	static { Static.regClass(59); cinitclone(); }

	public static void cinitclone() { KEY = new byte[] { 0, 0, 0, 0, 0, 0, 0 }; } // placeholder: insert the resource XOR key

	public EncodedImages() { this.i = 0; }

	/**
	 * Reads "/x" + Graphics.resourceVariant + s, XOR-decodes it and builds an Image. If that
	 * fails, it loads the same path undecoded, and returns null only if that also fails.
	 */
	public static Image loadImage(String s) {
		Image image = null;
		DataInputStream inputStream = null;
		try {
			// The buffer size is whatever available() reports for the stream.
			final int n = (inputStream = new DataInputStream("".getClass().getResourceAsStream("/x" + Graphics.resourceVariant + s))).available();
			final byte[] array2;
			final byte[] array = array2 = new byte[n];
			inputStream.readFully(array, 0, n);
			final EncodedImages encoder = new EncodedImages();
			encoder.i = 0;
			// XOR-decode the resource with the repeating key
			for(int i = 0; i < array2.length; ++i) {
				// array and array2 are the same buffer, so decoding happens in place and
				// createImage below sees the decoded bytes.
				array2[i] = (byte)(KEY[encoder.i++] & 0xFF ^ array[i] & 0xFF);
				// Wraps the key index, so with a 7-byte key byte 7 uses KEY[0] again.
				if(encoder.i >= KEY.length) encoder.i %= KEY.length;
			}
			image = Image.createImage(array, 0, n);
		}
		catch (IOException ex) { }
		catch (IllegalArgumentException ex2) { }
		catch (NullPointerException ex3) {}
		// A missing resource leaves a stream around null, whose close throws NullPointerException.
		finally { try { inputStream.close(); } catch (Exception ex5) {} }
		// fall back to loading the resource as a plain image
		if(image == null) try { image = Image.createImage("/x" + Graphics.resourceVariant + s); }
		catch (IOException ex4) { return null; }
		return image;
	}

	/**
	 * After this, loading a non-empty resource throws NullPointerException in the decode loop.
	 * That exception is caught, so the plain load is used instead.
	 */
	public static void clears() { KEY = null; }
}
