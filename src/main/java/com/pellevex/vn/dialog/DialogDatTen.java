package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

/**
 * Dialog whose content is a GroupDatTen. It adds nothing to BaseDialog's backdrop, tap-to-hide or
 * animations.
 */
public class DialogDatTen extends BaseDialog {


    public DialogDatTen(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {

        groupDialog = new GroupDatTen(mainGame, this);

    }

}
