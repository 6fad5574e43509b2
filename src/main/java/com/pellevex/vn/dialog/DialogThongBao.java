/*
 * Message dialog. Each onShow overload puts the text into a GroupThongBao, sets or clears its
 * clickOK callback, and then shows the dialog, optionally for a given time.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.pellevex.vn.controller.ChildScrListener;

public class DialogThongBao extends BaseDialog {
    public DialogThongBao(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog =new GroupThongBao(mainGame,this);
    }
    public void onShow(String noidung, ChildScrListener okClick){
        ((GroupThongBao)groupDialog).show(noidung);
        ((GroupThongBao)groupDialog).clickOK = okClick;
        onShow();
    }
    /**
     * Uses the inherited timed onShow; the callback is still set before the dialog appears.
     */
    public void onShow(String noidung, float timeshow, ChildScrListener okClick){
        ((GroupThongBao)groupDialog).show(noidung);
        ((GroupThongBao)groupDialog).clickOK = okClick;
        onShow(timeshow);
    }
    /**
     * Clears clickOK so that a callback left from an earlier message does not carry over to this
     * one.
     */
    public void onShow(String noidung){
        ((GroupThongBao)groupDialog).show(noidung);
        ((GroupThongBao)groupDialog).clickOK = null;
        onShow();
    }
    /**
     * This cancel setting only lasts for one showing, because onHide sets clickHide back to true.
     */
    public void onShow(String noidung, boolean cancel, ChildScrListener okClick){
        clickHide = cancel;
        ((GroupThongBao)groupDialog).show(noidung);
        ((GroupThongBao)groupDialog).clickOK = okClick;
        onShow();
    }


    @Override
    public void onHide() {
        super.onHide();
        clickHide =true;
    }
}
