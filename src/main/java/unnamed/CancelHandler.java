/*
 * Abstract linked-list node that converts a Throwable and reacts to cancellation.
 */
package unnamed;

public abstract class CancelHandler extends kotlinx.coroutines.internal.LockFreeLinkedListNode implements Converter<Throwable, UnitObject> {
    public abstract void onCancel(Throwable th);
}
