/*
 * Lets the local player rearrange the three rows of their hand by dragging one card onto another
 * and trading the two ids. dragStart copies every row's ids into chi1–chi3, hides the pressed card
 * and shows the shared floating card cardMauBinhTouch in its place. drag moves that floating card
 * and marks with setMo each card under its centre. dragStop swaps ids with the marked card,
 * animates the floating card back, rescores the rows through setLoaiBai, and writes back the
 * copied ids if the rows no longer hold 3, 5 and 5 cards. All three drag handlers act only for the
 * local player's nick and always work on players[0].
 */
package com.pellevex.vn.stagegame.inputcard;

import com.pellevex.vn.actor.Card;
import com.pellevex.vn.base.ABSUser;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.pellevex.vn.stagegame.casino.MauBinhStage;
import com.pellevex.vn.utils.PokerCard;
import com.badlogic.gdx.utils.Align;

public class MauBinhInput extends DragListener {
	MauBinhStage maubinhStage;
	Card card;
	ABSUser player;
	/**
	 * Copy of the row ids taken at dragStart: chi1 mirrors row 2 (five cards), chi2 row 1 (five)
	 * and chi3 row 0 (three). dragStop writes them back when a drop leaves the rows with other
	 * sizes.
	 */
	int[] chi1;
	int[] chi2;
	int[] chi3;
	/**
	 * The card pressed at dragStart, hidden while it is dragged; it stays set after the drop, and
	 * dragStop ignores a drop while it is still null.
	 */
	public Card tempCard;
	public MauBinhInput(ABSUser player,Card card, MauBinhStage maubinhStage) {
		this.card = card;
		this.maubinhStage = maubinhStage;
		this.player = player;
		chi1 = new int[5];
		chi2 = new int[5];
		chi3 = new int[3];
		int i = 0;
		// Until the first drag fills them, every slot holds 52.
		for (i = 0; i < 5; i++) {
			chi1[i] = 52;
			chi2[i] = 52;
		}
		for (i = 0; i < 3; i++) {
			chi3[i] = 52;
		}
	}

	/**
	 * Offset between the pointer and the floating card at dragStart. For example, a pointer x of
	 * 30 with the card at 200 gives -170, so a later pointer x of 50 places the card at 220.
	 */
	public float xTouch;
	public float yTouch;
	@Override
	public void dragStart(InputEvent event, float x, float y, int pointer) {
		if (player.getName().equals(BaseInfo.gI().mainInfo.nick)) {
			// Shows every card of every row before anything else, so no card stays hidden from an
			// earlier drag.
			for (int i = 0; i < maubinhStage.players[0].cardMauBinh.length; i++) {
				for (int j = 0; j < maubinhStage.players[0].cardMauBinh[i]
						.getSize(); j++) {
					maubinhStage.players[0].cardMauBinh[i].getCardbyPos(j)
							.setVisible(true);
				}
			}
			// A drag starts only once row 2 holds at least five cards and btn_xong is showing;
			// pointer <= 0 limits it to the first touch.
			if (maubinhStage.players[0].cardMauBinh[2].getSize() >= 5
					&& maubinhStage.btn_xong.isVisible()) {
				if (pointer <= 0) {
					// Reads positions 0–4, 0–4 and 0–2 with getCardbyPos, so the rows must hold at
					// least that many cards.
					int i = 0;
					for (i = 0; i < 5; i++) {
						chi1[i] = maubinhStage.players[0].cardMauBinh[2]
								.getCardbyPos(i).getId();
					}
					for (i = 0; i < 5; i++) {
						chi2[i] = maubinhStage.players[0].cardMauBinh[1]
								.getCardbyPos(i).getId();
					}
					for (i = 0; i < 3; i++) {
						chi3[i] = maubinhStage.players[0].cardMauBinh[0]
								.getCardbyPos(i).getId();
					}
					maubinhStage.players[0].cardMauBinhTouch.clearActions();
					// Card position plus its parent's position is the same sum that drag uses for
					// hit tests and dragStop uses for the return animation.
					maubinhStage.players[0].cardMauBinhTouch
							.setPosition(card.getX() + card.getParent().getX(),
									card.getY() + card.getParent().getY());
					yTouch = y - maubinhStage.players[0].cardMauBinhTouch.getY();
					xTouch = x - maubinhStage.players[0].cardMauBinhTouch.getX();
					// The floating card takes the pressed card's id; dragStop reads it back as the
					// id being dropped.
					maubinhStage.players[0].cardMauBinhTouch.setId(card
							.getId());
					maubinhStage.players[0].cardMauBinhTouch.setVisible(true);
					tempCard = card;
					card.setVisible(false);
					super.dragStart(event, x, y, pointer);
				}	
			}
		}
	}
	
	@Override
	public void dragStop(InputEvent event, float x, float y, int pointer) {
		if (player.getName().equals(BaseInfo.gI().mainInfo.nick)) {
			super.dragStop(event, x, y, pointer);
			// Dropping needs row 0 to hold three cards, while starting a drag checks row 2 for
			// five.
			if (pointer <= 0 && maubinhStage.players[0].cardMauBinh[0].getSize() >= 3
					&& maubinhStage.btn_xong.isVisible()) {
				if(tempCard!=null){
					tempCard.setVisible(true);
					if (maubinhStage.players[0].cardMauBinhTouch != null) {
						maubinhStage.players[0].cardMauBinhTouch.setVisible(false);
						for (int i = 0; i < maubinhStage.players[0].cardMauBinh.length; i++) {
							for (int j = 0; j < maubinhStage.players[0].cardMauBinh[i]
									.getSize(); j++) {
								Card temp = maubinhStage.players[0].cardMauBinh[i]
										.getCardbyPos(j);
								// A card marked by drag is the drop target. Dragging id 7 onto id
								// 20 leaves 20 at the pressed position and 7 at the target, and
								// the floating card then shows 20.
								if (temp.isMo()) {
									temp.setMo(false);
									int id1 = temp.getId();
									int id2 = maubinhStage.players[0].cardMauBinhTouch
											.getId();
									tempCard.setId(id1);
									temp.setId(id2);
									maubinhStage.players[0].cardMauBinhTouch
											.setId(id1);
									BaseInfo.gI().startchiabaiAudio();
									maubinhStage.players[0].cardMauBinhTouch.clearActions();
									maubinhStage.players[0].cardMauBinhTouch.setVisible(true);
									tempCard.setVisible(false);
									// The floating card slides back over the pressed card in 0.15
									// s, then action1 hides it and shows the pressed card again.
									Action action0 = Actions
											.moveTo(tempCard.getX()
													+ tempCard.getParent()
															.getX(),
													tempCard.getY()
															+ tempCard
																	.getParent()
																	.getY(), 0.15f);
									
									Action action1 = Actions.run(new Runnable() {
										
										@Override
										public void run() {
											maubinhStage.players[0].cardMauBinhTouch.setVisible(false);
											tempCard.setVisible(true);
										}
									});
									maubinhStage.players[0].cardMauBinhTouch.addAction(Actions.sequence(action0,action1));
									// Row types and the lung flag are recomputed after each swap.
									setLoaiBai();
									// break leaves only the current row; the outer loop goes on
									// with the next rows.
									break;
								}
							}
						}
						if (maubinhStage.players[0].cardMauBinhTouch != null) {
							// Every mark is cleared whether or not a swap happened, so no card
							// starts the next drag marked.
							maubinhStage.players[0].cardMauBinhTouch.setMo(false);
						}
						if (tempCard != null) {
							tempCard.setMo(false);
						}
						maubinhStage.players[0].cardMauBinh[0].setAllMo(false);
						maubinhStage.players[0].cardMauBinh[1].setAllMo(false);
						maubinhStage.players[0].cardMauBinh[2].setAllMo(false);
						// Rows of 3, 5 and 5 are set again from their own ids; any other sizes
						// bring back the dragStart copy.
						if (maubinhStage.players[0].cardMauBinh[0]
								.getArrayCardAllTrue().length == 3
								&& maubinhStage.players[0].cardMauBinh[1]
										.getArrayCardAllTrue().length == 5
								&& maubinhStage.players[0].cardMauBinh[2]
										.getArrayCardAllTrue().length == 5) {
							maubinhStage.players[0].cardMauBinh[0]
									.setArrCard(maubinhStage.players[0].cardMauBinh[0]
											.getArrayCardAllTrue());
							maubinhStage.players[0].cardMauBinh[1]
									.setArrCard(maubinhStage.players[0].cardMauBinh[1]
											.getArrayCardAllTrue());
							maubinhStage.players[0].cardMauBinh[2]
									.setArrCard(maubinhStage.players[0].cardMauBinh[2]
											.getArrayCardAllTrue());
							if (maubinhStage.players[0].cardMauBinhTouch != null) {
								maubinhStage.players[0].cardMauBinhTouch.setVisible(false);
							}

						} else {
							maubinhStage.players[0].cardMauBinh[0].setArrCard(chi3);
							maubinhStage.players[0].cardMauBinh[1].setArrCard(chi2);
							maubinhStage.players[0].cardMauBinh[2].setArrCard(chi1);
							if (maubinhStage.players[0].cardMauBinhTouch != null) {
								maubinhStage.players[0].cardMauBinhTouch.setVisible(false);
							}
						}
					}

				}else{
					return;
				}
				
			}
		}
		
	}

	@Override
	public void drag(InputEvent event, float x, float y, int pointer) {
		
		if (player.getName().equals(BaseInfo.gI().mainInfo.nick)) {
			super.drag(event, x, y, pointer);
			if (pointer <= 0 && maubinhStage.players[0].cardMauBinh[2].getSize() >= 5
					&& maubinhStage.btn_xong.isVisible()) {
				// Moves the floating card by the pointer's movement since dragStart, using the
				// stored offset.
				maubinhStage.players[0].cardMauBinhTouch.setPosition(x - xTouch, y - yTouch);
				for (int i = 0; i < maubinhStage.players[0].cardMauBinh.length; i++) {
					for (int j = 0; j < maubinhStage.players[0].cardMauBinh[i].getSize(); j++) {
						Card temp = maubinhStage.players[0].cardMauBinh[i].getCardbyPos(j);
						// These locals shadow the offset fields and hold the floating card's
						// centre, so the fields stay unchanged.
						float xTouch = 0;
						float yTouch = 0;
						// 1: centre of the dragged card
						xTouch = maubinhStage.players[0].cardMauBinhTouch.getX(Align.center);
						yTouch = maubinhStage.players[0].cardMauBinhTouch.getY(Align.center);
						float xTem = 0;
						float yTem = 0;
						xTem = temp.getParent().getX() + temp.getX();
						yTem = temp.getParent().getY() + temp.getY();
						// The centre must fall strictly inside the card's Card._W() by Card._H()
						// rectangle. Overlapping cards can both be marked, and any card not under
						// the centre is unmarked.
						if (xTouch > xTem
								&& xTouch < xTem + Card._W()
								&& yTouch > yTem 
								&& yTouch < yTem + Card._H()) {
							temp.setMo(true);
						} else {
							temp.setMo(false);
						}
					}
				}
			}
		}
	}

	/**
	 * Scores each row with PokerCard.getTypeOfCardsPoker and passes the result to the stage as chi
	 * 1 for row 2, chi 2 for row 1 and chi 3 for row 0.
	 */
	public void setLoaiBai() {
		int loaibaiChi1 = PokerCard
				.getTypeOfCardsPoker(maubinhStage.players[0].cardMauBinh[2]
						.getArrayCardAllTrue());
		int loaibaiChi2 = PokerCard
				.getTypeOfCardsPoker(maubinhStage.players[0].cardMauBinh[1]
						.getArrayCardAllTrue());
		int loaibaiChi3 = PokerCard
				.getTypeOfCardsPoker(maubinhStage.players[0].cardMauBinh[0]
						.getArrayCardAllTrue());
		maubinhStage.setLoaiBai(1, loaibaiChi1);
		maubinhStage.setLoaiBai(2, loaibaiChi2);
		maubinhStage.setLoaiBai(3, loaibaiChi3);
		// Lung is set when any of three isBiggerArray checks holds: row 1 against row 2, row 0
		// against row 1, or row 0 against row 2. Otherwise it is cleared.
		boolean isLung = false;
		if (PokerCard.isBiggerArray(
				maubinhStage.players[0].cardMauBinh[1].getArrayCardAllTrue(),
				maubinhStage.players[0].cardMauBinh[2].getArrayCardAllTrue())) {
			isLung = true;
		}
		if (PokerCard.isBiggerArray(
				maubinhStage.players[0].cardMauBinh[0].getArrayCardAllTrue(),
				maubinhStage.players[0].cardMauBinh[1].getArrayCardAllTrue())) {
			isLung = true;
		}
		if (PokerCard.isBiggerArray(
				maubinhStage.players[0].cardMauBinh[0].getArrayCardAllTrue(),
				maubinhStage.players[0].cardMauBinh[2].getArrayCardAllTrue())) {
			isLung = true;
		}
		if (!isLung) {
			maubinhStage.setLung(false);
		} else {
			maubinhStage.setLung(true);
		}
	}
}
