/*
 * Shows one seat of a table with up to five seats (pos 0–4). It sets the hand's size and placement
 * per seat, plays end-of-round audio, and shows a badge for the hand type. The constructor adds
 * the badge sp_typeCard hidden and untouchable, and puts imgUpbo on the dialog stage. setLoaiBai
 * swaps in the badge image for types 0–8, slides it up from the hand and then pulses it forever.
 * resetData, setExit, CreateInfoPlayer and setVisibleRank each hide the badge again. setRank shows
 * img_Xoay for ranks 1 and 5, and plays win or lose audio only for seat 0.
 */
package com.pellevex.vn.player;

import com.pellevex.vn.actor.ArrayCard;
import com.pellevex.vn.base.ABSUser;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.object.PlayerInfo;
import com.pellevex.vn.stagegame.base.CasinoStage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class PokerPlayer5 extends ABSUser {
	public PokerPlayer5(int pos, CasinoStage casinoStage) {
		super(pos, casinoStage);
		// The badge starts with region [0][1]. setLoaiBai later swaps in [type][0].
		sp_typeCard = new Image(ResourceManager.shared().typecardRegions[0][1]);
		sp_typeCard.setTouchable(Touchable.disabled);
		sp_typeCard.setVisible(false);
		this.addActor(sp_typeCard);

		// imgUpbo goes on the dialog stage, not this group, so it does not move with the seat.
		this.casinoStage.screen.stageDialog.addActor(imgUpbo);

	}

	@Override
	protected void initCardHand() {
		if (pos == 0) {
			cardHand = new ArrayCard(0, 200, false, 3, false, false, casinoStage.screen.game);
		} else {
			cardHand = new ArrayCard(0, 160, false, 3, false, false, casinoStage.screen.game);
		}
	}

	@Override
	public void setPosition(int pos) {
		super.setPosition(pos);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();

		lbl_SoBai.setVisible(false);
		bkg_sobai.setVisible(false);
		img_Master.setVisible(false);

		// Width is 200 for seat 0 and 160 for the others, matching initCardHand.
		cardHand.setTypeCard(0, 200, false);
		if (pos != 0) {
			cardHand.setTypeCard(0, 160, false);
		}
		// Seats 1 and 2 share a hand spot left of the avatar, and seats 3 and 4 share one to the
		// right.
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
		}
	}

	@Override
	public void addToCardHand(final int card, boolean isTouch) {
		super.addToCardHand(card, isTouch);
		addToCard(cardHand, card, true, isTouch, false);
	}

	@Override
	public void setRank(int rank) {
		// Logs every rank to standard error.
		System.err.println("Rank: " + rank);
		// Ranks 1 and 5 are handled as wins: img_Xoay is shown and seat 0 hears win audio. Ranks
		// 0, 2, 3 and 4 play lose audio for seat 0. Any other value does nothing here.
		switch (rank) {
		case 0:
			if (pos == 0) {
				BaseInfo.gI().startLostAudio();
			}
			break;
		case 1:
			img_Xoay.setVisible(true);
			if (pos == 0) {
				BaseInfo.gI().startWinAudio();
			}
			break;
		case 2:
			if (pos == 0) {
				BaseInfo.gI().startLostAudio();
			}
			break;
		case 3:
			if (pos == 0) {
				BaseInfo.gI().startLostAudio();
			}
			break;
		case 4:
			if (pos == 0) {
				BaseInfo.gI().startLostAudio();
			}
			break;
		case 5:
			img_Xoay.setVisible(true);
			if (pos == 0) {
				BaseInfo.gI().startWinAudio();
			}
			break;
		}
	}

	@Override
	public void resetData() {
		super.resetData();
		// The null checks cover calls made before the constructor has created the badge.
		if (sp_typeCard != null) {
			sp_typeCard.setVisible(false);
		}
	}

	@Override
	public void setExit() {
		super.setExit();
		if (sp_typeCard != null) {
			sp_typeCard.setVisible(false);
		}
	}

	@Override
	public void CreateInfoPlayer(PlayerInfo pl) {
		super.CreateInfoPlayer(pl);
		if (sp_typeCard != null) {
			sp_typeCard.setVisible(false);
		}
	}

	@Override
	public void setVisibleRank(boolean isVi) {
		super.setVisibleRank(isVi);
		if (sp_typeCard != null) {
			sp_typeCard.setVisible(false);
		}
		// The ani_thang animation is hidden as well.
		ani_thang.setVisible(false);
	}

	@Override
	public void setLoaiBai(final int type) {
		super.setLoaiBai(type);
		// Logs every type to standard error.
		System.err.println("type: " + type);

		// Types outside 0–8 leave the badge as it is, which also keeps the typecardRegions index
		// in range. The superclass still gets the call.
		if (type >= 0 && type <= 8) {
			final int typeFN = type;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					float endX;
					float x, y;
					float yEnd;
					float delayTime;

					// Stops any earlier pulse before starting a new one.
					sp_typeCard.clearActions();
					sp_typeCard.setVisible(true);

					TextureRegionDrawable textDraw = new TextureRegionDrawable(
							ResourceManager.shared().typecardRegions[typeFN][0]);
					sp_typeCard.setDrawable(textDraw);

					// Sizes the badge to its region and centres the origin, so scaling pulses
					// around its middle.
					sp_typeCard.setSize(textDraw.getRegion().getRegionWidth(), textDraw.getRegion().getRegionHeight());
					sp_typeCard.setOrigin(Align.center);
					// Centres the badge 40 px right of the hand's x, at the hand's y. For a hand
					// at (150,-40) and a badge 100 wide: x = 150 - 50 + 40 = 140.
					sp_typeCard.setPosition(cardHand.getX() - sp_typeCard.getWidth() / 2 + 40, cardHand.getY());

					switch (pos) {
					case 0:
						// Seat 0 rises 127 px over 0.5 s, then scales between 0.8 and 1 every half
						// second forever. The other seats also move 10 or 20 px left and rise 77
						// or 105 px.
						endX = sp_typeCard.getX();
						yEnd = sp_typeCard.getY() + 127;
						delayTime = 0.5f;

						sp_typeCard.addAction(Actions.sequence(Actions.moveTo(endX, yEnd, delayTime),
								Actions.forever(Actions.forever(
										Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1, 1, 0.5f))))

								));
						break;
					case 1:
						x = sp_typeCard.getX() - 20;
						y = sp_typeCard.getY() + 105;
						delayTime = 0.5f;

						sp_typeCard.addAction(
								Actions.sequence(Actions.moveTo(x, y, delayTime), Actions.forever(Actions.forever(
										Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1, 1, 0.5f))))

								));
						break;
					case 2:
						x = sp_typeCard.getX() - 10;
						y = sp_typeCard.getY() + 77;
						delayTime = 0.5f;

						sp_typeCard.addAction(
								Actions.sequence(Actions.moveTo(x, y, delayTime), Actions.forever(Actions.forever(
										Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1, 1, 0.5f))))

								));
						break;
					case 3:
						x = sp_typeCard.getX() - 20;
						y = sp_typeCard.getY() + 77;
						delayTime = 0.5f;

						sp_typeCard.addAction(
								Actions.sequence(Actions.moveTo(x, y, delayTime), Actions.forever(Actions.forever(
										Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1, 1, 0.5f))))

								));
						break;
					case 4:
						x = sp_typeCard.getX() - 20;
						y = sp_typeCard.getY() + 105;
						delayTime = 0.5f;

						sp_typeCard.addAction(
								Actions.sequence(Actions.moveTo(x, y, delayTime), Actions.forever(Actions.forever(
										Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1, 1, 0.5f))))

								));
						break;
					}

				}
			});
		}
	}
}
