/*
 * Joins context elements into a comma-separated string during a fold, omitting the separator
 * before the first element because the accumulator starts empty.
 */
package unnamed;

public final class ToStringFunction extends Lambda<String> implements
        Operation<String, CoroutineContext.Instance, String> {
    public static final ToStringFunction INSTANCE = new ToStringFunction();

    public ToStringFunction() {
        super(2);
    }

    @Override
    public final String apply(
            String accumulator,
            CoroutineContext.Instance element) {
        return accumulator.length() == 0 ?
                element.toString() :
                accumulator + ", " + element;
    }
}
