/*
 * Drives one seat of the LiengStage5 table. It builds a three-card hand, giving seat 0 clickable
 * cards with LiengInput listeners and the other seats smaller cards. When the game ends it sets
 * diemLieng from LiengStage5.tinhDiem.
 */
package com.pellevex.vn.player;

import com.pellevex.vn.actor.ArrayCard;
import com.pellevex.vn.base.ABSUser;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.stagegame.base.CasinoStage;
import com.pellevex.vn.stagegame.casino.LiengStage5;
import com.pellevex.vn.stagegame.inputcard.LiengInput;

public class LiengPlayer5 extends ABSUser{

	public LiengPlayer5(int pos, CasinoStage casinoStage) {
		super(pos, casinoStage);
	}
	@Override
	protected void initCardHand() {
		
		if(pos == 0){
			cardHand = new ArrayCard(0, 200, false, 3, false, true, casinoStage.screen.game);
			for(int i =0; i < cardHand.getSizeArrayCard(); i++){
				cardHand.getCardbyPos(i).addListener(new LiengInput(LiengPlayer5.this,cardHand, cardHand.getCardbyPos(i)));
			}
		}else{
			cardHand = new ArrayCard(0, 160, false, 3, false, false, casinoStage.screen.game);
		}
		
		// The net size is 200 for seat 0 and 160 for every other seat.
		cardHand.setTypeCard(0,200, false);
		if(pos != 0)
			cardHand.setTypeCard(0,160, false);
		
		switch (pos) {
		case 0:
			cardHand.setPosition(150, -40);
			break;
		case 1:
			cardHand.setPosition(-190, -35);
			break;
		case 2:
			cardHand.setPosition(-190, -35);
			break;
		case 3:
			cardHand.setPosition(130, -35);
			break;
		case 4:
			cardHand.setPosition(130, -35);
			break;
		default:
			break;
		}
	}
	@Override
	protected void initPlayer() {
		lbl_SoBai.setVisible(false);
		bkg_sobai.setVisible(false);
	}
	@Override
	public void setCardHandInFinishGame(int[] arraycard) {
		// Other players' hands are replaced with the cards from the end of the game and scored
		// from that array. The local player, matched by nick, keeps the cards already shown and is
		// scored from getArrayCardAllTrue, with no super call.
		if(!getName().equals(BaseInfo.gI().mainInfo.nick)){
			super.setCardHandInFinishGame(arraycard);
			diemLieng = LiengStage5.tinhDiem(arraycard);
		}else{
			diemLieng = LiengStage5.tinhDiem(cardHand.getArrayCardAllTrue());
		}
	}
}
