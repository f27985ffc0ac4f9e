/*
 * Holds fixed integer tables: 128 numbered arrays of attribute ids, STYLEABLE_1 to STYLEABLE_128,
 * and, for some of them, int constants that name a position. A caller that gets one value per id
 * can then pick a value by name instead of by a bare index. Apart from the three TINT fields,
 * every array and constant is a literal set once when the class initializes; the TINT fields copy
 * their values from app.R.styleable. Nothing here reads or links these members; they work together
 * only by position, since STYLEABLE_N_INDEX_k equals k and so points at entry k of STYLEABLE_N. In
 * every array the ids rise strictly from first to last, so inserting an id at its sorted place
 * moves every later position.
 */
package app.styles;

//--- Attribute id sets for reading styled attributes, each followed by the
//--- indices of its entries in the values obtained from it.
public final class StyleableAttrs
{
    /**
     * 29 ids at positions 0 to 28, with no INDEX constants, so a caller must use literal
     * positions. Inserting an id in sorted order silently shifts any such literal that comes after
     * it. Five of these ids come back in STYLEABLE_5 at other positions.
     */
    public final static int STYLEABLE_1[]       = new int[]
    {
        2130968653, 2130968661, 2130968662, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871,
        2130968872, 2130968910, 2130968938, 2130968939, 2130968972, 2130969083, 2130969093, 2130969099,
        2130969100, 2130969104, 2130969128, 2130969182, 2130969331, 2130969437, 2130969554, 2130969564,
        2130969565, 2130969731, 2130969734, 2130969859, 2130969869
    };
    /**
     * A single id, so its value is at position 0. The same id also opens STYLEABLE_40 and
     * STYLEABLE_62, and because each array is indexed on its own, its value sits at position 0 in
     * all three.
     */
    public final static int STYLEABLE_2[]       = new int[]
    {
        16842931
    };
    /**
     * A single id. The same id is at position 0 of STYLEABLE_25 and at position 3 of
     * STYLEABLE_121, so a position for one array cannot be carried over to the others.
     */
    public final static int STYLEABLE_3[]       = new int[]
    {
        16843071
    };
    /**
     * Has length 0, so it names no ids and nothing can be read from it by position. Any index,
     * even 0, throws ArrayIndexOutOfBoundsException.
     */
    public final static int STYLEABLE_4[]       = new int[]
    {
    };
    /**
     * Six ids, five of which are also in STYLEABLE_1 at different places. For example, 2130969083
     * is at position 3 here and at position 13 there, so the two arrays cannot share position
     * numbers.
     */
    public final static int STYLEABLE_5[]       = new int[]
    {
        2130968653, 2130968661, 2130968825, 2130969083, 2130969734, 2130969869
    };
    /**
     * Two ids at positions 0 and 1, with no INDEX constants.
     */
    public final static int STYLEABLE_6[]       = new int[]
    {
        2130968994, 2130969148
    };
    /**
     * Eight ids, the one from the lower numeric range first because of the rising order. There are
     * no INDEX constants.
     */
    public final static int STYLEABLE_7[]       = new int[]
    {
        16842994, 2130968721, 2130968722, 2130969317, 2130969318, 2130969431, 2130969645, 2130969650
    };
    /**
     * The same six ids in the same order as STYLEABLE_109. They are still two separate array
     * objects, so == between them is false while Arrays.equals is true, and writing to one leaves
     * the other unchanged.
     */
    public final static int STYLEABLE_8[]       = new int[]
    {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * Two ids. The second one, 16843161, is also the first id of STYLEABLE_10 and the only id of
     * STYLEABLE_110.
     */
    public final static int STYLEABLE_9[]       = new int[]
    {
        16842960, 16843161
    };
    public final static int STYLEABLE_10[]      = new int[]
    {
        16843161, 16843849, 16843850, 16843851
    };
    /**
     * Eight ids. 2130968972 sits at position 3 here. It also appears in STYLEABLE_1, 21, 22, 43,
     * 45, 68, 89 and 106, at position 1 in 21, 22 and 43, 4 in 45, 9 in 68, 3 in 89 and 6 in 106,
     * so each array needs its own index for it.
     */
    public final static int STYLEABLE_11[]      = new int[]
    {
        16842964, 16843919, 16844096, 2130968972, 2130968995, 2130969306, 2130969307, 2130969685
    };
    /**
     * Four ids with no INDEX constants.
     */
    public final static int STYLEABLE_12[]      = new int[]
    {
        2130969679, 2130969680, 2130969682, 2130969683
    };
    /**
     * Two ids, followed by constants for both positions.
     */
    public final static int STYLEABLE_13[]      = new int[]
    {
        2130969301, 2130969302
    };
    /**
     * Gives the value for 2130969301; INDEX_1 gives the one for 2130969302. These are plain
     * literals and are not derived from the array, so reordering the array means updating them by
     * hand.
     */
    public final static int STYLEABLE_13_INDEX_0 = 0;
    public final static int STYLEABLE_13_INDEX_1 = 1;

    /**
     * Four ids, one from the lower range and then three from the higher range. There are no INDEX
     * constants.
     */
    public final static int STYLEABLE_14[]      = new int[]
    {
        16843033, 2130969668, 2130969857, 2130969858
    };
    public final static int STYLEABLE_15[]      = new int[]
    {
        16843074, 2130969852, 2130969853, 2130969854
    };
    /**
     * Seven ids, all from the lower numeric range, with no INDEX constants.
     */
    public final static int STYLEABLE_16[]      = new int[]
    {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    /**
     * 21 ids at positions 0 to 20. The ids 2130969043, 2130969053, 2130969781 and 2130969823 sit
     * at positions 15, 16, 19 and 20 here, but at positions 12 to 15 in STYLEABLE_116.
     */
    public final static int STYLEABLE_17[]      = new int[]
    {
        16842804, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968949, 2130968950,
        2130968951, 2130968952, 2130968954, 2130968955, 2130968956, 2130968957, 2130969021, 2130969043,
        2130969053, 2130969217, 2130969309, 2130969781, 2130969823
    };
    /**
     * 127 ids at positions 0 to 126, with two lower-range ids first. There are no INDEX constants,
     * so reading any single value means counting to its position, and any insertion shifts every
     * later count.
     */
    public final static int STYLEABLE_18[]      = new int[]
    {
        16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
        2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
        2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
        2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
        2130968610, 2130968611, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968646,
        2130968691, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968731, 2130968732,
        2130968772, 2130968781, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839,
        2130968840, 2130968847, 2130968848, 2130968855, 2130968882, 2130968933, 2130968934, 2130968935,
        2130968940, 2130968942, 2130968961, 2130968962, 2130968964, 2130968965, 2130968969, 2130969099,
        2130969118, 2130969313, 2130969314, 2130969315, 2130969316, 2130969319, 2130969320, 2130969321,
        2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969521, 2130969522,
        2130969523, 2130969553, 2130969555, 2130969575, 2130969585, 2130969586, 2130969587, 2130969614,
        2130969619, 2130969620, 2130969621, 2130969660, 2130969661, 2130969742, 2130969797, 2130969799,
        2130969800, 2130969801, 2130969803, 2130969804, 2130969805, 2130969808, 2130969817, 2130969818,
        2130969872, 2130969873, 2130969875, 2130969876, 2130969928, 2130969952, 2130969953, 2130969954,
        2130969955, 2130969956, 2130969957, 2130969958, 2130969959, 2130969960, 2130969961
    };
    /**
     * Seven ids with no INDEX constants.
     */
    public final static int STYLEABLE_19[]      = new int[]
    {
        2130968654, 2130968665, 2130968667, 2130969101, 2130969380, 2130969491, 2130969920
    };
    /**
     * Nine ids, one from the lower range and then eight from the higher range, with no INDEX
     * constants.
     */
    public final static int STYLEABLE_20[]      = new int[]
    {
        16843065, 2130969089, 2130969129, 2130969402, 2130969635, 2130969640, 2130969885, 2130969888,
        2130969890
    };
    /**
     * Eleven ids. The last three equal STYLEABLE_54 in the same order, at positions 8 to 10 here
     * and 0 to 2 there.
     */
    public final static int STYLEABLE_21[]      = new int[]
    {
        2130968663, 2130968972, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969094,
        2130969510, 2130969512, 2130969513
    };
    /**
     * Twelve ids, and the constants after it cover every position from 0 to 11.
     */
    public final static int STYLEABLE_22[]      = new int[]
    {
        2130968663, 2130968972, 2130969174, 2130969177, 2130969179, 2130969180, 2130969183, 2130969195,
        2130969196, 2130969197, 2130969216, 2130969398
    };
    /**
     * Each constant's value is its own suffix. For example, INDEX_11 is 11 and selects 2130969398,
     * the twelfth and last id; any index above 11 would throw.
     */
    public final static int STYLEABLE_22_INDEX_0  = 0;
    public final static int STYLEABLE_22_INDEX_1  = 1;
    public final static int STYLEABLE_22_INDEX_2  = 2;
    public final static int STYLEABLE_22_INDEX_3  = 3;
    public final static int STYLEABLE_22_INDEX_4  = 4;
    public final static int STYLEABLE_22_INDEX_5  = 5;
    public final static int STYLEABLE_22_INDEX_6  = 6;
    public final static int STYLEABLE_22_INDEX_7  = 7;
    public final static int STYLEABLE_22_INDEX_8  = 8;
    public final static int STYLEABLE_22_INDEX_9  = 9;
    public final static int STYLEABLE_22_INDEX_10 = 10;
    public final static int STYLEABLE_22_INDEX_11 = 11;

    /**
     * Thirteen ids at positions 0 to 12. The constants after it cover 0 to 11, and position 12,
     * which holds 2130969632, has no named constant.
     */
    public final static int STYLEABLE_23[]      = new int[]
    {
        16843840, 2130968663, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968682,
        2130968683, 2130968684, 2130969060, 2130969629, 2130969632
    };
    /**
     * Selects the value for 16843840, the only lower-range id, which is why it comes first.
     * INDEX_1 then selects 2130968663.
     */
    public final static int STYLEABLE_23_INDEX_0  = 0;
    public final static int STYLEABLE_23_INDEX_1  = 1;
    public final static int STYLEABLE_23_INDEX_2  = 2;
    public final static int STYLEABLE_23_INDEX_3  = 3;
    public final static int STYLEABLE_23_INDEX_4  = 4;
    public final static int STYLEABLE_23_INDEX_5  = 5;
    public final static int STYLEABLE_23_INDEX_6  = 6;
    public final static int STYLEABLE_23_INDEX_7  = 7;
    public final static int STYLEABLE_23_INDEX_8  = 8;
    public final static int STYLEABLE_23_INDEX_9  = 9;
    public final static int STYLEABLE_23_INDEX_10 = 10;
    public final static int STYLEABLE_23_INDEX_11 = 11;

    /**
     * A single id at position 0, with no INDEX constant.
     */
    public final static int STYLEABLE_24[]      = new int[]
    {
        2130968620
    };
    /**
     * Thirteen ids. It starts with the sole id of STYLEABLE_3 and then 16843072, both from the
     * lower range.
     */
    public final static int STYLEABLE_25[]      = new int[]
    {
        16843071, 16843072, 2130968749, 2130968750, 2130968751, 2130968754, 2130968755, 2130968758,
        2130968873, 2130968874, 2130968876, 2130968877, 2130968879
    };
    /**
     * 42 ids at positions 0 to 41. The first seven are from the lower range and the other 35 from
     * the higher range.
     */
    public final static int STYLEABLE_26[]      = new int[]
    {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968775, 2130968776,
        2130968779, 2130968780, 2130968783, 2130968784, 2130968785, 2130968787, 2130968788, 2130968789,
        2130968790, 2130968791, 2130968792, 2130968793, 2130968798, 2130968799, 2130968800, 2130968802,
        2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968984,
        2130969092, 2130969105, 2130969109, 2130969602, 2130969629, 2130969632, 2130969642, 2130969819,
        2130969830
    };
    /**
     * The named positions are 0, 1, 3 to 37 and 39 to 41. Position 2 (16842904) and position 38
     * (2130969632) have no constant. INDEX_41 equals 41, the last of the 42 entries.
     */
    public final static int STYLEABLE_26_INDEX_0  = 0;
    public final static int STYLEABLE_26_INDEX_1  = 1;
    public final static int STYLEABLE_26_INDEX_3  = 3;
    public final static int STYLEABLE_26_INDEX_4  = 4;
    public final static int STYLEABLE_26_INDEX_5  = 5;
    public final static int STYLEABLE_26_INDEX_6  = 6;
    public final static int STYLEABLE_26_INDEX_7  = 7;
    public final static int STYLEABLE_26_INDEX_8  = 8;
    public final static int STYLEABLE_26_INDEX_9  = 9;
    public final static int STYLEABLE_26_INDEX_10 = 10;
    public final static int STYLEABLE_26_INDEX_11 = 11;
    public final static int STYLEABLE_26_INDEX_12 = 12;
    public final static int STYLEABLE_26_INDEX_13 = 13;
    public final static int STYLEABLE_26_INDEX_14 = 14;
    public final static int STYLEABLE_26_INDEX_15 = 15;
    public final static int STYLEABLE_26_INDEX_16 = 16;
    public final static int STYLEABLE_26_INDEX_17 = 17;
    public final static int STYLEABLE_26_INDEX_18 = 18;
    public final static int STYLEABLE_26_INDEX_19 = 19;
    public final static int STYLEABLE_26_INDEX_20 = 20;
    public final static int STYLEABLE_26_INDEX_21 = 21;
    public final static int STYLEABLE_26_INDEX_22 = 22;
    public final static int STYLEABLE_26_INDEX_23 = 23;
    public final static int STYLEABLE_26_INDEX_24 = 24;
    public final static int STYLEABLE_26_INDEX_25 = 25;
    public final static int STYLEABLE_26_INDEX_26 = 26;
    public final static int STYLEABLE_26_INDEX_27 = 27;
    public final static int STYLEABLE_26_INDEX_28 = 28;
    public final static int STYLEABLE_26_INDEX_29 = 29;
    public final static int STYLEABLE_26_INDEX_30 = 30;
    public final static int STYLEABLE_26_INDEX_31 = 31;
    public final static int STYLEABLE_26_INDEX_32 = 32;
    public final static int STYLEABLE_26_INDEX_33 = 33;
    public final static int STYLEABLE_26_INDEX_34 = 34;
    public final static int STYLEABLE_26_INDEX_35 = 35;
    public final static int STYLEABLE_26_INDEX_36 = 36;
    public final static int STYLEABLE_26_INDEX_37 = 37;
    public final static int STYLEABLE_26_INDEX_39 = 39;
    public final static int STYLEABLE_26_INDEX_40 = 40;
    public final static int STYLEABLE_26_INDEX_41 = 41;

    /**
     * Seven ids, followed by constants for every position.
     */
    public final static int STYLEABLE_27[]      = new int[]
    {
        2130968774, 2130968794, 2130968795, 2130968796, 2130969625, 2130969651, 2130969652
    };
    /**
     * Covers positions 0 to 6. For example, INDEX_4 selects 2130969625 and INDEX_6 selects
     * 2130969652, the last id.
     */
    public final static int STYLEABLE_27_INDEX_0 = 0;
    public final static int STYLEABLE_27_INDEX_1 = 1;
    public final static int STYLEABLE_27_INDEX_2 = 2;
    public final static int STYLEABLE_27_INDEX_3 = 3;
    public final static int STYLEABLE_27_INDEX_4 = 4;
    public final static int STYLEABLE_27_INDEX_5 = 5;
    public final static int STYLEABLE_27_INDEX_6 = 6;

    /**
     * Three ids with no INDEX constants.
     */
    public final static int STYLEABLE_28[]      = new int[]
    {
        2130969130, 2130969132, 2130969133
    };
    /**
     * Two ids, and the two constants after it name both positions.
     */
    public final static int STYLEABLE_29[]      = new int[]
    {
        2130968814, 2130968817
    };
    public final static int STYLEABLE_29_INDEX_0 = 0;
    public final static int STYLEABLE_29_INDEX_1 = 1;

    /**
     * Three ids, and the constants after it name all three.
     */
    public final static int STYLEABLE_30[]      = new int[]
    {
        2130968815, 2130969372, 2130969626
    };
    /**
     * INDEX_1 picks 2130969372. That id is also the only entry of STYLEABLE_95, where its value
     * sits at position 0 and is reached through STYLEABLE_95_INDEX_0 rather than through this
     * constant.
     */
    public final static int STYLEABLE_30_INDEX_0 = 0;
    public final static int STYLEABLE_30_INDEX_1 = 1;
    public final static int STYLEABLE_30_INDEX_2 = 2;

    /**
     * Seventeen ids at positions 0 to 16, with no INDEX constants.
     */
    public final static int STYLEABLE_31[]      = new int[]
    {
        2130968830, 2130968831, 2130968880, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001,
        2130969002, 2130969003, 2130969384, 2130969609, 2130969611, 2130969686, 2130969859, 2130969860,
        2130969871
    };
    public final static int STYLEABLE_32[]      = new int[]
    {
        2130969231, 2130969232
    };
    /**
     * Five ids: three from the lower range first, then two from the higher range. Its first id,
     * 16843173, also opens STYLEABLE_52.
     */
    public final static int STYLEABLE_33[]      = new int[]
    {
        16843173, 16843551, 16844359, 2130968621, 2130969211
    };
    /**
     * Four ids with no INDEX constants.
     */
    public final static int STYLEABLE_34[]      = new int[]
    {
        16843015, 2130968719, 2130968735, 2130968736
    };
    /**
     * 123 ids at positions 0 to 122, with no INDEX constants. Its middle holds an unbroken run
     * from 2130969233 to 2130969278, so ids added inside that run would shift every later
     * position.
     */
    public final static int STYLEABLE_35[]      = new int[]
    {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627, 2130968628,
        2130968669, 2130968670, 2130968671, 2130968771, 2130968862, 2130968863, 2130968948, 2130969023,
        2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031,
        2130969032, 2130969033, 2130969034, 2130969035, 2130969037, 2130969038, 2130969039, 2130969040,
        2130969041, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239,
        2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247,
        2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
        2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
        2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
        2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969280,
        2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
        2130969292, 2130969304, 2130969425, 2130969426, 2130969530, 2130969540, 2130969547, 2130969569,
        2130969570, 2130969571, 2130969893, 2130969895, 2130969897, 2130969940
    };
    /**
     * Shares the long run from 2130969233 with STYLEABLE_35. Unlike that array, it also holds
     * 2130969224, 2130969300 and the lower-range ids 16842965 to 16842969, so the same id usually
     * sits at a different position in the two arrays.
     */
    public final static int STYLEABLE_36[]      = new int[]
    {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
        16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
        16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968669, 2130968670, 2130968671,
        2130968771, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968859, 2130968862,
        2130968863, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029,
        2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969037, 2130969038,
        2130969039, 2130969040, 2130969041, 2130969224, 2130969233, 2130969234, 2130969235, 2130969236,
        2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244,
        2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
        2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260,
        2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
        2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
        2130969277, 2130969278, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285,
        2130969286, 2130969287, 2130969288, 2130969292, 2130969300, 2130969304
    };
    public final static int STYLEABLE_37[]      = new int[]
    {
        2130968865, 2130969545
    };
    /**
     * Close to STYLEABLE_35, but it adds 16843189 and 16843190, and its long run skips 2130969251
     * and 2130969274. Because of this, positions drift apart from those of STYLEABLE_35 past each
     * such spot.
     */
    public final static int STYLEABLE_38[]      = new int[]
    {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130968627, 2130968628, 2130968669, 2130968670, 2130968671, 2130968771, 2130968858, 2130968862,
        2130968863, 2130968931, 2130968948, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027,
        2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035,
        2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969233, 2130969234, 2130969235,
        2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
        2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969252,
        2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260,
        2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
        2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969275, 2130969276, 2130969277,
        2130969278, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286,
        2130969287, 2130969288, 2130969292, 2130969304, 2130969425, 2130969426, 2130969530, 2130969540,
        2130969547, 2130969571, 2130969895, 2130969897
    };
    public final static int STYLEABLE_39[]      = new int[]
    {
        2130969210, 2130969684
    };
    /**
     * Seven ids. It starts with 16842931, the sole id of STYLEABLE_2, whose value is therefore at
     * position 0 in both arrays.
     */
    public final static int STYLEABLE_40[]      = new int[]
    {
        16842931, 2130969227, 2130969228, 2130969230, 2130969279, 2130969290, 2130969291
    };
    /**
     * Eleven ids with no INDEX constants.
     */
    public final static int STYLEABLE_41[]      = new int[]
    {
        2130968644, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968911,
        2130968912, 2130968913, 2130969399
    };
    /**
     * Eight ids with no INDEX constants.
     */
    public final static int STYLEABLE_42[]      = new int[]
    {
        2130968641, 2130968642, 2130968668, 2130968833, 2130968953, 2130969059, 2130969659, 2130969840
    };
    public final static int STYLEABLE_43[]      = new int[]
    {
        2130968829, 2130968972, 2130969004, 2130969092, 2130969642, 2130969648
    };
    /**
     * Two ids, and the constants after it name both.
     */
    public final static int STYLEABLE_44[]      = new int[]
    {
        2130968674, 2130968675
    };
    /**
     * Picks the value for 2130968674. STYLEABLE_46 holds that same id alone and has its own
     * INDEX_0, which happens to be equal.
     */
    public final static int STYLEABLE_44_INDEX_0 = 0;
    public final static int STYLEABLE_44_INDEX_1 = 1;

    /**
     * Seventeen ids: one lower-range id and then sixteen higher-range ids. There are no INDEX
     * constants.
     */
    public final static int STYLEABLE_45[]      = new int[]
    {
        16842766, 2130968663, 2130968664, 2130968690, 2130968972, 2130968984, 2130969012, 2130969013,
        2130969092, 2130969103, 2130969383, 2130969560, 2130969602, 2130969629, 2130969632, 2130969642,
        2130969914
    };
    /**
     * A single id, also found first in STYLEABLE_44.
     */
    public final static int STYLEABLE_46[]      = new int[]
    {
        2130968674
    };
    public final static int STYLEABLE_46_INDEX_0 = 0;

    /**
     * Two ids, and the constants after it name both.
     */
    public final static int STYLEABLE_47[]      = new int[]
    {
        2130969191, 2130969310
    };
    public final static int STYLEABLE_47_INDEX_0 = 0;
    public final static int STYLEABLE_47_INDEX_1 = 1;

    /**
     * Seven consecutive ids, 2130969045 to 2130969051, so here position k holds 2130969045 plus k.
     * There are no INDEX constants.
     */
    public final static int STYLEABLE_48[]      = new int[]
    {
        2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051
    };
    /**
     * Ten ids: five from the lower range and then five from the higher range. There are no INDEX
     * constants.
     */
    public final static int STYLEABLE_49[]      = new int[]
    {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969042, 2130969052, 2130969053, 2130969054,
        2130969903
    };
    /**
     * Three ids, and constants 0 to 2 after it name every position.
     */
    public final static int STYLEABLE_50[]      = new int[]
    {
        16843017, 16843264, 2130969057
    };
    public final static int STYLEABLE_50_INDEX_0 = 0;
    public final static int STYLEABLE_50_INDEX_1 = 1;
    public final static int STYLEABLE_50_INDEX_2 = 2;

    /**
     * Twelve ids, all from the lower range, with no INDEX constants.
     */
    public final static int STYLEABLE_51[]      = new int[]
    {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051
    };
    /**
     * Two ids. The first, 16843173, is also the first id of STYLEABLE_33.
     */
    public final static int STYLEABLE_52[]      = new int[]
    {
        16843173, 16844052
    };
    /**
     * Fourteen ids with no INDEX constants.
     */
    public final static int STYLEABLE_53[]      = new int[]
    {
        2130968623, 2130968685, 2130968713, 2130968881, 2130968901, 2130969122, 2130969123, 2130969124,
        2130969126, 2130969508, 2130969604, 2130969605, 2130969606, 2130969942
    };
    /**
     * The same three ids as the last three of STYLEABLE_21, here at positions 0 to 2.
     */
    public final static int STYLEABLE_54[]      = new int[]
    {
        2130969510, 2130969512, 2130969513
    };
    /**
     * Nineteen ids: twelve from the lower range, then seven from the higher range.
     */
    public final static int STYLEABLE_55[]      = new int[]
    {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130968903, 2130969058, 2130969425, 2130969427, 2130969893, 2130969895,
        2130969897
    };
    /**
     * 21 ids. It matches STYLEABLE_58 through position 15 and differs only in the last five:
     * 2130969944 to 2130969948 here, against 2130969943 to 2130969947 there. As a result, the same
     * id sits one position apart in the two tails.
     */
    public final static int STYLEABLE_56[]      = new int[]
    {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968903, 2130969058, 2130969425, 2130969427, 2130969895, 2130969897, 2130969944,
        2130969945, 2130969946, 2130969947, 2130969948
    };
    /**
     * Twelve ids with no INDEX constants.
     */
    public final static int STYLEABLE_57[]      = new int[]
    {
        2130968903, 2130968948, 2130969058, 2130969208, 2130969427, 2130969530, 2130969532, 2130969533,
        2130969534, 2130969535, 2130969653, 2130969895
    };
    /**
     * Shares positions 0 to 15 with STYLEABLE_56. Its tail starts one id lower, so 2130969944 is
     * at position 17 here and at position 16 there.
     */
    public final static int STYLEABLE_58[]      = new int[]
    {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968903, 2130969058, 2130969425, 2130969427, 2130969895, 2130969897, 2130969943,
        2130969944, 2130969945, 2130969946, 2130969947
    };
    /**
     * Thirteen ids with no INDEX constants.
     */
    public final static int STYLEABLE_59[]      = new int[]
    {
        2130969058, 2130969427, 2130969428, 2130969429, 2130969498, 2130969500, 2130969501, 2130969900,
        2130969901, 2130969902, 2130969936, 2130969937, 2130969938
    };
    /**
     * A long list that also holds the run from 2130969233, but it lacks 2130969267. It ends with
     * four ids above 2130969380 that the similar arrays do not have.
     */
    public final static int STYLEABLE_60[]      = new int[]
    {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130968669, 2130968670, 2130968671, 2130968771, 2130968862, 2130968863, 2130969233, 2130969234,
        2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242,
        2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
        2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
        2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
        2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
        2130969276, 2130969277, 2130969278, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284,
        2130969285, 2130969286, 2130969287, 2130969288, 2130969292, 2130969304, 2130969382, 2130969387,
        2130969401, 2130969406
    };
    /**
     * Nine ids: five from the lower range first, then four from the higher range.
     */
    public final static int STYLEABLE_61[]      = new int[]
    {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130968939, 2130968941, 2130969397, 2130969641
    };
    /**
     * Four ids, all from the lower range, starting with the sole id of STYLEABLE_2.
     */
    public final static int STYLEABLE_62[]      = new int[]
    {
        16842931, 16842996, 16842997, 16843137
    };
    public final static int STYLEABLE_63[]      = new int[]
    {
        2130969127, 2130969131
    };
    public final static int STYLEABLE_64[]      = new int[]
    {
        16843436, 16843437
    };
    /**
     * Four consecutive ids, 2130968656 to 2130968659, and the constants after it name all four.
     */
    public final static int STYLEABLE_65[]      = new int[]
    {
        2130968656, 2130968657, 2130968658, 2130968659
    };
    /**
     * Because the ids are consecutive, INDEX_k selects 2130968656 plus k. For example, INDEX_3
     * selects 2130968659.
     */
    public final static int STYLEABLE_65_INDEX_0 = 0;
    public final static int STYLEABLE_65_INDEX_1 = 1;
    public final static int STYLEABLE_65_INDEX_2 = 2;
    public final static int STYLEABLE_65_INDEX_3 = 3;

    /**
     * Five consecutive ids with no INDEX constants.
     */
    public final static int STYLEABLE_66[]      = new int[]
    {
        2130969349, 2130969350, 2130969351, 2130969352, 2130969353
    };
    /**
     * A single id, 16843296, which also sits at position 2 of STYLEABLE_101. The constant after
     * this array applies only here.
     */
    public final static int STYLEABLE_67[]      = new int[]
    {
        16843296
    };
    public final static int STYLEABLE_67_INDEX_0 = 0;

    /**
     * 21 ids at positions 0 to 20. Positions 1 to 4 hold the same ids as positions 0 to 3 of
     * STYLEABLE_71.
     */
    public final static int STYLEABLE_68[]      = new int[]
    {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968663, 2130968664, 2130968889,
        2130968972, 2130969104, 2130969106, 2130969107, 2130969108, 2130969110, 2130969111, 2130969602,
        2130969629, 2130969632, 2130969693, 2130969694
    };
    /**
     * The named positions are 0 to 16, 19 and 20. Positions 17 and 18 hold 2130969629 and
     * 2130969632 and have no constant. INDEX_20 selects 2130969694, the last id.
     */
    public final static int STYLEABLE_68_INDEX_0  = 0;
    public final static int STYLEABLE_68_INDEX_1  = 1;
    public final static int STYLEABLE_68_INDEX_2  = 2;
    public final static int STYLEABLE_68_INDEX_3  = 3;
    public final static int STYLEABLE_68_INDEX_4  = 4;
    public final static int STYLEABLE_68_INDEX_5  = 5;
    public final static int STYLEABLE_68_INDEX_6  = 6;
    public final static int STYLEABLE_68_INDEX_7  = 7;
    public final static int STYLEABLE_68_INDEX_8  = 8;
    public final static int STYLEABLE_68_INDEX_9  = 9;
    public final static int STYLEABLE_68_INDEX_10 = 10;
    public final static int STYLEABLE_68_INDEX_11 = 11;
    public final static int STYLEABLE_68_INDEX_12 = 12;
    public final static int STYLEABLE_68_INDEX_13 = 13;
    public final static int STYLEABLE_68_INDEX_14 = 14;
    public final static int STYLEABLE_68_INDEX_15 = 15;
    public final static int STYLEABLE_68_INDEX_16 = 16;
    public final static int STYLEABLE_68_INDEX_19 = 19;
    public final static int STYLEABLE_68_INDEX_20 = 20;

    /**
     * Three ids, and the constants after it name all three.
     */
    public final static int STYLEABLE_69[]      = new int[]
    {
        2130968773, 2130969625, 2130969652
    };
    public final static int STYLEABLE_69_INDEX_0 = 0;
    public final static int STYLEABLE_69_INDEX_1 = 1;
    public final static int STYLEABLE_69_INDEX_2 = 2;

    /**
     * Ten ids at positions 0 to 9.
     */
    public final static int STYLEABLE_70[]      = new int[]
    {
        16843277, 2130968920, 2130968921, 2130968922, 2130968923, 2130969441, 2130969582, 2130969963,
        2130969964, 2130969965
    };
    /**
     * The named positions are 1 to 4 and 6 to 9. Position 0 (16843277) and position 5 (2130969441)
     * have no constant.
     */
    public final static int STYLEABLE_70_INDEX_1 = 1;
    public final static int STYLEABLE_70_INDEX_2 = 2;
    public final static int STYLEABLE_70_INDEX_3 = 3;
    public final static int STYLEABLE_70_INDEX_4 = 4;
    public final static int STYLEABLE_70_INDEX_6 = 6;
    public final static int STYLEABLE_70_INDEX_7 = 7;
    public final static int STYLEABLE_70_INDEX_8 = 8;
    public final static int STYLEABLE_70_INDEX_9 = 9;

    /**
     * Ten ids whose first four equal positions 1 to 4 of STYLEABLE_68, so the same id is one
     * position lower here.
     */
    public final static int STYLEABLE_71[]      = new int[]
    {
        16843191, 16843192, 16843193, 16843194, 2130969175, 2130969184, 2130969185, 2130969192,
        2130969193, 2130969197
    };
    /**
     * Covers every position from 0 to 9. INDEX_9 selects 2130969197, the last id.
     */
    public final static int STYLEABLE_71_INDEX_0 = 0;
    public final static int STYLEABLE_71_INDEX_1 = 1;
    public final static int STYLEABLE_71_INDEX_2 = 2;
    public final static int STYLEABLE_71_INDEX_3 = 3;
    public final static int STYLEABLE_71_INDEX_4 = 4;
    public final static int STYLEABLE_71_INDEX_5 = 5;
    public final static int STYLEABLE_71_INDEX_6 = 6;
    public final static int STYLEABLE_71_INDEX_7 = 7;
    public final static int STYLEABLE_71_INDEX_8 = 8;
    public final static int STYLEABLE_71_INDEX_9 = 9;

    /**
     * Twelve ids with no INDEX constants.
     */
    public final static int STYLEABLE_72[]      = new int[]
    {
        16843237, 2130968752, 2130968775, 2130968777, 2130968778, 2130968779, 2130969602, 2130969629,
        2130969632, 2130969681, 2130969693, 2130969694
    };
    /**
     * Holds the same two ids as STYLEABLE_74, with matching constants. They are separate arrays,
     * so a change to one needs its own constants checked.
     */
    public final static int STYLEABLE_73[]      = new int[]
    {
        2130968735, 2130969915
    };
    public final static int STYLEABLE_73_INDEX_0 = 0;
    public final static int STYLEABLE_73_INDEX_1 = 1;

    /**
     * Same contents and constants as STYLEABLE_73. Its second id, 2130969915, is also the only id
     * of STYLEABLE_113.
     */
    public final static int STYLEABLE_74[]      = new int[]
    {
        2130968735, 2130969915
    };
    public final static int STYLEABLE_74_INDEX_0 = 0;
    public final static int STYLEABLE_74_INDEX_1 = 1;

    /**
     * This pair of ids also appears, in the same order, inside STYLEABLE_23, 26, 45, 68, 72, 89,
     * 103 and 118, at different positions in each.
     */
    public final static int STYLEABLE_75[]      = new int[]
    {
        2130969629, 2130969632
    };
    public final static int STYLEABLE_75_INDEX_0 = 0;
    public final static int STYLEABLE_75_INDEX_1 = 1;

    /**
     * Three ids. It differs from STYLEABLE_77 only at position 0, so INDEX_1 and INDEX_2 select
     * the same ids in both arrays.
     */
    public final static int STYLEABLE_76[]      = new int[]
    {
        16843958, 16844159, 2130969309
    };
    public final static int STYLEABLE_76_INDEX_0 = 0;
    public final static int STYLEABLE_76_INDEX_1 = 1;
    public final static int STYLEABLE_76_INDEX_2 = 2;

    /**
     * Same as STYLEABLE_76 except for the id at position 0, which is 16842804 here.
     */
    public final static int STYLEABLE_77[]      = new int[]
    {
        16842804, 16844159, 2130969309
    };
    public final static int STYLEABLE_77_INDEX_0 = 0;
    public final static int STYLEABLE_77_INDEX_1 = 1;
    public final static int STYLEABLE_77_INDEX_2 = 2;

    /**
     * Two ids with no INDEX constants.
     */
    public final static int STYLEABLE_78[]      = new int[]
    {
        2130968816, 2130969209
    };
    /**
     * A single id, and its constant after it is 0.
     */
    public final static int STYLEABLE_79[]      = new int[]
    {
        2130969436
    };
    public final static int STYLEABLE_79_INDEX_0 = 0;

    /**
     * Six ids, all from the lower range, with no INDEX constants.
     */
    public final static int STYLEABLE_80[]      = new int[]
    {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    /**
     * 23 ids: thirteen from the lower range, then ten from the higher range. There are no INDEX
     * constants.
     */
    public final static int STYLEABLE_81[]      = new int[]
    {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968622, 2130968866,
        2130969110, 2130969111, 2130969496, 2130969636, 2130969878
    };
    /**
     * Nine ids: seven from the lower range, then two from the higher range.
     */
    public final static int STYLEABLE_82[]      = new int[]
    {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969559, 2130969727
    };
    /**
     * Six consecutive ids, 2130969407 to 2130969412, with no INDEX constants.
     */
    public final static int STYLEABLE_83[]      = new int[]
    {
        2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412
    };
    /**
     * Ten ids with no INDEX constants.
     */
    public final static int STYLEABLE_84[]      = new int[]
    {
        2130968627, 2130968628, 2130968948, 2130969424, 2130969426, 2130969530, 2130969569, 2130969570,
        2130969571, 2130969895
    };
    public final static int STYLEABLE_85[]      = new int[]
    {
        2130969499, 2130969502
    };
    public final static int STYLEABLE_86[]      = new int[]
    {
        2130968634, 2130968902, 2130969224, 2130969414, 2130969425, 2130969643
    };
    public final static int STYLEABLE_87[]      = new int[]
    {
        2130968924, 2130969225
    };
    public final static int STYLEABLE_88[]      = new int[]
    {
        2130969777, 2130969778, 2130969779
    };
    /**
     * 23 ids ending with the pair held by STYLEABLE_75, here at positions 21 and 22.
     */
    public final static int STYLEABLE_89[]      = new int[]
    {
        16842964, 16842973, 16843039, 2130968972, 2130969081, 2130969174, 2130969176, 2130969178,
        2130969179, 2130969180, 2130969181, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188,
        2130969189, 2130969190, 2130969194, 2130969197, 2130969398, 2130969629, 2130969632
    };
    public final static int STYLEABLE_90[]      = new int[]
    {
        2130968813, 2130969775
    };
    /**
     * Nineteen ids with no INDEX constants.
     */
    public final static int STYLEABLE_91[]      = new int[]
    {
        2130968645, 2130968945, 2130968946, 2130968947, 2130969308, 2130969377, 2130969386, 2130969430,
        2130969439, 2130969504, 2130969603, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667,
        2130969881, 2130969882, 2130969883
    };
    public final static int STYLEABLE_92[]      = new int[]
    {
        16843126, 16843465, 2130969507
    };
    public final static int STYLEABLE_93[]      = new int[]
    {
        2130969678
    };
    public final static int STYLEABLE_94[]      = new int[]
    {
        16842972, 16843551, 2130969267, 2130969425, 2130969940
    };
    /**
     * Its only id also sits at position 1 of STYLEABLE_30.
     */
    public final static int STYLEABLE_95[]      = new int[]
    {
        2130969372
    };
    public final static int STYLEABLE_95_INDEX_0 = 0;

    public final static int STYLEABLE_96[]      = new int[]
    {
        2130969403, 2130969919
    };
    public final static int STYLEABLE_97[]      = new int[]
    {
        2130969509, 2130969515
    };
    /**
     * Twelve ids: three from the lower range, then nine from the higher range.
     */
    public final static int STYLEABLE_98[]      = new int[]
    {
        16842948, 16842987, 16842993, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018,
        2130969226, 2130969600, 2130969658, 2130969669
    };
    public final static int STYLEABLE_99[]      = new int[]
    {
        2130969149
    };
    /**
     * A single id, and its constant after it is 0.
     */
    public final static int STYLEABLE_100[]     = new int[]
    {
        2130968681
    };
    public final static int STYLEABLE_100_INDEX_0 = 0;

    /**
     * Seventeen ids: four from the lower range, then thirteen from the higher range.
     */
    public final static int STYLEABLE_101[]     = new int[]
    {
        16842970, 16843039, 16843296, 16843364, 2130968818, 2130968857, 2130968926, 2130969061,
        2130969112, 2130969223, 2130969572, 2130969573, 2130969612, 2130969613, 2130969730, 2130969738,
        2130969941
    };
    /**
     * Ten ids, 2130968884 to 2130968888 and 2130968890 to 2130968894, and the constants after it
     * name every position.
     */
    public final static int STYLEABLE_102[]     = new int[]
    {
        2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968890, 2130968891, 2130968892,
        2130968893, 2130968894
    };
    /**
     * The ids jump over 2130968889, so from position 5 onward the position is not the id minus
     * 2130968884. INDEX_5 selects 2130968890.
     */
    public final static int STYLEABLE_102_INDEX_0 = 0;
    public final static int STYLEABLE_102_INDEX_1 = 1;
    public final static int STYLEABLE_102_INDEX_2 = 2;
    public final static int STYLEABLE_102_INDEX_3 = 3;
    public final static int STYLEABLE_102_INDEX_4 = 4;
    public final static int STYLEABLE_102_INDEX_5 = 5;
    public final static int STYLEABLE_102_INDEX_6 = 6;
    public final static int STYLEABLE_102_INDEX_7 = 7;
    public final static int STYLEABLE_102_INDEX_8 = 8;
    public final static int STYLEABLE_102_INDEX_9 = 9;

    /**
     * Eleven ids: seven from the higher range followed by four more, including the STYLEABLE_75
     * pair at positions 7 and 8.
     */
    public final static int STYLEABLE_103[]     = new int[]
    {
        2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130969629,
        2130969632, 2130969693, 2130969694
    };
    /**
     * 22 ids: five from the lower range, then seventeen from the higher range. There are no INDEX
     * constants.
     */
    public final static int STYLEABLE_104[]     = new int[]
    {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969067, 2130969068, 2130969214, 2130969215,
        2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969849, 2130969850, 2130969851,
        2130969855, 2130969885, 2130969886, 2130969887, 2130969889
    };
    /**
     * Three consecutive ids with no INDEX constants.
     */
    public final static int STYLEABLE_105[]     = new int[]
    {
        2130969655, 2130969656, 2130969657
    };
    /**
     * Eight ids, and the constants after it cover all of them.
     */
    public final static int STYLEABLE_106[]     = new int[]
    {
        16843039, 2130968613, 2130968629, 2130968660, 2130968663, 2130968664, 2130968972, 2130969378
    };
    /**
     * Selects 16843039, the only lower-range id. INDEX_7 selects 2130969378, the last.
     */
    public final static int STYLEABLE_106_INDEX_0 = 0;
    public final static int STYLEABLE_106_INDEX_1 = 1;
    public final static int STYLEABLE_106_INDEX_2 = 2;
    public final static int STYLEABLE_106_INDEX_3 = 3;
    public final static int STYLEABLE_106_INDEX_4 = 4;
    public final static int STYLEABLE_106_INDEX_5 = 5;
    public final static int STYLEABLE_106_INDEX_6 = 6;
    public final static int STYLEABLE_106_INDEX_7 = 7;

    /**
     * Five ids: four from the lower range, then one from the higher range.
     */
    public final static int STYLEABLE_107[]     = new int[]
    {
        16842930, 16843126, 16843131, 16843362, 2130969554
    };
    public final static int STYLEABLE_108[]     = new int[]
    {
        16842960, 2130968864
    };
    /**
     * Equal in contents and order to STYLEABLE_8, but it is a separate array object.
     */
    public final static int STYLEABLE_109[]     = new int[]
    {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * A single id, also found in STYLEABLE_9 and STYLEABLE_10.
     */
    public final static int STYLEABLE_110[]     = new int[]
    {
        16843161
    };
    public final static int STYLEABLE_111[]     = new int[]
    {
        2130968927
    };
    /**
     * Fourteen ids: three from the lower range, then eleven from the higher range.
     */
    public final static int STYLEABLE_112[]     = new int[]
    {
        16843044, 16843045, 16843074, 2130969644, 2130969662, 2130969740, 2130969741, 2130969743,
        2130969846, 2130969847, 2130969848, 2130969884, 2130969891, 2130969892
    };
    /**
     * Its only id is the second entry of STYLEABLE_73 and STYLEABLE_74.
     */
    public final static int STYLEABLE_113[]     = new int[]
    {
        2130969915
    };
    public final static int STYLEABLE_114[]     = new int[]
    {
        16842754, 16842994, 16843087
    };
    /**
     * 26 ids, and the constants after it name positions 0 to 25.
     */
    public final static int STYLEABLE_115[]     = new int[]
    {
        2130969744, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752,
        2130969753, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761,
        2130969762, 2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969770,
        2130969771, 2130969772
    };
    /**
     * The ids are not consecutive, because 2130969745, 2130969754 and 2130969769 are absent. So
     * INDEX_1 selects 2130969746, not 2130969745, and positions cannot be computed from id
     * differences.
     */
    public final static int STYLEABLE_115_INDEX_0  = 0;
    public final static int STYLEABLE_115_INDEX_1  = 1;
    public final static int STYLEABLE_115_INDEX_2  = 2;
    public final static int STYLEABLE_115_INDEX_3  = 3;
    public final static int STYLEABLE_115_INDEX_4  = 4;
    public final static int STYLEABLE_115_INDEX_5  = 5;
    public final static int STYLEABLE_115_INDEX_6  = 6;
    public final static int STYLEABLE_115_INDEX_7  = 7;
    public final static int STYLEABLE_115_INDEX_8  = 8;
    public final static int STYLEABLE_115_INDEX_9  = 9;
    public final static int STYLEABLE_115_INDEX_10 = 10;
    public final static int STYLEABLE_115_INDEX_11 = 11;
    public final static int STYLEABLE_115_INDEX_12 = 12;
    public final static int STYLEABLE_115_INDEX_13 = 13;
    public final static int STYLEABLE_115_INDEX_14 = 14;
    public final static int STYLEABLE_115_INDEX_15 = 15;
    public final static int STYLEABLE_115_INDEX_16 = 16;
    public final static int STYLEABLE_115_INDEX_17 = 17;
    public final static int STYLEABLE_115_INDEX_18 = 18;
    public final static int STYLEABLE_115_INDEX_19 = 19;
    public final static int STYLEABLE_115_INDEX_20 = 20;
    public final static int STYLEABLE_115_INDEX_21 = 21;
    public final static int STYLEABLE_115_INDEX_22 = 22;
    public final static int STYLEABLE_115_INDEX_23 = 23;
    public final static int STYLEABLE_115_INDEX_24 = 24;
    public final static int STYLEABLE_115_INDEX_25 = 25;

    /**
     * Sixteen ids: twelve from the lower range, then four from the higher range.
     */
    public final static int STYLEABLE_116[]     = new int[]
    {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130969043, 2130969053, 2130969781, 2130969823
    };
    /**
     * The named positions are 0 to 10, 12 and 14. Positions 11 (16844165), 13 (2130969053) and 15
     * (2130969823) have no constant.
     */
    public final static int STYLEABLE_116_INDEX_0  = 0;
    public final static int STYLEABLE_116_INDEX_1  = 1;
    public final static int STYLEABLE_116_INDEX_2  = 2;
    public final static int STYLEABLE_116_INDEX_3  = 3;
    public final static int STYLEABLE_116_INDEX_4  = 4;
    public final static int STYLEABLE_116_INDEX_5  = 5;
    public final static int STYLEABLE_116_INDEX_6  = 6;
    public final static int STYLEABLE_116_INDEX_7  = 7;
    public final static int STYLEABLE_116_INDEX_8  = 8;
    public final static int STYLEABLE_116_INDEX_9  = 9;
    public final static int STYLEABLE_116_INDEX_10 = 10;
    public final static int STYLEABLE_116_INDEX_12 = 12;
    public final static int STYLEABLE_116_INDEX_14 = 14;

    /**
     * A single id, and its constant after it is 0.
     */
    public final static int STYLEABLE_117[]     = new int[]
    {
        2130969821
    };
    public final static int STYLEABLE_117_INDEX_0 = 0;

    /**
     * 63 ids at positions 0 to 62: three from the lower range, then sixty from the higher range.
     */
    public final static int STYLEABLE_118[]     = new int[]
    {
        16842766, 16842906, 16843088, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706,
        2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968895, 2130968896,
        2130968897, 2130968898, 2130968899, 2130968900, 2130968975, 2130968976, 2130968977, 2130968978,
        2130968979, 2130968980, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991,
        2130968992, 2130968996, 2130969085, 2130969086, 2130969087, 2130969088, 2130969095, 2130969096,
        2130969097, 2130969098, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969542,
        2130969543, 2130969544, 2130969556, 2130969557, 2130969558, 2130969629, 2130969632, 2130969673,
        2130969674, 2130969675, 2130969676, 2130969677, 2130969735, 2130969736, 2130969737
    };
    /**
     * The named positions are 0 to 52 and 55 to 62. Positions 53 and 54 hold the STYLEABLE_75 pair
     * and have no constant. INDEX_62 selects 2130969737, the last id.
     */
    public final static int STYLEABLE_118_INDEX_0  = 0;
    public final static int STYLEABLE_118_INDEX_1  = 1;
    public final static int STYLEABLE_118_INDEX_2  = 2;
    public final static int STYLEABLE_118_INDEX_3  = 3;
    public final static int STYLEABLE_118_INDEX_4  = 4;
    public final static int STYLEABLE_118_INDEX_5  = 5;
    public final static int STYLEABLE_118_INDEX_6  = 6;
    public final static int STYLEABLE_118_INDEX_7  = 7;
    public final static int STYLEABLE_118_INDEX_8  = 8;
    public final static int STYLEABLE_118_INDEX_9  = 9;
    public final static int STYLEABLE_118_INDEX_10 = 10;
    public final static int STYLEABLE_118_INDEX_11 = 11;
    public final static int STYLEABLE_118_INDEX_12 = 12;
    public final static int STYLEABLE_118_INDEX_13 = 13;
    public final static int STYLEABLE_118_INDEX_14 = 14;
    public final static int STYLEABLE_118_INDEX_15 = 15;
    public final static int STYLEABLE_118_INDEX_16 = 16;
    public final static int STYLEABLE_118_INDEX_17 = 17;
    public final static int STYLEABLE_118_INDEX_18 = 18;
    public final static int STYLEABLE_118_INDEX_19 = 19;
    public final static int STYLEABLE_118_INDEX_20 = 20;
    public final static int STYLEABLE_118_INDEX_21 = 21;
    public final static int STYLEABLE_118_INDEX_22 = 22;
    public final static int STYLEABLE_118_INDEX_23 = 23;
    public final static int STYLEABLE_118_INDEX_24 = 24;
    public final static int STYLEABLE_118_INDEX_25 = 25;
    public final static int STYLEABLE_118_INDEX_26 = 26;
    public final static int STYLEABLE_118_INDEX_27 = 27;
    public final static int STYLEABLE_118_INDEX_28 = 28;
    public final static int STYLEABLE_118_INDEX_29 = 29;
    public final static int STYLEABLE_118_INDEX_30 = 30;
    public final static int STYLEABLE_118_INDEX_31 = 31;
    public final static int STYLEABLE_118_INDEX_32 = 32;
    public final static int STYLEABLE_118_INDEX_33 = 33;
    public final static int STYLEABLE_118_INDEX_34 = 34;
    public final static int STYLEABLE_118_INDEX_35 = 35;
    public final static int STYLEABLE_118_INDEX_36 = 36;
    public final static int STYLEABLE_118_INDEX_37 = 37;
    public final static int STYLEABLE_118_INDEX_38 = 38;
    public final static int STYLEABLE_118_INDEX_39 = 39;
    public final static int STYLEABLE_118_INDEX_40 = 40;
    public final static int STYLEABLE_118_INDEX_41 = 41;
    public final static int STYLEABLE_118_INDEX_42 = 42;
    public final static int STYLEABLE_118_INDEX_43 = 43;
    public final static int STYLEABLE_118_INDEX_44 = 44;
    public final static int STYLEABLE_118_INDEX_45 = 45;
    public final static int STYLEABLE_118_INDEX_46 = 46;
    public final static int STYLEABLE_118_INDEX_47 = 47;
    public final static int STYLEABLE_118_INDEX_48 = 48;
    public final static int STYLEABLE_118_INDEX_49 = 49;
    public final static int STYLEABLE_118_INDEX_50 = 50;
    public final static int STYLEABLE_118_INDEX_51 = 51;
    public final static int STYLEABLE_118_INDEX_52 = 52;
    public final static int STYLEABLE_118_INDEX_55 = 55;
    public final static int STYLEABLE_118_INDEX_56 = 56;
    public final static int STYLEABLE_118_INDEX_57 = 57;
    public final static int STYLEABLE_118_INDEX_58 = 58;
    public final static int STYLEABLE_118_INDEX_59 = 59;
    public final static int STYLEABLE_118_INDEX_60 = 60;
    public final static int STYLEABLE_118_INDEX_61 = 61;
    public final static int STYLEABLE_118_INDEX_62 = 62;

    /**
     * Three ids, and the constants after it name all three.
     */
    public final static int STYLEABLE_119[]     = new int[]
    {
        16842804, 2130968982, 2130968983
    };
    public final static int STYLEABLE_119_INDEX_0 = 0;
    public final static int STYLEABLE_119_INDEX_1 = 1;
    public final static int STYLEABLE_119_INDEX_2 = 2;

    /**
     * Thirty ids: two from the lower range, then 28 from the higher range. There are no INDEX
     * constants.
     */
    public final static int STYLEABLE_120[]     = new int[]
    {
        16842927, 16843072, 2130968720, 2130968827, 2130968828, 2130968867, 2130968868, 2130968869,
        2130968870, 2130968871, 2130968872, 2130969331, 2130969332, 2130969379, 2130969398, 2130969434,
        2130969435, 2130969554, 2130969731, 2130969732, 2130969733, 2130969859, 2130969861, 2130969862,
        2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 2130969868
    };
    /**
     * Seven ids: six from the lower range, then 2130968663.
     */
    public final static int STYLEABLE_121[]     = new int[]
    {
        16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968663
    };
    /**
     * Twelve ids: eleven from the lower range, then one from the higher range.
     */
    public final static int STYLEABLE_122[]     = new int[]
    {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130969893
    };
    /**
     * Eleven ids with no INDEX constants.
     */
    public final static int STYLEABLE_123[]     = new int[]
    {
        16842960, 2130968652, 2130968860, 2130968861, 2130968963, 2130969225, 2130969423, 2130969530,
        2130969670, 2130969894, 2130969896
    };
    /**
     * Five ids with no INDEX constants.
     */
    public final static int STYLEABLE_124[]     = new int[]
    {
        2130968864, 2130969593, 2130969594, 2130969595, 2130969596
    };
    /**
     * Five ids with no INDEX constants.
     */
    public final static int STYLEABLE_125[]     = new int[]
    {
        16842752, 16842970, 2130969511, 2130969514, 2130969838
    };
    /**
     * All three of its ids are also in STYLEABLE_68, at positions 0, 6 and 7 there, but at 0, 1
     * and 2 here.
     */
    public final static int STYLEABLE_126[]     = new int[]
    {
        16842964, 2130968663, 2130968664
    };
    public final static int STYLEABLE_127[]     = new int[]
    {
        16842948
    };
    /**
     * Three ids from the lower range, with no INDEX constants.
     */
    public final static int STYLEABLE_128[]     = new int[]
    {
        16842960, 16842994, 16842995
    };

    /** The checkbox's tint attributes: the button tint and whether to tint it from the theme. */
    public final static int TINT_STYLEABLE[] = app.R.styleable.MaterialCheckBox;
    /**
     * Taken from app.R.styleable instead of written as a literal, so it stays matched to the
     * TINT_STYLEABLE table it indexes. It is read when this class initializes.
     */
    public final static int TINT_INDEX = app.R.styleable.MaterialCheckBox_buttonTint;
    /**
     * Comes from the same source as TINT_INDEX, so both index the same TINT_STYLEABLE table.
     */
    public final static int USE_TINT_INDEX = app.R.styleable.MaterialCheckBox_useMaterialThemeColors;

	/**
	 * Has an empty body. Every other member is static and read through the class name, so an
	 * instance carries no state.
	 */
	public StyleableAttrs()
    {
    }

}
