/*
 * Upgrades the app's stored preferences from the last recorded version code to the current one, or
 * seeds defaults on a first install. migrateIfNeeded reads the saved code from the default
 * SharedPreferences, records the new code and passes the old one to migrateFromVersion. That
 * method runs a chain of blocks in source order, each guarded by lastVersion being below a
 * threshold, so an old install passes through every later step in turn. Some steps write through
 * SharedPreferences directly, others through PrefsStore editors or MigrationStep objects given to
 * MigrationStep.runStep, and a final VersionMigration batches the remaining changes into one
 * editor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import com.pridatia.navigation.gesture.control.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds no instance state; callers go through migrateIfNeeded, which decides whether
 * migrateFromVersion runs at all.
 */
public final class SettingsMigrator {

    /**
     * Resolved once at class initialization from an encoded constant through StringDecoder.
     */
    public static final String TAG = StringDecoder.decode(-92660168941743L);

    /**
     * Seeds first-install values in one PrefsStore edit, and migrateFromVersion calls it only when
     * no version was ever saved. The values depend on the running API level: on API 28 (P) or
     * later the default width is 150 and auto start is off, below 28 the width is 115 and auto
     * start is on, and keyFlagA is true only on API 31 (S).
     */
    public static void applyDefaults(Context context) {

        PrefsStore.getDefaultInstance(context)
                .threadEditor()
                .putBoolean(CacheKeys.keyHintOne, false)
                .putBoolean(CacheKeys.keyHintTwo, false)
                .putBoolean(CacheKeys.keyAutoStart, Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
                .putInt(CacheKeys.keyDefaultWidth, Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? 150 : 115)
                .putBoolean(CacheKeys.keyFlagA, Build.VERSION.SDK_INT == Build.VERSION_CODES.S)
                .putBoolean(CacheKeys.keyFlagB, true)
                .putBoolean(CacheKeys.keyFlagC, true)
                .applyChanges();
    }

    /**
     * Synchronized on the class so two concurrent callers cannot both read the old version and
     * migrate twice; the second caller reads the code the first one stored.
     */
    public synchronized static void migrateIfNeeded(Context context) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // -1 marks a fresh install, since the key is absent until this method first stores a code.
        // A saved value of 128 or more skips migration entirely.
        final int lastVersion = preferences.getInt(context.getString(R.string.last_version_code_saved), -1);

        if (lastVersion < 128) {

            // The install time is recorded only on the very first run, as wall-clock milliseconds.
            if (lastVersion == -1) {
                preferences.edit().putLong(context.getString(R.string.pref_key_install_flag), System.currentTimeMillis()).apply();
            }

            // The new code is saved before the steps run, so a later call reads 128 and returns at
            // once, however the steps ended.
            preferences.edit().putInt(context.getString(R.string.last_version_code_saved), 128).apply();

            // Gets the old code, e.g. 50, so only blocks whose thresholds are above 50 take
            // effect.
            SettingsMigrator.migrateFromVersion(lastVersion, context);
        }
    }

    /**
     * Each block below is guarded by lastVersion < N, and the blocks run in source order, so an
     * install saved at 30 runs the 31, 34, 36 and all later blocks but none at or below 30.
     */
    public static void migrateFromVersion(int lastVersion, Context context) {

        // A fresh install gets defaults and an initial profile and then returns. It skips every
        // conversion step and the final VersionMigration, because there is nothing old to convert.
        if (lastVersion == -1) {
            applyDefaults(context);
            ProfileManager.createProfile(context, 1, 10, true);
            return;
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        if (lastVersion < 7) {
            // change nav action save format

            String[] gestureStrings = new String[]{context.getString(R.string.pref_action_swipe_up_key),
                    context.getString(R.string.pref_action_swipe_left_key),
                    context.getString(R.string.pref_action_swipe_right_key),
                    context.getString(R.string.pref_action_swipe_up_and_hold_key),
                    context.getString(R.string.pref_action_swipe_left_and_hold_key),
                    context.getString(R.string.pref_action_swipe_right_and_hold_key),
                    context.getString(R.string.pref_action_half_swipe_up_key),
                    context.getString(R.string.pref_action_half_swipe_up_and_hold_key)
            };

            // Read in the same order as gestureStrings, so index i in both arrays names the same
            // gesture; the defaults come from encoded constants.
            String[] storedValues = new String[]{preferences.getString(context.getString(R.string.pref_action_swipe_up_key), StringDecoder.decode(-92260736983215L)),
                    preferences.getString(context.getString(R.string.pref_action_swipe_left_key), StringDecoder.decode(-92269326917807L)),
                    preferences.getString(context.getString(R.string.pref_action_swipe_right_key), StringDecoder.decode(-92277916852399L)),
                    preferences.getString(context.getString(R.string.pref_action_swipe_up_and_hold_key), StringDecoder.decode(-92286506786991L)),
                    preferences.getString(context.getString(R.string.pref_action_swipe_left_and_hold_key), StringDecoder.decode(-92295096721583L)),
                    preferences.getString(context.getString(R.string.pref_action_swipe_right_and_hold_key), StringDecoder.decode(-92303686656175L)),
                    preferences.getString(context.getString(R.string.pref_action_half_swipe_up_key), StringDecoder.decode(-92312276590767L)),
                    preferences.getString(context.getString(R.string.pref_action_half_swipe_up_and_hold_key), StringDecoder.decode(-92320866525359L))
            };

            SharedPreferences.Editor editor = preferences.edit();

            // Each stored value is matched against nine encoded names and mapped to the
            // ActionCatalog entry at the same position. A value that matches none is skipped by
            // continue and keeps its old format.
            for (int i = 0; i < storedValues.length; i++) {

                NavAction triggeredNavAction;

                String storedValue = storedValues[i];
                if (storedValue.equals(StringDecoder.decode(-92329456459951L))) {
                    triggeredNavAction = ActionCatalog.ACTION_0;
                } else if (storedValue.equals(StringDecoder.decode(-92338046394543L))) {
                    triggeredNavAction = ActionCatalog.ACTION_1;
                } else if (storedValue.equals(StringDecoder.decode(-92346636329135L))) {
                    triggeredNavAction = ActionCatalog.ACTION_2;
                } else if (storedValue.equals(StringDecoder.decode(-92355226263727L))) {
                    triggeredNavAction = ActionCatalog.ACTION_3;
                } else if (storedValue.equals(StringDecoder.decode(-92363816198319L))) {
                    triggeredNavAction = ActionCatalog.ACTION_4;
                } else if (storedValue.equals(StringDecoder.decode(-92372406132911L))) {
                    triggeredNavAction = ActionCatalog.ACTION_5;
                } else if (storedValue.equals(StringDecoder.decode(-92380996067503L))) {
                    triggeredNavAction = ActionCatalog.ACTION_6;
                } else if (storedValue.equals(StringDecoder.decode(-92389586002095L))) {
                    triggeredNavAction = ActionCatalog.ACTION_7;
                } else if (storedValue.equals(StringDecoder.decode(-92398175936687L))) {
                    triggeredNavAction = ActionCatalog.ACTION_8;
                } else {
                    // unknown values are left untouched
                    continue;
                }

                // Overwrites the old string under the same key with the serialized NavAction.
                editor.putString(gestureStrings[i], triggeredNavAction.serialize());
            }

            // commit writes to disk before returning, unlike the apply calls used in most later
            // blocks.
            editor.commit();
        }

        if (lastVersion < 9) {
            // change the type from string to int for some integer values

            //edge margin
            try {
                // The old value is a String, so storing an int under the same key needs the String
                // removed first. A non-numeric value, or a key that already holds another type,
                // throws; the catch below logs it and the stored value stays as it was.
                int value = Integer.parseInt(preferences.getString(context.getString(R.string.pref_distance_to_bottom_key), StringDecoder.decode(-92406765871279L)));
                preferences.edit().remove(context.getString(R.string.pref_distance_to_bottom_key)).commit();
                preferences.edit().putInt(context.getString(R.string.pref_distance_to_bottom_key), value).commit();

            } catch (Throwable e) {
                e.printStackTrace();
            }

            //bottom width
            try {
                // Same String-to-int conversion for the indicator width key, in its own try, so a
                // failure on the edge margin does not skip this one.
                int value = Integer.parseInt(preferences.getString(context.getString(R.string.pref_indicator_width_key), StringDecoder.decode(-92419650773167L)));
                preferences.edit().remove(context.getString(R.string.pref_indicator_width_key)).commit();
                preferences.edit().putInt(context.getString(R.string.pref_indicator_width_key), value).commit();

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (lastVersion < 17) {
            // replace the persistent indicator flag with the hide permanently option

            final String KEY_PERSISTENT_INDICATOR = StringDecoder.decode(-92436830642351L);

            boolean persistenceEnabled = preferences.getBoolean(KEY_PERSISTENT_INDICATOR, true);
            boolean tempEnablePref = preferences.getBoolean(CacheKeys.keyTempAppSwitch.getKey(), false);

            // With the flag absent, persistence defaults to true. A non-persistent indicator with
            // temporary app-switch visibility maps to hide-permanently, with the temp setting kept.
            // A non-persistent indicator without it maps to hide-permanently with the temp setting
            // cleared. A persistent indicator maps to not hidden.
            if (!persistenceEnabled && tempEnablePref) {

                preferences.edit().putBoolean(context.getString(R.string.pref_indicator_hide_permanently_key), true).apply();

            } else {
                preferences.edit().putBoolean(context.getString(R.string.pref_indicator_hide_permanently_key), !persistenceEnabled).apply();
                if (!persistenceEnabled) {
                    preferences.edit().putBoolean(CacheKeys.keyTempAppSwitch.getKey(), false).apply();
                }
            }

            try {
                // The old flag is dropped once its meaning has been carried over to the
                // hide-permanently key.
                preferences.edit().remove(KEY_PERSISTENT_INDICATOR).apply();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (lastVersion < 19) {
            // split the gesture sensitivity into one value per direction
            String sensitivityKey = context.getString(R.string.pref_gesture_sensitivity_key);
            // The old sensitivity is a String holding one number for all directions.
            int sensitivity = Integer.parseInt(preferences.getString(sensitivityKey, StringDecoder.decode(-92574269595823L)));

            SharedPreferences.Editor editor = preferences.edit();
            // 125 is treated as the old default: instead of being copied, each direction gets its
            // own bottom-bar default from integer resources. Any other value, e.g. 90, is copied
            // to left, right, up and down alike.
            if (sensitivity == 125) {

                editor
                        .putInt(context.getString(R.string.pref_sensitivity_left_key), context.getResources().getInteger(R.integer.sensitivity_left_default_bottom))
                        .putInt(context.getString(R.string.pref_sensitivity_right_key), context.getResources().getInteger(R.integer.sensitivity_right_default_bottom))
                        .putInt(context.getString(R.string.pref_sensitivity_up_key), context.getResources().getInteger(R.integer.sensitivity_up_default_bottom))
                        .putInt(context.getString(R.string.pref_sensitivity_down_key), context.getResources().getInteger(R.integer.sensitivity_down_default_bottom));

            } else {
                editor
                        .putInt(context.getString(R.string.pref_sensitivity_left_key), sensitivity)
                        .putInt(context.getString(R.string.pref_sensitivity_right_key), sensitivity)
                        .putInt(context.getString(R.string.pref_sensitivity_up_key), sensitivity)
                        .putInt(context.getString(R.string.pref_sensitivity_down_key), sensitivity);
            }

            // The single old key is removed in the same editor, so the split values and the
            // removal are applied together.
            editor.remove(sensitivityKey);
            editor.apply();

        }

        if (lastVersion < 25) {
            // store the existing settings as the bottom bar of the saved sensor bars

            Set<String> sensorBarSet = new HashSet<>();
            // The set's only entry is an encoded bar name.
            sensorBarSet.add(StringDecoder.decode(-92591449465007L));
            // The existing settings become that bar: named as the bottom bar, enabled, type 1,
            // with keyBarDistance 10, which VersionMigration later reads back as the bottom
            // position.
            preferences.edit()
                    .putString(context.getString(R.string.pref_bar_name), context.getString(R.string.bottom_bar))
                    .putStringSet(context.getString(R.string.pref_saved_sensor_bars_key), sensorBarSet)
                    .putBoolean(context.getString(R.string.pref_bar_enabled), true)
                    .putInt(context.getString(R.string.pref_sensor_bar_type_key), 1)
                    .putInt(CacheKeys.keyBarDistance.getKey(), 10)
                    .apply();

            // The old distance to the bottom, 10 when absent, becomes the bar offset plus 5, so 10
            // gives 15.
            int bottomBarDistance = preferences.getInt(context.getString(R.string.pref_distance_to_bottom_key), 10);

            preferences.edit().putInt(CacheKeys.keyBarOffset.getKey(), bottomBarDistance + 5).apply();
        }

        if (lastVersion < 29) {
            preferences.edit().putInt(CacheKeys.keyLegacyBarSize.getKey(), 5).apply();
        }

        if (lastVersion < 31) {
            PrefKey KEY_OLD = CacheKeys.keyOldFlag;

            // The old boolean chooses between two encoded strings for the replacement key, and the
            // old key is removed in the same edit.
            boolean oldPartOfString = preferences.getBoolean(KEY_OLD.getKey(), false);

            preferences
                    .edit()
                    .putString(CacheKeys.keyStringReplacement.getKey(), StringDecoder.decode(oldPartOfString ? -92595744432303L : -92604334366895L))
                    .remove(KEY_OLD.getKey())
                    .apply();
        }

        if (lastVersion < 34) {
            // keyMaxValue is set to 99 only when this encoded boolean key is true; otherwise
            // nothing changes.
            if (preferences.getBoolean(StringDecoder.decode(-92612924301487L), false)) {
                preferences
                        .edit()
                        .putInt(CacheKeys.keyMaxValue.getKey(), 99)
                        .apply();
            }
        }

        if (lastVersion < 36) {
            // From here on most steps are MigrationStep objects handed to MigrationStep.runStep,
            // whose apply method receives a PrefsStore to work on.
            MigrationStep.runStep(context, new MigrationStep() {
                @Override
                public void apply(final PrefsStore prefs, Context context) {
                    PrefKey.StringPrefKey oldPixelsKey = CacheKeys.keyLegacyDistance;

                    // The legacy distance is a String. It is parsed, stored as an int under
                    // keyDistance, and the old key is removed, all in one edit.
                    int oldPixels = Integer.parseInt(prefs.getString(oldPixelsKey, StringDecoder.decode(-92127592997039L)));
                    prefs.threadEditor().putInt(CacheKeys.keyDistance, oldPixels).remove(oldPixelsKey).applyChanges();

                    // keyMode counts as 1 when absent, and only then is keyPercent set to 50.
                    if (prefs.getInt(CacheKeys.keyMode, 1) == 1) {
                        prefs.threadEditor().putInt(CacheKeys.keyPercent, 50).applyChanges();
                    }
                }
            });
        }

        if (lastVersion < 38) {
            MigrationStep.runStep(context, new MigrationStep() {
                @Override
                public void apply(PrefsStore prefs, Context context) {
                    // 150 dp is converted to pixels using the display density at migration time,
                    // so the stored pixel count differs between devices.
                    int distance = DisplayUtils.dpToPx(150);
                    prefs.threadEditor().putInt(CacheKeys.keyDistanceDp, distance).applyChanges();
                }
            });
        }

        if (lastVersion < 48) {
            MigrationStep.runStep(context, new MigrationStep() {
                @Override
                public void apply(PrefsStore prefs, Context context) {
                    // keyPercentA, 100 when absent, is multiplied by 2.55 and truncated to an int,
                    // so 100 gives 255.
                    int percent = (int) (prefs.getInt(CacheKeys.keyPercentA, 100) * 2.55f);
                    // The String setting is parsed with Integer.valueOf and passed to the
                    // ValueScaler constructor; the scaled result is stored as an int under
                    // keyScaledValue.
                    int offset = Integer.valueOf(prefs.getString(CacheKeys.keyPercentString, StringDecoder.decode(-92140477898927L)));

                    ValueScaler scaler = new ValueScaler(offset);
                    int scaledValue = scaler.scale(percent).result();

                    prefs.threadEditor().putInt(CacheKeys.keyScaledValue, scaledValue).applyChanges();
                }
            });
        }

        if (lastVersion < 52) {
            // Captured outside the step, so apply loops over every GestureType constant.
            final GestureType[] gestureTypes = GestureType.values();

            final MigrationStep migration = new MigrationStep() {

                @Override
                public void apply(PrefsStore prefs, Context context) {

                    final PrefKey.IntPrefKey keyMinHoldTime = CacheKeys.keyMinHoldTime;
                    String SAFETY_const = StringDecoder.decode(-92183427571887L);
                    // The min hold time is read as a String straight from the underlying
                    // SharedPreferences by its resource key, then written back as an int by the
                    // same editor below.
                    final int minHoldTime = Integer.parseInt(prefs.getPreferences().getString(context.getString(R.string.pref_min_hold_time_key), SAFETY_const));

                    PrefsStore.Editor editor = prefs.threadEditor();

                    //switch gesture action string format
                    for (GestureType gestureType : gestureTypes) {

                        // Gestures with no stored string are skipped.
                        final String oldString = prefs.getString(gestureType.key, null);

                        if (oldString == null) {
                            continue;
                        }

                        // Only strings that start with one of two encoded prefixes are rewritten.
                        // String.replace swaps every occurrence of the first two characters for an
                        // encoded replacement, not only the leading occurrence.
                        if (oldString.startsWith(StringDecoder.decode(-92200607441071L))
                                || oldString.startsWith(StringDecoder.decode(-92213492342959L))) {

                            String newConstruct = oldString.replace(oldString.substring(0, 2), StringDecoder.decode(-92226377244847L));
                            editor.putString(gestureType.key, newConstruct);
                        }
                    }

                    // The old String is removed and the int is put on the same editor, and
                    // applyChanges applies both together with the gesture rewrites.
                    editor.remove(keyMinHoldTime);
                    editor.putInt(keyMinHoldTime, minHoldTime);

                    editor.applyChanges();

                }
            };

            MigrationStep.runStep(context, migration);
        }

        if (lastVersion < 54) {
            // This editor is built outside the step and applied only after it, so the keyListSet
            // written back below lands after the step has removed that key.
            final PrefsStore.Editor editor = PrefsStore
                    .getDefaultInstance(context)
                    .edit(context)
                    .putBooleanResource(R.string.on_off_msg_key, true)
                    .putBoolean(CacheKeys.keyLegacyFlag, false)
                    ;

            // Filled inside the step and read afterwards, so it holds values only if runStep has
            // called apply before returning.
            final Set<String> retiredList = new HashSet<>();

            MigrationStep.runStep(context, new MigrationStep() {
                @Override
                public void apply(PrefsStore prefs, Context context) {
                    retiredList.addAll(prefs.getStringSetOrEmpty(CacheKeys.keyListSet));
                    // The old set is copied out, the reset flag is cleared and the key is removed,
                    // all in the step's own edit.
                    prefs.threadEditor().putBoolean(CacheKeys.keyResetFlag, false).remove(CacheKeys.keyListSet).applyChanges();
                }
            });

            // An empty set is not written back, so keyListSet stays absent.
            if (!retiredList.isEmpty()) {
                editor.putStringSet(CacheKeys.keyListSet, retiredList);
            }

            editor.applyChanges();
        }

        if (lastVersion < 57) {
            MigrationStep.runStep(context, new MigrationStep() {
                @Override
                public void apply(PrefsStore prefs, Context context) {

                    // One editor collects every change in this step and is applied once at the
                    // end.
                    PrefsStore.Editor editor = prefs
                            .edit(context)
                            .putBoolean(CacheKeys.keyIndicatorVisible, false);

                    // When temporary visibility was off, the defaults stay, so both the app-switch
                    // and touch values are stored as 0.
                    boolean tempEnable = prefs.getBoolean(CacheKeys.keyTempVisible, false);

                    boolean cacheAppSwitchEnabled = false;
                    boolean cacheTouchEnabled = false;
                    int interval = 1000;

                    if (tempEnable) {
                        cacheAppSwitchEnabled = prefs.getBoolean(CacheKeys.keyTempAppSwitch, false);
                        // The interval is stored as a String of seconds. The cast applies to
                        // intervalSec before the multiply, so e.g. "3" becomes 3000.
                        long intervalSec = Integer.parseInt(prefs.getString(CacheKeys.keyTempIntervalSecs, StringDecoder.decode(-92239262146735L)));

                        interval = (int) intervalSec * 1000;

                        cacheTouchEnabled = prefs.getBoolean(CacheKeys.keyTouchFlag, false);
                    }

                    // The three old keys are removed whether or not temporary visibility was on.
                    // The new ints are the interval for app switch, 1000 for touch when it was on,
                    // and 0 for rotation, with 0 also stored for any feature that was off.
                    editor
                            .remove(CacheKeys.keyTempAppSwitch)
                            .remove(CacheKeys.keyTempIntervalSecs)
                            .remove(CacheKeys.keyTouchFlag)
                            .putIntResource(R.string.ind_temp_vis_app_switch_k, cacheAppSwitchEnabled ? interval : 0)
                            .putIntResource(R.string.ind_temp_vis_touch_k, cacheTouchEnabled ? 1000 : 0)
                            .putIntResource(R.string.ind_temp_vis_rot_k, 0);

                    // A positive animation value is multiplied by 100, e.g. 3 becomes 300; 0 or a
                    // missing key is left alone.
                    int indicatorAnimation = prefs.getPreferences().getInt(context.getString(R.string.pref_indicator_animation_key), 0);
                    if (indicatorAnimation > 0) {
                        editor.putIntResource(R.string.pref_indicator_animation_key, indicatorAnimation * 100);
                    }

                    editor.applyChanges();

                }
            });
        }

        if (lastVersion < 69) {
            PrefsStore prefs = PrefsStore.getDefaultInstance(context);

            // Missing gravity values count as 0, so an install that never set them is marked
            // centered.
            final int gravityX = prefs.getInt(CacheKeys.keyGravityX, 0);
            final int gravityY = prefs.getInt(CacheKeys.keyGravityY, 0);

            // keyCentered is true only when both gravity values are 0.
            prefs
                    .threadEditor()
                    .putBoolean(CacheKeys.keyCentered, gravityY == 0 && gravityX == 0)
                    .applyChanges();
        }

        if (lastVersion < 72) {
            PrefsStore prefs = PrefsStore.getDefaultInstance(context);

            // Stored as the String "0", not as an int.
            prefs
                    .threadEditor()
                    .putString(CacheKeys.keyStringZero, Integer.toString(0))
                    .applyChanges();
        }
        if (lastVersion < 73) {
            PrefsStore.getDefaultInstance(context)
                    .threadEditor()
                    .remove(CacheKeys.keyRemoved)
                    .applyChanges();
        }

        if (lastVersion < 75) {
            PrefsStore.getDefaultInstance(context)
                    .threadEditor()
                    .putBoolean(CacheKeys.keyFlagK2, true)
                    .applyChanges();
        }
        // Re-applies the auto-start rule from applyDefaults, which turns it on only below API 28.
        if (lastVersion < 78) {
            PrefsStore.getDefaultInstance(context)
                    .threadEditor()
                    .putBoolean(CacheKeys.keyAutoStart, Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
                    .applyChanges();
        }

        if (lastVersion < 79) {
            // LegacyCleanup runs for installs older than 79.
            LegacyCleanup.run(context);
        }

        // The flag is true on API 22 (LOLLIPOP_MR1) and later.
        if (lastVersion < 82) {
            PrefsStore.getDefaultInstance(context)
                    .threadEditor()
                    .putBoolean(CacheKeys.keyFlagV2, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
                    .applyChanges();
        }

        // Resets the default width with the same API 28 rule as applyDefaults: 150 on P or later,
        // 115 below.
        if (lastVersion < AppVersion.V1.code) {
            PrefsStore.getDefaultInstance(context)
                    .threadEditor()
                    .putInt(CacheKeys.keyDefaultWidth, Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? 150 : 115)
                    .applyChanges();
        }

        if (lastVersion < AppVersion.V2.code) {
            PrefsStore.getDefaultInstance(context)
                    .threadEditor()
                    .putBoolean(CacheKeys.keyFlagA, false)
                    .applyChanges();
        }

        if (lastVersion < AppVersion.V3.code) {
            PrefsStore.getDefaultInstance(context)
                    .threadEditor()
                    .putBoolean(CacheKeys.keyFlagB, true)
                    .putBoolean(CacheKeys.keyFlagC, true)
                    .applyChanges();
        }

        if (lastVersion < AppVersion.V4.code) {
            PrefsStore.getDefaultInstance(context)
                    .threadEditor()
                    .putInt(CacheKeys.keyFlagBInt, 2)
                    .applyChanges();
        }


        // Runs last for every upgrade that is not a fresh install, carrying the old code so that
        // its own checks decide each step.
        MigrationStep.runStep(context, new SettingsMigrator.VersionMigration(lastVersion));
    }

    /**
     * Gathers further version checks into one PrefsStore editor that is applied once, at the end
     * of apply.
     */
    public static class VersionMigration extends MigrationStep {

        /**
         * The version code saved before this upgrade, as read by migrateIfNeeded.
         */
        public final int fromVersion;

        public VersionMigration(int fromVersion) {
            this.fromVersion = fromVersion;
        }

        @Override
        public void apply(PrefsStore prefs, Context context) {
            // Every write in this batch goes to this one editor, and the single applyChanges call
            // at the end applies them.
            PrefsStore.Editor editor = prefs.threadEditor();

            if (fromVersion < 72) {
                editor
                        .putString(CacheKeys.keyNameString, StringDecoder.decode(-92247852081327L));
            }

            if (fromVersion < AppVersion.V5.code) {
                editor
                        .putBoolean(CacheKeys.keyFlagI2, false);
            }

            if (fromVersion < 76) {
                // 10 = bottom bar, 11 = left bar, otherwise right bar
                int position = prefs.getInt(CacheKeys.keyBarDistance, 10);
                Resources resources = context.getResources();

                PrefKey.IntPrefKey keyTolerUp = CacheKeys.keyTolerUp;
                // -1 marks an unset tolerance, and only unset directions get a default, so values
                // that are already stored are kept. For example, position 11 with no up tolerance
                // stores tolerance_up_default_left; the same check repeats for down, right and
                // left.
                if (prefs.getInt(keyTolerUp, -1) == -1) {
                    editor.putInt(keyTolerUp, resources.getInteger(
                            position == 10 ? R.integer.tolerance_up_default_bottom
                                    : position == 11 ? R.integer.tolerance_up_default_left
                                    : R.integer.tolerance_up_default_right));
                }

                PrefKey.IntPrefKey keyTolerDown = CacheKeys.keyTolerDown;
                if (prefs.getInt(keyTolerDown, -1) == -1) {
                    editor.putInt(keyTolerDown, resources.getInteger(
                            position == 10 ? R.integer.tolerance_down_default_bottom
                                    : position == 11 ? R.integer.tolerance_down_default_left
                                    : R.integer.tolerance_down_default_right));
                }

                PrefKey.IntPrefKey keyTolerRight = CacheKeys.keyTolerRight;
                if (prefs.getInt(keyTolerRight, -1) == -1) {
                    editor.putInt(keyTolerRight, resources.getInteger(
                            position == 10 ? R.integer.tolerance_right_default_bottom
                                    : position == 11 ? R.integer.tolerance_right_default_left
                                    : R.integer.tolerance_right_default_right));
                }

                PrefKey.IntPrefKey keyTolerLeft = CacheKeys.keyTolerLeft;
                if (prefs.getInt(keyTolerLeft, -1) == -1) {
                    editor.putInt(keyTolerLeft, resources.getInteger(
                            position == 10 ? R.integer.tolerance_left_default_bottom
                                    : position == 11 ? R.integer.tolerance_left_default_left
                                    : R.integer.tolerance_left_default_right));
                }
            }
            if (fromVersion < 78) {
                editor.putBoolean(CacheKeys.keyFlagT2, false);
            }

            if (fromVersion < 82) {
                editor.putBoolean(CacheKeys.keyFlagW2, true);
            }

            if (fromVersion < AppVersion.V6.code) {
                editor
                        .putBoolean(CacheKeys.keyFlagC0, false)
                        .putBoolean(CacheKeys.keyFlagD0 ,false)
                        .putInt(CacheKeys.keyColor, 0xFF000000)
                ;
            }

            // Uses ==, so it runs only for installs upgrading from exactly V6, which the block
            // above skips.
            if (fromVersion == AppVersion.V6.code) {
                editor
                        .remove(CacheKeys.keyRemove);
            }

            if (fromVersion < AppVersion.V7.code) {
                editor
                        .putString(CacheKeys.keyDefaultStringB, Integer.toString(0));
            }

            // Only for installs upgrading from exactly V8. When keyMode is not 1 (absent counts as
            // 1) and the schedule has more than one minute entry, the profile is migrated with 60.
            if (fromVersion == AppVersion.V8.code) {
                if (prefs.getInt(CacheKeys.keyMode, 1) != 1) {
                    if (IntervalSchedule.readMinutes(prefs).length > 1) {
                        ProfileManager.migrateProfile(prefs, 60);
                    }
                }
            }

            // True on API 31 (S) and later.
            if (fromVersion < AppVersion.V9.code) {
                editor
                        .putBoolean(CacheKeys.keyFlagZ2, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S);
            }

            // Applies all writes this batch has queued, in one call.
            editor.applyChanges();
        }
    }
}
