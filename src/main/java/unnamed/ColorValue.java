/*
 * Splits one packed ARGB int into four channel fields and packs them back with Color.argb in
 * getColor. The setters store values without checking them and return this, so edits can be
 * chained. The copy constructor goes through getColor, so it takes the other value's channels as
 * they are at that moment.
 */
package unnamed;

import android.graphics.Color;

/**
 * One ARGB color that can be edited channel by channel (0 to 255 each).
 */
public class ColorValue {

    /**
     * For 0x80FF0000 the constructor sets alpha 128, red 255, green 0 and blue 0.
     */
    public int alpha, red, green, blue;

    public ColorValue(int color) {
        alpha = Color.alpha(color);
        red = Color.red(color);
        green = Color.green(color);
        blue = Color.blue(color);
    }

    public ColorValue(ColorValue other) {
        this(other.getColor());
    }

    public int getColor() {
        return Color.argb(alpha, red, green, blue);
    }

    public int getAlpha() {
        return alpha;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    public ColorValue setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public ColorValue setRed(int red) {
        this.red = red;
        return this;
    }

    public ColorValue setGreen(int green) {
        this.green = green;
        return this;
    }

    public ColorValue setBlue(int blue) {
        this.blue = blue;
        return this;
    }
}
