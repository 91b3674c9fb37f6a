package unnamed;

import android.view.Surface;

/**
 * The overscan last set through WindowManagerWrapper: one inset per display edge, in pixels
 * (negative values push the edge outwards).
 */
public class OverscanState {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public synchronized void update(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * True while any edge has an overscan set.
     */
    public synchronized boolean isActive() {
        return left != 0 || top != 0 || right != 0 || bottom != 0;
    }

    /**
     * How much the overscan changes the width of the screen at a rotation; 90 and 270 turn the
     * display's top and bottom into the screen's sides.
     */
    public synchronized int getOffsetX(int rotation) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ? top + bottom : left + right;
    }

    public synchronized int getOffsetY(int rotation) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ? left + right : top + bottom;
    }
}
