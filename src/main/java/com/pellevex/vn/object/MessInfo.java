/*
 * Plain holder for one inbox message: id, isread flag, noiDung, guitu and guiLuc.
 */
package com.pellevex.vn.object;

public class MessInfo {
	public int id;

	public int isread;

	public String noiDung;

	public String guitu;

	public String guiLuc;
}
