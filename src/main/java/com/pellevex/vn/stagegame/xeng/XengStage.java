/*
 * Runs the xeng betting screen on top of CasinoStage. It lays out a result group, eight bet cells,
 * a ratio picker, a reset button and a spin button. A spin greys each image in
 * hoaQua.hoaQua_array, sends every bet cell through SendData and clears the effect flags. The
 * server's answer arrives in recieveCode, which stores three codes and a win amount, starts
 * hoaQua.running with the first code, locks the betting controls and deducts each cell's moneySend
 * from the shown balance. moneyCurrent is reloaded from mainInfo.money when the stage opens and
 * when bets are reset.
 */
package com.pellevex.vn.stagegame.xeng;

import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.network.Message;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.base.CasinoStage;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import java.io.IOException;

public class XengStage extends CasinoStage {

    /**
     * Created in the field initializer, which runs before the constructor body, so init can add
     * and position it. It receives this stage as its owner.
     */
    public HoaQuaGroup hoaQua = new HoaQuaGroup(this);
    public Image xeng_ground;
    public MyButton xeng_button_reset;
    public TyLeDatCuoc tyLeDatCuoc;

    public MyButton quay;

    public CuaDatCuoc[] cuaDatCuocs;
    /**
     * Filled by recieveCode with three ints per server reply. Only index 0 is passed on to start
     * the animation.
     */
    public int[] codeFromServer;
    /**
     * Stays 0 until initCuaBet finishes. Every loop over the bet cells is bounded by it, so those
     * loops do nothing before the cells exist.
     */
    public int lengthBet = 0;
    /**
     * Local balance shown on the xengMoney label. It is reset from mainInfo.money and reduced by
     * truTienBet after each server reply.
     */
    public long moneyCurrent;
    public long moneyBet = 0;
    public long moneyWin;

    public XengStage(MainScreen _m) {
        super(_m);
        // The order matters: initCuaBet reads tyLeDatCuoc and hoaQua's placement, and both are
        // created in init.
        init();
        initCuaBet();
    }

    private void init(){
        xeng_ground = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgXocDia"));

        tengame.setVisible(false);

        addActor(hoaQua);
        hoaQua.setPosition(60,5);

        // Spinning does not change the balance locally. It only resets the win label, greys the
        // result images, sends the cells and clears the effect flags. The deduction waits for the
        // server's reply.
        quay = new MyButton("xeng_spin","") {
            @Override
            public void precessClicked() {
                hoaQua.xengMoneyWin.lblMoney.setText("0");
                BaseInfo.gI().start_xeng_click();
                for (int i = 0;i < hoaQua.hoaQua_array.length;i ++){
                    hoaQua.hoaQua_array[i].setColor(Color.GRAY);
                }

                SendData.onDatCuocXengHoaQua(cuaDatCuocs); //gửi server, khởi tạo ô cược

                hoaQua.isEffectRunning = false; //xoa du lieu cu

                hoaQua.isLucky = false;
            }
        };
        addActor(quay);
        // The spin button is right-aligned 20 units left of x = 960, 2 units above the bottom.
        quay.setPosition(960 - quay.getWidth() - 20,2);

        codeFromServer = new int[3];
        tyLeDatCuoc = new TyLeDatCuoc(this);
        addActor(tyLeDatCuoc);

        // These inherited controls are brought to the front so the actors added above do not draw
        // over them.
        btnExit.toFront();
        btn_Setting.toFront();
        network.toFront();
        btnChat.setVisible(false);

        network.setSize(network.getWidth(),network.getHeight());
        network.setPosition(btn_Setting.getX() - network.getWidth() + 20,btn_Setting.getY() + 10);


        background = new Sprite(ResourceManager.shared().atlasThanbai.findRegion("bkgXocDia"));
        xeng_button_reset = new MyButton("xeng_button_reset") {
            @Override
            public void precessClicked() {
                BaseInfo.gI().start_xeng_click();
                resetBet();
            }
        };
        addActor(xeng_button_reset);
        // The reset button sits 10 units left of the spin button on the same baseline. The ratio
        // picker is placed on top of it, starting at the reset button's top edge.
        xeng_button_reset.setPosition(quay.getX() - xeng_button_reset.getWidth() - 10 ,quay.getY());
        tyLeDatCuoc.setPosition(xeng_button_reset.getX(),xeng_button_reset.getY(Align.top));
    }

    /**
     * Zeroes each cell's money, moneySend and label, then restores the balance from
     * mainInfo.money. The balance lines sit inside the loop, so they repeat once per cell with the
     * same result and do not run at all while lengthBet is 0.
     */
    public void resetBet(){
        for(int i = 0;i < lengthBet;i ++){
            cuaDatCuocs[i].money = 0;
            cuaDatCuocs[i].moneySend = 0;
            cuaDatCuocs[i].lblMoney.setText("0");
            moneyCurrent = BaseInfo.gI().mainInfo.money;
            hoaQua.xengMoney.lblMoney.setText("" + BaseInfo.gI().mainInfo.money);
            moneyBet = 0;
        }
    }

    /**
     * Creates eight cells with ids 1 to 8 that share one ratio picker. They are stacked in a
     * column 10 units right of hoaQua, starting at its top edge. Each step down uses cell 0's
     * height h plus a 3-unit gap, so cell k sits at top - h - k*(h+3).
     */
    private void initCuaBet(){
        cuaDatCuocs = new CuaDatCuoc[8];
        cuaDatCuocs[0] = new CuaDatCuoc(1,tyLeDatCuoc);
        cuaDatCuocs[1] = new CuaDatCuoc(2,tyLeDatCuoc);
        cuaDatCuocs[2] = new CuaDatCuoc(3,tyLeDatCuoc);
        cuaDatCuocs[3] = new CuaDatCuoc(4,tyLeDatCuoc);

        cuaDatCuocs[4] = new CuaDatCuoc(5,tyLeDatCuoc);
        cuaDatCuocs[5] = new CuaDatCuoc(6,tyLeDatCuoc);
        cuaDatCuocs[6] = new CuaDatCuoc(7,tyLeDatCuoc);
        cuaDatCuocs[7] = new CuaDatCuoc(8,tyLeDatCuoc);

        addActor(cuaDatCuocs[0]);
        addActor(cuaDatCuocs[1]);
        addActor(cuaDatCuocs[2]);
        addActor(cuaDatCuocs[3]);
        addActor(cuaDatCuocs[4]);
        addActor(cuaDatCuocs[5]);
        addActor(cuaDatCuocs[6]);
        addActor(cuaDatCuocs[7]);

        cuaDatCuocs[0].setPosition(hoaQua.getX(Align.right) + 10,hoaQua.getY(Align.top) - cuaDatCuocs[0].getHeight());
        cuaDatCuocs[1].setPosition(cuaDatCuocs[0].getX(), cuaDatCuocs[0].getY() - cuaDatCuocs[0].getHeight() - 3);
        cuaDatCuocs[2].setPosition(cuaDatCuocs[0].getX(), cuaDatCuocs[1].getY() - cuaDatCuocs[0].getHeight() - 3);
        cuaDatCuocs[3].setPosition(cuaDatCuocs[0].getX(), cuaDatCuocs[2].getY() - cuaDatCuocs[0].getHeight() - 3);

        cuaDatCuocs[4].setPosition(cuaDatCuocs[0].getX(),cuaDatCuocs[3].getY() - cuaDatCuocs[0].getHeight() - 3);
        cuaDatCuocs[5].setPosition(cuaDatCuocs[0].getX(),cuaDatCuocs[4].getY() - cuaDatCuocs[0].getHeight() - 3);
        cuaDatCuocs[6].setPosition(cuaDatCuocs[0].getX(),cuaDatCuocs[5].getY() - cuaDatCuocs[0].getHeight() - 3);
        cuaDatCuocs[7].setPosition(cuaDatCuocs[0].getX(),cuaDatCuocs[6].getY() - cuaDatCuocs[0].getHeight() - 3);

        lengthBet = cuaDatCuocs.length;
     }

    /**
     * Reads three ints and then one long, and this order must match the message layout.
     * hoaQua.running starts before the long is read. If an IOException occurs, the stack trace is
     * printed and every later step is skipped, so the controls stay enabled and the balance is not
     * deducted.
     */
    public void recieveCode(Message m){
        try {
            codeFromServer[0] = m.reader().readInt();
            codeFromServer[1] = m.reader().readInt();
            codeFromServer[2] = m.reader().readInt();

            hoaQua.running(codeFromServer[0]);
            moneyWin = m.reader().readLong();

            // Both star effects are switched off while the new result runs.
            hoaQua.hieuUngStar.status = false;
            hoaQua.hieuUngStar_2.status = false;

            // Bet cells, the reset button and the ratio picker stop taking input so bets cannot
            // change during the spin.
            for (int i = 0;i < lengthBet;i ++)
                cuaDatCuocs[i].setTouchable(Touchable.disabled);
            xeng_button_reset.setTouchable(Touchable.disabled);

            tyLeDatCuoc.setTouchable(Touchable.disabled);

            // The deduction happens only once the server has answered, not when spin is clicked.
            truTienBet();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Subtracts every cell's moneySend from moneyCurrent. For example, with cells of 100 and 200
     * and a balance of 1000, the label shows 700.
     */
    private void truTienBet(){
        for (int i = 0;i < lengthBet;i ++){
          moneyCurrent -= cuaDatCuocs[i].moneySend;
        }
        hoaQua.xengMoney.lblMoney.setText("" + moneyCurrent );
    }

    @Override
    protected void drawBan(Batch b) {

    }

    @Override
    public void openStage() {
        super.openStage();
        moneyCurrent = BaseInfo.gI().mainInfo.money;
        hoaQua.xengMoney.lblMoney.setText("" + moneyCurrent);
    }
}
