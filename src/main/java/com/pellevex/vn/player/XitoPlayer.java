/*
 * Drives one seat's player widget in the XiTo card game: it builds that seat's five-card hand,
 * lays it out by seat index, and shows a hand-type badge that slides up and pulses. The local seat
 * (pos 0) gets larger, touch-enabled cards with an XitoInput listener on each card; the other
 * seats get smaller cards. The badge image sp_typeCard is created hidden and is hidden again
 * whenever the player is reset, exits, gets new info or has its rank visibility changed.
 * setLoaiBai is what reveals and animates it.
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
import com.pellevex.vn.stagegame.casino.XiToStage;
import com.pellevex.vn.stagegame.inputcard.XitoInput;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class XitoPlayer extends ABSUser {

	public XitoPlayer(int pos, CasinoStage casinoStage) {
		super(pos, casinoStage);
		sp_typeCard = new Image(ResourceManager.shared().typecardRegions[0][0]);
		sp_typeCard.setTouchable(Touchable.disabled);
		sp_typeCard.setVisible(false);
		addActor(sp_typeCard);
	}
	@Override
	protected void initCardHand(){
		if(pos==0){
			cardHand = new ArrayCard(1, 200, false, 5,false, true,casinoStage.screen.game);
			for(int i =0 ;i<cardHand.getSizeArrayCard();i++){
				cardHand.getCardbyPos(i).addListener(new XitoInput(this, (XiToStage)casinoStage, cardHand, cardHand.getCardbyPos(i)));
			}
		}else{
			cardHand = new ArrayCard(1, 160, false, 5,false, false,casinoStage.screen.game);
		}
	}
	
	@Override
	protected void initPlayer() {
		super.initPlayer();
		lbl_SoBai.setVisible(false);
		bkg_sobai.setVisible(false);
		// Seat 0 keeps size 200 here; every other seat is immediately overridden to 160 on the
		// next line.
		cardHand.setTypeCard(0, 200, false);
		if(pos!=0 ) cardHand.setTypeCard(0, 160, false);
		// Seats 1–2 put the hand to the left (x -190) and seats 3–4 to the right (x 130); seat 0
		// sits at x 150, and any other index leaves the position unchanged.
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
	public void setRank(int rank) {
		// Clearing the badge's actions is posted to the render thread, so it runs after this
		// method returns, while the position below is set at once.
		Gdx.app.postRunnable(new Runnable() {public void run() {
			sp_typeCard.clearActions();
		}});
		sp_typeCard.setPosition(0, -25);
		// Ranks 1 and 5 show img_Xoay and play the win sound; ranks 0, 2, 3 and 4 play the lost
		// sound. Sounds play only on the local seat.
		switch (rank) {
			case 0:
				if(pos==0) BaseInfo.gI().startLostAudio();
				
				break;
			case 1:
				img_Xoay.setVisible(true);
				if(pos==0) BaseInfo.gI().startWinAudio();
				
				break;
			case 2:
				if(pos==0) BaseInfo.gI().startLostAudio();
				break;
			case 3:
				if(pos==0) BaseInfo.gI().startLostAudio();
				break;
			case 4:
				if(pos==0) BaseInfo.gI().startLostAudio();
				break;
			case 5:
				img_Xoay.setVisible(true);
				if(pos==0) BaseInfo.gI().startWinAudio();
				break;
			default:
				break;
		}
	}

	

	public void resetData() {
		super.resetData();
		// The null check covers calls made before this subclass's constructor assigns sp_typeCard,
		// such as calls from the superclass constructor.
		if(sp_typeCard!=null)sp_typeCard.setVisible(false);
	}
	
	@Override
	public void setExit() {
		super.setExit();
		if(sp_typeCard!=null)sp_typeCard.setVisible(false);
	}
	@Override
	public void CreateInfoPlayer(PlayerInfo pl) {
		super.CreateInfoPlayer(pl);
		if(sp_typeCard!=null) sp_typeCard.setVisible(false);
	}
	@Override
	public void setVisibleRank(boolean isVi) {
		super.setVisibleRank(isVi);
		if(sp_typeCard!=null) sp_typeCard.setVisible(false);
		this.ani_thang.setVisible(false);
	}
	@Override
	public void setLoaiBai(final int type) {
		super.setLoaiBai(type);
		// Only types 0 through 8 index typecardRegions, so values outside that range show no
		// badge.
		if(type>=0 && type<=8){
			final int typeFN = type;
			Gdx.app.postRunnable(new Runnable() {public void run() {
				sp_typeCard.clearActions();
				sp_typeCard.setVisible(true);
				TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().typecardRegions[typeFN][0]);
				sp_typeCard.setDrawable(textDraw);
				sp_typeCard.setOrigin(Align.center);
				sp_typeCard.setSize(textDraw.getRegion().getRegionWidth(), textDraw.getRegion().getRegionHeight());
				// The badge is centred 40 px right of the hand's x. For example, with the hand at
				// x 150 (seat 0) and a 100 px wide badge, x = 150 - 50 + 40 = 140.
				sp_typeCard.setPosition(cardHand.getX() - sp_typeCard.getWidth() / 2+40, cardHand.getY());
				// Each seat slides the badge up by its own offset over 0.5 s (seat 0 by 127, seat
				// 2 by 77 and 10 px left) and then pulses its scale between 0.8 and 1 forever,
				// until clearActions is called.
				switch (pos) {
					case 0:
						sp_typeCard.addAction(Actions.sequence(//
							Actions.moveTo(sp_typeCard.getX(), sp_typeCard.getY() + 127, 0.5f), //
							Actions.forever(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))))//
						));
						break;
					case 1:
						sp_typeCard.addAction(Actions.sequence(//
							Actions.moveTo(sp_typeCard.getX(), sp_typeCard.getY() + 105, 0.5f), //
							Actions.forever(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))))//
						));
						break;
					case 2:
						sp_typeCard.addAction(Actions.sequence(//
							Actions.moveTo(sp_typeCard.getX() - 10, sp_typeCard.getY() + 77, 0.5f), //
							Actions.forever(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))))//
						));
						break;
					case 3:
						sp_typeCard.addAction(Actions.sequence(//
							Actions.moveTo(sp_typeCard.getX() - 20, sp_typeCard.getY() + 77, 0.5f), //
							Actions.forever(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))))//
						));
						break;
					case 4:
						sp_typeCard.addAction(Actions.sequence(//
							Actions.moveTo(sp_typeCard.getX() - 20, sp_typeCard.getY() + 105, 0.5f), //
							Actions.forever(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))))//
						));
						break;
					default:
						break;
				}
			}});
		}
	}
	
	@Override
	public void addToCardHand(int card, boolean isTouch) {
		super.addToCardHand(card, isTouch);
		// The card is added to cardHand with a true flag and the caller's touch flag, after the
		// base class has handled it.
		addToCard(cardHand, card, true, isTouch,false);
	}
	
	
}
