/*
 * Builds a horizontal row of five stake buttons (muc1–muc4 and tattay) with a spinning highlight
 * image behind them. Selecting a button plays the click sound, moves the highlight onto it, and
 * marks it as the only selected one. It then passes its amount to xocdiaStage.setSoTienCuoc.
 * DatCuocTiLe later reads tattay.isSelected to decide how a bet is sent.
 */
package com.pellevex.vn.stagegame.xocdia;

import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.utils.Align;

public class ChonMucCuoc extends Group{
	XocDiaStage xocdiaStage;
	/**
	 * Highlight ring that spins 360 degrees every 2 seconds for as long as it lives; xoay() moves
	 * it onto the chosen button.
	 */
	Image xoay;
	
	public MucCuocItems muc1;
	public MucCuocItems muc2;
	public MucCuocItems muc3;
	public MucCuocItems muc4;
	public MucCuocItems tattay;
	public ChonMucCuoc(XocDiaStage xocDiaStage) {
		xocdiaStage=xocDiaStage;
		
		xoay=new Image( ResourceManager.shared().atlasThanbai.findRegion("muccuocxoay"));
		addActor(xoay);
		// The origin must be centred before the rotate action runs, otherwise the image would
		// swing around its bottom-left corner instead of spinning in place.
		xoay.setOrigin(Align.center);
		xoay.addAction(Actions.forever(Actions.rotateBy(360, 2)));
		
		// Each selected() override sets its own flag and clears the other four, so after any
		// selection exactly one isSelected is true. The override reads muc2..tattay when it runs,
		// not when it is created, so the later assignments below are seen.
		muc1=new MucCuocItems(ResourceManager.shared().atlasThanbai.findRegion("muccuoc1")){
			@Override
			public void selected() {
				BaseInfo.gI().click();
				xoay(muc1);
				muc1.isSelected=true;
				muc2.isSelected=false;
				muc3.isSelected=false;
				muc4.isSelected=false;
				tattay.isSelected=false;
				xocdiaStage.setSoTienCuoc(muc1.getSotienCuoc());
			}
		};
		muc1.setPosition(0, 0);
		addActor(muc1);
				
		muc2=new MucCuocItems(ResourceManager.shared().atlasThanbai.findRegion("muccuoc2")){
			@Override
			public void selected() {
				BaseInfo.gI().click();
				xoay(muc2);
				muc1.isSelected=false;
				muc2.isSelected=true;
				muc3.isSelected=false;
				muc4.isSelected=false;
				tattay.isSelected=false;
				xocdiaStage.setSoTienCuoc(muc2.getSotienCuoc());
			}
		};
		// Buttons are laid out left to right with a 20 px gap. For a button width w, the x
		// positions are 0, w+20, 2w+40, 3w+60 and 4w+80.
		muc2.setPosition(muc1.getX()+muc1.getWidth()+20, 0);
		addActor(muc2);
		
		muc3=new MucCuocItems(ResourceManager.shared().atlasThanbai.findRegion("muccuoc3")){
			@Override
			public void selected() {
				BaseInfo.gI().click();
				xoay(muc3);
				muc1.isSelected=false;
				muc2.isSelected=false;
				muc3.isSelected=true;
				muc4.isSelected=false;
				tattay.isSelected=false;
				xocdiaStage.setSoTienCuoc(muc3.getSotienCuoc());
			}
		};
		muc3.setPosition(muc2.getX()+muc2.getWidth()+20, 0);
		addActor(muc3);
		
		muc4=new MucCuocItems(ResourceManager.shared().atlasThanbai.findRegion("muccuoc4")){
			@Override
			public void selected() {
				BaseInfo.gI().click();
				xoay(muc4);
				muc1.isSelected=false;
				muc2.isSelected=false;
				muc3.isSelected=false;
				muc4.isSelected=true;
				tattay.isSelected=false;
				xocdiaStage.setSoTienCuoc(muc4.getSotienCuoc());
			}
		};
		muc4.setPosition(muc3.getX()+muc3.getWidth()+20, 0);
		addActor(muc4);
		
		tattay=new MucCuocItems(ResourceManager.shared().atlasThanbai.findRegion("btnTatTay")){
			@Override
			public void selected() {
				BaseInfo.gI().click();
				xoay(tattay);
				muc1.isSelected=false;
				muc2.isSelected=false;
				muc3.isSelected=false;
				muc4.isSelected=false;
				tattay.isSelected=true;
				// Unlike the other buttons, tattay stakes the player's whole mainInfo.money as
				// read at this moment. DatCuocTiLe reads it again when the bet is actually placed.
				xocdiaStage.setSoTienCuoc(BaseInfo.gI().mainInfo.money);
			}
		};
		// tattay shows no amount label, since its stake is not a fixed item value.
		tattay.money.setVisible(false);
		tattay.setPosition(muc4.getX()+muc4.getWidth()+20, -4);
		addActor(tattay);
		
		// The highlight starts centred on muc1, but the constructor sets no isSelected flag.
		xoay.setPosition(muc1.getX(Align.center), muc1.getY(Align.center), Align.center);
		// The width assumes all five buttons are muc1's width: 5w plus four 20 px gaps, so w=100
		// gives 580.
		setSize(muc1.getWidth()*5 + 20*4, muc1.getHeight());
	}
	
	/**
	 * Centres the highlight on the given button's centre in this group's coordinates.
	 */
	public void xoay(MucCuocItems items ){
		xoay.setPosition(items.getX(Align.center), items.getY(Align.center), Align.center);
	}
}
