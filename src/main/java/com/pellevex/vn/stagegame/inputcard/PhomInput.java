/*
 * Toggles the clicked card of the local player's hand. Outside the isHaphom phase it first clears
 * every other choice, so at most one card stays chosen.
 */
package com.pellevex.vn.stagegame.inputcard;

import com.pellevex.vn.actor.ArrayCard;
import com.pellevex.vn.actor.Card;
import com.pellevex.vn.base.ABSUser;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.pellevex.vn.stagegame.casino.PhomStage;

public class PhomInput extends ClickListener {
	private ArrayCard arrayCard;
	private Card card;
	private PhomStage phomStage;
	ABSUser player;

	public PhomInput(ABSUser player,PhomStage phomStage,ArrayCard arrayCard, Card card) {
		this.arrayCard = arrayCard;
		this.card = card;
		this.phomStage = phomStage;
		this.player = player;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (player.getName().equals(BaseInfo.gI().mainInfo.nick)) {
			super.clicked(event, x, y);
			// The state is read before the clearing loop, which would otherwise reset it and turn
			// a click on a chosen card into choosing it again.
			boolean isChoose = card.isChoose;

			if (!phomStage.isHaphom) {
				for (int i = 0; i < arrayCard.getSize(); i++) {
					if (arrayCard.getCardbyPos(i).isChoose) {
						arrayCard.getCardbyPos(i).setChoose(false);
					}

				}

			}
			card.setChoose(!isChoose);
		}
		
	}
}
