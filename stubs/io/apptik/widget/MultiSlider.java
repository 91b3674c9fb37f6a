/*
 * A track drawn with a circle for each thumb. A touch down takes the thumb whose value is nearest
 * the touch, and later moves keep moving that thumb. setThumbValue redraws and calls the listener
 * only when the clamped value differs from the old one.
 */
package io.apptik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Stand-in for io.apptik.widget.MultiSlider, which no registry here serves. It keeps only the
 * members SplitBarDialog calls: the thumb value listener OnThumbValueChangeListener
 * (onValueChanged), the Thumb (setValue, getValue, setRange), setNumberOfThumbs and getThumb.
 * Values run from 0 to max; a dragged thumb stays between its neighbours, a value set in code is
 * only kept within 0..max.
 */
public class MultiSlider extends View {

    public interface OnThumbValueChangeListener {
        void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value);
    }

    public class Thumb {
        public int value;
        public Drawable range;

        public Thumb setValue(int value) {
            setThumbValue(this, value);
            return this;
        }

        public int getValue() {
            return value;
        }

        public Thumb setRange(Drawable range) {
            this.range = range;
            invalidate();
            return this;
        }
    }

    public final ArrayList<Thumb> thumbs = new ArrayList<>();
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnThumbValueChangeListener listener;
    public int max = 100;
    public Thumb dragged;

    public MultiSlider(Context context) {
        this(context, null);
    }

    public MultiSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(0xFF9E9E9E);
        trackPaint.setStrokeWidth(2 * density);
        thumbPaint.setColor(0xFF607D8B);
        setNumberOfThumbs(1);
    }

    public void setMax(int max) {
        this.max = max;
        for (Thumb thumb : thumbs) if (thumb.value > max) thumb.value = max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setOnThumbValueChangeListener(OnThumbValueChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all thumbs by count new ones, all at 0.
     */
    public void setNumberOfThumbs(int count) {
        thumbs.clear();
        for (int i = 0; i < count; i++) thumbs.add(new Thumb());
        invalidate();
    }

    public Thumb getThumb(int index) {
        return thumbs.get(index);
    }

    public void setThumbValue(Thumb thumb, int value) {
        if (value < 0) value = 0;
        if (value > max) value = max;
        if (thumb.value == value) return;
        thumb.value = value;
        invalidate();
        if (listener != null) listener.onValueChanged(this, thumb, thumbs.indexOf(thumb), value);
    }

    public float thumbRadius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    public float xOf(int value) {
        final float r = thumbRadius();
        final float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r;
        return getPaddingLeft() + r + (max == 0 ? 0 : width * value / max);
    }

    public int valueAt(float x) {
        final float r = thumbRadius();
        final float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r;
        if (width <= 0) return 0;
        return Math.round((x - getPaddingLeft() - r) * max / width);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int height = (int) (2 * thumbRadius()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(xOf(0), y, xOf(max), y, trackPaint);
        for (Thumb thumb : thumbs) canvas.drawCircle(xOf(thumb.value), y, thumbRadius(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || thumbs.isEmpty()) return false;
        final int value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearest thumb is picked up.
                dragged = thumbs.get(0);
                for (Thumb thumb : thumbs)
                    if (Math.abs(thumb.value - value) < Math.abs(dragged.value - value)) dragged = thumb;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    final int index = thumbs.indexOf(dragged);
                    final int low = index > 0 ? thumbs.get(index - 1).value : 0;
                    final int high = index < thumbs.size() - 1 ? thumbs.get(index + 1).value : max;
                    setThumbValue(dragged, Math.max(low, Math.min(high, value)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                return true;
        }
        return false;
    }
}
