/*
 * Mutable per-player record of names, money, experience, seat positions, avatar data and ready or
 * invite flags; idAvata starts at -1.
 */
package com.pellevex.vn.object;

public class PlayerInfo {
	public boolean isMaster;
	public String nick;
	public String displayname;
	public long money;
	public long folowMoney;
	public int exp;
	public int pos;
	public byte gender = 0;
	public String link_avatar = "";
	public int idAvata = -1;
	public int level_vip = 0;
	public int num_shit = 0;
	public boolean isReady;
	public boolean isVisibleInvite;
	public int posServer;

}
