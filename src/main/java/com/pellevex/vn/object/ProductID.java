/*
 * Plain field holder pairing a product id with a price and a xu count.
 */
package com.pellevex.vn.object;

public class ProductID {
	
	public String productid;
	public int price;
	public int xu;
}
