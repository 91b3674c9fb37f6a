/*
 * A coroutine context element that reads and writes a state of type S for a given context.
 */
package unnamed;

public interface StateAccessor<S> extends CoroutineContext.Element {
	
	S getState(CoroutineContext coroutineContext);
	
	void setState(CoroutineContext coroutineContext, S state);
}
