/*
 * Static pass-throughs to TypedArray and Drawable XML inflation methods, each forwarding its
 * arguments unchanged and returning the framework's result.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlDrawables {
    public static int readChangingConfigurations(TypedArray a) {
        return a.getChangingConfigurations();
    }

    public static Drawable createDrawableFromXml(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        // Builds a drawable from the element the parser is positioned on, and parser errors
        // propagate to the caller.
        return Drawable.createFromXmlInner(resources, parser, attrs, theme);
    }

    public static void inflateDrawable(Drawable drawable, Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        // Fills an existing drawable from XML instead of creating a new one.
        drawable.inflate(resources, parser, attrs, theme);
    }
}
