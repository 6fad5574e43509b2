/*
 * One history row: stake, refund, player name and time.
 */
package com.pellevex.vn.stagegame.taixiu;

public class InfoLSTaiXiu {
    public long muccuoc;// tien cuoc
    public long tralai;
	public String name, time;
}
