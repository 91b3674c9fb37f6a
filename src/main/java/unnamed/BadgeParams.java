/*
 * Builds a badge's display settings by merging three sources in priority order: values already set
 * in a BadgeState passed in, then attributes from a styled TypedArray, then app resources and
 * fixed defaults. The constructor fills a fresh state object with the merged result and keeps the
 * passed-in state (or a new empty one) as source. Every getter reads state. BadgeState marks a
 * value as not set with null in its boxed fields and with -2 in number and characterLimit, and it
 * carries these unset markers across a Parcel. setAlpha writes to both states so they stay in
 * step.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * The float and int fields are read once in the constructor from the style and resources.
 * Per-badge values that a caller can override live in the two BadgeState objects.
 */
public final class BadgeParams {
    public final float horizontalOffset;
    public final float verticalOffset;
    public final float horizontalOffsetWithText;
    public final float verticalOffsetWithText;
    public final float cornerRadius;
    public final float borderWidth;
    public final int defaultMinCount;
    public final int defaultMaxCount;
    public final float offsetDefault;
    /**
     * Starts empty and is filled one field at a time in the constructor. Once the constructor
     * finishes, every boxed field here is non-null, so the int and boolean getters below don't
     * throw on unboxing.
     */
    public final BadgeParams.BadgeState state = new BadgeParams.BadgeState();
    /**
     * This is the caller's object itself, or the empty one made when null was passed. It keeps the
     * caller's unset markers, while state holds the resolved values.
     */
    public final BadgeParams.BadgeState source;
    public int gravityValue;

    /**
     * savedState may be null. A nonzero resId is written into the saved state's flags and then
     * used as the XML resource to read attributes from. With resId 0, any flags already in
     * savedState are used instead, and 0 there means no XML resource.
     */
    public BadgeParams(Context context, int resId, int defStyleAttr, int defStyleRes, BadgeState savedState) {
        BadgeState badgeState = savedState == null ? new BadgeState() : savedState;
        if (resId != 0) {
            BadgeState.setFlags(badgeState, resId);
        }

        // The TypedArray is recycled further down, so every badgeAttrs read has to stay above that
        // call.
        TypedArray badgeAttrs = obtainStyledAttributes(context, BadgeState.getFlags(badgeState), defStyleAttr, defStyleRes);
        Resources res = context.getResources();
        // -1 is the value when the style sets no corner radius, which keeps an unset radius
        // distinct from an explicit 0. offsetDefault uses the same -1 marker.
        this.cornerRadius = badgeAttrs.getDimensionPixelSize(ResourceIds.CORNER_RADIUS, -1);
        this.borderWidth = badgeAttrs.getDimensionPixelSize(ResourceIds.BORDER_WIDTH, res.getDimensionPixelSize(Dimens.BORDER_WIDTH));
        // These two values come only from resources; the style can't override them.
        this.defaultMaxCount = context.getResources().getDimensionPixelSize(Dimens.DEFAULT_MAX_COUNT);
        this.defaultMinCount = context.getResources().getDimensionPixelSize(Dimens.DEFAULT_MIN_COUNT);
        this.offsetDefault = badgeAttrs.getDimensionPixelSize(ResourceIds.OFFSET_DEFAULT, -1);
        this.horizontalOffset = badgeAttrs.getDimension(ResourceIds.HORIZONTAL_OFFSET, res.getDimension(Dimens.HORIZONTAL_OFFSET));
        this.verticalOffset = badgeAttrs.getDimension(ResourceIds.VERTICAL_OFFSET, res.getDimension(Dimens.VERTICAL_OFFSET));
        // The with-text offsets fall back to the same resource dimensions as the plain offsets, so
        // they are equal unless the style sets them.
        this.horizontalOffsetWithText = badgeAttrs.getDimension(ResourceIds.HORIZONTAL_OFFSET_WITH_TEXT, res.getDimension(Dimens.HORIZONTAL_OFFSET));
        this.verticalOffsetWithText = badgeAttrs.getDimension(ResourceIds.VERTICAL_OFFSET_WITH_TEXT, res.getDimension(Dimens.VERTICAL_OFFSET));
        this.gravityValue = badgeAttrs.getInt(ResourceIds.GRAVITY_VALUE, 1);
        // An opacity of -2 counts as unset and becomes 255. A fresh BadgeState already starts at
        // 255, so this matters only when -2 was stored explicitly.
        BadgeState.setOpacity(this.state, BadgeState.getOpacity(badgeState) == -2 ? 255 : BadgeState.getOpacity(badgeState));
        // A null text is replaced by the string resource. badgeShape and textAppearanceRes below
        // use 0 as their unset marker instead.
        BadgeState.setText(this.state, BadgeState.getText(badgeState) == null ? context.getString(StringIds.BADGE_TEXT) : BadgeState.getText(badgeState));
        BadgeState.setBadgeShape(this.state, BadgeState.getBadgeShape(badgeState) == 0 ? ShapeIds.BADGE_SHAPE : BadgeState.getBadgeShape(badgeState));
        BadgeState.setTextAppearanceRes(this.state, BadgeState.getTextAppearanceRes(badgeState) == 0 ? StringIds.TEXT_APPEARANCE : BadgeState.getTextAppearanceRes(badgeState));
        // A null visible counts as visible, which matches the true a fresh BadgeState starts with.
        BadgeState.setVisible(this.state, BadgeState.getVisible(badgeState) == null || BadgeState.getVisible(badgeState));
        // Example: a saved characterLimit of -2 with no style attribute gives 4, while a saved 6
        // is kept as is.
        BadgeState.setCharacterLimit(this.state, BadgeState.getCharacterLimit(badgeState) == -2 ? badgeAttrs.getInt(ResourceIds.CHARACTER_LIMIT, 4) : BadgeState.getCharacterLimit(badgeState));
        // There are three outcomes. A saved number other than -2 is kept. Otherwise the style's
        // value is used when it has one. Otherwise the number is -1, which hasNumber reads as
        // having no number.
        if (BadgeState.getNumber(badgeState) != -2) {
            BadgeState.setNumber(this.state, BadgeState.getNumber(badgeState));
        } else {
            int numberRes = ResourceIds.NUMBER;
            if (badgeAttrs.hasValue(ResourceIds.NUMBER)) {
                BadgeState.setNumber(this.state, badgeAttrs.getInt(numberRes, 0));
            } else {
                BadgeState.setNumber(this.state, -1);
            }
        }

        // In the boxed fields, a saved value wins even when it is 0. Only null falls through to
        // the style's resource id, or to the fixed fallback when the style doesn't set one.
        BadgeState.setBadgeWidth(this.state, BadgeState.getBadgeWidth(badgeState) == null ? badgeAttrs.getResourceId(ResourceIds.BADGE_WIDTH, StyleIds.BADGE_STYLE) : BadgeState.getBadgeWidth(badgeState));
        BadgeState.setBadgeHeight(this.state, BadgeState.getBadgeHeight(badgeState) == null ? badgeAttrs.getResourceId(ResourceIds.BADGE_HEIGHT, 0) : BadgeState.getBadgeHeight(badgeState));
        BadgeState.setAlpha(this.state, BadgeState.getAlpha(badgeState) == null ? badgeAttrs.getResourceId(ResourceIds.ALPHA, StyleIds.BADGE_STYLE) : BadgeState.getAlpha(badgeState));
        BadgeState.setOffset(this.state, BadgeState.getOffset(badgeState) == null ? badgeAttrs.getResourceId(ResourceIds.OFFSET, 0) : BadgeState.getOffset(badgeState));
        // Colours from the style are reduced to the default colour of their ColorStateList by
        // resolveColor.
        BadgeState.setCount(this.state, BadgeState.getCount(badgeState) == null ? resolveColor(context, badgeAttrs, ResourceIds.COUNT) : BadgeState.getCount(badgeState));
        BadgeState.setMaxCount(this.state, BadgeState.getMaxCount(badgeState) == null ? badgeAttrs.getResourceId(ResourceIds.MAX_COUNT, StyleIds.TEXT_APPEARANCE) : BadgeState.getMaxCount(badgeState));
        // This line depends on the maxCount already written to state on the line above, so that
        // order must stay. When neither a saved value nor the style's attribute exists, a
        // TextAppearance is built from that resolved resource and its default text colour is used.
        BadgeState.setMinCount(this.state, BadgeState.getMinCount(badgeState) == null ? (badgeAttrs.hasValue(ResourceIds.MIN_COUNT) ? resolveColor(context, badgeAttrs, ResourceIds.MIN_COUNT) : (new TextAppearance(context, BadgeState.getMaxCount(this.state))).getTextColor().getDefaultColor()) : BadgeState.getMinCount(badgeState));
        BadgeState.setGravity(this.state, BadgeState.getGravity(badgeState) == null ? badgeAttrs.getInt(ResourceIds.GRAVITY, 8388661) : BadgeState.getGravity(badgeState));
        BadgeState.setHorizontalOffset(this.state, BadgeState.getHorizontalOffset(badgeState) == null ? badgeAttrs.getDimensionPixelOffset(ResourceIds.BADGE_HORIZONTAL_OFFSET, 0) : BadgeState.getHorizontalOffset(badgeState));
        BadgeState.setVerticalOffset(this.state, BadgeState.getVerticalOffset(badgeState) == null ? badgeAttrs.getDimensionPixelOffset(ResourceIds.BADGE_VERTICAL_OFFSET, 0) : BadgeState.getVerticalOffset(badgeState));
        // The with-text offsets default to the plain offsets resolved just above, so those two
        // lines must run first. Example: a saved horizontalOffset of 12 with no saved or styled
        // with-text value gives horizontalOffsetWithText 12.
        BadgeState.setHorizontalOffsetWithText(this.state, BadgeState.getHorizontalOffsetWithText(badgeState) == null ? badgeAttrs.getDimensionPixelOffset(ResourceIds.BADGE_HORIZONTAL_OFFSET_WITH_TEXT, BadgeState.getHorizontalOffset(this.state)) : BadgeState.getHorizontalOffsetWithText(badgeState));
        BadgeState.setVerticalOffsetWithText(this.state, BadgeState.getVerticalOffsetWithText(badgeState) == null ? badgeAttrs.getDimensionPixelOffset(ResourceIds.BADGE_VERTICAL_OFFSET_WITH_TEXT, BadgeState.getVerticalOffset(this.state)) : BadgeState.getVerticalOffsetWithText(badgeState));
        // Neither of these two values is read from the style. When unset, each becomes 0.
        BadgeState.setMaxCharacterCount(this.state, BadgeState.getMaxCharacterCount(badgeState) == null ? 0 : BadgeState.getMaxCharacterCount(badgeState));
        BadgeState.setMaxNumber(this.state, BadgeState.getMaxNumber(badgeState) == null ? 0 : BadgeState.getMaxNumber(badgeState));
        // Releases the TypedArray. No badgeAttrs read may follow this call.
        badgeAttrs.recycle();
        if (BadgeState.getLocale(badgeState) == null) {
            // Locale.Category is used only on API 24 and later. Older releases get the plain
            // default locale.
            if (Build.VERSION.SDK_INT >= 24) {
                BadgeState.setLocale(this.state, Locale.getDefault(Locale.Category.FORMAT));
            } else {
                BadgeState.setLocale(this.state, Locale.getDefault());
            }
        } else {
            BadgeState.setLocale(this.state, BadgeState.getLocale(badgeState));
        }

        // Because source is the caller's own object, the flags written above when resId is nonzero
        // are visible to the caller as well.
        this.source = badgeState;
    }

    /**
     * Returns the default colour of the ColorStateList at index. That list is built by StyleUtils
     * from the attributes and the context.
     */
    public static int resolveColor(Context context, TypedArray attributes, int index) {
        return StyleUtils.getColorStateList(context, attributes, index).getDefaultColor();
    }

    public int getBadgeHorizontalOffset() {
        return BadgeState.getHorizontalOffsetWithText(this.state);
    }

    public int getBadgeGravity() {
        return BadgeState.getMaxCharacterCount(this.state);
    }

    public int getBadgeVerticalOffset() {
        return BadgeState.getVerticalOffset(this.state);
    }

    public int getBackgroundColorIndex() {
        return BadgeState.getBadgeHeight(this.state);
    }

    public int getBadgeMaxCharacterCount() {
        return BadgeState.getCharacterLimit(this.state);
    }

    /**
     * When resId is nonzero, attributes are read from that XML resource under the "badge" tag, and
     * the XML's own style attribute is used. If that style is 0, or there is no resource,
     * defStyleRes applies. With resId 0 the AttributeSet stays null, so only the theme and default
     * styles supply values.
     */
    public final TypedArray obtainStyledAttributes(Context context, int resId, int defStyleAttr, int defStyleRes) {
        AttributeSet attrs = null;
        int styleRes = 0;
        if (resId != 0) {
            attrs = ShapeOutlines.loadAttributeSet(context, resId, "badge");
            styleRes = ((AttributeSet) attrs).getStyleAttribute();
        }

        if (styleRes == 0) {
            styleRes = defStyleRes;
        }

        return ThemeUtils.obtainStyledAttributes(context, (AttributeSet) attrs, ResourceIds.BADGE_ATTRS, defStyleAttr, styleRes);
    }

    /**
     * This unboxes visible, which the constructor always sets to a non-null value.
     */
    public boolean isVisible() {
        return BadgeState.getVisible(this.state);
    }

    public int getNumber() {
        return BadgeState.getNumber(this.state);
    }

    /**
     * Writes opacity into both objects, so source, which keeps unset markers for its other fields,
     * also carries the new value.
     */
    public void setAlpha(int alpha) {
        BadgeState.setOpacity(this.source, alpha);
        BadgeState.setOpacity(this.state, alpha);
    }

    public int getMaxNumber() {
        return BadgeState.getMaxNumber(this.state);
    }

    public int getBackgroundColor() {
        return BadgeState.getOffset(this.state);
    }

    public int getVerticalOffsetWithText() {
        return BadgeState.getVerticalOffsetWithText(this.state);
    }

    /**
     * The constructor writes -1 when no number was saved or styled. A saved -2 never reaches
     * state, so -1 is the only value tested here.
     */
    public boolean hasNumber() {
        return BadgeState.getNumber(this.state) != -1;
    }

    public int getBadgeGravityValue() {
        return BadgeState.getGravity(this.state);
    }

    public Locale getLocale() {
        return BadgeState.getLocale(this.state);
    }

    public CharSequence getText() {
        return BadgeState.getText(this.state);
    }

    public int getTextColor() {
        return BadgeState.getMaxCount(this.state);
    }

    public int getBadgeTextAppearance() {
        return BadgeState.getBadgeShape(this.state);
    }

    public int getBadgeWidth() {
        return BadgeState.getTextAppearanceRes(this.state);
    }

    public int getBadgeHeight() {
        return BadgeState.getHorizontalOffset(this.state);
    }

    public int getBadgeShape() {
        return BadgeState.getBadgeWidth(this.state);
    }

    public int getAlphaValue() {
        return BadgeState.getAlpha(this.state);
    }

    public int getBadgeMaxRadius() {
        return BadgeState.getCount(this.state);
    }

    public int getBadgeMinRadius() {
        return BadgeState.getOpacity(this.state);
    }

    public int getBadgeColor() {
        return BadgeState.getMinCount(this.state);
    }

    /**
     * Holds per-badge values that may be unset: null in the boxed fields, and -2 in number and
     * characterLimit. The static accessors read and write the fields directly, and each setter
     * returns the value it stored.
     */
    public static final class BadgeState implements Parcelable {
        /**
         * Lets Android rebuild a BadgeState from a Parcel through the reading constructor below.
         */
        public static final Creator<BadgeParams.BadgeState> CREATOR = new Creator<BadgeParams.BadgeState>() {
            @Override
            public BadgeParams.BadgeState createFromParcel(Parcel in) {
                return new BadgeParams.BadgeState(in);
            }

            @Override
            public BadgeParams.BadgeState[] newArray(int size) {
                return new BadgeParams.BadgeState[size];
            }
        };
        /**
         * Holds the XML resource id that BadgeParams reads attributes from. 0 means none.
         */
        public int flags;
        public Integer count;
        public Integer minCount;
        public Integer maxCount;
        public Integer badgeWidth;
        public Integer badgeHeight;
        public Integer alpha;
        public Integer offset;
        public int opacity = 255;
        /**
         * -2 marks number and characterLimit as unset. The BadgeParams constructor tests for
         * exactly this value.
         */
        public int number = -2;
        public int characterLimit = -2;
        public CharSequence text;
        public int badgeShape;
        public int textAppearanceRes;
        public Integer gravity;
        public Integer horizontalOffset;
        public Integer verticalOffset;
        public Integer horizontalOffsetWithText;
        public Integer verticalOffsetWithText;
        public Integer maxCharacterCount;
        public Integer maxNumber;
        public Boolean visible = true;
        public Locale locale;

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
         * reordering a field means changing both methods together.
         */
        public BadgeState(Parcel in) {
            this.flags = in.readInt();
            this.count = (Integer) in.readSerializable();
            this.minCount = (Integer) in.readSerializable();
            this.maxCount = (Integer) in.readSerializable();
            this.badgeWidth = (Integer) in.readSerializable();
            this.badgeHeight = (Integer) in.readSerializable();
            this.alpha = (Integer) in.readSerializable();
            this.offset = (Integer) in.readSerializable();
            this.opacity = in.readInt();
            this.number = in.readInt();
            this.characterLimit = in.readInt();
            // The text comes back as a String, because it is written as one.
            this.text = in.readString();
            this.badgeShape = in.readInt();
            this.gravity = (Integer) in.readSerializable();
            this.horizontalOffset = (Integer) in.readSerializable();
            this.verticalOffset = (Integer) in.readSerializable();
            this.horizontalOffsetWithText = (Integer) in.readSerializable();
            this.verticalOffsetWithText = (Integer) in.readSerializable();
            this.maxCharacterCount = (Integer) in.readSerializable();
            this.maxNumber = (Integer) in.readSerializable();
            // A visible written as null reads back as null, which BadgeParams treats as visible.
            this.visible = (Boolean) in.readSerializable();
            this.locale = (Locale) in.readSerializable();
        }

        public BadgeState() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.flags);
            // writeSerializable accepts null, and readSerializable returns it again, so a
            // null-means-unset value survives the parcel round trip.
            dest.writeSerializable(this.count);
            dest.writeSerializable(this.minCount);
            dest.writeSerializable(this.maxCount);
            dest.writeSerializable(this.badgeWidth);
            dest.writeSerializable(this.badgeHeight);
            dest.writeSerializable(this.alpha);
            dest.writeSerializable(this.offset);
            dest.writeInt(this.opacity);
            dest.writeInt(this.number);
            dest.writeInt(this.characterLimit);
            // The CharSequence is flattened with toString, so any styling spans are lost. A null
            // text stays null.
            dest.writeString(this.text == null ? null : this.text.toString());
            dest.writeInt(this.badgeShape);
            dest.writeSerializable(this.gravity);
            dest.writeSerializable(this.horizontalOffset);
            dest.writeSerializable(this.verticalOffset);
            dest.writeSerializable(this.horizontalOffsetWithText);
            dest.writeSerializable(this.verticalOffsetWithText);
            dest.writeSerializable(this.maxCharacterCount);
            dest.writeSerializable(this.maxNumber);
            dest.writeSerializable(this.visible);
            dest.writeSerializable(this.locale);
        }

        public static Integer setGravity(BadgeState state, Integer arg) {
            state.gravity = arg;
            return arg;
        }

        public static Integer getHorizontalOffset(BadgeState state) {
            return state.horizontalOffset;
        }

        public static Integer setHorizontalOffset(BadgeState state, Integer arg) {
            state.horizontalOffset = arg;
            return arg;
        }

        public static Integer getVerticalOffset(BadgeState state) {
            return state.verticalOffset;
        }

        public static Integer setVerticalOffset(BadgeState state, Integer arg) {
            state.verticalOffset = arg;
            return arg;
        }

        public static Integer getHorizontalOffsetWithText(BadgeState state) {
            return state.horizontalOffsetWithText;
        }

        public static Integer setHorizontalOffsetWithText(BadgeState state, Integer arg) {
            state.horizontalOffsetWithText = arg;
            return arg;
        }

        public static Integer getVerticalOffsetWithText(BadgeState state) {
            return state.verticalOffsetWithText;
        }

        public static Integer setVerticalOffsetWithText(BadgeState state, Integer arg) {
            state.verticalOffsetWithText = arg;
            return arg;
        }

        public static CharSequence getText(BadgeState state) {
            return state.text;
        }

        public static Integer getMaxCharacterCount(BadgeState state) {
            return state.maxCharacterCount;
        }

        public static Integer setMaxCharacterCount(BadgeState state, Integer arg) {
            state.maxCharacterCount = arg;
            return arg;
        }

        public static CharSequence setText(BadgeState state, CharSequence arg) {
            state.text = arg;
            return arg;
        }

        public static Integer getMaxNumber(BadgeState state) {
            return state.maxNumber;
        }

        public static Integer setMaxNumber(BadgeState state, Integer arg) {
            state.maxNumber = arg;
            return arg;
        }

        public static Locale getLocale(BadgeState state) {
            return state.locale;
        }

        public static Locale setLocale(BadgeState state, Locale arg) {
            state.locale = arg;
            return arg;
        }

        public static int getBadgeShape(BadgeState state) {
            return state.badgeShape;
        }

        public static int setBadgeShape(BadgeState state, int arg) {
            state.badgeShape = arg;
            return arg;
        }

        public static int getTextAppearanceRes(BadgeState state) {
            return state.textAppearanceRes;
        }

        public static int setTextAppearanceRes(BadgeState state, int arg) {
            state.textAppearanceRes = arg;
            return arg;
        }

        public static Boolean getVisible(BadgeState state) {
            return state.visible;
        }

        public static Boolean setVisible(BadgeState state, Boolean arg) {
            state.visible = arg;
            return arg;
        }

        public static int getCharacterLimit(BadgeState state) {
            return state.characterLimit;
        }

        public static int setCharacterLimit(BadgeState state, int arg) {
            state.characterLimit = arg;
            return arg;
        }

        public static int getNumber(BadgeState state) {
            return state.number;
        }

        public static Integer getAlpha(BadgeState state) {
            return state.alpha;
        }

        public static int setNumber(BadgeState state, int arg) {
            state.number = arg;
            return arg;
        }

        public static Integer getBadgeWidth(BadgeState state) {
            return state.badgeWidth;
        }

        public static Integer getMaxCount(BadgeState state) {
            return state.maxCount;
        }

        public static Integer setBadgeWidth(BadgeState state, Integer arg) {
            state.badgeWidth = arg;
            return arg;
        }

        public static Integer getBadgeHeight(BadgeState state) {
            return state.badgeHeight;
        }

        public static int setOpacity(BadgeState state, int arg) {
            state.opacity = arg;
            return arg;
        }

        public static Integer setBadgeHeight(BadgeState state, Integer arg) {
            state.badgeHeight = arg;
            return arg;
        }

        public static Integer getMinCount(BadgeState state) {
            return state.minCount;
        }

        public static Integer getOffset(BadgeState state) {
            return state.offset;
        }

        public static Integer getGravity(BadgeState state) {
            return state.gravity;
        }

        public static Integer setMinCount(BadgeState state, Integer arg) {
            state.minCount = arg;
            return arg;
        }

        public static Integer setCount(BadgeState state, Integer arg) {
            state.count = arg;
            return arg;
        }

        public static Integer setMaxCount(BadgeState state, Integer arg) {
            state.maxCount = arg;
            return arg;
        }

        public static Integer setOffset(BadgeState state, Integer arg) {
            state.offset = arg;
            return arg;
        }

        public static int setFlags(BadgeState state, int arg) {
            state.flags = arg;
            return arg;
        }

        public static Integer getCount(BadgeState state) {
            return state.count;
        }

        public static int getOpacity(BadgeState state) {
            return state.opacity;
        }

        public static int getFlags(BadgeState state) {
            return state.flags;
        }

        public static Integer setAlpha(BadgeState state, Integer arg) {
            state.alpha = arg;
            return arg;
        }
    }
}
