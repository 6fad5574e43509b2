/*
 * Dialog wrapping a GroupLichSuTaiXiu created in initGroup. Each public method casts groupDialog
 * back to that type and passes its arguments on, so every call needs initGroup to have run first.
 */
package com.pellevex.vn.stagegame.taixiu;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.pellevex.vn.dialog.BaseDialog;

public class DialogLSTaiXiu extends BaseDialog {

	public DialogLSTaiXiu(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupLichSuTaiXiu(mainGame,this);	

	}

	public void removeAll()
	{
		((GroupLichSuTaiXiu)groupDialog).removeAll();
	}
	public void addInfoTAI(InfoLSTaiXiu infoTai, int bkg)
	{
		((GroupLichSuTaiXiu)groupDialog).addInfoTAI(infoTai,bkg);
	}
	public void addInfoXIU(InfoLSTaiXiu infoXiu, int bkg)
	{
		((GroupLichSuTaiXiu)groupDialog).addInfoXIU(infoXiu,bkg);
	}
	
	/**
	 * Forwards the three values unchanged to the group's ketqua.
	 */
	public void setKetQua(int x, int y, int z){
		((GroupLichSuTaiXiu)groupDialog).ketqua(x, y, z);
	}
	
	/**
	 * Turns the number into text by string concatenation before forwarding.
	 */
	public void setPhien(int phien){
		((GroupLichSuTaiXiu)groupDialog).setPhien(""+phien);
	}
	
	public void addInfoDATE(String date)
	{
		((GroupLichSuTaiXiu)groupDialog).addInfoDATE(date);
	}
	
	public void setHeight(int tai,int xiu){
		((GroupLichSuTaiXiu)groupDialog).setHeight(tai, xiu);
	}
	
	/**
	 * Passes the four totals on in the same order.
	 */
	public void setTONG_HOAN(long tongDatTai,long tongHoanTai,long tongDatXiu,long tongHoanXiu){
		((GroupLichSuTaiXiu)groupDialog).setTONG_HOAN(tongDatTai,tongHoanTai,tongDatXiu,tongHoanXiu);
	}
}
