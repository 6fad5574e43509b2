/*
 * Shows a bet-amount picker. initGroup builds the popup background, the amount label and an OK
 * button. onShow, which needs initGroup to have run first, narrows the shared bet list to amounts
 * above the current stake and attaches a new slider. The slider's 1000–100000 range is cut into
 * equal bands, one per remaining bet, stored in delta, and getBet maps a slider value to the bet
 * of its band. The chosen amount lives in money, which the slider listener updates and the OK
 * button sends through SendData before hiding the dialog.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.object.ListBetMoney;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class GroupDatCuoc extends BaseGroup {

    protected com.badlogic.gdx.scenes.scene2d.ui.Image bkg;
    protected com.badlogic.gdx.scenes.scene2d.ui.Image bkgLabelTo;
    protected com.badlogic.gdx.scenes.scene2d.ui.Label title;
    private MyButton btn_OK;
    /**
     * Amount sent on OK; starts at 1000 and is replaced by the first remaining bet on each onShow.
     */
    private long money = 1000;
    /**
     * Bets still selectable after onShow filtering; index i matches band i in delta.
     */
    ArrayList<Long> listBet = new ArrayList<>();
    /**
     * Upper band bounds in slider units, one per entry of listBet once onShow finishes.
     */
    ArrayList<Integer> delta = new ArrayList<>();
    /**
     * Bets at or below the current stake, collected so they can be removed from listBet.
     */
    ArrayList<Long> listBet11 = new ArrayList<>();
    /**
     * Unfiltered copy of the shared bet list, kept as the fallback source when filtering leaves
     * nothing.
     */
    ArrayList<Long> listBet12 = new ArrayList<>();
    private com.badlogic.gdx.scenes.scene2d.ui.Label currentMoney;
    private com.badlogic.gdx.scenes.scene2d.ui.Slider slider;

    public GroupDatCuoc(MainGame mainGame, BaseDialog baseDialog) {
        super(mainGame, baseDialog);
    }

    @Override
    public void initGroup() {
        bkg = new com.badlogic.gdx.scenes.scene2d.ui.Image(ResourceManager.shared().bkg_popup);
        // The popup texture is reduced to half its width and 70% of its height, and the group then
        // takes this size, so later centring uses the reduced size.
        bkg.setSize(bkg.getWidth()*0.5f, bkg.getHeight()*0.7f);
        addActor(bkg);
        this.setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        bkgLabelTo = new com.badlogic.gdx.scenes.scene2d.ui.Image(ResourceManager.shared().atlasThanbai.findRegion("Viet_thong_tin"));
        bkgLabelTo.setSize(200, 50);
        bkgLabelTo.setPosition(bkg.getX() + bkg.getWidth() / 2 - bkgLabelTo.getWidth() / 2,
                bkg.getY() + bkg.getHeight() / 2 + 20);
        addActor(bkgLabelTo);

        Image title2 = new com.badlogic.gdx.scenes.scene2d.ui.Image(ResourceManager.shared().title[23]);
        title2.setPosition(bkg.getX(Align.center) - title2.getWidth()/2, bkg.getY(Align.top));
        addActor(title2);

        title = new com.badlogic.gdx.scenes.scene2d.ui.Label("ĐẶT TIỀN CƯỢC", ResourceManager.shared().style_font_vang);
        title.setColor(Color.WHITE);
        title.setWidth(bkg.getWidth());
        title.setAlignment(Align.center);
        title.setPosition(bkg.getX() + bkg.getWidth() / 2 - title.getWidth() / 2, bkg.getY() + bkg.getHeight());

        currentMoney = new com.badlogic.gdx.scenes.scene2d.ui.Label("1000", ResourceManager.shared().lblStyleTahoma20);
        currentMoney.setColor(Color.WHITE);
        currentMoney.setSize(150, 35);
        currentMoney.setAlignment(Align.center);
        currentMoney.setPosition(bkgLabelTo.getX(Align.center) - currentMoney.getWidth() / 2,
                bkgLabelTo.getY(Align.center) - currentMoney.getHeight() / 2);
        addActor(currentMoney);

        btn_OK = new MyButton("OK", ResourceManager.shared().button_cam, Color.WHITE) {
            @Override
            public void precessClicked() {
                // Sends whatever money holds at click time, which is the first remaining bet
                // unless the slider was moved.
                SendData.onChangeBetMoney(money);
                dialog.onHide();

            }
        };
        btn_OK.setPosition(bkg.getX(Align.center) - btn_OK.getWidth() / 2, bkg.getY() + 35);
        addActor(btn_OK);


    }

    public void onShow(long muc_cuoc) {
        if (listBet != null) {
            listBet.clear();
        } else {
            listBet = new ArrayList<>();
        }
        listBet11.clear();
        mainGame.removeActor(slider);
        // Copies are taken so that filtering with removeAll does not change the list held by
        // ListBetMoney.
        listBet = (ArrayList<Long>) ListBetMoney.gI().getBet().clone();
        listBet12 = (ArrayList<Long>) ListBetMoney.gI().getBet().clone();

        if (listBet == null) {
            listBet = new ArrayList<>();
            listBet.add((long) 100);
            listBet.add((long) 500);
            listBet.add((long) 1000);
            listBet.add((long) 2000);
            listBet.add((long) 5000);
            listBet.add((long) 10000);
            listBet.add((long) 20000);
            listBet.add((long) 50000);
            listBet.add((long) 100000);
            listBet.add((long) 500000);
        }

        // keep only the bets above the current stake
        for (int i = 0; i < listBet.size(); i++) {
            // The comparison is inclusive, so a bet equal to the stake is dropped, and removeAll
            // then strips every matching value, duplicates included. Example: bets 500, 1000 and
            // 2000 with stake 1000 leave only 2000.
            if (listBet.get(i) <= muc_cuoc) {
                listBet11.add(listBet.get(i));
            }
        }
        listBet.removeAll(listBet11);

        // When every bet is at or below the stake, the last entry of the unfiltered copy is
        // offered instead; this needs the shared list to be non-empty.
        if (listBet == null || listBet.size() == 0) {
            listBet = new ArrayList<>();
            listBet.add(listBet12.get(listBet12.size() - 1));
        }
        currentMoney.setText("" + BaseInfo.formatMoney(listBet.get(0)));
        money = listBet.get(0);
        // A new slider is built on every call, so its listener always reads the listBet and delta
        // of the latest onShow.
        slider = new Slider(1000, 100000, 0.1f, false, ResourceManager.shared().skinThanbai, "taoban-horizontal");
        slider.setWidth(300);
        slider.setPosition(bkg.getX() + bkg.getWidth() / 2 - slider.getWidth() / 2, currentMoney.getY() - 60);

        int size = listBet.size();
        if (delta != null) {
            delta.clear();
        } else {
            delta = new ArrayList<>();
        }
        // upper slider bound of each bet step
        for (int i = 0; i < size - 1; i++) {

            // Each band ends at (i+1)/size of the maximum, truncated to int. Example: 4 bets give
            // bounds 25000, 50000 and 75000, and 100000 is added below.
            delta.add((int) ((i + 1) * slider.getMaxValue() / size));
        }
        // The last bound is the maximum itself, so every value below it falls into some band.
        delta.add((int) slider.getMaxValue());

        slider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The float slider value is truncated before the lookup.
                long x = (long) slider.getValue();
                money = getBet(x);

                currentMoney.setText(BaseInfo.formatMoney(money));
            }
        });
        addActor(slider);

    }

    /**
     * Returns the bet of the first band whose bound is greater than x. At the maximum, x fails
     * every strict comparison and is mapped to the last bet by the check below. With bounds 25000,
     * 50000, 75000 and 100000, x = 30000 gives index 1 and x = 1000 gives index 0. Returns 0 when
     * delta is empty, as it is before the first onShow.
     */
    public long getBet(long x) {
        if (delta != null && delta.size() > 0) {
            for (int i = 0; i < delta.size(); i++) {
                if (x < delta.get(i)) {
                    return listBet.get(i);
                }
            }
            if (x == slider.getMaxValue()) {
                return listBet.get(listBet.size() - 1);
            }
        }
        return 0;
    }
}
