/*
 * Stand-in for the showcase library (ShowcaseView with its Builder), which no registry here
 * serves: a small working replacement written from StartPageActivity's calls, built on the
 * tree's CircleMarker (the cut-out around the target) and ViewAnimator (fade in and out).
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A mask over the activity with a circle cut out around the target view, a text and a dismiss
 * button. It dismisses on its button, or on any touch when dismissOnTouch is set.
 */
public class ShowcaseView extends FrameLayout {

    public interface DismissListener {
        void onShowcaseDismissed(ShowcaseView showcase);
    }

    public static final long FADE_MILLIS = 300L;
    public static final int DEFAULT_MASK_COLOR = 0xDD000000;

    public final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TextView contentView;
    public final TextView dismissView;
    public final LinearLayout contentBox;

    public Activity activity;
    public Measurable target;
    public MarkerShape shape;
    public ViewAnimator animator = new FadeAnimator();
    public int maskColor = DEFAULT_MASK_COLOR;
    public long delay;
    public boolean dismissOnTouch;
    public boolean showing;
    public DismissListener dismissListener;

    public ShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setVisibility(INVISIBLE);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        contentBox = new LinearLayout(context);
        contentBox.setOrientation(LinearLayout.VERTICAL);
        contentBox.setPadding(pad, pad, pad, pad);
        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        dismissView = new TextView(context);
        dismissView.setTextColor(Color.WHITE);
        dismissView.setPadding(0, pad, 0, 0);
        dismissView.setOnClickListener(v -> hide());
        contentBox.addView(contentView);
        contentBox.addView(dismissView);
        addView(contentBox, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public CharSequence getContentText() {
        return contentView.getText();
    }

    public CharSequence getDismissText() {
        return dismissView.getText();
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Adds the showcase over the activity and shows it after its delay.
     */
    public void show(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        handler.postDelayed(this::reveal, delay);
    }

    public void reveal() {
        if (!showing) return;
        if (shape != null && target != null) shape.updateSize(target);
        placeContent();
        animator.animateShow(this, target == null ? new Point() : target.getPoint(), FADE_MILLIS, () -> {
        });
    }

    /**
     * Puts the text on the half of the screen the target is not in.
     */
    public void placeContent() {
        LayoutParams params = (LayoutParams) contentBox.getLayoutParams();
        boolean targetInTopHalf = target != null && target.getPoint().y < getResources().getDisplayMetrics().heightPixels / 2;
        params.gravity = targetInTopHalf ? Gravity.BOTTOM : Gravity.TOP;
        contentBox.setLayoutParams(params);
    }

    public void hide() {
        if (!showing) return;
        showing = false;
        handler.removeCallbacksAndMessages(null);
        animator.animateHide(this, target == null ? new Point() : target.getPoint(), FADE_MILLIS, this::removeFromWindow);
    }

    public void removeFromWindow() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (dismissListener != null) dismissListener.onShowcaseDismissed(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The mask takes every touch, so the screen below waits until the hint is dismissed.
        if (dismissOnTouch && event.getAction() == MotionEvent.ACTION_UP) hide();
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(maskColor);
        if (shape != null && target != null) {
            shape.updateSize(target);
            int[] own = new int[2];
            getLocationInWindow(own);
            Point point = target.getPoint();
            shape.draw(canvas, erasePaint, point.x - own[0], point.y - own[1]);
        }
    }

    /**
     * A view as showcase target, measured where it is in the window.
     */
    public static class ViewTarget implements Measurable {
        public final View view;

        public ViewTarget(View view) {
            this.view = view;
        }

        @Override
        public Rect getBounds() {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        }

        @Override
        public Point getPoint() {
            Rect bounds = getBounds();
            return new Point(bounds.centerX(), bounds.centerY());
        }
    }

    /**
     * Fades the showcase in and out.
     */
    public static class FadeAnimator implements ViewAnimator {
        @Override
        public void animateShow(View view, Point position, long duration, CancelCallback cancelCallback) {
            view.setAlpha(0f);
            view.setVisibility(VISIBLE);
            view.animate().alpha(1f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelCallback.onAnimationCancel();
                }
            });
        }

        @Override
        public void animateHide(View view, Point position, long duration, EndCallback callback) {
            view.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.animate().setListener(null);
                    callback.onAnimationEnd();
                }
            });
        }
    }

    public static class Builder {
        public final Activity activity;
        public final ShowcaseView showcase;

        public Builder(Activity activity) {
            this.activity = activity;
            this.showcase = new ShowcaseView(activity);
        }

        public Builder setTarget(View view) {
            showcase.target = new ViewTarget(view);
            showcase.shape = new CircleMarker(showcase.target);
            return this;
        }

        public Builder setContentText(int resId) {
            showcase.contentView.setText(resId);
            return this;
        }

        public Builder setDismissText(int resId) {
            showcase.dismissView.setText(resId);
            return this;
        }

        public Builder setMaskColor(int color) {
            showcase.maskColor = color;
            return this;
        }

        public Builder setDelay(int millis) {
            showcase.delay = millis;
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            showcase.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public ShowcaseView build() {
            return showcase;
        }
    }
}
