/*
 * A Drawable that strokes a rounded-rectangle border with a vertical six-stop gradient, optionally
 * recoloured by a ColorStateList tint. Border width, tint, bounds and state changes set the dirty
 * flag, and draw rebuilds the gradient shader only when that flag is set. The shape appearance
 * supplies the corner size. Drawing and padding happen only when it reports a round rect, while
 * getOutline falls back to a CornerPathBuilder path for other shapes. The constant state hands
 * back this same instance.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class StrokeDrawable extends Drawable {
    public final CornerPathBuilder outlinePathBuilder = CornerPathBuilder.getInstance();
    public final Paint strokePaint;
    public final Path outlinePath = new Path();
    public final Rect boundsRect = new Rect();
    public final RectF insetBounds = new RectF();
    public final RectF boundsF = new RectF();
    /**
     * newDrawable on this state returns this very drawable, so every holder of the state shares
     * one instance.
     */
    public final StrokeState constantState = new StrokeState();
    public float borderWidth;
    public int topStartColor, upperColor, lowerColor, bottomColor;
    public ShapeAppearance shapeAppearance;
    public int currentColor;
    public ColorStateList tint;
    /**
     * Starts true so the first draw builds the shader.
     */
    public boolean dirty = true;

    public StrokeDrawable(ShapeAppearance shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Reuses one RectF, so each call overwrites the object returned by the previous call.
     */
    public RectF getRectF() {
        boundsF.set(getBounds());
        return boundsF;
    }

    @Override
    public void draw(Canvas canvas) {
        if (dirty) {
            strokePaint.setShader(createGradientShader());
            dirty = false;
        }

        // A stroke is centred on its path, so insetting by half its width keeps it inside the
        // bounds: borderWidth 3 gives stroke 4 and an inset of 2.
        float strokeWidth = strokePaint.getStrokeWidth() / 2;

        copyBounds(boundsRect);
        insetBounds.set(boundsRect);

        // Clamped to half the width measured before the inset: a corner size of 40 on bounds 60
        // wide becomes 30.
        float cornerSize = Math.min(shapeAppearance.getCornerSize().getSize(getRectF()),
                insetBounds.width() / 2);

        if (shapeAppearance.isRoundRect(getRectF())) {
            insetBounds.inset(strokeWidth, strokeWidth);
            canvas.drawRoundRect(insetBounds, cornerSize, cornerSize, strokePaint);
        }
    }

    public final Shader createGradientShader() {
        Rect rect = boundsRect;
        copyBounds(rect);
        // With borderWidth 3 and height 60, the ratio is 0.05 and the stops are 0, 0.05, 0.5, 0.5,
        // 0.95, 1. The repeated 0.5 makes a hard switch from the upper colour run to the lower
        // one. The gradient spans the bounds from top to bottom and clamps beyond them.
        float borderRatio = this.borderWidth / (float) rect.height();
        // upper half fades out towards the middle, lower half fades back in
        int[] colors = new int[]{
                ColorHelper.composite(topStartColor, currentColor),
                ColorHelper.composite(upperColor, currentColor),
                ColorHelper.composite(ColorHelper.withAlpha(upperColor, 0), currentColor),
                ColorHelper.composite(ColorHelper.withAlpha(bottomColor, 0), currentColor),
                ColorHelper.composite(bottomColor, currentColor),
                ColorHelper.composite(lowerColor, currentColor)
        };
        float[] positions = {0f, borderRatio, 0.5f, 0.5f, 1f - borderRatio, 1f};
        return new LinearGradient(0, rect.top, 0, rect.bottom,
                colors, positions, Shader.TileMode.CLAMP);
    }

    @Override
    public ConstantState getConstantState() {
        return constantState;
    }

    @Override
    public int getOpacity() {
        // Any positive border width reports translucent, and zero reports transparent.
        return borderWidth > 0 ? PixelFormat.TRANSLUCENT : PixelFormat.TRANSPARENT;
    }

    @TargetApi(21)
    @Override
    public void getOutline(Outline outline) {
        // Unlike draw, the outline uses the corner size without clamping it to half the width.
        if (shapeAppearance.isRoundRect(getRectF())) {
            float cornerSize = shapeAppearance.getCornerSize().getSize(getRectF());
            outline.setRoundRect(getBounds(), cornerSize);
            return;
        }

        copyBounds(boundsRect);
        insetBounds.set(boundsRect);
        // Non-round shapes get a path built by CornerPathBuilder at scale 1 over the full bounds.
        outlinePathBuilder.getPath(shapeAppearance, 1.0f, insetBounds, outlinePath);

        ShapeOutlines.setOutlinePath(outline, outlinePath);
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Padding is set only for round rects; otherwise the passed Rect is left unchanged, yet
        // true is still returned.
        if (shapeAppearance.isRoundRect(getRectF())) {
            int borderSize = Math.round(borderWidth);
            padding.set(borderSize, borderSize, borderSize, borderSize);
        }
        return true;
    }

    @Override
    public boolean isStateful() {
        return (tint != null && tint.isStateful()) || super.isStateful();
    }

    public void setBorderTint(ColorStateList tint) {
        // Resolves the colour for the current state at once, keeping the old colour when the tint
        // has no entry for it.
        if (tint != null) this.currentColor = tint.getColorForState(getState(), this.currentColor);
        this.tint = tint;
        dirty = true;
        invalidateSelf();
    }

    /**
     * Does not set dirty, since the shader does not depend on the shape.
     */
    public void setShapeAppearance(ShapeAppearance shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        invalidateSelf();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // The gradient is anchored to the bounds' top and bottom, so it must be rebuilt when they
        // change. No invalidate is requested here.
        dirty = true;
    }

    @Override
    public boolean onStateChange(int[] state) {
        if (tint != null) {
            int newColor = this.tint.getColorForState(state, currentColor);
            if (newColor != currentColor) {
                dirty = true;
                currentColor = newColor;
            }
        }

        if (dirty) {
            this.invalidateSelf();
        }

        // Also returns true when an earlier change is still waiting for a draw to rebuild the
        // shader.
        return dirty;
    }

    @Override
    public void setAlpha(int alpha) {
        strokePaint.setAlpha(alpha);
        this.invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        strokePaint.setColorFilter(colorFilter);
        this.invalidateSelf();
    }

    /**
     * Sets neither dirty nor an invalidate, so the new colours appear only when some other change
     * triggers the next shader rebuild.
     */
    public void setColors(int topStart, int topEnd, int bottomStart, int bottomEnd) {
        this.topStartColor = topStart;
        this.upperColor = topEnd;
        this.lowerColor = bottomStart;
        this.bottomColor = bottomEnd;
    }

    public void setBorderWidth(float value) {
        if (this.borderWidth != value) {
            this.borderWidth = value;
            // The paint stroke is four thirds of the border width: a width of 3 strokes 4 pixels.
            strokePaint.setStrokeWidth(value * 1.3333F);
            dirty = true;
            this.invalidateSelf();
        }
    }

    public class StrokeState extends ConstantState {
        @Override
        public Drawable newDrawable() {
            return StrokeDrawable.this;
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }
}
