package f.com.zensanor.ui;

public final class Record {
	public int amount;
	public ItemKind kind;
	public byte type;

	public Record() {
	}
	public Record(int i, int j) {
		// codes 22 and 23 stand for kinds 6 and 7 with the amount scaled by 1000
		switch (i) {
		case 22:
			i = 6;
			// Example: code 22 with amount 5 becomes kind 6 with amount 5000.
			j *= 1000;
			break;
		case 23:
			i = 7;
			j *= 1000;
			break;
		}

		this.amount = j;
		// After remapping, i indexes the kinds array directly, so an out-of-range code throws.
		this.kind = Database.getTop().kinds[i];
	}

	public String describe() {
		return TextUtil.replace(
				kind.label, "#",
				String.valueOf(amount));
	}
}
