/*
 * A Vector with a fixed name; its package-private constructor keeps layer creation inside this
 * package.
 */
package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import java.util.Vector;

public class TierVector extends Vector {
    /** Tells the layers apart when debugging. */
    public final String name;

    TierVector(String name) {
        this.name = name;
    }
}
