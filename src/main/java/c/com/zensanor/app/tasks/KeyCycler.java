/*
 * Sends game keys in turn on a timer. When enabled and TimeUtil.hasElapsed reports interval passed
 * since lastSendTime, tick parses keys afresh and sends the next one. clears puts every field back
 * to its start value.
 */
package c.com.zensanor.app.tasks;

import c.Static;
import c.com.zensanor.core.Output;
import c.com.zensanor.core.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class KeyCycler {
	
	public static long lastSendTime = 0L;
	public static long interval = 0L;
	public static String keys = null; // short values separated by ';'
	public static boolean enabled = false;
	private static int keyIndex = 0;

	public static void clears() {
		lastSendTime = 0L;
		interval = 0L;
		keys = null;
		enabled = false;
		keyIndex = 0;
	}
	
	static {
		Static.regClass(17);
		cinitclone();
	}
	
	private static List parseKeys(){
		List list = new ArrayList();
		if(keys != null){
			try{
				String[] result = keys.split(";");
				for(int i = 0; i < result.length; i++) {
					// A malformed entry is skipped; the keys after it still count.
					try{ list.add(Short.parseShort(result[i].trim())); } catch (NumberFormatException skipped){}
				}
			} catch (Exception ignored){}
		}
		return list;
	}
	
	public static void tick(){
		if(enabled){
			if(TimeUtil.hasElapsed(lastSendTime, interval)){
				List keys = parseKeys();
				if(keys.isEmpty()) return;
				// The string is parsed again on every send, so a shorter keys string can leave
				// keyIndex past the end; it then restarts at 0, and index 3 with two keys sends
				// the first.
				if(keyIndex > keys.size() - 1) keyIndex = 0;
				Output.get().sendKey((short)keys.get(keyIndex));
				keyIndex++;
				lastSendTime = System.currentTimeMillis();
			}
		}
	}

	public static void cinitclone() {}
	
}
