/*
 * refresh only forwards to Main.refresh.
 */
package f.com.zensanor.ui;

import f.com.zensanor.main.Main;

public final class Display {
    public static void refresh() {
        Main.refresh();
    }
}
