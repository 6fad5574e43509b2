/*
 * Handles clicks on the local player's hand. It toggles the clicked card and clears the selection
 * when the card does not fit next to it. With cards on the table and nothing chosen before,
 * TLMNChooseCard adds cards that go with the single chosen one against tableArrCard. With no table
 * array, two chosen cards get the rest of a combination added, and unchoosing within a larger
 * selection drops every card from that position on.
 */
package com.pellevex.vn.stagegame.inputcard;

import com.pellevex.vn.actor.ArrayCard;
import com.pellevex.vn.actor.Card;
import com.pellevex.vn.base.ABSUser;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.pellevex.vn.stagegame.casino.TLMNStage;
import com.pellevex.vn.utils.RTL;
import com.pellevex.vn.utils.TLMNChooseCard;

public class TLMNInput extends ClickListener {
	private ArrayCard arrayCard;
	private Card card;
	private TLMNStage tlmnStage;
	ABSUser player;

	public TLMNInput(ABSUser player,TLMNStage tlmnStage,ArrayCard arrayCard, Card card) {
		this.arrayCard = arrayCard;
		this.card = card;
		this.tlmnStage = tlmnStage;
		this.player = player;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
	
		if (player.getName().equals(BaseInfo.gI().mainInfo.nick)) {
			super.clicked(event, x, y);
			// Size is taken before the toggle, so the later checks see the selection as it was
			// before this click.
			int lenArrCardChoose = 0;
			if (arrayCard != null) {
				if (arrayCard.getArrCardChoose() != null) {
					lenArrCardChoose = arrayCard.getArrCardChoose().length;
				}
				// deselect all when the new card does not connect to the selection
				if (lenArrCardChoose != 0 && !card.isChoose
						&& RTL.getCardInfo(card.getId())[1] != RTL.getCardInfo(arrayCard
								.getArrCardChoose()[lenArrCardChoose - 1])[1]
						&& RTL.getCardInfo(card.getId())[1] != RTL.getCardInfo(arrayCard
								.getArrCardChoose()[lenArrCardChoose - 1])[1] + 1
						&& RTL.getCardInfo(card.getId())[1] != RTL.getCardInfo(arrayCard
								.getArrCardChoose()[lenArrCardChoose - 1])[1] - 1
						&& RTL.getCardInfo(card.getId())[1] != RTL.getCardInfo(arrayCard
								.getArrCardChoose()[0])[1]
						&& RTL.getCardInfo(card.getId())[1] != RTL.getCardInfo(arrayCard
								.getArrCardChoose()[0])[1] + 1
						&& RTL.getCardInfo(card.getId())[1] != RTL.getCardInfo(arrayCard
								.getArrCardChoose()[0])[1] - 1) {
					for (int i = 0; i < arrayCard.getSize(); i++) {
						arrayCard.getCardbyPos(i).setChoose(false);
					}
				}
				card.setChoose(!card.isChoose);
				int[] index;
				
				// suggest cards that beat the cards on the table
				if (tlmnStage != null && tlmnStage.tableArrCard != null) {
					// Hints apply only to a first click, where the earlier selection was empty and
					// exactly one card is chosen now.
					if (tlmnStage.tableArrCard.length > 0 && lenArrCardChoose == 0) {
						int indexCardChoose = -1;
						if (arrayCard.getArrCardChoose() != null
								&& arrayCard.getArrCardChoose().length == 1) {
							// Keeps the last matching position in getArrayCardAllTrue, which is
							// then used as a getCardbyPos position.
							for (int i = 0; i < arrayCard.getArrayCardAllTrue().length; i++) {
								if (arrayCard.getArrayCardAllTrue()[i] == card.getId()) {
									indexCardChoose = i;
								}
							}
							if (indexCardChoose != -1) {
								index = TLMNChooseCard
										.getArrIndexCardNhac(
												indexCardChoose,
												arrayCard.getArrayCardAllTrue(),
												tlmnStage.tableArrCard);
								if (index != null) {
									for (int i = 0; i < index.length; i++) {
										Card cardNhac = arrayCard
												.getCardbyPos(index[i]);
										if (cardNhac != null) {
											cardNhac.setChoose(true);
										}
									}
								}
							}
						}
					}
				} else {
					// suggest the rest of a combination from two chosen cards
					if (arrayCard.getArrCardChoose() != null) {
						if (arrayCard.getArrCardChoose().length == 2
								&& card.isChoose) {
							index = TLMNChooseCard.getArrIndexCardNhac(
									arrayCard.getArrCardChoose(),
									arrayCard.getArrayCardAllTrue());
							if (index != null) {
								for (int i = 0; i < index.length; i++) {
									Card cardNhac = arrayCard
											.getCardbyPos(index[i]);
									if (cardNhac != null) {
										cardNhac.setChoose(true);
									}
								}
							}
						} else{
							// deselect this card and all following ones
							if (arrayCard.getArrCardChoose().length >= 2
									&& !card.isChoose) {
								int indexCardChoose = -1;
								for (int i = 0; i < arrayCard.getArrayCardAllTrue().length; i++) {
									if (arrayCard.getArrayCardAllTrue()[i] == card.getId()) {
										indexCardChoose = i;
									}
								}
								// Id 0 never starts this cut, which clears from the clicked card's
								// position to the end of the hand.
								if (indexCardChoose != -1 && card.getId() != 0) {
									for (int i = indexCardChoose; i < arrayCard.getArrayCardAllTrue().length; i++) {
										arrayCard.getCardbyPos(i).setChoose(
												false);
									}
								}	
							}
						}
					}
				}
			}
		}
	}
}
