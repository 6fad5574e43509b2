/*
 * Room record with private id, money, user count, name, needed money and level behind plain
 * getters and setters, plus public typeRoom and notRoom fields.
 */
package com.pellevex.vn.object;

public class RoomInfo {

	/**
	 * id and level are bytes, so values outside -128 to 127 cannot be stored.
	 */
	private byte id;
	private long money;
	private int nUser;
	private String name;
	private long needMoney;
	private byte level=0;
	public byte typeRoom;
	public short notRoom=1984;
	public void setLevel(byte level) {
		this.level=level;
	}	
	public byte getLevel() {
		return this.level;
	}
	public byte getId() {
		return id;
	}

	public void setId(byte id) {
		this.id = id;
	}

	public long getMoney() {
		return money;
	}

	public void setMoney(long money) {
		this.money = money;
	}

	public int getnUser() {
		return nUser;
	}

	public void setnUser(int nUser) {
		this.nUser = nUser;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getNeedMoney() {
		return needMoney;
	}

	public void setNeedMoney(long needMoney) {
		this.needMoney = needMoney;
	}

}
