package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * A showcase target: its bounds and centre on screen.
 */
public interface Measurable {
    Rect getBounds();

    Point getPoint();
}
