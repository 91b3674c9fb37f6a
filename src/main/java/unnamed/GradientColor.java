/*
 * Holds a start color, an end color and a reversed flag, and converts them to and from a single
 * string of three fields joined by one separator. Getters read their values from fresh ColorValue
 * objects built from the stored ones, and copy builds a new instance from those values.
 */
package unnamed;

import android.graphics.Color;

public class GradientColor extends StorableValue {

    public ColorValue startColor;
    public ColorValue endColor;
    public boolean reversed;

    /**
     * Older two-argument form; the end color defaults to black.
     */
    @Deprecated
    public GradientColor(int color, boolean reversed) {
        this(color, reversed, Color.BLACK);
    }

    public GradientColor(int startColor, boolean reversed, int endColor) {
        this.startColor = new ColorValue(startColor);
        this.endColor = new ColorValue(endColor);
        this.reversed = reversed;
    }

    public GradientColor(String serialization) {
        // Fields are start color, reversed flag, then optionally end color; a two-field string
        // gets a black end color, and a non-numeric color field throws NumberFormatException.
        String[] colorSplit = serialization.split(StringDecoder.decode(-78430942290095L));
        startColor = new ColorValue(Integer.parseInt(colorSplit[0]));
        reversed = Boolean.parseBoolean(colorSplit[1]);
        if (colorSplit.length == 3) {
            endColor = new ColorValue(Integer.parseInt(colorSplit[2]));
        } else {
            endColor = new ColorValue(Color.BLACK);
        }
    }

    @Override
    public String serialize() {
        // Always writes all three fields, so re-parsed output keeps its end color.
        return Integer.toString(startColor.getColor()) + StringDecoder.decode(-78430942290095L) +
                Boolean.toString(reversed) + StringDecoder.decode(-78430942290095L) +
                Integer.toString(endColor.getColor());
    }

    @Override
    public final GradientColor copy() {
        return new GradientColor(getStartColor(), isReversed(), getEndColor());
    }

    public boolean isReversed() {
        return reversed;
    }

    public float getStartAlpha() {
        return copyStartColor().getAlpha();
    }

    public float getStartAlphaFraction() {
        // Scales by 1/255, so an alpha of 255 gives 1.0 and 128 about 0.502.
        return getStartAlpha() * 0.003921569F;
    }

    public int getStartColor() {
        return copyStartColor().getColor();
    }

    public GradientColor setStartColor(int startColor) {
        this.startColor = new ColorValue(startColor);
        return this;
    }

    public GradientColor setReversed(boolean reversed) {
        this.reversed = reversed;
        return this;
    }

    public int getEndColor() {
        return copyEndColor().getColor();
    }

    public ColorValue copyStartColor() {
        return new ColorValue(startColor);
    }

    public GradientColor setEndColor(int endColor) {
        this.endColor = new ColorValue(endColor);
        return this;
    }

    public ColorValue copyEndColor() {
        return new ColorValue(endColor);
    }
}
