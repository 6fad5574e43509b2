/*
 * Builds a column of eight bet-multiplier buttons, from X50 at the bottom to X50000 at the top,
 * with one selected at a time. tyle holds the selected multiplier's value and choose its index. A
 * click updates both, disables that button and colours it yellow, enables and greys the others,
 * then asks XengStage to reset the current bets.
 */
package com.pellevex.vn.stagegame.xeng;

import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.Color;

public class TyLeDatCuoc extends Group {

	public int choose = 0;

	/**
	 * Multiplier value taken from the selected button's text; it starts at 50 to match button 0.
	 */
	public long tyle;

	public int length = 0;

	private ButtonTyle[] buttonTyles;

	public XengStage xengStage;

	public TyLeDatCuoc(XengStage xengStage) {
		this.xengStage = xengStage;
		initButton();
	}

	private void initButton() {
		tyle = 50;
		buttonTyles = new ButtonTyle[8];
		buttonTyles[0] = new ButtonTyle("50", this, 0);
		buttonTyles[1] = new ButtonTyle("100", this, 1);
		buttonTyles[2] = new ButtonTyle("200", this, 2);
		buttonTyles[3] = new ButtonTyle("500", this, 3);
		buttonTyles[4] = new ButtonTyle("1000", this, 4);
		buttonTyles[5] = new ButtonTyle("5000", this, 5);
		buttonTyles[6] = new ButtonTyle("10000", this, 6);
		buttonTyles[7] = new ButtonTyle("50000", this, 7);

		addActor(buttonTyles[0]);
		addActor(buttonTyles[1]);
		addActor(buttonTyles[2]);
		addActor(buttonTyles[3]);
		addActor(buttonTyles[4]);
		addActor(buttonTyles[5]);
		addActor(buttonTyles[6]);
		addActor(buttonTyles[7]);
		
		// Each button sits k times button 0's height above the bottom, which assumes all eight are
		// the same height.
		buttonTyles[0].setPosition(0, 0);
		buttonTyles[1].setPosition(0, buttonTyles[0].getHeight());
		buttonTyles[2].setPosition(0, buttonTyles[0].getHeight()*2);
		buttonTyles[3].setPosition(0, buttonTyles[0].getHeight()*3);
		buttonTyles[4].setPosition(0, buttonTyles[0].getHeight()*4);
		buttonTyles[5].setPosition(0, buttonTyles[0].getHeight()*5);
		buttonTyles[6].setPosition(0, buttonTyles[0].getHeight()*6);
		buttonTyles[7].setPosition(0, buttonTyles[0].getHeight()*7);
		
		length = buttonTyles.length;
		// Button 0 starts selected; the others are only greyed here, not disabled.
		buttonTyles[0].btnTyle.setDisabled(true);
		buttonTyles[0].btnTyle.setLabelColor(Color.YELLOW);
		for (int i = 1; i < length; i++) {
			buttonTyles[i].btnTyle.setLabelColor(Color.GRAY);
		}

	}

	public class ButtonTyle extends Group {

		public int id;

		public MyButton btnTyle;

		public ButtonTyle(String tyle, TyLeDatCuoc tyLeDatCuoc, int id) {
			this.id = id;
			btnTyle = new MyButton("X" + tyle, "xeng_bet_tyle", ResourceManager.shared().font_xeng) {
				@Override
				public void precessClicked() {
					BaseInfo.gI().start_xeng_click();
					// Long.valueOf parses the number string passed in: "500" gives 500, while the
					// label shows "X500".
					tyLeDatCuoc.tyle = Long.valueOf(tyle);
					TyLeDatCuoc.this.choose = id;
					this.setDisabled(true);
					this.setLabelColor(Color.YELLOW);
					for (int i = 0; i < TyLeDatCuoc.this.length; i++) {
						if (i != TyLeDatCuoc.this.choose) {
							TyLeDatCuoc.this.buttonTyles[i].btnTyle.setDisabled(false);
							TyLeDatCuoc.this.buttonTyles[i].btnTyle.setLabelColor(Color.GRAY);
						}
					}
					// A new multiplier resets the bets already placed.
					TyLeDatCuoc.this.xengStage.resetBet();
				}
			};
			addActor(btnTyle);
			// Widens the button by 10 px and sizes the wrapper group to match, so the column
			// spacing uses the wrapper's height.
			btnTyle.setSize(btnTyle.getWidth()+10, btnTyle.getHeight());
			setSize(btnTyle.getWidth(), btnTyle.getHeight());
		}

	}

}
