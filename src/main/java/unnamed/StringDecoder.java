package unnamed;

/**
 * Stand-in for the app's hidden string table, which is not part of these sources. Each id gives
 * an opaque token made from the id alone (its 16 hex digits, which also read as Base64 where the
 * code decodes a hidden string so): no table and no plain text. Two call sites meet only when they
 * pass the same id.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(long id) {
        return String.format("%016x", id);
    }

    public static String f(long id) {
        return decode(id);
    }
}
