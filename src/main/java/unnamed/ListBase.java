package unnamed;

/**
 * Stand-in for the Kotlin sequence helpers ListUtils builds on; it adds no members.
 */
public class ListBase {
}
