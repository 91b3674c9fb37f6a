/*
 * Stores GradientColor entries under THEME_ENTRY through PersistentEntryMap, building them from
 * JSON text or, by default, from separately stored color keys.
 */
package unnamed;

import android.graphics.Color;

/**
 * A repository for theme preferences using {@link PrefsStore}.
 */
public class ThemePrefRepository extends PersistentEntryMap<GradientColor> {
    public ThemePrefRepository(PrefsStore prefs) {
        super(prefs, CacheKeys.THEME_ENTRY);
    }

    @Override
    public GradientColor createEntry(String jsonEntry) {
        return new GradientColor(jsonEntry);
    }

    @Override
    public GradientColor createDefaultEntry(PrefsStore prefs) {
        // Both colors fall back to black. The middle flag is the inverse of REVERSED, so it is
        // true when nothing is stored.
        return new GradientColor(
                getStore().getInt(CacheKeys.START_COLOR, Color.BLACK),
                !getStore().getBoolean(CacheKeys.REVERSED, false),
                getStore().getInt(CacheKeys.END_COLOR, Color.BLACK));
    }
}
