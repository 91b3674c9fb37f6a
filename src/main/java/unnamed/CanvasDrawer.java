/*
 * Maps a target rectangle to a single size through a SizeMapper, then passes that size and the
 * given coordinates to drawAt.
 */
package unnamed;

import android.graphics.RectF;

public class CanvasDrawer {

    public void drawRect(final DrawTarget canvas, final float cx, final float cy, final RectF targetRect, final SizeMapper mapper) {
        float size = mapper.map(targetRect);
        drawAt(canvas, cx, cy, size);
    }

    public void drawAt(final DrawTarget canvas, final float cx, final float cy, final float size) {
        throw null;
    }
}
