/*
 * Holds an item's id, price, name and money type, default zero.
 */
package com.pellevex.vn.items;

public class ItemInfo{
	public int id,price;
	public String name;
	public int type_money=0;
}
