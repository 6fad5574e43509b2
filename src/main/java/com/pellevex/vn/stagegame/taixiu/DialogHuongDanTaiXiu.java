/*
 * Dialog whose content is a GroupHuongDanTaiXiu, built in initGroup from the game and this dialog.
 */
package com.pellevex.vn.stagegame.taixiu;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.pellevex.vn.dialog.BaseDialog;

public class DialogHuongDanTaiXiu extends BaseDialog{

	public DialogHuongDanTaiXiu(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}
	
	@Override
	public void initGroup() {
		groupDialog = new GroupHuongDanTaiXiu(mainGame,this);	
	}


}
