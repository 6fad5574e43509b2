package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

/**
 * Dialog hosting a GroupDoiThuong.
 */
public class DialogDoiThuong extends BaseDialog {

    public DialogDoiThuong(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupDoiThuong(mainGame, this);
    }

    /**
     * Every plain show first refreshes the group through its own onShow, then runs the base show.
     */
    @Override
    public void onShow() {
        ((GroupDoiThuong) groupDialog).onShow();
        super.onShow();

    }


}
