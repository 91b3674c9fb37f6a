/*
 * Helpers for SharedPreferences: string sets are copied into a new HashSet before being returned,
 * and a named preferences file can be cleared and then deleted.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class PrefsUtils {

    public static Set<String> getStringSetOrDefault(SharedPreferences prefs, String key, Set<String> defaultValue) {
        return new HashSet<>(prefs.getStringSet(key, defaultValue));
    }

    public static Set<String> getStringSet(SharedPreferences prefs, String key) {
        return getStringSetOrDefault(prefs, key, new HashSet<>());
    }

    public static boolean clearAndDeletePrefs(Context context, String name) {
        // commit writes the cleared state synchronously before the file is removed.
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.deleteSharedPreferences(name);
        } else {
            // Before API 24 the file is deleted directly, using a path built under the parent of
            // the files directory around the given name.
            return new File(context.getFilesDir().getParent()
                    + StringDecoder.decode(-76889049030831L).concat(name).concat(StringDecoder.decode(-76953473540271L))).delete();
        }

    }
}
