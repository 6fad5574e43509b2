package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

/**
 * Dialog hosting a GroupNhapSDT. Every show first prepares the group, and two setters forward
 * avatar data without showing.
 */
public class DialogNhapSDT extends BaseDialog {

    public DialogNhapSDT(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupNhapSDT(mainGame, this);
    }

    @Override
    public void onShow() {
        ((GroupNhapSDT) groupDialog).onShow();
        super.onShow();

    }

    /**
     * isShowName goes to the group's own onShow before the base show.
     */
    public void onShow(boolean isShowName) {
        ((GroupNhapSDT) groupDialog).onShow(isShowName);
        super.onShow();

    }

    /**
     * Forwards an int avatar value to the group.
     */
    public void setAva(int s) {
        ((GroupNhapSDT) groupDialog).setAva(s);
    }

    /**
     * Forwards raw avatar bytes to the group.
     */
    public void setAvata(byte[] pixmap) {
        ((GroupNhapSDT) groupDialog).setAvata(pixmap);

    }
}
