/*
 * Draws a circle centred on a given point. The radius is either given directly or taken as half
 * the larger side of a bounds rectangle, and updateSize recomputes it from that rule. An extra
 * offset is added only at draw time.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class CircleMarker implements MarkerShape {
   public int radius;
   public boolean autoRadius;
   public int offset;

   public CircleMarker(int radius) {
      // autoRadius is true even when a radius is passed in, so any later updateSize overwrites
      // that explicit radius.
      this.autoRadius = true;
      this.radius = radius;
   }

   public CircleMarker( Rect size) {
      this(computeRadius(size));
   }

   
   public CircleMarker(Measurable measurable) {
      this(measurable.getBounds());
   }

   /**
    * Example: a 40x30 rect gives max 40 / 2 = 20, and an odd side truncates, so 41 also gives 20.
    */
   public static int computeRadius(Rect size) {
      return Math.max(size.width(), size.height()) / 2;
   }

   @Override
   public void updateSize( Measurable size) {
      if (this.autoRadius) {
         this.radius = computeRadius(size.getBounds());
      }

   }

    @Override
    public void draw( Canvas canvas,  Paint pen, int x, int y) {
      int radius = this.radius;
      // A zero or negative radius draws nothing, even when the offset is positive.
      if (radius > 0) {
         canvas.drawCircle(x, y, radius + this.offset, pen);
      }

   }

   @Override
   public void setOffset(int offset) {
      this.offset = offset;
   }

    @Override
    public int getSize() {
      // The size ignores the offset, so radius 20 with offset 5 still reports 40.
      return this.radius * 2;
   }
}
