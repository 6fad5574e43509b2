package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

/**
 * Dialog hosting a GroupGiftMoney.
 */
public class DialogGiftMoney extends BaseDialog {


    public DialogGiftMoney(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupGiftMoney(mainGame, this);
    }

    /**
     * Passes the amount to the group synchronously, then requests the deferred show.
     */
    public void onShow(long amountMoney) {
        ((GroupGiftMoney) groupDialog).show(amountMoney);
        onShow();
    }

}
