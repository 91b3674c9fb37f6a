package unnamed;

/**
 * A view model (androidx ViewModel) as ModelInitializer and ViewModelFactory name it.
 */
public abstract class ViewModelBase extends androidx.lifecycle.ViewModel {
}
