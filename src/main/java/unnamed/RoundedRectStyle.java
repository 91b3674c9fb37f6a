/*
 * Installs, as RoundRectRenderer's static painter, a Painter that draws rounded rectangles using
 * rx for both the x and y corner radii.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RoundedRectStyle extends StyleBase {

    @Override
    public void applyStyle() {
        // The painter is a single static field, so each call replaces the previous painter for
        // every caller.
        RoundRectRenderer.painter = new RoundRectRenderer.Painter() {
            @Override
            public void draw(Canvas canvas, RectF rect, float rx,
                             Paint paint) {
                canvas.drawRoundRect(rect, rx, rx, paint);
            }
        };
    }
}
