package unnamed;

import java.util.Locale;

/**
 * Stand-in for the app's hidden string table, which is not part of these sources. Each id gives
 * an opaque token made from the id alone: "s" and seven digits from the id's upper half, which
 * is distinct for every id in these sources. Eight such characters stay usable where the code
 * hands a hidden string to a parser (Base64, a date pattern, a file name), and name nothing the
 * system knows. No table and no plain text: two call sites meet only when they pass the same id.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(long id) {
        return String.format(Locale.ROOT, "s%07d", Math.abs(id >> 32));
    }
}
