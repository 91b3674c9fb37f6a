/*
 * Deprecated subclass of CompatBase that adds no members of its own.
 */
package unnamed;

@Deprecated
public class LegacyBase extends CompatBase {
}
