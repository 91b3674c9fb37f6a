/*
 * Converts an Android Bundle into a Serializable tree of key-value maps and back again. fromBundle
 * keeps values that SerializationUtil.isSimpleValue accepts and recurses into nested bundles. It
 * skips null values and drops every other value. Each dropped non-null value clears
 * allSerializable, and that flag passes upward from nested bundles. toBundle builds a fresh
 * Bundle, turning nested entries back into Bundles and storing everything else with
 * putSerializable.
 */
package com.pridatia.navigation.gesture.control.bundle;

import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.SerializationUtil;

public class SerializableBundle implements Serializable {

    static final long serialVersionUID = 1L;

    private final HashMap<String, Serializable> values = new HashMap<>();
    /**
     * Stays true only while no non-null value here or in any nested bundle has been dropped.
     */
    private boolean allSerializable = true;

    private SerializableBundle() {
    }

    public static SerializableBundle fromBundle(Bundle bundle) {
        SerializableBundle result = new SerializableBundle();
        // A null bundle gives an empty result that still reports allSerializable as true.
        if (bundle == null) return result;
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value == null) continue;
            if (SerializationUtil.isSimpleValue(value)) {
                result.values.put(key, (Serializable) value);
            } else if (value instanceof Bundle) {
                SerializableBundle serializableBundle = SerializableBundle.fromBundle((Bundle) value);
                // A nested bundle that dropped a value makes its parent report false as well.
                result.allSerializable = result.allSerializable && serializableBundle.isAllSerializable();
                result.values.put(key, serializableBundle);
            } else {
                result.allSerializable = false;
            }
        }
        return result;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        for (String key : values.keySet()) {
            Serializable value = values.get(key);
            if (value != null) {
                if (value instanceof SerializableBundle) {
                    bundle.putBundle(key, ((SerializableBundle) value).toBundle());
                } else {
                    bundle.putSerializable(key, value);
                }
            }
        }
        return bundle;
    }

    public boolean isAllSerializable() {
        return allSerializable;
    }
}
