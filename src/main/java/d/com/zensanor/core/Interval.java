/*
 * Pairs an amount with a unit looked up by index in UnitRegistry, and renders both as text.
 */
package d.com.zensanor.core;

public final class Interval {
    public byte code;
    public TimeUnit unit;
    public int value;

    public Interval() {
    }

    /**
     * For example, unitIndex 22 with amount 3 becomes unit 6 with value 3000. The code field is
     * not set here.
     */
    public Interval(int unitIndex, int amount) {
        // Unit codes 22 and 23 stand for units 6 and 7 with the amount scaled by 1000
        if (unitIndex == 22) {
            unitIndex = 6;
            amount *= 1000;
        }

        if (unitIndex == 23) {
            unitIndex = 7;
            amount *= 1000;
        }

        this.value = amount;
        // unitIndex must be a valid index into the registry's units array, otherwise an
        // ArrayIndexOutOfBoundsException is thrown.
        this.unit = UnitRegistry.getUnits().units[unitIndex];
    }

    public String describe() {
        // Builds the text from the unit name, a "#" separator and the value.
        return Joiner.join(this.unit.name, "#", String.valueOf(this.value));
    }
}
