package unnamed;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

/**
 * Extended {@link SpinnerAdapter} that is aware of the theming for dropdown views.
 */
public interface ThemedSpinnerAdapter extends SpinnerAdapter {

    /**
     * Sets the {@link Resources.Theme} against which dropdown views are inflated.
     *
     * @param dropDownViewTheme the {@link Resources.Theme} against which dropdown views are
     *                          inflated
     */
    public void setDropDownViewTheme(Resources.Theme dropDownViewTheme);

    /**
     * Returns the {@link Resources.Theme} against which dropdown views are inflated.
     *
     * @return the {@link Resources.Theme} against which dropdown views are inflated
     */
    public Resources.Theme getDropDownViewTheme();

}
