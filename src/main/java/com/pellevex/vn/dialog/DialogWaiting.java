/*
 * Dialog showing a GroupWaiting. Its constructor clears the inherited clickHide flag, and nothing
 * in this class sets it again.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogWaiting extends BaseDialog {
    public DialogWaiting(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
        clickHide =false;
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupWaiting(mainGame,this);
    }
}
