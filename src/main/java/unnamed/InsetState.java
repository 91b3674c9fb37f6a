package unnamed;

import android.graphics.Rect;

/**
 * The system bar insets of the screen as the overlay window of GestureListener saw them last:
 * bounds holds the inset on each side in pixels (bounds.top is the status bar height).
 */
public class InsetState {
    public final Rect bounds;

    public InsetState(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof InsetState && ((InsetState) o).bounds.equals(bounds);
    }

    @Override
    public int hashCode() {
        return bounds.hashCode();
    }
}
