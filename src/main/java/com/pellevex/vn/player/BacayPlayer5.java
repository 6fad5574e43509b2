/*
 * Drives one seat of the BaCayStage5 table: it builds and places a three-card hand, signals the
 * rank result with sound and an image, and animates a payout as three chips flying from the
 * stage's pot chip to this seat's avatar. Seat 0 gets clickable cards, each paired by index with a
 * card in a second array, cardHand3Cay, that initPlayer overlays at the same spot. The chips live
 * on the stage, so the constructor needs casinoStage to be a BaCayStage5. resetData stops and
 * hides them.
 */
package com.pellevex.vn.player;

import com.pellevex.vn.actor.ArrayCard;
import com.pellevex.vn.actor.ChipBay;
import com.pellevex.vn.base.ABSUser;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.stagegame.base.CasinoStage;
import com.pellevex.vn.stagegame.casino.BaCayStage5;
import com.pellevex.vn.stagegame.inputcard.BacayInput;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public class BacayPlayer5 extends ABSUser{

	public Image hand = new Image(ResourceManager.shared().atlasThanbai.findRegion("hand"));
	private ChipBay subChip;
	private ChipBay subChip1;
	private ChipBay subChip2;
	public BacayPlayer5(int pos, CasinoStage casinoStage) {
		super(pos, casinoStage);
		
		// The origin is centred so the pulse below scales the image about its middle.
		hand.setOrigin(Align.center);
		hand.setVisible(false);
		addActor(hand);
		// Each pulse takes 0.5s down to 0.8 scale and 0.5s back, a one-second cycle repeated
		// forever.
		hand.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1, 1, 0.5f))));
		// The image is centred on this actor, then moved 150 px right. This uses the size this
		// actor has once super has run.
		hand.setPosition(getWidth() / 2 - hand.getWidth() / 2 + 150, getHeight() / 2 - hand.getHeight() / 2);
		hand.setTouchable(Touchable.disabled);
		
		// The chips are added to the stage, not to this actor. That is why flyMoney_Thang adds
		// this actor's position to the avatar's centre when it sets the target.
		subChip = new ChipBay();
		subChip1 = new ChipBay();
		subChip2 = new ChipBay();
		((BaCayStage5)casinoStage).addActor(subChip);
		((BaCayStage5)casinoStage).addActor(subChip1);
		((BaCayStage5)casinoStage).addActor(subChip2);
	}
	@Override
	protected void initCardHand() {
		switch (pos) {
		case 0:
			// Card i of cardHand gets a BacayInput linked to card i of cardHand3Cay. Both arrays
			// are built with 3 cards, so the index is valid in each.
			cardHand = new ArrayCard(0, 200, false, 3, false, true, casinoStage.screen.game);
			cardHand3Cay = new ArrayCard(0, 200, false, 3, false, false, casinoStage.screen.game);
			cardHand3Cay.setTypeCard(0, 200, false);
			
			for(int i =0; i < cardHand.getSizeArrayCard(); i++){
				cardHand.getCardbyPos(i).addListener(new BacayInput(cardHand, cardHand.getCardbyPos(i), cardHand3Cay, cardHand3Cay.getCardbyPos(i), BacayPlayer5.this));
			}
			// This shrinks cardHand to 160 once its listeners are attached. initPlayer later sets
			// it back to 200 for seat 0.
			cardHand.setTypeCard(0, 160, false);
			break;

		default:
			cardHand = new ArrayCard(0, 160, false, 3, false, false, casinoStage.screen.game);
			cardHand.setTypeCard(0, 160, false);
			break;
		}
		
		// Seats 1 and 2 sit at x -190, seats 3 and 4 at x 130, and seat 0 at (150, -40). Any other
		// pos keeps the default position.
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
		switch (pos) {
		case 0:
			addActor(cardHand3Cay);
			lbl_SoBai.setVisible(false);
			bkg_sobai.setVisible(false);
			cardHand.setTypeCard(0, 200, false);
			cardHand3Cay.setTypeCard(0, 200, false);
			// This needs initCardHand to have placed cardHand first; otherwise the overlay lands
			// at its default spot.
			cardHand3Cay.setPosition(cardHand.getX(), cardHand.getY());
			break;

		default:
			break;
		}
	}
	@Override
	public void setRank(int rank) {
		// Ranks 1 and 5 show img_Xoay and play the win audio. Ranks 0, 2, 3 and 4 play the lost
		// audio. Sound plays only for seat 0. Rank 5 leaves the cards' setAllMo state as it was.
		switch (rank) {
		case 0:
			if(pos == 0){
				BaseInfo.gI().startLostAudio();
			}
			cardHand.setAllMo(true);
			break;
		case 1:
			img_Xoay.setVisible(true);
			if(pos == 0){
				BaseInfo.gI().startWinAudio();
			}
			cardHand.setAllMo(false);
			break;
		case 2:
		case 3:
		case 4:
			if(pos == 0){
				BaseInfo.gI().startLostAudio();
			}
			cardHand.setAllMo(true);
			break;

		case 5:
			img_Xoay.setVisible(true);
			if(pos == 0){
				BaseInfo.gI().startWinAudio();
			}
			break;
		default:
			break;
		}
		
		// This is scheduled for every rank and hides img_Xoay after 10 seconds.
		img_Xoay.addAction(Actions.sequence(Actions.delay(10), Actions.run(new Runnable() {
			
			@Override
			public void run() {
				img_Xoay.setVisible(false);
			}
		})));
		
	}
	@Override
	public void setReady(boolean b) {
		img_Ready.setVisible(b);
		isReady = b;
		if(b){
			// b is true here, so this calls setInfo(false, true, false, 0).
			setInfo(!b, b, false, 0);
		}
	}
	
	@Override
	public void flyMoney_Thang(long mon, CasinoStage stage) {
		// A zero or negative amount starts no animation.
		if(mon > 0 ){
			((BaCayStage5)casinoStage).chip_tong.setVisible(false);
			subChip.bgTien.setVisible(false);
			subChip.lb_sochip.setVisible(false);
			subChip1.bgTien.setVisible(false);
			subChip1.lb_sochip.setVisible(false);
			subChip2.bgTien.setVisible(false);
			subChip2.lb_sochip.setVisible(false);
			
			subChip.toFront();
			subChip1.toFront();
			subChip2.toFront();
			
			subChip.setMoneyChip(mon);
			subChip1.setMoneyChip(mon);
			subChip2.setMoneyChip(mon);
			subChip.toFront();
			subChip1.toFront();
			subChip2.toFront();
			
			// All three chips start at the pot chip's position.
			subChip.setPosition(((BaCayStage5)casinoStage).chip_tong.getX(), ((BaCayStage5)casinoStage).chip_tong.getY());
			subChip1.setPosition(((BaCayStage5)casinoStage).chip_tong.getX(), ((BaCayStage5)casinoStage).chip_tong.getY());
			subChip2.setPosition(((BaCayStage5)casinoStage).chip_tong.getX(), ((BaCayStage5)casinoStage).chip_tong.getY());
			
			// The flights take 0.5, 0.7 and 0.9 seconds, so the chips arrive one after another.
			// Each chip hides itself when it lands.
			subChip.addAction(Actions.sequence(Actions.moveTo(getX()+img_KhungAvatar.getX(Align.center), getY() + img_KhungAvatar.getY(Align.center), 0.5f),
					Actions.run(new Runnable() {
				
				@Override
				public void run() {
					subChip.setVisible(false);
					
				}
			})));
			subChip1.addAction(Actions.sequence(Actions.moveTo(getX()+img_KhungAvatar.getX(Align.center), getY() + img_KhungAvatar.getY(Align.center), 0.7f),
					Actions.run(new Runnable() {
				
				@Override
				public void run() {
					subChip1.setVisible(false);
					
				}
			})));
			subChip2.addAction(Actions.sequence(Actions.moveTo(getX()+img_KhungAvatar.getX(Align.center), getY() + img_KhungAvatar.getY(Align.center), 0.9f),
					Actions.run(new Runnable() {
				
				@Override
				public void run() {
					subChip2.setVisible(false);
					
				}
			})));
		}
	}
	@Override
	public void resetData() {
	
		super.resetData();
		// This clears every action on the chips' parent, the stage, not just those this class
		// added.
		subChip.getParent().clearActions();
		subChip1.getParent().clearActions();
		subChip2.getParent().clearActions();
		
		// Clearing the chips' own actions stops any flight midway, so the run callbacks never
		// fire; the setVisible(false) calls below hide them instead.
		subChip1.clearActions();
		subChip2.clearActions();
		subChip .clearActions();
		subChip1.setVisible(false);
		subChip2.setVisible(false);
		subChip.setVisible(false);
	}
}
