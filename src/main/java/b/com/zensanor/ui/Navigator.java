/*
 * Holds the scene stack that Main's step and paint read from the top. show moves a scene already
 * on the stack to the top rather than adding it twice, and replaceAll stops every scene before
 * showing one alone.
 */
package b.com.zensanor.ui;

import b.com.zensanor.core.BaseScene;
import b.com.zensanor.main.LoginScreen;

import java.util.Stack;

/** The stack of scenes: the bottom one is the login or the game screen, the top one runs. */
public final class Navigator {
    public static Stack scenes = new Stack();

    /** Empties the stack and shows the login screen. */
    public static void start() {
        scenes = new Stack();
        show(new LoginScreen());
    }

    public static void show(BaseScene scene) {
        if (!scenes.isEmpty() && scenes.peek() == scene) {
            return;
        }
        // Drops an earlier copy, so a scene is on the stack at most once.
        scenes.removeElement(scene);
        scenes.push(scene);
    }

    /** The screen under the top one, which a dialog draws beneath itself. */
    public static b.com.zensanor.ui.BaseScene current() {
        // Searches from just under the top down to index 1 for a dialog scene; if none is found,
        // the bottom screen at index 0 is returned.
        for (int i = scenes.size() - 2; i > 0; i--) {
            if (scenes.elementAt(i) instanceof b.com.zensanor.ui.BaseScene) {
                return (b.com.zensanor.ui.BaseScene) scenes.elementAt(i);
            }
        }
        return (b.com.zensanor.ui.BaseScene) scenes.elementAt(0);
    }

    /** Puts scene alone on the stack. */
    public static void replaceAll(BaseScene scene) {
        // Each scene gets onStop as it comes off, top first.
        while (!scenes.isEmpty()) {
            ((BaseScene) scenes.pop()).onStop();
        }
        show(scene);
    }
}
