/*
 * Holds a set of constant byte arrays and turns any of them into a String with one charset. The
 * charset name is not stored here: decodeString gets it from StringDecoder.decode each time it
 * runs, so every array is read with the same charset. The arrays are public, so code outside this
 * class can read them and pass them in.
 */
package unnamed;

import java.nio.charset.Charset;

public class ByteStrings {

    /**
     * The array references are final, but Java arrays stay mutable, so any code holding one can
     * still change its elements. decodeString reads whatever contents the array has at the moment
     * of the call.
     */
    public static final byte[] encodedName01 =
            {46, 76, 105, 99, 101, 110, 115, 101, 67, 104, 101, 99, 107, 101, 114, 83, 101, 114, 118, 105, 99, 101};
    public static final byte[] encodedName02 =
        {99, 111, 109, 46, 99, 111, 110, 101, 110, 97, 46, 110, 97, 118, 105, 103, 97, 116, 105, 111, 110, 46, 103, 101, 115, 116, 117, 114, 101, 46, 99, 111, 110, 116, 114, 111, 108};
    public static final byte[] encodedName03 =
        {46, 112, 114, 111};
    public static final byte[] encodedName04 =
        {115, 116, 97, 114, 116, 70, 111, 114, 101, 103, 114, 111, 117, 110, 100, 83, 101, 114, 118, 105, 99, 101};
    public static final byte[] encodedName05 =
        {114, 101, 97, 115, 111, 110};
    public static final byte[] encodedName06 =
        {112, 114, 111, 83, 116, 97, 114, 116, 101, 100};
    public static final byte[] encodedName07 =
        {100, 101, 110, 105, 101, 100};
    public static final byte[] encodedName08 =
        {97, 99, 116, 105, 111, 110, 46, 114, 117, 110};
    public static final byte[] encodedName09 =
        {112, 97, 99, 107, 97, 103, 101, 46, 101, 120, 101, 99, 117, 116, 101};
    public static final byte[] encodedName10 =
        {77, 97, 105, 110, 65, 99, 116, 105, 118, 105, 116, 121};
    public static final byte[] encodedName11 =
        {116, 104, 105, 115, 46, 114, 101, 115, 111, 108, 118, 101};
    public static final byte[] encodedName12 =
        {80, 114, 111, 80, 97, 99, 107, 97, 103, 101, 67, 104, 101, 99, 107, 101, 114};
    public static final byte[] encodedName13 =
        {65, 99, 116, 105, 111, 110, 69, 120, 101, 99, 117, 116, 111, 114};
    public static final byte[] encodedName14 =
        {77, 97, 105, 110, 67, 104, 101, 99, 107, 101, 114};
    public static final byte[] encodedName15 =
        {99, 104, 101, 99, 107};
    public static final byte[] encodedName16 =
        {108, 105, 99, 101, 110, 115, 101, 46, 118, 97, 108, 105, 100, 97, 116, 101};
    public static final byte[] encodedName17 =
        {99, 111, 109, 46, 99, 111, 110, 101, 110, 97, 46, 103, 101, 115, 116, 117, 114, 101, 46, 99, 111, 110, 116, 114, 111, 108, 46, 117, 108, 116, 105, 109, 97, 116, 101};
    public static final byte[] encodedName18 =
        {99, 111, 109, 46, 97, 110, 100, 114, 111, 105, 100, 46, 118, 101, 110, 100, 105, 110, 103};

    /**
     * Builds a new String on every call, and Charset.forName looks up the charset name each time.
     * An unknown or unsupported name makes Charset.forName throw rather than fall back. A null
     * array makes the String constructor throw NullPointerException.
     */
    public static String decodeString(final byte[] bytes) {
        return new String(bytes, Charset.forName(StringDecoder.decode(-55010485625007L)));
    }
}
