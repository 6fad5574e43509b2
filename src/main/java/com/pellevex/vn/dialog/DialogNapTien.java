package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.pellevex.vn.object.ProductID;
import com.pellevex.vn.object.ProductPurchase;
import com.pellevex.vn.object.SMS9029;

import java.util.ArrayList;

/**
 * Top-up dialog that hosts a GroupNapTien. Besides showing, it forwards setup calls to the group
 * and to the group's groupInapp child, so they can run while the dialog is hidden.
 */
public class DialogNapTien extends BaseDialog {


    public DialogNapTien(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {

        groupDialog = new GroupNapTien(mainGame, this);
    }

    /**
     * Updates the group's notice text without showing or hiding the dialog.
     */
    public void settextNoti(String content) {
        ((GroupNapTien) groupDialog).settextNoti(content);

    }

    /**
     * Selects the tab in the group before the deferred show.
     */
    public void onShow(int tab) {
        ((GroupNapTien) groupDialog).onShow(tab);
        onShow();
    }


    /**
     * Builds in-app purchase entries on the nested groupInapp from product IDs.
     */
    public void createIAP(final MainGame mainGame, final ArrayList<ProductID> listpProductIDs) {
        ((GroupNapTien) groupDialog).groupInapp.createIAP(mainGame, listpProductIDs);

    }


    /**
     * Builds purchase entries from ProductPurchase objects.
     */
    public void createIAPIOS(MainGame mainGame, ArrayList<ProductPurchase> listpProductIDs) {
        ((GroupNapTien) groupDialog).groupInapp.createIAPIOS(mainGame, listpProductIDs);
    }

    /**
     * Passes the SMS option list to the group.
     */
    public void initSMS9029(ArrayList<SMS9029> listSms9029) {
        ((GroupNapTien) groupDialog).initSMS9029(listSms9029);
    }
}
