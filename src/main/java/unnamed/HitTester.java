package unnamed;

import android.view.MotionEvent;

/**
 * Maps a touch on a bar to the zone (LabelPosition) it hit. Also spelled ZoneResolver.
 */
public interface HitTester {
    LabelPosition resolve(MotionEvent event);

    int size();
}
