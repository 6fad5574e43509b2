/*
 * Dialog hosting a GroupThongTin; onShow hands it a MainInfo to display and then shows the dialog.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.pellevex.vn.object.MainInfo;

public class DialogThongTin extends BaseDialog {
    public DialogThongTin(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }
    /**
     * Fills the group from mInfo first, so the dialog appears with the current data.
     */
    public void onShow(MainInfo mInfo) {
        ((GroupThongTin) groupDialog).onShow(mInfo);
        onShow();
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupThongTin(mainGame,this);
    }
}
