/*
 * Shows a yes/no confirmation popup whose message, title and banner image change with each call.
 * Callers assign clickOK and clickCancel, then call show. Each button records the choice in
 * Res.onClickOk, runs the matching listener if one is set, and hides the dialog. The layout is
 * built once in initGroup and resized inside show to fit the message.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.statics.Res;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class GroupConfirm extends BaseGroup {
    private Label lbl, lblTitle;
    private MyButton btnOK, btnClose;
    Image title2;
    Image bkg;

    public GroupConfirm(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    /**
     * Both callbacks are optional. When one is null, its button only sets the flag and hides the
     * dialog.
     */
    public ChildScrListener clickOK;
    public ChildScrListener clickCancel;

    public void show(final String text, final String title) {
        // Posting to the render thread lets show be called from other threads. The changes take
        // effect on a later frame, not when show returns.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lbl.setText(text);
                // An empty title falls back to the default heading and banner, and "THOÁT GAME"
                // swaps in another banner. Any other title keeps whatever banner the previous call
                // left.
                if (title.equals(""))
                {
                    lblTitle.setText("THÔNG BÁO");
                    title2.setDrawable(new TextureRegionDrawable(ResourceManager.shared().title[16]));
                }

                else {
                    lblTitle.setText(title);

                    if(title.equals("THOÁT GAME"))
                    {
                        title2.setDrawable(new TextureRegionDrawable(ResourceManager.shared().title[0]));
                    }
                }


                // Background height grows with the wrapped text, so a 60 px message gives a 300 px
                // background. The group's own size stays fixed, so the background is recentred on
                // that fixed height.
                bkg.setSize(bkg.getWidth(), 240 + lbl.getPrefHeight());
                bkg.setY(getHeight() / 2 - bkg.getHeight() / 2);
                // The banner, message and buttons are re-anchored to the resized background: the
                // banner on its top edge, the message 30 px above the group middle, and the
                // buttons 38 px above its bottom.
                title2.setPosition(bkg.getX(Align.center) - title2.getWidth() / 2, bkg.getY(Align.top));

                lbl.setY(getHeight() / 2 + 30);
                btnOK.setY(bkg.getY() + 38);
                btnClose.setY(btnOK.getY());
            }
        });

    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_popup);
        // Only the width is shrunk here, by 250 px, because show replaces the height later.
        bkg.setWidth(bkg.getWidth() - 250);
        bkg.setOrigin(Align.center);
        addActor(bkg);
        this.setSize(bkg.getWidth(), bkg.getHeight());
        this.setOrigin(getWidth() / 2, getHeight() / 2);


        lblTitle = new Label("THÔNG BÁO", ResourceManager.shared().style_font_vang);
        lblTitle.setWidth(getWidth());
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);

        title2 = new Image(ResourceManager.shared().title[16]);
        title2.setPosition(bkg.getX(Align.center) - title2.getWidth() / 2, bkg.getY(Align.top));
        addActor(title2);

        lbl = new Label("", ResourceManager.shared().lblStyleTahoma18);
        lbl.setWidth(getWidth() - 80);
        lbl.setPosition(bkg.getX() + bkg.getWidth() / 2 - lbl.getWidth() / 2, getHeight() / 2 + 10);
        // With a fixed width and wrapping on, getPrefHeight in show reflects how many lines the
        // message wraps to.
        lbl.setAlignment(Align.center, Align.topLeft);
        lbl.setWrap(true);
        addActor(lbl);

        btnOK = new MyButton("Đồng ý", ResourceManager.shared().button_cam, Color.WHITE) {

            @Override
            public void precessClicked() {
                // Setting the flag before the listener runs lets the listener read it to tell
                // which button closed the dialog.
                Res.onClickOk = true;

                if (clickOK != null) {
                    clickOK.onChildScrDismiss();
                }

                dialog.onHide();
            }
        };
        btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() - 10, 45);
        addActor(btnOK);

        btnClose = new MyButton("Hủy", ResourceManager.shared().button_xanh, Color.WHITE) {

            @Override
            public void precessClicked() {
                Res.onClickOk = false;

                if (clickCancel != null) {
                    clickCancel.onChildScrDismiss();
                }

                dialog.onHide();
            }
        };
        btnClose.setPosition(getWidth() / 2 + 10, btnOK.getY());
        addActor(btnClose);
    }
}
