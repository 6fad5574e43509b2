/*
 * Drives one seat for a game whose full hand is 10 cards, extending ABSUser with a pulsing bao
 * image. initCardHand builds the hand and initPlayer places it per seat. setCardHand sorts IDs the
 * same way TLMNPlayer does. setSobai updates the count label and shows bao only when one card is
 * left, and resetData hides it again. setRank and setCardHandInFinishGame handle the end-of-game
 * display, reading table state from the stage and the isBaoxam flag from XamStage.
 */
package com.pellevex.vn.player;

import com.pellevex.vn.actor.ArrayCard;
import com.pellevex.vn.actor.Card;
import com.pellevex.vn.base.ABSUser;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.stagegame.base.CasinoStage;
import com.pellevex.vn.stagegame.casino.XamStage;
import com.pellevex.vn.stagegame.inputcard.XamInput;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class XamPlayer extends ABSUser {

	/**
	 * Shown only by setSobai(1). It is hidden by resetData and by every other count.
	 */
	public Image bao = null;

	public XamPlayer(int pos, final CasinoStage casinoStage) {
		super(pos, casinoStage);
		bao = new Image(ResourceManager.shared().atlasThanbai.findRegion("baos"));
		this.addActor(bao);
		bao.setOrigin(Align.center);
		// The pulse starts at construction and never stops; only visibility turns the marker on
		// and off.
		bao.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.2f), Actions.scaleTo(1, 1, 0.2f))));
		bao.setVisible(false);
		// Placed from cardHand's coordinates as they are when the constructor runs. Later moves of
		// cardHand do not move bao.
		bao.setPosition(cardHand.getX() - 20, cardHand.getY() - 30);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		switch (pos) {
		case 0:
			cardHand.setTypeCard(0, (int) BaseInfo.screenX * 2 + 845, false);
			// Same idea as TLMNPlayer, but for 10 cards: half the frame width plus 5 card widths
			// plus screenX plus 60.
			cardHand.setPosition(img_KhungAvatar.getWidth() / 2 + 10 * Card._W() / 2 + BaseInfo.screenX + 60, -Card._W() + 60);
			for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
				// The cast requires the stage to be a XamStage.
				cardHand.getCardbyPos(i).addListener(new XamInput(XamPlayer.this, (XamStage) casinoStage, cardHand, cardHand.getCardbyPos(i)));
			}
			lbl_SoBai.setVisible(false);
			bkg_sobai.setVisible(false);
			break;
		case 1:
			cardHand.setTypeCard(2, 280, false);
			cardHand.setPosition(-img_KhungAvatar.getWidth() / 2 - Card._W() * 4 / 3, -Card._W() / 2 - 10);
			break;
		case 2:
			cardHand.setTypeCard(1, 280, false);
			cardHand.setPosition(img_KhungAvatar.getWidth() / 2 + Card._W() / 3, -Card._W() / 2 - 10);
			break;
		case 3:
			cardHand.setTypeCard(1, 280, false);
			cardHand.setPosition(img_KhungAvatar.getWidth() / 2 + Card._W() / 3, -Card._W() / 2 - 10);
			break;
		}
	}

	/**
	 * Same in-place selection sort as TLMNPlayer.sort: ordered by i % 13, then by i / 13.
	 */
	public static int[] sort(int[] arr) {
		int[] turn = arr;
		for (int i = 0, length = turn.length; i < length - 1; i++) {
			int min = i;
			for (int j = i + 1; j < length; j++) {
				if (getCardInfo(turn[j])[1] < getCardInfo(turn[min])[1]) {
					min = j;
				} else if (getCardInfo(turn[j])[0] < getCardInfo(turn[min])[0] && getCardInfo(turn[j])[1] == getCardInfo(turn[min])[1]) {
					min = j;
				}
			}

			// swapping
			int temp = turn[i];
			turn[i] = turn[min];
			turn[min] = temp;
		}
		return turn;
	}

	/**
	 * Same split as TLMNPlayer.getCardInfo. For example, 27 gives {2, 1}.
	 */
	public static int[] getCardInfo(int i) {
		int[] turn = new int[2];
		turn[0] = i / 13;
		turn[1] = (i % 13);
		return turn;
	}

	@Override
	public void setCardHand(int[] card, boolean isDearling, boolean inone, boolean isFlipCard) {
		// Unlike TLMNPlayer, only lbl_SoBai is toggled here, and bkg_sobai keeps whatever
		// visibility it had.
		if (isDearling) {
			lbl_SoBai.setVisible(false);
		} else {
			if (!inone) {
				lbl_SoBai.setVisible(false);
			} else {
				lbl_SoBai.setVisible(true);
				lbl_SoBai.setText(card.length + "");
			}
		}
		cardHand.setArrCard(sort(card), isDearling, inone, isFlipCard);
	}

	@Override
	public void resetData() {
		super.resetData();
		// bao belongs to this subclass, so it is hidden here after the base reset.
		bao.setVisible(false);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	@Override
	public void setCardHandInFinishGame(final int[] cards) {
		if (cards.length != 0) {
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					if (isSit()) {

						Vector2[] posNew = new Vector2[cards.length];
						// While the stage's isBaoxam is true, running card actions are kept
						// instead of cleared.
						if (!((XamStage) casinoStage).isBaoxam) {
							for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
								cardHand.getCardbyPos(i).clearActions();
							}
						}

						cardHand.setArrCard(cards, false, false, false);

						lbl_SoBai.setVisible(false);
						bkg_sobai.setVisible(false);
						for (int i = 0; i < cards.length; i++) {
							if (cardHand.getCardbyID(cards[i]) != null) {
								posNew[i] = new Vector2(cardHand.getCardbyID(cards[i]).getX(), cardHand.getCardbyID(cards[i]).getY());
							} else {
								posNew[i] = new Vector2(0, 0);
							}
						}
						for (int i = 0; i < cards.length; i++) {
							if (cardHand.getCardbyID(cards[i]) != null) {
								cardHand.getCardbyID(cards[i]).setPosition(0, 0);
								cardHand.getCardbyID(cards[i]).addAction(Actions.moveTo(posNew[i].x, posNew[i].y, 0.3f));
							}
						}
					}
					// This runs whether or not the player is seated, and sends seat 3's hand
					// behind its sibling actors.
					if (pos == 3) {
						cardHand.toBack();
					}
				}
			});
		}
	}

	@Override
	protected void initCardHand() {
		if (pos == 0) {
			// Seat 0 and the other seats differ only in the third and sixth constructor flags.
			// Both use 550 and 10.
			cardHand = new ArrayCard(1, 550, false, 10, false, true, casinoStage.screen.game);
		} else {
			cardHand = new ArrayCard(1, 550, true, 10, false, false, casinoStage.screen.game);
		}
	}

	@Override
	public void setSobai(int soBai) {
		// For a count of 0, removeAllCard runs right away on the calling thread, and the label
		// reset is queued for the render thread.
		if (soBai == 0) {
			cardHand.removeAllCard();
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					lbl_SoBai.setText("");
					lbl_SoBai.setVisible(false);
					bkg_sobai.setVisible(false);
					bao.setVisible(false);
				}
			});
		} else if (soBai > 1) {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					lbl_SoBai.setText(soBai + "");
					lbl_SoBai.setVisible(false);
					bkg_sobai.setVisible(false);
					bao.setVisible(false);
				}
			});

		} else {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					lbl_SoBai.setText(soBai + "");
					bkg_sobai.setVisible(false);
					lbl_SoBai.setVisible(false);
					bao.setVisible(false);
				}
			});
		}
		// Runnables queued with postRunnable run in the order they were posted, so this one
		// follows the hide above. For example, setSobai(1) first hides bao and then shows it,
		// leaving it visible.
		if (soBai == 1) {
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					bkg_sobai.setVisible(false);
					bao.setVisible(true);
				}
			});
		}

	}

	@Override
	public void setRank(int rank) {
		// The display logic here applies only to a full 10-card hand. Any other size hands rank
		// display to ABSUser.
		if (cardHand.getSize() == 10) {
			System.err.println("rank : " + rank);
			// Rank 1 with an empty tableArrCard1 uses image [0][2] at a fixed 97x97 size. Rank 1
			// with cards on the table uses [0][1] at its region's own size. Other ranks set no
			// image.
			if (rank == 1 && casinoStage.tableArrCard1.getSize() == 0) {
				TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().thangRegions[0][2]);
				ani_thang.setDrawable(textDraw);
				ani_thang.setSize(97, 97);
				ani_thang.setOrigin(ani_thang.getWidth() / 2, ani_thang.getHeight() / 2);
				ani_thang.setPosition(-ani_thang.getWidth() / 2, -ani_thang.getHeight() / 2);
				ani_thang.clearActions();
				ani_thang.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.5f), Actions.scaleTo(1, 1, 0.5f))));
				ani_thang.setVisible(true);
				img_Xoay.setVisible(true);
				if (this.pos == 0) {
					BaseInfo.gI().startWinAudio();
				}
				cardHand.setAllMo(false);
			} else if (rank == 1) {
				TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().thangRegions[0][1]);
				ani_thang.setDrawable(textDraw);
				ani_thang.setSize(textDraw.getRegion().getRegionWidth(), textDraw.getRegion().getRegionHeight());
				ani_thang.setOrigin(ani_thang.getWidth() / 2, ani_thang.getHeight() / 2);
				ani_thang.setPosition(-ani_thang.getWidth() / 2, -ani_thang.getHeight() / 2);
				ani_thang.clearActions();
				ani_thang.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.5f), Actions.scaleTo(1, 1, 0.5f))));
				ani_thang.setVisible(true);
				img_Xoay.setVisible(true);
				if (this.pos == 0) {
					BaseInfo.gI().startWinAudio();
				}
				cardHand.setAllMo(false);
			}

			// The 6-second hide timers are added for every rank in this branch, even when nothing
			// was shown.
			img_Xoay.addAction(Actions.sequence(Actions.delay(6), Actions.run(new Runnable() {

				@Override
				public void run() {
					img_Xoay.setVisible(false);
				}
			})));

			ani_thang.addAction(Actions.sequence(Actions.delay(6), Actions.run(new Runnable() {

				@Override
				public void run() {
					ani_thang.setVisible(false);
				}
			})));
		} else {
			super.setRank(rank);
		}
	}
}
