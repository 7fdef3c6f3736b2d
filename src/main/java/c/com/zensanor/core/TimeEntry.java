/*
 * Pairs an amount with a unit object taken by index from the Registry's units array, and builds a
 * key from that unit's label.
 */
package c.com.zensanor.core;

public final class TimeEntry {
    public int amount;
    public byte kind;
    public TimeUnit unit;

    public TimeEntry() {
    }

    public TimeEntry(int unit, int amount) {
        // Units 22 and 23 are stored as units 6 and 7 with the amount scaled by 1000
        if (unit == 22) {
            unit = 6;
            amount *= 1000;
        }
        // Runs after the unit 22 remap, which has already turned unit into 6, so no amount is
        // scaled twice.
        if (unit == 23) {
            unit = 7;
            amount *= 1000;
        }
        this.amount = amount;
        // The index must lie within the units array, or an ArrayIndexOutOfBoundsException is
        // thrown.
        this.unit = Registry.getInstance().units[unit];
    }

    /**
     * For example, TimeEntry(22, 5) stores unit 6 with amount 5000, so each "#" in that unit's
     * label becomes "5000".
     */
    public String toKey() {
        return StringUtil.replace(unit.label, "#",
                String.valueOf(amount));
    }
}
