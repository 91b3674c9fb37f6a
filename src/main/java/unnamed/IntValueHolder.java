/*
 * Holds one fixed int for the ValueHolder interface; release does nothing.
 */
package unnamed;

public final class IntValueHolder implements ValueHolder {


	public final int value;

	public IntValueHolder(int value) {
		this.value = value;
	}

	@Override
	public void release() {
	}

	@Override
	public int getValue() {
		return value;
	}
}
