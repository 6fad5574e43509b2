/*
 * Same fields and constructor as InProfile, but a separate class, so values of one type cannot be
 * passed where the other is expected.
 */
package com.pellevex.vn.object;

public class InProfile2 {
	public String name;
	public String value;
	public int type;
	public boolean isDaMoi = false;
	public String displayName;

	public InProfile2(String name, String displayName, String value, int type, boolean isDaMoi) {
		this.name = name;
		this.displayName = displayName;
		this.value = value;
		this.type = type;
		this.isDaMoi = isDaMoi;
	}
}
