/*
 * Lays out a CoordinatorLayout child relative to an anchor view that each subclass picks from the
 * child's dependencies through findAnchorView. onMeasureChild sizes a MATCH_PARENT or WRAP_CONTENT
 * child to the height the parent offers. layoutChild then places the child inside a region that
 * starts at the anchor's bottom edge, shifted upward by getOverlapOffset. Subclasses tune this
 * through getAnchorHeight, isOverlayTop and getOverlapRatio, and maxOffset caps the upward shift.
 * Without an anchor, measuring is left to the parent and layout goes to the superclass.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public abstract class AnchoredBehavior extends OffsetBehavior<View> {

    /**
     * Scratch rectangles overwritten on every layoutChild call that has an anchor; childBounds
     * receives the gravity-resolved child frame.
     */
    public final Rect allowedBounds;
    public final Rect childBounds;

    /**
     * Upper bound in pixels for how far the child is pulled up over the anchor; zero turns the
     * overlap off.
     */
    public int maxOffset;
    /**
     * Gap between the child's unshifted top and the anchor's bottom; reset to 0 when there is no
     * anchor.
     */
    public int childOffset = 0;

    public AnchoredBehavior() {
        allowedBounds = new Rect();
        childBounds = new Rect();
    }

    public AnchoredBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        allowedBounds = new Rect();
        childBounds = new Rect();
    }

    /**
     * Returning null switches both measuring and layout to their default paths.
     */
    public abstract View findAnchorView(List<View> dependencies);

    public float getOverlapRatio(View child) {
        return 1.0f;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {

        // Fixed pixel heights are measured by the parent as usual.
        final int childLpHeight = child.getLayoutParams().height;
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {

            final View anchor = findAnchorView(parent.getDependencies(child));
            if (anchor != null) {

                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // A zero spec size falls back to the parent's current height.
                if (availableHeight > 0) {
                    // If the anchor draws under the system bars, the top and bottom insets are
                    // added back so the child can cover that area too.
                    if (ViewCompat.getFitsSystemWindows(anchor)) {
                        WindowInsetsCompat insets = parent.getLastWindowInsets();
                        if (insets != null) {
                            availableHeight += insets.getSystemWindowInsetTop() + insets.getSystemWindowInsetBottom();
                        }
                    }
                } else {
                    availableHeight = parent.getHeight();
                }

                // With the defaults the anchor height is added and then removed again: spec size
                // 1000 and anchor 200 give 1200 - 200 = 1000. With isOverlayTop true the child
                // stays 1200 tall and is translated up by 200 so it starts under the anchor.
                int height = availableHeight + getAnchorHeight(anchor);

                final int anchorHeight = anchor.getMeasuredHeight();
                if (isOverlayTop()) {
                    child.setTranslationY(-anchorHeight);
                } else {
                    child.setTranslationY(0);
                    height -= anchorHeight;
                }

                int heightMeasureSpec = (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT) ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed);

                return true;
            }
        }

        return false;
    }

    /**
     * Overriding this changes the extra height, while the non-overlay branch still subtracts the
     * anchor's real measured height.
     */
    public int getAnchorHeight(View anchor) {
        return anchor.getMeasuredHeight();
    }

    public boolean isOverlayTop() {
        return false;
    }


    @Override
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {

        final List<View> dependencies = parent.getDependencies(child);
        final View anchor = findAnchorView(dependencies);

        if (anchor != null) {
            final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();

            // Calculate the boundaries of the child region it is allowed to lay itself out in
            final Rect allowedBounds = this.allowedBounds;
            // The region starts at the anchor's bottom plus margins and keeps the parent's full
            // height, so it reaches below the parent by the anchor's bottom position.
            allowedBounds.set(parent.getPaddingLeft() + lp.leftMargin, anchor.getBottom() + lp.topMargin, parent.getWidth() - parent.getPaddingRight() - lp.rightMargin, parent.getHeight() + anchor.getBottom() - parent.getPaddingBottom() - lp.bottomMargin);

            WindowInsetsCompat insets = parent.getLastWindowInsets();
            if (insets != null && ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
                // If we're set to handle insets but this child isn't, then it has been measured as
                // if there are no insets. We need to lay it out to match horizontally.
                // Top and bottom and already handled in the logic above
                allowedBounds.left += insets.getSystemWindowInsetLeft();
                allowedBounds.right -= insets.getSystemWindowInsetRight();
            }

            final Rect childBounds = this.childBounds;
            final int absGrav = resolveGravity(lp.gravity);
            // With TOP gravity the child's top lands at anchor bottom + topMargin.
            GravityCompat.apply(absGrav, child.getMeasuredWidth(), child.getMeasuredHeight(), allowedBounds, childBounds, layoutDirection);

            final int overlap = getOverlapOffset(anchor);
            child.layout(childBounds.left, childBounds.top - overlap, childBounds.right, childBounds.bottom - overlap);

            // Taken from the unshifted top, so with TOP gravity and topMargin 16 this is 16
            // whatever the overlap.
            childOffset = childBounds.top - anchor.getBottom();
        } else {
            // If we don't have an anchor, lay out using the super class.
            super.layoutChild(parent, child, layoutDirection);
            childOffset = 0;
        }
    }

    public static int resolveGravity(int gravity) {
        // Unset gravity becomes top-start so the child hugs the anchor's bottom edge.
        return gravity == Gravity.NO_GRAVITY ? Gravity.START | Gravity.TOP : gravity;
    }

    public final int getOverlapOffset(View anchor) {
        // Ratio times maxOffset, truncated and clamped into [0, maxOffset]: with maxOffset 100 a
        // ratio of 0.4 gives 40, 1.5 gives 100 and a negative ratio gives 0. The ratio is queried
        // with the anchor view.
        return (maxOffset == 0) ? 0 : MathUtils.clamp((int) (this.getOverlapRatio(anchor) * (float) this.maxOffset), 0, this.maxOffset);
    }

    public final int getMaxOffset() {
        return maxOffset;
    }

    public final void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    public final int getChildOffset() {
        return childOffset;
    }
}
