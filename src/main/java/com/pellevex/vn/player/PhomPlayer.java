/*
 * Lays out and animates one seat's cards at a table of up to four seats (pos 0–3): the hand, three
 * meld rows in cardPhom, and up to three eaten cards tracked in card_win. initPlayer sizes and
 * places the hand and meld rows from the avatar frame size and seat, then records those spots in
 * posCardhand and posCardPhomha so resetData and setCardPhom can return to them. An eaten card
 * fills the first free card_win slot and is shown in the matching meld row at posPhomEat.
 * getEatCard compacts those slots, and dealing, sorting and meld display all read it to mark eaten
 * cards. Card animations are posted with Gdx.app.postRunnable so they run on the render thread.
 */
package com.pellevex.vn.player;

import com.pellevex.vn.actor.ArrayCard;
import com.pellevex.vn.actor.Card;
import com.pellevex.vn.base.ABSUser;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.pellevex.vn.stagegame.base.CasinoStage;
import com.pellevex.vn.stagegame.casino.PhomStage;
import com.pellevex.vn.stagegame.inputcard.PhomInput;
import com.pellevex.vn.statics.Res;
import com.pellevex.vn.utils.RTL;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

public class PhomPlayer extends ABSUser {

	/**
	 * One entry per meld row: where the row sits when melds are shown.
	 */
	public Vector2[] posCardPhomha;
	/**
	 * One entry per meld row: where the row sits while it holds an eaten card.
	 */
	public Vector2[] posPhomEat;
	public Vector2 posCardhand;
	public Vector2 posCardfinish;

	public PhomPlayer(int pos, CasinoStage casinoStage) {
		super(pos, casinoStage);
	}

	@Override
	protected void initCardHand() {
		// Seat 0 builds its hand with different ArrayCard arguments (width 550) from the other
		// seats (width 270).
		if (pos == 0) {
			cardHand = new ArrayCard(1, 550, false, 13, false, true, casinoStage.screen.game);
		} else {
			cardHand = new ArrayCard(2, 270, true, 13, false, false, casinoStage.screen.game);
		}
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		int wPhom;

		// Three slots each, matching the three meld rows.
		posCardPhomha = new Vector2[3];
		posPhomEat = new Vector2[3];
		posCardhand = new Vector2();
		posCardfinish = new Vector2();

		int i;
		for (i = 0; i < posCardPhomha.length; i++) {
			posCardPhomha[i] = new Vector2();
			posPhomEat[i] = new Vector2();
		}

		// Hides the card-count label and fades its background to alpha 0.
		lbl_SoBai.setVisible(false);
		bkg_sobai.setVisible(false);
		bkg_sobai.addAction(Actions.alpha(0));

		cardPhom = new ArrayCard[3];
		// -1 marks an empty slot, so at most three eaten cards are tracked, one per meld row.
		card_win = new int[3];
		for (i = 0; i < card_win.length; i++) {
			card_win[i] = -1;
		}

		// The cast applies to the width alone, so the rest is integer math. For a width of 101:
		// 101*3 = 303, /2 = 151, -50 = 101.
		wPhom = (int) img_KhungAvatar.getWidth() * 3 / 2 - 50;
		for (i = 0; i < cardPhom.length; i++) {
			cardPhom[i] = new ArrayCard(0, wPhom, true, 9, false, false, casinoStage.screen.game);

			// This default vertical stack only lasts if pos is outside 0–3, because each case
			// below repositions every row.
			cardPhom[i].setPosition(-img_KhungAvatar.getWidth() / 2,
					Card._H() * 2f / 5 - 20 - i * (Card._H() * 2f / 5 - 10));

			this.addActor(cardPhom[i]);
			// Sends each row behind the other children of this group.
			cardPhom[i].toBack();
		}

		switch (pos) {
		case 0:
			cardHand.setPosition(img_KhungAvatar.getWidth() / 2 + Card._W() / 6 + 50, -50);

			// Only the local seat's hand cards get a PhomInput listener. Cards that exist at this
			// point are the only ones that receive it.
			for (i = 0; i < cardHand.getSizeArrayCard(); i++) {
				cardHand.getCardbyPos(i).addListener(
						new PhomInput(this, (PhomStage) casinoStage, cardHand, cardHand.getCardbyPos(i)));
			}
			for (i = 0; i < cardPhom.length; i++) {
				// Rows sit side by side, and row i is shifted right by (wPhom + 30) * i.
				cardPhom[i].setPosition(-img_KhungAvatar.getWidth() / 2 + (wPhom + 30) * i - 5,
						img_KhungAvatar.getHeight() / 4 + 35);

				cardPhom[i].setTypeCard(1, wPhom, true);

				// Eaten-card slots step right by one card width per row.
				posPhomEat[i].x = -img_KhungAvatar.getWidth() / 2 + i * Card._W();
				posPhomEat[i].y = img_KhungAvatar.getHeight() / 4 + 37;
			}

			break;
		case 1:
			for (i = 0; i < cardPhom.length; i++) {
				if (i == 1) {
					cardPhom[i].setPosition(
							img_KhungAvatar.getWidth() / 2 - (wPhom + 30) * i - 40 + BaseInfo.screenX,
							img_KhungAvatar.getHeight() / 4 + 37);
				} else {
					cardPhom[i].setPosition(
							img_KhungAvatar.getWidth() / 2 - (wPhom + 30) * i - 40 + BaseInfo.screenX,
							img_KhungAvatar.getHeight() / 4 + 37);
				}

				cardPhom[i].setTypeCard(2, wPhom, true);

				// For seat 1 the slots step leftwards from the avatar's right edge, mirroring seat
				// 0.
				posPhomEat[i].x = img_KhungAvatar.getWidth() / 2 - Card._W() - i * Card._W();
				posPhomEat[i].y = img_KhungAvatar.getHeight() / 4 + 37;

			}

			// Puts the hand to the left of the avatar.
			cardHand.setPosition(-img_KhungAvatar.getWidth() / 2 - Card._W() * 4 / 3 + 10, -40);

			cardHand.setTypeCard(2, 250, true);
			break;

		case 2:
			cardHand.setPosition(-img_KhungAvatar.getWidth() / 2 - Card._W() * 4 / 3 + 10,
					-Card._W() / 2 + 15);

			cardHand.setTypeCard(2, 250, true);

			for (i = 0; i < cardPhom.length; i++) {
				cardPhom[i].setPosition(img_KhungAvatar.getWidth() / 2,
						Card._H() * 2f / 5 - i * 1f * Card._H() - 35);

				cardPhom[i].setTypeCard(1, wPhom, true);

				// Undoes the earlier toBack for seat 2, so its rows draw in front.
				cardPhom[i].toFront();

				posPhomEat[i].x = img_KhungAvatar.getWidth() / 2 + i * Card._W() + 10;
				posPhomEat[i].y = -Card._W() / 2 + 15;
			}
			break;
		case 3:
			cardHand.setPosition(img_KhungAvatar.getWidth() / 2 + 10, -40);

			cardHand.setTypeCard(1, 250, true);

			for (i = 0; i < cardPhom.length; i++) {
				// Subtracts BaseInfo.screenX, where seat 1 adds it.
				cardPhom[i].setPosition(-img_KhungAvatar.getWidth() / 2 + (wPhom + 30) * i - 20 - BaseInfo.screenX,
						img_KhungAvatar.getHeight() / 4 + 37);

				cardPhom[i].setTypeCard(1, wPhom, true);

				posPhomEat[i].x = -img_KhungAvatar.getWidth() / 2 + i * Card._W();
				posPhomEat[i].y = img_KhungAvatar.getHeight() / 4 + 35;
			}

			break;
		}

		// These are read only after the switch, so they hold the seat-specific placement.
		// resetData moves the hand back here.
		posCardhand.x = cardHand.getX();
		posCardhand.y = cardHand.getY();

		posCardfinish.x = cardHand.getX();
		posCardfinish.y = cardHand.getY();

		for (i = 0; i < cardPhom.length; i++) {
			posCardPhomha[i].x = cardPhom[i].getX();
			posCardPhomha[i].y = cardPhom[i].getY();
		}
	}

	@Override
	public void addToCardHand(final int card, boolean isTouch) {
		super.addToCardHand(card, isTouch);
		// Only the seat whose name matches the logged-in nick passes isSort as true. Both branches
		// animate dealing.
		if (getName().equals(BaseInfo.gI().mainInfo.nick)) {
			addToCard(cardHand, card, true, isTouch, true);
		} else {
			addToCard(cardHand, card, true, isTouch, false);
		}
	}

	@Override
	public void resetData() {
		super.resetData();
		for (int i = 0; i < 3; i++) {

			// Rows go back to posPhomEat rather than posCardPhomha, so they are ready for the next
			// eaten card.
			cardPhom[i].setAllMo(false);
			cardPhom[i].removeAllCard();

			cardPhom[i].setPosition(posPhomEat[i].x, posPhomEat[i].y);
		}
		cardHand.setPosition(posCardhand.x, posCardhand.y);

		for (int i = 0; i < card_win.length; i++) {
			card_win[i] = -1;
		}

		// With this null, getAllCardPhom returns an empty array.
		allCardPhom = null;
	}

	@Override
	public void onEatCard(int card) {
		super.onEatCard(card);
		// Uses the first free slot. When all three are full, the card gets no row here, although
		// super.onEatCard has already run.
		for (int i = 0; i < card_win.length; i++) {
			if (card_win[i] == -1) {
				card_win[i] = card;
				// Other seats animate the card in from the centre, while seat 0 only makes it
				// visible.
				if (pos != 0) {
					addToCard(cardPhom[i], card, true, false, false);
				} else {
					addToCard(cardPhom[i], card, false, false, false);
				}
				cardPhom[i].setPosition(posPhomEat[i].x, posPhomEat[i].y);
				break;
			}
		}
	}

	@Override
	public int[] getEatCard() {
		// Two passes: count the used slots, then copy them in order. For example {5,-1,12} gives
		// {5,12}. The result is never null.
		int k = 0;
		for (int i = 0; i < card_win.length; i++) {
			if (card_win[i] != -1) {
				k++;
			}
		}
		int[] temp = new int[k];
		k = 0;
		for (int i = 0; i < card_win.length; i++) {
			if (card_win[i] != -1) {
				temp[k] = card_win[i];
				k++;
			}
		}
		return temp;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void setCardPhom(int[] phom) {
		try {

			super.setCardPhom(phom);
			allCardPhom = phom;
			int i, j;
			// This local cardPhom holds the grouped ids and hides the field, so this.cardPhom
			// refers to the display rows.
			int[][] cardPhom = RTL.getPhom3(phom, null);

			for (i = 0; i < cardPhom.length; i++) {
				if (cardPhom[i].length >= 6) {

				}
			}
			// All three rows are cleared first, so rows beyond the returned groups stay empty.
			for (i = 0; i < 3; i++) {
				this.cardPhom[i].removeAllCard();
			}

			// More than three groups would index past the rows. The exception is caught below and
			// printed, and the rows already filled are kept.
			for (i = 0; i < cardPhom.length; i++) {
				this.cardPhom[i].setAllMo(false);
				this.cardPhom[i].setArrCard(cardPhom[i]);
				// Meld rows move to their show positions, not to the eaten-card spots.
				this.cardPhom[i].setPosition(posCardPhomha[i].x, posCardPhomha[i].y);

				if (getEatCard() != null) {
					// Each eaten card is marked in every row. getEatCard builds a new array on
					// each call.
					for (j = 0; j < getEatCard().length; j++) {
						this.cardPhom[i].setCardMo(new int[] { getEatCard()[j] });
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void addCardPhom(int[] phom) {
		super.addCardPhom(phom);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	@Override
	public int[] getAllCardPhom() {
		// Callers get an empty array rather than null.
		return allCardPhom == null ? new int[0] : allCardPhom;
	}

	@Override
	public void addToCard(final ArrayCard arrC, final int idCard, final boolean isDearling, final boolean isTouch,
			final boolean isSort) {
		try {
			// A failed add is ignored, and the card is then looked up anyway.
			arrC.addCard(idCard);
		} catch (Exception e1) {
		}
		if (isDearling) {
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					BaseInfo.gI().startchiabaiAudio();
					Card card1 = arrC.getCardbyID(idCard);
					// When the id is not found, the last card is used. If that lookup throws, the
					// card at position 1 is used instead.
					if (card1 == null) {
						try {
							card1 = arrC.getCardbyPos(arrC.getSize() - 1);
						} catch (Exception e) {
							card1 = arrC.getCardbyPos(1);
							e.printStackTrace();
						}
					}
					card1.setVisible(true);
					card1.clearActions();

					// The card's laid-out spot is saved before moving it, and becomes the tween
					// target.
					float xEnd = card1.getX();
					float yEnd = card1.getY();
					// deal the card from the centre of the screen
					card1.setPosition(480.0F - card1.getWidth() / 2 - arrC.getParent().getX(),
							270.0F - card1.getHeight() / 2 - arrC.getParent().getY());

					// When the move ends, the array is re-laid with the eaten cards.
					card1.addAction(Actions.sequence(Actions.moveTo(xEnd, yEnd, Res.speedCard),
							Actions.run(new Runnable() {

								@Override
								public void run() {
									arrC.reAddAllCard(getEatCard());
								}
							})));
				}
			});
		} else {
			arrC.getCardbyID(idCard).setVisible(true);
		}
	}

	/**
	 * Animates re-sorting the hand. It records old positions, re-lays the cards, reads the new
	 * positions, puts each card back at its old spot, then tweens it to the new one. Skipping the
	 * reset step would make cards jump instead of slide.
	 */
	public void processXepBai(final int cards[]) {
		Gdx.app.postRunnable(new Runnable() {
			public void run() {

				Vector2 posOld[] = new Vector2[cards.length];
				Vector2 posNew[] = new Vector2[cards.length];
				int i;
				// Stops running tweens so they don't fight the new ones.
				for (i = 0; i < cardHand.getSizeArrayCard(); i++) {
					cardHand.getCardbyPos(i).clearActions();
				}

				for (i = 0; i < cards.length; i++) {
					if (cardHand.getCardbyID(cards[i]) != null) {
						posOld[i] = new Vector2(cardHand.getCardbyID(cards[i]).getX(),
								cardHand.getCardbyID(cards[i]).getY());
					} else {
						// Ids not in the hand get a (0,0) placeholder, so the indices stay aligned
						// with cards.
						posOld[i] = new Vector2(0, 0);
					}
				}

				// Only seat 0 passes the eaten cards into the layout.
				if (pos == 0) {
					cardHand.setArrCard(cards, getEatCard(), false, false, false);
				} else {
					cardHand.setArrCard(cards, false, false, false);
				}

				for (i = 0; i < cards.length; i++) {
					if (cardHand.getCardbyID(cards[i]) != null) {
						posNew[i] = new Vector2(cardHand.getCardbyID(cards[i]).getX(),
								cardHand.getCardbyID(cards[i]).getY());
					} else {
						posNew[i] = new Vector2(0, 0);
					}
				}

				for (i = 0; i < cards.length; i++) {
					if (cardHand.getCardbyID(cards[i]) != null) {
						cardHand.getCardbyID(cards[i]).setPosition(posOld[i].x, posOld[i].y);

						cardHand.getCardbyID(cards[i]).addAction(Actions.moveTo(posNew[i].x, posNew[i].y, Res.speedCard));
					}
				}

				// Marks the eaten cards in the re-sorted hand.
				cardHand.setCardMo(getEatCard());
			}
		});

	}

	@Override
	public void setCardHandInFinishGame(final int[] cards) {
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				// Does nothing if no one sits in this seat.
				if (isSit == false) {
					return;
				}

				Vector2 posNew[] = new Vector2[cards.length];
				int i;
				for (i = 0; i < cardHand.getSizeArrayCard(); i++) {
					cardHand.getCardbyPos(i).clearActions();
				}

				// Hides the card count once the final hand is shown.
				cardHand.setArrCard(cards, false, false, false);
				lbl_SoBai.setVisible(false);
				bkg_sobai.setVisible(false);

				for (i = 0; i < cards.length; i++) {
					if (cardHand.getCardbyID(cards[i]) != null) {
						posNew[i] = new Vector2(cardHand.getCardbyID(cards[i]).getX(),
								cardHand.getCardbyID(cards[i]).getY());
					} else {
						posNew[i] = new Vector2(0, 0);
					}
				}

				for (i = 0; i < cards.length; i++) {
					if (cardHand.getCardbyID(cards[i]) != null) {
						// Every card starts at the hand's origin and fans out to its slot over 0.3
						// s.
						cardHand.getCardbyID(cards[i]).setPosition(0, 0);

						cardHand.getCardbyID(cards[i]).addAction(Actions.moveTo(posNew[i].x, posNew[i].y, 0.3f));
					}
				}
			}
		});
	}

}
