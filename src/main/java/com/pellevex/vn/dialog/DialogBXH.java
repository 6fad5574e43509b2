package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

/**
 * Dialog whose content is a GroupBXH. It adds nothing to BaseDialog's backdrop, tap-to-hide or
 * animations.
 */
public class DialogBXH extends BaseDialog {


    public DialogBXH(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {

        groupDialog = new GroupBXH(mainGame, this);

    }

}
