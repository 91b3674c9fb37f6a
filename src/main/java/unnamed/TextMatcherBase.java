package unnamed;

/**
 * Stand-in for the Kotlin character helpers CaseMatcher builds on; it adds no members.
 */
public class TextMatcherBase {
}
