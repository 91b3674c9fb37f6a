/*
 * Shows the chosen action of one gesture slot as a preference row, keyed by the gesture key plus
 * the category suffix. The stored string is parsed into action when the initial value is set, and
 * again whenever shared preferences report a change for this key. The change listener is
 * registered only while the preference is attached. Title and summary are built from string
 * resources of the gesture and category, and an icon is shown when the gesture has one.
 */
package com.pridatia.navigation.gesture.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import unnamed.ActionCatalog;
import unnamed.ActionNotFoundException;
import unnamed.Bits;
import unnamed.GestureType;
import unnamed.LabelPosition;
import unnamed.LocaleUtils;
import unnamed.NavAction;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceViewHolder;

public class ActionPreference extends AdvancedPreference implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final GestureType actionInfo;
    public final LabelPosition actionCategory;
    public final int index;
    public NavAction action;

    public ActionPreference(Context context, GestureType actionInfo, LabelPosition actionCategory,
                            int index) {
        // The pro marker drawn by AdvancedPreference is set when either the gesture's flags or the
        // category's flags pass the Bits.hasFlag test.
        super(context, Bits.hasFlag(136, actionInfo.flags) ||
                Bits.hasFlag(0x80000080, actionCategory.flags));
        // Stays NO_ACTION until onSetInitialValue parses the stored value.
        action = ActionCatalog.NO_ACTION;
        this.actionInfo = actionInfo;
        this.actionCategory = actionCategory;
        this.index = index;
        // onSharedPreferenceChanged compares against this key, so it must match the key the value
        // is written under.
        setKey(actionInfo.key.getKey().concat(actionCategory.keySuffix));
    }

    @Override
    public CharSequence getTitle() {
        // When LocaleUtils.isLocaleMatch is false, the title is the summaryRes string with the
        // category's short label appended; otherwise it is the category's full label.
        if (!LocaleUtils.isLocaleMatch()) {
            return getContext().getString(actionInfo.summaryRes)
                    .concat(actionCategory.labelShort(getContext(), actionInfo, index));
        }
        return actionCategory.labelFor(getContext(), actionInfo, index);
    }

    public final NavAction parseAction(String actionString, Context context) {
        // Any string that NavAction.fromKey rejects becomes NO_ACTION, so an unknown stored value
        // shows as no action instead of failing.
        try {
            return NavAction.fromKey(actionString, getContext());
        } catch (ActionNotFoundException e) {
            return ActionCatalog.NO_ACTION;
        }
    }

    @Override
    public CharSequence getSummary() {
        return getContext().getString(actionInfo.titleRes, action.getLabel(getContext()));
    }

    @Override
    public void onAttached() {
        super.onAttached();
        // Paired with the unregister in onDetached. Keep both, or change callbacks keep arriving after
        // detach.
        getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        ImageView imageView = (ImageView) holder.findViewById(android.R.id.icon);
        if (imageView != null) {
            // An iconRes of 0 leaves the icon view as the layout set it.
            if (actionInfo.iconRes != 0) {
                imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), actionInfo.iconRes));
                imageView.setVisibility(View.VISIBLE);
                View frame = holder.findViewById(R.id.icon_frame);
                // Looks up the app's own icon frame first and falls back to the platform id only
                // on API 24 and up.
                if (frame == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    frame = holder.findViewById(android.R.id.icon_frame);
                if (frame != null)
                    frame.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onDetached() {
        super.onDetached();
        getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        super.onSetInitialValue(restorePersistedValue, defaultValue);
        // Without a persisted value, the serialized NO_ACTION is what gets parsed.
        String actionString = ActionCatalog.NO_ACTION.serialize();
        if (restorePersistedValue) {
            actionString = getPersistedString(actionString);
        }
        action = parseAction(actionString, getContext());
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals(getKey())) {
            action = parseAction(sharedPreferences.getString(key, ActionCatalog.NO_ACTION.serialize()),
                    getContext());
            // Recomputes the summary from the new action; AdvancedPreference.setSummary styles it
            // before it is shown.
            setSummary(getSummary());
        }
    }
}
