/*
 * Builds the on-screen seat for one Mau Binh player on top of ABSUser. The constructor adds the
 * ani_thangtrang, sp_typeCard and sap3chi images, each hidden at first, and places some of them by
 * seat index. initPlayer builds three ArrayCard rows of 3, 5 and 5 cards. For seat 0 only, it
 * records two position sets per row and per card (posChixep/posCardXep and posXepxong/posCardXong)
 * and attaches MauBinhInput listeners. Later game calls show result images and hide them with
 * delayed actions. setLoaiBai never moves sp_typeCard, so that image appears wherever the last
 * setPoschi call put it.
 */
package com.pellevex.vn.player;

import com.pellevex.vn.actor.ArrayCard;
import com.pellevex.vn.actor.Card;
import com.pellevex.vn.base.ABSUser;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.stagegame.base.CasinoStage;
import com.pellevex.vn.stagegame.casino.MauBinhStage;
import com.pellevex.vn.stagegame.inputcard.MauBinhInput;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Seat index pos is 0 for the local, touchable hand; 1, 2 and 3 are smaller, non-interactive rows.
 */
public class MauBinhPlayer extends ABSUser {
	/**
	 * Horizontal step used to pull cards toward their row's middle card in posCardXong; a
	 * five-card row moves by +28, +14, 0, -14, -28.
	 */
	private static float deltaX = 14;
	/**
	 * Vertical gap between posChixep and posXepxong: row 0 drops by 2*30=60, row 1 by 30 and row 2
	 * not at all.
	 */
	private static float deltaY = 30;
	public MauBinhPlayer(int posCasino,CasinoStage stageGame) {
		super(posCasino, stageGame);

		// add animation thang trang
		ani_thangtrang = new Image(ResourceManager.shared().thangTrangRegions[0]);
		ani_thangtrang.setVisible(false);
		// A centred origin makes the endless scale pulse grow and shrink around the image's
		// middle, not its corner.
		ani_thangtrang.setOrigin(ani_thangtrang.getWidth() / 2, ani_thangtrang.getHeight() / 2);
		ani_thangtrang.addAction(Actions.forever( Actions.sequence( Actions.scaleTo(0.75f, 0.75f, 0.5f), Actions.scaleTo(0.9f, 0.9f, 0.5f))));
		addActor(ani_thangtrang);

		sp_typeCard = new Image(ResourceManager.shared().typecardRegions[0][0]);
		sp_typeCard.setVisible(false);
		addActor(sp_typeCard);

		 sap3chi = new Image(ResourceManager.shared().atlasThanbai.findRegion("sapchi"));
		sap3chi.setOrigin(ani_thangtrang.getWidth() / 2, ani_thangtrang.getHeight() / 2);
		sap3chi.setScale(0.8f);
		sap3chi.addAction(Actions.forever( Actions.sequence( Actions.scaleTo(0.6f, 0.6f, 0.5f), Actions.scaleTo(0.8f, 0.8f, 0.5f))));

		// Seat 0 centres the images; seats 1 and 2 shift ani_thangtrang and sap3chi 150 left, seat
		// 3 shifts them 150 right. Any other pos keeps the default position.
		switch (posCasino) {
			case 0:
				img_xepxong.setPosition(-img_xepxong.getWidth() / 2, -32);
				ani_thangtrang.setPosition(-ani_thangtrang.getWidth() / 2, -10);
				sap3chi.setPosition(-sap3chi.getWidth() / 2, -50);
				break;
			case 1:
				img_xepxong.setPosition(-img_xepxong.getWidth() / 2, - 32);
				ani_thangtrang.setPosition(-ani_thangtrang.getWidth() / 2  - 150, -80);
				sap3chi.setPosition(-sap3chi.getWidth() / 2 - 150, - 50);
				break;
			case 2:
				img_xepxong.setPosition(-img_xepxong.getWidth() / 2, -32);
				ani_thangtrang.setPosition(-ani_thangtrang.getWidth() / 2  - 150, -80);
				sap3chi.setPosition(-sap3chi.getWidth() / 2 - 150, - 50);
				break;
			case 3:
					img_xepxong.setPosition(-img_xepxong.getWidth() / 2, -32);
				ani_thangtrang.setPosition(-ani_thangtrang.getWidth() / 2  + 150, -80);
				sap3chi.setPosition(-sap3chi.getWidth() / 2 + 150, - 50);
				break;
			default:
				break;
			
		}
		// Stays hidden until setSap3chi(true).
		sap3chi.setVisible(false);
		addActor(sap3chi);
		
	}

	@Override
	protected void initCardHand() {
		cardHand = new ArrayCard(0, 200,
				false, 0, false, false, casinoStage.screen.game);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();		
		// One anchor per row (0 = three-card row, 1 and 2 = five-card rows). These arrays are
		// allocated for every seat, but only seat 0 fills them with non-zero values.
		posChixep = new Vector2[3];
		posXepxong = new Vector2[3];
		for (int i = 0; i < 3; i++) {
			posChixep[i] = new Vector2();
			posXepxong[i] = new Vector2();
		}		

		// Thirteen entries, one per card: indices 0-2 belong to row 0, 3-7 to row 1, and 8-12 to
		// row 2.
		posCardXep = new Vector2[13];
		posCardXong = new Vector2[13];
		for (int i = 0; i < 13; i++) {
			
			posCardXep[i] = new Vector2();
			posCardXong[i] = new Vector2();

		}
		cardMauBinh = new ArrayCard[3];
		switch (pos) {
		case 0:
			for (int i = 0; i < 3; i++) {
				if (i == 0) {
					cardMauBinh[i] = new ArrayCard(3, 180,
							false, 3, false, true, casinoStage.screen.game);
					// Fills the row with three cards so the loop below can read their laid-out
					// coordinates through getCardbyPos.
					cardMauBinh[i].setArrCard(new int[]{1, 2, 3});
					posXepxong[i].x = posChixep[i].x = img_KhungAvatar.getWidth() / 2 + 73 + Card._W() * 2;
					// With card height H, row 0 sits at y = 2H+5-55 = 2H-50, and its posXepxong y
					// is 60 lower at 2H-110.
					posChixep[i].y = 2 * Card._H() + 5 - i* Card._H() - 55;

					posXepxong[i].y = 2 * Card._H() + 5 - i * Card._H() - 55 - 2 * deltaY;

					for (int j = 0; j < 3; j++) {
						
							// Both layouts share each card's y; only x differs. Card 0 moves right
							// by 14, card 1 stays and card 2 moves left by 14.
							posCardXep[j].x = cardMauBinh[i].getCardbyPos(j).getX();
							switch (j) {
							case 0:
								posCardXong[j].x = posCardXep[j].x + deltaX;

								break;	
							case 1:
								posCardXong[j].x = posCardXep[j].x ;						
								break;									
							case 2:
								posCardXong[j].x = posCardXep[j].x - deltaX;						
								break;
							default:
								break;
							}					
							posCardXep[j].y = posCardXong[j].y = cardMauBinh[i].getCardbyPos(j).getY();
						
					}

				} else {

					cardMauBinh[i] = new ArrayCard(4, 300,
							false, 5, false, true, casinoStage.screen.game);

					cardMauBinh[i].setArrCard(new int[]{1, 2, 3, 4, 5});
					posXepxong[i].x = posChixep[i].x = img_KhungAvatar.getWidth() / 2 + 65;
					if (i == 1) {
						// Row 1: y = 2H+5-H-62 = H-57, and its posXepxong is 30 lower.
						posChixep[i].y = 2 * Card._H() + 5 - i* Card._H() - 62;
						posXepxong[i].y = 2 * Card._H() + 5 - i * Card._H() - 62 - deltaY;

						// Global index j maps to card j-3 in this row. The switch gives offsets
						// +28, +14, 0, -14 and -28, so card 5 is the fixed middle.
						for (int j = 3; j < 8; j++) {
							
								posCardXep[j].x = cardMauBinh[i].getCardbyPos(j - 3).getX();
								posCardXep[j].y = posCardXong[j].y = cardMauBinh[i].getCardbyPos(j - 3).getY();
								switch (j) {

								case 3:
									posCardXong[j].x = posCardXep[j].x + 2*deltaX ;

									break;	
								case 4:
									posCardXong[j].x = posCardXep[j].x + deltaX;

									break;	
								case 5:
									posCardXong[j].x = posCardXep[j].x ;						
									break;									
								case 6:
									posCardXong[j].x = posCardXep[j].x - deltaX;						
									break;									
								case 7:
									posCardXong[j].x = posCardXep[j].x - 2*deltaX ;						
									break;
								default:
									break;
								}					
							}
					} else if (i == 2) {
						// Row 2: y = 2H+5-2H-67 = -62. posXepxong gets the same y, so this row
						// only narrows horizontally.
						posXepxong[i].y = posChixep[i].y = 2 * Card._H() + 5 - i* Card._H() - 67;
						for (int j = 8; j < 13; j++) {
							posCardXep[j].x = cardMauBinh[i].getCardbyPos(j - 8).getX();
							posCardXep[j].y = posCardXong[j].y = cardMauBinh[i].getCardbyPos(j - 8).getY();
							switch (j) {

							case 8:
								posCardXong[j].x = posCardXep[j].x + 2*deltaX ;

								break;	
							case 9:
								posCardXong[j].x = posCardXep[j].x + deltaX;

								break;	
							case 10:
								posCardXong[j].x = posCardXep[j].x ;						
								break;									
							case 11:
								posCardXong[j].x = posCardXep[j].x - deltaX;						
								break;		
							case 12:
								posCardXong[j].x = posCardXep[j].x - 2*deltaX ;						
								break;
							default:
								break;
							}

						}
					}
				}

				// Each row starts at its posChixep anchor, not posXepxong.
				cardMauBinh[i].setPosition(posChixep[i].x, posChixep[i].y);
				addActor(cardMauBinh[i]);

				// Every card of every row gets its own MauBinhInput. The cast throws
				// ClassCastException unless casinoStage is a MauBinhStage.
				for (int j = 0; j < cardMauBinh[i].getSizeArrayCard(); j++) {
					cardMauBinh[i].getCardbyPos(j).addListener(new MauBinhInput(this, cardMauBinh[i].getCardbyPos(j),
									(MauBinhStage) casinoStage));
				}

			}
			// Hidden extra card drawn at 1.2 scale and 0.7 alpha with its own input listener,
			// separate from the row cards.
			cardMauBinhTouch = new Card();
			cardMauBinhTouch.setVisible(false);
			cardMauBinhTouch.setScale(1.2f);
			cardMauBinhTouch.setColor(cardMauBinhTouch.getColor().r,cardMauBinhTouch.getColor().g,cardMauBinhTouch.getColor().b,0.7f);
			cardMauBinhTouch.addListener(new MauBinhInput(this, cardMauBinhTouch, (MauBinhStage) casinoStage));
			
			addActor(cardMauBinhTouch);
			
			cardMauBinhTouch.setColor(cardMauBinhTouch.getColor().r,cardMauBinhTouch.getColor().g,cardMauBinhTouch.getColor().b,0.7f);
			
			// Two more hidden cards at normal scale and 0.7 alpha, each wired to MauBinhInput the
			// same way.
			cardMauBinhfocus1 = new Card();
			cardMauBinhfocus1.setVisible(false);
			cardMauBinhfocus1.setColor(cardMauBinhfocus1.getColor().r,cardMauBinhfocus1.getColor().g,cardMauBinhfocus1.getColor().b,0.7f);
			cardMauBinhfocus1.addListener(new MauBinhInput(this, cardMauBinhfocus1, (MauBinhStage) casinoStage));
			addActor(cardMauBinhfocus1);
			
			cardMauBinhfocus2 = new Card();
			cardMauBinhfocus2.setVisible(false);
			cardMauBinhfocus2.setColor(cardMauBinhfocus2.getColor().r,cardMauBinhfocus2.getColor().g,cardMauBinhfocus2.getColor().b,0.7f);
			cardMauBinhfocus2.addListener(new MauBinhInput(this, cardMauBinhfocus2, (MauBinhStage) casinoStage));
			addActor(cardMauBinhfocus2);
			break;
	
		case 1:
			for (int i = 0; i < 3; i++) {
				
				// Opponent rows sit at x = -175 for seats 1 and 2, and at x = 120 for seat 3
				// below. Row 0 is at avatar height minus 45. Row i of the five-card rows is
				// lowered by i*(H/2+6), so row 2 ends at avatarHeight-H-12-45.
				posChixep[i].x = -175f;
				if(i == 0){
				// The three-card row gets width 108 and the five-card rows get 180, matching their
				// card counts.
				cardMauBinh[i] = new ArrayCard(0, 108, true, 3, false, false, casinoStage.screen.game);
				posChixep[i].y = img_KhungAvatar.getHeight() - i * (Card._H() / 2 - 7) - 45;}
				else{
					cardMauBinh[i] = new ArrayCard(0, 180, true, 5, false, false, casinoStage.screen.game);
					posChixep[i].y = img_KhungAvatar.getHeight() - i * (Card._H() / 2 + 6) - 45;
				}
				cardMauBinh[i].setPosition(posChixep[i].x, posChixep[i].y);	
				addActor(cardMauBinh[i]);			

			}			

			break;
		case 2:
			for (int i = 0; i < 3; i++) {

				posChixep[i].x = -175f;
				if(i == 0){
				cardMauBinh[i] = new ArrayCard(0, 108, true, 3, false, false, casinoStage.screen.game);
				posChixep[i].y = img_KhungAvatar.getHeight() - i * (Card._H() / 2 - 7) - 45;}
				else{
					cardMauBinh[i] = new ArrayCard(0, 180, true, 5, false, false, casinoStage.screen.game);
					posChixep[i].y = img_KhungAvatar.getHeight() - i * (Card._H() / 2 + 6) - 45;
				}
				cardMauBinh[i].setPosition(posChixep[i].x, posChixep[i].y);			
				addActor(cardMauBinh[i]);	
			}

			break;
		case 3:
			for (int i = 0; i < 3; i++) {

				posChixep[i].x = 120f;				
				if(i == 0){
				cardMauBinh[i] = new ArrayCard(0, 108, true, 3, false, false, casinoStage.screen.game);
				posChixep[i].y = img_KhungAvatar.getHeight() - i * (Card._H() / 2 - 7) - 45;}
				else{
					cardMauBinh[i] = new ArrayCard(0, 180, true, 5, false, false, casinoStage.screen.game);
					posChixep[i].y = img_KhungAvatar.getHeight() - i * (Card._H() / 2 + 6) - 45;
				}
				cardMauBinh[i].setPosition(posChixep[i].x, posChixep[i].y);			
				addActor(cardMauBinh[i]);	
			}
			break;
			default:break;
		}
	
	}
	
	@Override
	public void setExit() {
		super.setExit();
			// Requires initPlayer to have run with pos 0-3; otherwise these row slots are null and
			// a NullPointerException is thrown.
			cardMauBinh[0].removeAllCard();
			cardMauBinh[1].removeAllCard();
			cardMauBinh[2].removeAllCard();
	}
	
	@Override
	public void resetData() {	
		super.resetData();
		// The null checks let reset run even if these images were never built.
		if(ani_thangtrang != null)
			ani_thangtrang.setVisible(false);
		if(sap3chi != null)
			sap3chi.setVisible(false);

		// Empties all three rows, so the next deal starts from empty rows.
		cardMauBinh[0].removeAllCard();
		cardMauBinh[1].removeAllCard();
		cardMauBinh[2].removeAllCard();
	}

	@Override
	public void setThangTrang(int type) {
		// Types 0-6 index thangTrangRegions; any other value is ignored and plays no audio.
		if (type >= 0 && type <= 6) {

			BaseInfo.gI().startMaubinhAudio();
			TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().thangTrangRegions[type]);
			ani_thangtrang.setDrawable(textDraw);
			// Resizes to the new region and re-centres the origin so the pulse stays centred. The
			// position is then reset to y = -35 for every seat, replacing the constructor's
			// per-seat placement.
			ani_thangtrang.setSize(textDraw.getRegion().getRegionWidth(), textDraw.getRegion().getRegionHeight());
			ani_thangtrang.setOrigin(ani_thangtrang.getWidth() / 2, ani_thangtrang.getHeight() / 2);
			ani_thangtrang.setPosition(-ani_thangtrang.getWidth() / 2 , -35);
			ani_thangtrang.addAction(Actions.forever( Actions.sequence( Actions.scaleTo(0.6f, 0.6f, 0.5f), Actions.scaleTo(0.5f, 0.5f, 0.5f))));
			ani_thangtrang.setVisible(true);
		}
	}
	
	@Override
		public void setLoaiBai(int type) {
			super.setLoaiBai(type);
			// Type -1 shows ani_thang using region [1][2] under the cards and shrinks sap3chi to
			// 0.6 scale.
			if (type == -1)
			{
			TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().thangRegions[1][2]);
				ani_thang.setDrawable(textDraw);
				ani_thang.setSize(textDraw.getRegion().getRegionWidth(), textDraw.getRegion().getRegionHeight());
				sap3chi.setScale(0.6f);
				ani_thang.setOrigin(ani_thang.getWidth() / 2, ani_thang.getHeight() / 2);
			ani_thang.setPosition(-ani_thang.getWidth() / 2, -65);
			ani_thang.addAction(Actions.forever( Actions.sequence( Actions.scaleTo(0.6f, 0.6f, 0.5f), Actions.scaleTo(0.5f, 0.5f, 0.5f))));
			ani_thang.setVisible(true);
			ani_thang.toFront();
			}
			// Types 0-8 index typecardRegions[type][0]. The image change is posted with
			// Gdx.app.postRunnable, so it runs later on the libGDX render thread.
			if(type>=0&& type<=8){
			// The anonymous Runnable can only capture a final local, so type is copied first.
			final int typeFN = type;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					// Clearing actions cancels the hide still pending from an earlier call, so
					// each new type stays visible for the full 2 seconds.
					sp_typeCard.clearActions();
					sp_typeCard.setVisible(true);
					TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().typecardRegions[typeFN][0]);
					sp_typeCard.setDrawable(textDraw);
					sp_typeCard.setSize(textDraw.getRegion().getRegionWidth(), textDraw.getRegion().getRegionHeight());
					sp_typeCard.setOrigin(sp_typeCard.getWidth() / 2, sp_typeCard.getHeight() / 2);
					sp_typeCard.addAction(Actions.sequence(Actions.delay(2.0f), Actions.run(new Runnable() {
						@Override
						public void run() {
							sp_typeCard.setVisible(false);
						}
					})));
				}
			});
			
			// Runs right away, before the posted Runnable makes the image visible.
			sp_typeCard.toFront();}
		}
		
	@Override
	public void setPoschi(byte chi) {
		super.setPoschi(chi);
		// Gives sp_typeCard the size of region [1][0] for placement now. setLoaiBai later resizes
		// it to its own region.
		TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().typecardRegions[1][0]);
		sp_typeCard.setSize(textDraw.getRegion().getRegionWidth(), textDraw.getRegion().getRegionHeight());
		// chi 1, 2 and 3 choose the y (-40 or -30, 20 or 10, and 60). The seat chooses x: 120 for
		// seat 0, -280 for seats 1 and 2, 20 for seat 3. For example, chi 2 at seat 3 gives (20,
		// 10). Other chi values keep the old position.
		switch (chi) {
		case 1:
			switch (pos) {
			case 0:
				sp_typeCard.setPosition(120, -40);
				break;
			case 1:
				sp_typeCard.setPosition(-280, -30);
				break;
			case 2:
				sp_typeCard.setPosition(-280, -30);
				break;
			case 3:
				sp_typeCard.setPosition(20, -30);
				break;
			default:
				break;
			}
			break;
		case 2:
			switch (pos) {
			case 0:
				sp_typeCard.setPosition(120, 20);
				break;
			case 1:
				sp_typeCard.setPosition(-280, 10);
				break;
			case 2:
				sp_typeCard.setPosition(-280, 10);
				break;
			case 3:
				sp_typeCard.setPosition(20, 10);
				break;
			default:
				break;
			}
			break;
		case 3:
			switch (pos) {
			case 0:
				sp_typeCard.setPosition(120, 60);
				break;
			case 1:
				sp_typeCard.setPosition(-280, 60);
				break;
			case 2:
				sp_typeCard.setPosition(-280, 60);
				break;
			case 3:
				sp_typeCard.setPosition(20, 60);
				break;
			default:
				break;
			}
			break;

		default:
			break;
		}
		sp_typeCard.toFront();

	}

	@Override
	public void setRank(int rank) {
		// Ranks 0, 2, 3 and 4 are losses: seat 0 plays the loss sound and the hand gets
		// setAllMo(true). Ranks 1 and 5 show img_Xoay with the win sound, and only rank 1 also
		// calls setAllMo(false).
		switch (rank) {
		case 0:
			if (pos == 0) {
				BaseInfo.gI().startLostAudio();
			}
			cardHand.setAllMo(true);
			break;
		case 1:
			img_Xoay.setVisible(true);
			if (pos == 0) {
				BaseInfo.gI().startWinAudio();
			}
			cardHand.setAllMo(false);
			break;	
		case 2:
		case 3: 
		case 4:
			 if (pos == 0) {
				BaseInfo.gI().startLostAudio();
			}
				cardHand.setAllMo(true);
				break;
		case 5:
			img_Xoay.setVisible(true);
			if (pos == 0) {
				BaseInfo.gI().startWinAudio();
			}	
			break;
		default:
			break;
		}
		
		// The 10-second hide is queued for every rank, including ranks that never showed img_Xoay.
		img_Xoay.addAction( Actions.sequence( Actions.delay(10.0f), Actions.run(new Runnable() {
			@Override
			public void run() {
				img_Xoay.setVisible(false);
			}
		})));
	}

	@Override
	public void setMaster(boolean master) {
		// The master flag is ignored; img_Master is always hidden for this game.
		img_Master.setVisible(false);
	}

	@Override
	public void setSap3chi(boolean isSap3chi) {
		// The 3-second hide is queued whatever the argument. The custom Action returns true, so it
		// finishes after a single act call.
		sap3chi.setVisible(isSap3chi);
		sap3chi.addAction(Actions.sequence(Actions.delay(3), new Action() {
			@Override
			public boolean act(float delta) {
				sap3chi.setVisible(false);
				return true;
			}
		}));
		
	}
}
