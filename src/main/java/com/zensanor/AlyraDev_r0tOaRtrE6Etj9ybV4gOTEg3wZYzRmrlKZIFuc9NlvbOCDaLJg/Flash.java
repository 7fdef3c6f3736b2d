/*
 * Each update ages the ring one step and marks it removed at age 8.
 */
package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

/** The ring where a skill slot is used: it widens for a few steps and goes. */
public final class Flash extends TierItem {
    private final int x;
    private final int y;
    private int age;

    public Flash(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void update() {
        if (++age >= 8) {
            removed = true;
        }
    }

    public void paint(Event event) {
        // The radius grows by 3 from 8: age 0 draws radius 8, age 7 radius 29.
        int r = 8 + age * 3;
        event.g.setColor(0xffe060);
        event.g.drawArc(x - r, y - r, 2 * r, 2 * r, 0, 360);
    }
}
