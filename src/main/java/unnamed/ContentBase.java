/*
 * Declares a subclass of ComponentBase that adds no members of its own.
 */
package unnamed;

public class ContentBase extends ComponentBase {
}
