package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

/**
 * Scrolls a view while a touch rests near its edges. Speed grows as the touch nears an edge, ramps
 * up after the start and eases out after release. Subclasses supply the scroll calls.
 */
public abstract class EdgeAutoScroller implements View.OnTouchListener {
    /**
     * @see ViewConfiguration#getTapTimeout()
     */
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();

    public final View targetView;
    public final ScrollState scrollState = new ScrollState();
    public final Interpolator interpolator = new AccelerateInterpolator();
    public Runnable scrollRunnable;
    public float[] edgeRatio = new float[] { 0f, 0f };
    public float[] edgeLimit = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };
    public int edgeType;
    public float[] relativeVelocity = new float[] { 0f, 0f };
    public float[] minVelocity = new float[] { 0f, 0f };
    public float[] maxVelocity = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };
    public int activationDelay;
    public boolean startPending;
    public boolean cancelPending;
    public boolean runnablePosted;
    public boolean consumeTouch;
    public boolean enabled;
    public boolean scrolling;

    /**
     * Creates a new {@link EdgeAutoScroller} with default values.
     *
     * @param view The view on which you want to enable auto scrolling.
     */
    public EdgeAutoScroller(View view) {
        this.targetView = view;

        float density = Resources.getSystem().getDisplayMetrics().density;
        // dp values are converted to px with rounding: at density 2, 1575 becomes 3150 px/s and
        // 315 becomes 630 px/s.
        int maxVel = (int) (1575 * density + .5f);
        int minVel = (int) (315 * density + .5f);

        // setMaxVelocity stores the upper clamp in maxVelocity and setMinVelocity stores the
        // lower clamp in minVelocity, both in px/ms. setRelativeVelocity fills relativeVelocity with the
        // view-relative factor.
        this.setMaxVelocity(maxVel, maxVel);
        this.setMinVelocity(minVel, minVel);
        this.setEdgeType(1);
        this.setEdgeLimit(Float.MAX_VALUE, Float.MAX_VALUE);
        this.setEdgeRatio(0.2f, 0.2f);
        this.setRelativeVelocity(1f, 1f);
        this.setActivationDelay(tapTimeout);
        this.setRampDownDuration(500);
        this.setMaximumDuration(500);
    }

    public static int clampInt(int value, int min, int max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    public static float clampFloat(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    /**
     * Enables or disables auto scrolling. Disabling stops a running scroll.
     *
     * @param enabled <code>true</code> for enabled, <code>false</code> otherwise.
     * @return The current instance for chaining method invocations.
     */
    public EdgeAutoScroller setEnabled(boolean enabled) {
        // Only a change from enabled to disabled stops a running scroll.
        if (this.enabled && !enabled) {
            stopScrolling();
        }

        this.enabled = enabled;

        return this;
    }

    /**
     * Sets the maximum scrolling velocity in pixels per second for each axis.
     *
     * @param x Horizontal maximum velocity.
     * @param y Vertical maximum velocity.
     * @return The current instance for chaining method invocations.
     */
    public EdgeAutoScroller setMaxVelocity(float x, float y) {
        this.maxVelocity[0] = x / 1000f;
        this.maxVelocity[1] = y / 1000f;

        return this;
    }

    /**
     * Dispatches a synthesized touch cancel event to the target view so that it
     * can update its pressed state.
     */
    public void sendCancelEvent() {
        long now = SystemClock.uptimeMillis();
        // The event is recycled right after dispatch, so the view must not keep a reference to it.
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);

        this.targetView.onTouchEvent(cancel);
        cancel.recycle();
    }

    /**
     * Sets how touches are matched against the edge area: 0 and 1 respond
     * inside the edge area (1 keeps full speed while a scroll runs and the
     * touch leaves the view), 2 responds outside of the view.
     *
     * @param edgeType 0, 1 or 2.
     * @return The current instance for chaining method invocations.
     */
    public EdgeAutoScroller setEdgeType(int edgeType) {
        this.edgeType = edgeType;

        return this;
    }

    /**
     * Sets the minimum scrolling velocity in pixels per second for each axis.
     *
     * @param x Horizontal minimum velocity.
     * @param y Vertical minimum velocity.
     * @return The current instance for chaining method invocations.
     */
    public EdgeAutoScroller setMinVelocity(float x, float y) {
        this.minVelocity[0] = x / 1000F;
        this.minVelocity[1] = y / 1000F;

        return this;
    }

    /**
     * Sets the maximum size of the edge area in pixels for each axis.
     *
     * @param x Horizontal limit.
     * @param y Vertical limit.
     * @return The current instance for chaining method invocations.
     */
    public EdgeAutoScroller setEdgeLimit(float x, float y) {
        this.edgeLimit[0] = x;
        this.edgeLimit[1] = y;

        return this;
    }

    /**
     * Sets the relative size of the edge area for each axis.
     *
     * @param x Fraction of the view's width.
     * @param y Fraction of the view's height.
     * @return The current instance for chaining method invocations.
     */
    public EdgeAutoScroller setEdgeRatio(float x, float y) {
        this.edgeRatio[0] = x;
        this.edgeRatio[1] = y;

        return this;
    }

    /**
     * Sets the delay before scrolling starts after a touch went down.
     *
     * @param duration The delay in milliseconds. A value of 0 starts immediately.
     * @return The current instance for chaining method invocations.
     */
    public EdgeAutoScroller setActivationDelay(int duration) {
        this.activationDelay = duration;

        return this;
    }

    /**
     * Computes how far the position lies in the edge area of one axis, shaped
     * by the interpolator.
     *
     * @param ratio           The ratio for the computed edge.
     * @param edgeValue       The maximum value of the computed edge.
     * @param edgeLimit       The maximum value allowed for the computed edge.
     * @param scrollingBounds The position value in the computed edge.
     * @return A value between -1 and 1.
     */
    public final float interpolateEdgeSpeed(float ratio, float edgeValue, float edgeLimit, float scrollingBounds) {
        // The edge area is ratio times size, capped at edgeLimit. A positive result means near the
        // far edge, a negative one near the start edge. Width 500 and ratio 0.2 give a 100 px
        // area. A touch at x 20 gives inside 0.8 and outside 0, and the default
        // AccelerateInterpolator (t squared) turns that into -0.64.
        float maxValue = clampFloat(ratio * edgeValue, 0, edgeLimit);
        float inside = computeEdgeValue(scrollingBounds, maxValue);
        float outside = computeEdgeValue(edgeValue - scrollingBounds, maxValue);
        float value = outside - inside;

        if (value < 0) {
            value = -this.interpolator.getInterpolation(-value);
        } else if (value > 0) {
            value = this.interpolator.getInterpolation(value);
        } else {
            return 0;
        }

        // Type 2 values can exceed 1 before this clamp.
        return clampFloat(value, -1, 1);
    }

    public final float computeEdgeValue(float position, float maxValue) {
        // An empty edge area would divide by zero below.
        if (maxValue == 0) {
            return 0;
        }

        switch (this.edgeType) {
            case 0:
            case 1:
                if (position < maxValue) {
                    // Type 1 keeps full speed for touches past the view edge only while a scroll
                    // already runs, so dragging out does not stop it.
                    return position >= 0
                            ? 1 - position / maxValue
                            : (this.scrolling && this.edgeType == 1 ? 1 : 0);
                }
                break;
            case 2:
                if (position < 0) {
                    // Grows with the distance outside the view: 50 px out of a 100 px area gives
                    // 0.5, and past 100 px it exceeds 1.
                    return position / -maxValue;
                }
                break;
        }

        return 0;
    }

    /**
     * Computes the velocity with which the target view should be scrolled on one axis.
     *
     * @param edge              The index of the evaluated edge.
     * @param scrollingBounds   The value of the scrolling bounds.
     * @param bounds            The maximal scrolling bounds.
     * @param viewSize          The size of the target view.
     * @return The velocity in pixels per millisecond.
     */
    public final float computeScrollDelta(int edge, float scrollingBounds, float bounds,
                                     float viewSize) {
        float edgeValue = interpolateEdgeSpeed(this.edgeRatio[edge], bounds,
                this.edgeLimit[edge], scrollingBounds);
        if (edgeValue == 0) {
            return 0;
        }

        float relativeVelocity = this.relativeVelocity[edge];
        float minVelocity = this.minVelocity[edge];
        float maxVelocity = this.maxVelocity[edge];
        // relativeVelocity is a fraction of the view size per ms. With the default 1/1000, a 1000 px
        // view gives 1 px/ms at full edge value. The result is then clamped between minVelocity
        // and maxVelocity, so any non-zero edge value scrolls at least at minVelocity.
        float maxValue = relativeVelocity * viewSize;

        if (edgeValue > 0) {
            return clampFloat(edgeValue * maxValue, minVelocity, maxVelocity);
        } else {
            return -clampFloat(-edgeValue * maxValue, minVelocity, maxVelocity);
        }
    }

    public static class ScrollState {
        public int deltaY;
        public int deltaX;
        public int maxDuration;
        public int rampDuration;
        public int elapsed;
        public float velocityY;
        public float velocityX;
        public long startTime = Long.MIN_VALUE;
        public long stopTime = -1;
        public long lastUpdate = 0;
        public float scrollProgress;

        public final float parabolicEase(float progress) {
            // 4p - 4p²: 0 at 0 and 1, with a peak of 1 at 0.5.
            return progress * progress * -4 + progress * 4;
        }

        public void setMaxDuration(int maxDuration) {
            this.maxDuration = maxDuration;
        }

        public void setRampDuration(int rampDown) {
            this.rampDuration = rampDown;
        }

        /**
         * While scrolling, progress runs from 0 to 0.5 over rampDuration, so the ease climbs to 1.
         * After stop it restarts at 1 - p, which has the same ease value by symmetry, and moves to
         * 1 over elapsed ms. Stopping at p 0.5 gives 0.75 halfway through elapsed, for an ease of
         * 0.75.
         */
        public final float computeScrollProgress(long now) {
            if (now < this.startTime) {
                return 0;
            }

            if (this.stopTime >= 0 && now >= this.stopTime) {
                float inverseProgress = 1f - this.scrollProgress;

                return inverseProgress
                        + this.scrollProgress * clampFloat((now - this.stopTime) / (float) this.elapsed, 0f, 1f);
            }

            return clampFloat((now - this.startTime) / (float) this.rampDuration, 0f, 1f) * .5f;
        }

        public void setVelocity(float x, float y) {
            this.velocityX = x;
            this.velocityY = y;
        }

        public void update() {
            // lastUpdate is 0 only before the first start().
            if (this.lastUpdate == 0) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }

            long now = AnimationUtils.currentAnimationTimeMillis();
            float easeValue = this.parabolicEase(this.computeScrollProgress(now));
            long timeDelta = now - this.lastUpdate;

            this.lastUpdate = now;

			// The delta is elapsed ms times ease times px/ms, truncated toward zero: 16 ms at ease
			// 1 and 0.5 px/ms gives 8 px. Small steps can round to 0.
			float value = timeDelta * easeValue;

			deltaX = (int) (value * this.velocityX);
			deltaY = (int) (value * this.velocityY);
        }

        public boolean isFinished() {
            return this.stopTime > 0
                    && AnimationUtils.currentAnimationTimeMillis() > this.stopTime + this.elapsed;
        }

        public void start() {
            long now = AnimationUtils.currentAnimationTimeMillis();

            this.startTime = now;
            this.stopTime = -1;
            this.lastUpdate = now;
            this.scrollProgress = .5f;
			this.deltaX = 0;
			this.deltaY = 0;
        }

        public void stop() {
            long now = AnimationUtils.currentAnimationTimeMillis();

            // The ease-out lasts as long as the scroll ran, capped at maxDuration.
            this.elapsed = clampInt((int) (now - this.startTime), 0, this.maxDuration);
            this.scrollProgress = this.computeScrollProgress(now);
            this.stopTime = now;
        }

		public int getDirectionX() {
			// Zero velocity gives 0/0 = NaN, which casts to 0, so the direction is always -1, 0 or
			// 1.
			return (int) (velocityX / Math.abs(velocityX));
		}

		public int getDirectionY() {
			return (int) (velocityY / Math.abs(velocityY));
		}

		public int getDeltaY() {
			return deltaY;
		}

		public int getDeltaX() {
			return deltaX;
		}
    }

    public class ScrollRunnable implements Runnable {
        @Override
        public void run() {
            // stopScrolling during the activation delay clears scrolling, so the delayed run ends
            // here without starting.
            if (!EdgeAutoScroller.this.scrolling) {
                return;
            }

            // start() comes before the finished check so a restart clears the previous stopTime.
            if (EdgeAutoScroller.this.startPending) {
                EdgeAutoScroller.this.startPending = false;
                EdgeAutoScroller.this.scrollState.start();
            }

            ScrollState scrollState = EdgeAutoScroller.this.scrollState;

            if (scrollState.isFinished() || !isScrollActive()) {
                EdgeAutoScroller.this.scrolling = false;
                return;
            }

            // The target gets the cancel only once a scroll step is about to run.
            if (EdgeAutoScroller.this.cancelPending) {
                EdgeAutoScroller.this.cancelPending = false;
                sendCancelEvent();
            }

            scrollState.update();

            int dx = scrollState.getDeltaX();
            int dy = scrollState.getDeltaY();

            scrollBy(dx, dy);

            ViewCompat.postOnAnimation(EdgeAutoScroller.this.targetView, this);
        }
    }

    public boolean isScrollActive() {
        final ScrollState state = scrollState;
        final int directionY = state.getDirectionY();
        final int directionX = state.getDirectionX();

        // Active when either axis has velocity and can still scroll that way.
        return directionY != 0 && canScrollVertically(directionY)
                || directionX != 0 && canScrollHorizontally(directionX);
    }

    public final void startScrolling() {
        if (this.scrollRunnable == null) {
            this.scrollRunnable = new ScrollRunnable();
        }

        this.scrolling = true;
        this.startPending = true;

        // Only the first start after ACTION_DOWN waits activationDelay. Later restarts within the
        // same gesture run at once.
        if (!this.runnablePosted && this.activationDelay > 0) {
            ViewCompat.postOnAnimationDelayed(this.targetView, this.scrollRunnable, this.activationDelay);
        } else {
            this.scrollRunnable.run();
        }

        this.runnablePosted = true;
    }

    public final void stopScrolling() {
        // If the scroll has not started yet, it is cancelled outright. Otherwise the ease-out
        // begins, and scrolling stays true until the runnable sees isFinished.
        if (this.startPending) {
            this.scrolling = false;
        } else {
            this.scrollState.stop();
        }
    }

    public abstract boolean canScrollVertically(int direction);

    public abstract boolean canScrollHorizontally(int direction);

    public abstract void scrollBy(int dx, int dy);

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		if (!this.enabled) {
			return false;
		}

		switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// Falls through to ACTION_MOVE on purpose, so the down position already sets the
				// velocity.
				this.cancelPending = true;
				this.runnablePosted = false;

			case MotionEvent.ACTION_MOVE:
				final float x = this.computeScrollDelta(0, e.getX(), v.getWidth(), this.targetView
					.getWidth());
				float y = this.computeScrollDelta(1, e.getY(), v.getHeight(), this.targetView
					.getHeight());

				this.scrollState.setVelocity(x, y);

				if (!this.scrolling && this.isScrollActive()) {
					this.startScrolling();
				}

				break;

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				this.stopScrolling();
				break;
		}

		// Touches are consumed only when consumeTouch is set and a scroll is running.
		return this.consumeTouch && this.scrolling;
	}

	/**
	 * Sets the target velocity relative to the target view's size, per second,
	 * for each axis.
	 *
	 * @param velocityX The scale factor of the velocity relative to the target
	 *                  view's width.
	 * @param velocityY The scale factor of the velocity relative to the target
	 *                  views' height.
	 * @return The current instance for chaining method invocations.
	 * @see #setMaxVelocity
	 */
	public EdgeAutoScroller setRelativeVelocity(float velocityX, float velocityY) {
		this.relativeVelocity[0] = velocityX / 1000f;
		this.relativeVelocity[1] = velocityY / 1000f;

		return this;
	}

	/**
	 * Sets the time, in milliseconds, over which the scroll speed ramps up.
	 *
	 * @param rampDown The amount of time in milliseconds.
	 * @return The current instance for chaining method invocations.
	 */
	public EdgeAutoScroller setRampDownDuration(int rampDown) {
		this.scrollState.setRampDuration(rampDown);

		return this;
	}

	/**
	 * Sets the maximum time, in milliseconds, over which the scroll speed
	 * ramps down after scrolling stopped.
	 *
	 * @param duration The time in milliseconds.
	 * @return The current instance for chaining method invocations.
	 */
	public EdgeAutoScroller setMaximumDuration(int duration) {
		this.scrollState.setMaxDuration(duration);

		return this;
	}
}
