/*
 * Plain field holder for a description, bonus, gift code, id and check flag.
 */
package com.pellevex.vn.object;

public class NhiemVu {
	public boolean check;
	public String  des;
	public int xuBonus;
	public String giftcode;
	public int id;
}
