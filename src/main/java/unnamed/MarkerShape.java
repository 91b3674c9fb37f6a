package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The shape a showcase cuts out of its mask around the target, drawn centred on x, y.
 */
public interface MarkerShape {
    void updateSize(Measurable target);

    void draw(Canvas canvas, Paint pen, int x, int y);

    void setOffset(int offset);

    int getSize();
}
