/*
 * Holds a fixed table of five purchasable packs as three static arrays, filled when the class
 * loads.
 */
package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import unnamed.Static;

public final class RechargePackCatalog {
    public static String[] productIds;
    public static String[] productLabels;
    public static String[] productPrices;

    static {
        Static.regClass(49);
        cinitclone();
    }

    public static void cinitclone() {
        // The arrays are parallel: index i of each gives one pack's identifier, label and price
        // text, so edit all three together.
        productIds = new String[]{"nr_nap_25", "nr_nap_150", "nr_nap_350", "nr_nap_800", "nr_nap_2500"};
        productLabels = new String[]{"N\u1ea1p 25 ng\u1ecdc", "N\u1ea1p 150 ng\u1ecdc", "N\u1ea1p 350 ng\u1ecdc", "N\u1ea1p 800 ng\u1ecdc", "N\u1ea1p 2500 ng\u1ecdc"};
        productPrices = new String[]{"22.000 VND", "109.000 VND", "219.000 VND", "449.000 VND", "1.099.000 VND"};
    }

    // Releases all static state.
    public static void clears() {
        // After this call the arrays stay null until cinitclone runs again.
        productIds = null;
        productLabels = null;
        productPrices = null;
    }

}
