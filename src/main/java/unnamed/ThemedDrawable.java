/*
 * Declares no members, so every behaviour comes from BaseDrawable.
 */
package unnamed;

public class ThemedDrawable extends BaseDrawable {
}
