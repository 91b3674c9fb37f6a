package unnamed;

import android.graphics.Point;
import android.view.Surface;

/**
 * The screen area a bar is laid out in: width and height in pixels for one rotation
 * (Surface.ROTATION_0 to ROTATION_270).
 */
public class GeometryParams {
    public final int width;
    public final int height;
    public final int rotation;

    public GeometryParams(Point size, int rotation) {
        this(size.x, size.y, rotation);
    }

    public GeometryParams(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    /**
     * True for the sideways rotations 90 and 270.
     */
    public boolean isRotated() {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    /**
     * The same area seen at another rotation: width and height swap when the new rotation differs
     * in landscape-ness from this one.
     */
    public GeometryParams withRotation(int rotation) {
        boolean rotated = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
        return rotated == isRotated() ? new GeometryParams(width, height, rotation) : new GeometryParams(height, width, rotation);
    }
}
