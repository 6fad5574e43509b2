package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

/**
 * Dialog hosting a GroupChangePass.
 */
public class DialogChangePass extends BaseDialog {
    public DialogChangePass(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
        // Overrides the true set in BaseDialog, so tapping the backdrop does not close this
        // dialog.
        clickHide = false;
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupChangePass(mainGame, this);
    }

}
