/*
 * Declares nine int constants with the consecutive values 0 through 8, and no methods or state, so
 * they can serve as zero-based indexes.
 */
package com.norrerel.fondue.maker.kids.game.tp_file;

public interface WhiteChocolateFruites_tp {
    /**
     * Each value is one less than the number in its name, so FRUIT1 maps to 0 and FRUIT9 to 8.
     */
    public static final int FRUIT1_3_ID = 0;
    public static final int FRUIT2_3_ID = 1;
    public static final int FRUIT3_3_ID = 2;
    public static final int FRUIT4_3_ID = 3;
    public static final int FRUIT5_3_ID = 4;
    public static final int FRUIT6_3_ID = 5;
    public static final int FRUIT7_3_ID = 6;
    public static final int FRUIT8_3_ID = 7;
    public static final int FRUIT9_3_ID = 8;
}
