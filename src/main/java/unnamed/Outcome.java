package unnamed;

/**
 * Stand-in for the Kotlin result box that AndroidBuildCheck uses: a value is held as it is, and a
 * failure as a Failure wrapping its throwable.
 */
public final class Outcome {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static Object of(Object value) {
        return value;
    }

    public static boolean isSuccess(Object value) {
        return !(value instanceof Failure);
    }
}
