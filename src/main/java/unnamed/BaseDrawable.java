package unnamed;

/**
 * Base of ThemedDrawable; it adds no members.
 */
public class BaseDrawable {
}
