package unnamed;

import com.pridatia.navigation.gesture.control.R;

/**
 * Attribute set of AdvancedPreference (res/values/attrs_settings.xml); index 1 is pro.
 */
public final class StyleableAttrs {

    public static final int[] advancedPreference = R.styleable.ProPreferenceAttrs;

    private StyleableAttrs() {
    }
}
