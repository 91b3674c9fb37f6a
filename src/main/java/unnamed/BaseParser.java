package unnamed;

/**
 * Stand-in for the Kotlin string-to-number helpers NumberParser builds on; it adds no members.
 */
public class BaseParser {
}
