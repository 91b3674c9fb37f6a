/*
 * Maps the badge view ids from the app's generated R class to constants. Each entry copies one
 * R.id value.
 */
package unnamed;

import com.pridatia.navigation.gesture.control.R;

public final class ResIds {
    public static final int BADGE_ID = R.id.badgeId;
    public static final int BADGE_COLOR_ID = R.id.badgeColorId;
    public static final int BADGE_SIZE_ID = R.id.badgeSizeId;
    public static final int BADGE_SHAPE_ID = R.id.badgeShapeId;
    public static final int BADGE_OFFSET_ID = R.id.badgeOffsetId;
    public static final int BADGE_MARGIN_ID = R.id.badgeMarginId;
}
