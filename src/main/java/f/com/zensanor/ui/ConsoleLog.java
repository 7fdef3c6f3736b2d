package f.com.zensanor.ui;

import f.Static;

/**
 * Every print is gated on ImageLoader.enabled. When it is off, nothing is written.
 */
public class ConsoleLog
{
    static
    {
        Static.regClass(88);
    }

    /**
     * ANSI escape codes for colors in the console.
     * ANSI escape codes are used to create colored text in the console.
     */
    public static final String RESET   = "\u001B[0m";
    /**
     * These codes show as raw characters on consoles without ANSI support.
     */
    public static final String RED_UNDERLINE = "\u001B[4;31m";
    public static final String GREEN   = "\u001B[0;32m";
    public static final String MAGENTA = "\u001B[0;35m";
    public static final String BLUE    = "\u001B[0;34m";
    public static final String YELLOW  = "\u001B[33m";
    public static  int stepCount;

    static { cinitclone(); }

    /**
     * Prints a console log message with an alternating sequence of characters at the beginning.
     *
     * @param s the log message to be printed
     */
    public static void printStep(String s)
    {
        if(ImageLoader.enabled) {
            // The prefix alternates by parity. Step 0 gets ">>>--- " and step 1 gets "***--- ".
            System.out.println((stepCount % 2 != 0 ? "***--- " : ">>>--- ")  + s);
            // The counter only advances while logging is enabled.
            stepCount++;
        }
    }

    /**
     * Prints a console log message without a new line at the end.
     *
     * @param s the log message to be printed
     */
    public static void printInline(String s)
    {
        if(ImageLoader.enabled) {
            System.out.print(s);
        }
    }

    /**
     * Prints a console log message with red underlined text.
     *
     * @param s the log message to be printed
     */
    public static void printRedLine(String s)
    {
        if(ImageLoader.enabled) {
            System.out.println(RED_UNDERLINE + s + RESET);
        }
    }

    /**
     * Log call that prints nothing.
     *
     * @param s the log message, ignored
     */
    public static void printDisabled(String s)
    {
        // Both paths return without printing.
        if(!ImageLoader.enabled) return;
    }

    /**
     * Prints an error message to the console.
     *
     * @param s the error message to be printed
     */
    public static void printError(String s)
    {
        if(ImageLoader.enabled) {
            // Errors go to stderr, so they may interleave out of order with the stdout lines.
            System.err.println(s);
        }
    }

    /**
     * Nothing to initialize in this class.
     */
    public static void cinitclone() { }

    /**
     * Resets the step counter.
     */
    public static void clears() {stepCount=0;}
    /**
     * Prints a warning message to the console in yellow color.
     *
     * @param s The warning message to be printed.
     */
    public static void printWarning(String s)
    {
        if(ImageLoader.enabled)
            System.out.println(YELLOW+ s + RESET);
    }
}
