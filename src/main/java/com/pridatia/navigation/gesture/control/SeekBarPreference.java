/*
 * Provides an integer preference that is edited with a SeekBar and with decrease, increase, reset
 * and center buttons. The range, step, direction and display options come from XML attributes. The
 * bar works in step units: progress 0 maps to min, or to max when inverted, and each unit is one
 * step. Buttons go through setClampedValue, which clamps, persists, then lets reloadValue read the
 * stored int back into value and the bar. Dragging persists on release, or on every change when
 * liveUpdate is set.
 */
package com.pridatia.navigation.gesture.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.Preference;

import unnamed.Bits;
import unnamed.FlagHolder;
import androidx.preference.PreferenceViewHolder;
import unnamed.Styleables;

public class SeekBarPreference extends Preference implements View.OnClickListener {
    public int min;
    public int max;
    /**
     * When true, every progress change is persisted immediately instead of only when the touch
     * ends.
     */
    public final boolean liveUpdate;
    public final boolean showCenterButton;
    public final boolean showValue;
    public final boolean proOnly;
    public final String suffix;
    public final int step;

    public ImageButton decreaseButton;
    public ImageButton increaseButton;
    public ImageButton resetButton;
    public ImageButton centerButton;
    public SeekBar seekBar;
    public TextView valueView;
    /**
     * Reverses direction, so higher progress means a lower value. The decrease and increase
     * buttons also swap their sign.
     */
    public boolean inverted;
    /**
     * Captured in onSetInitialValue. The reset button returns to this value, which is the
     * persisted value when one was restored.
     */
    public int defaultValue;
    public int value;


    public SeekBarPreference(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.preferenceStyle);
    }

    public SeekBarPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setLayoutResource(R.layout.preference_seekbar);

        final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.seekBarPreference);
        // Without attributes the range is 0 to 1 with step 1. checkStepRange rejects a step that
        // does not divide the range.
        max = a.getInteger(R.styleable.SeekBarPreferenceAttrs_maxValue, 1);
        min = a.getInteger(R.styleable.SeekBarPreferenceAttrs_minValue, 0);
        liveUpdate = a.getBoolean(R.styleable.SeekBarPreferenceAttrs_liveUpdate, false);
        inverted = a.getBoolean(R.styleable.SeekBarPreferenceAttrs_inverted, false);
        showCenterButton = a.getBoolean(R.styleable.SeekBarPreferenceAttrs_showCenterButton, false);
        showValue = a.getBoolean(R.styleable.SeekBarPreferenceAttrs_showValue, false);
        suffix = a.getString(R.styleable.SeekBarPreferenceAttrs_suffix);
        proOnly = a.getBoolean(R.styleable.SeekBarPreferenceAttrs_proOnly, false);
        step = a.getInteger(R.styleable.SeekBarPreferenceAttrs_step, 1);

        a.recycle();

        // Must run after min, max and step are read. For example, min 0, max 100, step 30 throws
        // because 100 % 30 = 10.
        checkStepRange();
    }

    @Override
    public void onAttached() {
        super.onAttached();

        // Only an enabled preference is changed, so one disabled elsewhere stays disabled. A
        // proOnly one stays enabled only when Bits.hasFlag(32800, ...) holds for the FlagHolder
        // flags.
        if (isEnabled()) {
            setEnabled(!proOnly || Bits.hasFlag(32800, FlagHolder.getDefault().getFlags()));
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // The row itself takes no clicks, so touches reach the buttons and the bar.
        holder.itemView.setClickable(false);

        decreaseButton = (ImageButton) holder.findViewById(R.id.iBtn_decrease);
        increaseButton = (ImageButton) holder.findViewById(R.id.iBtn_increase);
        resetButton = (ImageButton) holder.findViewById(R.id.iBtn_reset);
        centerButton = (ImageButton) holder.findViewById(R.id.iBtn_center);
        valueView = (TextView) holder.findViewById(R.id.tv_value);
        valueView.setVisibility(showValue ? View.VISIBLE : View.GONE);
        if (showValue) valueView.setText(formatValue(value));

        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        centerButton.setOnClickListener(this);
        centerButton.setVisibility(showCenterButton ? View.VISIBLE : View.INVISIBLE);

        holder.findViewById(R.id.iv_pro).setVisibility(proOnly ? View.VISIBLE : View.INVISIBLE);

        seekBar = (SeekBar) holder.findViewById(R.id.seekbar);
        // The listener is detached so the programmatic setMax and setProgress below cannot reach
        // it and, with liveUpdate, persist a value during binding.
        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setMax((max - min) / step);
        // Example: min 10, max 50, step 5, value 25 gives a bar max of 8 and progress 3. Inverted,
        // the progress is (50 - 25) / 5 = 5.
        seekBar.setProgress(inverted ? (max - value) / step : (value - min) / step);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (liveUpdate) {
                    value = inverted ? max - seekBar.getProgress() * step : min + seekBar.getProgress() * step;
                    persistInt(value);
                }
                // The label follows the drag even without liveUpdate, so until release the shown
                // number can differ from the stored one.
                if (showValue)
                    valueView.setText(formatValue(inverted ? max - seekBar.getProgress() * step : min + seekBar.getProgress() * step));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // This reverses the progress mapping. With inverted, max 100, step 10 and progress
                // 7, the value is 100 - 7 * 10 = 30.
                value = inverted ? max - seekBar.getProgress() * step : min + seekBar.getProgress() * step;
                persistInt(value);
                if (showValue) valueView.setText(formatValue(value));
            }
        });
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        // An XML default that is missing or not an integer becomes 0.
        return a.getInteger(index, 0);
    }

    @Override
    public void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        super.onSetInitialValue(restorePersistedValue, defaultValue);
        // When restoring with nothing stored, the value falls back to min.
        value = restorePersistedValue ? getPersistedInt(min) : (Integer) defaultValue;
        this.defaultValue = value;
    }

    public final String formatValue(int value) {
        final String text = String.valueOf(value);
        // A null suffix shows the bare number; otherwise the suffix is appended, e.g. 40 with
        // suffix "%" reads "40%".
        return suffix != null ? text.concat(suffix) : text;
    }

    public final void checkStepRange() {
        // Throws IllegalArgumentException for a step below 1 or a step that leaves a remainder on
        // max - min.
        if (step < 1 || (max - min) % step > 0) throw new IllegalArgumentException();
    }

    @Override
    public void onClick(View v) {
        int newValue = value;
        if (v == decreaseButton) {
            // Inverted adds the step here, which still lowers the bar's progress by one, so
            // decrease always moves the thumb down.
            newValue = inverted ? newValue + step : newValue - step;
        } else if (v == increaseButton) {
            newValue = inverted ? newValue - step : newValue + step;
        } else if (v == resetButton) {
            newValue = defaultValue;
        } else if (v == centerButton) {
            // Integer division rounds down. For example, min 0 and max 5 give 2.
            newValue = min + (max - min) / 2;
        } else return;

        setClampedValue(newValue);
    }

    public void setClampedValue(int newValue) {
        // Clamped into [min, max] before it is written. The seek bar is then refreshed from the
        // value reloaded through getPersistedInt(min).
        if (newValue > max) newValue = max;
        persistInt(newValue < min ? min : newValue);
        reloadValue();
    }

    public void reloadValue() {
        // Reads back what was just persisted, or min if nothing is stored. Before the first bind
        // seekBar is null, so only value changes.
        value = getPersistedInt(min);
        if (seekBar != null) seekBar.setProgress(inverted ? (max - value) / step : (value - min) / step);
    }
}
