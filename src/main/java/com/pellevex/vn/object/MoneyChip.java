/*
 * Holds a name, an amount and an isSkip flag, all set by the constructor.
 */
package com.pellevex.vn.object;

public class MoneyChip {
	public String name;
	public long money;
	public boolean isSkip;

	public MoneyChip(String name, long money, boolean isSkip) {
		this.name = name;
		this.money = money;
		this.isSkip = isSkip;
	}
}
