/*
 * Lets the local player pick one of their first two cards while XiToStage is waiting for a choice,
 * and reports the pick as position 0 or 1 through SendData.onFlipCard.
 */
package com.pellevex.vn.stagegame.inputcard;

import com.pellevex.vn.actor.ArrayCard;
import com.pellevex.vn.actor.Card;
import com.pellevex.vn.base.ABSUser;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.pellevex.vn.stagegame.casino.XiToStage;

public class XitoInput extends ClickListener {
	private XiToStage xitoStage;
	private ArrayCard arrayCard;
	private Card card;
	ABSUser player;

	public XitoInput(ABSUser player,XiToStage xitoStage, ArrayCard arrayCard, Card card) {
		this.arrayCard = arrayCard;
		this.card = card;
		this.xitoStage = xitoStage;
		this.player = player;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (player.getName().equals(BaseInfo.gI().mainInfo.nick)) {
			super.clicked(event, x, y);
			if (xitoStage.isChooseCard) {
				// The flag is cleared before matching, so only one click is handled per prompt. A
				// card at neither position 0 nor 1 sends nothing but still ends the prompt.
				xitoStage.isChooseCard = false;
				card.setMo(false);
				if(arrayCard.getCardbyPos(0).getId() == card.getId()){
					SendData.onFlipCard((byte) 0);
				}else if(arrayCard.getCardbyPos(1).getId() == card.getId()){
					SendData.onFlipCard((byte) 1);
				}
			}
		}
	}
}
