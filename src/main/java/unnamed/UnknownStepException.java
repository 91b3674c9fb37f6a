package unnamed;

/**
 * Thrown by a StepActivity for a step it has no page for; StepActivity takes it as the end of
 * the steps.
 */
public class UnknownStepException extends IllegalArgumentException {
    public final int step;

    public UnknownStepException(int step) {
        super("Unknown step " + step);
        this.step = step;
    }
}
