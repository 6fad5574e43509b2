/*
 * Dialog hosting a GroupTaoTkPhu that clears the clickHide flag and resets the group whenever it
 * is hidden.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogTaoTkPhu extends BaseDialog {
    public DialogTaoTkPhu(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
        clickHide = false;
    }

    @Override
    public void onHide() {
        super.onHide();
        ((GroupTaoTkPhu)groupDialog).reset();
    }
    @Override
    public void initGroup() {
        groupDialog = new GroupTaoTkPhu(mainGame,this);
    }
}
