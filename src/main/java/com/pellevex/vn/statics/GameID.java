/*
 * Assigns each game type a fixed int id. The ids run without gaps from 0 to 12, and RESET at -1
 * lies outside that range, so it never equals a real game's id.
 */
package com.pellevex.vn.statics;

public class GameID {
	public static final int PHOM = 0;
	public static final int TLMN = 1;
	public static final int XITO = 2;
	public static final int MAUBINH = 3;
	public static final int BACAY = 4;
	public static final int LIENG = 5;
	public static final int SAM = 6;
	public static final int CHUONG = 7;
	public static final int POKER = 8;
	public static final int XOCDIA = 9;
	public static final int TAIXIU = 10;
	public static final int TLMNSL = 11;
	public static final int XENGHOAQUA = 12;
	
	public static final int RESET = -1;
}
