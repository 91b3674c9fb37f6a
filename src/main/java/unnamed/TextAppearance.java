/*
 * Reads a text appearance style's attributes once, in the constructor, and applies them to a
 * TextPaint. Typeface resolution has three routes that share the typeface and fontLoaded fields:
 * loadTypeface loads synchronously, requestFont loads asynchronously and reports through a
 * FontCallback, and ensureDefaultTypeface fills in a family- or index-based fallback.
 * updateDrawState calls apply, which uses the synchronous route when isFontAvailable holds.
 * Otherwise it paints with a fallback at once and repaints when the async load reports back, then
 * sets the text and shadow colors for the paint's drawable state.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.text.TextPaint;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

@SuppressWarnings({"unused", "RedundantSuppression"})
public class TextAppearance {

    public final String fontFamily;
    public final int fontId;
    public final ColorStateList textColorHint;
    public final ColorStateList shadowColor;
    public final ColorStateList textColorLink;
    public final boolean textAllCaps;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    // The default 1 maps to SANS_SERIF in ensureDefaultTypeface.
    public final int typefaceIndex;
    public final float letterSpacing;
    // Tells an unset attribute apart from an explicit 0, so updateTextPaint leaves the paint's
    // letter spacing alone when the style sets none.
    public final boolean hasLetterSpacing;
    @SuppressWarnings("FieldCanBeLocal")
    public final int textStyle;
    public ColorStateList textColor;
    public float textSize;
    // Once true, loadTypeface returns the cached typeface and requestFont calls back at once. It
    // is also set on failure, so loading is never retried.
    public boolean fontLoaded = false;
    public Typeface typeface;

    public TextAppearance(Context context, @StyleRes int appearanceId) {

        // Both typed arrays are recycled once read, so they must not be touched afterwards.
        TypedArray a = context.obtainStyledAttributes(appearanceId, ResourceIds.TextAppearance);

        setTextSize(a.getDimension(ResourceIds.textSize, 0));
        setTextColor(StyleUtils.getColorStateList(context, a, ResourceIds.textColor));
        textColorHint = StyleUtils.getColorStateList(context, a, ResourceIds.textColorHint);
        textColorLink = StyleUtils.getColorStateList(context, a, ResourceIds.textColorLink);

        textStyle = a.getInt(ResourceIds.textStyle, 0);
        typefaceIndex = a.getInt(ResourceIds.typeface, 1);

        // The chosen index serves both the font resource id and the family name string.
        int fontFamilyIndex = StyleUtils.getIndex(a, ResourceIds.fontFamily, ResourceIds.fontFamilyResId);
        // 0 means the style names no font resource; requestFont and isFontAvailable rely on this.
        fontId = a.getResourceId(fontFamilyIndex, 0);
        fontFamily = a.getString(fontFamilyIndex);

        textAllCaps = a.getBoolean(ResourceIds.textAllCaps, false);
        shadowColor = StyleUtils.getColorStateList(context, a, ResourceIds.shadowColor);
        shadowDx = a.getFloat(ResourceIds.shadowDx, 0);
        shadowDy = a.getFloat(ResourceIds.shadowDy, 0);
        shadowRadius = a.getFloat(ResourceIds.shadowRadius, 0);

        a.recycle();

        // letterSpacing is read from a separate attribute set only on API 21 and above; below that
        // it stays unset.
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            TypedArray apiAppearance =
                    context.obtainStyledAttributes(appearanceId, ResourceIds.TextAppearanceApi21);

            hasLetterSpacing = apiAppearance.hasValue(ResourceIds.letterSpacing);
            letterSpacing = apiAppearance.getFloat(ResourceIds.letterSpacing, 0);
            apiAppearance.recycle();
        } else {
            hasLetterSpacing = false;
            letterSpacing = 0;
        }
    }

    // Chooses the synchronous load when a font is reported available, otherwise the async path
    // that paints a fallback first.
    public void apply(Context context, TextPaint tp, FontCallback fontCallback) {
        if (isFontAvailable(context)) {
            updateTextPaint(context, tp, loadTypeface(context));
        } else {
            applyFontAsync(context, tp, fontCallback);
        }
    }

    public void requestFont(
            @NonNull Context context, @NonNull final FontCallback callback) {

        // Makes typeface non-null before any callback, either by loading it or by taking the
        // fallback.
        if (isFontAvailable(context)) {
            loadTypeface(context);
        } else {
            ensureDefaultTypeface();
        }

        // With no font resource there is nothing to fetch, so the fallback is reported as the
        // final font with fontWasPreLoaded true.
        if (fontId == 0) {
            fontLoaded = true;
        }

        if (fontLoaded) {
            callback.onFontRetrieved(typeface, true);
            return;
        }

        try {
            FontLoader.loadFontAsync(
                    context,
                    fontId,
                    new FontLoader.FontLoadCallback() {
                        @Override
                        public void onLoaded(@NonNull Typeface loadedTypeface) {
                            // The loaded font is restyled with textStyle before it is cached and
                            // reported.
                            typeface = Typeface.create(loadedTypeface, textStyle);
                            fontLoaded = true;
                            callback.onFontRetrieved(typeface, false);
                        }

                        @Override
                        public void onFailed(int error) {
                            fontLoaded = true;
                            callback.onFontRetrievalFailed(error);
                        }
                    },
                    null);
        } catch (Resources.NotFoundException e) {
            fontLoaded = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    public float getTextSize() {
        return textSize;
    }

    // Returns the cached typeface once fontLoaded is set. Otherwise it tries the font resource
    // once, falls back to the default and marks the font as loaded.
    public Typeface loadTypeface(Context context) {
        if (fontLoaded) {
            return typeface;
        }

        // Only try to load resources if the Context is not a restricted one
        if (!context.isRestricted()) {
            try {
                // A null result or an ignored exception leaves typeface as it was, and
                // ensureDefaultTypeface then fills it in.
                typeface = FontLoader.getFont(context, fontId);
                if (typeface != null) {
                    typeface = Typeface.create(typeface, textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                // Ignored; the default typeface is set below.
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            }
        }

        ensureDefaultTypeface();
        // Set even when the lookup failed, so later calls reuse the fallback instead of retrying.
        fontLoaded = true;
        return typeface;
    }

    /**
     * Returns {@code true} if {@link FontAvailability} reports availability, or if a font
     * resource is set and its lookup finds a typeface.
     */
    public final boolean isFontAvailable(Context context) {
        // An available font short-circuits the lookup, which then runs only when fontId is
        // nonzero.
        if (FontAvailability.isAvailable()) {
            return true;
        }

        int fontId = this.fontId;
        // Without a font resource there is nothing to look up.
        return (fontId != 0 ? FontLoader.findFont(context, fontId) : null) != null;
    }

    /**
     * Updates {@link TextPaint}'s drawing properties to match the style specified by this object.
     */
    public void updateDrawState(Context context, TextPaint drawState, FontCallback callback) {
        apply(context, drawState, callback);

        // With no text color in the style, the paint falls back to black. Otherwise it uses the
        // color for the paint's current drawable state, or the list's default color.
        int defColor = textColor != null ? textColor.getDefaultColor() : Color.BLACK;
        drawState.setColor(
                textColor != null
                        ? textColor.getColorForState(drawState.drawableState, defColor)
                        : defColor);

        float shadowRadius = this.shadowRadius;
        float shadowDx = this.shadowDx;
        float shadowDy = this.shadowDy;
        ColorStateList shadowColor = this.shadowColor;

        // A missing shadow color becomes transparent, so the shadow layer is still set but draws
        // nothing.
        int defShadowColor = shadowColor != null ? shadowColor.getDefaultColor() : Color.TRANSPARENT;
        drawState.setShadowLayer(
                shadowRadius,
                shadowDx,
                shadowDy,
                shadowColor != null
                        ? shadowColor.getColorForState(drawState.drawableState, defShadowColor)
                        : defShadowColor);
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public void setTextSize(float size) {
        this.textSize = size;
    }

    // TypefaceResolver's result replaces the given typeface only when it is non-null.
    public void updateTextPaint(Context context, TextPaint textPaint, Typeface typeface) {
        Typeface boldTypeface = TypefaceResolver.resolve(context, typeface);
        if (boldTypeface != null) {
            typeface = boldTypeface;
        }
        textPaint.setTypeface(typeface);

        // We might need to synthesize the style given what the requested style was and what the
        // properties of the resolved typeface are.
        int fake = textStyle & ~typeface.getStyle();

        textPaint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0f);

        textPaint.setTextSize(textSize);

        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP && hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }

    public void applyFontAsync(
            @NonNull final Context context,
            @NonNull final TextPaint textPaint,
            @NonNull final FontCallback callback) {

        // Paints with the fallback first so text is drawable at once, then repaints with the
        // retrieved font in the wrapped callback.
        updateTextPaint(context, textPaint, getTypefaceOrDefault());
        requestFont(
                context,
                new FontCallback() {
                    @Override
                    public void onFontRetrieved(@NonNull Typeface typeface, boolean fontWasPreLoaded) {
                        updateTextPaint(context, textPaint, typeface);
                        callback.onFontRetrieved(typeface, fontWasPreLoaded);
                    }

                    @Override
                    public void onFontRetrievalFailed(int reason) {
                        callback.onFontRetrievalFailed(reason);
                    }
                });
    }

    public void setTextColor(ColorStateList color) {
        this.textColor = color;
    }

    public Typeface getTypefaceOrDefault() {
        ensureDefaultTypeface();
        return typeface;
    }

    // Each step runs only while typeface is still null: first the named family with textStyle,
    // then the family chosen by typefaceIndex with textStyle.
    public final void ensureDefaultTypeface() {
        if (typeface == null) {
            if (fontFamily != null) {
                typeface = Typeface.create(fontFamily, textStyle);
            }
        }
        if (typeface == null) {
            // 1 selects sans-serif, 2 serif and 3 monospace; 0 and any other value select the
            // default.
            switch (typefaceIndex) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    typeface = Typeface.SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
                case 0:
                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    public ColorStateList getTextColor() {
        return textColor;
    }
}
