/*
 * Dialog that hosts a GroupTaoBan and lets that group refresh itself each time the dialog is
 * shown.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogTaoBan extends BaseDialog {
    public DialogTaoBan(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }
    @Override
    public void initGroup() {
        groupDialog = new GroupTaoBan(mainGame, this);
    }
    @Override
    public void onShow() {
        ((GroupTaoBan)groupDialog).onShow();
        // Runs after the group's own onShow, so the dialog appears with the group already
        // refreshed.
        super.onShow();
    }
}
