package unnamed;

/**
 * Stand-in for the Kotlin helper that builds a failed Outcome.
 */
public final class OutcomeKt {
    public static Object createFailure(Throwable exception) {
        return new Outcome.Failure(exception);
    }
}
