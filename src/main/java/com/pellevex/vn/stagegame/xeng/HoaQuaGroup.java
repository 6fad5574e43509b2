/*
 * Draws a ring of 24 fruit tiles and animates a spin around it. running() decodes three server
 * codes into tile indices through CodeFromServer, and act() then moves a highlight one tile every
 * xengSpeed seconds. After five full laps the highlight slows near the first chosen tile, stops on
 * it, pays out through the XengStage money fields and unlocks the betting controls. If it stops on
 * a lucky tile (index 9 or 21), two star actors fly to the second and third chosen tiles. Once the
 * spin stops, drawChildren draws a looping frame animation over each chosen tile.
 */
package com.pellevex.vn.stagegame.xeng;

import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public class HoaQuaGroup extends Group {

	private XengStage xengStage;

	/**
	 * effect is a 70x70 marker that is moved onto the highlighted tile at each step of a spin.
	 */
	private Image effect, effect_02;
	public XengMoney xengMoney, xengMoneyWin;
	public Image xeng_Background;
	public HoaQua[] hoaQua_array;
	/**
	 * Seconds gathered since the last highlight step; set back to zero on each step.
	 */
	private float time;
	/**
	 * Index of the highlighted tile, 0 to 23. It is not reset when a spin ends, so the next spin
	 * starts from the tile it last stopped on.
	 */
	private int i = 0;
	public HieuUngStar hieuUngStar, hieuUngStar_2;
	/**
	 * Set by luckyRunning; makes drawChildren also mark the second and third chosen tiles.
	 */
	public boolean isLucky = false;

	public boolean isEffectRunning;
	/**
	 * Gate for randomHoaQua. It is true between spins, cleared by act while a spin runs and set
	 * again on the stop, so server codes are decoded only before a spin starts.
	 */
	private boolean isRandom = true;
	public float elapsedTime = 0;

	/**
	 * Each one turns an entry of xengStage.codeFromServer into a tile index held in choose. The
	 * first gives the stop tile; the other two are used only on a lucky stop.
	 */
	private CodeFromServer codeFromServer, codeFromServer_2, codeFromServer_3;

	/**
	 * Seconds per highlight step: 0.15 on the fifth lap, 0.35 near the stop tile, then 0.02 as the
	 * starting speed of the next spin.
	 */
	private float xengSpeed = 0.05f;
	/**
	 * Laps completed in the current spin; it goes up on the step that wraps i from 23 back to 0.
	 */
	private int countLoop = 0;
	/**
	 * Set to 0 or 1 by running(); randomRunning accepts both values.
	 */
	private int randomRun = 0;
	TextureRegion x10_77 ;
	TextureRegion x10_cam ;
	TextureRegion x10_chuong ;
	TextureRegion x10_sery;
	TextureRegion x10_duahau ;
	TextureRegion x10_bar;
	TextureRegion x10_tao ;
	TextureRegion x10_sao;
	TextureRegion x10_lucky;
	TextureRegion x3_77 ;
	TextureRegion x3_cam ;
	TextureRegion x3_chuong ;
	TextureRegion x3_sery;
	TextureRegion x3_duahau ;
	TextureRegion x3_bar;
	TextureRegion x3_tao ;
	TextureRegion x3_sao;

	public Animation<TextureRegion> xeng_effect;
	public TextureRegion[] xeng_effect_frame;

	public boolean isRunning;
	/**
	 * Order matters here. init sizes the group from the background before initMoney centres on it,
	 * and hoaQua_array must exist before initArray fills it and initEffect walks it.
	 */
	public HoaQuaGroup(XengStage xengStage) {
		this.xengStage = xengStage;
		init();
		hoaQua_array = new HoaQua[24];
		initMoney();
		initArray();
		initEffect();
	}
	private void init() {
		xeng_Background = new Image(ResourceManager.shared().atlasThanbai.findRegion("xeng_ground"));
		// The group takes the background image's size, which the money panel and tile layout are
		// measured against.
		setSize(xeng_Background.getWidth(), xeng_Background.getHeight());
		addActor(xeng_Background);
		
		effect = new Image(ResourceManager.shared().atlasThanbai.findRegion("winxocdia"));
		addActor(effect);
		
		effect_02 = new Image(ResourceManager.shared().atlasThanbai.findRegion("winxocdia"));
		addActor(effect_02);
		effect_02.setVisible(false);
		effect.setSize(70, 70);
		effect_02.setSize(50, 50);
		codeFromServer = new CodeFromServer();
		codeFromServer_2 = new CodeFromServer();
		codeFromServer_3 = new CodeFromServer();
		hieuUngStar = new HieuUngStar();
		hieuUngStar_2 = new HieuUngStar();
	}
	private void initMoney() {
		Image bgMoney = new Image(ResourceManager.shared().atlasThanbai.findRegion("bg_moneyxenng"));
		addActor(bgMoney);
		// The group still has its default position of 0,0 here, so getX/getY with Align.center
		// give the group's centre in local coordinates.
		bgMoney.setPosition(getX(Align.center) - bgMoney.getWidth()/2, getY(Align.center) - bgMoney.getHeight()/2);
		
		xengMoneyWin = new XengMoney("0", "Thắng Cược");
		addActor(xengMoneyWin);
		xengMoneyWin.setPosition(bgMoney.getX(Align.center) - xengMoneyWin.getWidth()/2, bgMoney.getY() + 30);
		
		xengMoney = new XengMoney("0", "Tổng Tiền");
		addActor(xengMoney);
		// The total-money label sits right on top of the win label: its y is the win label's top
		// edge.
		xengMoney.setPosition(xengMoneyWin.getX(), xengMoneyWin.getY(Align.top));
		
	}
	private void initArray() {
		x10_77 = new TextureRegion(ResourceManager.shared().atlasThanbai.findRegion("x10_baybay"));
		x10_cam = new TextureRegion(ResourceManager.shared().atlasThanbai.findRegion("x10_cam"));
		x10_chuong = new TextureRegion(ResourceManager.shared().atlasThanbai.findRegion("x10_chuong"));
		x10_sery = new TextureRegion(ResourceManager.shared().atlasThanbai.findRegion("x10_sery"));
		x10_duahau = new TextureRegion(ResourceManager.shared().atlasThanbai.findRegion("x10_duahau"));
		x10_bar = new TextureRegion(ResourceManager.shared().atlasThanbai.findRegion("x10_bar"));
		x10_tao = new TextureRegion(ResourceManager.shared().atlasThanbai.findRegion("x10_tao"));
		x10_sao = new TextureRegion(ResourceManager.shared().atlasThanbai.findRegion("x10_sao"));
		x10_lucky = new TextureRegion(ResourceManager.shared().atlasThanbai.findRegion("x10_lucky"));
		x3_77 = new TextureRegion(ResourceManager.shared().atlasThanbai.findRegion("x3_baybay"));
		x3_cam = new TextureRegion(ResourceManager.shared().atlasThanbai.findRegion("x3_cam"));
		x3_chuong = new TextureRegion(ResourceManager.shared().atlasThanbai.findRegion("x3_chuong"));
		x3_sery = new TextureRegion(ResourceManager.shared().atlasThanbai.findRegion("x3_sery"));
		x3_duahau = new TextureRegion(ResourceManager.shared().atlasThanbai.findRegion("x3_duahau"));
		x3_bar = new TextureRegion(ResourceManager.shared().atlasThanbai.findRegion("x3_bar"));
		x3_tao = new TextureRegion(ResourceManager.shared().atlasThanbai.findRegion("x3_tao"));
		x3_sao = new TextureRegion(ResourceManager.shared().atlasThanbai.findRegion("x3_sao"));
		// hoa qua array 0
		hoaQua_array[0] = new HoaQua(new Image(x10_cam), 0, this);// 0
		addActor(hoaQua_array[0]);
		hoaQua_array[1] = new HoaQua(new Image(x10_chuong), 1, this);// 1
		addActor(hoaQua_array[1]);
		hoaQua_array[2] = new HoaQua(new Image(x3_bar), 1, this);// 2
		addActor(hoaQua_array[2]);
		hoaQua_array[3] = new HoaQua(new Image(x10_bar), 1, this);// 3
		addActor(hoaQua_array[3]);
		hoaQua_array[4] = new HoaQua(new Image(x10_tao), 1, this);// 4
		addActor(hoaQua_array[4]);
		hoaQua_array[5] = new HoaQua(new Image(x3_tao), 1, this);// 5
		addActor(hoaQua_array[5]);
		hoaQua_array[6] = new HoaQua(new Image(x10_sery), 2, this);// 6
		addActor(hoaQua_array[6]);
		hoaQua_array[7] = new HoaQua(new Image(x10_duahau), 3, this);// 7
		addActor(hoaQua_array[7]);
		hoaQua_array[8] = new HoaQua(new Image(x3_duahau), 3, this);// 8
		addActor(hoaQua_array[8]);
		hoaQua_array[9] = new HoaQua(new Image(x10_lucky), 3, this);// 9
		addActor(hoaQua_array[9]);
		hoaQua_array[10] = new HoaQua(new Image(x10_tao), 3, this);// 10
		addActor(hoaQua_array[10]);
		hoaQua_array[11] = new HoaQua(new Image(x3_cam), 3, this);// 11
		addActor(hoaQua_array[11]);
		hoaQua_array[12] = new HoaQua(new Image(x10_cam), 4, this);// 12
		addActor(hoaQua_array[12]);
		hoaQua_array[13] = new HoaQua(new Image(x10_chuong), 5, this);// 13
		addActor(hoaQua_array[13]);
		hoaQua_array[14] = new HoaQua(new Image(x3_77), 5, this);// 14
		addActor(hoaQua_array[14]);
		hoaQua_array[15] = new HoaQua(new Image(x10_77), 5, this);// 15
		addActor(hoaQua_array[15]);
		hoaQua_array[16] = new HoaQua(new Image(x10_tao), 5, this);// 16
		addActor(hoaQua_array[16]);
		hoaQua_array[17] = new HoaQua(new Image(x3_sery), 5, this);// 17
		addActor(hoaQua_array[17]);
		hoaQua_array[18] = new HoaQua(new Image(x10_sery), 6, this);// 18
		addActor(hoaQua_array[18]);
		hoaQua_array[19] = new HoaQua(new Image(x3_sao), 7, this);// 19
		addActor(hoaQua_array[19]);
		hoaQua_array[20] = new HoaQua(new Image(x10_sao), 7, this);// 20
		addActor(hoaQua_array[20]);
		hoaQua_array[21] = new HoaQua(new Image(x10_lucky), 7, this);// 21
		addActor(hoaQua_array[21]);
		hoaQua_array[22] = new HoaQua(new Image(x10_tao), 7, this);// 22
		addActor(hoaQua_array[22]);
		hoaQua_array[23] = new HoaQua(new Image(x3_chuong), 7, this);// 23
		addActor(hoaQua_array[23]);


		// Brings each tile's ngoi_sao actor to the front of its parent's children.
		for (int i=0;i<hoaQua_array.length;i++){
				hoaQua_array[i].ngoi_sao.toFront();
		}

		hoaQua_array[0].setPosition(0, xeng_Background.getHeight());
		hoaQua_array[1].setPosition(50, xeng_Background.getHeight());
		hoaQua_array[2].setPosition(100, xeng_Background.getHeight());
		hoaQua_array[3].setPosition(150, xeng_Background.getHeight());
		hoaQua_array[4].setPosition(200, xeng_Background.getHeight());
		hoaQua_array[5].setPosition(250, xeng_Background.getHeight());
		hoaQua_array[6].setPosition(300, xeng_Background.getHeight());

		// Top row, tiles 0 to 6 from left to right. Tile 0 is 19 px in from the left and 9 px
		// below the background's top; each later tile starts 6 px before the previous tile's right
		// edge, so neighbours overlap by 6 px.
		for (int i = 0; i < 7; i++) {
			if (i == 0) {
				hoaQua_array[i].setPosition(xeng_Background.getX() + 19,
						xeng_Background.getY(Align.top) - hoaQua_array[i].getHeight() - 9);
			} else {
				hoaQua_array[i].setPosition(hoaQua_array[i - 1].getX(Align.right) - 6, hoaQua_array[0].getY());
			}
		}
		// Right column, tiles 7 to 12 going down under tile 6, each overlapping the tile above it
		// by 6 px.
		for (int i = 7; i < 13; i++) {
			if (i == 7) {
				hoaQua_array[i].setPosition(hoaQua_array[6].getX(),
						hoaQua_array[6].getY() - hoaQua_array[6].getHeight() + 6);
			} else {
				hoaQua_array[i].setPosition(hoaQua_array[7].getX(),
						hoaQua_array[i - 1].getY() - hoaQua_array[7].getHeight() + 6);
			}
		}
		// Bottom row, filled from index 18 down to 13. Tile 18 sits at tile 0's x, and each lower
		// index is placed to the right of the next higher one, so the ring's order runs right to
		// left along the bottom.
		for (int i = 18; i > 12; i--) {
			if (i == 18) {
				hoaQua_array[i].setPosition(hoaQua_array[0].getX(), hoaQua_array[17].getY() + 20);
			} else {
				hoaQua_array[i].setPosition(hoaQua_array[i + 1].getX(Align.right) - 6, hoaQua_array[i + 1].getY());
			}
		}
		// Left column: tile 23 is just below tile 0 and tile 19 is lowest, so indices 19 to 23
		// climb back toward tile 0 and close the ring.
		for (int i = 23; i > 18; i--) {
			if (i == 23) {
				hoaQua_array[23].setPosition(hoaQua_array[0].getX(),
						hoaQua_array[0].getY() - hoaQua_array[23].getHeight() + 6);
			} else {
				hoaQua_array[i].setPosition(hoaQua_array[0].getX(),
						hoaQua_array[i + 1].getY() - hoaQua_array[i].getHeight() + 6);
			}
		}
		effect.setPosition(hoaQua_array[0].getX(), hoaQua_array[0].getY());
		effect.setVisible(false);
		// The star effects are added last and raised, so they draw above every tile.
		addActor(hieuUngStar);
		addActor(hieuUngStar_2);
		hieuUngStar.toFront();
		hieuUngStar_2.toFront();
	}
	/**
	 * Starts a spin. Codes are decoded only when isRandom allows it, and act() then drives the
	 * highlight on each frame.
	 */
	public void running(int codeFromServer) {
		randomRun = MathUtils.random(0, 1);
		randomHoaQua();
		isRunning = true;
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		// The spin button stays disabled on every frame of a spin and is enabled again on the
		// first frame after isRunning turns false.
		if(isRunning){
			xengStage.quay.setDisabled(true);
			// Clearing isRandom here means a running() call made mid-spin keeps the tiles already
			// chosen.
			isRandom = false;
			randomRunning(delta);
		}else{
			xengStage.quay.setDisabled(false);
		}
	}
	@Override
	protected void drawChildren(Batch batch, float parentAlpha) {
		super.drawChildren(batch, parentAlpha);
		if(isEffectRunning){
			 // elapsedTime grows by the frame delta while the overlay is shown; with looping and
			 // 0.1 s frames, the three frames repeat every 0.3 s.
			 elapsedTime += Gdx.graphics.getDeltaTime();
			 batch.draw(xeng_effect.getKeyFrame(elapsedTime, true), hoaQua_array[codeFromServer.choose].getX()-2, hoaQua_array[codeFromServer.choose].getY()-2);
			 if(isLucky){
				 batch.draw(xeng_effect.getKeyFrame(elapsedTime, true), hoaQua_array[codeFromServer_2.choose].getX()-2, hoaQua_array[codeFromServer_2.choose].getY()-2);
				 batch.draw(xeng_effect.getKeyFrame(elapsedTime, true), hoaQua_array[codeFromServer_3.choose].getX()-2, hoaQua_array[codeFromServer_3.choose].getY()-2);
			 }
		}
		// The stars are raised again after every draw, so their order is in place for the next
		// frame.
		for (int i=0;i<hoaQua_array.length;i++){
			hoaQua_array[i].ngoi_sao.toFront();
		}
	}
	private void randomRunning(float delta) {
		if (!isRandom) {
			// randomRun is only ever 0 or 1, so this branch always runs.
			if(randomRun==0||randomRun==1){
				time += delta;
				if (time > xengSpeed) {
					i++;
					time = 0;
					// Wrapping example: when i reaches 24 it becomes 0 and countLoop goes from,
					// say, 4 to 5.
					if (i >= hoaQua_array.length) {
						i = 0;
						countLoop++;
					}
					// Lights the new tile and dims the one before it. At index 0 the tile before
					// it is 23, which closes the ring.
					hoaQua_array[i].setImage(1);
					hoaQua_array[i].setColor(Color.WHITE);
					if (i > 0) {
						hoaQua_array[i - 1].setImage(0);
						hoaQua_array[i - 1].setColor(Color.GRAY);
					} else if (i == 0) {
						hoaQua_array[i].setImage(1);
						hoaQua_array[23].setImage(0);
						hoaQua_array[i].setColor(Color.WHITE);
						hoaQua_array[23].setColor(Color.GRAY);
					}
					// On laps 0 to 4, each step moves the marker and plays the spin sound at the
					// current speed.
					if (countLoop <= 1) {
						effect.setPosition(hoaQua_array[i].getX(), hoaQua_array[i].getY());
						BaseInfo.gI().start_xeng_spin();
					} else if (countLoop == 2) {
						effect.setPosition(hoaQua_array[i].getX(), hoaQua_array[i].getY());
						BaseInfo.gI().start_xeng_spin();
					} else if (countLoop == 3) {
						effect.setPosition(hoaQua_array[i].getX(), hoaQua_array[i].getY());
						BaseInfo.gI().start_xeng_spin();
					} else if (countLoop == 4) {
						effect.setPosition(hoaQua_array[i].getX(), hoaQua_array[i].getY());
						BaseInfo.gI().start_xeng_spin();
					} else if (countLoop == 5) {
						BaseInfo.gI().start_xeng_spin();
						xengSpeed = 0.15f;
						effect.setPosition(hoaQua_array[i].getX(), hoaQua_array[i].getY());
						if (i >= codeFromServer.choose - 7) {
							xengSpeed += 0.2f;
							// Stop: show the overlay, end the spin, reset the lap count, and
							// reopen isRandom so the next running() decodes fresh codes.
							if (i == codeFromServer.choose) {
								isEffectRunning = true;
								isRunning = false;
								countLoop = 0;
								xengSpeed = 0.02f;
								isRandom = true;
								// 9 and 21 are the two tiles built with the lucky image.
								if (codeFromServer.choose == 21 || codeFromServer.choose == 9) {
									luckyRunning(i);
								}
								// This loop's i hides the field i, so the stop index stays the
								// same for the marker update below.
								for (int i = 0; i < xengStage.lengthBet; i++) {
									xengStage.cuaDatCuocs[i].setTouchable(Touchable.enabled);
								}
								xengStage.xeng_button_reset.setTouchable(Touchable.enabled);
								xengStage.tyLeDatCuoc.setTouchable(Touchable.enabled);
								xengMoneyWin.lblMoney.setText(xengStage.moneyWin + "");
								// The lose sound plays only when the win is exactly zero; any
								// other amount plays the win sound.
								if (xengStage.moneyWin == 0) {
									BaseInfo.gI().start_xeng_lose();
								} else {
									BaseInfo.gI().start_xeng_win();
								}
								 // The win is added to the running total and both labels show the
								 // new figures.
								 xengStage.moneyCurrent += xengStage.moneyWin;
								 xengMoney.lblMoney.setText(xengStage.moneyCurrent+"");
						}
						}
					}
					// The marker follows the highlight on every step, whatever the lap.
					effect.setPosition(hoaQua_array[i].getX(), hoaQua_array[i].getY());
				}
			}
			
		}
	}
	/**
	 * Reads the first three entries of xengStage.codeFromServer; it does nothing while a spin
	 * runs.
	 */
	public void randomHoaQua() {
		if (isRandom) {
			codeFromServer.checkCodeCase(xengStage.codeFromServer[0]);
			codeFromServer_2.checkCodeCase(xengStage.codeFromServer[1]);
			codeFromServer_3.checkCodeCase(xengStage.codeFromServer[2]);
		}
	}
	/**
	 * Frames 1 to 3 of the xeng_effect atlas sequence, each shown for 0.1 s.
	 */
	private void initEffect() {
		xeng_effect_frame = new TextureRegion[3];
		xeng_effect_frame[0] = new TextureRegion(ResourceManager.shared().atlasThanbai.findRegion("xeng_effect",1));
		xeng_effect_frame[1] = new TextureRegion(ResourceManager.shared().atlasThanbai.findRegion("xeng_effect",2));
		xeng_effect_frame[2] = new TextureRegion(ResourceManager.shared().atlasThanbai.findRegion("xeng_effect",3));
		xeng_effect = new Animation(0.1f, xeng_effect_frame);
		for (int i=0;i<hoaQua_array.length;i++){
			hoaQua_array[i].ngoi_sao.toFront();
		}
	}
	/**
	 * Both star actors start on the lucky tile's star and glide over 0.7 s to the stars of the
	 * second and third chosen tiles, which turn white. isLucky then makes drawChildren mark those
	 * tiles as well. The two branches differ only by one toFront, which the last two lines repeat
	 * for both tiles.
	 */
	private void luckyRunning(int i){
    	if(i==21){
    		hieuUngStar.setPosition(hoaQua_array[i].ngoi_sao.getX(), hoaQua_array[i].ngoi_sao.getY());
    		hieuUngStar_2.setPosition(hoaQua_array[i].ngoi_sao.getX(), hoaQua_array[i].ngoi_sao.getY());
			hieuUngStar.status = true;
			hieuUngStar_2.status = true;
			hieuUngStar.addAction(Actions.moveTo(hoaQua_array[codeFromServer_2.choose].ngoi_sao.getX(), hoaQua_array[codeFromServer_2.choose].ngoi_sao.getY(), 0.7f));
			hieuUngStar_2.addAction(Actions.moveTo(hoaQua_array[codeFromServer_3.choose].ngoi_sao.getX(), hoaQua_array[codeFromServer_3.choose].ngoi_sao.getY(), 0.7f));
    		hoaQua_array[codeFromServer_2.choose].setColor(Color.WHITE);
    		hoaQua_array[codeFromServer_3.choose].setColor(Color.WHITE);
    		hoaQua_array[codeFromServer_3.choose].ngoi_sao.toFront();
			isLucky = true;
    	}else if(i==9){
    		hieuUngStar.setPosition(hoaQua_array[i].ngoi_sao.getX(), hoaQua_array[i].ngoi_sao.getY());
    		hieuUngStar_2.setPosition(hoaQua_array[i].ngoi_sao.getX(), hoaQua_array[i].ngoi_sao.getY());
			hieuUngStar.status = true;
			hieuUngStar_2.status = true;
			hieuUngStar.addAction(Actions.moveTo(hoaQua_array[codeFromServer_2.choose].ngoi_sao.getX(), hoaQua_array[codeFromServer_2.choose].ngoi_sao.getY(), 0.7f));
			hieuUngStar_2.addAction(Actions.moveTo(hoaQua_array[codeFromServer_3.choose].ngoi_sao.getX(), hoaQua_array[codeFromServer_3.choose].ngoi_sao.getY(), 0.7f));
    		hoaQua_array[codeFromServer_2.choose].setColor(Color.WHITE);
    		hoaQua_array[codeFromServer_3.choose].setColor(Color.WHITE);
			isLucky = true;
    	}
    	hoaQua_array[codeFromServer_2.choose].ngoi_sao.toFront();
		hoaQua_array[codeFromServer_3.choose].ngoi_sao.toFront();
	}
}
