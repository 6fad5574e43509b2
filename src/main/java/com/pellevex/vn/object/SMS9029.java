/*
 * Plain field holder of a name, a syntax string, a short port and a money amount.
 */
package com.pellevex.vn.object;

public class SMS9029 {

	public String name;
	public String syntax;
	public short port;
	public long money;
}
