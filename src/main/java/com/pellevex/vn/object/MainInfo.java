/*
 * Player profile and statistics. Most fields belong to each instance, but the auto-out-table and
 * playing flags are static, so every MainInfo object reads and writes the same two values through
 * the static accessors.
 */
package com.pellevex.vn.object;

public class MainInfo {

	/**
	 * Static and only reachable through isAutoOutTable and setAutoOutTable, so one value is shared
	 * by the whole program.
	 */
	private static boolean isAutoOutTable = false;
	private static boolean isPlayingUser = false;
	public String nick = "";
	public long userID = 0;
	public String name = "";
	public String dangnhapgannhat = "";
	public String cmnd = "";
	public String phoneNumber = "";
	public long money = 0;
	public int level = 1;
	public String displayname = "";
	public long timeRuongServer = 0;
	public byte isVIP = 0;
	public int number_InTable = 0;
	public int tongvanthang = 0;
	public int tongvanthua = 0;
	public long exp = 0;
	public long total_money_charging = 0;
	public long total_time_play = 0;
	public String link_Avatar = "";
	public int idAvata = 0;
	public int level_vip = 0;
	public int num_shit = 0;
	public byte gioitinh = 0;
	/**
	 * These fields have no initializer: the numbers start at 0 and the strings start as null.
	 */
	public long score_vip;
	public int soGDThanhCong;
	public String soLanThang;
	public String soLanThua;
	public long soChipMax;
	public long soTienMax;

	public static boolean isAutoOutTable() {
		return isAutoOutTable;
	}

	public static void setAutoOutTable(boolean isAutoOutTable) {
		MainInfo.isAutoOutTable = isAutoOutTable;
	}

	public static boolean isPlayingUser() {
		return isPlayingUser;
	}

	public static void setPlayingUser(boolean isPlayingUser) {
		MainInfo.isPlayingUser = isPlayingUser;
	}
	/**
	 * These arrays stay null until other code assigns them; nothing in this class sizes or fills
	 * them.
	 */
	public String[] cardName;
	public int[][] score;
	public int[] listAvatar;
	public String[] listNameAvatar;

}
