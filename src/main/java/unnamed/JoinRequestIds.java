/*
 * Exposes four view ids from the generated R.id class under plain constant names.
 */
package unnamed;

import com.pridatia.navigation.gesture.control.R;

public final class JoinRequestIds {

    // 2131296738
    public static final int joinRequestAlpha = R.id.JoinRequestAlpha;
    // 2131296737
    public static final int joinRequestBeta = R.id.JoinRequestBeta;
    // 2131296893
    public static final int joinRequestPages = R.id.joinRequestPages;
    // 2131296894
    public static final int joinRequestPager = R.id.joinRequestPager;
}
