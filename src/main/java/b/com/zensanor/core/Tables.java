package b.com.zensanor.core;

import b.Static;

/**
 * Parallel arrays: the same index from 0 to 2 selects one table in every field.
 */
public final class Tables
{
	public static int[] counts; // Кол-во рядов/колонок
	public static int[] starts; // Стартовые координаты
	public static int[] limits; // Кол-во спрайтов в таблице
	public static int[] steps; // Шаги спрайтов в таблице
	public static int[][] rows; // Координаты рядов
	public static int[][] columns; // Координаты колонок
	public static Renderer[] renderers; // Рисовальщик таблицы
	
	static
	{
		Static.regClass(47);
		cinitclone();
	}
	
	/*
	Инициализация
	*/
	public static void cinitclone()
	{
		Tables.counts = new int[3];
		Tables.starts = new int[3];
		Tables.limits = new int[3];
		Tables.steps = new int[3];
		// Row and column arrays start null and must be assigned per table before use.
		Tables.rows = new int[3][];
		Tables.columns = new int[3][];
		Tables.renderers = new Renderer[3];
	}
	/*
	Сброс
	*/
	public static void clears()
	{
		// After this every field is null until cinitclone() runs again.
		Tables.counts = null;
		Tables.starts = null;
		Tables.limits = null;
		Tables.steps = null;
		Tables.rows = null;
		Tables.columns = null;
		Tables.renderers = null;
	}
}
