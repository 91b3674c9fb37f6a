package unnamed;

public final class DimenIds2 {
    /**
     * A fixed literal, not an R reference, so it does not follow regenerated resources
     */
    public static final int DIMEN_ID = 2131493035;
}
