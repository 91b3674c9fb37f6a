/*
 * Extends MultiAutoCompleteTextView with background tinting, compound-drawable tinting and emoji
 * support by forwarding to three helper objects. The constructor wraps the context, checks the
 * theme and reads the popup background, then lets each helper load its attributes from the same
 * AttributeSet and style. Overrides of View and TextView setters call the real setter first and
 * then notify the matching helper, so the helper can act on the new drawable. Key listeners and
 * input connections pass through the emoji helper.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.MultiAutoCompleteTextView;

public class TintedAutoCompleteTextView extends MultiAutoCompleteTextView implements BackgroundTintable, CompoundDrawablesTintable {
    /**
     * Helper fields are still null while the superclass constructor runs, because field assignment
     * happens after super(). Overrides called back during that time hit the null checks below and
     * skip the helper.
     */
    public final BackgroundTintHelper backgroundHelper;
    public final TextViewHelper compoundDrawablesHelper;
    public final EmojiEditTextHelper emojiHelper;
    /**
     * There is a single attribute, so index 0 in the styled array below is popupBackground.
     */
    public static final int[] ATTRS = {android.R.attr.popupBackground};

    public TintedAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, StyleAttrs.multiAutoCompleteTextViewStyle);
    }

    public TintedAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped before super, so the superclass constructor already receives the
        // wrapped context.
        super(ThemeContextWrapper.wrap(context), attrs, defStyleAttr);
        ThemeChecker.checkAppTheme(this, this.getContext());
        StyledAttributeArray styled = StyledAttributeArray.obtain(this.getContext(), attrs, TintedAutoCompleteTextView.ATTRS, defStyleAttr, 0);
        // The drop-down background is set only when the attributes or style give one; the array is
        // recycled before the helpers read attributes themselves.
        if(styled.hasValue(0)) {
            this.setDropDownBackgroundDrawable(styled.getDrawable(0));
        }

        styled.recycle();
        this.backgroundHelper = new BackgroundTintHelper(this);
        this.backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
        this.compoundDrawablesHelper = new TextViewHelper(this);
        this.compoundDrawablesHelper.loadFromAttributes(attrs, defStyleAttr);
        // Any compound drawables set during super() were not seen by the helper, so tints are
        // applied once here.
        this.compoundDrawablesHelper.applyCompoundDrawablesTints();
        this.emojiHelper = new EmojiEditTextHelper(this);
        this.emojiHelper.loadFromAttributes(attrs, defStyleAttr);
        this.applyEmojiKeyListener(this.emojiHelper);
    }

    /**
     * Skips listeners the helper can't handle, and ones it returns unchanged. Otherwise the
     * wrapped listener goes in through super.setKeyListener, bypassing the override so it isn't
     * wrapped twice. TextView.setKeyListener resets the input type and the focus and click flags,
     * so those are captured first and restored after.
     */
    public void applyEmojiKeyListener(EmojiEditTextHelper helper) {
        KeyListener current = this.getKeyListener();
        if(!helper.isEmojiCapableKeyListener(current)) {
            return;
        }

        boolean focusable = super.isFocusable();
        boolean clickable = super.isClickable();
        boolean longClickable = super.isLongClickable();
        int inputType = super.getInputType();
        KeyListener wrapped = helper.wrapKeyListener(current);
        if(wrapped == current) {
            return;
        }

        super.setKeyListener(wrapped);
        super.setRawInputType(inputType);
        super.setFocusable(focusable);
        super.setClickable(clickable);
        super.setLongClickable(longClickable);
    }

    @Override
    public void drawableStateChanged() {
        // Reapplies both tints after a state change such as press or focus, so state-dependent
        // tint lists pick the color for the new state.
        super.drawableStateChanged();
        if(this.backgroundHelper != null) {
            this.backgroundHelper.applySupportBackgroundTint();
        }

        if(this.compoundDrawablesHelper != null) {
            this.compoundDrawablesHelper.applyCompoundDrawablesTints();
        }
    }

    @Override
    public ColorStateList getSupportBackgroundTintList() {
        ColorStateList tintList = this.backgroundHelper != null ? this.backgroundHelper.getSupportBackgroundTintList() : null;
        return tintList;
    }

    @Override
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        PorterDuff.Mode tintMode = this.backgroundHelper != null ? this.backgroundHelper.getSupportBackgroundTintMode() : null;
        return tintMode;
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        return this.compoundDrawablesHelper.getCompoundDrawableTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return this.compoundDrawablesHelper.getCompoundDrawableTintMode();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The superclass connection passes first through InputHintHelper and then through the
        // emoji helper, each receiving the same EditorInfo.
        return this.emojiHelper.onCreateInputConnection(InputHintHelper.onCreateInputConnection(super.onCreateInputConnection(outAttrs), outAttrs, this), outAttrs);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // The helper is notified after super, so it works on the drawable now installed.
        super.setBackgroundDrawable(background);
        if(this.backgroundHelper != null) {
            this.backgroundHelper.onSetBackgroundDrawable(background);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if(this.backgroundHelper != null) {
            this.backgroundHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        if(this.compoundDrawablesHelper != null) {
            this.compoundDrawablesHelper.onSetCompoundDrawables();
        }
    }

    @Override
    public void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        if(this.compoundDrawablesHelper != null) {
            this.compoundDrawablesHelper.onSetCompoundDrawables();
        }
    }

    @Override
    public void setDropDownBackgroundResource(int resId) {
        this.setDropDownBackgroundDrawable(ResourceCompat.getDrawable(this.getContext(), resId));
    }

    public void setEmojiCompatEnabled(boolean enabled) {
        this.emojiHelper.setEnabled(enabled);
    }

    @Override
    public void setKeyListener(KeyListener keyListener) {
        // Every listener set from outside is wrapped by the emoji helper before reaching TextView.
        super.setKeyListener(this.emojiHelper.wrapKeyListener(keyListener));
    }

    @Override
    public void setSupportBackgroundTintList(ColorStateList tintList) {
        if(this.backgroundHelper != null) {
            this.backgroundHelper.setSupportBackgroundTintList(tintList);
        }
    }

    @Override
    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if(this.backgroundHelper != null) {
            this.backgroundHelper.setSupportBackgroundTintMode(tintMode);
        }
    }

    @Override
    public void setSupportCompoundDrawablesTintList(ColorStateList tintList) {
        // Stores the tint, then reapplies it to the current compound drawables.
        this.compoundDrawablesHelper.setCompoundDrawableTintList(tintList);
        this.compoundDrawablesHelper.applyCompoundDrawablesTints();
    }

    @Override
    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode) {
        this.compoundDrawablesHelper.setCompoundDrawableTintMode(tintMode);
        this.compoundDrawablesHelper.applyCompoundDrawablesTints();
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // The helper is given the appearance resource after super has applied it.
        if(this.compoundDrawablesHelper != null) {
            this.compoundDrawablesHelper.onSetTextAppearance(context, resId);
        }
    }
}
