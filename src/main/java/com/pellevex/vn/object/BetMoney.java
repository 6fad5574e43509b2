/*
 * One bet entry: a money type, a maximum amount and one listBet value.
 */
package com.pellevex.vn.object;

public class BetMoney {
	public int typeMoney = 0;
	public long maxMoney = 0;
	/**
	 * Boxed, so it is null until setListBet assigns it.
	 */
	public Long listBet;

	public void setListBet(Long listBet) {
		this.listBet = listBet;
	}

}
