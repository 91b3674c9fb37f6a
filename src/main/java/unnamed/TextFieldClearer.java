/*
 * Implements clear() for the Material input layout held by ClearerBase.
 */
package unnamed;

public class TextFieldClearer extends ClearerBase {
	public TextFieldClearer (com.google.android.material.textfield.mu inputLayout) {
		super (inputLayout);
	}

	@Override
	public void clear () {
		inputLayout.V (null);
	}
}
