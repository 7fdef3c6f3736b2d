/*
 * Prints debug text to standard output or error, but only while ImageLoader.debug is set; alerts
 * and warnings are wrapped in ANSI colour codes and end with RESET so later output is uncoloured.
 */
package c.com.zensanor.core;

import c.Static;

public class Log {

    public static int counter;

    public static final String RESET  = "\u001B[0m";
    public static final String RED    = "\u001B[4;31m";
    public static final String GREEN  = "\u001B[0;32m";
    public static final String PURPLE = "\u001B[0;35m";
    public static final String BLUE   = "\u001B[0;34m";
    public static final String YELLOW = "\u001B[33m";

    static {
        Static.regClass(88);
        cinitclone();
    }
    
    /**
     * The prefix alternates with counter parity: counter 0 gives ">>>--- ", 1 gives "***--- ", and
     * counter only advances while debug is on.
     */
    public static void logStep(String message) {
        if(ImageLoader.debug) {
            String prefix = (counter % 2 != 0) ? "***--- " : ">>>--- ";
            System.out.println(prefix + message);
            counter++;
        }
    }

    /**
     * No newline is added, so the caller controls line breaks.
     */
    public static void printRaw(String message) {
        if(ImageLoader.debug){
            System.out.print(message);
        }
    }
    
    public static void cinitclone() { }

    /**
     * After this, the next logStep uses the ">>>--- " prefix again.
     */
    public static void clears() {
        counter = 0;
    }

    public static void printAlert(String message) {
        if(ImageLoader.debug) {
            System.out.println(RED + message + RESET);
        }
    }

    public static void ignore(String message) {
        if(!ImageLoader.debug) {
        }
    }
    
    public static void logError(String message) {
        if(ImageLoader.debug) {
            System.err.println(message);
        }
    }
    
    public static void logWarning(String message) {
        if(ImageLoader.debug) {
            System.out.println(YELLOW + message + RESET);
        }
    }
}
