/*
 * Defines nine constant int IDs running from 0 to 8 in steps of one, with no behaviour.
 */
package com.norrerel.fondue.maker.kids.game.tp_file;

public interface chocolateFruit_tp {
    /**
     * The values here are the same 0 to 8 used by the other two ID interfaces, so only the name
     * suffix tells them apart.
     */
    public static final int FRUIT1_2_ID = 0;
    public static final int FRUIT2_2_ID = 1;
    public static final int FRUIT3_2_ID = 2;
    public static final int FRUIT4_2_ID = 3;
    public static final int FRUIT5_2_ID = 4;
    public static final int FRUIT6_2_ID = 5;
    public static final int FRUIT7_2_ID = 6;
    public static final int FRUIT8_2_ID = 7;
    public static final int FRUIT9_2_ID = 8;
}
