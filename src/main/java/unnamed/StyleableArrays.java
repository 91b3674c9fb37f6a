/*
 * Defines 163 int arrays of resource ids, resourceIds001 to resourceIds163, as static fields with
 * no methods, so the class does nothing beyond building them once when it initializes. Lengths run
 * from zero to 127 entries. Many arrays reuse single ids, or whole runs of ids, found in other
 * arrays, and a shared id often sits at a different index in each. An index is only meaningful for
 * the one array it was taken from and cannot be carried across to another.
 */
package unnamed;

/**
 * Arrays of resource ids.
 */
public final class StyleableArrays {
    /**
     * Every array in this class lists its ids in strictly ascending numeric order, with no id
     * repeated. So within one array, entries starting 0x0101 always come before entries starting
     * 0x7f03. Keep that order when adding an id. An insertion shifts the index of every later
     * entry by one, and any entry read by position would then return a different id. This first
     * array has 29 entries, all in the 0x7f03 range.
     */
    public static final int[] resourceIds001 = new int[]{
        0x7f030044,
        0x7f03004b,
        0x7f03004c,
        0x7f030120,
        0x7f030121,
        0x7f030122,
        0x7f030123,
        0x7f030124,
        0x7f030125,
        0x7f03014c,
        0x7f030166,
        0x7f030167,
        0x7f030189,
        0x7f030217,
        0x7f03021f,
        0x7f030225,
        0x7f030226,
        0x7f03022a,
        0x7f030236,
        0x7f03024f,
        0x7f0302c4,
        0x7f03033f,
        0x7f030372,
        0x7f030388,
        0x7f030389,
        0x7f030403,
        0x7f030407,
        0x7f030487,
        0x7f030495,
    };
    /**
     * The final modifier fixes only the field's reference, not the elements. A write to an element
     * is seen by every reader of the field, because they all share this one array. An array field
     * is never a compile-time constant, so other classes read it at run time instead of holding an
     * inlined copy.
     */
    public static final int[] resourceIds002 = new int[]{
        0x010100b3,
    };
    /**
     * One entry, 0x0101013f, which is also index 0 of resourceIds028; reading index 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] resourceIds003 = new int[]{
        0x0101013f,
    };
    /**
     * This is a zero-length array. A loop over it runs no iterations, and reading index 0 throws
     * ArrayIndexOutOfBoundsException. resourceIds014, 067, 068 and 069 are empty too. Each new
     * int[]{} creates its own object, so these arrays are equal by content but not by ==.
     */
    public static final int[] resourceIds004 = new int[]{
    };
    /**
     * Has six entries. Five of them (0x7f030044, 0x7f03004b, 0x7f030217, 0x7f030407, 0x7f030495)
     * also occur in resourceIds001; 0x7f0300ce does not.
     */
    public static final int[] resourceIds005 = new int[]{
        0x7f030044,
        0x7f03004b,
        0x7f0300ce,
        0x7f030217,
        0x7f030407,
        0x7f030495,
    };
    /**
     * Two ids, both in the 0x7f03 range, with 0x7f0301a8 first as the ascending order requires.
     */
    public static final int[] resourceIds006 = new int[]{
        0x7f0301a8,
        0x7f03023c,
    };
    /**
     * Eight entries: 0x010100f2 at index 0, then seven 0x7f03 ids; 0x010100f2 also opens
     * resourceIds119, 120 and 133.
     */
    public static final int[] resourceIds007 = new int[]{
        0x010100f2,
        0x7f03008a,
        0x7f03008d,
        0x7f0302b9,
        0x7f0302ba,
        0x7f03033a,
        0x7f0303cc,
        0x7f0303d5,
    };
    /**
     * Six entries, all in the 0x0101 range; 0x01010194 at index 1 also appears, at other indices,
     * in resourceIds097 and 098.
     */
    public static final int[] resourceIds008 = new int[]{
        0x0101011c,
        0x01010194,
        0x01010195,
        0x01010196,
        0x0101030c,
        0x0101030d,
    };
    /**
     * Two entries; the second, 0x01010199, is index 0 of resourceIds010, so the same id is read at
     * a different position there.
     */
    public static final int[] resourceIds009 = new int[]{
        0x010100d0,
        0x01010199,
    };
    /**
     * Four entries, all in the 0x0101 range; the last three run consecutively from 0x01010449 to
     * 0x0101044b.
     */
    public static final int[] resourceIds010 = new int[]{
        0x01010199,
        0x01010449,
        0x0101044a,
        0x0101044b,
    };
    /**
     * Nine entries: three in the 0x0101 range, then six in 0x7f03, including 0x7f030189 at index 3
     * and the consecutive run 0x7f0302ae to 0x7f0302b0.
     */
    public static final int[] resourceIds011 = new int[]{
        0x010100d4,
        0x0101048f,
        0x01010540,
        0x7f030189,
        0x7f0301a9,
        0x7f0302ae,
        0x7f0302af,
        0x7f0302b0,
        0x7f0303f7,
    };
    /**
     * Four ids in two adjacent pairs, 0x7f0303ee and 0x7f0303ef, then 0x7f0303f3 and 0x7f0303f4;
     * the three values between the pairs are not listed.
     */
    public static final int[] resourceIds012 = new int[]{
        0x7f0303ee,
        0x7f0303ef,
        0x7f0303f3,
        0x7f0303f4,
    };
    /**
     * Three consecutive ids, 0x7f0302ab to 0x7f0302ad; the next value, 0x7f0302ae, opens the run
     * in resourceIds011 instead.
     */
    public static final int[] resourceIds013 = new int[]{
        0x7f0302ab,
        0x7f0302ac,
        0x7f0302ad,
    };
    /**
     * Empty, like resourceIds004; the same zero-length rules apply.
     */
    public static final int[] resourceIds014 = new int[]{
    };
    /**
     * Four entries: 0x01010119, then three 0x7f03 ids, the last two of them consecutive.
     */
    public static final int[] resourceIds015 = new int[]{
        0x01010119,
        0x7f0303e3,
        0x7f030484,
        0x7f030485,
    };
    /**
     * Same shape as resourceIds015: one 0x0101 id, then the consecutive 0x7f03047e to 0x7f030480;
     * 0x01010142 reappears in resourceIds107 and 145.
     */
    public static final int[] resourceIds016 = new int[]{
        0x01010142,
        0x7f03047e,
        0x7f03047f,
        0x7f030480,
    };
    /**
     * Seven entries, all 0x0101: 0x01010034, the run 0x0101016d to 0x01010170, then 0x01010392 and
     * 0x01010393.
     */
    public static final int[] resourceIds017 = new int[]{
        0x01010034,
        0x0101016d,
        0x0101016e,
        0x0101016f,
        0x01010170,
        0x01010392,
        0x01010393,
    };
    /**
     * Has 22 entries: 0x01010034, then 21 ids in the 0x7f03 range. Its last four ids also close
     * resourceIds151: 0x7f030201, 0x7f03020a, 0x7f030438 and 0x7f030469.
     */
    public static final int[] resourceIds018 = new int[]{
        0x01010034,
        0x7f03003e,
        0x7f03003f,
        0x7f030040,
        0x7f030041,
        0x7f030042,
        0x7f030174,
        0x7f030175,
        0x7f030176,
        0x7f030177,
        0x7f030179,
        0x7f03017a,
        0x7f03017b,
        0x7f03017c,
        0x7f03018d,
        0x7f0301dd,
        0x7f030201,
        0x7f03020a,
        0x7f03026a,
        0x7f0302b2,
        0x7f030438,
        0x7f030469,
    };
    /**
     * All arrays are built in the class's single static initializer. Its bytecode grows by several
     * bytes per entry, and a JVM method body is capped at 64 KB, so additions anywhere in the
     * class count against that one shared limit. This is the longest array here: 127 entries, 2 in
     * the 0x0101 range and 125 in the 0x7f03 range.
     */
    public static final int[] resourceIds019 = new int[]{
        0x01010057,
        0x010100ae,
        0x7f030000,
        0x7f030001,
        0x7f030002,
        0x7f030003,
        0x7f030004,
        0x7f030005,
        0x7f030006,
        0x7f030007,
        0x7f030008,
        0x7f030009,
        0x7f03000a,
        0x7f03000b,
        0x7f03000c,
        0x7f03000e,
        0x7f03000f,
        0x7f030010,
        0x7f030011,
        0x7f030012,
        0x7f030013,
        0x7f030014,
        0x7f030015,
        0x7f030016,
        0x7f030017,
        0x7f030018,
        0x7f030019,
        0x7f03001a,
        0x7f03001b,
        0x7f03001c,
        0x7f03001d,
        0x7f03001e,
        0x7f03001f,
        0x7f030020,
        0x7f030024,
        0x7f030027,
        0x7f030028,
        0x7f030029,
        0x7f03002a,
        0x7f03003c,
        0x7f03006f,
        0x7f030082,
        0x7f030083,
        0x7f030084,
        0x7f030085,
        0x7f030086,
        0x7f03008e,
        0x7f03008f,
        0x7f0300a0,
        0x7f0300ab,
        0x7f0300db,
        0x7f0300dc,
        0x7f0300dd,
        0x7f0300df,
        0x7f0300e0,
        0x7f0300e1,
        0x7f0300e2,
        0x7f0300fb,
        0x7f0300fd,
        0x7f030112,
        0x7f03012f,
        0x7f03015d,
        0x7f030162,
        0x7f030163,
        0x7f030169,
        0x7f03016e,
        0x7f030180,
        0x7f030181,
        0x7f030185,
        0x7f030186,
        0x7f030188,
        0x7f030225,
        0x7f030234,
        0x7f0302b5,
        0x7f0302b6,
        0x7f0302b7,
        0x7f0302b8,
        0x7f0302bb,
        0x7f0302bc,
        0x7f0302bd,
        0x7f0302be,
        0x7f0302bf,
        0x7f0302c0,
        0x7f0302c1,
        0x7f0302c2,
        0x7f0302c3,
        0x7f03035b,
        0x7f03035c,
        0x7f03035d,
        0x7f030371,
        0x7f030373,
        0x7f03038d,
        0x7f030395,
        0x7f030396,
        0x7f030397,
        0x7f0303ad,
        0x7f0303b0,
        0x7f0303b2,
        0x7f0303b3,
        0x7f0303e0,
        0x7f0303e1,
        0x7f030413,
        0x7f03044f,
        0x7f030451,
        0x7f030452,
        0x7f030453,
        0x7f030455,
        0x7f030456,
        0x7f030457,
        0x7f030458,
        0x7f03045e,
        0x7f03045f,
        0x7f030498,
        0x7f030499,
        0x7f03049b,
        0x7f03049c,
        0x7f0304c1,
        0x7f0304cb,
        0x7f0304cc,
        0x7f0304cd,
        0x7f0304ce,
        0x7f0304cf,
        0x7f0304d0,
        0x7f0304d1,
        0x7f0304d2,
        0x7f0304d3,
        0x7f0304d4,
    };
    /**
     * Two entries; 0x7f0303b2 at index 1 is also listed in resourceIds019.
     */
    public static final int[] resourceIds020 = new int[]{
        0x0101030e,
        0x7f0303b2,
    };
    /**
     * Twenty-two entries, all 0x7f03; the run 0x7f03004f to 0x7f03005d skips 0x7f030054, so it
     * holds 14 ids, not 15.
     */
    public static final int[] resourceIds021 = new int[]{
        0x7f030045,
        0x7f03004f,
        0x7f030050,
        0x7f030051,
        0x7f030052,
        0x7f030053,
        0x7f030055,
        0x7f030056,
        0x7f030057,
        0x7f030058,
        0x7f030059,
        0x7f03005a,
        0x7f03005b,
        0x7f03005c,
        0x7f03005d,
        0x7f030227,
        0x7f030228,
        0x7f0302fd,
        0x7f030346,
        0x7f030348,
        0x7f0304bf,
        0x7f0304c0,
    };
    /**
     * Nine entries: one 0x0101 id, then eight 0x7f03 ids; 0x7f0304a4 also appears in
     * resourceIds107 and 137.
     */
    public static final int[] resourceIds022 = new int[]{
        0x01010139,
        0x7f03021c,
        0x7f030237,
        0x7f030309,
        0x7f0303c4,
        0x7f0303c6,
        0x7f0304a4,
        0x7f0304a7,
        0x7f0304ac,
    };
    /**
     * Seventeen 0x7f03 ids, with the seven consecutive 0x7f0301bb to 0x7f0301c1; 0x7f030354,
     * 0x7f030356 and 0x7f030357 recur together in resourceIds025 and 064.
     */
    public static final int[] resourceIds023 = new int[]{
        0x7f030025,
        0x7f03004d,
        0x7f030189,
        0x7f0301bb,
        0x7f0301bc,
        0x7f0301bd,
        0x7f0301be,
        0x7f0301bf,
        0x7f0301c0,
        0x7f0301c1,
        0x7f030220,
        0x7f030305,
        0x7f03033e,
        0x7f030354,
        0x7f030356,
        0x7f030357,
        0x7f03039d,
    };
    /**
     * Three entries: 0x01010140, then two 0x7f03 ids; 0x01010140 also follows 0x0101013f in
     * resourceIds028.
     */
    public static final int[] resourceIds024 = new int[]{
        0x01010140,
        0x7f030118,
        0x7f030249,
    };
    /**
     * Twenty-four entries: three 0x0101 ids, then 21 in 0x7f03; the run 0x7f030064 to 0x7f03006d
     * skips 0x7f030069, which stands alone as resourceIds130.
     */
    public static final int[] resourceIds025 = new int[]{
        0x0101011f,
        0x01010120,
        0x01010440,
        0x7f03004d,
        0x7f030064,
        0x7f030065,
        0x7f030066,
        0x7f030067,
        0x7f030068,
        0x7f03006a,
        0x7f03006b,
        0x7f03006c,
        0x7f03006d,
        0x7f030212,
        0x7f0302c9,
        0x7f0302ca,
        0x7f0302cb,
        0x7f030354,
        0x7f030356,
        0x7f030357,
        0x7f03035a,
        0x7f0303b6,
        0x7f0303be,
        0x7f0303c3,
    };
    /**
     * A single id, 0x7f03002e; index 0 is its only valid position.
     */
    public static final int[] resourceIds026 = new int[]{
        0x7f03002e,
    };
    /**
     * Two 0x7f03 ids, 0x7f03038c before 0x7f0303c1, in the ascending order every array keeps.
     */
    public static final int[] resourceIds027 = new int[]{
        0x7f03038c,
        0x7f0303c1,
    };
    /**
     * Thirteen entries: two adjacent 0x0101 ids, 0x7f030092 to 0x7f030098 without 0x7f030095, and
     * five ids from 0x7f030126 to 0x7f03012c; resourceIds135 adds 0x7f030128 and 0x7f03012b,
     * skipped here.
     */
    public static final int[] resourceIds028 = new int[]{
        0x0101013f,
        0x01010140,
        0x7f030092,
        0x7f030093,
        0x7f030094,
        0x7f030096,
        0x7f030097,
        0x7f030098,
        0x7f030126,
        0x7f030127,
        0x7f030129,
        0x7f03012a,
        0x7f03012c,
    };
    /**
     * Six entries, all also in resourceIds147 and 148, which insert 0x0101036b and 0x0101036c
     * before 0x7f030165, so indices from 3 on differ.
     */
    public static final int[] resourceIds029 = new int[]{
        0x010101ef,
        0x010101f0,
        0x010101f1,
        0x7f030165,
        0x7f03040d,
        0x7f03040e,
    };
    /**
     * Four entries: 0x01010108, then the consecutive ids 0x7f03009d to 0x7f03009f.
     */
    public static final int[] resourceIds030 = new int[]{
        0x01010108,
        0x7f03009d,
        0x7f03009e,
        0x7f03009f,
    };
    /**
     * Forty-two entries: seven 0x0101 ids and 35 in 0x7f03; the triple 0x7f0303a0, 0x7f0303b6,
     * 0x7f0303be recurs in resourceIds053, 082 and 086.
     */
    public static final int[] resourceIds031 = new int[]{
        0x01010034,
        0x01010095,
        0x01010098,
        0x010100ab,
        0x0101011f,
        0x0101014f,
        0x010101e5,
        0x7f0300a3,
        0x7f0300a4,
        0x7f0300a8,
        0x7f0300a9,
        0x7f0300ac,
        0x7f0300ad,
        0x7f0300ae,
        0x7f0300b0,
        0x7f0300b1,
        0x7f0300b2,
        0x7f0300b3,
        0x7f0300b4,
        0x7f0300b5,
        0x7f0300b6,
        0x7f0300bb,
        0x7f0300bc,
        0x7f0300bd,
        0x7f0300bf,
        0x7f0300c7,
        0x7f0300c8,
        0x7f0300c9,
        0x7f0300ca,
        0x7f0300cb,
        0x7f0300cc,
        0x7f0300cd,
        0x7f03019b,
        0x7f03021d,
        0x7f03022b,
        0x7f030230,
        0x7f0303a0,
        0x7f0303b6,
        0x7f0303be,
        0x7f0303c8,
        0x7f030460,
        0x7f03046a,
    };
    /**
     * Seven 0x7f03 ids; 0x7f0300b7 to 0x7f0300b9 continue just past the 0x7f0300b0 to 0x7f0300b6
     * run of resourceIds031, and neither array holds the other's ids there.
     */
    public static final int[] resourceIds032 = new int[]{
        0x7f0300a2,
        0x7f0300b7,
        0x7f0300b8,
        0x7f0300b9,
        0x7f0303b4,
        0x7f0303d6,
        0x7f0303d8,
    };
    /**
     * Three ids; 0x7f030239, between the first two in value, is absent here and is the second id
     * of resourceIds076.
     */
    public static final int[] resourceIds033 = new int[]{
        0x7f030238,
        0x7f03023a,
        0x7f03023b,
    };
    /**
     * Two ids, 0x7f0300c3 and 0x7f0300c6; 0x7f0300c4 and 0x7f0300c5 between them open
     * resourceIds035 and 095.
     */
    public static final int[] resourceIds034 = new int[]{
        0x7f0300c3,
        0x7f0300c6,
    };
    /**
     * Three ids; 0x7f0302e8 at index 1 is the whole of resourceIds125.
     */
    public static final int[] resourceIds035 = new int[]{
        0x7f0300c4,
        0x7f0302e8,
        0x7f0303b5,
    };
    /**
     * Twenty-four 0x7f03 ids, with eight consecutive ones from 0x7f0301ab to 0x7f0301b2;
     * 0x7f030487 also sits in resourceIds001, 118 and 155.
     */
    public static final int[] resourceIds036 = new int[]{
        0x7f0300d2,
        0x7f0300d3,
        0x7f0300d4,
        0x7f03012d,
        0x7f0301ab,
        0x7f0301ac,
        0x7f0301ad,
        0x7f0301ae,
        0x7f0301af,
        0x7f0301b0,
        0x7f0301b1,
        0x7f0301b2,
        0x7f0301ba,
        0x7f03020c,
        0x7f030300,
        0x7f0303a7,
        0x7f0303a9,
        0x7f0303f8,
        0x7f030487,
        0x7f030489,
        0x7f03048a,
        0x7f030491,
        0x7f030494,
        0x7f030497,
    };
    /**
     * Two consecutive ids, 0x7f030273 and 0x7f030274.
     */
    public static final int[] resourceIds037 = new int[]{
        0x7f030273,
        0x7f030274,
    };
    /**
     * Five entries: three 0x0101 ids, then two 0x7f03 ids; 0x010101a5 also opens resourceIds062
     * and appears in resourceIds110.
     */
    public static final int[] resourceIds038 = new int[]{
        0x010101a5,
        0x0101031f,
        0x01010647,
        0x7f03002f,
        0x7f030266,
    };
    /**
     * Four entries; the first two, 0x01010107 and 0x7f030087, also start resourceIds087, but index
     * 2 differs: 0x7f030090 here, 0x7f030089 there.
     */
    public static final int[] resourceIds039 = new int[]{
        0x01010107,
        0x7f030087,
        0x7f030090,
        0x7f030091,
    };
    /**
     * Has 109 entries: 27 in the 0x0101 range, then 82 in the 0x7f03 range. The runs 0x7f0301ed to
     * 0x7f0301ff and 0x7f030275 to 0x7f0302a7 each skip one value (0x7f0301fa and 0x7f03029f).
     * That gives 18 and 50 ids, not the 19 and 51 the end points suggest.
     */
    public static final int[] resourceIds040 = new int[]{
        0x010100c4,
        0x010100d0,
        0x010100dc,
        0x010100f4,
        0x010100f5,
        0x010100f7,
        0x010100f8,
        0x010100f9,
        0x010100fa,
        0x0101011f,
        0x01010120,
        0x0101013f,
        0x01010140,
        0x0101031f,
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103b5,
        0x010103b6,
        0x010103fa,
        0x01010440,
        0x7f030034,
        0x7f03005f,
        0x7f030060,
        0x7f030061,
        0x7f03009b,
        0x7f03011c,
        0x7f030172,
        0x7f0301ed,
        0x7f0301ee,
        0x7f0301ef,
        0x7f0301f0,
        0x7f0301f1,
        0x7f0301f2,
        0x7f0301f3,
        0x7f0301f4,
        0x7f0301f5,
        0x7f0301f6,
        0x7f0301f7,
        0x7f0301f8,
        0x7f0301f9,
        0x7f0301fb,
        0x7f0301fc,
        0x7f0301fd,
        0x7f0301fe,
        0x7f0301ff,
        0x7f030275,
        0x7f030276,
        0x7f030277,
        0x7f030278,
        0x7f030279,
        0x7f03027a,
        0x7f03027b,
        0x7f03027c,
        0x7f03027d,
        0x7f03027e,
        0x7f03027f,
        0x7f030280,
        0x7f030281,
        0x7f030282,
        0x7f030283,
        0x7f030284,
        0x7f030285,
        0x7f030286,
        0x7f030287,
        0x7f030288,
        0x7f030289,
        0x7f03028a,
        0x7f03028b,
        0x7f03028c,
        0x7f03028d,
        0x7f03028e,
        0x7f03028f,
        0x7f030290,
        0x7f030291,
        0x7f030292,
        0x7f030293,
        0x7f030294,
        0x7f030295,
        0x7f030296,
        0x7f030297,
        0x7f030298,
        0x7f030299,
        0x7f03029a,
        0x7f03029b,
        0x7f03029c,
        0x7f03029d,
        0x7f03029e,
        0x7f0302a0,
        0x7f0302a1,
        0x7f0302a2,
        0x7f0302a3,
        0x7f0302a4,
        0x7f0302a5,
        0x7f0302a6,
        0x7f0302a7,
        0x7f030334,
        0x7f030335,
        0x7f030363,
        0x7f03036b,
        0x7f0304b0,
        0x7f0304b2,
        0x7f0304c2,
    };
    /**
     * Has 90 entries: 14 in the 0x0101 range and 76 in the 0x7f03 range. It shares the 50-id run
     * 0x7f030275 to 0x7f0302a7, without 0x7f03029f, with resourceIds040 and resourceIds043. It
     * ends with 0x7f0302aa, which neither of those contains.
     */
    public static final int[] resourceIds041 = new int[]{
        0x010100c4,
        0x010100d5,
        0x010100d6,
        0x010100d7,
        0x010100d8,
        0x010100d9,
        0x010100dc,
        0x0101011f,
        0x01010120,
        0x0101013f,
        0x01010140,
        0x010103b3,
        0x010103b4,
        0x01010440,
        0x7f03005f,
        0x7f030060,
        0x7f030061,
        0x7f03009b,
        0x7f030119,
        0x7f03011c,
        0x7f0301ed,
        0x7f0301ee,
        0x7f0301ef,
        0x7f0301f0,
        0x7f0301f1,
        0x7f0301f2,
        0x7f0301f3,
        0x7f0301f4,
        0x7f0301f5,
        0x7f0301f6,
        0x7f0301f7,
        0x7f0301f8,
        0x7f0301f9,
        0x7f0301fb,
        0x7f0301fc,
        0x7f0301fd,
        0x7f0301fe,
        0x7f0301ff,
        0x7f03026d,
        0x7f030275,
        0x7f030276,
        0x7f030277,
        0x7f030278,
        0x7f030279,
        0x7f03027a,
        0x7f03027b,
        0x7f03027c,
        0x7f03027d,
        0x7f03027e,
        0x7f03027f,
        0x7f030280,
        0x7f030281,
        0x7f030282,
        0x7f030283,
        0x7f030284,
        0x7f030285,
        0x7f030286,
        0x7f030287,
        0x7f030288,
        0x7f030289,
        0x7f03028a,
        0x7f03028b,
        0x7f03028c,
        0x7f03028d,
        0x7f03028e,
        0x7f03028f,
        0x7f030290,
        0x7f030291,
        0x7f030292,
        0x7f030293,
        0x7f030294,
        0x7f030295,
        0x7f030296,
        0x7f030297,
        0x7f030298,
        0x7f030299,
        0x7f03029a,
        0x7f03029b,
        0x7f03029c,
        0x7f03029d,
        0x7f03029e,
        0x7f0302a0,
        0x7f0302a1,
        0x7f0302a2,
        0x7f0302a3,
        0x7f0302a4,
        0x7f0302a5,
        0x7f0302a6,
        0x7f0302a7,
        0x7f0302aa,
    };
    /**
     * Two 0x7f03 ids, 0x7f03011e and 0x7f03036f; neither occurs in resourceIds040, 041 or 043.
     */
    public static final int[] resourceIds042 = new int[]{
        0x7f03011e,
        0x7f03036f,
    };
    /**
     * Has 111 entries. That is resourceIds040's 109, plus 0x010101b5, 0x010101b6 and 0x7f03015c,
     * minus resourceIds040's last id 0x7f0304c2. Because of the extra ids, a shared id usually
     * sits at a different index here. For example, 0x7f030034 is index 27 in resourceIds040 and
     * index 29 here.
     */
    public static final int[] resourceIds043 = new int[]{
        0x010100c4,
        0x010100d0,
        0x010100dc,
        0x010100f4,
        0x010100f5,
        0x010100f7,
        0x010100f8,
        0x010100f9,
        0x010100fa,
        0x0101011f,
        0x01010120,
        0x0101013f,
        0x01010140,
        0x010101b5,
        0x010101b6,
        0x0101031f,
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103b5,
        0x010103b6,
        0x010103fa,
        0x01010440,
        0x7f030034,
        0x7f03005f,
        0x7f030060,
        0x7f030061,
        0x7f03009b,
        0x7f03011c,
        0x7f03015c,
        0x7f030172,
        0x7f0301ed,
        0x7f0301ee,
        0x7f0301ef,
        0x7f0301f0,
        0x7f0301f1,
        0x7f0301f2,
        0x7f0301f3,
        0x7f0301f4,
        0x7f0301f5,
        0x7f0301f6,
        0x7f0301f7,
        0x7f0301f8,
        0x7f0301f9,
        0x7f0301fb,
        0x7f0301fc,
        0x7f0301fd,
        0x7f0301fe,
        0x7f0301ff,
        0x7f030275,
        0x7f030276,
        0x7f030277,
        0x7f030278,
        0x7f030279,
        0x7f03027a,
        0x7f03027b,
        0x7f03027c,
        0x7f03027d,
        0x7f03027e,
        0x7f03027f,
        0x7f030280,
        0x7f030281,
        0x7f030282,
        0x7f030283,
        0x7f030284,
        0x7f030285,
        0x7f030286,
        0x7f030287,
        0x7f030288,
        0x7f030289,
        0x7f03028a,
        0x7f03028b,
        0x7f03028c,
        0x7f03028d,
        0x7f03028e,
        0x7f03028f,
        0x7f030290,
        0x7f030291,
        0x7f030292,
        0x7f030293,
        0x7f030294,
        0x7f030295,
        0x7f030296,
        0x7f030297,
        0x7f030298,
        0x7f030299,
        0x7f03029a,
        0x7f03029b,
        0x7f03029c,
        0x7f03029d,
        0x7f03029e,
        0x7f0302a0,
        0x7f0302a1,
        0x7f0302a2,
        0x7f0302a3,
        0x7f0302a4,
        0x7f0302a5,
        0x7f0302a6,
        0x7f0302a7,
        0x7f030334,
        0x7f030335,
        0x7f030363,
        0x7f03036b,
        0x7f0304b0,
        0x7f0304b2,
    };
    /**
     * Two ids; 0x7f030265 lies just below 0x7f030266, the last id of resourceIds038.
     */
    public static final int[] resourceIds044 = new int[]{
        0x7f030265,
        0x7f0303f6,
    };
    /**
     * Seven entries; 0x7f03029f, which the long runs of resourceIds040, 041, 043 and 073 skip, is
     * listed here, with 0x7f0302a8 and 0x7f0302a9 just past those runs.
     */
    public static final int[] resourceIds045 = new int[]{
        0x010100b3,
        0x7f030270,
        0x7f030271,
        0x7f030272,
        0x7f03029f,
        0x7f0302a8,
        0x7f0302a9,
    };
    /**
     * Nine ids: 0x7f03003b, then 0x7f030146 to 0x7f03014e without 0x7f03014c; that skipped id is
     * in resourceIds001.
     */
    public static final int[] resourceIds046 = new int[]{
        0x7f03003b,
        0x7f030146,
        0x7f030147,
        0x7f030148,
        0x7f030149,
        0x7f03014a,
        0x7f03014b,
        0x7f03014d,
        0x7f03014e,
    };
    /**
     * Twelve entries: six consecutive 0x0101 ids from 0x010101f2 to 0x010101f7, then six 0x7f03
     * ids.
     */
    public static final int[] resourceIds047 = new int[]{
        0x010101f2,
        0x010101f3,
        0x010101f4,
        0x010101f5,
        0x010101f6,
        0x010101f7,
        0x7f03015e,
        0x7f03015f,
        0x7f030160,
        0x7f030164,
        0x7f030342,
        0x7f030374,
    };
    /**
     * Eight 0x7f03 ids; 0x7f03005e falls between resourceIds021's 0x7f03005d and the 0x7f03005f
     * that resourceIds041 and 073 list.
     */
    public static final int[] resourceIds048 = new int[]{
        0x7f030039,
        0x7f03003a,
        0x7f03005e,
        0x7f0300da,
        0x7f030178,
        0x7f030211,
        0x7f0303df,
        0x7f03046c,
    };
    /**
     * A single entry, 0x7f030189. The same id also appears in resourceIds001, 011, 023, 050, 053,
     * 082, 111, 113, 131 and 139.
     */
    public static final int[] resourceIds049 = new int[]{
        0x7f030189,
    };
    /**
     * Seven ids; 0x7f0301b3 and 0x7f0301b4 continue right after the 0x7f0301ab to 0x7f0301b2 run
     * of resourceIds036.
     */
    public static final int[] resourceIds050 = new int[]{
        0x7f0300d1,
        0x7f030189,
        0x7f0301b3,
        0x7f0301b4,
        0x7f03021d,
        0x7f0303c8,
        0x7f0303ce,
    };
    /**
     * Two consecutive ids; the next value, 0x7f030064, is in resourceIds025 and 136.
     */
    public static final int[] resourceIds051 = new int[]{
        0x7f030062,
        0x7f030063,
    };
    /**
     * Has 19 entries from 0x7f0301c9 to 0x7f0301dc, skipping 0x7f0301d7. The end points alone
     * would suggest 20.
     */
    public static final int[] resourceIds052 = new int[]{
        0x7f0301c9,
        0x7f0301ca,
        0x7f0301cb,
        0x7f0301cc,
        0x7f0301cd,
        0x7f0301ce,
        0x7f0301cf,
        0x7f0301d0,
        0x7f0301d1,
        0x7f0301d2,
        0x7f0301d3,
        0x7f0301d4,
        0x7f0301d5,
        0x7f0301d6,
        0x7f0301d8,
        0x7f0301d9,
        0x7f0301da,
        0x7f0301db,
        0x7f0301dc,
    };
    /**
     * Seventeen entries: 0x0101000e, then sixteen 0x7f03 ids; 0x7f0301c2 and 0x7f0301c3 follow
     * straight on from the 0x7f0301bb to 0x7f0301c1 run in resourceIds023.
     */
    public static final int[] resourceIds053 = new int[]{
        0x0101000e,
        0x7f03004d,
        0x7f03004e,
        0x7f03006e,
        0x7f030189,
        0x7f03019b,
        0x7f0301c2,
        0x7f0301c3,
        0x7f03021d,
        0x7f030229,
        0x7f0302ff,
        0x7f030387,
        0x7f0303a0,
        0x7f0303b6,
        0x7f0303be,
        0x7f0303c8,
        0x7f0304ba,
    };
    /**
     * A single entry, 0x7f030062, which is the first of resourceIds051's two ids.
     */
    public static final int[] resourceIds054 = new int[]{
        0x7f030062,
    };
    /**
     * Two ids; 0x7f0302b3 comes one after 0x7f0302b2, which ends resourceIds093 and 094.
     */
    public static final int[] resourceIds055 = new int[]{
        0x7f03025a,
        0x7f0302b3,
    };
    /**
     * Seven consecutive ids, 0x7f030202 to 0x7f030208; 0x7f030201 before them is in resourceIds018
     * and 151, and 0x7f030209 after them in resourceIds057.
     */
    public static final int[] resourceIds056 = new int[]{
        0x7f030202,
        0x7f030203,
        0x7f030204,
        0x7f030205,
        0x7f030206,
        0x7f030207,
        0x7f030208,
    };
    /**
     * Ten entries, five in each range; 0x7f03020a is shared with resourceIds018 and 151.
     */
    public static final int[] resourceIds057 = new int[]{
        0x01010532,
        0x01010533,
        0x0101053f,
        0x0101056f,
        0x01010570,
        0x7f030200,
        0x7f030209,
        0x7f03020a,
        0x7f03020b,
        0x7f0304b7,
    };
    /**
     * Three entries: two 0x0101 ids, then 0x7f03020e.
     */
    public static final int[] resourceIds058 = new int[]{
        0x01010109,
        0x01010200,
        0x7f03020e,
    };
    /**
     * Three 0x0101 entries; 0x010100d0 at index 1 also appears in resourceIds009, 040, 043, 097
     * and 141, among others.
     */
    public static final int[] resourceIds059 = new int[]{
        0x01010003,
        0x010100d0,
        0x010100d1,
    };
    /**
     * This is resourceIds059 without 0x010100d0. So 0x010100d1 is at index 1 here but at index 2
     * in resourceIds059.
     */
    public static final int[] resourceIds060 = new int[]{
        0x01010003,
        0x010100d1,
    };
    /**
     * Twelve entries, all 0x0101, in runs: 0x0101019d and 0x0101019e, 0x010101a1 to 0x010101a4,
     * two singles, then 0x01010510 to 0x01010513.
     */
    public static final int[] resourceIds061 = new int[]{
        0x0101019d,
        0x0101019e,
        0x010101a1,
        0x010101a2,
        0x010101a3,
        0x010101a4,
        0x01010201,
        0x0101020b,
        0x01010510,
        0x01010511,
        0x01010512,
        0x01010513,
    };
    /**
     * Two 0x0101 ids; 0x01010514 comes right after resourceIds061's last id 0x01010513, yet sits
     * in its own array.
     */
    public static final int[] resourceIds062 = new int[]{
        0x010101a5,
        0x01010514,
    };
    /**
     * Nine 0x7f03 ids; the run 0x7f0303a1 to 0x7f0303a3 begins one past the 0x7f0303a0 of
     * resourceIds031, 053 and 082.
     */
    public static final int[] resourceIds063 = new int[]{
        0x7f030031,
        0x7f030081,
        0x7f03012e,
        0x7f030143,
        0x7f030352,
        0x7f0303a1,
        0x7f0303a2,
        0x7f0303a3,
        0x7f0304c4,
    };
    /**
     * These seven entries, 0x7f0302c9 through 0x7f03035a, also form one contiguous run inside
     * resourceIds025.
     */
    public static final int[] resourceIds064 = new int[]{
        0x7f0302c9,
        0x7f0302ca,
        0x7f0302cb,
        0x7f030354,
        0x7f030356,
        0x7f030357,
        0x7f03035a,
    };
    /**
     * Has 18 entries: 12 in the 0x0101 range, then 6 in the 0x7f03 range. Indices 1 to 11 match
     * resourceIds157 entry for entry.
     */
    public static final int[] resourceIds065 = new int[]{
        0x0101031f,
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103fa,
        0x01010440,
        0x7f030145,
        0x7f030210,
        0x7f030334,
        0x7f030336,
        0x7f0304b0,
        0x7f0304b2,
    };
    /**
     * Has 20 entries. The first 16 equal resourceIds065 without 0x01010320 and 0x01010321, and
     * they are followed by 0x7f0304c6 to 0x7f0304c9. resourceIds071 has the same first 16 but ends
     * 0x7f0304c5 to 0x7f0304c8. So index 16 holds 0x7f0304c6 here and 0x7f0304c5 there.
     */
    public static final int[] resourceIds066 = new int[]{
        0x0101031f,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103fa,
        0x01010440,
        0x7f030145,
        0x7f030210,
        0x7f030334,
        0x7f030336,
        0x7f0304b0,
        0x7f0304b2,
        0x7f0304c6,
        0x7f0304c7,
        0x7f0304c8,
        0x7f0304c9,
    };
    /**
     * This array and the next two are empty; the zero-length rules noted at resourceIds004 apply
     * to each.
     */
    public static final int[] resourceIds067 = new int[]{
    };
    /**
     * A distinct empty object: resourceIds067 == resourceIds068 is false, though Arrays.equals on
     * the two is true.
     */
    public static final int[] resourceIds068 = new int[]{
    };
    /**
     * Empty as well; code taking the last element needs a length check first, since length - 1 is
     * -1 here.
     */
    public static final int[] resourceIds069 = new int[]{
    };
    /**
     * Twelve 0x7f03 ids; it shares 0x7f030145, 0x7f030210, 0x7f030336 and 0x7f0304b0 with
     * resourceIds065, 066 and 071, and adds the run 0x7f030365 to 0x7f030368.
     */
    public static final int[] resourceIds070 = new int[]{
        0x7f030145,
        0x7f030172,
        0x7f030210,
        0x7f030263,
        0x7f030336,
        0x7f030363,
        0x7f030365,
        0x7f030366,
        0x7f030367,
        0x7f030368,
        0x7f0303d9,
        0x7f0304b0,
    };
    /**
     * Twenty entries; its last id 0x7f0304c8 sits at index 19 here but at index 18 in
     * resourceIds066.
     */
    public static final int[] resourceIds071 = new int[]{
        0x0101031f,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103fa,
        0x01010440,
        0x7f030145,
        0x7f030210,
        0x7f030334,
        0x7f030336,
        0x7f0304b0,
        0x7f0304b2,
        0x7f0304c5,
        0x7f0304c6,
        0x7f0304c7,
        0x7f0304c8,
    };
    /**
     * Ten 0x7f03 ids; 0x7f0304b4 to 0x7f0304b6 fall between 0x7f0304b2, which ends resourceIds043,
     * and 0x7f0304b7 in resourceIds057.
     */
    public static final int[] resourceIds072 = new int[]{
        0x7f030210,
        0x7f030336,
        0x7f030337,
        0x7f030338,
        0x7f030349,
        0x7f03034b,
        0x7f03034c,
        0x7f0304b4,
        0x7f0304b5,
        0x7f0304b6,
    };
    /**
     * Has 67 entries. Its 0x7f030275 to 0x7f0302a7 run lacks both 0x7f03029f and 0x7f030294, so it
     * holds 49 ids where resourceIds040 holds 50. Counted: 9 + 5 + 49 + 4 = 67.
     */
    public static final int[] resourceIds073 = new int[]{
        0x010100c4,
        0x010100f4,
        0x010100f5,
        0x010100f7,
        0x010100f8,
        0x010100f9,
        0x010100fa,
        0x010103b5,
        0x010103b6,
        0x7f03005f,
        0x7f030060,
        0x7f030061,
        0x7f03009b,
        0x7f03011c,
        0x7f030275,
        0x7f030276,
        0x7f030277,
        0x7f030278,
        0x7f030279,
        0x7f03027a,
        0x7f03027b,
        0x7f03027c,
        0x7f03027d,
        0x7f03027e,
        0x7f03027f,
        0x7f030280,
        0x7f030281,
        0x7f030282,
        0x7f030283,
        0x7f030284,
        0x7f030285,
        0x7f030286,
        0x7f030287,
        0x7f030288,
        0x7f030289,
        0x7f03028a,
        0x7f03028b,
        0x7f03028c,
        0x7f03028d,
        0x7f03028e,
        0x7f03028f,
        0x7f030290,
        0x7f030291,
        0x7f030292,
        0x7f030293,
        0x7f030295,
        0x7f030296,
        0x7f030297,
        0x7f030298,
        0x7f030299,
        0x7f03029a,
        0x7f03029b,
        0x7f03029c,
        0x7f03029d,
        0x7f03029e,
        0x7f0302a0,
        0x7f0302a1,
        0x7f0302a2,
        0x7f0302a3,
        0x7f0302a4,
        0x7f0302a5,
        0x7f0302a6,
        0x7f0302a7,
        0x7f0302fe,
        0x7f030302,
        0x7f030308,
        0x7f03030c,
    };
    /**
     * Nine entries: five 0x0101 ids, including 0x01010126 to 0x01010128, then four 0x7f03 ids.
     */
    public static final int[] resourceIds074 = new int[]{
        0x010100af,
        0x010100c4,
        0x01010126,
        0x01010127,
        0x01010128,
        0x7f030167,
        0x7f03016c,
        0x7f030303,
        0x7f0303c7,
    };
    /**
     * Four 0x0101 ids; 0x010100f4 and 0x010100f5 also occur together in resourceIds040, 043 and
     * 073.
     */
    public static final int[] resourceIds075 = new int[]{
        0x010100b3,
        0x010100f4,
        0x010100f5,
        0x01010181,
    };
    /**
     * Two ids; 0x7f030239 is the one missing from resourceIds033's span of 0x7f030238 to
     * 0x7f03023b.
     */
    public static final int[] resourceIds076 = new int[]{
        0x7f030235,
        0x7f030239,
    };
    /**
     * Two consecutive 0x0101 ids, 0x010102ac and 0x010102ad.
     */
    public static final int[] resourceIds077 = new int[]{
        0x010102ac,
        0x010102ad,
    };
    /**
     * Four entries: two 0x0101 ids, then the consecutive pair 0x7f03019c and 0x7f03019d.
     */
    public static final int[] resourceIds078 = new int[]{
        0x010100b2,
        0x010101f8,
        0x7f03019c,
        0x7f03019d,
    };
    /**
     * Four consecutive ids, 0x7f030046 to 0x7f030049, just after 0x7f030045, the first id of
     * resourceIds021.
     */
    public static final int[] resourceIds079 = new int[]{
        0x7f030046,
        0x7f030047,
        0x7f030048,
        0x7f030049,
    };
    /**
     * Six consecutive ids, 0x7f0302cc to 0x7f0302d1, starting one past the 0x7f0302c9 to
     * 0x7f0302cb run of resourceIds025 and 064.
     */
    public static final int[] resourceIds080 = new int[]{
        0x7f0302cc,
        0x7f0302cd,
        0x7f0302ce,
        0x7f0302cf,
        0x7f0302d0,
        0x7f0302d1,
    };
    /**
     * Six entries: two 0x0101 ids, then the four consecutive ids 0x7f0303d1 to 0x7f0303d4.
     */
    public static final int[] resourceIds081 = new int[]{
        0x01010220,
        0x0101048c,
        0x7f0303d1,
        0x7f0303d2,
        0x7f0303d3,
        0x7f0303d4,
    };
    /**
     * Twenty-two entries: six 0x0101 ids, then 16 in 0x7f03; its 0x7f030137 is the id
     * resourceIds134 skips.
     */
    public static final int[] resourceIds082 = new int[]{
        0x010100d4,
        0x010101b7,
        0x010101b8,
        0x010101b9,
        0x010101ba,
        0x010101e5,
        0x7f03004d,
        0x7f03004e,
        0x7f030137,
        0x7f030189,
        0x7f03022a,
        0x7f03022c,
        0x7f03022d,
        0x7f03022e,
        0x7f030231,
        0x7f030232,
        0x7f0303a0,
        0x7f0303b6,
        0x7f0303be,
        0x7f0303fb,
        0x7f0303fc,
        0x7f030496,
    };
    /**
     * Four entries: 0x0101000e, then three 0x7f03 ids; 0x7f0303b4 and 0x7f0303d8 also occur in
     * resourceIds032, where 0x7f0303d6 sits between them.
     */
    public static final int[] resourceIds083 = new int[]{
        0x0101000e,
        0x7f0300a1,
        0x7f0303b4,
        0x7f0303d8,
    };
    /**
     * Ten entries: 0x0101020d, the run 0x7f03014f to 0x7f030152, two singles, then 0x7f0304d5 to
     * 0x7f0304d7.
     */
    public static final int[] resourceIds084 = new int[]{
        0x0101020d,
        0x7f03014f,
        0x7f030150,
        0x7f030151,
        0x7f030152,
        0x7f030345,
        0x7f030394,
        0x7f0304d5,
        0x7f0304d6,
        0x7f0304d7,
    };
    /**
     * Ten entries; its four 0x0101 ids, 0x010101b7 to 0x010101ba, are also indices 1 to 4 of
     * resourceIds082.
     */
    public static final int[] resourceIds085 = new int[]{
        0x010101b7,
        0x010101b8,
        0x010101b9,
        0x010101ba,
        0x7f030247,
        0x7f030253,
        0x7f030254,
        0x7f03025b,
        0x7f03025c,
        0x7f030260,
    };
    /**
     * Thirteen entries; 0x7f0300a5 to 0x7f0300a7 fill the gap resourceIds031 leaves between its
     * 0x7f0300a4 and 0x7f0300a8.
     */
    public static final int[] resourceIds086 = new int[]{
        0x010101e5,
        0x7f030095,
        0x7f0300a3,
        0x7f0300a5,
        0x7f0300a6,
        0x7f0300a7,
        0x7f0300a8,
        0x7f0303a0,
        0x7f0303b6,
        0x7f0303be,
        0x7f0303f0,
        0x7f0303fb,
        0x7f0303fc,
    };
    /**
     * Eleven entries: 0x01010107, then ten 0x7f03 ids; the last, 0x7f0304bc, is also the only id
     * of resourceIds146.
     */
    public static final int[] resourceIds087 = new int[]{
        0x01010107,
        0x7f030087,
        0x7f030089,
        0x7f03008b,
        0x7f03008c,
        0x7f030090,
        0x7f03009a,
        0x7f0300aa,
        0x7f03019e,
        0x7f0301a5,
        0x7f0304bc,
    };
    /**
     * Two consecutive ids, 0x7f0303f1 and 0x7f0303f2, one past the 0x7f0303f0 of resourceIds086.
     */
    public static final int[] resourceIds088 = new int[]{
        0x7f0303f1,
        0x7f0303f2,
    };
    /**
     * Five ids; 0x7f03016a and 0x7f03016b recur in resourceIds113, while 0x7f030169 and
     * 0x7f03016c, skipped here, are in resourceIds019 and 074.
     */
    public static final int[] resourceIds089 = new int[]{
        0x7f030168,
        0x7f03016a,
        0x7f03016b,
        0x7f03016d,
        0x7f03026b,
    };
    /**
     * Both ids, 0x7f030090 and 0x7f0304bc, also occur in resourceIds087, where they sit at indices
     * 5 and 10 rather than 0 and 1.
     */
    public static final int[] resourceIds090 = new int[]{
        0x7f030090,
        0x7f0304bc,
    };
    /**
     * Two ids, 0x7f0303b6 and 0x7f0303be. The same adjacent pair recurs inside larger arrays here,
     * such as resourceIds025, 031, 053, 113 and 153.
     */
    public static final int[] resourceIds091 = new int[]{
        0x7f0303b6,
        0x7f0303be,
    };
    /**
     * Six ids in two runs of three: 0x7f03046f to 0x7f030471 and 0x7f0304a8 to 0x7f0304aa.
     */
    public static final int[] resourceIds092 = new int[]{
        0x7f03046f,
        0x7f030470,
        0x7f030471,
        0x7f0304a8,
        0x7f0304a9,
        0x7f0304aa,
    };
    /**
     * Three entries: two 0x0101 ids and 0x7f0302b2, which is also in resourceIds018.
     */
    public static final int[] resourceIds093 = new int[]{
        0x010104b6,
        0x0101057f,
        0x7f0302b2,
    };
    /**
     * Differs from resourceIds093 only at index 0, which holds 0x01010034 here instead of
     * 0x010104b6. Indices 1 and 2 match.
     */
    public static final int[] resourceIds094 = new int[]{
        0x01010034,
        0x0101057f,
        0x7f0302b2,
    };
    /**
     * Two ids, 0x7f0300c5 and 0x7f030264.
     */
    public static final int[] resourceIds095 = new int[]{
        0x7f0300c5,
        0x7f030264,
    };
    /**
     * Five ids; 0x7f0302c6, between the first two in value, is in resourceIds155 instead.
     */
    public static final int[] resourceIds096 = new int[]{
        0x7f0302c5,
        0x7f0302c7,
        0x7f03033e,
        0x7f030404,
        0x7f030488,
    };
    /**
     * Six 0x0101 ids; the first five also appear in resourceIds098, but there other ids come
     * before and between them, so 0x0101000e is index 0 here and index 1 there.
     */
    public static final int[] resourceIds097 = new int[]{
        0x0101000e,
        0x010100d0,
        0x01010194,
        0x010101de,
        0x010101df,
        0x010101e0,
    };
    /**
     * Twenty-three entries, 13 in 0x0101 and 10 in 0x7f03; 0x7f03000d is the one id missing from
     * resourceIds019's 0x7f030000 to 0x7f030020 run.
     */
    public static final int[] resourceIds098 = new int[]{
        0x01010002,
        0x0101000e,
        0x010100d0,
        0x01010106,
        0x01010194,
        0x010101de,
        0x010101df,
        0x010101e1,
        0x010101e2,
        0x010101e3,
        0x010101e4,
        0x010101e5,
        0x0101026f,
        0x7f03000d,
        0x7f030021,
        0x7f030023,
        0x7f030030,
        0x7f03011f,
        0x7f030231,
        0x7f030232,
        0x7f030347,
        0x7f0303c5,
        0x7f03049e,
    };
    /**
     * Nine entries: 0x010100ae, the run 0x0101012c to 0x01010131, then two 0x7f03 ids; 0x010100ae
     * is also index 1 of resourceIds019.
     */
    public static final int[] resourceIds099 = new int[]{
        0x010100ae,
        0x0101012c,
        0x0101012d,
        0x0101012e,
        0x0101012f,
        0x01010130,
        0x01010131,
        0x7f030386,
        0x7f0303fd,
    };
    /**
     * Six consecutive ids, 0x7f03030e through 0x7f030313, with none skipped.
     */
    public static final int[] resourceIds100 = new int[]{
        0x7f03030e,
        0x7f03030f,
        0x7f030310,
        0x7f030311,
        0x7f030312,
        0x7f030313,
    };
    /**
     * Six 0x7f03 ids; five of them are in resourceIds040 too, but 0x7f030333 is not.
     */
    public static final int[] resourceIds101 = new int[]{
        0x7f030034,
        0x7f030172,
        0x7f030333,
        0x7f030335,
        0x7f030363,
        0x7f0304b0,
    };
    /**
     * Two ids, 0x7f03034a and 0x7f03034d; 0x7f03034b and 0x7f03034c between them are in
     * resourceIds072.
     */
    public static final int[] resourceIds102 = new int[]{
        0x7f03034a,
        0x7f03034d,
    };
    /**
     * Six ids; 0x7f03026d is also in resourceIds041, and 0x7f030334 in resourceIds040, 043 and
     * 065.
     */
    public static final int[] resourceIds103 = new int[]{
        0x7f030037,
        0x7f030144,
        0x7f03026d,
        0x7f030314,
        0x7f030334,
        0x7f0303c9,
    };
    /**
     * Two ids; 0x7f03026e is also in resourceIds158, and 0x7f030153 follows resourceIds084's
     * 0x7f030152.
     */
    public static final int[] resourceIds104 = new int[]{
        0x7f030153,
        0x7f03026e,
    };
    /**
     * Three consecutive ids, 0x7f030435 to 0x7f030437, beyond the 0x7f030433 that ends
     * resourceIds150.
     */
    public static final int[] resourceIds105 = new int[]{
        0x7f030435,
        0x7f030436,
        0x7f030437,
    };
    /**
     * Same four ids in the same order as resourceIds078. It is a separate object, so a change to
     * one array does not reach the other.
     */
    public static final int[] resourceIds106 = new int[]{
        0x010100b2,
        0x010101f8,
        0x7f03019c,
        0x7f03019d,
    };
    /**
     * Twenty-one entries: four 0x0101 ids, then 17 in 0x7f03, including the runs 0x7f03038e to
     * 0x7f030393 and 0x7f0303a4 to 0x7f0303a6.
     */
    public static final int[] resourceIds107 = new int[]{
        0x010100da,
        0x01010142,
        0x01010143,
        0x0101036f,
        0x7f030173,
        0x7f03030d,
        0x7f03038e,
        0x7f03038f,
        0x7f030390,
        0x7f030391,
        0x7f030392,
        0x7f030393,
        0x7f0303a4,
        0x7f0303a5,
        0x7f0303a6,
        0x7f0303fa,
        0x7f03046d,
        0x7f030472,
        0x7f030479,
        0x7f03047a,
        0x7f0304a4,
    };
    /**
     * One id, 0x7f03033b; resourceIds007 holds the neighbouring 0x7f03033a.
     */
    public static final int[] resourceIds108 = new int[]{
        0x7f03033b,
    };
    /**
     * Nine ids; 0x7f030307 also appears in resourceIds133, and 0x7f0304b8 and 0x7f0304b9 follow
     * resourceIds057's 0x7f0304b7.
     */
    public static final int[] resourceIds109 = new int[]{
        0x7f03018e,
        0x7f030244,
        0x7f0302f9,
        0x7f030307,
        0x7f0303cd,
        0x7f0303f9,
        0x7f0304b8,
        0x7f0304b9,
        0x7f0304bd,
    };
    /**
     * Five entries: three 0x0101 ids and two 0x7f03 ids; it has 0x7f0303b6 without 0x7f0303be,
     * which follows it in resourceIds091 and several larger arrays.
     */
    public static final int[] resourceIds110 = new int[]{
        0x01010155,
        0x01010159,
        0x010101a5,
        0x7f0302c8,
        0x7f0303b6,
    };
    /**
     * Fourteen 0x7f03 ids; seven of them, among them 0x7f030189 and 0x7f030304, are shared with
     * resourceIds113.
     */
    public static final int[] resourceIds111 = new int[]{
        0x7f03004d,
        0x7f030189,
        0x7f030245,
        0x7f030246,
        0x7f03024b,
        0x7f03024c,
        0x7f030250,
        0x7f030251,
        0x7f030252,
        0x7f03025e,
        0x7f03025f,
        0x7f030260,
        0x7f030269,
        0x7f030304,
    };
    /**
     * Five ids; 0x7f03024e falls in the gap resourceIds113 leaves after its 0x7f03024d.
     */
    public static final int[] resourceIds112 = new int[]{
        0x7f030216,
        0x7f03024e,
        0x7f030306,
        0x7f030354,
        0x7f03035a,
    };
    /**
     * Thirty-five entries: four 0x0101 ids, then 31 in 0x7f03, with the eight consecutive ids
     * 0x7f030252 to 0x7f030259.
     */
    public static final int[] resourceIds113 = new int[]{
        0x010100b3,
        0x010100d4,
        0x010100dd,
        0x0101011f,
        0x7f030071,
        0x7f03016a,
        0x7f03016b,
        0x7f03017e,
        0x7f030189,
        0x7f030216,
        0x7f030246,
        0x7f030248,
        0x7f03024a,
        0x7f03024b,
        0x7f03024c,
        0x7f03024d,
        0x7f030252,
        0x7f030253,
        0x7f030254,
        0x7f030255,
        0x7f030256,
        0x7f030257,
        0x7f030258,
        0x7f030259,
        0x7f03025d,
        0x7f030260,
        0x7f030261,
        0x7f030304,
        0x7f0303b6,
        0x7f0303be,
        0x7f0303fe,
        0x7f0303ff,
        0x7f030400,
        0x7f030401,
        0x7f03049f,
    };
    /**
     * Two ids; 0x7f030434 is one past resourceIds150's last id, 0x7f030433.
     */
    public static final int[] resourceIds114 = new int[]{
        0x7f0300c2,
        0x7f030434,
    };
    /**
     * Twelve 0x7f03 ids, opening with the run 0x7f03016f to 0x7f030171 and closing with 0x7f0304a0
     * to 0x7f0304a2.
     */
    public static final int[] resourceIds115 = new int[]{
        0x7f03016f,
        0x7f030170,
        0x7f030171,
        0x7f0302b1,
        0x7f0302fa,
        0x7f030301,
        0x7f030339,
        0x7f030343,
        0x7f03034e,
        0x7f0304a0,
        0x7f0304a1,
        0x7f0304a2,
    };
    /**
     * Three entries; 0x01010176 also occurs in resourceIds140.
     */
    public static final int[] resourceIds116 = new int[]{
        0x01010176,
        0x010102c9,
        0x7f030351,
    };
    /**
     * One id, 0x7f0303ed, just before the 0x7f0303ee that opens resourceIds012.
     */
    public static final int[] resourceIds117 = new int[]{
        0x7f0303ed,
    };
    /**
     * Thirty-five entries, 16 in 0x0101 and 19 in 0x7f03; 0x010101e8 to 0x010101ee form one run,
     * and 0x010101e7, skipped here, is the first id of resourceIds121.
     */
    public static final int[] resourceIds118 = new int[]{
        0x01010002,
        0x0101000d,
        0x0101000e,
        0x010100f2,
        0x010101e1,
        0x010101e6,
        0x010101e8,
        0x010101e9,
        0x010101ea,
        0x010101eb,
        0x010101ec,
        0x010101ed,
        0x010101ee,
        0x010102e3,
        0x0101055c,
        0x01010561,
        0x7f03002b,
        0x7f03002d,
        0x7f030158,
        0x7f03015b,
        0x7f030190,
        0x7f03020f,
        0x7f03022a,
        0x7f03022f,
        0x7f030243,
        0x7f030262,
        0x7f03026c,
        0x7f03034f,
        0x7f03036a,
        0x7f0303b1,
        0x7f0303c2,
        0x7f0303d7,
        0x7f03040c,
        0x7f030487,
        0x7f0304ca,
    };
    /**
     * Four entries: 0x010100f2, 0x01010129 and 0x0101012a, then 0x7f03002c, which sits between
     * resourceIds118's 0x7f03002b and 0x7f03002d.
     */
    public static final int[] resourceIds119 = new int[]{
        0x010100f2,
        0x01010129,
        0x0101012a,
        0x7f03002c,
    };
    /**
     * Same four ids as resourceIds119 directly above, in a separate array object.
     */
    public static final int[] resourceIds120 = new int[]{
        0x010100f2,
        0x01010129,
        0x0101012a,
        0x7f03002c,
    };
    /**
     * Three entries: 0x010101e7, then 0x7f03023d and 0x7f030350.
     */
    public static final int[] resourceIds121 = new int[]{
        0x010101e7,
        0x7f03023d,
        0x7f030350,
    };
    /**
     * Four entries; 0x7f0302fe and 0x7f030302 also appear in resourceIds073, just before its
     * 0x7f030308.
     */
    public static final int[] resourceIds122 = new int[]{
        0x0101011f,
        0x01010120,
        0x7f0302fe,
        0x7f030302,
    };
    /**
     * Twenty-three 0x7f03 ids, among them 14 consecutive ones from 0x7f030375 to 0x7f030382.
     */
    public static final int[] resourceIds123 = new int[]{
        0x7f03009c,
        0x7f030161,
        0x7f030182,
        0x7f030187,
        0x7f030375,
        0x7f030376,
        0x7f030377,
        0x7f030378,
        0x7f030379,
        0x7f03037a,
        0x7f03037b,
        0x7f03037c,
        0x7f03037d,
        0x7f03037e,
        0x7f03037f,
        0x7f030380,
        0x7f030381,
        0x7f030382,
        0x7f03039f,
        0x7f0303af,
        0x7f030411,
        0x7f030412,
        0x7f0304d8,
    };
    /**
     * Five entries; 0x7f030294 is the id resourceIds073 drops from its long run, and 0x7f0304c2 is
     * the last id of resourceIds040.
     */
    public static final int[] resourceIds124 = new int[]{
        0x010100dc,
        0x0101031f,
        0x7f030294,
        0x7f030334,
        0x7f0304c2,
    };
    /**
     * Holds only 0x7f0302e8, which also sits between 0x7f0300c4 and 0x7f0303b5 in resourceIds035.
     */
    public static final int[] resourceIds125 = new int[]{
        0x7f0302e8,
    };
    /**
     * Two ids; 0x7f0304be lies between resourceIds109's 0x7f0304bd and resourceIds021's
     * 0x7f0304bf.
     */
    public static final int[] resourceIds126 = new int[]{
        0x7f03030a,
        0x7f0304be,
    };
    /**
     * Two ids, 0x7f030353 and 0x7f030359; ids between them, such as 0x7f030354 and 0x7f030356, are
     * in resourceIds023, 025 and 064 instead.
     */
    public static final int[] resourceIds127 = new int[]{
        0x7f030353,
        0x7f030359,
    };
    /**
     * Twelve entries: three 0x0101 ids, the run 0x7f0301c4 to 0x7f0301c8, then four more 0x7f03
     * ids; 0x7f0301c4 follows resourceIds053's 0x7f0301c3.
     */
    public static final int[] resourceIds128 = new int[]{
        0x010100c4,
        0x010100eb,
        0x010100f1,
        0x7f0301c4,
        0x7f0301c5,
        0x7f0301c6,
        0x7f0301c7,
        0x7f0301c8,
        0x7f03026f,
        0x7f03039e,
        0x7f0303de,
        0x7f0303e4,
    };
    /**
     * One id, 0x7f03023e, one past the 0x7f03023d of resourceIds121.
     */
    public static final int[] resourceIds129 = new int[]{
        0x7f03023e,
    };
    /**
     * One id, 0x7f030069, which the 0x7f030064 to 0x7f03006d run of resourceIds025 leaves out.
     */
    public static final int[] resourceIds130 = new int[]{
        0x7f030069,
    };
    /**
     * Twelve entries: three 0x0101 ids, then nine 0x7f03 ids; 0x7f030155, skipped between its
     * 0x7f030154 and 0x7f030156, is in resourceIds132.
     */
    public static final int[] resourceIds131 = new int[]{
        0x01010034,
        0x0101014f,
        0x01010150,
        0x7f030154,
        0x7f030156,
        0x7f030189,
        0x7f03020d,
        0x7f03021e,
        0x7f03033e,
        0x7f0303fb,
        0x7f0303fc,
        0x7f030486,
    };
    /**
     * Twenty-seven entries, seven in 0x0101 and 20 in 0x7f03; it shares 0x01010034, 0x0101014f,
     * 0x01010150 and 0x7f03021e with resourceIds131.
     */
    public static final int[] resourceIds132 = new int[]{
        0x01010034,
        0x010100da,
        0x0101011f,
        0x0101014f,
        0x01010150,
        0x01010220,
        0x01010264,
        0x7f030032,
        0x7f030033,
        0x7f03003d,
        0x7f0300c7,
        0x7f030117,
        0x7f030155,
        0x7f030213,
        0x7f030216,
        0x7f03021e,
        0x7f030233,
        0x7f03026c,
        0x7f03038a,
        0x7f03038b,
        0x7f0303aa,
        0x7f0303ab,
        0x7f0303ac,
        0x7f030402,
        0x7f03040b,
        0x7f0304bb,
        0x7f0304c3,
    };
    /**
     * Six entries: two 0x0101 ids, then four 0x7f03 ids; 0x7f0303ae falls between resourceIds019's
     * 0x7f0303ad and 0x7f0303b0.
     */
    public static final int[] resourceIds133 = new int[]{
        0x010100f2,
        0x01010136,
        0x7f030026,
        0x7f030307,
        0x7f0303ae,
        0x7f0303ca,
    };
    /**
     * Has 10 entries from 0x7f030132 to 0x7f03013c, skipping 0x7f030137. The end points alone
     * would suggest 11.
     */
    public static final int[] resourceIds134 = new int[]{
        0x7f030132,
        0x7f030133,
        0x7f030134,
        0x7f030135,
        0x7f030136,
        0x7f030138,
        0x7f030139,
        0x7f03013a,
        0x7f03013b,
        0x7f03013c,
    };
    /**
     * Eleven ids: the seven consecutive 0x7f030126 to 0x7f03012c, then four more; its 0x7f0303fb
     * and 0x7f0303fc pair also appears in resourceIds082, 086 and 131.
     */
    public static final int[] resourceIds135 = new int[]{
        0x7f030126,
        0x7f030127,
        0x7f030128,
        0x7f030129,
        0x7f03012a,
        0x7f03012b,
        0x7f03012c,
        0x7f0303b6,
        0x7f0303be,
        0x7f0303fb,
        0x7f0303fc,
    };
    /**
     * Eight entries; the first five match indices 0 to 4 of resourceIds025, after which 0x7f030131
     * stands where resourceIds025 has 0x7f030065.
     */
    public static final int[] resourceIds136 = new int[]{
        0x0101011f,
        0x01010120,
        0x01010440,
        0x7f03004d,
        0x7f030064,
        0x7f030131,
        0x7f0303b6,
        0x7f0303be,
    };
    /**
     * Twenty-five entries, five in 0x0101 and 20 in 0x7f03; 0x7f03047e to 0x7f030480, skipped
     * between its 0x7f03047d and 0x7f030481, are the 0x7f03 part of resourceIds016.
     */
    public static final int[] resourceIds137 = new int[]{
        0x0101000e,
        0x01010024,
        0x01010146,
        0x010102de,
        0x010102df,
        0x7f030214,
        0x7f030215,
        0x7f030267,
        0x7f030268,
        0x7f03030b,
        0x7f03046d,
        0x7f03046e,
        0x7f030473,
        0x7f030474,
        0x7f030475,
        0x7f03047b,
        0x7f03047c,
        0x7f03047d,
        0x7f030481,
        0x7f030482,
        0x7f030483,
        0x7f0304a4,
        0x7f0304a5,
        0x7f0304a6,
        0x7f0304ab,
    };
    /**
     * Three consecutive ids, 0x7f0303db to 0x7f0303dd, followed in value by resourceIds128's
     * 0x7f0303de.
     */
    public static final int[] resourceIds138 = new int[]{
        0x7f0303db,
        0x7f0303dc,
        0x7f0303dd,
    };
    /**
     * Ten entries: 0x0101011f, then nine 0x7f03 ids ending with the 0x7f0303b6 and 0x7f0303be
     * pair.
     */
    public static final int[] resourceIds139 = new int[]{
        0x0101011f,
        0x7f030022,
        0x7f030035,
        0x7f03004a,
        0x7f03004d,
        0x7f03004e,
        0x7f030189,
        0x7f0302fb,
        0x7f0303b6,
        0x7f0303be,
    };
    /**
     * Five entries; 0x7f030372 at index 4 also occurs in resourceIds001 and 155.
     */
    public static final int[] resourceIds140 = new int[]{
        0x010100b2,
        0x01010176,
        0x0101017b,
        0x01010262,
        0x7f030372,
    };
    /**
     * Two entries; 0x7f03011d is also index 0 of resourceIds159.
     */
    public static final int[] resourceIds141 = new int[]{
        0x010100d0,
        0x7f03011d,
    };
    /**
     * Holds the same six ids in the same order as resourceIds008, but it is a separate array
     * object. Arrays.equals is true for the pair while == is false. A write to one leaves the
     * other unchanged, so both must be edited if they are to stay alike.
     */
    public static final int[] resourceIds142 = new int[]{
        0x0101011c,
        0x01010194,
        0x01010195,
        0x01010196,
        0x0101030c,
        0x0101030d,
    };
    /**
     * Holds only 0x01010199, the second entry of resourceIds009. Here it is at index 0, not 1.
     */
    public static final int[] resourceIds143 = new int[]{
        0x01010199,
    };
    /**
     * One id, 0x7f030157, between the 0x7f030156 of resourceIds131 and the 0x7f030158 of
     * resourceIds118.
     */
    public static final int[] resourceIds144 = new int[]{
        0x7f030157,
    };
    /**
     * Fourteen entries: three 0x0101 ids, then eleven 0x7f03 ids, including 0x7f030476 to
     * 0x7f030478.
     */
    public static final int[] resourceIds145 = new int[]{
        0x01010124,
        0x01010125,
        0x01010142,
        0x7f0303cb,
        0x7f0303e2,
        0x7f03040f,
        0x7f030410,
        0x7f030414,
        0x7f030476,
        0x7f030477,
        0x7f030478,
        0x7f0304a3,
        0x7f0304ad,
        0x7f0304ae,
    };
    /**
     * One id, 0x7f0304bc, which resourceIds087 and 090 also hold.
     */
    public static final int[] resourceIds146 = new int[]{
        0x7f0304bc,
    };
    /**
     * Ten entries, five per range; 0x7f030415 and 0x7f030416 at the end sit past resourceIds019's
     * 0x7f030413 and before resourceIds150's 0x7f030417.
     */
    public static final int[] resourceIds147 = new int[]{
        0x010101ef,
        0x010101f0,
        0x010101f1,
        0x0101036b,
        0x0101036c,
        0x7f030165,
        0x7f03040d,
        0x7f03040e,
        0x7f030415,
        0x7f030416,
    };
    /**
     * Same ten ids as resourceIds147 directly above, in a separate array object.
     */
    public static final int[] resourceIds148 = new int[]{
        0x010101ef,
        0x010101f0,
        0x010101f1,
        0x0101036b,
        0x0101036c,
        0x7f030165,
        0x7f03040d,
        0x7f03040e,
        0x7f030415,
        0x7f030416,
    };
    /**
     * Three 0x0101 ids; 0x01010002 and 0x010100f2 also appear in resourceIds118, and 0x0101014f in
     * resourceIds131 and 132.
     */
    public static final int[] resourceIds149 = new int[]{
        0x01010002,
        0x010100f2,
        0x0101014f,
    };
    /**
     * Has 27 entries between 0x7f030417 and 0x7f030433. It skips 0x7f03042d and 0x7f030430, so
     * arithmetic on the end points (29) overcounts by two.
     */
    public static final int[] resourceIds150 = new int[]{
        0x7f030417,
        0x7f030418,
        0x7f030419,
        0x7f03041a,
        0x7f03041b,
        0x7f03041c,
        0x7f03041d,
        0x7f03041e,
        0x7f03041f,
        0x7f030420,
        0x7f030421,
        0x7f030422,
        0x7f030423,
        0x7f030424,
        0x7f030425,
        0x7f030426,
        0x7f030427,
        0x7f030428,
        0x7f030429,
        0x7f03042a,
        0x7f03042b,
        0x7f03042c,
        0x7f03042e,
        0x7f03042f,
        0x7f030431,
        0x7f030432,
        0x7f030433,
    };
    /**
     * Has 16 entries: 12 in the 0x0101 range, then the four ids that also end resourceIds018.
     */
    public static final int[] resourceIds151 = new int[]{
        0x01010095,
        0x01010096,
        0x01010097,
        0x01010098,
        0x0101009a,
        0x0101009b,
        0x01010161,
        0x01010162,
        0x01010163,
        0x01010164,
        0x010103ac,
        0x01010585,
        0x7f030201,
        0x7f03020a,
        0x7f030438,
        0x7f030469,
    };
    /**
     * One id, 0x7f030464, between resourceIds031's 0x7f030460 and 0x7f03046a.
     */
    public static final int[] resourceIds152 = new int[]{
        0x7f030464,
    };
    /**
     * Has 72 entries: 7 in the 0x0101 range and 65 in the 0x7f03 range.
     */
    public static final int[] resourceIds153 = new int[]{
        0x0101000e,
        0x0101009a,
        0x0101011f,
        0x0101013f,
        0x01010150,
        0x01010157,
        0x0101015a,
        0x7f030076,
        0x7f030077,
        0x7f030078,
        0x7f030079,
        0x7f03007a,
        0x7f03007b,
        0x7f03007c,
        0x7f03007d,
        0x7f03007e,
        0x7f03007f,
        0x7f030080,
        0x7f03013d,
        0x7f03013e,
        0x7f03013f,
        0x7f030140,
        0x7f030141,
        0x7f030142,
        0x7f030191,
        0x7f030192,
        0x7f030193,
        0x7f030194,
        0x7f030195,
        0x7f030196,
        0x7f030197,
        0x7f030198,
        0x7f03019f,
        0x7f0301a0,
        0x7f0301a1,
        0x7f0301a2,
        0x7f0301a3,
        0x7f0301a4,
        0x7f0301a6,
        0x7f0301a7,
        0x7f0301aa,
        0x7f030218,
        0x7f030219,
        0x7f03021a,
        0x7f03021b,
        0x7f030221,
        0x7f030222,
        0x7f030223,
        0x7f030224,
        0x7f03035e,
        0x7f03035f,
        0x7f030360,
        0x7f030361,
        0x7f030362,
        0x7f03036c,
        0x7f03036d,
        0x7f03036e,
        0x7f030383,
        0x7f030384,
        0x7f030385,
        0x7f0303b6,
        0x7f0303be,
        0x7f0303e6,
        0x7f0303e7,
        0x7f0303e8,
        0x7f0303e9,
        0x7f0303ea,
        0x7f0303eb,
        0x7f0303ec,
        0x7f030408,
        0x7f030409,
        0x7f03040a,
    };
    /**
     * Three entries: 0x01010034, then 0x7f030199 and 0x7f03019a, just past where resourceIds153's
     * run 0x7f030191 to 0x7f030198 stops.
     */
    public static final int[] resourceIds154 = new int[]{
        0x01010034,
        0x7f030199,
        0x7f03019a,
    };
    /**
     * Thirty entries: two 0x0101 ids and 28 in 0x7f03; the run 0x7f030120 to 0x7f030125 and the
     * ids 0x7f0302c4, 0x7f030372, 0x7f030403 and 0x7f030487 are shared with resourceIds001.
     */
    public static final int[] resourceIds155 = new int[]{
        0x010100af,
        0x01010140,
        0x7f030088,
        0x7f0300cf,
        0x7f0300d0,
        0x7f030120,
        0x7f030121,
        0x7f030122,
        0x7f030123,
        0x7f030124,
        0x7f030125,
        0x7f0302c4,
        0x7f0302c6,
        0x7f0302fc,
        0x7f030304,
        0x7f03033c,
        0x7f03033d,
        0x7f030372,
        0x7f030403,
        0x7f030405,
        0x7f030406,
        0x7f030487,
        0x7f03048b,
        0x7f03048c,
        0x7f03048d,
        0x7f03048e,
        0x7f03048f,
        0x7f030490,
        0x7f030492,
        0x7f030493,
    };
    /**
     * Eight entries: seven 0x0101 ids, then 0x7f03004d, also found in resourceIds023, 025, 053 and
     * others.
     */
    public static final int[] resourceIds156 = new int[]{
        0x01010034,
        0x01010098,
        0x010100d5,
        0x010100f6,
        0x0101013f,
        0x01010140,
        0x0101014f,
        0x7f03004d,
    };
    /**
     * Has 11 entries, all in the 0x0101 range: 0x01010320 to 0x01010328, then 0x010103fa and
     * 0x01010440. They equal indices 1 to 11 of resourceIds065, so index 0 here corresponds to
     * index 1 there.
     */
    public static final int[] resourceIds157 = new int[]{
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103fa,
        0x01010440,
    };
    /**
     * Eleven entries: 0x010100d0, then ten 0x7f03 ids; 0x7f0304af and 0x7f0304b1 alternate in
     * value with the 0x7f0304b0 and 0x7f0304b2 of resourceIds040.
     */
    public static final int[] resourceIds158 = new int[]{
        0x010100d0,
        0x7f030043,
        0x7f03011a,
        0x7f03011b,
        0x7f030183,
        0x7f03026e,
        0x7f030331,
        0x7f030363,
        0x7f0303e5,
        0x7f0304af,
        0x7f0304b1,
    };
    /**
     * Five ids: 0x7f03011d, then the consecutive 0x7f030399 to 0x7f03039c; 0x7f03039d comes next
     * in resourceIds023.
     */
    public static final int[] resourceIds159 = new int[]{
        0x7f03011d,
        0x7f030399,
        0x7f03039a,
        0x7f03039b,
        0x7f03039c,
    };
    /**
     * Five entries; 0x7f030355 is the id missing between 0x7f030354 and 0x7f030356 in
     * resourceIds023 and 025.
     */
    public static final int[] resourceIds160 = new int[]{
        0x01010000,
        0x010100da,
        0x7f030355,
        0x7f030358,
        0x7f03046b,
    };
    /**
     * Three entries; 0x7f03004d and 0x7f03004e also appear together in resourceIds053, 082 and
     * 139.
     */
    public static final int[] resourceIds161 = new int[]{
        0x010100d4,
        0x7f03004d,
        0x7f03004e,
    };
    /**
     * One id, 0x010100c4, which is also index 0 of resourceIds040, 041, 043, 073 and 128.
     */
    public static final int[] resourceIds162 = new int[]{
        0x010100c4,
    };
    /**
     * Three 0x0101 ids, the last array in the class; 0x010100f3 follows 0x010100f2, which also
     * opens resourceIds119 and 120.
     */
    public static final int[] resourceIds163 = new int[]{
        0x010100d0,
        0x010100f2,
        0x010100f3,
    };
}
