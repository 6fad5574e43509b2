/*
 * Builds a settings popup with four on/off slide buttons for sound, vibration, accepting play
 * invites and auto-ready. When changed, each button writes its state into a shared BaseInfo flag.
 * Only the sound and vibration handlers also persist the value through mainGame.myPref; the other
 * two exist only in BaseInfo. initGroup creates and stacks the buttons with labels beside them and
 * loads all four states from BaseInfo. show reloads only the invite and auto-ready states each
 * time the dialog opens.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.SlideButton;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

public class GroupSetting extends BaseGroup {
    /**
     * Background image; every other widget is positioned relative to it.
     */
    private Image bkg;
    private Label lbl_setting, lbl_amthanh, lbl_rung, lbl_nhan_loi_moi, lbl_auto_ready;
    private SlideButton btnAmthanh;
    private SlideButton btnRung;
    private SlideButton btnNhanLoiMoi;
    private SlideButton btnAutoReady;

    public GroupSetting(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }


    /**
     * Calls super.show first, then re-reads only the invite and auto-ready flags so those buttons
     * match BaseInfo at opening time. Sound and vibration keep the state set in initGroup or by
     * the user.
     */
    @Override
    public void show() {
        super.show();
        if (BaseInfo.gI().isNhanLoiMoiChoi)
            btnNhanLoiMoi.setOn();
        else
            btnNhanLoiMoi.setOff();
        if (BaseInfo.gI().isAutoReady)
            btnAutoReady.setOn();
        else
            btnAutoReady.setOff();
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_popup);
        bkg.setSize(600, 350);
        addActor(bkg);
        // The extra 30 units of height leave room for the title image, whose bottom edge sits on
        // the background's top.
        setSize(bkg.getWidth(), bkg.getHeight() + 30);
        setOrigin(getWidth() / 2, getHeight() / 2);
        Image title2 = new Image(ResourceManager.shared().title[1]);
        title2.setPosition((bkg.getX(Align.center) - title2.getWidth() / 2), bkg.getY(Align.top));
        addActor(title2);
        // The labels are created here but positioned and added only after the buttons exist,
        // because their y depends on each button's centre.
        lbl_amthanh = new Label("Âm thanh", ResourceManager.shared().lblStyleTahoma22Bold);
        lbl_amthanh.setColor(Color.WHITE);
        lbl_rung = new Label("Chế độ rung", ResourceManager.shared().lblStyleTahoma22Bold);
        lbl_rung.setColor(Color.WHITE);
        lbl_nhan_loi_moi = new Label("Nhận lời mời chơi", ResourceManager.shared().lblStyleTahoma22Bold);
        lbl_nhan_loi_moi.setColor(Color.WHITE);
        lbl_auto_ready = new Label("Tự động sẵn sàng", ResourceManager.shared().lblStyleTahoma22Bold);
        lbl_nhan_loi_moi.setColor(Color.WHITE);
        btnAmthanh = new SlideButton(ResourceManager.shared().atlasThanbai.findRegion("Button_tat"),
                ResourceManager.shared().atlasThanbai.findRegion("button_bat"),
                ResourceManager.shared().atlasThanbai.findRegion("ButtonctrlOff"),
                ResourceManager.shared().atlasThanbai.findRegion("Button_ctrl"), "Bật", "Tắt") {
            // Maps the button's on state onto isAmThanh, then saves it through myPref so it
            // survives a restart of the preferences store.
            @Override
            public void precessChanged() {
                if (btnAmthanh.isOn())
                    BaseInfo.gI().isAmThanh = true;
                else
                    BaseInfo.gI().isAmThanh = false;
                mainGame.myPref.putAmthanh(BaseInfo.gI().isAmThanh);
            }

        };
        addActor(btnAmthanh);
        // The sound button is the anchor: its right edge is 90 units inside the background and it
        // sits 80 units above the background's middle. Every other button stacks below it.
        btnAmthanh.setPosition(bkg.getX(Align.right) - btnAmthanh.getWidth() - 90,
                bkg.getY() + bkg.getHeight() / 2 + 80);

        btnRung = new SlideButton(ResourceManager.shared().atlasThanbai.findRegion("Button_tat"),
                ResourceManager.shared().atlasThanbai.findRegion("button_bat"),
                ResourceManager.shared().atlasThanbai.findRegion("ButtonctrlOff"),
                ResourceManager.shared().atlasThanbai.findRegion("Button_ctrl"), "Bật", "Tắt") {
            @Override
            public void precessChanged() {
                if (btnRung.isOn())
                    BaseInfo.gI().isRung = true;
                else
                    BaseInfo.gI().isRung = false;
                mainGame.myPref.putRung(BaseInfo.gI().isRung);
            }

        };
        addActor(btnRung);
        // Vibration sits 32 units below sound, while the next two buttons use a 38-unit gap.
        btnRung.setPosition(btnAmthanh.getX(), btnAmthanh.getY(Align.bottom) - btnRung.getHeight() - 32);


        btnNhanLoiMoi = new SlideButton(ResourceManager.shared().atlasThanbai.findRegion("Button_tat"),
                ResourceManager.shared().atlasThanbai.findRegion("button_bat"),
                ResourceManager.shared().atlasThanbai.findRegion("ButtonctrlOff"),
                ResourceManager.shared().atlasThanbai.findRegion("Button_ctrl"), "Bật", "Tắt") {
            // Updates only the in-memory flag; nothing is written to myPref.
            @Override
            public void precessChanged() {
                if (btnNhanLoiMoi.isOn())
                    BaseInfo.gI().isNhanLoiMoiChoi = true;
                else
                    BaseInfo.gI().isNhanLoiMoiChoi = false;
            }

        };
        addActor(btnNhanLoiMoi);
        btnNhanLoiMoi.setPosition(btnRung.getX(), btnRung.getY() - btnNhanLoiMoi.getHeight() - 38);

        btnAutoReady = new SlideButton(ResourceManager.shared().atlasThanbai.findRegion("Button_tat"),
                ResourceManager.shared().atlasThanbai.findRegion("button_bat"),
                ResourceManager.shared().atlasThanbai.findRegion("ButtonctrlOff"),
                ResourceManager.shared().atlasThanbai.findRegion("Button_ctrl"), "Bật", "Tắt") {
            @Override
            public void precessChanged() {
                // Like the invite handler, updates only BaseInfo and persists nothing.
                if (btnAutoReady.isOn())
                    BaseInfo.gI().isAutoReady = true;
                else
                    BaseInfo.gI().isAutoReady = false;
            }

        };
        addActor(btnAutoReady);
        btnAutoReady.setPosition(btnNhanLoiMoi.getX(), btnNhanLoiMoi.getY() - btnAutoReady.getHeight() - 38);
        //lbl
        lbl_amthanh.setPosition(bkg.getX() + 100, btnAmthanh.getY(Align.center) - lbl_amthanh.getPrefHeight() / 2);
        lbl_rung.setPosition(lbl_amthanh.getX(), btnRung.getY(Align.center) - lbl_rung.getPrefHeight() / 2);
        lbl_nhan_loi_moi.setPosition(lbl_rung.getX(), btnNhanLoiMoi.getY(Align.center) - lbl_nhan_loi_moi.getPrefHeight() / 2);
        lbl_auto_ready.setPosition(lbl_rung.getX(), btnAutoReady.getY(Align.center) - lbl_auto_ready.getPrefHeight() / 2);

        // Loads all four states at build time; later openings refresh only the last two through
        // show.
        if (BaseInfo.gI().isAmThanh)
            btnAmthanh.setOn();
        else
            btnAmthanh.setOff();
        if (BaseInfo.gI().isRung)
            btnRung.setOn();
        else
            btnRung.setOff();
        if (BaseInfo.gI().isNhanLoiMoiChoi)
            btnNhanLoiMoi.setOn();
        else
            btnNhanLoiMoi.setOff();
        if (BaseInfo.gI().isAutoReady)
            btnAutoReady.setOn();
        else
            btnAutoReady.setOff();

        // The labels are added last, after all four buttons.
        addActor(lbl_rung);
        addActor(lbl_amthanh);
        addActor(lbl_nhan_loi_moi);
        addActor(lbl_auto_ready);
    }


}
