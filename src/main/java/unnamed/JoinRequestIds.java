package unnamed;

import com.pridatia.navigation.gesture.control.R;

/**
 * Aliases for four R.id values. The numbers above each can drift when resources change, so the R
 * fields are what count.
 */
public final class JoinRequestIds {

    // 2131296738
    public static final int idAlpha = R.id.JoinRequestAlpha;
    // 2131296737
    public static final int idBeta = R.id.JoinRequestBeta;
    // 2131296893
    public static final int idGamma = R.id.joinRequestPages;
    // 2131296894
    public static final int idDelta = R.id.joinRequestPager;
}
