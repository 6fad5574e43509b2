/*
 * Holds a gift's ids, texts and money amounts as public fields.
 */
package com.pellevex.vn.object;

public class GiftInfo {
	public int id, type;
	public String name, telco, des, links;
	public long cost, price, balance;
}
