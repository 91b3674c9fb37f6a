package unnamed;

import android.view.MotionEvent;

/**
 * The hit tester of an unsplit bar: every touch is in its single zone.
 */
public class DefaultHitTester implements HitTester {
    @Override
    public LabelPosition resolve(MotionEvent event) {
        return LabelPosition.DEFAULT;
    }

    @Override
    public int size() {
        return 1;
    }
}
