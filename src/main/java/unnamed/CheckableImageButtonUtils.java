/*
 * Configures a CheckableImageButton: maps an integer index to a scale type, sets a square minimum
 * size, keeps focus, click, press and accessibility flags in step with the listeners, and tints
 * the button's drawable. Tinting uses the enclosing TextInputLayout's drawable state followed by
 * the button's own state to pick one color from a stateful list.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

/**
 * Helper methods for CheckableImageButton.
 */

public class CheckableImageButtonUtils {
    /**
     * Index 4 and any value outside 0 to 6, such as -1 or 7, fall through to CENTER.
     */
    public static ImageView.ScaleType toScaleType(int index) {
        switch (index) {
            case 0/*fitXy*/:
                return ImageView.ScaleType.FIT_XY;
            case 1/*fitStart*/:
                return ImageView.ScaleType.FIT_START;
            case 2/*fitCenter*/:
                return ImageView.ScaleType.FIT_CENTER;
            case 3/*fitEnd*/:
                return ImageView.ScaleType.FIT_END;
            case 5/*centerCrop*/:
                return ImageView.ScaleType.CENTER_CROP;
            case 6/*centerInside*/:
                return ImageView.ScaleType.CENTER_INSIDE;
            case 4/*center*/:
            default:
                return ImageView.ScaleType.CENTER;
        }
    }

    /**
     * The same value goes to both width and height, so the minimum is square.
     */
    public static void setMinimumSize(CheckableImageButton view, int size0) {
        view.setMinimumWidth(size0);
        view.setMinimumHeight(size0);
    }

    public static void setScaleType(CheckableImageButton view, ImageView.ScaleType scaleType) {
        view.setScaleType(scaleType);
    }

    /**
     * The click listener is set before applyInteractivity runs because that method reads the click
     * state back from the view. In the other order the flags would reflect the old listener. The
     * long-click handler only feeds the flag computation and is not installed on the view here.
     */
    public static void setClickListeners(CheckableImageButton view, View.OnClickListener listener, View.OnLongClickListener longClickHandler) {
        view.setOnClickListener(listener);
        applyInteractivity(view, longClickHandler);
    }
    /**
     * Click state is read from the view, but long-click state comes only from the argument. The
     * caller must therefore pass the handler the view really has, or the flags drift from the
     * listeners. Example: no click listener and a non-null handler gives focusable and
     * long-clickable, but not clickable or pressable.
     */
    public static void applyInteractivity(CheckableImageButton view, View.OnLongClickListener longClickHandler) {
        boolean hasOnClickListeners = ViewCompat.hasOnClickListeners(view);

        boolean hasLongClickListeners = longClickHandler != null;

        // Focusable only while a listener is set.
        boolean focusable = hasOnClickListeners || hasLongClickListeners;

        view.setFocusable(focusable);
        view.setClickable(hasOnClickListeners);
        // Pressable follows clickability, so a button with only a long-click handler shows no
        // pressed state.
        view.setPressable(hasOnClickListeners);
        view.setLongClickable(hasLongClickListeners);

        // 1 = important for accessibility, 2 = not important.
        ViewCompat.setImportantForAccessibility(view, focusable ? 1 : 2);
    }

    /**
     * Installs the handler and then recomputes the flags. A null handler leaves the view focusable
     * only if it still has a click listener.
     */
    public static void setLongClickHandler(CheckableImageButton view, View.OnLongClickListener handler) {
        view.setOnLongClickListener(handler);
        applyInteractivity(view, handler);
    }

    public static void applyRippleBackground(CheckableImageButton view) {
        // The background is replaced only on API 21 and 22, with a shape built from 4dp converted
        // to pixels. On other versions it is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Drawable shape = BackgroundDrawables.create(view.getContext(), (int) ViewUtils.dpToPx(view.getContext(), 4));
            view.setBackground(shape);
        }
    }

    public static void applyIconTint(TextInputLayout layout, CheckableImageButton view, ColorStateList icon, PorterDuff.Mode iconTintMode) {
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            // Mutating the wrapped drawable keeps the tint from spreading to other users of the
            // same drawable resource.
            drawable = DrawableCompat.wrap(drawable).mutate();

            // A stateful list is reduced to one color for the current combined state, falling back
            // to its default color. Example: layout state of length 2 and button state of length 1
            // give a 3-entry array with the layout entries first. The result is fixed at call
            // time, so the method must run again when states change.
            if (icon != null && icon.isStateful()) {
                int color = layout.getDrawableState().length;
                int state = view.getDrawableState().length;
                int[] drawableState = Arrays.copyOf(layout.getDrawableState(), color + state);
                System.arraycopy(view.getDrawableState(), 0, drawableState, color, state);
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(icon.getColorForState(drawableState, icon.getDefaultColor())));
            } else {
                DrawableCompat.setTintList(drawable, icon);
            }

            if (iconTintMode != null) {
                DrawableCompat.setTintMode(drawable, iconTintMode);
            }
        }

        // Wrapping may return a different object, so the view is updated only when it changed.
        // With no drawable both sides are null and nothing is set.
        if (view.getDrawable() != drawable) {
            view.setImageDrawable(drawable);
        }
    }

    // Layout's drawable state followed by the button's drawable state.
    public static int[] getCombinedDrawableState(TextInputLayout layout, CheckableImageButton view) {
        int[] layoutState = layout.getDrawableState();
        int[] viewState = view.getDrawableState();
        int layoutStateLen = layoutState.length;
        // Example: layout state {a, b} and button state {c} give {a, b, c}.
        int[] combined = Arrays.copyOf(layoutState, layoutState.length + viewState.length);
        System.arraycopy(viewState, 0, combined, layoutStateLen, viewState.length);
        return combined;
    }

    public static void applyStatefulTint(TextInputLayout layout, CheckableImageButton view, ColorStateList icon) {
        Drawable drawable = view.getDrawable();
        //If one or more tint states present and the drawable is not null.
        if ((view.getDrawable() != null) && (icon != null && icon.isStateful())) {
            int ownStateLen = layout.getDrawableState().length;
            int viewStateLen = view.getDrawableState().length;
            int[] iconTintStates = Arrays.copyOf(layout.getDrawableState(), ownStateLen + viewStateLen);
            System.arraycopy(
                view.getDrawableState(),
                0,
                iconTintStates,
                ownStateLen,
                viewStateLen
            );

            int color = icon.getColorForState(
                    iconTintStates,
                    icon.getDefaultColor()
            );

            Drawable wrappedDrawable = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(color));
            view.setImageDrawable(wrappedDrawable);
        }
    }

}
