package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.object.EventInfo;

/**
 * Dialog hosting a GroupDocEvent that displays a single EventInfo.
 */
public class DialogDocEvent extends BaseDialog {


    public DialogDocEvent(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupDocEvent(mainGame, this);
    }

    /**
     * Only eventInfo reaches the group. The group is filled synchronously, then the show is
     * posted.
     */
    public void onShow(EventInfo eventInfo, ChildScrListener childScrListener) {
        ((GroupDocEvent) groupDialog).onShow(eventInfo);
        onShow();
    }

}
