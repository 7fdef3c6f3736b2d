/*
 * Prints console messages only while ImageLoader.verbose is set: step prefixes each line with a
 * marker that alternates through a shared counter, highlight and info wrap text in ANSI escape
 * codes, and err writes to standard error. clears resets the counter so the next step starts again
 * with ">>>--- ".
 */
package b.com.zensanor.core;

import b.Static;

public class Log
{
	// Переменные
	public static final String RESET = "\u001B[0m";
	public static final String RED_UNDERLINE = "\u001B[4;31m";
	public static final String GREEN = "\u001B[0;32m";
	public static final String MAGENTA = "\u001B[0;35m";
	public static final String BLUE = "\u001B[0;34m";
	public static final String YELLOW = "\u001B[33m";
	
	public static int count; // Текущее сообщение для вывода
	
	static
	{
		Static.regClass(88);
		cinitclone();
	}
	
	/*
	Вывод с префиксом
	*/
	public static void step(final String message)
	{
		if(ImageLoader.verbose) 
		{
			String prefix;
			
			// An odd count gives "***--- " and an even one ">>>--- ", so counts 0 then 1 print
			// ">>>--- " then "***--- ".
			if(Log.count % 2 != 0)
			{
				prefix = "***--- ";
			}
			else
			{
				prefix = ">>>--- ";
			}

			System.out.println(prefix + message);
			// The counter advances only when a line is printed, so the alternation follows printed
			// lines.
			Log.count++;
		}
	}
	/*
	Вывод без переноса
	*/
	public static void print(final String message)
	{
		if(ImageLoader.verbose) 
		System.out.print(message);
	}
	/*
	Выделение
	*/
	public static void highlight(final String message)
	{
		if(ImageLoader.verbose) 
		System.out.println(Log.RED_UNDERLINE + message + Log.RESET);
	}
	/*
	Холостой вызов
	*/
	public static void noop(final String message)
	{
		if(!ImageLoader.verbose) 
		{
		}
	}
	/*
	Ошибка
	*/
	public static void err(final String message)
	{
		if(ImageLoader.verbose) 
		System.err.println(message);
	}
	/*
	Информация
	*/
	public static void info(final String message)
	{
		if(ImageLoader.verbose) 
		System.out.println(Log.YELLOW + message + Log.RESET);
	}
	/*
	Инициализация
	*/
	public static void cinitclone()
	{
	}
	/*
	Сброс
	*/
	public static void clears()
	{
		Log.count = 0;
	}
}
