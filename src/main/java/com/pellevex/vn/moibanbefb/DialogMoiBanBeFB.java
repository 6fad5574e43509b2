/*
 * Dialog whose group is a GroupMoiBanBe; onShow calls that group's show() before the base dialog's
 * own onShow.
 */
package com.pellevex.vn.moibanbefb;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.pellevex.vn.dialog.BaseDialog;

public class DialogMoiBanBeFB extends BaseDialog {

	public DialogMoiBanBeFB(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void onShow() {
		((GroupMoiBanBe) groupDialog).show();
		super.onShow();
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupMoiBanBe(mainGame, this);
	}

}
