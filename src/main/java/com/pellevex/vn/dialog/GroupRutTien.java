/*
 * Shows a popup where the player picks an amount of money with a slider and then sends one of
 * several server requests with that amount. The amount is bounded by the table's limits and by the
 * player's own balance. initGroup builds the widgets once. show must run after it on each opening,
 * because it writes to currentMoney without a check; it loads the limits and ids. The slider
 * listener keeps tienchon inside [tienmin, tienmax], and the withdraw button sends tienchon with
 * the type and ids stored by show, then hides the dialog.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.moibanbefb.CheckBoxHS;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

public class GroupRutTien extends BaseGroup {

    Label lblRuttien;
    MyButton btnRut, btnClose;
    private Slider slider;
    Label currentMoney, lblSotien,lblauto;
    /**
     * Player's balance as read in show; it is only used there to cap the table limits.
     */
    long tien = 0;
    Image img_txt;
    /**
     * type picks the request sent by the withdraw button: 0 sends onJoinTable or onJoinTablePlay,
     * 1 onAcceptInviteFriend, 2 onSendGetMoney. When type is 0, trongban == 1 selects onJoinTable
     * and any other value selects onJoinTablePlay.
     */
    int type = 0, idtable, idroom, idgame, trongban;
    /**
     * tienchon is the amount currently chosen and sent; tienmin and tienmax are the clamped bounds
     * set by show.
     */
    long tienchon, tienmin = 0, tienmax;
    /**
     * Tracks the auto checkbox; only initGroup resets it to false, so it keeps its state between
     * openings.
     */
    boolean isTuDongRutTien;

    public GroupRutTien(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }


    /**
     * Clamps the table range to the balance. With a balance of 500 and limits 100..1000, the range
     * becomes 100..500. With a balance of 50, the max drops to 50 and the min drops to 50, leaving
     * a single value. The clamped limits are also published to BaseInfo, and the selection starts
     * at the minimum.
     */
    public void show(long _tienTable_min, long _tienTable_max, int _type, int _idtable, int _idroom,
                     int _idgame, int trongban) {
        tien = 0;
        tien = BaseInfo.gI().mainInfo.money;
        if (_tienTable_max > tien)
            _tienTable_max = tien;
        if (tien < _tienTable_min)
            _tienTable_min = tien;
        tienmin = _tienTable_min;
        tienmax = _tienTable_max;
        currentMoney.setText(BaseInfo.formatMoney(_tienTable_min));
        BaseInfo.gI().currentMinMoney = _tienTable_min;
        BaseInfo.gI().currentMaxMoney = _tienTable_max;

        type = _type;
        idtable = _idtable;
        idroom = _idroom;
        idgame = _idgame;
        this.trongban = trongban;
        if (_tienTable_max > tien)
            _tienTable_max = tien;
        tienchon = _tienTable_min;
        if (slider != null) {
            // setRange runs before setValue so that the minimum lands inside the new range instead
            // of being clamped to the previous one.
            slider.setRange(_tienTable_min, _tienTable_max);
            slider.setValue(_tienTable_min);
        }
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bkg_popup);
        bkg.setSize(482, 340);

        addActor(bkg);
        // The extra 30 units of height leave room for the title image, whose bottom edge sits on
        // the background's top.
        setSize(bkg.getWidth(), bkg.getHeight() + 30);
        // A centred origin makes scale or rotation pivot around the middle of the popup.
        setOrigin(getWidth() / 2, getHeight() / 2);
        //img_txt
        img_txt = new Image(ResourceManager.shared().atlasThanbai.findRegion("Viet_thong_tin"));
        img_txt.setSize(250, img_txt.getHeight());
        addActor(img_txt);

        // At build time tienmin is still 0; show replaces this text with the real minimum.
        currentMoney = new Label("$" + BaseInfo.formatMoney(tienmin), ResourceManager.shared().lblStyleTahoma20);
        currentMoney.setWidth(img_txt.getWidth());
        currentMoney.setAlignment(Align.center);
        addActor(currentMoney);
        isTuDongRutTien = false;
        CheckBoxHS cb = new CheckBoxHS("") {

            @Override
            public void click() {
                isTuDongRutTien = !isTuDongRutTien;

            }

        };
        addActor(cb);
        lblauto = new Label("Tự động rút tiền khi hết", ResourceManager.shared().lblStyleTahoma20);
        lblauto.setColor(Color.WHITE);
        addActor(lblauto);
        // btn rut.
        btnRut = new MyButton("RÚT TIỀN", ResourceManager.shared().button_xanh, Color.WHITE) {

            @Override
            public void precessClicked() {
                // The auto flag and amount are written to BaseInfo on every press, so an unticked
                // box clears an earlier auto setting.
                if (isTuDongRutTien) {
                    BaseInfo.gI().tuDongRutTien = true;
                    BaseInfo.gI().soTienRut = tienchon;
                } else
                    BaseInfo.gI().tuDongRutTien = false;
                switch (type) {
                    case 0:
                        // The waiting dialog is shown only for the join requests, before the
                        // request is sent.
                        mainGame.mainScreen.dialogWaitting.onShow();
                        if (trongban == 1) {
                            SendData.onJoinTable(BaseInfo.gI().mainInfo.nick,
                                    idtable, "", tienchon);
                        } else {
                            SendData.onJoinTablePlay(BaseInfo.gI().mainInfo.nick,
                                    idtable, "", tienchon);
                        }
                        break;

                    case 1:
                        // The casts truncate: an idgame above 127 or an idtable above 32767 wraps
                        // to a different, possibly negative, value.
                        SendData.onAcceptInviteFriend((byte) idgame, (short) idtable, tienchon);
                        break;
                    case 2:
                        SendData.onSendGetMoney(tienchon);
                        break;
                    default:
                        break;
                }
                // Hides the dialog for every type, including unmatched ones that send nothing.
                dialog.onHide();

            }
        };
        btnRut.setWidth(btnRut.getWidth() + 30);
        lblRuttien = new Label("RÚT TIỀN", ResourceManager.shared().style_font_vang);
        lblRuttien.setColor(Color.WHITE);
        lblRuttien.setWidth(bkg.getWidth());
        lblRuttien.setAlignment(Align.center);
        lblRuttien.setPosition(bkg.getX(), bkg.getY() + bkg.getHeight());

        // title
        Image title2 = new Image(ResourceManager.shared().title[11]);
        title2.setPosition((bkg.getX(Align.center) - title2.getWidth() / 2), bkg.getY(Align.top));
        addActor(title2);


        lblSotien = new Label("Số tiền: ", ResourceManager.shared().lblStyleTahoma20);
        lblSotien.setColor(Color.WHITE);
        // Centres the label plus the amount box as a pair: the label's left edge is the centre
        // minus half of each width, so the pair spans centre ± (labelW + boxW) / 2.
        lblSotien.setPosition(bkg.getX(Align.center) - img_txt.getWidth() / 2 - lblSotien.getWidth() / 2, bkg.getY(Align.top) - 100);
        img_txt.setPosition(lblSotien.getX(Align.right), lblSotien.getY(Align.center) - img_txt.getHeight() / 2);
        currentMoney.setPosition(img_txt.getX(Align.center) - currentMoney.getWidth() / 2, img_txt.getY(Align.center) - currentMoney.getHeight() / 2);
        addActor(lblSotien);
        // slider
        slider = new Slider(0, 1000, 1, false, ResourceManager.shared().skinThanbai, "taoban-horizontal");
        slider.setWidth(250 + lblSotien.getWidth());
        slider.setPosition(lblSotien.getX(), bkg.getY() + (bkg.getHeight()) / 2);
        slider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The slider value is a float, which cannot hold every long above 2^24. At the top
                // end the exact tienmax is used, so a max of 100,000,001 is not sent as
                // 100,000,000.
                if (slider.getValue() >= slider.getMaxValue())
                    tienchon = tienmax;
                else
                    tienchon = Math.max(tienmin, Math.min(tienmax, (long) slider.getValue()));
                currentMoney.setText(BaseInfo.formatMoney(tienchon));


            }
        });
        addActor(slider);
        cb.setPosition(slider.getX() + 30, slider.getY() - cb.getHeight() - 15);
        lblauto.setPosition(cb.getX() + cb.getWidth() + 10, cb.getY() + 2);
        // The withdraw button's right edge sits 15 units right of the background centre, and the
        // cancel button follows 10 units after it.
        btnRut.setPosition(bkg.getX() + (bkg.getWidth()) / 2 - btnRut.getWidth() + 15, bkg.getY() + 40);
        btnRut.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {

                super.clicked(event, x, y);

            }

        });
        addActor(btnRut);
        btnClose = new MyButton("HỦY", ResourceManager.shared().button_cam, Color.WHITE) {

            @Override
            public void precessClicked() {
                dialog.onHide();
            }


        };
        btnClose.setPosition(btnRut.getX() + btnRut.getWidth() + 10, btnRut.getY());
        addActor(btnClose);


    }

}
