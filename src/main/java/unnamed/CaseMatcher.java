/*
 * Compares two chars, optionally ignoring case, through a static helper that subclasses of
 * TextMatcherBase and other callers can use.
 */
package unnamed;

public class CaseMatcher extends TextMatcherBase {

    public static final boolean charEquals(char a, char b, boolean ignoreCase) {
        if (a == b) {
            return true;
        }
        if (ignoreCase) {
            // Handle Unicode.
            char uA = Character.toUpperCase(a);
            char uB = Character.toUpperCase(b);
            // The second test catches characters whose uppercase forms differ but which still
            // share a lowercase form.
            return uA == uB || Character.toLowerCase(uA) == Character.toLowerCase(uB);
        }
        return false;
    }
}
