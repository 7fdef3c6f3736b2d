/*
 * Holds seven static three-slot tables, created when the class initialises; clears drops them and
 * cinitclone rebuilds them empty.
 */
package c.com.zensanor.core;

import c.Static;

public final class Tables {

	public static int[] keys;
	public static int[] sizes;
	public static int[] limits;
	public static int[] masks;
	public static int[][] grids;
	public static int[][] tiles;
	public static Banner[] banners;

	static { Static.regClass(47); cinitclone(); }

	public static void cinitclone() {
		keys = new int[3];
		sizes = new int[3];
		limits = new int[3];
		masks = new int[3];
		// Only the outer arrays are allocated; every inner row and banner slot stays null.
		grids = new int[3][];
		tiles = new int[3][];
		banners = new Banner[3];
	}

	/**
	 * Until cinitclone runs again, indexing any table throws NullPointerException.
	 */
	public static void clears() {
		keys = null;
		sizes = null;
		limits = null;
		masks = null;
		grids = null;
		tiles = null;
		banners = null;
	}
}
