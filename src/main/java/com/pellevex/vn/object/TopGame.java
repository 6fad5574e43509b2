/*
 * Plain field holder of an id, display name, money and two avatar fields.
 */
package com.pellevex.vn.object;

public class TopGame {
	public int id;
	public String displayname;
	public long money;
	public String linkAvatar;
	public int idAvata;
}
