/*
 * Static constants for the xeng stage: a float half width of 10, a spacing of 50, and ten int
 * ratio values TL_QUA_01 to TL_QUA_10, ranging from 2 to 100.
 */
package com.pellevex.vn.stagegame.xeng;

public class TyLeHoaQua {
    public static final float HALF_SAO_WIDTH = 10;
    public static final int QUA_KHOANG_CACH = 50;

    /**Tỷ lệ quả*/
    public static final int TL_QUA_01 = 5;
    public static final int TL_QUA_02 = 15;
    public static final int TL_QUA_03 = 20;
    public static final int TL_QUA_04 = 30;
    public static final int TL_QUA_05 = 50;
    public static final int TL_QUA_06 = 100;
    /**
     * The values are not sorted: after TL_QUA_06 (100) they drop back to 15, 10, 10 and 2.
     */
    public static final int TL_QUA_07 = 15;
    public static final int TL_QUA_08 = 10;
    public static final int TL_QUA_09 = 10;
    public static final int TL_QUA_10 = 2;
}
