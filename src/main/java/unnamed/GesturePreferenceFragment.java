/*
 * Builds and runs the settings pages for one gesture configuration, stored in the
 * SharedPreferences file that PrefsStore names for targetPackage. Once the setters have supplied
 * targetPackage and pageType, onCreate reads the config's id and mode. It then builds one of six
 * pages, from XML or, for page 1, in code through buildGesturesScreen, and hides entries that do
 * not fit the mode, the side or the Android version. Clicks go through onPreferenceClick, which
 * opens color pickers, the ActionEditor activity, reset actions or background app-list loads.
 * Their results come back through onActivityResult or dialog listeners. The stateSaved flag and
 * the progressDialog field, shared with LoadAppsTask, let async work skip dialogs after state is
 * saved and close the loading dialog later, while screenCache lets restoreCachedScreen step back
 * from a nested screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.pridatia.navigation.gesture.control.ActionEditor;
import com.pridatia.navigation.gesture.control.ActionPreference;
import com.pridatia.navigation.gesture.control.AdvancedPreference;
import com.pridatia.navigation.gesture.control.R;
import com.pridatia.navigation.gesture.control.SeekBarPreference;
import com.pridatia.navigation.gesture.control.StartPageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Shows one of six settings pages, chosen by pageType, for the config file named from
 * targetPackage. Both values must be set through the setters before onCreate runs.
 */
public class GesturePreferenceFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Chooses the config file; if it is still null when onCreate runs, the fragment opens
     * StartPageActivity and calls finishAffinity instead of building a page.
     */
    public String targetPackage;
    /**
     * Picks the page built in onCreate: 1 gestures, 2 position, 3 appearance, 4 sound and
     * vibration, 5 gesture detection, 6 behavior; any other value makes onCreate throw.
     */
    public int pageType;
    /**
     * Read from the config file in onCreate, with defaults Side.CENTER.code and 1. configId is
     * compared with the Side codes to hide entries per side, and mode 1 is treated as simple mode
     * throughout.
     */
    public int configId, mode;
    /**
     * Shared by the indicator loader here and by LoadAppsTask; each assigns a new dialog in
     * onPreExecute, and dismissLoading closes whichever one was assigned last.
     */
    public ProgressDialogEx progressDialog;

    /**
     * onCreate looks up only the fields that belong to the current page and leaves the rest null,
     * so the identity checks in onPreferenceClick can only match entries of the page that is
     * shown.
     */
    public Preference selectedColorPref,
        borderColorPref,
        edgeAnimColorPref,
        indicatorPref,
        customTolerancePref,
        resetSensitivityPref,
        resetTolerancePref,
        disableAppsPref,
        ignoreTapsPref,
        nTapPref,
        portraitRotationPref, landscapeRotationPref;
    /**
     * Looked up only on page 5; the reset handlers call reloadValue on them after defaults have
     * been written to storage.
     */
    public SeekBarPreference leftSensitivityPref, rightSensitivityPref, upSensitivityPref, downSensitivityPref,
        leftTolerancePref, rightTolerancePref, upTolerancePref, downTolerancePref;
    /**
     * The config's own preferences, fetched after the file name is set, so reads and writes here
     * go to the same file the XML entries use.
     */
    public SharedPreferences prefs;

    /**
     * Set true in onSaveInstanceState and cleared in onResume and onViewStateRestored. Async results check it and skip opening dialogs
     * once state has been saved.
     */
    public boolean stateSaved;
    /**
     * Maps each nested screen opened through onNavigateToScreen to the screen that was showing
     * just before it.
     */
    public HashMap<PreferenceScreen, PreferenceScreen> screenCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // With no target package there is no file to bind to, so the user is sent to the start
        // page and the early return skips everything below.
        if (targetPackage == null) {
            //we come here if no config package was set.
            startActivity(new Intent(getContext(), StartPageActivity.class));
            getActivity().finishAffinity();
            return;
        }
        //point the preference manager at the preference file of this config
        getPreferenceManager().setSharedPreferencesName(PrefsStore.prefsFileName(targetPackage, getContext()));
        prefs = getPreferenceManager().getSharedPreferences();
        configId = prefs.getInt(PrefKeys.CONFIG_ID.getKey(), Side.CENTER.code);
        mode = prefs.getInt(PrefKeys.MODE.getKey(), 1);
        screenCache = new HashMap<>();
        switch (pageType) {
            case 1:
                setPreferenceScreen(buildGesturesScreen());
                break;
            case 2:
                // Simple mode picks between two layouts: PREVIOUS and NEXT configs share the side
                // variant, and any other id gets the center one. Other modes get the full position
                // layout.
                if (mode == 1) {
                    addPreferencesFromResource((configId == Side.PREVIOUS.code || configId == Side.NEXT.code) ?
                        R.xml.pref_part_position_simple_side :
                        R.xml.pref_part_position_simple);
                } else {
                    addPreferencesFromResource(R.xml.pref_part_position);
                }
                break;
            case 3:
                addPreferencesFromResource(R.xml.pref_part_appearance);
                selectedColorPref = findPreferenceByRes(R.string.pref_selected_color_key);
                borderColorPref = findPreferenceByRes(R.string.pref_border_color_key);
                edgeAnimColorPref = findPreferenceByRes(R.string.edge_anim_c_k);
                indicatorPref = findPreferenceByRes(R.string.ind_ex_key);
                // The simple width control shows only for a center config in simple mode, and the
                // height control only for a non-center config in simple mode; both stay hidden in
                // other modes.
                Preference simpleWidth = findPreferenceByRes(R.string.simple_ind_width_k);
                Preference simpleHeight = findPreferenceByRes(R.string.simple_ind_height_k);
                simpleWidth.setVisible(mode == 1 && configId == Side.CENTER.code);
                simpleHeight.setVisible(mode == 1 && configId != Side.CENTER.code);
                // Mode 2 hides the thickness and alignment controls together with their category.
                if (mode == 2) {
                    SeekBarPreference simpleIndicatorAlignment = (SeekBarPreference) findPreferenceByRes(R.string.pref_simple_indicator_alignment_key);
                    final SeekBarPreference thicknessPref = (SeekBarPreference) findPreferenceByRes(R.string.pref_indicator_thickness_key);
                    ((PreferenceCategory) findPreferenceByRes(R.string.cat_thickness_alignment_k)).setVisible(false);
                    thicknessPref.setVisible(false);
                    simpleIndicatorAlignment.setVisible(false);
                }
                // Before Lollipop the shadow options are hidden and the colors screen shows an
                // alternate summary.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    findPreferenceByRes(R.string.colors_screen_k).setSummary(R.string.colors_old_d);
                    findPreferenceByRes(R.string.shadow_cat_k).setVisible(false);
                    findPreferenceByRes(R.string.pref_indicator_shadow_key).setVisible(false);
                }
                // A change listener rather than a click handler, so the adapt prompt is tied to
                // the toggle's new value.
                findPreferenceByRes(R.string.edge_anim_k).setOnPreferenceChangeListener((preference, newValue) -> onEdgeAnimChange(preference, newValue));
                break;
            case 4:
                addPreferencesFromResource(R.xml.pref_part_sound_vibration);
                break;
            case 5:
                addPreferencesFromResource(R.xml.pref_part_gesture_detection);
                upSensitivityPref = (SeekBarPreference) findPreferenceByRes(R.string.pref_sensitivity_up_key);
                downSensitivityPref = (SeekBarPreference) findPreferenceByRes(R.string.pref_sensitivity_down_key);
                leftSensitivityPref = (SeekBarPreference) findPreferenceByRes(R.string.pref_sensitivity_left_key);
                rightSensitivityPref = (SeekBarPreference) findPreferenceByRes(R.string.pref_sensitivity_right_key);
                upTolerancePref = (SeekBarPreference) findPreferenceByRes(R.string.pref_tolerance_up_key);
                downTolerancePref = (SeekBarPreference) findPreferenceByRes(R.string.pref_tolerance_down_key);
                leftTolerancePref = (SeekBarPreference) findPreferenceByRes(R.string.pref_tolerance_left_key);
                rightTolerancePref = (SeekBarPreference) findPreferenceByRes(R.string.pref_tolerance_right_key);
                resetTolerancePref = findPreferenceByRes(R.string.pref_reset_tolerance_to_default_key);
                resetSensitivityPref = findPreferenceByRes(R.string.pref_reset_sensitivity_to_default_key);
                customTolerancePref = findPreferenceByRes(R.string.cust_tol_k);
                // The listener toggles the custom tolerance entry as the mode changes. The
                // statement below sets its starting visibility from the stored mode, parsed with
                // Integer.parseInt, which throws on a non-numeric value.
                findPreferenceByRes(R.string.tol_mode_k).setOnPreferenceChangeListener((preference, newValue) -> onToleranceModeChanged(preference, newValue));
                customTolerancePref.setVisible(Integer.parseInt(PrefsStore
                    .getInstance(getContext(), targetPackage)
                    .getString(PrefKeys.TOLERANCE_MODE, StringDecoder.decode(-47885134880943L))) == 2);
                // In simple mode, unless SHOW_ALL_GESTURES is set in the default store, each side
                // hides one direction as a sensitivity and tolerance pair: center hides down, NEXT
                // hides right and PREVIOUS hides left.
                if (mode == 1 && !PrefsStore.getDefaultInstance(getContext()).getBoolean(PrefKeys.SHOW_ALL_GESTURES, false)) {
                    downSensitivityPref.setVisible(configId != Side.CENTER.code);
                    downTolerancePref.setVisible(configId != Side.CENTER.code);
                    rightSensitivityPref.setVisible(configId != Side.NEXT.code);
                    rightTolerancePref.setVisible(configId != Side.NEXT.code);
                    leftSensitivityPref.setVisible(configId != Side.PREVIOUS.code);
                    leftTolerancePref.setVisible(configId != Side.PREVIOUS.code);
                }
                break;
            case 6:
                addPreferencesFromResource(R.xml.pref_part_behavior);
                disableAppsPref = findPreferenceByRes(R.string.pref_disable_certain_applications_key);
                portraitRotationPref = findPreferenceByRes(R.string.pref_mode_rotation_portrait_key);
                landscapeRotationPref = findPreferenceByRes(R.string.pref_mode_rotation_landscape_key);
                ignoreTapsPref = findPreferenceByRes(R.string.ignore_taps_k);
                nTapPref = findPreferenceByRes(R.string.n_tap_k);
                // Rotation settings appear only in simple mode. onResume also enables or disables the
                // two rotation entries.
                findPreferenceByRes(R.string.pref_rotation_behavior_key).setVisible(mode == 1);
                findPreferenceByRes(R.string.pref_mode_rotation_portrait_key).setVisible(mode == 1);
                findPreferenceByRes(R.string.pref_mode_rotation_landscape_key).setVisible(mode == 1);
                // On N and later, when KeyboardCompat reports a restriction and no exemption, the
                // keyboard mode list switches to the older entry and value arrays.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && KeyboardCompat.isRestricted() && !KeyboardCompat.isExempt()) {
                    ListPreference keyboardMode = (ListPreference) findPreferenceByRes(R.string.pref_keyboard_mode_key);
                    keyboardMode.setEntries(R.array.pref_keyboard_mode_entries_old);
                    keyboardMode.setEntryValues(R.array.pref_keyboard_mode_values_old);
                }
                // link_to_nav_k stays visible only when DisplayUtils reports the permission
                // granted; en_ls_k is hidden below Lollipop MR1.
                if (!DisplayUtils.isPermissionGranted(getContext())) {
                    findPreferenceByRes(R.string.link_to_nav_k).setVisible(false);
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                    findPreferenceByRes(R.string.en_ls_k).setVisible(false);
                }
                break;
            default:
                // Any pageType outside 1 to 6 fails here, with the value appended to the message.
                throw new IllegalStateException(StringDecoder.decode(-47893724815535L) + pageType);
        }
        // Runs for every page; fields not looked up for this page are still null and are passed
        // anyway.
        setClickListeners(selectedColorPref, resetSensitivityPref, borderColorPref, resetTolerancePref, disableAppsPref, indicatorPref, nTapPref, edgeAnimColorPref);
    }

    /**
     * Resolves the string resource to a key and searches the current screen; findPreference
     * returns null when the key is not on this page.
     */
    public final Preference findPreferenceByRes(int resId) {
        return findPreference(getString(resId));
    }

    /**
     * Builds the gestures page in code because its entries depend on mode, side and the slot list.
     * Each GestureType adds either one ActionPreference per slot or, when there are more than two
     * slots, one nested screen that holds them, and each result is filed into a category by the
     * gesture's flags.
     */
    public final PreferenceScreen buildGesturesScreen() {
        PreferenceScreen root = getPreferenceManager().createPreferenceScreen(getContext());
        root.setTitle(R.string.gestures);
        root.setKey(getString(R.string.pref_screen_gestures_key));

        PreferenceCategory subdivisionsCategory = new PreferenceCategory(getContext());
        PreferenceCategory basicGesturesCategory = new PreferenceCategory(getContext());
        PreferenceCategory holdGesturesCategory = new PreferenceCategory(getContext());
        PreferenceCategory clickGesturesCategory = new PreferenceCategory(getContext());
        PreferenceCategory combinedGesturesCategory = new PreferenceCategory(getContext());
        PreferenceCategory specialGesturesCategory = new PreferenceCategory(getContext());
        PreferenceCategory advancedClickGesturesCategory = new PreferenceCategory(getContext());

        subdivisionsCategory.setTitle(R.string.subdivisions);
        basicGesturesCategory.setTitle(R.string.pref_basic_gestures_title);
        holdGesturesCategory.setTitle(R.string.pref_hold_gestures_title);
        clickGesturesCategory.setTitle(R.string.pref_click_gestures_title);
        combinedGesturesCategory.setTitle(R.string.pref_combined_gestures_title);
        specialGesturesCategory.setTitle(R.string.pref_special_gestures_title);
        advancedClickGesturesCategory.setTitle(R.string.pref_advanced_click_gestures_title);

        // Categories appear in this order, so advanced click gestures come before combined ones
        // whatever order they were created in.
        root.addPreference(subdivisionsCategory);
        root.addPreference(basicGesturesCategory);
        root.addPreference(holdGesturesCategory);
        root.addPreference(clickGesturesCategory);
        root.addPreference(advancedClickGesturesCategory);
        root.addPreference(combinedGesturesCategory);
        root.addPreference(specialGesturesCategory);

        final boolean isSimple = mode == 1;
        // SHOW_ALL_GESTURES in the default store turns off the simple-mode filtering below.
        boolean ignoreHideSettingForSimpleMode = PrefsStore.getDefaultInstance(getContext()).getBoolean(PrefKeys.SHOW_ALL_GESTURES, false);
        // Slots come from the config store, and their count decides the layout for every gesture.
        LabelPosition[] slots = IntervalSchedule.slotsForPrefs(PrefsStore.getInstance(getContext(), targetPackage));

        for (GestureType gestureType : GestureType.values()) {
            // In simple mode a gesture is skipped when its flags fail the fixed mask tied to the
            // config's side; a config with any other id skips nothing.
            if (!ignoreHideSettingForSimpleMode && isSimple) {
                if (configId == Side.CENTER.code && !Bits.hasFlag(524296, gestureType.flags)
                    || configId == Side.PREVIOUS.code && !Bits.hasFlag(1032, gestureType.flags)
                    || configId == Side.NEXT.code && !Bits.hasFlag(72, gestureType.flags)
                ) {
                    continue;
                }
            }
            // Collects what this gesture adds, so the category choice below runs the same way for
            // both layouts.
            final Queue<Preference> preferences = new LinkedList<>();
            // Example: with three slots the gesture gets one nested screen titled by
            // gestureType.summaryRes that holds three ActionPreferences; with two slots both
            // ActionPreferences go straight into the category.
            if (slots.length > 2) {
                PreferenceScreen splitScreen = getPreferenceManager().createPreferenceScreen(getContext());
                splitScreen.setTitle(gestureType.summaryRes);
                splitScreen.setKey(gestureType.key.getKey());
                splitScreen.setSummary(R.string.split_action_desc);
                Drawable icon = ContextCompat.getDrawable(getContext(), gestureType.iconRes);
                // Only bitmap icons are rescaled, to 8dp square on P and later or 24dp before;
                // other drawable types are used as loaded.
                if (icon instanceof BitmapDrawable) {
                    final int sizePx = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                            DisplayUtils.dpToPx(8) :
                            DisplayUtils.dpToPx(24);
                    icon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(
                        ((BitmapDrawable) icon).getBitmap(), sizePx, sizePx, true));
                }
                splitScreen.setIcon(icon);
                for (LabelPosition labelPosition : slots) {
                    final ActionPreference actionPreference = new ActionPreference(getContext(), gestureType, labelPosition, configId);
                    // Each action entry sends its clicks to onPreferenceClick, which opens
                    // ActionEditor for it.
                    actionPreference.setOnPreferenceClickListener(this);
                    splitScreen.addPreference(actionPreference);
                }
                preferences.add(splitScreen);
            } else for (LabelPosition labelPosition : slots) {
                final ActionPreference actionPreference = new ActionPreference(getContext(), gestureType, labelPosition, configId);
                actionPreference.setOnPreferenceClickListener(this);
                preferences.add(actionPreference);
            }
            while (!preferences.isEmpty()) {
                final Preference preference = preferences.remove();
                // The first matching mask wins, tested in the order special, combined, click,
                // hold, so a gesture that matches several masks lands in the earliest. Click
                // gestures go to the advanced click category when they also match the extra mask,
                // and anything unmatched goes to basic.
                if (Bits.hasFlag(16392, gestureType.flags)) {
                    specialGesturesCategory.addPreference(preference);
                } else if (Bits.hasFlag(1048712, gestureType.flags)) {
                    combinedGesturesCategory.addPreference(preference);
                } else if (Bits.hasFlag(8328, gestureType.flags)) {
                    if (Bits.hasFlag(16777216, gestureType.flags)) {
                        advancedClickGesturesCategory.addPreference(preference);
                    } else {
                        clickGesturesCategory.addPreference(preference);
                    }
                } else if (Bits.hasFlag(65544, gestureType.flags)) {
                    holdGesturesCategory.addPreference(preference);
                } else {
                    basicGesturesCategory.addPreference(preference);
                }
            }
        }
        // Only simple mode offers the subdivisions entry; in other modes the category would be
        // empty and is hidden.
        if (mode == 1) {
            Preference splitPref = new AdvancedPreference(getContext(), false);
            splitPref.setIcon(R.drawable.ic_split_black);
            splitPref.setOnPreferenceClickListener(p -> showSplitBarDialog(p));
            // Title and summary switch between split and subdivisions wording depending on whether
            // the stored subdivision mode equals a fixed string.
            final boolean splitConfig = StringDecoder.decode(-48074113441967L).equals(
                PrefsStore.getInstance(getContext(), targetPackage)
                .getString(PrefKeys.SUBDIVISION_MODE, StringDecoder.decode(-48086998343855L)));
            splitPref.setTitle(splitConfig ? R.string.split : R.string.subdivisions);
            splitPref.setSummary(splitConfig ? R.string.split_d : R.string.mng_sd_d);
            subdivisionsCategory.addPreference(splitPref);
        } else
            subdivisionsCategory.setVisible(false);
        return root;
    }

    /**
     * Opens the split bar dialog for this config on the child fragment manager; returning true
     * marks the click as handled.
     */
    private boolean showSplitBarDialog(Preference preference) {
        SplitBarDialog.newInstance(targetPackage, true).show(getChildFragmentManager(), StringDecoder.decode(-48202962460847L));
        return true;
    }

    /**
     * Returns false when the current screen was not opened through onNavigateToScreen, leaving the back handling to
     * the caller.
     */
    public boolean restoreCachedScreen() {
        // Looks up the parent recorded for the current screen; a screen never reached through
        // onNavigateToScreen has no entry.
        PreferenceScreen cached = screenCache.get(getPreferenceScreen());
        if (cached != null) {
            setPreferenceScreen(cached);
            return true;
        } else return false;
    }

    /**
     * Adds and removes fixed masks on the holder from FlagHolder.getDefault, then tests its flags
     * against another mask and returns ACCESS_FULL or ACCESS_LIMITED. onResume uses the result to
     * enable the rotation entries.
     */
    public final PrefKey getCurrentMode() {
        FlagHolder h = FlagHolder.getDefault();
        h.addFlags(1049600);
        h.removeFlags(4104);
        if (Bits.hasFlag(40, h.getFlags())) {
            return PrefKeys.ACCESS_FULL;
        } else return PrefKeys.ACCESS_LIMITED;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared so async results that arrive after the fragment comes back may show their
        // dialogs again.
        stateSaved = false;
        PrefKey key = getCurrentMode();
        // The rotation entries matter only on page 6 in simple mode; they are enabled only when
        // getCurrentMode returns ACCESS_FULL, checked again on every resume.
        if (pageType == 6 && mode == 1) {
            if (portraitRotationPref != null) {
                portraitRotationPref.setEnabled(key == PrefKeys.ACCESS_FULL);
            }
            if (landscapeRotationPref != null) {
                landscapeRotationPref.setEnabled(key == PrefKeys.ACCESS_FULL);
            }
        }
        // Registration here and removal in onPause use the same pageType 6 test, so they must stay in
        // step. ignoreTapsPref and nTapPref are only looked up on page 6.
        if (pageType == 6) {
            boolean active = DisplayUtils.isFeatureActive(getContext());
            // The tap entries follow DisplayUtils.isFeatureActive, checked again on each resume.
            ignoreTapsPref.setVisible(active);
            nTapPref.setVisible(active);
            prefs.registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Set before super so any async result arriving afterwards sees it and skips its dialog.
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 101 is the request code used when ActionEditor is opened; a cancelled result or null
        // data leaves prefs untouched.
        if (requestCode == 101) {
            if (resultCode != Activity.RESULT_OK || data == null) return;
            String prefKey = data.getStringExtra(StringDecoder.decode(-48099883245743L));
            String prefValue = data.getStringExtra(StringDecoder.decode(-48138537951407L));
            // Both extras must be present; the returned value is written as a string under the
            // returned key in this config's file.
            if (prefKey != null && prefValue != null)
                prefs.edit().putString(prefKey, prefValue).apply();
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // A flag is removed from the default holder before the pro check. A pro entry whose mask
        // test fails only shows the pro dialog, and none of the branches below runs.
        FlagHolder h = FlagHolder.getDefault();
        h.removeFlags(1024);
        if (preference instanceof AdvancedPreference && ((AdvancedPreference) preference).isPro() &&
            !Bits.hasFlag(33824, h.getFlags())) {
            UiHelper.showProDialog(getContext());
        } else if (preference == selectedColorPref) {
            ColorPickerDialog.newInstance(prefs.getInt(PrefKeys.SELECTED_COLOR.getKey(), Color.BLACK))
                .setListener(new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                        prefs.edit().putInt(PrefKeys.SELECTED_COLOR.getKey(), selectedColor).apply();
                    }
                })
                .setColors(DisplayUtils.toIntegerArray(getResources().getIntArray(R.array.colors)))
                .show(getActivity().getSupportFragmentManager(), StringDecoder.decode(-47936674488495L));
        } else if (preference == borderColorPref) {
            ColorPickerDialog.newInstance(prefs.getInt(PrefKeys.BORDER_COLOR.getKey(), Color.BLACK))
                .setListener(new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                        prefs.edit().putInt(PrefKeys.BORDER_COLOR.getKey(), selectedColor).apply();
                    }
                })
                .setColors(DisplayUtils.toIntegerArray(getResources().getIntArray(R.array.colors)))
                .show(getActivity().getSupportFragmentManager(), StringDecoder.decode(-47966739259567L));
        } else if (preference == edgeAnimColorPref) {
            ColorPickerDialog.newInstance(prefs.getInt(PrefKeys.EDGE_ANIM_COLOR.getKey(), Color.BLACK))
                .setListener(new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                        prefs.edit().putInt(PrefKeys.EDGE_ANIM_COLOR.getKey(), selectedColor).apply();
                    }
                })
                .setColors(DisplayUtils.toIntegerArray(getResources().getIntArray(R.array.colors)))
                .show(getActivity().getSupportFragmentManager(), StringDecoder.decode(-48001098997935L));
        } else {
            // Every path in this block returns false; only the pro dialog and color picker paths
            // return true.
            if (preference instanceof ActionPreference) {
                // The preference key is passed to ActionEditor, and its result returns through
                // onActivityResult under request code 101.
                final Intent intent = new Intent(getContext(), ActionEditor.class);
                intent.putExtra(StringDecoder.decode(-48035458736303L), preference.getKey());
                startActivityForResult(intent, 101);
            } else if (preference == resetSensitivityPref) {
                // Defaults are written to storage first, then each slider re-reads its stored
                // value so the screen matches. The sliders are set here because this reset entry
                // exists only on page 5.
                ProfileManager.setSensitivityDefaults(getContext(), PrefsStore.getInstance(getContext(), targetPackage), configId);
                upSensitivityPref.reloadValue();
                downSensitivityPref.reloadValue();
                leftSensitivityPref.reloadValue();
                rightSensitivityPref.reloadValue();
            } else if (preference == resetTolerancePref) {
                ProfileManager.setToleranceDefaults(getContext(), PrefsStore.getInstance(getContext(), targetPackage), configId);
                upTolerancePref.reloadValue();
                downTolerancePref.reloadValue();
                leftTolerancePref.reloadValue();
                rightTolerancePref.reloadValue();
            } else if (preference == disableAppsPref) {
                // Both app lists use the same task and differ only in the list key the choice is
                // saved under.
                new LoadAppsTask(this, PrefsStore.getInstance(getContext(), targetPackage), PrefKeys.DISABLED_APPS).execute((Void[]) null);
            } else if (preference == nTapPref) {
                new LoadAppsTask(this, PrefsStore.getInstance(getContext(), targetPackage), PrefKeys.N_TAP_APPS).execute((Void[]) null);
            } else if (preference == indicatorPref) {
                final PrefsStore store = PrefsStore.getInstance(getContext(), targetPackage);
                final PackageManager pm = getContext().getPackageManager();
                // Loads entries off the main thread. The progress dialog is kept in a field so
                // dismissLoading and onDestroyView can close it.
                new AsyncTask<Void, Void, Pair<ArrayList<TaggedAppEntry<GradientColor>>, GradientColor>>() {

                    @Override
                    public void onPreExecute() {
                        progressDialog = new ProgressDialogEx(getContext(), 0);
                        progressDialog.setMessage(getContext().getString(R.string.loading_apps));
                        progressDialog.show();
                    }

                    @Override
                    public Pair<ArrayList<TaggedAppEntry<GradientColor>>, GradientColor> doInBackground(Void... params) {
                        // Runs off the main thread: builds the app entries from the package
                        // manager and the theme repository and reads the current entry, returning
                        // both as one pair.
                        final PersistentEntryMap<GradientColor> designPreference = new ThemePrefRepository(store);
                        return new Pair<>(TaggedAppEntry.buildEntries(pm, designPreference), designPreference.getCurrentEntry());
                    }

                    @Override
                    public void onPostExecute(Pair<ArrayList<TaggedAppEntry<GradientColor>>, GradientColor> data) {
                        // Loading is dismissed even when stateSaved blocks the dialog, but only
                        // when isAdded holds.
                        if (isAdded()) {
                            if (!stateSaved)
                                AppListDialog.newInstance(new AppListAdapter(getContext(), data.first, data.second), new AppListDialog.OnSaveListener<GradientColor>() {
                                    @Override
                                    public void onSave(List<TaggedAppEntry<GradientColor>> newData) {
                                        // Saves the edited entries under INDICATOR_EXCEPTIONS in
                                        // this config's store.
                                        TaggedAppEntry.storeSelected(store, PrefKeys.INDICATOR_EXCEPTIONS, newData);
                                    }
                                }).show(getParentFragmentManager(), StringDecoder.decode(-47837890240687L));
                            dismissLoading();
                        }
                    }
                }.execute((Void[]) null);
            }
            return false;
        }
        return true;
    }

    /**
     * Does nothing when no dialog has been assigned or it is already closed; called by both
     * loaders and by onDestroyView.
     */
    public final void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onNavigateToScreen(PreferenceScreen preferenceScreen) {
        // Records the current screen as the parent before switching, so restoreCachedScreen can
        // return to it.
        screenCache.put(preferenceScreen, getPreferenceScreen());
        setPreferenceScreen(preferenceScreen);
    }

    @Override
    public void onPause() {
        // Mirrors the registration in onResume, which uses the same page test.
        if (pageType == 6)
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Cleared here as well as in onResume, so dialogs may open again once the view state is
        // restored.
        stateSaved = false;
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes a loading dialog still open when the view goes away, since the loaders dismiss it
        // only while the fragment is added.
        dismissLoading();
    }

    public final void setClickListeners(Preference... preferenceList) {
        // Null entries are skipped, so the caller can pass every page's fields whichever page was
        // built.
        for (Preference preference : preferenceList)
            if (preference != null)
                preference.setOnPreferenceClickListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Reached only on page 6, where the listener is registered. On Q and later, while the
        // fragment is added, a warning dialog appears when the switch key turns on or the choice
        // key is set to a fixed value; other keys are ignored.
        Context context = getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isAdded() && context != null) {
            if (PrefKeys.API29_WARNING_SWITCH.matches(key) && prefs.getBoolean(key, false) ||
                PrefKeys.API29_WARNING_CHOICE.matches(key) && prefs.getString(key, StringDecoder.decode(-48185782591663L)).equals(StringDecoder.decode(-48194372526255L)))
            {
                new AlertDialog.Builder(context)
                    .setTitle(R.string.android10_title)
                    .setMessage(R.string.click_perm_info_api_29)
                    .setPositiveButton(R.string.okay, null)
                    .show();
            }
        }
    }

    /**
     * Left empty; the screens are set up in onCreate instead.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        
    }

    /**
     * Values arrive as the list's string values: "2" shows the custom tolerance entry and any
     * other number hides it. Returning true lets the new value be saved.
     */
    private boolean onToleranceModeChanged(Preference preference, Object newValue) {
        if (newValue instanceof String && customTolerancePref != null) {
            int val = Integer.parseInt((String)newValue);
            customTolerancePref.setVisible(val == 2);
        }
        return true;
    }

    private boolean onEdgeAnimChange(Preference preference, Object newValue) {
        // Only switching the toggle on is checked. Example: if the default store already marks the
        // config as adapted and the config has its enable flag on, its disable flag off and all
        // three reset values at 0, no prompt appears; if any of these fails, the adapt dialog is
        // offered. Returning true saves the toggle whichever button is chosen.
        if (newValue instanceof Boolean && (boolean) newValue) {
            PrefsStore defaults = PrefsStore.getDefaultInstance(getContext());
            PrefsStore configPrefs = PrefsStore.getInstance(getContext(), targetPackage);
            if (!defaults.getBoolean(PrefKeys.EDGE_ANIM_CONFIG_ADAPTED, false)
                    || !(
                        configPrefs.getBoolean(PrefKeys.ADAPT_ENABLE_FLAG, false)
                        && !configPrefs.getBoolean(PrefKeys.ADAPT_DISABLE_FLAG, false)
                            && configPrefs.getInt(PrefKeys.ADAPT_RESET_FIRST, 0) == 0
                            && configPrefs.getInt(PrefKeys.ADAPT_RESET_THIRD, 0) == 0
                            && configPrefs.getInt(PrefKeys.ADAPT_RESET_SECOND, 0) == 0)
                    ) {
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.adapt_config_t)
                        .setMessage(R.string.adapt_config_d)
                        .setPositiveButton(R.string.adapt, (dialog, which) -> applyAdaptConfig(configPrefs, defaults, dialog, which)).setNegativeButton(R.string.cancel, null).show();
            }
        }
        return true;
    }

    /**
     * Writes the values the check in onEdgeAnimChange looks for, then marks the default store as
     * adapted, so that check passes afterwards.
     */
    public static void applyAdaptConfig(PrefsStore configPrefs, PrefsStore defaults, DialogInterface dialog, int which) {
        configPrefs.threadEditor()
                .putBoolean(PrefKeys.ADAPT_ENABLE_FLAG, true)
                .putInt(PrefKeys.ADAPT_RESET_FIRST, 0)
                .putInt(PrefKeys.ADAPT_RESET_SECOND, 0)
                .putInt(PrefKeys.ADAPT_RESET_THIRD, 0)
                .putBoolean(PrefKeys.ADAPT_DISABLE_FLAG, false)
                .apply();
        defaults.threadEditor().putBoolean(PrefKeys.EDGE_ANIM_CONFIG_ADAPTED, true).apply();
    }

    @Override
    public void setPreferenceScreen(PreferenceScreen preferenceScreen) {
        // Every screen switch made here, including those from onNavigateToScreen and
        // restoreCachedScreen, also sets the action bar title when the host is a HostActivity with
        // an action bar; a screen without a title leaves it unchanged.
        super.setPreferenceScreen(preferenceScreen);
        //update action bar title
        CharSequence title = preferenceScreen.getTitle();
        FragmentActivity activity = getActivity();
        if (title != null && activity instanceof HostActivity) {
            ActionBar toolbar = ((HostActivity) activity).getSupportActionBar();
            if (toolbar != null) toolbar.setTitle(title);
        }
    }

    /**
     * Setters return this for chaining and must be called before onCreate.
     */
    public GesturePreferenceFragment setTargetPackage(String targetPackage) {
        this.targetPackage = targetPackage;
        return this;
    }
    /**
     * Values outside 1 to 6 make onCreate throw IllegalStateException.
     */
    public GesturePreferenceFragment setPageType(int pageType) {
        this.pageType = pageType;
        return this;
    }

}
