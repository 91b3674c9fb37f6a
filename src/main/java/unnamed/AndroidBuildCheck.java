package unnamed;

/**
 * A helper that indicates whether the class android.os.Build is available or not. If this is the case, then
 * the Android platform is provided.
 */
public final class AndroidBuildCheck {

    public static final boolean IS_ANDROID;

    static {
        // Catches any Throwable, not just ClassNotFoundException, so a linkage error also yields
        // false instead of failing class initialization.
        Object result;
        try {
            result = Outcome.of(Class.forName("android.os.Build"));
        } catch (Throwable e) {
            result = Outcome.of(OutcomeKt.createFailure(e));
        }
        IS_ANDROID = Outcome.isSuccess(result);
    }

    public static final boolean isAndroid() {
        return IS_ANDROID;
    }
}
