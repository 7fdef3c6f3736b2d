/*
 * Pairs an integer value and its code with the kind looked up in the shared ChannelTable, and
 * formats them for display.
 */
package e.com.zensanor.core;

public final class ChannelValue {
    public int value;
    public byte code;
    public ChannelKind kind;
    
    public ChannelValue() {
    }
    
    public ChannelValue(int code, int value) {
        // codes 22 and 23 are aliases of 6 and 7 with the value scaled by 1000
        if (code == 22) {
			code = 6;
			// Example: code 22 with value 5 becomes code 6 with value 5000.
			value *= 1000;
		}
		if (code == 23) {
			code = 7;
			value *= 1000;
		}
        
        this.value = value;
        this.code = (byte) code;
        this.kind = ChannelTable.getInstance().kinds[code];
    }
    
    public String describe() {
        return ChannelFormatter.format(kind.name, "#", String.valueOf(value));
    }
}
