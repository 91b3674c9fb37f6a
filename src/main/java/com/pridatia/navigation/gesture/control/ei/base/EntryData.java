/*
 * Wraps a Serializable map from string keys to Serializable values. put returns this for chaining,
 * and getDataStorage returns the live map, so changes made through it are seen by get.
 */
package com.pridatia.navigation.gesture.control.ei.base;

import java.io.Serializable;
import java.util.HashMap;

public class EntryData implements Serializable {

    static final long serialVersionUID = 1L;

    private final HashMap<String, Serializable> mDataStorage = new HashMap<>();


    public Serializable get(String key) {
        return mDataStorage.get(key);
    }

    public HashMap<String, Serializable> getDataStorage() {
        return mDataStorage;
    }

    public EntryData put(String key, Serializable value) {
        mDataStorage.put(key, value);
        return this;
    }
}
