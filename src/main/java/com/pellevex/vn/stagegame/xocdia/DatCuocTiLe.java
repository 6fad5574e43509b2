/*
 * Builds a row of four betting cells and wires each click to send a bet to the server through
 * SendData.onsendXocDiaDatCuoc. A bet goes out only during the betting window, and only when the
 * local player's nick differs from xocDiaStage.master. The stake comes from
 * xocDiaStage.getSoTienCuoc, which ChonMucCuoc sets. set_animWin shows the win marker on at most
 * one cell.
 */
package com.pellevex.vn.stagegame.xocdia;

import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Group;

public class DatCuocTiLe extends Group{
	XocDiaStage xocDiaStage;
	
	public DatCuocTiLeItems item1;
	public DatCuocTiLeItems item2;
	public DatCuocTiLeItems item3;
	public DatCuocTiLeItems item4;
	public DatCuocTiLe(final XocDiaStage xocDiaStage) {
		this.xocDiaStage = xocDiaStage;
		// Cell n (types 1–4) sends door code n+1, so item1 sends 2 and item4 sends 5. The four
		// click bodies differ only in that code.
		item1 = new DatCuocTiLeItems(1){
			@Override
			public void click() {
				// The betting-window check comes first, so outside the window even the master gets
				// the toast.
				if (xocDiaStage.isDatcuoc()) {
					// A click from the master player is dropped silently, with no toast or
					// message.
					if(!BaseInfo.gI().mainInfo.nick.equals(xocDiaStage.master)){
						// Any toast still showing, such as an earlier warning, is hidden before
						// the bet is sent.
						if (xocDiaStage.screen.toast.isVisible()) {
							xocDiaStage.screen.toast.hide();
						}
						
						// With tattay selected, the stake is refreshed to the current balance
						// right before sending, because money may have changed since tattay was
						// chosen. The final true flag marks this kind of bet.
						if (xocDiaStage.chonMucCuoc.tattay.isSelected) {
							xocDiaStage.setSoTienCuoc(BaseInfo.gI().mainInfo.money);
							SendData.onsendXocDiaDatCuoc((byte)2, xocDiaStage.getSoTienCuoc(),true);
						}
						else {
							SendData.onsendXocDiaDatCuoc((byte)2, xocDiaStage.getSoTienCuoc(),false);
						}
					}
				}
				else {
					xocDiaStage.screen.toast.showToast("Chưa đến thời gian đặt cược !");
				}
			}
		};
		addActor(item1);
		item1.setPosition(0, 0);
		
		item2 = new DatCuocTiLeItems(2){
			@Override
			public void click() {
				if (xocDiaStage.isDatcuoc()) {
					if(!BaseInfo.gI().mainInfo.nick.equals(xocDiaStage.master)){
						if (xocDiaStage.screen.toast.isVisible()) {
							xocDiaStage.screen.toast.hide();
						}
						if (xocDiaStage.chonMucCuoc.tattay.isSelected) {
							xocDiaStage.setSoTienCuoc(BaseInfo.gI().mainInfo.money);
							SendData.onsendXocDiaDatCuoc((byte)3, xocDiaStage.getSoTienCuoc(),true);
						}
						else {
							SendData.onsendXocDiaDatCuoc((byte)3, xocDiaStage.getSoTienCuoc(),false);
						}
					}
				}
				else {
					xocDiaStage.screen.toast.showToast("Chưa đến thời gian đặt cược !");
				}
			}
		};
		addActor(item2);
		// Cells are separated by 1 px. With the 132 px cell width, x runs 0, 133, 266 and 399.
		item2.setPosition(item1.getX()+item1.getWidth()+1, 0);
		
		item3 = new DatCuocTiLeItems(3){
			@Override
			public void click() {
				if (xocDiaStage.isDatcuoc()) {
					if(!BaseInfo.gI().mainInfo.nick.equals(xocDiaStage.master)){
						if (xocDiaStage.screen.toast.isVisible()) {
							xocDiaStage.screen.toast.hide();
						}
						if (xocDiaStage.chonMucCuoc.tattay.isSelected) {
							xocDiaStage.setSoTienCuoc(BaseInfo.gI().mainInfo.money);
							SendData.onsendXocDiaDatCuoc((byte)4, xocDiaStage.getSoTienCuoc(),true);
						}
						else {
							SendData.onsendXocDiaDatCuoc((byte)4, xocDiaStage.getSoTienCuoc(),false);
						}
					}
				}
				else {
					xocDiaStage.screen.toast.showToast("Chưa đến thời gian đặt cược !");
				}
			}
		};
		addActor(item3);
		item3.setPosition(item2.getX()+item2.getWidth()+1, 0);
		
		item4 = new DatCuocTiLeItems(4){
			@Override
			public void click() {
				if (xocDiaStage.isDatcuoc()) {
					if(!BaseInfo.gI().mainInfo.nick.equals(xocDiaStage.master)){
						if (xocDiaStage.screen.toast.isVisible()) {
							xocDiaStage.screen.toast.hide();
						}
						if (xocDiaStage.chonMucCuoc.tattay.isSelected) {
							xocDiaStage.setSoTienCuoc(BaseInfo.gI().mainInfo.money);
							SendData.onsendXocDiaDatCuoc((byte)5, xocDiaStage.getSoTienCuoc(),true);
						}
						else {
							SendData.onsendXocDiaDatCuoc((byte)5, xocDiaStage.getSoTienCuoc(),false);
						}
					}
				}
				else {
					xocDiaStage.screen.toast.showToast("Chưa đến thời gian đặt cược !");
				}
				
			}
		};
		addActor(item4);
		item4.setPosition(item3.getX()+item3.getWidth()+1, 0);
		
		// The width is four cells plus three 1 px gaps, so 4*132+3 = 531.
		setSize(item1.getWidth()*4+3, item1.getHeight());
	}

	/**
	 * 0 hides every win marker, and 1–4 show only that cell's marker. Any other value leaves all
	 * markers as they were.
	 */
	public void set_animWin(int items){
		switch (items) {
		
		case 0:
			item1.setWin(false);
			item2.setWin(false);
			item3.setWin(false);
			item4.setWin(false);
			break;
			
		case 1:
			item1.setWin(true);
			item2.setWin(false);
			item3.setWin(false);
			item4.setWin(false);
			break;

		case 2:
			item1.setWin(false);
			item2.setWin(true);
			item3.setWin(false);
			item4.setWin(false);
			break;
			
		case 3:
			item1.setWin(false);
			item2.setWin(false);
			item3.setWin(true);
			item4.setWin(false);
			break;
			
		case 4:
			item1.setWin(false);
			item2.setWin(false);
			item3.setWin(false);
			item4.setWin(true);
			break;
		}
	}
	
}
