/*
 * A dialog whose content group is a GroupTopNgay; its public methods hand row clearing and row
 * adding straight to that group.
 */
package com.pellevex.vn.stagegame.taixiu;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.pellevex.vn.dialog.BaseDialog;

public class DialogTopNgay extends BaseDialog{

	public DialogTopNgay(Window.WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		// removeAll and addInfoTAI cast this field to GroupTopNgay, so initGroup must have run
		// before either is called.
		groupDialog = new GroupTopNgay(mainGame, this);
	}

	public void removeAll() {
		((GroupTopNgay)groupDialog).removeAll();
	}

	public void addInfoTAI(InfoTopNgay infoNgay, int bkg) {
		((GroupTopNgay)groupDialog).addInfo(infoNgay, bkg);
	}

	public void addInfoXIU(InfoLSTaiXiu infoXiu, int bkg) {
	}

}
