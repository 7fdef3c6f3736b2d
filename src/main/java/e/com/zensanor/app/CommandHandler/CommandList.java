package e.com.zensanor.app.CommandHandler;

import e.Static;
import e.com.zensanor.core.Output;

import java.util.ArrayList;
import java.util.List;

public class CommandList {

	public static long lastTick = 0;
	public static long interval = 0;
	public static String keySequence = null;
	public static boolean enabled = false;
	private static int index = 0;
	
	public static void cinitclone() {
	}
	
	private static List parseKeys() {
		List vec = new ArrayList();
		if(keySequence != null) {
			String[] keys = keySequence.split(";");
			for(int i = 0; i < keys.length; ++i) {
				try {
					vec.add(Short.valueOf(Short.parseShort(keys[i].trim())));
				} catch(Exception e) {
					// A malformed key is skipped; the rest still count.
				}
			}
		}
		return vec;
	}
	
	public static void sendNext() {
		if(enabled && TimeUtil.hasElapsed(lastTick, interval)) {
			
			List nums = parseKeys();
			if(index > nums.size() - 1) {
				index = 0;
			}
			if(!nums.isEmpty()) {
				Output.getInstance().pressKey(((Short) nums.get(index)).shortValue());
				++index;
			}
				
			lastTick = System.currentTimeMillis();
		}
	}
	
	// Initializations
	static {
		Static.regClass(17);
		cinitclone();
	}
	
	public static void clears() {
		lastTick = 0;
		interval = 0;
		keySequence = null;
		enabled = false;
		index = 0;
	}
	
}
