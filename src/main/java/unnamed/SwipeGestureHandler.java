/*
 * Sizes and places an edge overlay and its handle from stored preferences. A separate set of
 * landscape keys is used when that setting is on and the device is in landscape. Each compute
 * method scales a length by a stored value out of 500. The handle methods take an overlay size and
 * the margin methods take a handle size, so their inputs chain together. After the bounds change,
 * the gesture hit tester's zones are laid out again.
 */
package unnamed;

public class SwipeGestureHandler extends EdgeOverlayController {
    public SwipeGestureHandler(NavigationService navigationService, String prefsName) {
        super(navigationService, prefsName);
    }

    /**
     * Landscape keys apply only when the setting is on and the current orientation is landscape;
     * otherwise the portrait keys are read.
     */
    public final boolean useCustomSettings() {
        return getPreferences().getBoolean(CacheKeys.SEPARATE_LANDSCAPE_SETTINGS, false) && isCurrentLandscape();
    }

    /**
     * Stored values range from 0 to 500, with 500 meaning the full free span. Example: width 1080,
     * overlayWidth 80, default 250 gives (1000 * 250) / 500 = 500, which centres the item. Integer division
     * truncates.
     */
    public int computeBaseX(int overlayWidth, GeometryParams geometry, int gravity) {
        return ((geometry.width - overlayWidth) * getPreferences().getInt(useCustomSettings() ? CacheKeys.LANDSCAPE_BASE_X : CacheKeys.BASE_X, 250)) / 500;
    }

    public int computeBaseY(int overlayHeight, GeometryParams geometry, int gravity) {
        // The default of 0 puts the item at the start of the free vertical span.
        return ((geometry.height - overlayHeight) * getPreferences().getInt(useCustomSettings() ? CacheKeys.LANDSCAPE_BASE_Y : CacheKeys.BASE_Y, 0)) / 500;
    }

    public int computeBottomMargin(int overlayHeight, int handleHeight, int rotation) {
        // The default of 500 yields the whole span overlayHeight - handleHeight.
        return ((overlayHeight - handleHeight) * getPreferences().getInt(useCustomSettings() ? CacheKeys.LANDSCAPE_BOTTOM_MARGIN : CacheKeys.BOTTOM_MARGIN, 500)) / 500;
    }

    public int computeHandleHeight(int overlayHeight, int rotation) {
        // A stored 50 gives a tenth of overlayHeight: for overlayHeight = 400 it gives 40.
        return (getPreferences().getInt(useCustomSettings() ? CacheKeys.LANDSCAPE_HANDLE_HEIGHT : CacheKeys.HANDLE_HEIGHT, 50) * overlayHeight) / 500;
    }

    public int computeHandleWidth(int overlayWidth, int rotation) {
        // The default of 500 makes the handle exactly as wide as the overlay.
        return (getPreferences().getInt(useCustomSettings() ? CacheKeys.LANDSCAPE_HANDLE_WIDTH : CacheKeys.HANDLE_WIDTH, 500) * overlayWidth) / 500;
    }

    public int computeLeftMargin(int overlayWidth, int handleWidth, int rotation) {
        // The default of 0 gives no left margin.
        return ((overlayWidth - handleWidth) * getPreferences().getInt(useCustomSettings() ? CacheKeys.LANDSCAPE_LEFT_MARGIN : CacheKeys.LEFT_MARGIN, 0)) / 500;
    }

    public int computeOverlayHeight(GeometryParams geometry) {
        return (geometry.height * getPreferences().getInt(useCustomSettings() ? CacheKeys.LANDSCAPE_OVERLAY_HEIGHT : CacheKeys.OVERLAY_HEIGHT, Scale.scaleInt(3))) / 500;
    }

    public int computeOverlayWidth(GeometryParams geometry) {
        // The default of 150 gives 30 percent of the width; for example, width 1080 gives 1080 *
        // 150 / 500 = 324.
        return (geometry.width * getPreferences().getInt(useCustomSettings() ? CacheKeys.LANDSCAPE_OVERLAY_WIDTH : CacheKeys.OVERLAY_WIDTH, 150)) / 500;
    }

    public TouchZoneSelector createTouchZones(int[] weights) {
        return null;
    }

    public int getBarSize() {
        return 10;
    }

    /**
     * A split bar's zones run along its longer side.
     */
    @Override
    public void onOverlayBoundsChanged(int startX, int startY, int width, int height, int gravity) {
        super.onOverlayBoundsChanged(startX, startY, width, height, gravity);
        SwipeGestureDetector detector = getGestureController();
        // Example: a 40 by 600 bar passes 600 and 1, a 600 by 40 bar passes 600 and 0, and a
        // square bar takes the 0 branch.
        if (detector != null && detector.getHitTester() instanceof TouchZoneSelector) {
            ((TouchZoneSelector) detector.getHitTester()).setLayout(width >= height ? width : height, width >= height ? 0 : 1, false);
        }
    }
}
