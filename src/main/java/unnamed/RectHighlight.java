/*
 * A rectangle marker centred on the origin, drawn at an (x, y) offset and grown by outset on every
 * side. Its size comes from a Rect at construction and, while autoResize holds, from a
 * Measurable's bounds in updateSize. With fillWidth the width is Integer.MAX_VALUE. Both paths
 * call updateRect after changing the size, which is what keeps rect in step with width and height.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class RectHighlight implements MarkerShape {

    public int height = 0;
    public int width = 0;
    public boolean autoResize = true;

    public int outset;

    public Rect rect;
    public boolean fillWidth;

    public RectHighlight(Rect rect, boolean fillWidth) {
        this.fillWidth = fillWidth;
        this.height = rect.height();
        this.width = fillWidth ? Integer.MAX_VALUE : rect.width();
        updateRect();
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int x, int y) {
        // An empty rect, for example one built from a zero-height source, draws nothing.
        if (!this.rect.isEmpty()) {
            canvas.drawRect(this.rect.left + x - this.outset, this.rect.top + y - this.outset, this.rect.right + x + this.outset, this.rect.bottom + y + this.outset, paint);
        }
    }

    @Override
    public int getSize() {
        return this.height;
    }

    @Override
    public void updateSize(Measurable source) {
        if (this.autoResize) {
            Rect bounds = source.getBounds();
            this.height = bounds.height();
            this.width = this.fillWidth ? Integer.MAX_VALUE : bounds.width();
            updateRect();
        }
    }

    public final void updateRect() {
        // Halving truncates odd sizes: a width of 7 and a height of 5 give Rect(-3, -2, 3, 2),
        // which is 6 by 4. With fillWidth the half-width is Integer.MAX_VALUE / 2, so left and
        // right stay in int range.
        this.rect = new Rect(-(this.width / 2), -(this.height / 2), this.width / 2, this.height / 2);
    }

    @Override
    public void setOffset(int outset) {
        this.outset = outset;
    }
}
