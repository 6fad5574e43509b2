/*
 * Holds a product's id, name and value strings as public fields.
 */
package com.pellevex.vn.object;

public class ProductPurchase {
	public String id, name, value;

	public ProductPurchase(String id, String name, String value) {
		this.id = id;
		this.name = name;
		this.value = value;
	}
}
