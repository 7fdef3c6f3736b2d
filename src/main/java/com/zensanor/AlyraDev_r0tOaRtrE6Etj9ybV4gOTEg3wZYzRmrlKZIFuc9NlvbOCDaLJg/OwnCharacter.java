/*
 * Keeps one OwnCharacter behind synchronized static methods. Class loading registers the class
 * with index 0 and builds a fresh instance through cinitclone. clears drops the instance, and the
 * next getInstance builds another with id and charId back at zero.
 */
package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import unnamed.Static;

/**
 * The own character: id is above zero once the server has sent it; charId is the id that the
 * bean requests name their owners by.
 */
public final class OwnCharacter {
    private static OwnCharacter instance;
    public int id;
    public int charId;

    public static synchronized OwnCharacter getInstance() {
        if (instance == null) {
            instance = new OwnCharacter();
        }
        return instance;
    }

    public static synchronized void cinitclone() {
        instance = new OwnCharacter();
    }

    public static synchronized void clears() {
        instance = null;
    }

    static {
        Static.regClass(0);
        cinitclone();
    }
}
