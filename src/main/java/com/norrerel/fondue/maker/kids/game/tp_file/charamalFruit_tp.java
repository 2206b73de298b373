/*
 * Holds nine constant int IDs, 0 to 8, each one higher than the last, and nothing else.
 */
package com.norrerel.fondue.maker.kids.game.tp_file;

public interface charamalFruit_tp {
    /**
     * The numbering starts at zero, so an array of nine entries can be indexed directly by any of
     * these IDs.
     */
    public static final int FRUIT1_1_ID = 0;
    public static final int FRUIT2_1_ID = 1;
    public static final int FRUIT3_1_ID = 2;
    public static final int FRUIT4_1_ID = 3;
    public static final int FRUIT5_1_ID = 4;
    public static final int FRUIT6_1_ID = 5;
    public static final int FRUIT7_1_ID = 6;
    public static final int FRUIT8_1_ID = 7;
    public static final int FRUIT9_1_ID = 8;
}
