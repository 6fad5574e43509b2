package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

/**
 * Dialog hosting a GroupDatCuoc. Every show first passes a bet amount to the group.
 */
public class DialogDatCuoc extends BaseDialog {

    public DialogDatCuoc(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupDatCuoc(mainGame, this);
    }

    /**
     * The no-argument show uses 100 as the amount.
     */
    @Override
    public void onShow() {
        ((GroupDatCuoc) groupDialog).onShow(100L);
        super.onShow();

    }

    /**
     * Primes the group with the given amount, then calls the base show directly.
     */
    public void onShow(long muc_cuoc) {
        ((GroupDatCuoc) groupDialog).onShow(muc_cuoc);
        super.onShow();

    }

}
