package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.pellevex.vn.object.MessInfo;

/**
 * Dialog hosting a GroupDocThu that displays a single MessInfo.
 */
public class DialogDocThu extends BaseDialog {


    public DialogDocThu(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupDocThu(mainGame, this);
    }

    /**
     * Loads the message into the group before requesting the deferred show.
     */
    public void onShow(MessInfo messInfo) {
        ((GroupDocThu) groupDialog).onShow(messInfo);
        onShow();
    }

}
