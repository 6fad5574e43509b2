package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.pellevex.vn.controller.ChildScrListener;

/**
 * Confirmation dialog: it fills a GroupConfirm with text and click handlers, then shows it.
 * Tapping the backdrop closes it.
 */
public class DialogConfirm extends BaseDialog {
    public DialogConfirm(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
        clickHide = true;
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupConfirm(mainGame, this);
    }

    /**
     * Stores only the OK handler. clickCancel keeps whatever an earlier four-argument call stored.
     */
    public void onShow(String content, String tittle, ChildScrListener clickOK) {
        ((GroupConfirm) groupDialog).show(content, tittle);
        ((GroupConfirm) groupDialog).clickOK = clickOK;
        onShow();
    }

    /**
     * Sets content, title and both handlers on the group before the show is posted.
     */
    public void onShow(String content, String tittle, ChildScrListener clickOK, ChildScrListener clickCancel) {
        ((GroupConfirm) groupDialog).show(content, tittle);
        ((GroupConfirm) groupDialog).clickOK = clickOK;
        ((GroupConfirm) groupDialog).clickCancel = clickCancel;

        onShow();
    }
}
