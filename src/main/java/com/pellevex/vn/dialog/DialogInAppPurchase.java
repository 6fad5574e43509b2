package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.pellevex.vn.object.ProductPurchase;

import java.util.ArrayList;

/**
 * Dialog hosting a GroupInAppPurchase that lists products passed in at show time.
 */
public class DialogInAppPurchase extends BaseDialog {
    ArrayList<ProductPurchase> productList = new ArrayList<>();
    /**
     * These initializers run after the BaseDialog constructor, so both fields are still null while
     * initGroup runs.
     */
    ProductPurchase defaultProduct = new ProductPurchase("asas", "asas", "asas");

    public DialogInAppPurchase(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }


    @Override
    public void initGroup() {

        groupDialog = new GroupInAppPurchase(mainGame, this);

    }

    /**
     * The product list goes to the group synchronously, before the show is posted.
     */
    public void onShow(ArrayList<ProductPurchase> listProductPurchases) {

        ((GroupInAppPurchase) groupDialog).show(listProductPurchases);
        onShow();
    }

}
