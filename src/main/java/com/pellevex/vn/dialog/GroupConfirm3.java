/*
 * Shows a play-invitation popup with a message and two buttons. Accepting sets Res.onClickOk to
 * true, runs clickOK if one is assigned, and hides the dialog. "Hủy tất cả" sets the flag to
 * false, turns off BaseInfo's invitation switch, and hides the dialog without calling any
 * listener.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.statics.Res;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

public class GroupConfirm3 extends BaseGroup {
    private Label lbl, lblTitle;
    private MyButton btnOK, btnCancelAll;

    public GroupConfirm3(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    public ChildScrListener clickOK;
    public ChildScrListener clickCancel;

    /**
     * Updates the label right away on the calling thread. The layout is fixed and does not adapt
     * to the text length.
     */
    public void show(final String text) {
        lbl.setText(text);
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bkg_popup);
        // The background is 200 px narrower and 100 px shorter than the texture, and the group
        // adopts that size.
        bkg.setSize(bkg.getWidth() - 200, bkg.getHeight() - 100);
        addActor(bkg);
        this.setSize(bkg.getWidth(), bkg.getHeight());
        this.setOrigin(getWidth() / 2, getHeight() / 2);


        lblTitle = new Label("MỜI CHƠI", ResourceManager.shared().style_font_vang);
        lblTitle.setWidth(getWidth());
        lblTitle.setPosition(0, bkg.getY(Align.top));
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);

        Image title = new Image(ResourceManager.shared().title[9]);
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top));
        addActor(title);

        lbl = new Label("", ResourceManager.shared().lblStyleTahoma18);
        lbl.setWidth(getWidth() - 80);
        lbl.setColor(Color.WHITE);
        // A fixed 190 px box with centred alignment keeps short messages in the middle of the area
        // above the buttons.
        lbl.setHeight(190);
        lbl.setAlignment(Align.center);
        lbl.setWrap(true);
        addActor(lbl);

        btnOK = new MyButton("Đồng ý", ResourceManager.shared().button_cam, Color.WHITE) {

            @Override
            public void precessClicked() {
                Res.onClickOk = true;

                if (clickOK != null) {
                    clickOK.onChildScrDismiss();
                }

                dialog.onHide();
            }
        };

        // Accept sits 20 px right of centre at y = 35, and the cancel-all button mirrors it 20 px
        // left of centre.
        btnOK.setPosition(getWidth() / 2 + 20, 35);
        // The message box starts 5 px above the top of the buttons and 40 px in from the left,
        // which fits its width of group width minus 80.
        lbl.setPosition(bkg.getX() + 40, btnOK.getY(Align.top) + 5);
        addActor(btnOK);

        btnCancelAll = new MyButton("Hủy tất cả", ResourceManager.shared().button_xanh, Color.WHITE) {

            @Override
            public void precessClicked() {
                // No listener runs here, so callers learn of this choice only through
                // Res.onClickOk and the invitation switch.
                Res.onClickOk = false;

                // Stops accepting further play invitations
                BaseInfo.gI().isNhanLoiMoiChoi = false;
                dialog.onHide();
            }
        };
        btnCancelAll.setPosition(getWidth() / 2 - btnCancelAll.getWidth() - 20, btnOK.getY());
        addActor(btnCancelAll);
    }
}
