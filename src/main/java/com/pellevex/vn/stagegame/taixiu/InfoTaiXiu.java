package com.pellevex.vn.stagegame.taixiu;

/**
 * The player's record for one round. All three money totals start at 0.
 */
public class InfoTaiXiu {

    public long moneyCuoc = 0; // tong so tien
    public long moneyTralai = 0; // tong so tien
    public long moneyAn = 0; // tong so tien
	public byte cua_dat, ketqua;
	public String time;
}
