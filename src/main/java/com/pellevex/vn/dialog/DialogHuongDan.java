package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

/**
 * Dialog hosting a GroupHuongDan.
 */
public class DialogHuongDan extends BaseDialog {


    public DialogHuongDan(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupHuongDan(mainGame, this);
    }

    /**
     * Posts the show first, then calls resetButton(8). On the render thread the reset still runs
     * before the posted show.
     */
    public void onShow1() {
        super.onShow();
        ((GroupHuongDan) groupDialog).resetButton(8);
    }
}
