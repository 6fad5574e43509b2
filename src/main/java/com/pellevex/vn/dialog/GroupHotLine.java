/*
 * Shows a support popup with hotline numbers, a mail line and a call button. initGroup builds
 * every actor once, using placeholder texts. show then fills in the numbers and restacks the
 * labels whose wrapped height changed. The OK button tells the optional clickOK listener before it
 * hides the owning dialog. All positions are in group coordinates, with the background at (0,0).
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

public class GroupHotLine extends BaseGroup {

    /**
     * Background image left at the group's origin; every other actor's position is computed from
     * its x, y and size.
     */
    Image bkg;
    private MyButton btnOK, call;

    private Label lblTitle, lblallTime,lblThongBao,lblHotLine,lblHotLine2,lblNapTien,lblDoiThong;

    /**
     * Optional listener set by the owner. btnOK calls its onChildScrDismiss before hiding the
     * dialog; when it is null, that call is skipped.
     */
    public ChildScrListener clickOK;

    public GroupHotLine(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    /**
     * The work is posted with Gdx.app.postRunnable, so it runs on the render thread on a later
     * frame. By then initGroup must already have created every label and button it touches.
     */
    public void show(final String hotline,final String hotline2,final String mailDoiThuong,final String mailNapTien) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lblNapTien.setVisible(true);lblDoiThong.setVisible(true);lblHotLine.setVisible(true);
                // isDoiThuong equal to 0 selects the shorter support caption, and any other value
                // selects the longer one. Both branches place the call button 130 px right of
                // lblHotLine's centre, at y = label centre - 25 + 10 for its 50 px height.
                if(BaseInfo.gI().isDoiThuong==0){
                    lblHotLine.setText("1. Hỗ trợ: " + hotline);
                    call.setPosition(lblHotLine.getX(Align.center) + 130, lblHotLine.getY(Align.center) - call.getHeight() / 2 + 10);
                }
                else {
                    lblHotLine.setText("1. Hỗ trợ Nạp tiền và Đổi thưởng: " + hotline);
                    call.setPosition(lblHotLine.getX(Align.center) + 130, lblHotLine.getY(Align.center) - call.getHeight() / 2 + 10);
                }
                lblHotLine2.setVisible(true);
                lblHotLine2.setText("2. Hỗ trợ thông tin tài khoản các vấn đề chơi game: " + hotline2);
                lblDoiThong.setText("3. Email đến: " + mailNapTien);
                // The texts just changed and these labels wrap, so heights are reset to their
                // preferred height first. Without this, the stacking below would use stale heights
                // and the labels could overlap.
                lblThongBao.setHeight(lblThongBao.getPrefHeight());
                lblHotLine2.setHeight(lblHotLine2.getPrefHeight());
                lblDoiThong.setHeight(lblDoiThong.getPrefHeight());

                // The order matters because each label hangs under the previous one: lblThongBao
                // under lblallTime, then lblHotLine2, lblDoiThong and lblNapTien under each other
                // with 5 px gaps. lblHotLine keeps its initGroup position. The x uses lblHotLine's
                // width, which equals the others' width (group width - 80), so these labels land
                // at x 40.
                lblThongBao.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblThongBao.getWidth() / 2, lblallTime.getY(Align.bottom) - lblThongBao.getHeight());
                lblHotLine2.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblHotLine.getWidth() / 2, lblHotLine.getY(Align.bottom) - lblHotLine2.getHeight() - 5);
                lblDoiThong.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblHotLine.getWidth() / 2, lblHotLine2.getY() - lblDoiThong.getHeight() - 5);
                lblNapTien.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblHotLine.getWidth() / 2, lblDoiThong.getY() - lblNapTien.getHeight() - 5);
                lblTitle.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblTitle.getWidth() / 2, bkg.getY(Align.top));

                // Overrides the y of 40 set in initGroup; with bkg at y 0 the button ends at y 25.
                btnOK.setY(bkg.getY() + 25);
            }
        });
    }

    /**
     * Placeholder texts and positions here are only a first layout; show overwrites the texts and
     * moves the stacked labels.
     */
    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_popup);
        bkg.setOrigin(Align.center);
        // The background is stretched to 370 px high and made 150 px narrower than its texture.
        // The group takes exactly that size, so centring on getWidth() and centring on bkg give
        // the same x.
        bkg.setHeight(370);
        bkg.setWidth(bkg.getWidth() - 150);
        addActor(bkg);

        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        lblTitle = new Label("HOTLINE", ResourceManager.shared().style_font_vang);

        // Opens the phone dialog with the number stored in myPref, not with the hotline text
        // passed to show.
        call = new MyButton("callxanh"){
            @Override
            public void precessClicked() {
                mainGame.mainScreen.dialogCallPhone.onShow(mainGame.myPref.getPhone());
            }
        };
        call.setSize(50, 50);

        lblTitle.setColor(Color.WHITE);
        lblTitle.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblTitle.getWidth() / 2, bkg.getY(Align.top));

        Image imgTitle=new Image(ResourceManager.shared().title[7]);
        imgTitle.setPosition(bkg.getX(Align.center)-(imgTitle.getWidth()/2),bkg.getY(Align.top));
        addActor(imgTitle);

        // Full group width with centred text; its bottom sits at 370 - 80 = 290.
        lblallTime=new Label("Hỗ trợ 24/7/365",ResourceManager.shared().lblStyleTahoma20);
        lblallTime.setWidth(getWidth());
        lblallTime.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblallTime.getWidth() / 2, getHeight() - 80);
        lblallTime.setAlignment(Align.center);
        lblallTime.setWrap(true);
        addActor(lblallTime);

        lblThongBao = new Label("Để được hỗ trợ, các bạn vui lòng liên hệ các kênh chăm sóc khách hàng sau:",ResourceManager.shared().lblStyleTahoma20);
        lblThongBao.setWidth(getWidth()-80);
        lblThongBao.setColor(Color.WHITE);

        // The label is 80 px narrower than the group and centred, so x = 40 and its bottom is at
        // 370 - 115 = 255. show later moves it under lblallTime once its wrapped height is known.
        lblThongBao.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblThongBao.getWidth() / 2, getHeight() - 115);
        lblThongBao.setAlignment(Align.topLeft);
        lblThongBao.setWrap(true);

        lblHotLine = new Label("1. Hỗ trợ Nạp tiền và Đổi thưởng: ",ResourceManager.shared().lblStyleTahoma20);

        lblHotLine.setWidth(getWidth()-80);
        lblHotLine.setColor(Color.WHITE);
        // Placed its preferred height plus 60 px below lblThongBao's bottom. show never moves this
        // label, so it anchors lblHotLine2, lblDoiThong and lblNapTien.
        lblHotLine.setPosition(bkg.getX()+bkg.getWidth()/2 - lblHotLine.getWidth() / 2, lblThongBao.getY(Align.bottom) - lblHotLine.getPrefHeight() - 60);
        lblHotLine.setAlignment(Align.topLeft);
        lblHotLine.setWrap(true);

        lblHotLine2 = new Label("2. Hỗ trợ thông tin tài khoản các vấn đề chơi game: ",ResourceManager.shared().lblStyleTahoma20);
        lblHotLine2.setWidth(getWidth()-80);
        lblHotLine2.setColor(Color.WHITE);
        lblHotLine2.setPosition(bkg.getX()+bkg.getWidth()/2 - lblHotLine.getWidth() / 2, lblHotLine.getY() - lblHotLine2.getPrefHeight() - 10);
        lblHotLine2.setAlignment(Align.topLeft);
        lblHotLine2.setWrap(true);

        // Starts empty; show sets its text to the mail line.
        lblDoiThong = new Label("",ResourceManager.shared().lblStyleTahoma20);
        lblDoiThong.setWidth(getWidth()-80);
        lblDoiThong.setColor(Color.WHITE);
        lblDoiThong.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblHotLine.getWidth() / 2, lblHotLine2.getY() - lblDoiThong.getHeight() - 15);
        lblDoiThong.setAlignment(Align.topLeft);
        lblDoiThong.setWrap(true);

        lblNapTien = new Label("4. Chat trược tiếp với quản trị Fanpage",ResourceManager.shared().lblStyleTahoma20);
        lblNapTien.setWidth(getWidth()-80);
        lblNapTien.setColor(Color.WHITE);
        lblNapTien.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblHotLine.getWidth() / 2,lblDoiThong.getY()-lblNapTien.getHeight()-45);
        lblNapTien.setAlignment(Align.topLeft);
        lblNapTien.setWrap(true);



        // The call button is added after the labels, so it draws on top of lblHotLine.
        addActor(lblThongBao);addActor(lblDoiThong);addActor(lblNapTien);addActor(lblHotLine);addActor(lblHotLine2);
        addActor(call);

        // The button grows 10 px each way, then is centred horizontally at y 40 until show moves
        // it. A click notifies clickOK if it is set, then hides the dialog.
        btnOK = new MyButton("Đồng ý", ResourceManager.shared().button_cam, ResourceManager.shared().fonttahoma24, Color.WHITE) {
            @Override
            public void precessClicked() {
                if(clickOK!=null){
                    clickOK.onChildScrDismiss();
                }
                dialog.onHide();
            }
        };
        btnOK.setSize(btnOK.getWidth() + 10, btnOK.getHeight() + 10);
        btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 40);
        addActor(btnOK);
    }

}
