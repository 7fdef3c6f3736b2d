package e.com.zensanor.core;

public final class IntTriple {
	public int first;
	public int second;
	public int third;
	
	// the fourth argument is accepted but not stored
	public IntTriple(int channel, int pc, int pressure, int bend) {
		this.first = channel;
		this.second = pc;
		this.third = pressure;
	}
	
	/**
	 * This form leaves third at zero, the default for an int field.
	 */
	public IntTriple(int channel, int notePressure) {
		this.first = channel;
		this.second = notePressure;
	}
}
