package unnamed;

import com.pridatia.navigation.gesture.control.R;

/**
 * Attribute set of SeekBarPreference (res/values/attrs_settings.xml). It reads them by index:
 * 0 showCenterButton, 1 proOnly, 2 maxValue, 3 minValue, 4 showValue, 5 step, 6 inverted,
 * 7 liveUpdate, 8 suffix.
 */
public final class Styleables {

    public static final int[] seekBarPreference = R.styleable.SeekBarPreferenceAttrs;

    private Styleables() {
    }
}
