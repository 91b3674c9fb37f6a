/*
 * Sizes and places a small edge bar overlay from stored preferences, and remaps swipe directions
 * when the bar stands vertically. isVerticalPosition drives every choice: each size or margin
 * method that finds the bar vertical swaps axes by asking its counterpart at ROTATION_0.
 * Preference changes are routed to updateHandleLayout or updateHandleMargins with axis codes that
 * the same test swaps. commitState and canApplyState turn gesture directions before passing them
 * to the superclass. computeBaseX, computeBaseY and getGravity each hold two placement schemes,
 * chosen by useCustomLayout.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.Surface;
import android.view.WindowManager;

public class FloatingButtonLayout extends EdgeOverlayController {
    /**
     * Chooses the placement scheme in computeBaseX, computeBaseY and getGravity. False uses plain
     * POSITION and VERTICAL_OFFSET placement and the superclass gravity. The constructor sets it
     * to true again after the superclass constructor returns.
     */
    public boolean useCustomLayout = true;

    public FloatingButtonLayout(NavigationService service, String key) {
        super(service, key);
        setUseCustomLayout(true);
    }

    @Override
    public int computeBottomMargin(int overlayHeight, int handleHeight, int rotation) {
        // Vertical delegates to computeLeftMargin at rotation 0, which is never vertical, so the
        // mutual calls end after one hop. Horizontal divides HANDLE_POSITION by 50, so the default
        // 50 yields the whole free space: overlay 1000 and handle 200 give 800, and 25 gives 400.
        return isVerticalPosition(rotation) ?
                computeLeftMargin(overlayHeight, handleHeight, Surface.ROTATION_0) : (overlayHeight - handleHeight) * getPreferences().getInt(PrefKey.HANDLE_POSITION, 50) / 50;
    }

    @Override
    public int computeHandleWidth(int overlayWidth, int rotation) {
        // Horizontally, HANDLE_WIDTH is a percentage of the overlay width: 600 px gives 600 at the
        // default 100 and 240 at 40. Vertically, the handle's width is the horizontal handle
        // height, taken from computeHandleHeight at ROTATION_0.
        return isVerticalPosition(rotation)
                ? computeHandleHeight(overlayWidth, Surface.ROTATION_0)
                : (overlayWidth * getPreferences().getInt(PrefKey.HANDLE_WIDTH, 100) / 100);
    }

    @Override
    public void onVisibilityChanged(int state, boolean visible) {
        super.onVisibilityChanged(state, visible);
        // A hide is scheduled one second later only when the bar became visible, isTouched() is
        // false and the screen is on. Otherwise nothing is added to what the superclass did.
        if (visible && !isTouched() && DisplayUtils.isScreenOn(getContext())) {
            hideDelayed(1000L);
        }
    }

    @Override
    public int getBarSize() {
        return 10;
    }

    @Override
    public void onOverlayBoundsChanged(int left, int top, int width, int height, int gravity) {
        super.onOverlayBoundsChanged(left, top, width, height, gravity);

        var detector = getGestureController();

        // Zones are laid out again only when a gesture controller exists and its hit tester is a
        // TouchZoneSelector. Other hit testers are left unchanged.
        if (detector != null
                && detector.getHitTester() instanceof TouchZoneSelector) {

            var zones = (TouchZoneSelector) detector.getHitTester();

            // Touch zones run along the bar's long axis: the height when vertical, the width
            // otherwise. The reversed flag is set only for the vertical bar at ROTATION_90.
            var size = isVerticalMode() ? (float) height : width;
            var axis = isVerticalMode() ? 1 : 0;
            var reversed = isVerticalMode() && getRotation() == Surface.ROTATION_90;
            zones.setLayout(size, axis, reversed);
        }
    }

    @Override
    public int computeOverlayHeight(GeometryParams geometry) {
        // Horizontally, the HEIGHT preference (default 10 dp) is converted to pixels and capped at
        // geometry.height. Vertically, the bar's height is its horizontal width, so the call goes
        // to computeOverlayWidth with ROTATION_0.
        return isVerticalPosition(geometry.rotation)
                ? computeOverlayWidth(geometry.withRotation(Surface.ROTATION_0))
                : Math.min(DisplayUtils.dpToPx(getPreferences().getInt(PrefKey.HEIGHT, 10)), geometry.height);
    }

    @Override
    public int computeOverlayWidth(GeometryParams geometry) {
        // Mirror of computeOverlayHeight: WIDTH defaults to 150 dp and is capped at
        // geometry.width, so on a narrower area the bar takes the full width.
        return isVerticalPosition(geometry.rotation) ? computeOverlayHeight(geometry.withRotation(Surface.ROTATION_0))
                : Math.min(DisplayUtils.dpToPx(getPreferences().getInt(PrefKey.WIDTH, 150)), geometry.width);
    }

    public void setUseCustomLayout(boolean useCustomLayout) {
        this.useCustomLayout = useCustomLayout;
    }
    public boolean getUseCustomLayout() {
        return useCustomLayout;
    }

    @Override
    public int computeLeftMargin(int overlayWidth, int handleWidth, int rotation) {
        // Horizontally the handle is centred: overlay 800 and handle 200 give (800 - 200) / 2 =
        // 300. Vertically the left margin is the horizontal bottom margin, so HANDLE_POSITION then
        // moves the handle along the bar's long side.
        return isVerticalPosition(rotation) ? (computeBottomMargin(overlayWidth, handleWidth, Surface.ROTATION_0))
                : ((overlayWidth - handleWidth) / 2);
    }

    public boolean isPinned() {
        // Pinned means only that overlay permission is held. getGravity uses it to pick between
        // its two gravity tables.
        return hasOverlayPermission();
    }

    @Override
    public void onPreferenceKeyChanged(SharedPreferences preferences, String key, boolean batchUpdate) {
        super.onPreferenceKeyChanged(preferences, key, batchUpdate);

        // Each size or position key becomes an axis code whose pairing swaps when the bar is
        // vertical. HEIGHT and WIDTH trade codes 3 and 4, and VERTICAL_OFFSET and POSITION trade 1
        // and 2, so one setting keeps moving the same on-screen edge after rotation.
        if (PrefKey.HEIGHT.matches(key)) {
            updateHandleLayout(isVerticalPosition(getRotation()) ? 3 : 4, !batchUpdate);
        } else if (PrefKey.WIDTH.matches(key)) {
            updateHandleLayout(isVerticalPosition(getRotation()) ? 4 : 3, !batchUpdate);
        } else if (PrefKey.VERTICAL_OFFSET.matches(key)) {
            updateHandleLayout(
                    isVerticalPosition(getRotation()) ? 2 : 1,
                    !batchUpdate);

        } else if (PrefKey.POSITION.matches(key)) {
            updateHandleLayout(
                    isVerticalPosition(getRotation()) ? 1 : 2,
                    !batchUpdate);

        } else if (PrefKey.HANDLE_HEIGHT.matches(key)) {
            // Handle keys use the same swapped codes but go to updateHandleMargins. Keys not
            // listed here get only the superclass handling.
            updateHandleMargins(isVerticalPosition(getRotation()) ? 3 : 4,
                    !batchUpdate);

        } else if (PrefKey.HANDLE_POSITION.matches(key)) {
            updateHandleMargins(isVerticalPosition(getRotation()) ? 2 : 1,
                    !batchUpdate);

        } else if (PrefKey.HANDLE_WIDTH.matches(key)) {
            updateHandleMargins(isVerticalPosition(getRotation()) ? 4 : 3,
                    !batchUpdate);
        }
    }

    public boolean isVerticalMode() {
        return isVerticalPosition(getRotation());
    }

    /**
     * Both conditions are needed: getMarginFor must return 1 for that rotation, and the rotation
     * must be ROTATION_90 or ROTATION_270. ROTATION_0 is never vertical, which is why the size
     * methods can delegate at ROTATION_0 without looping back.
     */
    public boolean isVerticalPosition(int rot) {
        return getMarginFor(rot) == 1
                && (rot == Surface.ROTATION_90 || rot == Surface.ROTATION_270);
    }

    @Override
    public boolean commitState(GestureType gesture, LabelPosition pos, SwipeGestureDetector detector) {
        // In vertical mode, the detected direction is turned into what it would be on a horizontal
        // bar before the superclass sees it. At ROTATION_90, up becomes left, left becomes down,
        // right becomes up and down becomes right. At ROTATION_270 the mapping is the inverse.
        // LONG and AND_HOLD variants follow their plain swipe. Horizontal slides are refused with
        // false. Any other gesture passes unchanged.
        if (isVerticalPosition(getRotation())) {
            if (getRotation() == Surface.ROTATION_90) {
                switch (gesture) {
                    case SWIPE_UP:  gesture = GestureType.SWIPE_LEFT;  break;
                    case LONG_SWIPE_UP:  gesture = GestureType.LONG_SWIPE_LEFT;  break;
                    case SWIPE_UP_AND_HOLD:  gesture = GestureType.SWIPE_LEFT_AND_HOLD;  break;

                    case SWIPE_LEFT:  gesture = GestureType.SWIPE_DOWN;  break;
                    case LONG_SWIPE_LEFT:  gesture = GestureType.LONG_SWIPE_DOWN;  break;
                    case SWIPE_LEFT_AND_HOLD:  gesture = GestureType.SWIPE_DOWN_AND_HOLD;  break;

                    case SWIPE_RIGHT:  gesture = GestureType.SWIPE_UP;  break;
                    case LONG_SWIPE_RIGHT:  gesture = GestureType.LONG_SWIPE_UP;  break;
                    case SWIPE_RIGHT_AND_HOLD:  gesture = GestureType.SWIPE_UP_AND_HOLD;  break;

                    case SWIPE_DOWN:  gesture = GestureType.SWIPE_RIGHT;  break;
                    case LONG_SWIPE_DOWN:  gesture = GestureType.LONG_SWIPE_RIGHT;  break;
                    case SWIPE_DOWN_AND_HOLD:  gesture = GestureType.SWIPE_RIGHT_AND_HOLD;  break;

                    case HORIZONTAL_SLIDE:
                    case HORIZONTAL_SLIDE_AND_HOLD:      return false;
                }
            } else {
                switch (gesture) {
                    case SWIPE_UP:  gesture = GestureType.SWIPE_RIGHT;  break;
                    case LONG_SWIPE_UP:  gesture = GestureType.LONG_SWIPE_RIGHT;  break;
                    case SWIPE_UP_AND_HOLD:  gesture = GestureType.SWIPE_RIGHT_AND_HOLD;  break;

                    case SWIPE_LEFT:  gesture = GestureType.SWIPE_UP;  break;
                    case LONG_SWIPE_LEFT:  gesture = GestureType.LONG_SWIPE_UP;  break;
                    case SWIPE_LEFT_AND_HOLD:  gesture = GestureType.SWIPE_UP_AND_HOLD;  break;

                    case SWIPE_RIGHT:  gesture = GestureType.SWIPE_DOWN;  break;
                    case LONG_SWIPE_RIGHT:  gesture = GestureType.LONG_SWIPE_DOWN;  break;
                    case SWIPE_RIGHT_AND_HOLD:  gesture = GestureType.SWIPE_DOWN_AND_HOLD;  break;

                    case SWIPE_DOWN:  gesture = GestureType.SWIPE_LEFT;  break;
                    case LONG_SWIPE_DOWN:  gesture = GestureType.LONG_SWIPE_LEFT;  break;
                    case SWIPE_DOWN_AND_HOLD:  gesture = GestureType.SWIPE_LEFT_AND_HOLD;  break;

                    case HORIZONTAL_SLIDE:
                    case HORIZONTAL_SLIDE_AND_HOLD:      return false;
                }
            }
            return super.commitState(gesture, pos, detector);
        }

        return super.commitState(gesture, pos, detector);
    }

    @Override
    public boolean canApplyState(GestureType gesture, LabelPosition pos, SwipeGestureDetector detector) {
        // Uses the same rotation tables as commitState, so a gesture is checked under the same
        // name it will be committed with. The two sets of switches must be changed together.
        if (isVerticalPosition(getRotation())) {
            if (getRotation() == Surface.ROTATION_90) {
                switch (gesture) {

                    case SWIPE_UP:  gesture = GestureType.SWIPE_LEFT;  break;
                    case LONG_SWIPE_UP:  gesture = GestureType.LONG_SWIPE_LEFT;  break;
                    case SWIPE_UP_AND_HOLD:  gesture = GestureType.SWIPE_LEFT_AND_HOLD;  break;

                    case SWIPE_LEFT:  gesture = GestureType.SWIPE_DOWN;  break;
                    case LONG_SWIPE_LEFT:  gesture = GestureType.LONG_SWIPE_DOWN;  break;
                    case SWIPE_LEFT_AND_HOLD:  gesture = GestureType.SWIPE_DOWN_AND_HOLD;  break;

                    case SWIPE_RIGHT:  gesture = GestureType.SWIPE_UP;  break;
                    case LONG_SWIPE_RIGHT:  gesture = GestureType.LONG_SWIPE_UP;  break;
                    case SWIPE_RIGHT_AND_HOLD:  gesture = GestureType.SWIPE_UP_AND_HOLD;  break;

                    case SWIPE_DOWN:  gesture = GestureType.SWIPE_RIGHT;  break;
                    case LONG_SWIPE_DOWN:  gesture = GestureType.LONG_SWIPE_RIGHT;  break;
                    case SWIPE_DOWN_AND_HOLD:  gesture = GestureType.SWIPE_RIGHT_AND_HOLD;  break;

                    case HORIZONTAL_SLIDE:
                    case HORIZONTAL_SLIDE_AND_HOLD:      return false;
                }
            } else {
                switch (gesture) {

                    case SWIPE_UP:  gesture = GestureType.SWIPE_RIGHT;  break;
                    case LONG_SWIPE_UP:  gesture = GestureType.LONG_SWIPE_RIGHT;  break;
                    case SWIPE_UP_AND_HOLD:  gesture = GestureType.SWIPE_RIGHT_AND_HOLD;  break;

                    case SWIPE_LEFT:  gesture = GestureType.SWIPE_UP;  break;
                    case LONG_SWIPE_LEFT:  gesture = GestureType.LONG_SWIPE_UP;  break;
                    case SWIPE_LEFT_AND_HOLD:  gesture = GestureType.SWIPE_UP_AND_HOLD;  break;

                    case SWIPE_RIGHT:  gesture = GestureType.SWIPE_DOWN;  break;
                    case LONG_SWIPE_RIGHT:  gesture = GestureType.LONG_SWIPE_DOWN;  break;
                    case SWIPE_RIGHT_AND_HOLD:  gesture = GestureType.SWIPE_DOWN_AND_HOLD;  break;

                    case SWIPE_DOWN:  gesture = GestureType.SWIPE_LEFT;  break;
                    case LONG_SWIPE_DOWN:  gesture = GestureType.LONG_SWIPE_LEFT;  break;
                    case SWIPE_DOWN_AND_HOLD:  gesture = GestureType.SWIPE_LEFT_AND_HOLD;  break;

                    case HORIZONTAL_SLIDE:
                    case HORIZONTAL_SLIDE_AND_HOLD:      return false;
                }
            }

            return super.canApplyState(gesture, pos, detector);
        }

        return super.canApplyState(gesture, pos, detector);
    }

    @Override
    public int computeBaseX(int overlayWidth, GeometryParams geometry, int gravity) {
        // Without the custom layout, a horizontal bar sits at POSITION percent of the free width:
        // width 1080, overlay 280 and POSITION 50 give 800 * 50 / 100 = 400. A vertical bar takes
        // its x from computeBaseY at ROTATION_0, and at ROTATION_90 that offset is measured from
        // the right edge instead.
        if (!getUseCustomLayout()) {
            if (isVerticalPosition(geometry.rotation)) {
                int yOffset = computeBaseY(overlayWidth, geometry.withRotation(Surface.ROTATION_0), gravity);
                if (geometry.rotation == Surface.ROTATION_90) {
                    return geometry.width - yOffset - overlayWidth;
                } else {
                    return yOffset;
                }
            } else {
                return ((geometry.width - overlayWidth) * getPreferences().getInt(PrefKey.POSITION, 50)) / 100;
            }
        }

        // With the custom layout, a vertical bar on a rotated display takes its offset from
        // computeBaseY at ROTATION_0 with BOTTOM gravity. END gravity reverses which rotation
        // mirrors it: with END, ROTATION_90 uses the offset as is and ROTATION_270 subtracts it
        // from the right. Without END it is the other way round.
        if (geometry.isRotated() && isVerticalPosition(geometry.rotation)) {
            if (Bits.hasFlag(Gravity.END, gravity)) {
                if (geometry.rotation == Surface.ROTATION_90) {
                    return computeBaseY(overlayWidth, geometry.withRotation(Surface.ROTATION_0), Gravity.BOTTOM);
                } else {
                    return geometry.width - computeBaseY(overlayWidth, geometry.withRotation(Surface.ROTATION_0), Gravity.BOTTOM) - overlayWidth;
                }
            } else {
                int yOffset = computeBaseY(overlayWidth, geometry.withRotation(Surface.ROTATION_0), Gravity.BOTTOM);
                if (geometry.rotation == Surface.ROTATION_90) {
                    return geometry.width - yOffset - overlayWidth;
                } else {
                    return yOffset;
                }
            }
        } else {
            // Otherwise POSITION is a percentage of the free width, taken directly with START
            // gravity and mirrored without it. Free width 800 and POSITION 25 give 200 with START
            // and 800 - 200 = 600 otherwise.
            int maxHorizontal = geometry.width - overlayWidth;

            if (Bits.hasFlag(Gravity.START, gravity)) {
                // Gravity is set to START
                return maxHorizontal * getPreferences().getInt(PrefKey.POSITION, 50) / 100;
            } else {
                return maxHorizontal - (maxHorizontal * getPreferences().getInt(PrefKey.POSITION, 50)) / 100;
            }
        }
    }


    @Override
    public int computeHandleHeight(int overlayHeight, int rotation) {
        // The HANDLE_HEIGHT cap compares the setting with overlayHeight before dp conversion.
        return isVerticalPosition(rotation) ? computeHandleWidth(overlayHeight, Surface.ROTATION_0) :
                DisplayUtils.dpToPx(Math.min(getPreferences().getInt(PrefKey.HANDLE_HEIGHT, 5), overlayHeight));
    }

    @Override
    public int computeBaseY(int overlayHeight, GeometryParams geometry, int gravity) {
        // Without the custom layout, a vertical bar is placed at POSITION percent of the free
        // height, and a horizontal one at VERTICAL_OFFSET dp converted to pixels.
        if (!getUseCustomLayout()) {
            if (isVerticalPosition(geometry.rotation)) {
                return ((geometry.height - overlayHeight) * getPreferences().getInt(PrefKey.POSITION, 50)) / 100;
            } else {
                return DisplayUtils.dpToPx(getPreferences().getInt(PrefKey.VERTICAL_OFFSET, 0));
            }
        }

        if (geometry.isRotated() && isVerticalPosition(geometry.rotation)) {
            int maxHorizontal = geometry.height - overlayHeight;

            // With TOP gravity, FLAG_LAYOUT_IN_SCREEN of getWindowFlags() clear and the navigation bar shown,
            // the navigation bar height is subtracted from the position.
            if (Bits.hasFlag(Gravity.TOP, gravity)
                    && !Bits.hasFlag(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, getWindowFlags())
                    && !getService().isOverlayEnabled()) {
                return (maxHorizontal * getPreferences().getInt(PrefKey.POSITION, 50)) / 100
                        - getNavigationBarHeight();
            }

            // Otherwise the same percentage is counted from the opposite end at ROTATION_270: free
            // height 1000 and POSITION 30 give 700 there and 300 at ROTATION_90.
            if (geometry.rotation == Surface.ROTATION_270) {
                return maxHorizontal - (maxHorizontal * getPreferences().getInt(PrefKey.POSITION, 50)) / 100;
            } else {
                return maxHorizontal * getPreferences().getInt(PrefKey.POSITION, 50) / 100;
            }
        } else {
            // For a horizontal bar with TOP gravity, the offset is counted up from the bottom edge
            // by subtracting it and the overlay height from the full height. Height 2000, overlay
            // 30 and offset 10 px give 1960. Other gravities return the offset alone.
            if (Bits.hasFlag(Gravity.TOP, gravity)) {
                return geometry.height - overlayHeight - DisplayUtils.dpToPx(getPreferences().getInt(PrefKey.VERTICAL_OFFSET, 0));
            } else {
                return DisplayUtils.dpToPx(getPreferences().getInt(PrefKey.VERTICAL_OFFSET, 0));
            }
        }
    }

    @Override
    public int getLayoutMode() {
        // Returns 0 for a horizontal bar and 3 for a vertical bar at ROTATION_90. It returns 1 for
        // a vertical bar at any other rotation, which isVerticalPosition limits to ROTATION_270.
        return isVerticalMode() ? getRotation() == Surface.ROTATION_90 ? 3 : 1 : 0;
    }

    @Override
    public int getGravity() {
        if (!getUseCustomLayout())
            return super.getGravity();

        // When pinned, only getCurrentNavBarPosition matters: 0 gives BOTTOM|END, 2 gives TOP|START,
        // anything else BOTTOM|START. When unpinned and vertical, values other than 0 and 1 give
        // TOP|START, and END is used only at ROTATION_90.
        if (isPinned()) {
            if (getCurrentNavBarPosition() == 0) {
                return Gravity.BOTTOM | Gravity.END;
            } else if (getCurrentNavBarPosition() == 2) {
                return Gravity.TOP | Gravity.START;
            } else {
                return Gravity.BOTTOM | Gravity.START;
            }
        } else {
            if (isVerticalMode()) {
                if (getRotation() == Surface.ROTATION_90) {
                    if (getCurrentNavBarPosition() == 0) {
                        return Gravity.BOTTOM | Gravity.END;
                    } else if (getCurrentNavBarPosition() == 1) {
                        return Gravity.BOTTOM | Gravity.END;
                    } else {
                        return Gravity.TOP | Gravity.START;
                    }
                } else {
                    if (getCurrentNavBarPosition() == 0) {
                        return Gravity.BOTTOM | Gravity.START;
                    } else if (getCurrentNavBarPosition() == 1) {
                        return Gravity.BOTTOM | Gravity.START;
                    } else {
                        return Gravity.TOP | Gravity.START;
                    }
                }
            } else {
                // An unpinned horizontal bar is never TOP: position 0 gives BOTTOM|END, and every
                // other value gives BOTTOM|START.
                if (getCurrentNavBarPosition() == 0) {
                    return Gravity.BOTTOM | Gravity.END;
                } else if (getCurrentNavBarPosition() == 1) {
                    return Gravity.BOTTOM | Gravity.START;
                } else {
                    return Gravity.BOTTOM | Gravity.START;
                }
            }
        }
    }
}
