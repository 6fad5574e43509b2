/*
 * One results row: a stt string, a name, an amount and a flag marking the local player.
 */
package com.pellevex.vn.object;

public class InfoWin {
	public String stt;
	public String name;
	public long money;
	public boolean isMe;

	public InfoWin(String stt, String name, long money, boolean isMe) {
		this.isMe = isMe;
		this.money = money;
		this.name = name;
		this.stt = stt;
	}
}
