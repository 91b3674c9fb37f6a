/*
 * Implements a two-state preference drawn from its own switch layout, with an optional pro marker
 * icon that also decides whether it may stay enabled. The constructor reads the pro flag from XML,
 * and onAttached disables a pro-marked item when the flag check fails. Each bind matches the
 * SwitchCompat to the stored value and routes switch toggles and row clicks through
 * callChangeListener. A listener can therefore veto a change, and the switch then snaps back to
 * its old position.
 */
package com.pridatia.navigation.gesture.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.TwoStatePreference;

import unnamed.Bits;
import unnamed.StyleableArrays;
import unnamed.FlagHolder;
import androidx.preference.PreferenceViewHolder;

public class SwitchPreference extends TwoStatePreference {

    /**
     * Recorded when the framework asks for the XML default; false when the XML gives none.
     */
    public boolean defaultValue;
    /**
     * True only between onAttached and onDetached.
     */
    public boolean attached;

    /**
     * Views of the most recently bound row; each rebind replaces them, and they are null before
     * the first bind.
     */
    public SwitchCompat switchView;

    public boolean showPro;

    public ImageView proIcon;

    public SwitchPreference(Context context, AttributeSet attrs) {
        // Uses the theme's preferenceStyle as the default style attribute, as the stock
        // preferences do.
        this(context, attrs, R.attr.preferenceStyle);
    }

    public SwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setLayoutResource(R.layout.preference_switch);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ProPreferenceAttrs);

        // A missing pro attribute means no pro marker.
        showPro = attributes.getBoolean(R.styleable.ProPreferenceAttrs_pro, false);
        // The TypedArray must be recycled once read and must not be used after this call.
        attributes.recycle();
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        defaultValue = a.getBoolean(index, false);
        return defaultValue;
    }

    @Override
    public void onAttached() {
        super.onAttached();

        // Only an enabled item is checked again; one disabled elsewhere stays disabled even if the
        // flag test would pass.
        if (isEnabled()) {
            // When showPro is off setEnabled always gets true; otherwise it follows Bits.hasFlag with mask
            // 32800 against the default flags.
            boolean hasAppName = !showPro
                    || Bits.hasFlag(32800, FlagHolder.getDefault().getFlags());

            setEnabled(hasAppName);
        }

        attached = true;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        switchView = (SwitchCompat) holder.findViewById(R.id.switch2);
        proIcon = (ImageView) holder.findViewById(R.id.iv_pro);

        // INVISIBLE rather than GONE keeps the icon's space in the row when there is no pro
        // marker.
        proIcon.setVisibility(showPro ? View.VISIBLE : View.INVISIBLE);

        // The listener is removed first so that matching the view to the stored value does not
        // fire onSwitchToggled and call the change listener.
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(isChecked());
        switchView.setOnCheckedChangeListener((buttonView, isChecked) ->
                onSwitchToggled(buttonView, isChecked));

        holder.itemView.setOnClickListener(view -> toggleSwitch(view));
    }

    private void onSwitchToggled(CompoundButton btn, boolean isChecked) {
        // If callChangeListener refuses the change the switch is flipped back, which re-enters this method with the
        // previous value.
        if (callChangeListener(isChecked)) setChecked(isChecked);
        else btn.setChecked(!isChecked);
    }

    private void toggleSwitch(View view) {
        // Clicks that arrive before the first bind do nothing.
        if (switchView != null) {
            // Row clicks go through the switch's listener, so they get the same callChangeListener check.
            switchView.setChecked(!switchView.isChecked());
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        attached = false;
    }
}
