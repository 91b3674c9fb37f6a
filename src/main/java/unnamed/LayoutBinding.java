/*
 * Holds typed references to five RelativeLayout children of a root layout. bind looks each child
 * up by id and returns a binding only when all five are found. Otherwise it throws a
 * NullPointerException that names the id it failed to find.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import com.pridatia.navigation.gesture.control.R;

/**
 * Class storing view references from a layout instance
 * and providing access to them.
 */
public final class LayoutBinding {
    public final RelativeLayout layoutHideNavInfo;
    public final RelativeLayout layoutMode;
    public final RelativeLayout layoutNavStatus;
    public final RelativeLayout layoutNotificationPermission;
    public final RelativeLayout layoutServiceStatus;

    public final RelativeLayout rootView;

    public LayoutBinding(RelativeLayout rootView, RelativeLayout layoutHideNavInfo,
                          RelativeLayout layoutMode, RelativeLayout layoutNavStatus,
                          RelativeLayout layoutNotificationPermission,
                          RelativeLayout layoutServiceStatus) {
        this.rootView = rootView;
        this.layoutHideNavInfo = layoutHideNavInfo;
        this.layoutMode = layoutMode;
        this.layoutNavStatus = layoutNavStatus;
        this.layoutNotificationPermission = layoutNotificationPermission;
        this.layoutServiceStatus = layoutServiceStatus;
    }

    /**
     * view must itself be a RelativeLayout, because it is cast as the root; another type fails
     * with ClassCastException.
     */
    public static LayoutBinding bind(final View view) {
        int id;
        // The labeled block acts as a forward jump. Each break skips the return, leaving id set to
        // the id whose lookup just failed.
        missingId: {
            id = R.id.layoutHideNavInfo;
            RelativeLayout layoutHideNavInfo = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.layoutHideNavInfo);
            if (layoutHideNavInfo == null) {
                break missingId;
            }

            // id is set before each lookup. When several children are missing, the message reports
            // whichever comes first in this order.
            id = R.id.layoutMode;
            RelativeLayout layoutMode = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.layoutMode);
            if (layoutMode == null) {
                break missingId;
            }

            id = R.id.layoutNavStatus;
            RelativeLayout layoutNavStatus = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.layoutNavStatus);
            if (layoutNavStatus == null) {
                break missingId;
            }

            id = R.id.layoutNotificationPermission;
            RelativeLayout layoutNotificationPermission =
                    (RelativeLayout) ViewFinder.findChildViewById(view, R.id.layoutNotificationPermission);
            if (layoutNotificationPermission == null) {
                break missingId;
            }

            id = R.id.layout_service_status;
            RelativeLayout layoutServiceStatus = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.layout_service_status);
            if (layoutServiceStatus == null) {
                break missingId;
            }

            return new LayoutBinding((RelativeLayout) view, layoutHideNavInfo, layoutMode,
                    layoutNavStatus, layoutNotificationPermission, layoutServiceStatus);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
