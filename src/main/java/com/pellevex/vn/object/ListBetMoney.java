/*
 * Shared list of BetMoney entries with a helper that pulls out each entry's listBet value.
 */
package com.pellevex.vn.object;

import java.util.ArrayList;

public class ListBetMoney {
	private static ListBetMoney instance;
	public ArrayList<BetMoney> listBetVip;

	/**
	 * Creates the shared instance lazily on first use; the constructor is still public, so other
	 * code can create separate instances.
	 */
	public static ListBetMoney gI() {
		if (instance == null) {
			instance = new ListBetMoney();
		}
		return instance;
	}

	public ListBetMoney() {
		listBetVip = new ArrayList<>();
	}

	/**
	 * Returns a new list with one value per entry, in the same order; a null listBet becomes a
	 * null element.
	 */
	public ArrayList<Long> getBet() {
		ArrayList<Long> listBetVipLong = new ArrayList<>();
		for (int i = 0; i < listBetVip.size(); i++) {
			listBetVipLong.add(listBetVip.get(i).listBet);
		}
		return listBetVipLong;
	}

	public int sizeListBet() {
		return listBetVip.size();
	}

}
