/*
 * Wraps one SharedPreferences file per store name and caches one store per name, held weakly.
 * Repeated getInstance calls therefore share a single object until it is garbage-collected. Reads
 * go straight to the preferences, using either raw string keys or PrefKey wrappers. Writes go
 * through an Editor kept per thread: edit or threadEditor returns the calling thread's editor,
 * puts pile up in its single SharedPreferences.Editor, and nothing is stored until commit,
 * applyChanges or apply is called.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.LongSparseArray;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class PrefsStore {

    public static final String DEFAULT_NAME = StringDecoder.decode(-66027076739247L);
    /**
     * Keyed by store name. The values are weak so unused stores can be collected, and a cleared
     * entry is replaced on the next getInstance.
     */
    public static final HashMap<String, WeakReference<PrefsStore>> instances = new HashMap<>();

    public final SharedPreferences prefs;
    public final String name;
    /** The application's context, whose resources name what a bar's settings pages store (BarProcessor). */
    public final Context appContext;
    // One editor per thread, held weakly
    public final LongSparseArray<WeakReference<Editor>> threadEditors = new LongSparseArray<>();

    /**
     * The preferences file is opened in private mode under the name given by prefsFileName.
     */
    public PrefsStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(prefsFileName(name, context), Context.MODE_PRIVATE);
        this.name = name;
        this.appContext = context.getApplicationContext();
    }

    public static boolean deleteFiles(String name, Context context) {
        return PrefsUtils.clearAndDeletePrefs(context, prefsFileName(name, context));
    }

    /**
     * Synchronized on the class so two threads asking for the same name get one instance. The
     * context is used only when a new store is created; a cached store is returned as it is.
     */
    public static synchronized PrefsStore getInstance(Context context, String name) {
        WeakReference<PrefsStore> refs = instances.get(name);
        PrefsStore instance = refs == null ? null : refs.get();
        if (instance == null) {
            instance = new PrefsStore(context, name);
            instances.put(name, new WeakReference<>(instance));
        }
        return instance;
    }

    public static synchronized PrefsStore getDefaultInstance(Context context) {
        // Passes the same name constant that prefsFileName checks, so this store opens the app's
        // default preferences file.
        return getInstance(context, StringDecoder.decode(-65932587458735L));
    }

    /**
     * The default store's name and the empty name map to the file
     * PreferenceManager.getDefaultSharedPreferences opens, and any other name to a fixed prefix
     * plus the name. A null name throws NullPointerException
     */
    public static String prefsFileName(String name, Context context) {
        if (name.equals(StringDecoder.decode(-65932587458735L))) return PreferenceManager.getDefaultSharedPreferencesName(context);
        if (name.isEmpty()) {
            return PreferenceManager.getDefaultSharedPreferencesName(context);
        }

        return StringDecoder.decode(-65992717000879L) + name;
    }

    public String getName() {
        return name;
    }

    /**
     * Whether apps are launched through a PendingIntent rather than startActivity (LaunchAppItem).
     */
    public boolean usePendingIntent() {
        return getBoolean(CacheKeys.USE_PENDING_INTENT, false);
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public boolean getBoolean(PrefKey.boolPref key, boolean defaultValue) {
        return prefs.getBoolean(key.getKey(), defaultValue);
    }

    public String getString(PrefKey.StringPreference key, String defaultValue) {
        return prefs.getString(key.getKey(), defaultValue);
    }

    public Set<String> getStringSet(PrefKey.ListKey key, Set<String> defaultValue) {
        return prefs.getStringSet(key.getKey(), defaultValue);
    }

    public HashSet<String> copyStringSet(PrefKey.ListKey key, HashSet<String> defaultValue) {
        // Returns a new HashSet, so callers can change the result without touching the set the
        // preferences handed back. If the key is missing and defaultValue is null, the HashSet
        // constructor throws NullPointerException.
        return new HashSet<>(getStringSet(key, defaultValue));
    }

    public HashSet<String> getStringSetOrEmpty(PrefKey.ListKey key) {
        return copyStringSet(key, new HashSet<String>());
    }

    public long getLong(PrefKey.longPref key, long defaultValue) {
        return prefs.getLong(key.getKey(), defaultValue);
    }

    public int getInt(PrefKey.intPref key, int defaultValue) {
        return prefs.getInt(key.getKey(), defaultValue);
    }

    /**
     * Synchronized on this store and keyed by thread id. Once a thread's Editor has been
     * collected, the next call creates a new one.
     */
    public synchronized Editor threadEditor() {
        WeakReference<Editor> editorReference = threadEditors.get(Thread.currentThread().getId());
        Editor editor = editorReference == null ? null : editorReference.get();
        if (editor == null) {
            editor = new Editor();
            threadEditors.put(Thread.currentThread().getId(), new WeakReference<>(editor));
        }
        return editor;
    }

    /**
     * Sets the context on this thread's shared Editor. It replaces any context that an earlier
     * edit call on the same thread had set.
     */
    public synchronized Editor edit(Context context) {
        return threadEditor().setContext(context);
    }

    /**
     * Each Editor wraps one SharedPreferences.Editor created in its constructor. Puts from every
     * call on the same thread therefore accumulate in it until they are saved.
     */
    public class Editor {

        public final SharedPreferences.Editor editor;
        /**
         * Needed only by the resource-keyed puts, which turn a string resource id into the key.
         */
        public Context context;

        @SuppressLint("CommitPrefEdits")
        public Editor() {
            editor = getPreferences().edit();
        }

        public Editor setContext(Context context) {
            this.context = context;
            return this;
        }

        public Editor putString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public Editor putString(PrefKey.StringPreference key, String value) {
            editor.putString(key.getKey(), value);
            return this;
        }

        public Editor putStringSet(String key, Set<String> value) {
            editor.putStringSet(key, value);
            return this;
        }

        public Editor putBoolean(String key, boolean value) {
            editor.putBoolean(key, value);
            return this;
        }

        /**
         * Requires a context from setContext or edit, else IllegalStateException
         */
        public Editor putBooleanResource(int key, boolean value) {
            if (context == null) {
                throw new IllegalStateException(StringDecoder.decode(-65863867981999L));
            }
            editor.putBoolean(context.getString(key), value);
            return this;
        }

        // Flips the stored value; a missing key ends up as defaultValue
        public Editor toggleBoolean(PrefKey.boolPref key, boolean defaultValue) {
            // getBoolean here is the store's, so it reads saved values, not puts still pending on
            // this editor. Example: key missing, defaultValue true, so the read returns false and
            // the negation stores true. The apply also saves any other pending puts on this
            // thread's editor.
            boolean value = !getBoolean(key, !defaultValue);
            putBoolean(key, value).applyChanges();
            return this;
        }

        public Editor putBoolean(PrefKey.boolPref key, boolean value) {
            editor.putBoolean(key.getKey(), value);
            return this;
        }

        public Editor putLong(String key, long value) {
            editor.putLong(key, value);
            return this;
        }

        public Editor putLong(PrefKey.longPref key, long value) {
            editor.putLong(key.getKey(), value);
            return this;
        }

        public Editor putFloat(String key, float value) {
            editor.putFloat(key, value);
            return this;
        }

        public Editor putInt(String key, int value) {
            editor.putInt(key, value);
            return this;
        }

        public Editor putInt(PrefKey.intPref key, int value) {
            editor.putInt(key.getKey(), value);
            return this;
        }

        public Editor putIntResource(int key, int value) {
            // Same rule as putBooleanResource: the key comes from context.getString, and
            // IllegalStateException is thrown when no context has been set.
            if (context == null) {
                throw new IllegalStateException(StringDecoder.decode(-65795148505263L));
            }
            editor.putInt(context.getString(key), value);
            return this;
        }

        /**
         * Dispatches on the value's runtime type. A null value, or a type not listed here, writes
         * nothing. A Set is stored as a string set.
         */
        public Editor putValue(String key, Object value) {
            if (value instanceof String) {
                putString(key, (String) value);
            } else if (value instanceof Integer) {
                putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                putLong(key, (Long) value);
            } else if (value instanceof Float) {
                putFloat(key, (Float) value);
            } else if (value instanceof Set) {
                try {
                    putStringSet(key, (Set<String>) value);
                } catch (ClassCastException ignored) {
                }
            }
            return this;
        }

        public Editor putStringSet(PrefKey.ListKey key, Set<String> value) {
            editor.putStringSet(key.getKey(), value);
            return this;
        }

        public Editor remove(String key) {
            editor.remove(key);
            return this;
        }

        public Editor remove(PrefKey key) {
            return remove(key.getKey());
        }

        public void commit() {
            // Writes synchronously on the calling thread, and the success flag it returns is
            // discarded. applyChanges and apply write asynchronously instead.
            editor.commit();
        }

        public void applyChanges() {
            editor.apply();
        }

        @SuppressWarnings("UnusedReturnValue")
        public PrefsStore apply() {
            editor.apply();
            return PrefsStore.this;
        }
    }

}
