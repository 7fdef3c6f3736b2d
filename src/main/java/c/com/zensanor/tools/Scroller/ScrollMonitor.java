package c.com.zensanor.tools.Scroller;

import c.Static;
import c.com.zensanor.tools.Delay;
import c.com.zensanor.core.Context;
import c.com.zensanor.game.Game;
import c.com.zensanor.core.BeanRequest;
import c.com.zensanor.core.KeyList;
import c.com.zensanor.core.TimeUtil;
import c.com.zensanor.game.Screen;

public class ScrollMonitor {

  public static long lastMenuRefreshTime = 0;
  public static boolean menuRefreshEnabled = false;

  public static boolean reportEnabled = false;

  public static boolean pollEnabled = false;

  public static long lastReportTime = 0;

  public static long lastPollTime = 0;

  // Semicolon-separated list of names; null or empty allows every name.
  public static String allowedNames = null;

  /**
   * Matching is exact and case-sensitive; once a list is set, a null name never matches.
   */
  private static boolean isAllowed(String name) {
    if (allowedNames == null || allowedNames.isEmpty()) {
      return true;
    }

    String[] names = allowedNames.split(";");
    for (String n : names) {
      if (n.equals(name)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Runs three independent jobs, each gated by its own flag and timestamp; their pauses block the
   * caller.
   */
  public static void tick() {
    refreshMenu();
    reportWaiting();
    poll();
  }

  private static void refreshMenu() {
    if (menuRefreshEnabled) {
      // 310000 ms is 5 minutes 10 seconds between refreshes.
      if (TimeUtil.hasElapsed(lastMenuRefreshTime, 310000)) {
        Screen.get().show(1, null, -1);
        lastMenuRefreshTime = System.currentTimeMillis();
      }
    }
  }

  private static void reportWaiting() {
    if (reportEnabled) {
      if (TimeUtil.hasElapsed(lastReportTime, 100)) {
        if (TimeUtil.seconds() > 0) {
          KeyList bt = c.com.zensanor.core.BeanRequest.items;

          for (int i = 0; i < bt.size(); i++) {
            BeanRequest wd = (BeanRequest) bt.elementAt(i);
            if (wd != null) {
              if (!isAllowed(wd.name)) {
                continue;
              }

              if (wd.done < wd.total && wd.ownerId != Context.getCommandHandler().menuScreen) {
                Screen.get().select(wd.requestId);

                // Shown 1-based: index 0 of total 3 prints [1/3].
                Game.output.print("Cho " + "đậu" + " " + wd.name + " [" + (wd.done + 1) + "/" + wd.total + "]", 0);

                Delay.pause(50);
              }
            }
          }
        }

        // Stamped even when nothing printed, so the next try waits another 100 ms.
        lastReportTime = System.currentTimeMillis();
      }
    }
  }

  private static void poll() {
    if (pollEnabled) {
      if (TimeUtil.hasElapsed(lastPollTime, 10000)) {
        if (TimeUtil.minutes() < 30 || TimeUtil.seconds() < 20) {
          if (Game.getSession().connection != null
              && Game.getSession().connection.pendingCount > 0) {
            Screen.get().setMode(4);
            Delay.pause(500);

            Screen.get().setStatus(4, 0, 0);
            Delay.pause(500);
          }
        }

        // Stamped whether or not anything was sent, keeping polls at most once per 10 s.
        lastPollTime = System.currentTimeMillis();
      }
    }
  }

  public static void cinitclone() {
  }

  public static void clears() {
    lastMenuRefreshTime = 0;
    menuRefreshEnabled = false;

    reportEnabled = false;
    pollEnabled = false;

    lastReportTime = 0;
    lastPollTime = 0;

    allowedNames = null;
  }

  static {
    Static.regClass(6);
    cinitclone();
  }
}
