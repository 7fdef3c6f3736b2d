package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import unnamed.Static;

/**
 * The own character: id is above zero once the server has sent it; particle is the id that the
 * bean requests name their owners by.
 */
public final class Screen2 {
    private static Screen2 instance;
    public int id;
    public int particle;

    public static synchronized Screen2 getInstance() {
        if (instance == null) {
            instance = new Screen2();
        }
        return instance;
    }

    public static synchronized void cinitclone() {
        instance = new Screen2();
    }

    public static synchronized void clears() {
        instance = null;
    }

    static {
        Static.regClass(0);
        cinitclone();
    }
}
