/*
 * Holds three fixed ints read back by position 0 to 2, plus a map of EntryData keyed by an integer
 * code. insertEntry returns this, so calls can be chained.
 */
package com.pridatia.navigation.gesture.control.ei.base;

import java.io.Serializable;
import java.util.HashMap;

public class BarData implements Serializable {

    static final long serialVersionUID = 1L;

    private final int firstValue;
    private final int secondValue;
    private final int thirdValue;
    private final HashMap<Integer, EntryData> entries = new HashMap<>();

    public BarData(int first, int second, int third) {
        this.firstValue = first;
        this.secondValue = second;
        this.thirdValue = third;
    }

    /**
     * Any position other than 0, 1 or 2, for example 3 or -1, throws IllegalArgumentException.
     */
    public int get(int position) {
        if (position == 0) {
            return this.firstValue;
        }
        if (position == 1) {
            return this.secondValue;
        }
        if (position == 2) {
            return this.thirdValue;
        }
        throw new IllegalArgumentException();
    }

    public EntryData getEntry(int code) {
        return entries.get(code);
    }

    /**
     * The codes come out in HashMap iteration order, which is not insertion order.
     */
    public Integer[] getEntryCodes() {
        return entries.keySet().toArray(new Integer[entries.keySet().size()]);
    }

    /**
     * Inserting with a code already in use replaces the earlier entry.
     */
    public BarData insertEntry(EntryData entryData, int code) {
        entries.put(code, entryData);
        return this;
    }
}
