/*
 * Captures the strings a canvas draws during one paint, so tests can check what the screen shows.
 * texts() makes a new Painted, calls the canvas's paint method through reflection with it, and
 * returns the strings that reached drawString. Every other Graphics call is passed unchanged to
 * the Graphics of an off-screen image sized like Emulator.canvas(), so clip, color, font and
 * translation are kept there and drawing behaves as on a screen of that size. shows() runs a full
 * new paint on every call.
 */
package lib;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One paint of the canvas as the host asks for it, onto an image of the screen's size, keeping
 * the strings it draws.
 */
public final class Painted extends Graphics {
    /**
     * The image takes the canvas's width and height at construction, so each Painted matches the
     * screen size at the moment texts() runs, and every getter below reads its state from this
     * object.
     */
    private final Graphics real =
            Image.createImage(Emulator.canvas().getWidth(), Emulator.canvas().getHeight()).getGraphics();
    /**
     * Strings are kept in drawing order, duplicates included; only drawString adds to the list, so
     * text drawn through drawChar, drawChars or drawSubstring is not recorded.
     */
    private final List<String> texts = new ArrayList<String>();

    /** The strings the canvas draws now. */
    public static List<String> texts() {
        // A fresh Painted is needed on each call so the list starts empty and holds only this
        // paint's strings.
        Painted g = new Painted();
        try {
            // Canvas declares paint as protected, so it is looked up on Canvas.class and made
            // accessible; invoke still dispatches to the concrete canvas's own override.
            Method paint = Canvas.class.getDeclaredMethod("paint", Graphics.class);
            paint.setAccessible(true);
            paint.invoke(Emulator.canvas(), g);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The list is returned as it is, not copied; calling texts() again paints again into a new
        // list.
        return g.texts;
    }

    /** Whether a string the canvas draws now starts with the prefix. */
    public static boolean shows(String prefix) {
        // Only prefixes match: if the canvas draws "HP 120" and "Map", shows("HP") is true while
        // shows("120") is false.
        for (String s : texts()) {
            if (s.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The string is recorded and still drawn, so the image receives the same pixels a plain
     * Graphics would.
     */
    public void drawString(String s, int x, int y, int anchor) {
        texts.add(s);
        real.drawString(s, x, y, anchor);
    }

    /**
     * This and every override below only forward to real, so later drawString calls land with the
     * clip, color, font and translation the canvas set.
     */
    public void clipRect(int a0, int a1, int a2, int a3) {
        real.clipRect(a0, a1, a2, a3);
    }

    public void drawArc(int a0, int a1, int a2, int a3, int a4, int a5) {
        real.drawArc(a0, a1, a2, a3, a4, a5);
    }

    public void drawChar(char a0, int a1, int a2, int a3) {
        real.drawChar(a0, a1, a2, a3);
    }

    public void drawChars(char[] a0, int a1, int a2, int a3, int a4, int a5) {
        real.drawChars(a0, a1, a2, a3, a4, a5);
    }

    public void drawImage(Image a0, int a1, int a2, int a3) {
        real.drawImage(a0, a1, a2, a3);
    }

    public void drawLine(int a0, int a1, int a2, int a3) {
        real.drawLine(a0, a1, a2, a3);
    }

    public void drawRect(int a0, int a1, int a2, int a3) {
        real.drawRect(a0, a1, a2, a3);
    }

    public void drawRoundRect(int a0, int a1, int a2, int a3, int a4, int a5) {
        real.drawRoundRect(a0, a1, a2, a3, a4, a5);
    }

    public void drawSubstring(String a0, int a1, int a2, int a3, int a4, int a5) {
        real.drawSubstring(a0, a1, a2, a3, a4, a5);
    }

    public void fillArc(int a0, int a1, int a2, int a3, int a4, int a5) {
        real.fillArc(a0, a1, a2, a3, a4, a5);
    }

    public void fillRect(int a0, int a1, int a2, int a3) {
        real.fillRect(a0, a1, a2, a3);
    }

    public void fillRoundRect(int a0, int a1, int a2, int a3, int a4, int a5) {
        real.fillRoundRect(a0, a1, a2, a3, a4, a5);
    }

    public int getBlueComponent() {
        return real.getBlueComponent();
    }

    public int getClipHeight() {
        return real.getClipHeight();
    }

    public int getClipWidth() {
        return real.getClipWidth();
    }

    public int getClipX() {
        return real.getClipX();
    }

    public int getClipY() {
        return real.getClipY();
    }

    public int getColor() {
        return real.getColor();
    }

    public Font getFont() {
        return real.getFont();
    }

    public int getGrayScale() {
        return real.getGrayScale();
    }

    public int getGreenComponent() {
        return real.getGreenComponent();
    }

    public int getRedComponent() {
        return real.getRedComponent();
    }

    public int getStrokeStyle() {
        return real.getStrokeStyle();
    }

    public int getTranslateX() {
        return real.getTranslateX();
    }

    public int getTranslateY() {
        return real.getTranslateY();
    }

    public void setClip(int a0, int a1, int a2, int a3) {
        real.setClip(a0, a1, a2, a3);
    }

    public void setColor(int a0) {
        real.setColor(a0);
    }

    public void setColor(int a0, int a1, int a2) {
        real.setColor(a0, a1, a2);
    }

    public void setFont(Font a0) {
        real.setFont(a0);
    }

    public void setGrayScale(int a0) {
        real.setGrayScale(a0);
    }

    public void setStrokeStyle(int a0) {
        real.setStrokeStyle(a0);
    }

    public void translate(int a0, int a1) {
        real.translate(a0, a1);
    }

    public void drawRegion(Image a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8) {
        real.drawRegion(a0, a1, a2, a3, a4, a5, a6, a7, a8);
    }

    public void drawRGB(int[] a0, int a1, int a2, int a3, int a4, int a5, int a6, boolean a7) {
        real.drawRGB(a0, a1, a2, a3, a4, a5, a6, a7);
    }

    public void fillTriangle(int a0, int a1, int a2, int a3, int a4, int a5) {
        real.fillTriangle(a0, a1, a2, a3, a4, a5);
    }

    public void copyArea(int a0, int a1, int a2, int a3, int a4, int a5, int a6) {
        real.copyArea(a0, a1, a2, a3, a4, a5, a6);
    }

    public int getDisplayColor(int a0) {
        return real.getDisplayColor(a0);
    }
}
