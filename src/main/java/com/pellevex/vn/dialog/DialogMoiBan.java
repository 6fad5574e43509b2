package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.pellevex.vn.object.InProfile;

import java.util.ArrayList;

/**
 * Dialog hosting a GroupMoiBan.
 */
public class DialogMoiBan extends BaseDialog {

    public DialogMoiBan(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupMoiBan(mainGame, this);
    }

    /**
     * Loads the profile list into the group, then requests the deferred show.
     */
    public void onShow(ArrayList<InProfile> listProfiles) {
        ((GroupMoiBan) groupDialog).show(listProfiles);
        onShow();
    }

}
