/*
 * Support-call popup with a background, a title image and a prompt. The callxanh button asks the
 * platform to open a tel: URI for the stored hotline. The calldo button hides the dialog. show
 * replaces the hotline before the popup is used.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

public class GroupCallPhone extends BaseGroup {
    private Label lblTitle, lbl;
    private MyButton btnOK, btnCancelAll;
    /**
     * Static, so every instance and the click handler read the latest value passed to show.
     */
    public static String hotline ="0900000000";

    public GroupCallPhone(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }


    /**
     * Only stores the number; it does not change any label or display the dialog.
     */
    public void show(String mHotline) {
        hotline = mHotline;
    }

    @Override
    public void initGroup() {

        Image bkg = new Image(ResourceManager.shared().bkg_popup);
        bkg.setSize(470, 255);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        lblTitle = new Label("HỖ TRỢ KHÁCH HÀNG", ResourceManager.shared().style_font_vang);
        lblTitle.setWidth(getWidth());
        lblTitle.setPosition(0, bkg.getY(Align.top));
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);


        Image imgTille = new Image(ResourceManager.shared().title[8]);
        imgTille.setPosition(bkg.getX(Align.center) - imgTille.getWidth() / 2, bkg.getY(Align.top));
        addActor(imgTille);


        lbl = new Label("Bạn có muốn gọi điện cho Admin?", ResourceManager.shared().lblStyleTahoma18);
        lbl.setWidth(getWidth());
        lbl.setColor(Color.WHITE);
        lbl.setAlignment(Align.center);
        lbl.setWrap(true);
        addActor(lbl);

        btnOK = new MyButton("callxanh") {
            @Override
            public void precessClicked() {
                // Builds the tel: URI from whatever hotline holds at click time, so a later show
                // call changes the number dialled.
                Gdx.net.openURI("tel:"+ hotline);
            }
        };
        // The prompt spans the full width, with its bottom 45 above the background's vertical
        // centre.
        lbl.setPosition(bkg.getX(), bkg.getY(Align.center) + 45);
        addActor(btnOK);
        btnCancelAll = new MyButton("calldo") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        btnOK.setSize(75, 75);
        btnCancelAll.setSize(75, 75);
        // The buttons are mirrored about the centre with a 90 gap. With width 470, OK sits at x
        // 280, and cancel at 235 - 75 - 45 = 115, ending at 190.
        btnOK.setPosition(getWidth() / 2 + 45 , 45);
        btnCancelAll.setPosition(getWidth() / 2 - btnCancelAll.getWidth()  - 45, btnOK.getY());
        addActor(btnCancelAll);

    }

}
