package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.pellevex.vn.controller.ChildScrListener;

/**
 * Dialog hosting a GroupConfirm3, a confirmation with a content string and only an OK handler.
 */
public class DialogConfirm3 extends BaseDialog {


    public DialogConfirm3(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {

        groupDialog = new GroupConfirm3(mainGame, this);

    }

    /**
     * Content and OK handler are written to the group synchronously, before the deferred show, so
     * both are in place when it appears.
     */
    public void onShow(String content, ChildScrListener clickOK) {
        ((GroupConfirm3) groupDialog).show(content);
        ((GroupConfirm3) groupDialog).clickOK = clickOK;

        onShow();
    }


}
