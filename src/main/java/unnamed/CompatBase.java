package unnamed;

/**
 * Base of LegacyBase; it adds no members.
 */
public class CompatBase {
}
