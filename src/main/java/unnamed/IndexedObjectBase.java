/*
 * A continuation base that carries a fixed index, which also serves as its id. When it has no
 * completion, toString falls back to ToStringHelper.describe.
 */
package unnamed;

public abstract class IndexedObjectBase extends ContinuationBase implements Identifiable<Object> {

    public final int index;

    public IndexedObjectBase(int index, Continuation<Object> completion) {
        super(completion);

        this.index = index;
    }

    @Override
    public int getId() {
        return index;
    }

    @Override
    public String toString() {
        return this.getCompletion() == null ? ToStringHelper.describe(this) : super.toString();
    }
}
