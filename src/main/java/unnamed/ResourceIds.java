/*
 * Holds fixed lookup data and nothing else: int index constants and int arrays of attribute ids,
 * with no methods and no logic beyond building the arrays when the class initializes. A reader
 * takes one array and picks elements from it by position, so an index means something only against
 * the array it is paired with. The same id often sits at different positions in different arrays.
 * The index constants are compile-time constants, which Java copies into each class that reads
 * them, so a changed value reaches a user only when that user is recompiled. The arrays are single
 * objects shared by every reader; final pins each field to its array but does not stop its
 * elements being written.
 */
package unnamed;

/**
 * Attribute id arrays and indices into them. An {@code ATTRS_<n>_<k>} array holds n attribute ids;
 * an {@code INDEX_<v>_<k>} constant holds the index v. The trailing number only tells apart
 * entries that share the same length or value.
 */
public final class ResourceIds {
	/**
	 * The constants fall into blank-line-separated groups. There are six per group through the
	 * group ending with INDEX_46_1, and seven per group after it. In the first slot of the
	 * six-wide groups the values climb one step per group, 14 up to 21, then restart at 0 and
	 * climb to 17, so many values recur under different names.
	 */
	public static final int INDEX_14_1 = 14;
	public static final int INDEX_21_1 = 21;
	/**
	 * INDEX_0_1 and INDEX_0_2 both hold 0 but are separate constants. Because each user has the
	 * value copied in at compile time, changing one of them leaves every user of the other at 0. A
	 * change therefore means finding the users of that exact name.
	 */
	public static final int INDEX_0_1 = 0;
	public static final int INDEX_0_2 = 0;
	public static final int INDEX_10_1 = 10;
	/**
	 * Holds the same 21 as INDEX_21_1 in this group. Code that puts both names as case labels in
	 * one switch will not compile, because Java rejects duplicate case values; equal-valued names
	 * can be told apart only by name, never by value.
	 */
	public static final int INDEX_21_2 = 21;

	/**
	 * Every slot here is exactly one above its counterpart in the group before. For example 14
	 * becomes 15, 21 becomes 22, each 0 becomes 1, and 10 becomes 11. The next group breaks this
	 * in its fourth slot, which drops back to 0 with INDEX_0_3.
	 */
	public static final int INDEX_15_1 = 15;
	public static final int INDEX_22_1 = 22;
	public static final int INDEX_1_1 = 1;
	public static final int INDEX_1_2 = 1;
	public static final int INDEX_11_1 = 11;
	public static final int INDEX_22_2 = 22;

	public static final int INDEX_16_1 = 16;
	public static final int INDEX_23_1 = 23;
	public static final int INDEX_2_1 = 2;
	public static final int INDEX_0_3 = 0;
	public static final int INDEX_12_1 = 12;
	public static final int INDEX_23_2 = 23;

	public static final int INDEX_17_1 = 17;
	public static final int INDEX_24_1 = 24;
	public static final int INDEX_3_1 = 3;
	public static final int INDEX_1_3 = 1;
	public static final int INDEX_13_1 = 13;
	public static final int INDEX_24_2 = 24;

	public static final int INDEX_18_1 = 18;
	public static final int INDEX_25_1 = 25;
	public static final int INDEX_4_1 = 4;
	public static final int INDEX_0_4 = 0;
	public static final int INDEX_14_2 = 14;
	public static final int INDEX_25_2 = 25;

	public static final int INDEX_19_1 = 19;
	public static final int INDEX_26_1 = 26;
	public static final int INDEX_5_1 = 5;
	public static final int INDEX_1_4 = 1;
	public static final int INDEX_15_2 = 15;
	public static final int INDEX_26_2 = 26;

	public static final int INDEX_20_1 = 20;
	public static final int INDEX_27_1 = 27;
	public static final int INDEX_6_1 = 6;
	public static final int INDEX_2_2 = 2;
	public static final int INDEX_16_2 = 16;
	public static final int INDEX_27_2 = 27;

	/**
	 * INDEX_21_3 ends the first-slot climb that started at 14. In the next group that slot
	 * restarts at 0 with INDEX_0_6, while the second slot keeps climbing from 28 to 29.
	 */
	public static final int INDEX_21_3 = 21;
	public static final int INDEX_28_1 = 28;
	public static final int INDEX_7_1 = 7;
	public static final int INDEX_0_5 = 0;
	public static final int INDEX_17_2 = 17;
	public static final int INDEX_28_2 = 28;

	public static final int INDEX_0_6 = 0;
	public static final int INDEX_29_1 = 29;
	public static final int INDEX_8_1 = 8;
	public static final int INDEX_1_5 = 1;
	public static final int INDEX_18_2 = 18;
	public static final int INDEX_29_2 = 29;

	public static final int INDEX_1_6 = 1;
	public static final int INDEX_30_1 = 30;
	public static final int INDEX_9_1 = 9;
	public static final int INDEX_2_3 = 2;
	public static final int INDEX_19_2 = 19;
	public static final int INDEX_30_2 = 30;

	public static final int INDEX_2_4 = 2;
	public static final int INDEX_31_1 = 31;
	public static final int INDEX_10_2 = 10;
	public static final int INDEX_0_7 = 0;
	public static final int INDEX_20_2 = 20;
	public static final int INDEX_31_2 = 31;

	public static final int INDEX_3_2 = 3;
	public static final int INDEX_32_1 = 32;
	public static final int INDEX_11_2 = 11;
	public static final int INDEX_1_7 = 1;
	public static final int INDEX_21_4 = 21;
	public static final int INDEX_32_2 = 32;

	public static final int INDEX_4_2 = 4;
	public static final int INDEX_33_1 = 33;
	public static final int INDEX_12_2 = 12;
	public static final int INDEX_2_5 = 2;
	public static final int INDEX_22_3 = 22;
	public static final int INDEX_33_2 = 33;

	public static final int INDEX_5_2 = 5;
	public static final int INDEX_34_1 = 34;
	public static final int INDEX_13_2 = 13;
	public static final int INDEX_3_3 = 3;
	public static final int INDEX_23_3 = 23;
	public static final int INDEX_34_2 = 34;

	public static final int INDEX_6_2 = 6;
	public static final int INDEX_35_1 = 35;
	public static final int INDEX_14_3 = 14;
	public static final int INDEX_4_3 = 4;
	public static final int INDEX_24_3 = 24;
	public static final int INDEX_35_2 = 35;

	public static final int INDEX_7_2 = 7;
	public static final int INDEX_36_1 = 36;
	public static final int INDEX_15_3 = 15;
	public static final int INDEX_0_8 = 0;
	public static final int INDEX_25_3 = 25;
	public static final int INDEX_36_2 = 36;

	public static final int INDEX_8_2 = 8;
	public static final int INDEX_37_1 = 37;
	public static final int INDEX_16_3 = 16;
	public static final int INDEX_0_9 = 0;
	public static final int INDEX_26_3 = 26;
	public static final int INDEX_37_2 = 37;

	/**
	 * From this group on, the fourth and fifth slots hold equal values that rise one per group, 0
	 * and 0 here, then 1 and 1, up to 8 and 8 in the group ending with INDEX_46_1. Here the second
	 * slot also holds 39 while the sixth holds 38; in every group above, those two slots were
	 * equal.
	 */
	public static final int INDEX_9_2 = 9;
	public static final int INDEX_39_1 = 39;
	public static final int INDEX_19_3 = 19;
	public static final int INDEX_0_10 = 0;
	public static final int INDEX_0_11 = 0;
	public static final int INDEX_38_1 = 38;

	public static final int INDEX_10_3 = 10;
	public static final int INDEX_40_1 = 40;
	public static final int INDEX_20_3 = 20;
	public static final int INDEX_1_8 = 1;
	public static final int INDEX_1_9 = 1;
	public static final int INDEX_39_2 = 39;

	public static final int INDEX_11_3 = 11;
	public static final int INDEX_41_1 = 41;
	public static final int INDEX_21_5 = 21;
	public static final int INDEX_2_6 = 2;
	public static final int INDEX_2_7 = 2;
	public static final int INDEX_40_2 = 40;

	/**
	 * The second slot drops to 0 here, but the sixth carries on at 41. From this group the last
	 * slot rises one per group: 41, 42, 43 through 46 in the six-wide groups, then 47 onward in
	 * the seven-wide ones.
	 */
	public static final int INDEX_12_3 = 12;
	public static final int INDEX_0_12 = 0;
	public static final int INDEX_0_13 = 0;
	public static final int INDEX_3_4 = 3;
	public static final int INDEX_3_5 = 3;
	public static final int INDEX_41_2 = 41;

	public static final int INDEX_13_3 = 13;
	public static final int INDEX_1_10 = 1;
	public static final int INDEX_1_11 = 1;
	public static final int INDEX_4_4 = 4;
	public static final int INDEX_4_5 = 4;
	public static final int INDEX_42_1 = 42;

	public static final int INDEX_14_4 = 14;
	public static final int INDEX_0_14 = 0;
	public static final int INDEX_2_8 = 2;
	public static final int INDEX_5_3 = 5;
	public static final int INDEX_5_4 = 5;
	public static final int INDEX_43_1 = 43;

	public static final int INDEX_15_4 = 15;
	public static final int INDEX_1_12 = 1;
	public static final int INDEX_3_6 = 3;
	public static final int INDEX_6_3 = 6;
	public static final int INDEX_6_4 = 6;
	public static final int INDEX_44_1 = 44;

	public static final int INDEX_16_4 = 16;
	public static final int INDEX_2_9 = 2;
	public static final int INDEX_1_13 = 1;
	public static final int INDEX_7_3 = 7;
	public static final int INDEX_7_4 = 7;
	public static final int INDEX_45_1 = 45;

	public static final int INDEX_17_3 = 17;
	public static final int INDEX_0_15 = 0;
	public static final int INDEX_2_10 = 2;
	public static final int INDEX_8_3 = 8;
	public static final int INDEX_8_4 = 8;
	public static final int INDEX_46_1 = 46;

	/**
	 * This is the first seven-wide group. Its last slot, INDEX_47_1, picks up the climb where
	 * INDEX_46_1 in the group above left off. The other six slots do not continue the six-wide
	 * groups' patterns slot for slot.
	 */
	public static final int INDEX_2_11 = 2;
	public static final int INDEX_18_3 = 18;
	public static final int INDEX_1_14 = 1;
	public static final int INDEX_3_7 = 3;
	public static final int INDEX_9_3 = 9;
	public static final int INDEX_9_4 = 9;
	public static final int INDEX_47_1 = 47;

	public static final int INDEX_1_15 = 1;
	public static final int INDEX_19_4 = 19;
	public static final int INDEX_0_16 = 0;
	public static final int INDEX_4_6 = 4;
	public static final int INDEX_2_12 = 2;
	public static final int INDEX_10_4 = 10;
	public static final int INDEX_48_1 = 48;

	public static final int INDEX_9_5 = 9;
	public static final int INDEX_20_4 = 20;
	public static final int INDEX_1_16 = 1;
	public static final int INDEX_6_5 = 6;
	public static final int INDEX_3_8 = 3;
	public static final int INDEX_12_4 = 12;
	public static final int INDEX_49_1 = 49;

	public static final int INDEX_6_6 = 6;
	public static final int INDEX_21_6 = 21;
	public static final int INDEX_2_13 = 2;
	public static final int INDEX_7_5 = 7;
	public static final int INDEX_4_7 = 4;
	public static final int INDEX_14_5 = 14;
	public static final int INDEX_50_1 = 50;

	public static final int INDEX_4_8 = 4;
	public static final int INDEX_23_4 = 23;
	public static final int INDEX_3_9 = 3;
	public static final int INDEX_8_5 = 8;
	public static final int INDEX_5_5 = 5;
	public static final int INDEX_0_17 = 0;
	public static final int INDEX_51_1 = 51;

	/**
	 * From this group on, the second and sixth slots are equal and rise one per group: 0 and 0
	 * here, then 1 and 1, and so on up to 20 and 20 in the last group.
	 */
	public static final int INDEX_0_18 = 0;
	public static final int INDEX_0_19 = 0;
	public static final int INDEX_4_9 = 4;
	public static final int INDEX_9_6 = 9;
	public static final int INDEX_6_7 = 6;
	public static final int INDEX_0_20 = 0;
	public static final int INDEX_52_1 = 52;

	public static final int INDEX_11_4 = 11;
	public static final int INDEX_1_17 = 1;
	public static final int INDEX_5_6 = 5;
	public static final int INDEX_0_21 = 0;
	public static final int INDEX_0_22 = 0;
	public static final int INDEX_1_18 = 1;
	public static final int INDEX_53_1 = 53;

	public static final int INDEX_5_7 = 5;
	public static final int INDEX_2_14 = 2;
	public static final int INDEX_6_8 = 6;
	public static final int INDEX_1_19 = 1;
	public static final int INDEX_1_20 = 1;
	public static final int INDEX_2_15 = 2;
	public static final int INDEX_54_1 = 54;

	public static final int INDEX_13_4 = 13;
	public static final int INDEX_3_10 = 3;
	public static final int INDEX_7_6 = 7;
	public static final int INDEX_2_16 = 2;
	public static final int INDEX_2_17 = 2;
	public static final int INDEX_3_11 = 3;
	public static final int INDEX_55_1 = 55;

	public static final int INDEX_12_5 = 12;
	public static final int INDEX_4_10 = 4;
	public static final int INDEX_8_6 = 8;
	public static final int INDEX_3_12 = 3;
	public static final int INDEX_3_13 = 3;
	public static final int INDEX_4_11 = 4;
	public static final int INDEX_56_1 = 56;

	public static final int INDEX_2_18 = 2;
	public static final int INDEX_5_8 = 5;
	public static final int INDEX_9_7 = 9;
	public static final int INDEX_4_12 = 4;
	public static final int INDEX_4_13 = 4;
	public static final int INDEX_5_9 = 5;
	public static final int INDEX_57_1 = 57;

	public static final int INDEX_0_23 = 0;
	public static final int INDEX_6_9 = 6;
	public static final int INDEX_10_5 = 10;
	public static final int INDEX_5_10 = 5;
	public static final int INDEX_5_11 = 5;
	public static final int INDEX_6_10 = 6;
	public static final int INDEX_58_1 = 58;

	public static final int INDEX_8_7 = 8;
	public static final int INDEX_7_7 = 7;
	public static final int INDEX_11_5 = 11;
	public static final int INDEX_6_11 = 6;
	public static final int INDEX_6_12 = 6;
	public static final int INDEX_7_8 = 7;
	public static final int INDEX_59_1 = 59;

	public static final int INDEX_10_6 = 10;
	public static final int INDEX_8_8 = 8;
	public static final int INDEX_12_6 = 12;
	public static final int INDEX_7_9 = 7;
	public static final int INDEX_7_10 = 7;
	public static final int INDEX_8_9 = 8;
	public static final int INDEX_62_1 = 62;

	public static final int INDEX_5_12 = 5;
	public static final int INDEX_9_8 = 9;
	public static final int INDEX_15_5 = 15;
	public static final int INDEX_8_10 = 8;
	public static final int INDEX_8_11 = 8;
	public static final int INDEX_9_9 = 9;
	public static final int INDEX_63_1 = 63;

	public static final int INDEX_6_13 = 6;
	public static final int INDEX_10_7 = 10;
	public static final int INDEX_16_5 = 16;
	public static final int INDEX_9_10 = 9;
	public static final int INDEX_9_11 = 9;
	public static final int INDEX_10_8 = 10;
	public static final int INDEX_64_1 = 64;

	/**
	 * This group holds four constants equal to 0, under four names. As in every group here, the
	 * seventh slot holds the largest value, 65.
	 */
	public static final int INDEX_0_24 = 0;
	public static final int INDEX_11_6 = 11;
	public static final int INDEX_0_25 = 0;
	public static final int INDEX_0_26 = 0;
	public static final int INDEX_0_27 = 0;
	public static final int INDEX_11_7 = 11;
	public static final int INDEX_65_1 = 65;

	public static final int INDEX_7_11 = 7;
	public static final int INDEX_12_7 = 12;
	public static final int INDEX_0_28 = 0;
	public static final int INDEX_1_21 = 1;
	public static final int INDEX_1_22 = 1;
	public static final int INDEX_12_8 = 12;
	public static final int INDEX_66_1 = 66;

	public static final int INDEX_1_23 = 1;
	public static final int INDEX_13_5 = 13;
	public static final int INDEX_1_24 = 1;
	public static final int INDEX_2_19 = 2;
	public static final int INDEX_2_20 = 2;
	public static final int INDEX_13_6 = 13;
	public static final int INDEX_67_1 = 67;

	public static final int INDEX_2_21 = 2;
	public static final int INDEX_14_6 = 14;
	public static final int INDEX_2_22 = 2;
	public static final int INDEX_3_14 = 3;
	public static final int INDEX_3_15 = 3;
	public static final int INDEX_14_7 = 14;
	public static final int INDEX_68_1 = 68;

	public static final int INDEX_3_16 = 3;
	public static final int INDEX_15_6 = 15;
	public static final int INDEX_0_29 = 0;
	public static final int INDEX_4_14 = 4;
	public static final int INDEX_4_15 = 4;
	public static final int INDEX_15_7 = 15;
	public static final int INDEX_69_1 = 69;

	public static final int INDEX_7_12 = 7;
	public static final int INDEX_16_6 = 16;
	public static final int INDEX_1_25 = 1;
	public static final int INDEX_6_14 = 6;
	public static final int INDEX_5_13 = 5;
	public static final int INDEX_16_7 = 16;
	public static final int INDEX_70_1 = 70;

	public static final int INDEX_1_26 = 1;
	public static final int INDEX_17_4 = 17;
	public static final int INDEX_2_23 = 2;
	public static final int INDEX_7_13 = 7;
	public static final int INDEX_6_15 = 6;
	public static final int INDEX_17_5 = 17;
	/**
	 * INDEX_71_1 is the largest index value anywhere in the table. It is in range only for an
	 * array with at least 72 elements. In ATTRS_72_1 it is the last slot, holding 2130969610, and
	 * it also fits ATTRS_90_1, ATTRS_109_1, ATTRS_111_1 and ATTRS_127_1. On ATTRS_67_1, whose
	 * valid indices run 0 to 66, it throws ArrayIndexOutOfBoundsException.
	 */
	public static final int INDEX_71_1 = 71;

	public static final int INDEX_4_16 = 4;
	public static final int INDEX_18_4 = 18;
	public static final int INDEX_3_17 = 3;
	public static final int INDEX_8_12 = 8;
	public static final int INDEX_7_14 = 7;
	public static final int INDEX_18_5 = 18;
	/**
	 * The seventh slot climbed to 71 in the group above; here it restarts at 0 and reaches 2 in
	 * the last group.
	 */
	public static final int INDEX_0_30 = 0;

	public static final int INDEX_3_18 = 3;
	public static final int INDEX_19_5 = 19;
	public static final int INDEX_4_17 = 4;
	public static final int INDEX_9_12 = 9;
	public static final int INDEX_8_13 = 8;
	public static final int INDEX_19_6 = 19;
	public static final int INDEX_1_27 = 1;

	public static final int INDEX_8_14 = 8;
	public static final int INDEX_20_5 = 20;
	public static final int INDEX_5_14 = 5;
	public static final int INDEX_10_9 = 10;
	public static final int INDEX_9_13 = 9;
	public static final int INDEX_20_6 = 20;
	public static final int INDEX_2_24 = 2;

	/**
	 * Every array in this table lists its ids in ascending order, and this one has valid indices 0
	 * to 28. Worked case: element 12 is 2130968969 and element 14 is 2130969119. That same
	 * 2130968969 is element 0 of ATTRS_1_4 and element 2 of ATTRS_17_1, so the index that finds an
	 * id depends on the array.
	 */
	public static final int[] ATTRS_29_1 = { 2130968644, 2130968651, 2130968652, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968908, 2130968934, 2130968935, 2130968969, 2130969111, 2130969119, 2130969125, 2130969126, 2130969130, 2130969142, 2130969167, 2130969284, 2130969407, 2130969458, 2130969480, 2130969481, 2130969603, 2130969607, 2130969735, 2130969749 };

	/**
	 * A one-element array accepts only index 0. Any other value, including 1 from an INDEX_1_*
	 * constant, throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] ATTRS_1_1 = { 16842931 };

	public static final int[] ATTRS_1_2 = { 16843071 };

	/**
	 * This array has length zero, so every index, 0 included, throws
	 * ArrayIndexOutOfBoundsException. A loop over its length runs no times.
	 */
	public static final int[] ATTRS_0_1 = {};

	/**
	 * Its first two ids, 2130968644 and 2130968651, are also the first two of ATTRS_29_1, at the
	 * same indices 0 and 1. The third slot differs between the two arrays: 2130968782 here and
	 * 2130968652 there.
	 */
	public static final int[] ATTRS_6_1 = { 2130968644, 2130968651, 2130968782, 2130969111, 2130969607, 2130969749 };

	public static final int[] ATTRS_2_1 = { 2130969000, 2130969148 };

	public static final int[] ATTRS_8_1 = { 16842994, 2130968714, 2130968717, 2130969273, 2130969274, 2130969402, 2130969548, 2130969557 };

	/**
	 * This array holds the same six ids in the same order as ATTRS_6_10, but each initializer
	 * builds its own array. So == between the two fields is false, and writing an element of one
	 * leaves the other unchanged.
	 */
	public static final int[] ATTRS_6_2 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

	public static final int[] ATTRS_2_2 = { 16842960, 16843161 };

	/**
	 * 16843161 is element 0 here and the only element of ATTRS_1_10, but it is element 1 of
	 * ATTRS_2_2. An index that reaches it in one of these arrays does not reach it in the others.
	 */
	public static final int[] ATTRS_4_1 = { 16843161, 16843849, 16843850, 16843851 };

	public static final int[] ATTRS_9_1 = { 16842964, 16843919, 16844096, 2130968969, 2130969001, 2130969262, 2130969263, 2130969264, 2130969591 };

	public static final int[] ATTRS_4_2 = { 2130969582, 2130969583, 2130969587, 2130969588 };

	public static final int[] ATTRS_3_1 = { 2130969259, 2130969260, 2130969261 };

	/**
	 * This second empty array is a separate object from ATTRS_0_1, even though both have length
	 * zero. An identity check between them is false.
	 */
	public static final int[] ATTRS_0_2 = {};

	public static final int[] ATTRS_4_3 = { 16843033, 2130969571, 2130969732, 2130969733 };

	public static final int[] ATTRS_4_4 = { 16843074, 2130969726, 2130969727, 2130969728 };

	public static final int[] ATTRS_7_1 = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };

	public static final int[] ATTRS_22_1 = { 16842804, 2130968638, 2130968639, 2130968640, 2130968641, 2130968642, 2130968948, 2130968949, 2130968950, 2130968951, 2130968953, 2130968954, 2130968955, 2130968956, 2130968973, 2130969053, 2130969089, 2130969098, 2130969194, 2130969266, 2130969656, 2130969705 };

	/**
	 * At 127 ids this is the longest array here, with valid indices 0 to 126. Every INDEX_* value
	 * in the table, the largest being 71, is in range for it; element 71 is 2130969125.
	 */
	public static final int[] ATTRS_127_1 = { 16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968612, 2130968615, 2130968616, 2130968617, 2130968618, 2130968636, 2130968687, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968718, 2130968719, 2130968736, 2130968747, 2130968795, 2130968796, 2130968797, 2130968799, 2130968800, 2130968801, 2130968802, 2130968827, 2130968829, 2130968850, 2130968879, 2130968925, 2130968930, 2130968931, 2130968937, 2130968942, 2130968960, 2130968961, 2130968965, 2130968966, 2130968968, 2130969125, 2130969140, 2130969269, 2130969270, 2130969271, 2130969272, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969435, 2130969436, 2130969437, 2130969457, 2130969459, 2130969485, 2130969493, 2130969494, 2130969495, 2130969517, 2130969520, 2130969522, 2130969523, 2130969568, 2130969569, 2130969619, 2130969679, 2130969681, 2130969682, 2130969683, 2130969685, 2130969686, 2130969687, 2130969688, 2130969694, 2130969695, 2130969752, 2130969753, 2130969755, 2130969756, 2130969793, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812 };

	public static final int[] ATTRS_22_2 = { 2130968645, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130969127, 2130969128, 2130969341, 2130969414, 2130969416, 2130969791, 2130969792 };

	public static final int[] ATTRS_9_2 = { 16843065, 2130969116, 2130969143, 2130969353, 2130969540, 2130969542, 2130969764, 2130969767, 2130969772 };

	public static final int[] ATTRS_17_1 = { 2130968613, 2130968653, 2130968969, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969120, 2130969349, 2130969406, 2130969428, 2130969430, 2130969431, 2130969501 };

	public static final int[] ATTRS_3_2 = { 16843072, 2130968856, 2130969161 };

	public static final int[] ATTRS_24_1 = { 16843039, 16843040, 16843840, 2130968653, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968682, 2130968683, 2130968684, 2130968685, 2130969106, 2130969289, 2130969290, 2130969291, 2130969428, 2130969430, 2130969431, 2130969434, 2130969526, 2130969534, 2130969539 };

	public static final int[] ATTRS_1_3 = { 2130968622 };

	public static final int[] ATTRS_2_3 = { 2130969484, 2130969537 };

	public static final int[] ATTRS_13_1 = { 16843071, 16843072, 2130968722, 2130968723, 2130968724, 2130968726, 2130968727, 2130968728, 2130968870, 2130968871, 2130968873, 2130968874, 2130968876 };

	public static final int[] ATTRS_4_5 = { 16843016, 2130968733, 2130968734, 2130968735 };

	public static final int[] ATTRS_42_1 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968739, 2130968740, 2130968744, 2130968745, 2130968748, 2130968749, 2130968750, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968763, 2130968764, 2130968765, 2130968767, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968987, 2130969117, 2130969131, 2130969136, 2130969504, 2130969526, 2130969534, 2130969544, 2130969696, 2130969706 };

	public static final int[] ATTRS_7_2 = { 2130968738, 2130968759, 2130968760, 2130968761, 2130969524, 2130969558, 2130969560 };

	public static final int[] ATTRS_3_3 = { 2130969144, 2130969146, 2130969147 };

	public static final int[] ATTRS_2_4 = { 2130968771, 2130968774 };

	public static final int[] ATTRS_3_4 = { 2130968772, 2130969320, 2130969525 };

	public static final int[] ATTRS_24_2 = { 2130968786, 2130968787, 2130968788, 2130968877, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969018, 2130969100, 2130969344, 2130969511, 2130969513, 2130969592, 2130969735, 2130969737, 2130969738, 2130969745, 2130969748, 2130969751 };

	public static final int[] ATTRS_2_5 = { 2130969203, 2130969204 };

	public static final int[] ATTRS_5_1 = { 16843173, 16843551, 16844359, 2130968623, 2130969190 };

	public static final int[] ATTRS_4_6 = { 16843015, 2130968711, 2130968720, 2130968721 };

	/**
	 * The first thirteen elements, indices 0 to 12, are the same as in ATTRS_111_1. That array
	 * then inserts 16843189 and 16843190, which this one lacks. As a result, 16843551 is element
	 * 13 here and element 15 there.
	 */
	public static final int[] ATTRS_109_1 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968671, 2130968672, 2130968673, 2130968731, 2130968860, 2130968946, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969396, 2130969397, 2130969443, 2130969451, 2130969776, 2130969778, 2130969794 };

	/**
	 * It starts with 16842948 like ATTRS_109_1 and ATTRS_111_1, but index 1 already differs:
	 * 16842965 here, 16842960 in those two. An index shared across these arrays is correct only at
	 * position 0.
	 */
	public static final int[] ATTRS_90_1 = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968671, 2130968672, 2130968673, 2130968731, 2130968857, 2130968860, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969197, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969258 };

	public static final int[] ATTRS_2_6 = { 2130968862, 2130969455 };

	/**
	 * Besides the two extra entries after 16843072, this array has 2130968924, which ATTRS_109_1
	 * lacks, between 2130968860 and 2130968946. It also ends at 2130969778, whereas ATTRS_109_1
	 * ends at 2130969794.
	 */
	public static final int[] ATTRS_111_1 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968671, 2130968672, 2130968673, 2130968731, 2130968860, 2130968924, 2130968946, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969396, 2130969397, 2130969443, 2130969451, 2130969776, 2130969778 };

	public static final int[] ATTRS_2_7 = { 2130969189, 2130969590 };

	public static final int[] ATTRS_7_3 = { 16842931, 2130969200, 2130969201, 2130969202, 2130969247, 2130969256, 2130969257 };

	public static final int[] ATTRS_9_3 = { 2130968635, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968909, 2130968910 };

	public static final int[] ATTRS_8_2 = { 2130968633, 2130968634, 2130968670, 2130968794, 2130968952, 2130969105, 2130969567, 2130969708 };

	public static final int[] ATTRS_1_4 = { 2130968969 };

	public static final int[] ATTRS_7_4 = { 2130968785, 2130968969, 2130969011, 2130969012, 2130969117, 2130969544, 2130969550 };

	public static final int[] ATTRS_2_8 = { 2130968674, 2130968675 };

	public static final int[] ATTRS_17_2 = { 16842766, 2130968653, 2130968654, 2130968686, 2130968969, 2130968987, 2130969026, 2130969027, 2130969117, 2130969129, 2130969343, 2130969479, 2130969504, 2130969526, 2130969534, 2130969544, 2130969786 };

	/**
	 * Its single id, 2130968674, is element 0 of ATTRS_2_8. There it is followed by 2130968675,
	 * which this array does not hold.
	 */
	public static final int[] ATTRS_1_5 = { 2130968674 };

	public static final int[] ATTRS_2_9 = { 2130969178, 2130969267 };

	public static final int[] ATTRS_7_5 = { 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096 };

	public static final int[] ATTRS_10_1 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969088, 2130969097, 2130969098, 2130969099, 2130969783 };

	public static final int[] ATTRS_3_5 = { 16843017, 16843264, 2130969102 };

	public static final int[] ATTRS_3_6 = { 16842755, 16842960, 16842961 };

	public static final int[] ATTRS_2_10 = { 16842755, 16842961 };

	public static final int[] ATTRS_12_1 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

	public static final int[] ATTRS_2_11 = { 16843173, 16844052 };

	public static final int[] ATTRS_9_4 = { 2130968625, 2130968705, 2130968878, 2130968899, 2130969426, 2130969505, 2130969506, 2130969507, 2130969796 };

	public static final int[] ATTRS_7_6 = { 2130969289, 2130969290, 2130969291, 2130969428, 2130969430, 2130969431, 2130969434 };

	/**
	 * This array contains 16843552 and 16843553 at indices 1 and 2. ATTRS_20_1 and ATTRS_20_2 skip
	 * both, so their shared ids sit two places earlier there. For example, 16843554 is element 3
	 * here but element 1 in both of those.
	 */
	public static final int[] ATTRS_18_1 = { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968901, 2130969104, 2130969396, 2130969398, 2130969776, 2130969778 };

	/**
	 * Up to index 15 (2130969778) this matches ATTRS_20_2 exactly. After that, this array has
	 * 2130969798 through 2130969801, while ATTRS_20_2 has 2130969797 through 2130969800. So
	 * 2130969798 is element 16 here and element 17 there.
	 */
	public static final int[] ATTRS_20_1 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968901, 2130969104, 2130969396, 2130969398, 2130969776, 2130969778, 2130969798, 2130969799, 2130969800, 2130969801 };

	public static final int[] ATTRS_12_2 = { 2130968901, 2130968946, 2130969104, 2130969187, 2130969398, 2130969443, 2130969445, 2130969446, 2130969447, 2130969448, 2130969561, 2130969776 };

	/**
	 * The tail is shifted by one against ATTRS_20_1, because 2130969797 takes index 16 here. So an
	 * index past 15 picks different ids from the two arrays.
	 */
	public static final int[] ATTRS_20_2 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968901, 2130969104, 2130969396, 2130969398, 2130969776, 2130969778, 2130969797, 2130969798, 2130969799, 2130969800 };

	public static final int[] ATTRS_10_2 = { 2130969104, 2130969398, 2130969399, 2130969400, 2130969417, 2130969419, 2130969420, 2130969780, 2130969781, 2130969782 };

	/**
	 * Valid indices run 0 to 66. That makes INDEX_67_1 through INDEX_71_1 out of range for this
	 * array, even though they are in range for the longer arrays above.
	 */
	public static final int[] ATTRS_67_1 = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968671, 2130968672, 2130968673, 2130968731, 2130968860, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969342, 2130969346, 2130969352, 2130969356 };

	public static final int[] ATTRS_9_5 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968935, 2130968940, 2130969347, 2130969543 };

	public static final int[] ATTRS_4_7 = { 16842931, 16842996, 16842997, 16843137 };

	public static final int[] ATTRS_2_12 = { 2130969141, 2130969145 };

	public static final int[] ATTRS_2_13 = { 16843436, 16843437 };

	public static final int[] ATTRS_4_8 = { 2130968646, 2130968647, 2130968648, 2130968649 };

	public static final int[] ATTRS_6_3 = { 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297 };

	public static final int[] ATTRS_6_4 = { 16843296, 16843916, 2130969553, 2130969554, 2130969555, 2130969556 };

	public static final int[] ATTRS_22_3 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968653, 2130968654, 2130968887, 2130968969, 2130969130, 2130969132, 2130969133, 2130969134, 2130969137, 2130969138, 2130969504, 2130969526, 2130969534, 2130969595, 2130969596, 2130969750 };

	public static final int[] ATTRS_4_9 = { 16842766, 2130968737, 2130969524, 2130969560 };

	public static final int[] ATTRS_10_3 = { 16843277, 2130968911, 2130968912, 2130968913, 2130968914, 2130969413, 2130969492, 2130969813, 2130969814, 2130969815 };

	public static final int[] ATTRS_10_4 = { 16843191, 16843192, 16843193, 16843194, 2130969159, 2130969171, 2130969172, 2130969179, 2130969180, 2130969184 };

	public static final int[] ATTRS_13_2 = { 16843237, 2130968725, 2130968739, 2130968741, 2130968742, 2130968743, 2130968744, 2130969504, 2130969526, 2130969534, 2130969584, 2130969595, 2130969596 };

	/**
	 * 2130968720 is element 5 here, element 2 in ATTRS_4_6 and element 0 in ATTRS_2_15. This array
	 * also ends with 2130969788, at index 10, which is element 1 of ATTRS_2_15 and element 0 of
	 * ATTRS_1_12.
	 */
	public static final int[] ATTRS_11_1 = { 16843015, 2130968711, 2130968713, 2130968715, 2130968716, 2130968720, 2130968730, 2130968746, 2130968990, 2130968997, 2130969788 };

	public static final int[] ATTRS_2_14 = { 2130969585, 2130969586 };

	public static final int[] ATTRS_5_2 = { 2130968936, 2130968938, 2130968939, 2130968941, 2130969195 };

	public static final int[] ATTRS_2_15 = { 2130968720, 2130969788 };

	/**
	 * The same adjacent pair, 2130969526 followed by 2130969534, appears inside many longer arrays
	 * here, always at different offsets. For example, it sits at indices 6 and 7 of ATTRS_8_3 and
	 * at indices 0 and 1 in this array.
	 */
	public static final int[] ATTRS_2_16 = { 2130969526, 2130969534 };

	public static final int[] ATTRS_6_5 = { 2130969711, 2130969712, 2130969713, 2130969768, 2130969769, 2130969770 };

	public static final int[] ATTRS_3_7 = { 16843958, 16844159, 2130969266 };

	public static final int[] ATTRS_3_8 = { 16842804, 16844159, 2130969266 };

	public static final int[] ATTRS_2_17 = { 2130968773, 2130969188 };

	public static final int[] ATTRS_5_3 = { 2130969285, 2130969287, 2130969406, 2130969604, 2130969736 };

	public static final int[] ATTRS_6_6 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };

	public static final int[] ATTRS_23_1 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968624, 2130968863, 2130969137, 2130969138, 2130969415, 2130969541, 2130969758 };

	public static final int[] ATTRS_9_6 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969478, 2130969597 };

	public static final int[] ATTRS_6_7 = { 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363 };

	public static final int[] ATTRS_6_8 = { 2130968628, 2130968946, 2130969395, 2130969397, 2130969443, 2130969776 };

	public static final int[] ATTRS_2_18 = { 2130969418, 2130969421 };

	public static final int[] ATTRS_6_9 = { 2130968631, 2130968900, 2130969197, 2130969364, 2130969396, 2130969545 };

	public static final int[] ATTRS_2_19 = { 2130968915, 2130969198 };

	public static final int[] ATTRS_3_9 = { 2130969653, 2130969654, 2130969655 };

	public static final int[] ATTRS_5_4 = { 16843093, 16843097, 16843173, 2130969288, 2130969526 };

	public static final int[] ATTRS_14_1 = { 2130968653, 2130968969, 2130969157, 2130969158, 2130969163, 2130969164, 2130969168, 2130969169, 2130969170, 2130969182, 2130969183, 2130969184, 2130969193, 2130969348 };

	public static final int[] ATTRS_5_5 = { 2130969110, 2130969166, 2130969350, 2130969428, 2130969434 };

	public static final int[] ATTRS_35_1 = { 16842931, 16842964, 16842973, 16843039, 2130968689, 2130968938, 2130968939, 2130968958, 2130968969, 2130969110, 2130969158, 2130969160, 2130969162, 2130969163, 2130969164, 2130969165, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969181, 2130969184, 2130969185, 2130969348, 2130969526, 2130969534, 2130969598, 2130969599, 2130969600, 2130969601, 2130969759 };

	public static final int[] ATTRS_2_20 = { 2130968770, 2130969652 };

	public static final int[] ATTRS_12_3 = { 2130968943, 2130968944, 2130968945, 2130969265, 2130969338, 2130969345, 2130969401, 2130969411, 2130969422, 2130969760, 2130969761, 2130969762 };

	public static final int[] ATTRS_3_10 = { 16843126, 16843465, 2130969425 };

	public static final int[] ATTRS_1_6 = { 2130969581 };

	public static final int[] ATTRS_5_6 = { 16842972, 16843551, 2130969236, 2130969396, 2130969794 };

	/**
	 * 2130969320 is element 0 here and element 1 of ATTRS_3_4, which holds 2130968772 before it
	 * and 2130969525 after it.
	 */
	public static final int[] ATTRS_1_7 = { 2130969320 };

	public static final int[] ATTRS_2_21 = { 2130969354, 2130969790 };

	public static final int[] ATTRS_2_22 = { 2130969427, 2130969433 };

	public static final int[] ATTRS_12_4 = { 16842948, 16842987, 16842993, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969199, 2130969502, 2130969566, 2130969572 };

	public static final int[] ATTRS_1_8 = { 2130969150 };

	public static final int[] ATTRS_1_9 = { 2130968681 };

	public static final int[] ATTRS_12_5 = { 16842804, 16843087, 16843088, 2130968916, 2130968918, 2130968969, 2130969101, 2130969118, 2130969406, 2130969595, 2130969596, 2130969734 };

	public static final int[] ATTRS_27_1 = { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968626, 2130968627, 2130968637, 2130968775, 2130968855, 2130968917, 2130969107, 2130969110, 2130969118, 2130969139, 2130969196, 2130969482, 2130969483, 2130969514, 2130969515, 2130969516, 2130969602, 2130969611, 2130969787, 2130969795 };

	public static final int[] ATTRS_10_5 = { 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892 };

	public static final int[] ATTRS_11_2 = { 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130969526, 2130969534, 2130969595, 2130969596 };

	public static final int[] ATTRS_8_3 = { 16843039, 16843040, 16843840, 2130968653, 2130968676, 2130968881, 2130969526, 2130969534 };

	public static final int[] ATTRS_25_1 = { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969108, 2130969109, 2130969191, 2130969192, 2130969355, 2130969709, 2130969710, 2130969715, 2130969716, 2130969717, 2130969723, 2130969724, 2130969725, 2130969729, 2130969730, 2130969731, 2130969764, 2130969765, 2130969766, 2130969771 };

	public static final int[] ATTRS_3_11 = { 2130969563, 2130969564, 2130969565 };

	public static final int[] ATTRS_10_6 = { 16843039, 2130968610, 2130968629, 2130968650, 2130968653, 2130968654, 2130968969, 2130969339, 2130969526, 2130969534 };

	public static final int[] ATTRS_5_7 = { 16842930, 16843126, 16843131, 16843362, 2130969458 };

	public static final int[] ATTRS_2_23 = { 16842960, 2130968861 };

	/**
	 * This field and ATTRS_6_2 refer to two separate arrays with identical contents. Arrays.equals
	 * on them is true, while == is false.
	 */
	public static final int[] ATTRS_6_10 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

	public static final int[] ATTRS_1_10 = { 16843161 };

	public static final int[] ATTRS_1_11 = { 2130968919 };

	public static final int[] ATTRS_14_2 = { 16843044, 16843045, 16843074, 2130969547, 2130969570, 2130969615, 2130969616, 2130969620, 2130969718, 2130969719, 2130969720, 2130969763, 2130969773, 2130969774 };

	public static final int[] ATTRS_1_12 = { 2130969788 };

	public static final int[] ATTRS_3_12 = { 16842754, 16842994, 16843087 };

	public static final int[] ATTRS_27_2 = { 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969646, 2130969647, 2130969649, 2130969650, 2130969651 };

	public static final int[] ATTRS_16_1 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969089, 2130969098, 2130969656, 2130969705 };

	public static final int[] ATTRS_1_13 = { 2130969700 };

	/**
	 * Valid indices run 0 to 71, so INDEX_71_1 selects its last element, 2130969610. Index 72 or
	 * higher throws.
	 */
	public static final int[] ATTRS_72_1 = { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968998, 2130968999, 2130969002, 2130969112, 2130969113, 2130969114, 2130969115, 2130969121, 2130969122, 2130969123, 2130969124, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969452, 2130969453, 2130969454, 2130969475, 2130969476, 2130969477, 2130969526, 2130969534, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969608, 2130969609, 2130969610 };

	public static final int[] ATTRS_3_13 = { 16842804, 2130968985, 2130968986 };

	/**
	 * Its run of 2130968864 through 2130968869 also appears in ATTRS_29_1. Here the run occupies
	 * indices 5 to 10; in ATTRS_29_1 it occupies 3 to 8, because this array has two extra ids in
	 * front (16842927 and 16843072).
	 */
	public static final int[] ATTRS_30_1 = { 16842927, 16843072, 2130968712, 2130968783, 2130968784, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130969284, 2130969286, 2130969340, 2130969348, 2130969404, 2130969405, 2130969458, 2130969603, 2130969605, 2130969606, 2130969735, 2130969739, 2130969740, 2130969741, 2130969742, 2130969743, 2130969744, 2130969746, 2130969747 };

	public static final int[] ATTRS_8_4 = { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968653 };

	public static final int[] ATTRS_11_3 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840 };

	public static final int[] ATTRS_11_4 = { 16842960, 2130968643, 2130968858, 2130968859, 2130968963, 2130969198, 2130969393, 2130969443, 2130969573, 2130969775, 2130969777 };

	public static final int[] ATTRS_5_8 = { 2130968861, 2130969497, 2130969498, 2130969499, 2130969500 };

	public static final int[] ATTRS_5_9 = { 16842752, 16842970, 2130969429, 2130969432, 2130969707 };

	public static final int[] ATTRS_3_14 = { 16842964, 2130968653, 2130968654 };

	/**
	 * 16842948 is element 0 here and in ATTRS_67_1, ATTRS_90_1, ATTRS_109_1, ATTRS_111_1 and
	 * ATTRS_12_4. In ATTRS_9_5 it is element 1, behind 16842927.
	 */
	public static final int[] ATTRS_1_14 = { 16842948 };

	/**
	 * 16842960 is element 0 here, and also element 0 of ATTRS_2_2 and ATTRS_2_23. In ATTRS_3_6 and
	 * ATTRS_6_6 it is element 1, so even this one id sits at two different positions across the
	 * arrays.
	 */
	public static final int[] ATTRS_3_15 = { 16842960, 16842994, 16842995 };

}
