package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.pellevex.vn.object.EventInfo;
import com.pellevex.vn.object.MessInfo;

import java.util.ArrayList;

/**
 * Dialog hosting a GroupHomThu2 and offering two ways to open it.
 */
public class DialogHomThu extends BaseDialog {


    public DialogHomThu(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupHomThu2(mainGame, this);
    }

    /**
     * Gives the group both the message list and the event list, plus the tab to select, then
     * shows.
     */
    public void onShow(ArrayList<MessInfo> listMess, ArrayList<EventInfo> listEvent, int tab) {
        ((GroupHomThu2) groupDialog).show2(listMess, listEvent, tab);
        onShow();
    }

    /**
     * Opens through the group's show1 path, with no lists passed in.
     */
    public void onShow1() {
        ((GroupHomThu2) groupDialog).show1();
        onShow();
    }
}
