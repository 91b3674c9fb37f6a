/*
 * Groups five int constants that callers use by name. The order of the names does not follow the
 * order of their values.
 */
package unnamed;

public final class StringIds {
    public static final int firstStringId = 2131820835;
    public static final int secondStringId = 2131820833;
    public static final int thirdStringId = 2131820836;
    public static final int fourthStringId = 2131820838;
    public static final int fifthStringId = 2131820837;
}
