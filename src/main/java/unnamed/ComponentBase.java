package unnamed;

/**
 * Base of ContentBase; it adds no members.
 */
public class ComponentBase {
}
