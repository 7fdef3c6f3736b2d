package b.com.zensanor.core;

public final class Reading {

    public byte kind;
    public int amount;
    public Unit unit;

    public Reading() {}
    
    public Reading(int kind, int amount) {
        // Kinds 22 and 23 are stored as kinds 6 and 7 with the amount scaled by 1000
        if (kind == 22) {
            kind = 6;
            // Amounts above 2147483 overflow int when multiplied by 1000.
            amount *= 1000;
        }
        if (kind == 23) {
            kind = 7;
            amount *= 1000;
        }
        
        this.kind = (byte) kind;
        this.amount = amount;
        // Kind indexes units directly, so after remapping it must be within that array's bounds.
        unit = Registry.getInstance().units[kind];
    }

    // Inserts the amount into the unit's pattern at the "#" placeholder
    public String getText() {
        return TextUtil.replace(unit.pattern, "#", String.valueOf(amount));
    }
}
