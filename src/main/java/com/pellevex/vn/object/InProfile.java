/*
 * Profile row with a name, display name, value, integer type and isDaMoi flag, all public and set
 * by the constructor.
 */
package com.pellevex.vn.object;

public class InProfile {
	public String name;
	public String value;
	public int type;
	public boolean isDaMoi = false;
	public String displayName;

	public InProfile(String name,String displayName, String value, int type, boolean isDaMoi) {
		this.name = name;
		this.displayName=displayName;
		this.value = value;
		this.type = type;
		this.isDaMoi = isDaMoi;
	}
}
