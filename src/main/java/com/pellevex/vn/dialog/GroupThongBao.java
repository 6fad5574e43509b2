/*
 * Shows a notice popup with one OK button, displaying either a single message or three contact
 * lines: a hotline and two support emails. Both show methods queue their work with
 * Gdx.app.postRunnable, so text and layout change on the render thread after the call returns.
 * They use actors made in initGroup, so it must run first. Each mode toggles which labels are
 * visible and resizes the background around the content, re-centring it vertically. OK calls
 * clickOK if it is set, then hides the dialog; this class never clears clickOK.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

public class GroupThongBao extends BaseGroup {
    private Label lblTitle;
    private Label lblConttent;
    private Label lblDoiThong;
    private Label lblNapTien;
    private Label lblHotLine;

    private MyButton btnOK;
    /**
     * Optional callback invoked when OK is pressed, before the dialog hides.
     */
    public ChildScrListener clickOK;
    Image bkg,title2;
    public GroupThongBao(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    public void show(final String text) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lblNapTien.setVisible(false);
                lblDoiThong.setVisible(false);
                lblHotLine.setVisible(false);
                lblConttent.setVisible(true);

                lblConttent.setText(text);

                // Keeps the width and sets the height to 240 plus the wrapped text height. For
                // example, text 60 high gives a background of 300, centred in the group, with the
                // title on its top edge and the button 35 above its bottom.
                bkg.setSize(bkg.getWidth(),240 + lblConttent.getPrefHeight());
                bkg.setY(getHeight() / 2 - bkg.getHeight() / 2);
                title2.setY(bkg.getY(Align.top));
                lblConttent.setY(getHeight() / 2 + 20);
                btnOK.setY(bkg.getY() + 35);
            }
        });
    }

    public void show(final String hotline, final String mailDoiThuong, final String mailNapTien) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {

                lblNapTien.setVisible(true);
                lblDoiThong.setVisible(true);
                lblHotLine.setVisible(true);
                lblConttent.setVisible(false);

                lblHotLine.setText("Hotline : " + hotline);
                lblDoiThong.setText("Hỗ trợ đổi thưởng Email : " + mailDoiThuong);
                lblNapTien.setText("Hỗ trợ nạp tiền : " + mailNapTien);

                // Widens the background to 100 past the group width and sizes its height from the
                // hidden content label plus 340.
                bkg.setSize(getWidth() + 100, 340 + lblConttent.getPrefHeight());
                bkg.setY(getHeight() / 2 - bkg.getHeight() / 2);

                // Lowers the title image by half of lblTitle's height plus 20 from the background
                // top.
                title2.setY(bkg.getY(Align.top) - lblTitle.getHeight() / 2 - 20);
                btnOK.setY(bkg.getY() + 25);
            }
        });
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_popup);
        bkg.setOrigin(Align.center);
        // The background is 250 narrower than the popup image, and the group takes that size. Each
        // text label is then 80 narrower than the group.
        bkg.setWidth(bkg.getWidth() - 250);
        addActor(bkg);

        setSize(bkg.getWidth(), bkg.getHeight());


        setOrigin(getWidth() / 2, getHeight() / 2);

        lblTitle = new Label("THÔNG BÁO", ResourceManager.shared().style_font_vang);
        lblTitle.setWidth(getWidth());
        lblTitle.setPosition(0, getHeight() - 40);
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);

        title2 = new Image(ResourceManager.shared().title[16]);
        title2.setPosition(bkg.getX(Align.center) - title2.getWidth() / 2, bkg.getY(Align.top));
        addActor(title2);

        lblConttent = new Label("Thông báo", ResourceManager.shared().lblStyleTahoma18);
        lblConttent.setWidth(getWidth() - 80);
        lblConttent.setColor(Color.WHITE);
        // Initial y offsets from the group's middle are +10 for the message and hotline, -10 for
        // the reward email and -20 for the top-up line. The show methods move only the message
        // label.
        lblConttent.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblConttent.getWidth() / 2, getHeight() / 2 + 10);

        lblConttent.setAlignment(Align.center, Align.topLeft);
        lblConttent.setWrap(true);

        lblDoiThong = new Label("Thông báo", ResourceManager.shared().lblStyleTahoma18);
        lblDoiThong.setWidth(getWidth() - 80);
        lblDoiThong.setColor(Color.WHITE);
        lblDoiThong.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblDoiThong.getWidth() / 2, getHeight() / 2 - 10);
        lblDoiThong.setAlignment(Align.center, Align.topLeft);
        lblDoiThong.setWrap(true);

        lblNapTien = new Label("Thông báo", ResourceManager.shared().lblStyleTahoma18);
        lblNapTien.setWidth(getWidth() - 80);
        lblNapTien.setColor(Color.WHITE);
        lblNapTien.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblDoiThong.getWidth() / 2, getHeight() / 2 - 20);
        lblNapTien.setAlignment(Align.center, Align.topLeft);
        lblNapTien.setWrap(true);

        lblHotLine = new Label("Thông báo", ResourceManager.shared().lblStyleTahoma18);
        lblHotLine.setWidth(getWidth() - 80);
        lblHotLine.setColor(Color.WHITE);
        lblHotLine.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblDoiThong.getWidth() / 2, getHeight() / 2 + 10);
        lblHotLine.setAlignment(Align.center, Align.topLeft);
        lblHotLine.setWrap(true);

        addActor(lblConttent);
        addActor(lblDoiThong);
        addActor(lblNapTien);
        addActor(lblHotLine);

        btnOK = new MyButton("Đồng ý", ResourceManager.shared().button_cam, ResourceManager.shared().fonttahoma24, Color.WHITE) {
            @Override
            public void precessClicked() {
                if (clickOK != null) {
                    clickOK.onChildScrDismiss();
                }
                dialog.onHide();
            }
        };
        // Centred horizontally, 40 above the bottom. The show methods later change only its y.
        btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 40);
        addActor(btnOK);


    }
}
