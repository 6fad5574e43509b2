/*
 * Dialog that hosts a GroupTaoBanSpecial and has that group refresh itself on every show, before
 * the inherited show logic runs.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogTaoBanSpecial extends BaseDialog {
    public DialogTaoBanSpecial(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }
    @Override
    public void initGroup() {
        groupDialog = new GroupTaoBanSpecial(mainGame, this);
    }
    @Override
    public void onShow() {
        ((GroupTaoBanSpecial) groupDialog).onShow();
        // The group's onShow runs first, so its content is updated before the dialog appears.
        super.onShow();
    }
}
