/*
 * Draws an elapsed-time label and periodically flags registry entries for refresh, all driven by
 * shared static state. drawTiming renders only while active is set, and update walks slotUsed to
 * mark the matching Registry entries dirty. The static initializer registers the class and runs
 * cinitclone; clears switches drawing off and drops the slot array.
 */
package b.com.zensanor.mod.CommandHandler;

import b.Static;
import b.com.zensanor.client.Session;
import b.com.zensanor.core.ClientAccess;
import b.com.zensanor.engine.Registry;
import b.com.zensanor.engine.Hud;
import b.com.zensanor.engine.Entry;
import b.com.zensanor.core.Canvas;

public class TimingOverlay {
    public static boolean active;   
    public static boolean[] slotUsed;
    private static long lastUpdate;
    public static boolean initialized;
    
    public static void drawTiming(Canvas canvas, int x, int y, long start, int now){
        if(!active)
            return;
        
        // Whole seconds by integer division, so 2500 ms elapsed gives 2.
        int timeSecs = (int)((now - start)/1000);
        String text;
        
        if(timeSecs > 0)
            text = timeSecs+"";
        else
            text = ((now-start)/10 < 10 ? "0.0" : "0.")+(now-start)/10;
        
        Hud.text.draw(canvas, text, x+1, y-5, Hud.anchor, Hud.outline);
    }
    
    // Marks the entries of the used slots dirty, at most once per second
    public static void update(){
        // Skipped after clears() reset initialized, while a map loads, or before the own character.
        if(!initialized || Session.isLoading() || ClientAccess.getLocal().id <= 0)
            return;
        
        // Any exception thrown by the loop is swallowed.
        try {
            if((System.currentTimeMillis() - lastUpdate) > 1000){
                // A slot index doubles as the index into Registry.entries.
                for(int i = 0; i < slotUsed.length; i++){
                    if(!slotUsed[i])
                        continue;
                    
                    Entry entry = Registry.entries[i];
                    if(entry == null || entry.hidden)
                        continue;
                    
                    Registry.getInstance().setDirty(entry, true); 
                }
                
                // The timestamp is taken after the loop, so the wait is measured from the end of
                // the pass.
                lastUpdate = System.currentTimeMillis();
            }
        } catch (Exception e){}
    }
    
    public static void cinitclone(){
        active = true;
        // Ten slots, covering entries 0 to 9.
        slotUsed = new boolean[10];
    }
    
    public static void clears(){
        active = false;
        slotUsed = null;
        lastUpdate = 0;
        initialized = false;
    }
    
    static { Static.regClass(55); cinitclone(); }
}
