package unnamed;

/**
 * A marker ActionBase's second constructor takes; it carries nothing.
 */
public final class AccessMarker {
}
