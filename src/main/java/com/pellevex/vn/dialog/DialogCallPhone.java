package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

/**
 * Dialog hosting a GroupCallPhone. onShow(String) hands the phone number to the group
 * synchronously, then requests the deferred show.
 */
public class DialogCallPhone extends BaseDialog {


    public DialogCallPhone(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {

        groupDialog = new GroupCallPhone(mainGame, this);

    }

    public void onShow(String phone) {
        ((GroupCallPhone) groupDialog).show(phone);
        onShow();
    }
}
