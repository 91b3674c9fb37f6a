/*
 * Base preference row that uses the preference_general layout and shows the iv_pro view when its
 * pro flag is set. The flag comes from the pro XML attribute or from the constructor argument that
 * subclasses such as ActionPreference pass. Every summary passes through TextStyler before it is
 * stored.
 */
package com.pridatia.navigation.gesture.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;

import java.lang.reflect.Field;

import androidx.preference.PreferenceViewHolder;
import unnamed.StringDecoder;
import unnamed.StyleableAttrs;
import unnamed.TextStyler;

public class AdvancedPreference extends Preference {

    /**
     * Resolved once when the class loads; stays null if the lookup or setAccessible failed.
     */
    public static final Field preferenceField = findPreferenceField();

    public final boolean pro;

    public AdvancedPreference(final Context context, AttributeSet attrs) {
        // Uses the preferenceStyle attribute as the default style for the three-argument
        // constructor.
        this(context, attrs, R.attr.preferenceStyle);
    }

    public AdvancedPreference(final Context context, boolean pro) {
        super(context, null, R.attr.preferenceStyle);
        setLayoutResource(R.layout.preference_general);
        this.pro = pro;
    }

    public AdvancedPreference(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutResource(R.layout.preference_general);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.advancedPreference);
        // The pro attribute is false by default. The array is recycled right after.
        pro = a.getBoolean(R.styleable.ProPreferenceAttrs_pro, false);
        a.recycle();
    }

    // Makes a declared Preference field accessible by reflection; null when that fails.
    public static Field findPreferenceField() {
        Field preferenceField = null;
        try {
            preferenceField = Preference.class.getDeclaredField(StringDecoder.decode(-19628545040559L));
            preferenceField.setAccessible(true);
        } catch (Throwable ignored) {
            return null;
        }
        return preferenceField;
    }

    public boolean isPro() {
        return pro;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // INVISIBLE rather than GONE keeps the marker's space in rows without it. The layout must
        // contain iv_pro, because the result is used without a null check.
        holder.findViewById(R.id.iv_pro).setVisibility(pro ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setSummary(CharSequence summary) {
        super.setSummary(TextStyler.style(summary, getContext()));
    }
}
