/*
 * Fills one shared Path with one shared Paint on a transparent, non-clickable view. Callers change
 * the path or the color, and each draw fills whatever shape the path holds at that moment.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class AnimatedPathView extends View {
   public final Paint paint;
   public final Path path;

   public AnimatedPathView(Context context) {
      super(context);
      this.paint = new Paint();
      this.path = new Path();
      this.setBackgroundColor(0);
      this.setClickable(false);
      // The style is FILL, so drawPath fills the shape and the stroke width and round join set
      // here do not change how it is drawn.
      this.paint.setAntiAlias(true);
      this.paint.setStrokeWidth(10.0F);
      this.paint.setColor(Color.BLACK);
      this.paint.setStyle(Paint.Style.FILL);
      this.paint.setStrokeJoin(Paint.Join.ROUND);
   }

   @Override
   public void onDraw( Canvas canvas) {
      // The path is public and changed from outside, and nothing shown here calls invalidate, so
      // callers must trigger a redraw themselves.
      canvas.drawPath(this.path, this.paint);
   }

   public void setAnimationColor(int color) {
      this.paint.setColor(color);
   }
}
