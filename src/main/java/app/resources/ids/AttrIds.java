/*
 * Holds fixed integer arrays, each followed by int constants that give positions in it, so
 * attrsN[attrsNIndexK] picks the value at position K counted from 0. Every constant equals the
 * number at the end of its name, and each array lists its values in ascending order. Some values
 * recur in several arrays at different positions. The class has no methods and no state beyond
 * these public static fields.
 */
package app.resources.ids;

/**
 * Attribute ID arrays and the indices into them.
 */
public final class AttrIds {

    /**
     * Eight values at positions 0 to 7; for example attrs1[attrs1Index5] is 2130969215, the sixth
     * entry.
     */
    public static final int[] attrs1 = {16842964, 16843919, 16844096, 2130968962, 2130968989, 2130969215, 2130969216,
            2130969525};
    /**
     * Each constant here is a position in attrs1, not a value from it; since they are plain
     * integers, using one with a different array compiles but reads whatever sits at that position
     * there.
     */
    public static final int attrs1Index0 = 0;
    public static final int attrs1Index1 = 1;
    public static final int attrs1Index2 = 2;
    public static final int attrs1Index3 = 3;
    public static final int attrs1Index4 = 4;
    public static final int attrs1Index5 = 5;
    public static final int attrs1Index6 = 6;
    public static final int attrs1Index7 = 7;

    /**
     * Two values; attrs2[attrs2Index1] is 2130969213.
     */
    public static final int[] attrs2 = {2130969212, 2130969213};
    public static final int attrs2Index0 = 0;
    public static final int attrs2Index1 = 1;

    /**
     * Eleven values at positions 0 to 10. 2130968962 is attrs3[1] here but attrs1[3] above, so a
     * shared value does not mean a shared index.
     */
    public static final int[] attrs3 = {2130968659, 2130968962, 2130969001, 2130969002, 2130969003, 2130969004,
            2130969005, 2130969069, 2130969365, 2130969367, 2130969368};
    public static final int attrs3Index0 = 0;
    public static final int attrs3Index1 = 1;
    public static final int attrs3Index2 = 2;
    public static final int attrs3Index3 = 3;
    public static final int attrs3Index4 = 4;
    public static final int attrs3Index5 = 5;
    public static final int attrs3Index6 = 6;
    public static final int attrs3Index7 = 7;
    public static final int attrs3Index8 = 8;
    public static final int attrs3Index9 = 9;
    /**
     * The highest constant, 10, reaches the eleventh and last value.
     */
    public static final int attrs3Index10 = 10;

    /**
     * Eighteen values at positions 0 to 17. Positions 12 to 15 hold the same four values that make
     * up attrs14 at positions 0 to 3, and the last two are the pair that forms attrs23.
     */
    public static final int[] attrs4 = {16843039, 16843840, 2130968659, 2130968670, 2130968671, 2130968672,
            2130968673, 2130968674, 2130968676, 2130968677, 2130968678, 2130969055, 2130969365, 2130969367,
            2130969368, 2130969371, 2130969461, 2130969464};
    public static final int attrs4Index0 = 0;
    public static final int attrs4Index1 = 1;
    public static final int attrs4Index2 = 2;
    public static final int attrs4Index3 = 3;
    public static final int attrs4Index4 = 4;
    public static final int attrs4Index5 = 5;
    public static final int attrs4Index6 = 6;
    public static final int attrs4Index7 = 7;
    public static final int attrs4Index8 = 8;
    public static final int attrs4Index9 = 9;
    public static final int attrs4Index10 = 10;
    public static final int attrs4Index11 = 11;
    public static final int attrs4Index12 = 12;
    public static final int attrs4Index13 = 13;
    public static final int attrs4Index14 = 14;
    public static final int attrs4Index15 = 15;
    /**
     * The constants stop at 16, so position 17, holding 2130969464, has no named index.
     */
    public static final int attrs4Index16 = 16;

    /**
     * Forty-two values at positions 0 to 41; attrs5[attrs5Index0] is 16842804, the same value that
     * starts attrs25 and attrs35. Because each constant is tied to a position, inserting a value
     * anywhere but the end moves every later value, and each later constant would then name a
     * different entry.
     */
    public static final int[] attrs5 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130968774, 2130968775, 2130968778, 2130968779, 2130968781, 2130968782, 2130968783, 2130968785,
            2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968796, 2130968797,
            2130968798, 2130968800, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820,
            2130968821, 2130968976, 2130969067, 2130969079, 2130969084, 2130969439, 2130969461, 2130969464,
            2130969471, 2130969614, 2130969623};
    public static final int attrs5Index0 = 0;
    public static final int attrs5Index1 = 1;
    public static final int attrs5Index2 = 2;
    public static final int attrs5Index3 = 3;
    public static final int attrs5Index4 = 4;
    public static final int attrs5Index5 = 5;
    public static final int attrs5Index6 = 6;
    public static final int attrs5Index7 = 7;
    public static final int attrs5Index8 = 8;
    public static final int attrs5Index9 = 9;
    public static final int attrs5Index10 = 10;
    public static final int attrs5Index11 = 11;
    public static final int attrs5Index12 = 12;
    public static final int attrs5Index13 = 13;
    public static final int attrs5Index14 = 14;
    public static final int attrs5Index15 = 15;
    public static final int attrs5Index16 = 16;
    public static final int attrs5Index17 = 17;
    public static final int attrs5Index18 = 18;
    public static final int attrs5Index19 = 19;
    public static final int attrs5Index20 = 20;
    public static final int attrs5Index21 = 21;
    public static final int attrs5Index22 = 22;
    public static final int attrs5Index23 = 23;
    public static final int attrs5Index24 = 24;
    public static final int attrs5Index25 = 25;
    public static final int attrs5Index26 = 26;
    public static final int attrs5Index27 = 27;
    public static final int attrs5Index28 = 28;
    public static final int attrs5Index29 = 29;
    public static final int attrs5Index30 = 30;
    public static final int attrs5Index31 = 31;
    public static final int attrs5Index32 = 32;
    public static final int attrs5Index33 = 33;
    public static final int attrs5Index34 = 34;
    public static final int attrs5Index35 = 35;
    public static final int attrs5Index36 = 36;
    public static final int attrs5Index37 = 37;
    /**
     * The run of constants jumps from 37 to 39: position 38, holding 2130969464, has no named
     * index, while attrs5Index39 still equals 39.
     */
    public static final int attrs5Index39 = 39;
    public static final int attrs5Index40 = 40;
    public static final int attrs5Index41 = 41;

    /**
     * Seven values; positions 4 and 6 hold 2130969458 and 2130969480, which are also attrs18[1]
     * and attrs18[2].
     */
    public static final int[] attrs6 = {2130968773, 2130968792, 2130968793, 2130968794, 2130969458, 2130969478,
            2130969480};
    public static final int attrs6Index0 = 0;
    public static final int attrs6Index1 = 1;
    public static final int attrs6Index2 = 2;
    public static final int attrs6Index3 = 3;
    public static final int attrs6Index4 = 4;
    public static final int attrs6Index5 = 5;
    public static final int attrs6Index6 = 6;

    /**
     * Two values; attrs7[attrs7Index1] is 2130968814.
     */
    public static final int[] attrs7 = {2130968811, 2130968814};
    public static final int attrs7Index0 = 0;
    public static final int attrs7Index1 = 1;

    /**
     * Three values; attrs8[1], 2130969279, is also the only value of attrs27.
     */
    public static final int[] attrs8 = {2130968812, 2130969279, 2130969459};
    public static final int attrs8Index0 = 0;
    public static final int attrs8Index1 = 1;
    public static final int attrs8Index2 = 2;

    /**
     * Two values; attrs9[0], 2130968668, is also the only value of attrs11.
     */
    public static final int[] attrs9 = {2130968668, 2130968669};
    public static final int attrs9Index0 = 0;
    public static final int attrs9Index1 = 1;

    /**
     * Seventeen values at positions 0 to 16; 2130969461 and 2130969464 sit at positions 13 and 14.
     */
    public static final int[] attrs10 = {16842766, 2130968659, 2130968660, 2130968682, 2130968962, 2130968976,
            2130969006, 2130969007, 2130969067, 2130969077, 2130969289, 2130969416, 2130969439, 2130969461,
            2130969464, 2130969471, 2130969693};
    public static final int attrs10Index0 = 0;
    public static final int attrs10Index1 = 1;
    public static final int attrs10Index2 = 2;
    public static final int attrs10Index3 = 3;
    public static final int attrs10Index4 = 4;
    public static final int attrs10Index5 = 5;
    public static final int attrs10Index6 = 6;
    public static final int attrs10Index7 = 7;
    public static final int attrs10Index8 = 8;
    public static final int attrs10Index9 = 9;
    public static final int attrs10Index10 = 10;
    public static final int attrs10Index11 = 11;
    public static final int attrs10Index12 = 12;
    /**
     * Constants run 0 to 12 and resume at 15, so positions 13 and 14 have no named index;
     * attrs10Index15 is 15, reaching 2130969471.
     */
    public static final int attrs10Index15 = 15;
    public static final int attrs10Index16 = 16;

    /**
     * A one-element array, so attrs11Index0 is its only valid index.
     */
    public static final int[] attrs11 = {2130968668};
    public static final int attrs11Index0 = 0;

    /**
     * Two values; attrs12[attrs12Index1] is 2130969219.
     */
    public static final int[] attrs12 = {2130969127, 2130969219};
    public static final int attrs12Index0 = 0;
    public static final int attrs12Index1 = 1;

    /**
     * Three values; attrs13[attrs13Index2] is 2130969051.
     */
    public static final int[] attrs13 = {16843017, 16843264, 2130969051};
    public static final int attrs13Index0 = 0;
    public static final int attrs13Index1 = 1;
    public static final int attrs13Index2 = 2;

    /**
     * Four values at positions 0 to 3, matching attrs4 positions 12 to 15 in the same order; the
     * constants cover only 0 to 2, so attrs14[3], 2130969371, has no named index.
     */
    public static final int[] attrs14 = {2130969365, 2130969367, 2130969368, 2130969371};
    public static final int attrs14Index0 = 0;
    public static final int attrs14Index1 = 1;
    public static final int attrs14Index2 = 2;

    /**
     * Four consecutive values; attrs15[attrs15Index3] is 2130968655.
     */
    public static final int[] attrs15 = {2130968652, 2130968653, 2130968654, 2130968655};
    public static final int attrs15Index0 = 0;
    public static final int attrs15Index1 = 1;
    public static final int attrs15Index2 = 2;
    public static final int attrs15Index3 = 3;

    /**
     * One value; attrs16Index0 is the only valid index.
     */
    public static final int[] attrs16 = {16843296};
    public static final int attrs16Index0 = 0;

    /**
     * Twenty-one values at positions 0 to 20; positions 1 to 4 hold the four values that also open
     * attrs20 at positions 0 to 3.
     */
    public static final int[] attrs17 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968659,
            2130968660, 2130968884, 2130968962, 2130969078, 2130969080, 2130969081, 2130969082, 2130969085,
            2130969086, 2130969439, 2130969461, 2130969464, 2130969527, 2130969528};
    public static final int attrs17Index0 = 0;
    public static final int attrs17Index1 = 1;
    public static final int attrs17Index2 = 2;
    public static final int attrs17Index3 = 3;
    public static final int attrs17Index4 = 4;
    public static final int attrs17Index5 = 5;
    public static final int attrs17Index6 = 6;
    public static final int attrs17Index7 = 7;
    public static final int attrs17Index8 = 8;
    public static final int attrs17Index9 = 9;
    public static final int attrs17Index10 = 10;
    public static final int attrs17Index11 = 11;
    public static final int attrs17Index12 = 12;
    public static final int attrs17Index13 = 13;
    public static final int attrs17Index14 = 14;
    public static final int attrs17Index15 = 15;
    public static final int attrs17Index16 = 16;
    /**
     * Constants jump from 16 to 19: positions 17 and 18, holding 2130969461 and 2130969464, have
     * no named index, and attrs17Index20 reaches the last value, 2130969528.
     */
    public static final int attrs17Index19 = 19;
    public static final int attrs17Index20 = 20;

    /**
     * Three values; the last two repeat attrs6 positions 4 and 6, here at positions 1 and 2.
     */
    public static final int[] attrs18 = {2130968772, 2130969458, 2130969480};
    public static final int attrs18Index0 = 0;
    public static final int attrs18Index1 = 1;
    public static final int attrs18Index2 = 2;

    /**
     * Ten values at positions 0 to 9; the constants below begin at 1, so position 0, holding
     * 16843277, has no named index.
     */
    public static final int[] attrs19 = {16843277, 2130968911, 2130968912, 2130968913, 2130968914, 2130969349,
            2130969425, 2130969723, 2130969724, 2130969725};
    public static final int attrs19Index1 = 1;
    public static final int attrs19Index2 = 2;
    public static final int attrs19Index3 = 3;
    public static final int attrs19Index4 = 4;
    /**
     * Position 5, holding 2130969349, is skipped; attrs19Index6 reaches 2130969425.
     */
    public static final int attrs19Index6 = 6;
    public static final int attrs19Index7 = 7;
    public static final int attrs19Index8 = 8;
    public static final int attrs19Index9 = 9;

    /**
     * Ten values; positions 0 to 3 equal attrs17 positions 1 to 4, so the same value needs
     * attrs20Index0 here but attrs17Index1 there.
     */
    public static final int[] attrs20 = {16843191, 16843192, 16843193, 16843194, 2130969111, 2130969120,
            2130969121, 2130969128, 2130969129, 2130969133};
    public static final int attrs20Index0 = 0;
    public static final int attrs20Index1 = 1;
    public static final int attrs20Index2 = 2;
    public static final int attrs20Index3 = 3;
    public static final int attrs20Index4 = 4;
    public static final int attrs20Index5 = 5;
    public static final int attrs20Index6 = 6;
    public static final int attrs20Index7 = 7;
    public static final int attrs20Index8 = 8;
    public static final int attrs20Index9 = 9;

    /**
     * Two values; attrs21[attrs21Index1] is 2130969694.
     */
    public static final int[] attrs21 = {2130968712, 2130969694};
    public static final int attrs21Index0 = 0;
    public static final int attrs21Index1 = 1;

    /**
     * The same two values in the same order as attrs21, but a distinct array object, so attrs21 ==
     * attrs22 is false while Arrays.equals(attrs21, attrs22) is true.
     */
    public static final int[] attrs22 = {2130968712, 2130969694};
    public static final int attrs22Index0 = 0;
    public static final int attrs22Index1 = 1;

    /**
     * Two values, 2130969461 and 2130969464, the pair that also appears in attrs4, attrs5,
     * attrs10, attrs17, attrs30 and attrs34.
     */
    public static final int[] attrs23 = {2130969461, 2130969464};
    public static final int attrs23Index0 = 0;
    public static final int attrs23Index1 = 1;

    /**
     * Three values; attrs24 and attrs25 share positions 1 and 2 and differ only at position 0.
     */
    public static final int[] attrs24 = {16843958, 16844159, 2130969218};
    public static final int attrs24Index0 = 0;
    public static final int attrs24Index1 = 1;
    public static final int attrs24Index2 = 2;

    /**
     * Position 0 here is 16842804, which also opens attrs5 and attrs35; attrs25[attrs25Index2] is
     * 2130969218.
     */
    public static final int[] attrs25 = {16842804, 16844159, 2130969218};
    public static final int attrs25Index0 = 0;
    public static final int attrs25Index1 = 1;
    public static final int attrs25Index2 = 2;

    /**
     * Three values; attrs26[attrs26Index1] is 2130969532.
     */
    public static final int[] attrs26 = {2130969343, 2130969532, 2130969649};
    public static final int attrs26Index0 = 0;
    public static final int attrs26Index1 = 1;
    public static final int attrs26Index2 = 2;

    /**
     * One value, 2130969279, also found at attrs8[1].
     */
    public static final int[] attrs27 = {2130969279};
    public static final int attrs27Index0 = 0;

    /**
     * One value; attrs28Index0 is its only valid index.
     */
    public static final int[] attrs28 = {2130968675};
    public static final int attrs28Index0 = 0;

    /**
     * Ten values at positions 0 to 9 that rise by one except between positions 4 and 5, where
     * 2130968884 is absent: attrs29[4] is 2130968883 but attrs29[5] is 2130968885.
     */
    public static final int[] attrs29 = {2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968885,
            2130968886, 2130968887, 2130968888, 2130968889};
    public static final int attrs29Index0 = 0;
    public static final int attrs29Index1 = 1;
    public static final int attrs29Index2 = 2;
    public static final int attrs29Index3 = 3;
    public static final int attrs29Index4 = 4;
    public static final int attrs29Index5 = 5;
    public static final int attrs29Index6 = 6;
    public static final int attrs29Index7 = 7;
    public static final int attrs29Index8 = 8;
    public static final int attrs29Index9 = 9;

    /**
     * Eleven values at positions 0 to 10; positions 7 and 8 hold 2130969461 and 2130969464.
     */
    public static final int[] attrs30 = {2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873,
            2130968874, 2130969461, 2130969464, 2130969527, 2130969528};
    public static final int attrs30Index0 = 0;
    public static final int attrs30Index1 = 1;
    public static final int attrs30Index2 = 2;
    public static final int attrs30Index3 = 3;
    public static final int attrs30Index4 = 4;
    public static final int attrs30Index5 = 5;
    public static final int attrs30Index6 = 6;
    /**
     * Constants jump from 6 to 9, so positions 7 and 8 have no named index; attrs30Index9 reaches
     * 2130969527.
     */
    public static final int attrs30Index9 = 9;
    public static final int attrs30Index10 = 10;

    /**
     * Eight values; attrs31[attrs31Index7] is 2130969285, the last.
     */
    public static final int[] attrs31 = {16843039, 2130968613, 2130968633, 2130968656, 2130968659, 2130968660,
            2130968962, 2130969285};
    public static final int attrs31Index0 = 0;
    public static final int attrs31Index1 = 1;
    public static final int attrs31Index2 = 2;
    public static final int attrs31Index3 = 3;
    public static final int attrs31Index4 = 4;
    public static final int attrs31Index5 = 5;
    public static final int attrs31Index6 = 6;
    public static final int attrs31Index7 = 7;

    /**
     * Sixteen values at positions 0 to 15.
     */
    public static final int[] attrs32 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130969039, 2130969048, 2130969584, 2130969618};
    public static final int attrs32Index0 = 0;
    public static final int attrs32Index1 = 1;
    public static final int attrs32Index2 = 2;
    public static final int attrs32Index3 = 3;
    public static final int attrs32Index4 = 4;
    public static final int attrs32Index5 = 5;
    public static final int attrs32Index6 = 6;
    public static final int attrs32Index7 = 7;
    public static final int attrs32Index8 = 8;
    public static final int attrs32Index9 = 9;
    public static final int attrs32Index10 = 10;
    /**
     * Named indices skip 11, 13 and 15, so 16844165, 2130969048 and 2130969618 at those positions
     * have no constant; attrs32Index14 reaches 2130969584.
     */
    public static final int attrs32Index12 = 12;
    public static final int attrs32Index14 = 14;

    /**
     * One value; attrs33Index0 is its only valid index.
     */
    public static final int[] attrs33 = {2130969616};
    public static final int attrs33Index0 = 0;

    /**
     * Sixty-five values at positions 0 to 64, the largest array here; attrs34[attrs34Index5] is
     * 2130968688, the first of a run of eleven consecutive values ending at position 15.
     */
    public static final int[] attrs34 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968688, 2130968689,
            2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697,
            2130968698, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968968,
            2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968980, 2130968981, 2130968982,
            2130968983, 2130968984, 2130968985, 2130968986, 2130968990, 2130969062, 2130969063, 2130969064,
            2130969065, 2130969070, 2130969071, 2130969072, 2130969073, 2130969375, 2130969376, 2130969377,
            2130969378, 2130969379, 2130969389, 2130969390, 2130969391, 2130969412, 2130969413, 2130969414,
            2130969461, 2130969464, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969536,
            2130969537, 2130969538};
    public static final int attrs34Index0 = 0;
    public static final int attrs34Index1 = 1;
    public static final int attrs34Index2 = 2;
    public static final int attrs34Index3 = 3;
    public static final int attrs34Index4 = 4;
    public static final int attrs34Index5 = 5;
    public static final int attrs34Index6 = 6;
    public static final int attrs34Index7 = 7;
    public static final int attrs34Index8 = 8;
    public static final int attrs34Index9 = 9;
    public static final int attrs34Index10 = 10;
    public static final int attrs34Index11 = 11;
    public static final int attrs34Index12 = 12;
    public static final int attrs34Index13 = 13;
    public static final int attrs34Index14 = 14;
    public static final int attrs34Index15 = 15;
    public static final int attrs34Index16 = 16;
    public static final int attrs34Index17 = 17;
    public static final int attrs34Index18 = 18;
    public static final int attrs34Index19 = 19;
    public static final int attrs34Index20 = 20;
    public static final int attrs34Index21 = 21;
    public static final int attrs34Index22 = 22;
    public static final int attrs34Index23 = 23;
    public static final int attrs34Index24 = 24;
    public static final int attrs34Index25 = 25;
    public static final int attrs34Index26 = 26;
    public static final int attrs34Index27 = 27;
    public static final int attrs34Index28 = 28;
    public static final int attrs34Index29 = 29;
    public static final int attrs34Index30 = 30;
    public static final int attrs34Index31 = 31;
    public static final int attrs34Index32 = 32;
    public static final int attrs34Index33 = 33;
    public static final int attrs34Index34 = 34;
    public static final int attrs34Index35 = 35;
    public static final int attrs34Index36 = 36;
    public static final int attrs34Index37 = 37;
    public static final int attrs34Index38 = 38;
    public static final int attrs34Index39 = 39;
    public static final int attrs34Index40 = 40;
    public static final int attrs34Index41 = 41;
    public static final int attrs34Index42 = 42;
    public static final int attrs34Index43 = 43;
    public static final int attrs34Index44 = 44;
    public static final int attrs34Index45 = 45;
    public static final int attrs34Index46 = 46;
    public static final int attrs34Index47 = 47;
    public static final int attrs34Index48 = 48;
    public static final int attrs34Index49 = 49;
    public static final int attrs34Index50 = 50;
    public static final int attrs34Index51 = 51;
    public static final int attrs34Index52 = 52;
    public static final int attrs34Index53 = 53;
    public static final int attrs34Index54 = 54;
    /**
     * Constants jump from 54 to 57: positions 55 and 56, holding 2130969461 and 2130969464, have
     * no named index, and attrs34Index64 reaches the last value, 2130969538.
     */
    public static final int attrs34Index57 = 57;
    public static final int attrs34Index58 = 58;
    public static final int attrs34Index59 = 59;
    public static final int attrs34Index60 = 60;
    public static final int attrs34Index61 = 61;
    public static final int attrs34Index62 = 62;
    public static final int attrs34Index63 = 63;
    public static final int attrs34Index64 = 64;

    /**
     * Three values; position 0 is 16842804, shared with attrs5[0] and attrs25[0].
     */
    public static final int[] attrs35 = {16842804, 2130968974, 2130968975};
    public static final int attrs35Index0 = 0;
    public static final int attrs35Index1 = 1;
    public static final int attrs35Index2 = 2;
}
