/*
 * Runs three timed jobs from tick on the caller's thread: a keep-alive service request, bean
 * donations to listed requests, and a restock through menu 4 when stock or beans run low. Each job
 * has a public on-flag and a last-run timestamp. The abf chat command sets donating and restocking
 * together. allowedNames limits which requesters are served, and clears puts every field back to
 * its starting value.
 */
package c.com.zensanor.tools.Scroller;

import c.Static;
import c.com.zensanor.tools.Delay;
import c.com.zensanor.core.Context;
import c.com.zensanor.game.Game;
import c.com.zensanor.core.BeanRequest;
import c.com.zensanor.core.KeyList;
import c.com.zensanor.core.Service;
import c.com.zensanor.core.TimeUtil;

public class AutoTasks {

  public static long lastKeepAliveTime = 0;
  public static boolean keepAliveEnabled = false;

  public static boolean donateEnabled = false;

  public static boolean restockEnabled = false;

  public static long lastDonateTime = 0;

  public static long lastRestockTime = 0;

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
    keepAlive();
    donateBeans();
    restock();
  }

  private static void keepAlive() {
    if (keepAliveEnabled) {
      // 310000 ms is 5 minutes 10 seconds between requests.
      if (TimeUtil.hasElapsed(lastKeepAliveTime, 310000)) {
        Service.getInstance().requestService(1, null, -1);
        lastKeepAliveTime = System.currentTimeMillis();
      }
    }
  }

  private static void donateBeans() {
    if (donateEnabled) {
      if (TimeUtil.hasElapsed(lastDonateTime, 100)) {
        // Nothing is given while TimeUtil.beans() reports none, but the timestamp below still
        // moves.
        if (TimeUtil.beans() > 0) {
          KeyList requests = BeanRequest.items;

          for (int i = 0; i < requests.size(); i++) {
            BeanRequest request = (BeanRequest) requests.elementAt(i);
            if (request != null) {
              if (!isAllowed(request.name)) {
                continue;
              }

              // Skips requests that are already full and those whose ownerId equals
              // Context.getMaster().id.
              if (request.done < request.total && request.ownerId != Context.getMaster().id) {
                Service.getInstance().donate(request.requestId);

                // Shown 1-based: index 0 of total 3 prints [1/3].
                Game.output.print("Cho " + "đậu" + " " + request.name + " [" + (request.done + 1) + "/" + request.total + "]", 0);

                // Each donation pauses 50 ms and blocks tick, so four donations hold it about 200
                // ms.
                Delay.pause(50);
              }
            }
          }
        }

        // Stamped even when nothing printed, so the next try waits another 100 ms.
        lastDonateTime = System.currentTimeMillis();
      }
    }
  }

  private static void restock() {
    if (restockEnabled) {
      if (TimeUtil.hasElapsed(lastRestockTime, 10000)) {
        // Either shortage is enough: stock 40 with beans 10 still restocks.
        if (TimeUtil.stock() < 30 || TimeUtil.beans() < 20) {
          // Requires a connection whose storageCount is above zero.
          if (Game.getSession().connection != null
              && Game.getSession().connection.storageCount > 0) {
            // Opens menu 4, then calls pickMenu(4, 0, 0), with 500 ms after each, so a restock
            // blocks tick about a second.
            Service.getInstance().openMenu(4);
            Delay.pause(500);

            Service.getInstance().pickMenu(4, 0, 0);
            Delay.pause(500);
          }
        }

        // Stamped whether or not anything was sent, keeping tries at most once per 10 s.
        lastRestockTime = System.currentTimeMillis();
      }
    }
  }

  public static void cinitclone() {
  }

  /**
   * Returns every switch to off, both timestamps to 0 and the name list to none.
   */
  public static void clears() {
    lastKeepAliveTime = 0;
    keepAliveEnabled = false;

    donateEnabled = false;
    restockEnabled = false;

    lastDonateTime = 0;
    lastRestockTime = 0;

    allowedNames = null;
  }

  static {
    // Registers the class with index 6, then runs the empty cinitclone.
    Static.regClass(6);
    cinitclone();
  }
}
