package unnamed;

import android.content.Context;

/**
 * Stand-in: the styling that preference summaries went through is not part of these sources. The
 * text is passed on unchanged.
 */
public final class TextStyler {

    private TextStyler() {
    }

    public static CharSequence style(CharSequence text, Context context) {
        return text;
    }
}
