/*
 * Holds fixed int values under the names shown, each set once in a static initializer.
 */
package unnamed;

public final class DimenIds {

    public static final int dimenPrimary;
    public static final int dimenSmall;
    public static final int dimenMedium;
    public static final int dimenTiny;
    public static final int dimenLarge;
    public static final int dimenXLarge;
    public static final int dimenHuge;
    public static final int dimenLeading;
    public static final int dimenTrailing;
    public static final int dimenTop;
    public static final int dimenBottom;
    public static final int dimenStart;
    public static final int dimenEnd;
    public static final int dimenInset;
    public static final int dimenOffset;

    static {
        // These fields are assigned in a static block rather than where they are declared, so they
        // are not compile-time constants. Uses read them at run time, and they cannot serve as
        // switch case labels.
        dimenPrimary = 2131165980;
        dimenSmall = 2131165194;
        dimenMedium = 2131165238;
        dimenTiny = 2131165193;
        dimenLarge = 2131165206;
        dimenXLarge = 2131165244;
        dimenHuge = 2131165226;
        dimenLeading = 2131165977;
        dimenTrailing = 2131165979;
        dimenTop = 2131165976;
        dimenBottom = 2131165239;
        dimenStart = 2131165245;
        dimenEnd = 2131165225;
        dimenInset = 2131165207;
        dimenOffset = 2131165243;
    }

    /**
     * Unlike the fields above, this one is a constant expression and is inlined wherever it is
     * used.
     */
    public static final int DIMEN_ID = 2131493035;
}
