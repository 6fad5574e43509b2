/*
 * Dialog whose only customisation is supplying a GroupToibanSpecial as its content through
 * initGroup; the rest is inherited.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogToibanSpecial extends BaseDialog {
    public DialogToibanSpecial(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupToibanSpecial(mainGame,this);
    }
}
