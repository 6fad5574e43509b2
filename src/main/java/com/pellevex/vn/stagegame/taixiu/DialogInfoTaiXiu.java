/*
 * Dialog whose content is a GroupInfoTaiXiu built in initGroup; removeAll and addInfo forward
 * straight to that group.
 */
package com.pellevex.vn.stagegame.taixiu;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.pellevex.vn.dialog.BaseDialog;

public class DialogInfoTaiXiu extends BaseDialog {

	public DialogInfoTaiXiu(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupInfoTaiXiu(mainGame,this);	

	}

	/**
	 * Both forwards cast groupDialog to GroupInfoTaiXiu, so they work only once initGroup has
	 * assigned it.
	 */
	public void removeAll()
	{
		((GroupInfoTaiXiu)groupDialog).removeAll();
	}
	public void addInfo(InfoTaiXiu infoTaiXiu, int bkg)
	{
		((GroupInfoTaiXiu)groupDialog).addInfo(infoTaiXiu,bkg);
	}


}
