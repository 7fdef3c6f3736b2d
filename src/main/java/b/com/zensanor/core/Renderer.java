/*
 * drawSprite has an empty body, so calls draw nothing.
 */
package b.com.zensanor.core;

/** Sprites drawn by number; this copy ships no sprite sheet, so nothing shows. */
public final class Renderer {
    public static void drawSprite(int sprite, int x, int y, int anchor) {
    }
}
