/*
 * Drains a sequence by handing its iterator to the subclass's collectFrom. collect passes the
 * coroutine-suspended marker back unchanged when collectFrom suspends, and otherwise returns
 * UnitObject.INSTANCE.
 */
package unnamed;

import java.util.Iterator;

public abstract class AbstractCollector<T> {

    public final Object collect(ElementSequence<? extends T> sequence, Continuation<? super UnitObject> continuation) {
        Object collectFrom = collectFrom(sequence.iterator(), continuation);
        return collectFrom == CoroutineIntrinsics.getCoroutineSuspended() ? collectFrom : UnitObject.INSTANCE;
    }

    public abstract Object collectFrom(Iterator<? extends T> it, Continuation<? super UnitObject> continuation);

    public abstract Object emit(T t, Continuation<? super UnitObject> continuation);
}
