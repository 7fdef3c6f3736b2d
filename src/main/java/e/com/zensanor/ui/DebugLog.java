/*
 * Writes console messages only while Clock.debugEnabled is set. Each method reads that flag at
 * call time, so output can be switched on or off without changing callers. printDebug alternates
 * its prefix using the shared messageCount, and clears resets that counter.
 */
package e.com.zensanor.ui;

import e.Static;

public class DebugLog {

   public static final String ANSI_RESET = "\u001b[0m";
   public static final String ANSI_RED = "\u001b[4;31m";
   public static final String ANSI_GREEN = "\u001b[0;32m";
   public static final String ANSI_MAGENTA = "\u001b[0;35m";
   public static final String ANSI_BLUE = "\u001b[0;34m";
   public static final String ANSI_YELLOW = "\u001b[33m";
   /**
    * Counts printed debug lines rather than calls, because it only advances when output is
    * actually written.
    */
   public static int messageCount;
   static {
      Static.regClass(88);
      cinitclone();
   }

   /**
    * The prefix follows the counter's parity: with messageCount 0 the first line gets ">>>--- ",
    * the second "***--- ", then ">>>--- " again.
    */
   public static void printDebug(String message) {
      if(Clock.debugEnabled) {
         System.out.println((messageCount % 2 != 0?"***--- ":">>>--- ") + message);
         ++messageCount;
      }

   }

   public static void print(String message) {
      if(Clock.debugEnabled) {
         System.out.print(message);
      }

   }

   public static void printHighlight(String message) {
      if(Clock.debugEnabled) {
         System.out.println("\u001b[4;31m" + message + "\u001b[0m");
      }

   }

   public static void checkDebugEnabled(String message) {
      if(!Clock.debugEnabled) {
         ;
      }

   }

   /**
    * Unlike the other printers, this writes to System.err and adds no escape prefix.
    */
   public static void printError(String message) {
      if(Clock.debugEnabled) {
         System.err.println(message);
      }

   }

   public static void printWarning(String message) {
      if(Clock.debugEnabled) {
         System.out.println("\u001b[33m" + message + "\u001b[0m");
      }

   }
   /**
    * Called from the static initializer, and has no work to do here.
    */
   public static void cinitclone() {
   }
   public static void clears() {
      messageCount = 0;
   }
}
