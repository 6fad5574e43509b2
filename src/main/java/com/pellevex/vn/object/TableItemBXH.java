/*
 * Plain field holder of an avatar number, name, level and money.
 */
package com.pellevex.vn.object;

public class TableItemBXH {
	public int avatar;
	public String name = "";
	public int level;
	public long money = 0;
}
