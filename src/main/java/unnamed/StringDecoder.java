package unnamed;

import java.util.Locale;

/**
 * Stand-in for the app's hidden string table, which is not part of these sources. Each id gives
 * an opaque token made from the id alone: eight decimal digits from the id's upper half, which is
 * distinct for every id in these sources. Digits keep the token usable where the code hands a
 * hidden string to a parser (Base64, a date or number pattern, a file name). No table and no
 * plain text: two call sites meet only when they pass the same id.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(long id) {
        return String.format(Locale.ROOT, "%08d", Math.abs(id >> 32));
    }

    public static String f(long id) {
        return decode(id);
    }
}
