/*
 * Keeps four static lists of tier items named hi, mid, mid2 and low, which the static initializer
 * creates through cinitclone. updateAll updates every item and drops any item that has set
 * removed. paint calls paint, in insertion order, on the items of one list that are not removed.
 * killAllTiers marks and removes every item. clears nulls all four lists, so the add and update
 * calls need cinitclone first.
 */
package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import unnamed.Static;

public final class TierList extends TierVector {
    private void updateAndPrune() {
        int i;
        TierItem item;
        // Walks backwards so removeElementAt never shifts an item that is still to be visited.
        // With size 3, removing index 2 leaves indices 0 and 1 in place.
        for (i = size() - 1; i >= 0; --i) {
            if ((item = (TierItem) elementAt(i)) != null) {
                item.update();
                if (item.removed) {
                    removeElementAt(i);
                }
            }
        }
    }

    public static void updateAll() {
        hiTier.updateAndPrune();
        midTier.updateAndPrune();
        mid2Tier.updateAndPrune();
        lowTier.updateAndPrune();
    }

    public void paint(Event event) {
        for (int i = 0; i < size(); ++i) {
            TierItem item;
            if ((item = (TierItem) elementAt(i)) != null && !item.removed) {
                item.paint(event);
            }
        }
    }

    private void killAll() {
        int i;
        TierItem item;
        for (i = size() - 1; i >= 0; --i) {
            if ((item = (TierItem) elementAt(i)) != null) {
                // Flagged before removal so code still holding this item sees it as removed.
                item.removed = true;
                removeElementAt(i);
            }
        }
    }

    public static void killAllTiers() {
        hiTier.killAll();
        lowTier.killAll();
        midTier.killAll();
        mid2Tier.killAll();
    }

    public static void addToHiTier(TierItem item) {
        hiTier.addElement(item);
    }

    public static void addToMid(TierItem item) {
        midTier.addElement(item);
    }

    public static void addToMid2(TierItem item) {
        mid2Tier.addElement(item);
    }

    public static void addToLow(TierItem item) {
        lowTier.addElement(item);
    }

    private TierList(String name) {
        super(name);
    }

    public static void cinitclone() {
        lowTier = new TierList("low");
        midTier = new TierList("mid");
        mid2Tier = new TierList("mid2");
        hiTier = new TierList("hi");
    }

    public static void clears() {
        lowTier = null;
        midTier = null;
        mid2Tier = null;
        hiTier = null;
    }

    public static TierList lowTier;
    public static TierList midTier;
    public static TierList mid2Tier;
    public static TierList hiTier;

    static {
        Static.regClass(31);
        cinitclone();
    }
}
