package unnamed;

/**
 * A key that identifies one window; BinderWrapper and WindowIdKey compare by it.
 */
public interface WindowToken {
}
