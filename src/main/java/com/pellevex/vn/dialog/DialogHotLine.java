package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.pellevex.vn.controller.ChildScrListener;

/**
 * Dialog hosting a GroupHotLine that shows two hotline numbers and two mail addresses, with one
 * click handler.
 */
public class DialogHotLine extends BaseDialog {


    public DialogHotLine(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {

        groupDialog = new GroupHotLine(mainGame, this);

    }

    /**
     * All four strings and the handler are set on the group before the show is posted.
     */
    public void onShow(String hotline, String hotline2, String mailDoiThuong, String mailNapTien, ChildScrListener clickDialog) {
        ((GroupHotLine) groupDialog).show(hotline, hotline2, mailDoiThuong, mailNapTien);
        ((GroupHotLine) groupDialog).clickOK = clickDialog;
        onShow();
    }

    /**
     * clickHide is reset to true at once, even though the hide itself is only posted and is
     * skipped while the keyboard shows.
     */
    @Override
    public void onHide() {
        super.onHide();
        clickHide = true;
    }
}
