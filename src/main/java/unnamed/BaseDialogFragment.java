package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments (the androidx DialogFragment). The subclasses style their
 * dialog through UiHelper.
 */
public class BaseDialogFragment extends DialogFragment {
}
