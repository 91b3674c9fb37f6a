package unnamed;

import android.graphics.Insets;
import android.view.Gravity;
import android.view.WindowInsets;
import android.view.WindowMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Holds the status bar and navigation bar insets of a window and applies them to offsets.
 */
public class WindowInsetsPair {
    /**
     * Both fields must be non-null for equals, isSameAs and the offset methods to work.
     */
    public final Insets navigationBarInsets;
    public final Insets statusBarInsets;

    public WindowInsetsPair(Insets statusBarInsets, Insets navigationBarInsets) {
        this.statusBarInsets = statusBarInsets;
        this.navigationBarInsets = navigationBarInsets;
    }

    /**
     * START adds the left inset and END adds the right one, whatever the layout direction. A
     * gravity that has both flags gets both.
     */
    public static int applyHorizontalInsets(final int offsetIn, final int gravity, final Insets insets) {
        int offsetX = offsetIn;
        if (Bits.hasFlag(Gravity.START, gravity)) offsetX += insets.left;
        if (Bits.hasFlag(Gravity.END, gravity)) offsetX += insets.right;
        return offsetX;
    }

    public static int applyVerticalInsets(final int offsetIn, final int gravity, final Insets insets) {
        int offsetY = offsetIn;
        // A gravity with both BOTTOM and TOP adds both insets.
        if (Bits.hasFlag(Gravity.BOTTOM, gravity)) offsetY += insets.bottom;
        if (Bits.hasFlag(Gravity.TOP, gravity)) offsetY += insets.top;
        return offsetY;
    }

    /**
     * WindowMetrics and WindowInsets.Type need API 30.
     */
    public static WindowInsetsPair fromWindowMetrics(final WindowMetrics windowMetrics) {
        final WindowInsets windowInsets = windowMetrics.getWindowInsets();
        return new WindowInsetsPair(
                windowInsets.getInsets(WindowInsets.Type.statusBars()),
                windowInsets.getInsets(WindowInsets.Type.navigationBars())
        );
    }

    /**
     * @param baseOffset          The offset in pixels.
     * @param gravity             The gravity that decides which insets are applied.
     * @param withStatusBar       Include status bar insets
     * @param withNavigationBar   Include navigation bar insets
     * @return The horizontal offset with insets applied or the {@code baseOffset} if no insets are applied.
     */
    public int horizontalOffset(final int baseOffset, final int gravity,
                         final boolean withStatusBar, final boolean withNavigationBar) {
        // The insets are summed, so their order does not change the result. Example: base 10 with
        // gravity BOTTOM, status bottom 0 and navigation bottom 126 gives 136.
        int offsetX = baseOffset;
        if (withStatusBar) {
            offsetX = applyHorizontalInsets(offsetX, gravity, statusBarInsets);
        }
        if (withNavigationBar) {
            offsetX = applyHorizontalInsets(offsetX, gravity, navigationBarInsets);
        }
        return offsetX;
    }

    /**
     * @param baseOffset          The offset in pixels.
     * @param gravity             The gravity that decides which insets are applied.
     * @param withStatusBar       Include status bar insets
     * @param withNavigationBar   Include navigation bar insets
     * @return The vertical offset with insets applied or the {@code baseOffset} if no insets are applied.
     */
    public int verticalOffset(final int baseOffset, final int gravity,
                         final boolean withStatusBar, final boolean withNavigationBar) {
        int offsetY = baseOffset;
        if (withStatusBar) {
            offsetY = applyVerticalInsets(offsetY, gravity, statusBarInsets);
        }
        if (withNavigationBar) {
            offsetY = applyVerticalInsets(offsetY, gravity, navigationBarInsets);
        }
        return offsetY;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof WindowInsetsPair) {
            return isSameAs((WindowInsetsPair) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This hashes the same two fields that isSameAs compares, which keeps it consistent with
        // equals.
        return Objects.hash(statusBarInsets, navigationBarInsets);
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }

    public boolean isSameAs(WindowInsetsPair pair) {
        // A null pair throws NullPointerException.
        return pair.statusBarInsets.equals(statusBarInsets) && pair.navigationBarInsets.equals(navigationBarInsets);
    }
}
