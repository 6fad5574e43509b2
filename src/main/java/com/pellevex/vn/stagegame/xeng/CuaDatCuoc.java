/*
 * A scene2d group for one betting cell: a button, a label with the amount bet on the cell, and a
 * symbol image with its payout label chosen by id. Each click tries to add one unit of
 * tyLeDatCuoc.tyle to the cell's bet. It then rebuilds the stage-wide total in xengStage.moneyBet
 * by summing moneySend over every cell in xengStage.cuaDatCuocs. Finally it shows the stage
 * balance left after that total. The cells share this total through the stage, so all of them must
 * exist before any is clicked.
 */
package com.pellevex.vn.stagegame.xeng;

import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public class CuaDatCuoc extends Group {
	/**
	 * Copied at construction from the stage's cell array, which must already be allocated;
	 * checkMoney reads that many entries.
	 */
	public int length;
	public int id;
	/**
	 * Bet on this cell, always money times the tyle current at the last accepted click.
	 */
	public long moneySend;
	/**
	 * Count of accepted clicks (bet units) on this cell.
	 */
	public long money;
	/**
	 * Stage balance minus the total bet across all cells, as computed on the last click.
	 */
	public long moneyClient;

	public Label lblMoney;
	private MyButton btnBet;
	public Label lblBetTyLe;

	TextureRegion i_bar;
	TextureRegion i_baybay;
	TextureRegion i_chuong;
	TextureRegion i_tao;
	TextureRegion i_dua;
	TextureRegion i_cam;
	TextureRegion i_sao;
	TextureRegion i_sery;

	public CuaDatCuoc(final int id, final TyLeDatCuoc tyLeDatCuoc) {
		super();
		this.length = tyLeDatCuoc.xengStage.cuaDatCuocs.length;
		this.money = 0;
		this.moneySend = 0;
		this.id = id;

		// Order matters: checkBet compares against moneyBet as left by the previous click.
		// moneyBet is then zeroed because checkMoney adds onto it; without the reset each click
		// would stack the old total on the new sum.
		btnBet = new MyButton("xeng_bet", "") {

			@Override
			public void precessClicked() {
				// Called on every click, including clicks that checkBet then rejects.
				BaseInfo.gI().start_xeng_money();
				checkBet(tyLeDatCuoc);
				// Shows this cell's bet formatted through BaseInfo.formatmoney, while the balance
				// below is shown as a plain number.
				lblMoney.setText("" + BaseInfo.formatmoney(moneySend));
				// tính lại tổng tiền đã cược
				tyLeDatCuoc.xengStage.moneyBet = 0;
				checkMoney(tyLeDatCuoc.xengStage.cuaDatCuocs, tyLeDatCuoc);
				moneyClient = tyLeDatCuoc.xengStage.moneyCurrent
						- tyLeDatCuoc.xengStage.moneyBet;
				tyLeDatCuoc.xengStage.hoaQua.xengMoney.lblMoney.setText(""
						+ moneyClient);

			}
		};
		addActor(btnBet);

		lblMoney = new Label("0", ResourceManager.shared().lblFont_xeng);
		lblMoney.setFontScale(1.2f);
		// Fixed 64-wide label, 10 units shorter than the button; it ignores touches so clicks
		// reach the button underneath.
		lblMoney.setSize(64, btnBet.getHeight() - 10);
		lblMoney.setTouchable(Touchable.disabled);
		addActor(lblMoney);
		lblMoney.setAlignment(Align.center);

		// The group's bounds equal the button's, whatever the image and labels extend to.
		setSize(btnBet.getWidth(), btnBet.getHeight());

		setCuaDatCuoc();
	}

	/**
	 * Accumulates into moneyBet rather than assigning, so the caller must zero moneyBet first.
	 * Every index below length must hold a cell, or this throws.
	 */
	public void checkMoney(CuaDatCuoc[] cuaDatCuocs, TyLeDatCuoc tyLeDatCuoc) {
		for (int i = 0; i < length; i++) {
			tyLeDatCuoc.xengStage.moneyBet = tyLeDatCuoc.xengStage.moneyBet
					+ cuaDatCuocs[i].moneySend;
		}
	}

	private void checkBet(TyLeDatCuoc tyLeDatCuoc) {
		// Caps the bet per cell: with tyle 1000, the click at money 99 (99000) is accepted and
		// reaches 100000, and later clicks are ignored without any message.
		if (moneySend <= 99999) {
			// Both the stage balance and the account money must cover the previous total plus one
			// more unit. For example, moneyCurrent 1000, moneyBet 300 and tyle 100 leave 600, so
			// the click is accepted.
			if (tyLeDatCuoc.xengStage.moneyCurrent
					- (tyLeDatCuoc.xengStage.moneyBet + (tyLeDatCuoc.tyle)) >= 0
					&& BaseInfo.gI().mainInfo.money
							- (tyLeDatCuoc.xengStage.moneyBet + (tyLeDatCuoc.tyle)) >= 0) {

				money = money + 1;
				// Recomputed from the unit count, so if tyle changed between clicks every earlier
				// unit is repriced at the new tyle.
				moneySend = (money) * tyLeDatCuoc.tyle;
			} else {

				tyLeDatCuoc.xengStage.screen.dialogThongBao
						.onShow("Bạn vui lòng nạp thêm tiền để cược");
			}
		}
	}

	/**
	 * Loads all eight atlas regions on every construction, though each id uses one. id must be 1
	 * to 8, otherwise lblBetTyLe stays null and the last line throws.
	 */
	private void setCuaDatCuoc() {
		// thêm texture
		i_bar = new TextureRegion(ResourceManager.shared().atlasThanbai
				.findRegion("i_bar"));
		i_tao = new TextureRegion(ResourceManager.shared().atlasThanbai
				.findRegion("i_tao"));
		i_chuong = new TextureRegion(ResourceManager.shared().atlasThanbai
				.findRegion("i_chuong"));
		i_sery = new TextureRegion(ResourceManager.shared().atlasThanbai
				.findRegion("i_sery"));
		i_dua = new TextureRegion(ResourceManager.shared().atlasThanbai
				.findRegion("i_dua"));
		i_cam = new TextureRegion(ResourceManager.shared().atlasThanbai
				.findRegion("i_cam"));
		i_baybay = new TextureRegion(ResourceManager.shared().atlasThanbai
				.findRegion("i_baybay"));
		i_sao = new TextureRegion(ResourceManager.shared().atlasThanbai
				.findRegion("i_sao"));
		if (id == 1) {
			Image fruit = new Image(i_bar);
			addActor(fruit);
			// The image sits at (70, 7) inside the cell, and the multiplier text is 10 units right
			// of it and 10 units up.
			fruit.setPosition(70, 7);
			lblBetTyLe = new Label("X100", ResourceManager.shared().lblFont_xeng);
			addActor(lblBetTyLe);
			lblBetTyLe.setPosition(fruit.getX(Align.right) + 10,
					fruit.getY() + 10);
			fruit.setTouchable(Touchable.disabled);
		} else if (id == 2) {
			Image fruit = new Image(i_baybay);
			addActor(fruit);
			fruit.setPosition(70, 7);
			lblBetTyLe = new Label("X40", ResourceManager.shared().lblFont_xeng);
			addActor(lblBetTyLe);
			lblBetTyLe.setPosition(fruit.getX(Align.right) + 10,
					fruit.getY() + 10);
			fruit.setTouchable(Touchable.disabled);
		} else if (id == 3) {
			Image fruit = new Image(i_sao);
			addActor(fruit);
			fruit.setPosition(70, 7);
			lblBetTyLe = new Label("X30", ResourceManager.shared().lblFont_xeng);
			addActor(lblBetTyLe);
			lblBetTyLe.setPosition(fruit.getX(Align.right) + 10,
					fruit.getY() + 10);
			fruit.setTouchable(Touchable.disabled);
		} else if (id == 4) {
			Image fruit = new Image(i_dua);
			addActor(fruit);
			fruit.setPosition(70, 7);
			lblBetTyLe = new Label("X20", ResourceManager.shared().lblFont_xeng);
			addActor(lblBetTyLe);
			lblBetTyLe.setPosition(fruit.getX(Align.right) + 10,
					fruit.getY() + 10);
			fruit.setTouchable(Touchable.disabled);
		} else if (id == 5) {
			Image fruit = new Image(i_chuong);
			addActor(fruit);
			fruit.setPosition(70, 7);
			lblBetTyLe = new Label("X20", ResourceManager.shared().lblFont_xeng);
			addActor(lblBetTyLe);
			lblBetTyLe.setPosition(fruit.getX(Align.right) + 10,
					fruit.getY() + 10);
			fruit.setTouchable(Touchable.disabled);
		} else if (id == 6) {
			Image fruit = new Image(i_sery);
			addActor(fruit);
			fruit.setPosition(70, 7);
			lblBetTyLe = new Label("X15", ResourceManager.shared().lblFont_xeng);
			addActor(lblBetTyLe);
			lblBetTyLe.setPosition(fruit.getX(Align.right) + 10,
					fruit.getY() + 10);
			fruit.setTouchable(Touchable.disabled);
		} else if (id == 7) {
			Image fruit = new Image(i_cam);
			addActor(fruit);
			fruit.setPosition(70, 7);
			lblBetTyLe = new Label("X10", ResourceManager.shared().lblFont_xeng);
			addActor(lblBetTyLe);
			lblBetTyLe.setPosition(fruit.getX(Align.right) + 10,
					fruit.getY() + 10);
			fruit.setTouchable(Touchable.disabled);
		} else if (id == 8) {
			Image fruit = new Image(i_tao);
			addActor(fruit);
			fruit.setPosition(70, 7);
			lblBetTyLe = new Label("X5", ResourceManager.shared().lblFont_xeng);
			addActor(lblBetTyLe);
			lblBetTyLe.setPosition(fruit.getX(Align.right) + 10,
					fruit.getY() + 10);
			fruit.setTouchable(Touchable.disabled);
		}
		lblBetTyLe.setTouchable(Touchable.disabled);
	}
}
