/*
 * A five-seat three-card table stage in which seat 0 is the local player. It adds a pot chip, a
 * countdown clock and a betting popup to CasinoStage. Server messages drive each round.
 * onBeginRiseBacay opens betting and onCuoc3Cay adds each bet into the static pot tongMoney.
 * startTableOk and onInfome deal cards, and onFinishGame reads the results and clears the pot. The
 * bet buttons open the popup through showDatcuoc, and its confirm button sends the slider amount
 * and closes everything through showButtonCuoc(false).
 */
package com.pellevex.vn.stagegame.casino;

import com.pellevex.vn.actor.ChipChuBan;
import com.pellevex.vn.actor.GroupTimerClock;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.network.Message;
import com.pellevex.vn.object.InfoWin;
import com.pellevex.vn.object.MainInfo;
import com.pellevex.vn.player.BacayPlayer5;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.base.CasinoStage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;

public class BaCayStage5 extends CasinoStage {

    /**
     * Wall-clock milliseconds taken each time a betting or card timer starts.
     */
    long timeReceiveTurnBC = 0;
    int turntimeBC;
    /**
     * Static, so the pot total is shared by every instance. It grows by twice each bet and returns
     * to 0 at the end of onFinishGame.
     */
    public static long tongMoney = 0;
    public boolean isAutoStart;

    /**
     * Counts bets received since startTableOk last reset it. Its parity decides whether the second
     * pot chip image appears.
     */
    private static int cuoc = 0;
    private MyButton btnBocuoc, btnDatcuoc, btnChon;
    private Image imgDatcuoc, bkgLabelTo;
    Image title2;
    private Label lblDatcuoc, currentMoney;
    private Slider slider;
    private Group gr_datcuoc;
    private GroupTimerClock groupTimerClock;
    /**
     * The last countdown value received by onTimeAuToStart.
     */
    byte time;

    public BaCayStage5(MainScreen screen) {
        super(screen);
        chip_tong = new ChipChuBan();
        chip_tong.setMoneyChip(0);
        chip_tong.setVisible(false);
        chip_tong.image_chip1.setVisible(false);
        chip_tong.image_chip2.setVisible(false);
        chip_tong.bgTien.setVisible(false);
        chip_tong.setPosition(480f, 270f);
        addActor(chip_tong);
        // The clock starts at 0 and is centred horizontally on x 480, shifted 4 further left.
        groupTimerClock = new GroupTimerClock();
        groupTimerClock.setRun(0);
        addActor(groupTimerClock);
        groupTimerClock.setPosition(480f - groupTimerClock.getWidth() / 2 - 4, 320f);
        tiencuoc = 0;
        maxCuoc = 0;
        // This must run before the next line, which dereferences the group it creates.
        createDatcuoc();
        gr_datcuoc.setVisible(false);
        btn_help.setPosition(btnExit.getX(), btnExit.getY() - btn_help.getHeight());
    }

    @Override
    public void resetData() {
        super.resetData();
        groupTimerClock.setText("Xin chờ");
        groupTimerClock.setRun(0);
    }

    @Override
    public void initPlayer() {
        // Buttons are created first, so the bet buttons exist before any server message can show
        // them.
        addButton();
        nUsers = 5;
        initPos();
        initGhe();
        // Each player is built with its seat index and this stage, and is added as an actor.
        players = new BacayPlayer5[nUsers];
        for (int i = 0; i < nUsers; i++) {
            players[i] = new BacayPlayer5(i, this);
            addActor(players[i]);
        }
    }

    @Override
    public void onFinishGame(Message message) {
        // The local hand is cleared and hidden before the results are read, so this happens even
        // if the read fails.
        players[0].cardHand.removeAllCard();
        ((BacayPlayer5) players[0]).hand.setVisible(false);
        flyMoney();
        try {
            isPlaying = false;
            prevPlayer=-1;
            preCard=-1;
            isStart = false;

            // The message holds a byte count, then for each entry a UTF nick, a byte rank, a long
            // money and an int score, read in that order. Any missing field jumps to the catch and
            // skips the table reset.
            int total = message.reader().readByte();
            BaseInfo.gI().infoWin.clear();

            for (int i = 0; i < total; i++) {

                String nick = message.reader().readUTF();

                if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
                    MainInfo.setPlayingUser(false);
                }

                int rank = message.reader().readByte();
                long money = message.reader().readLong();
                int score = message.reader().readInt();

                players[getPlayer(nick)].flyMoney_Thang(money, BaCayStage5.this);
                // Scores 100 and 99 are shown as fixed text labels. Any other score is shown as
                // its number.
                if (score == 100) {
                    players[getPlayer(nick)].setInfo(false, false, true, "Sáp");
                } else if (score == 99) {
                    players[getPlayer(nick)].setInfo(false, false, true, "10 Át rô");
                } else {
                    players[getPlayer(nick)].setInfo(false, false, true, score);
                }

                if (getPlayer(nick) == 0) {
                    // Entries are numbered from 1 in message order. The flag is true only for the
                    // player who resolves to seat 0.
                    BaseInfo.gI().infoWin.add(new InfoWin((i + 1) + ". ", nick, money, true));
                } else {
                    BaseInfo.gI().infoWin.add(new InfoWin((i + 1) + ". ", nick, money, false));
                }

                nickFire = "";

                // The rank goes only to a playing seat with that exact name, and the loop stops at
                // the first match.
                for (int j = 0; j < nUsers; j++) {
                    if (players[j].isPlaying() && players[j].getName().equals(nick)) {
                        players[j].setRank(rank);
                        break;
                    }
                }
            }

            disableAllBtnTable();

            // Only seated players lose their playing and ready flags, but every seat has its turn
            // cleared.
            for (int j = 0; j < nUsers; j++) {
                if (players[j].isSit()) {
                    players[j].setPlaying(false);
                    players[j].setReady(false);
                }
                players[j].setTurn(false, 0);
            }
            BaseInfo.gI().media_countdown.pause();
            isPlay = false;
            isStart = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This runs even after an exception, so the pot is always emptied and its chip images
        // hidden at the end of a game.
        tongMoney = 0;
        chip_tong.image_chip1.setVisible(false);
        chip_tong.image_chip2.setVisible(false);
        chip_tong.setMoneyChip(tongMoney);
    }

    @Override
    public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
        super.startTableOk(cardHand, msg, nickPlay);
        hideThanhcuoc();
        cuoc = 0;
        // Seat 0 gets a three-entry placeholder hand of 52s, and the real cards go into
        // cardHand3Cay.
        players[0].setCardHand(new int[]{52, 52, 52}, true, false, false);
        players[0].cardHand3Cay.setArrCard(cardHand, true, false, false);

        for (int i = 1; i < players.length; i++) {
            if (players[i].isPlaying()) {
                players[i].setCardHand(new int[]{52, 52, 52}, true, false, false);
            }
        }

        // The hand actor is shown only when seat 0 belongs to the logged-in nick.
        if (players[0].getName().equals(BaseInfo.gI().mainInfo.nick)) {
            ((BacayPlayer5) players[0]).hand.setVisible(true);
        }

        // Bets that arrived before the deal show the pot chip now. An empty pot leaves it hidden.
        if (tongMoney != 0) {
            chip_tong.setMoneyChip(tongMoney);
            chip_tong.setVisible(true);
        }
        isAutoStart = false;
        turntime = 0;
        // The card phase always runs on a fixed timer of 10, unlike the betting timer, which comes
        // from the server.
        turntimeBC = 10;
        groupTimerClock.setText("Nặn bài");
        groupTimerClock.setRun(turntimeBC);
        timeReceiveTurnBC = System.currentTimeMillis();
        BaseInfo.gI().startTineCountAudio();
    }

    public void onTimeAuToStart(byte time) {
        super.onTimeAuToStart(time);
        // The countdown is stored and shown on the clock. The pot label and each player's chip are
        // cleared, and all table buttons are disabled while the auto-start runs.
        this.time = time;
        chip_tong.setMoneyChip(0);
        isAutoStart = true;
        for (int i = 0; i < players.length; i++) {
            players[i].chip.setVisible(false);
        }
        groupTimerClock.setText("Xin chờ");
        groupTimerClock.setRun(time);
        disableAllBtnTable();
    }

    @Override
    public void removePlayer(String userinfo) {
        super.removePlayer(userinfo);
        // After the base removal, every seat not currently playing is reset. This covers seats
        // other than the removed one.
        for (int i = 0; i < players.length; i++) {
            if (!players[i].isPlaying()) {
                players[i].resetData();
            }
        }
    }

    @Override
    public void onStartForView(String[] playingName, Message msg) {
        super.onStartForView(playingName, msg);

        // A spectator sees placeholder hands only for seats marked playing, since no real cards
        // are received here.
        for (int i = 0; i < players.length; i++) {
            if (players[i].isPlaying()) {
                players[i].setCardHand(new int[]{52, 52, 52}, true, false, false);
            }
        }
        turntime = 0;
        turntimeBC = 10;
        timeReceiveTurnBC = System.currentTimeMillis();
    }

    @Override
    public void InfoCardPlayerInTbl(Message message, String turnName, int time, byte numP) {
        super.InfoCardPlayerInTbl(message, turnName, time, numP);
        try {
            // numP pairs of a UTF name and a long chip are read. A negative chip leaves that
            // seat's chip as it was. A short message ends the loop in the silent catch, and
            // setTurn is then skipped.
            for (int i = 0; i < numP; i++) {
                String name = message.reader().readUTF();
                long chip = message.reader().readLong();
                players[getPlayer(name)].setPlaying(true);
                players[getPlayer(name)].cardHand.setArrCard(new int[]{52, 52, 52}, false, false, false);
                if (chip >= 0) {
                    players[getPlayer(name)].setMoneyChip(chip);
                }
            }

            setTurn(turnName, time);
        } catch (Exception e) {
        }
    }

    @Override
    public void addButton() {
        super.addButton();
        btnBocuoc = new MyButton("Bỏ Cược", ResourceManager.shared().button_cam, Color.WHITE) {
            @Override
            public void precessClicked() {
                SendData.onSendCuocBC(0);
                btnBocuoc.setVisible(false);
                btnDatcuoc.setVisible(false);
            }
        };
        btnDatcuoc = new MyButton("Đặt Cược", ResourceManager.shared().button_cam, Color.WHITE) {
            @Override
            public void precessClicked() {
                // The popup range runs from 2×betMoney to 10×betMoney, or only up to maxCuoc when
                // that is not higher. For example, with betMoney 1000 and maxCuoc 50000 the range
                // is 2000..10000. With maxCuoc 8000 it is 2000..8000.
                if (maxCuoc > BaseInfo.gI().betMoney * 10) {
                    showDatcuoc(BaseInfo.gI().betMoney * 2, BaseInfo.gI().betMoney * 10);
                    if (chip_tong.isVisible()) {
                        gr_datcuoc.toFront();
                    }
                } else {
                    showDatcuoc(BaseInfo.gI().betMoney * 2, maxCuoc);
                }
            }
        };
        btnDatcuoc.setSize(btnDatcuoc.getWidth() + 10, btnDatcuoc.getHeight());
        // Skip bet sits 5 units from the right edge of the 960-wide layout, offset by
        // BaseInfo.screenX. Place bet sits 5 units to its left.
        btnBocuoc.setPosition(960 - btnBocuoc.getWidth() - 5 + BaseInfo.screenX, 5);
        btnDatcuoc.setPosition(btnBocuoc.getX() - btnDatcuoc.getWidth() - 5, 5);
        btnDatcuoc.setVisible(false);
        btnBocuoc.setVisible(false);
        addActor(btnBocuoc);
        addActor(btnDatcuoc);
    }
    /**
     * The most the local player may bet: the lower of seat 0's and the dealer seat's follow money,
     * worked out in showButtonCuoc.
     */
    private long maxCuoc;

    private void showButtonCuoc(boolean isShow) {
        btnBocuoc.setVisible(isShow);
        btnDatcuoc.setVisible(isShow);
        if (!isShow) {
            hideThanhcuoc();
        }

        // This is recalculated on every call, even when hiding. For example, own 30000 and dealer
        // 20000 gives 20000.
        maxCuoc = players[0].getFolowMoney();

        if (maxCuoc > players[getPlayer(masterID)].getFolowMoney()) {
            maxCuoc = players[getPlayer(masterID)].getFolowMoney();
        }
    }

    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        btnDatcuoc.setVisible(false);
        btnBocuoc.setVisible(false);
    }

    private void createDatcuoc() {
        gr_datcuoc = new Group();
        addActor(gr_datcuoc);

        // The backdrop is dimmed to 0.9 alpha. A click on it closes the popup without sending a
        // bet.
        Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting"));
        img.setSize(1060, 640);
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);
        img.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                gr_datcuoc.setVisible(false);
            }
        });
        gr_datcuoc.addActor(img);

        imgDatcuoc = new Image(ResourceManager.shared().bkg_popup);
        imgDatcuoc.setSize(imgDatcuoc.getWidth() * .5f, imgDatcuoc.getHeight() * .7f);
        gr_datcuoc.setSize(imgDatcuoc.getWidth(), imgDatcuoc.getHeight());
        gr_datcuoc.setPosition(480f - gr_datcuoc.getWidth() / 2, 270f - gr_datcuoc.getHeight() / 2);
        // The group is centred on (480, 270), and this offset cancels the group's position so that
        // the backdrop's corner sits at stage (0, 0).
        img.setPosition(-480f + gr_datcuoc.getWidth() / 2, -270f + gr_datcuoc.getHeight() / 2);

        bkgLabelTo = new Image(ResourceManager.shared().atlasThanbai.findRegion("Viet_thong_tin"));
        bkgLabelTo.setSize(200, 50);
        bkgLabelTo.setPosition(imgDatcuoc.getX() + imgDatcuoc.getWidth() / 2 - bkgLabelTo.getWidth() / 2, imgDatcuoc.getY() + imgDatcuoc.getHeight() / 2 + 40);
        // This is added to the stage for now. Adding it to gr_datcuoc later reparents it, because
        // scene2d actors have a single parent.
        addActor(bkgLabelTo);

        lblDatcuoc = new Label("ĐẶT TIỀN CƯỢC", ResourceManager.shared().style_font_vang);
        lblDatcuoc.setColor(Color.WHITE);
        lblDatcuoc.setWidth(bkgLabelTo.getWidth());
        lblDatcuoc.setAlignment(Align.center);
        lblDatcuoc.setPosition(bkgLabelTo.getX() + bkgLabelTo.getWidth() / 2 - lblDatcuoc.getWidth() / 2, imgDatcuoc.getY() + imgDatcuoc.getHeight());

        title2 = new Image(ResourceManager.shared().title[23]);
        title2.setPosition(imgDatcuoc.getX(Align.center) - title2.getWidth() / 2, imgDatcuoc.getY(Align.top) + 20);

        addActor(title2);

        currentMoney = new Label("1000", ResourceManager.shared().lblStyleTahoma20);
        currentMoney.setColor(Color.WHITE);
        currentMoney.setSize(150, 35);
        currentMoney.setAlignment(Align.center);
        currentMoney.setPosition(bkgLabelTo.getX(Align.center) - currentMoney.getWidth() / 2, bkgLabelTo.getY(Align.center) - currentMoney.getHeight() / 2);

        btnChon = new MyButton("Chọn", ResourceManager.shared().button_cam, Color.WHITE) {
            @Override
            public void precessClicked() {
                // The pot chip is pushed back so the popup stays drawn over it.
                if (chip_tong.isVisible()) {
                    chip_tong.toBack();
                }

                // An amount below betMoney is not sent, but the popup and buttons still close.
                if (tiencuoc >= BaseInfo.gI().betMoney) {
                    SendData.onSendCuocBC(tiencuoc);
                }
                hideThanhcuoc();
                showButtonCuoc(false);
            }
        };

        // The 0..1000 range is only a start value. showDatcuoc sets the real range before each
        // showing.
        slider = new Slider(0, 1000, .1f, false, ResourceManager.shared().skinThanbai, "taoban-horizontal");
        slider.setWidth(350);
        slider.setHeight(110);

        imgDatcuoc.setPosition(0, 0);
        slider.setPosition(imgDatcuoc.getX() + imgDatcuoc.getWidth() / 2 - slider.getWidth() / 2, currentMoney.getY() - slider.getHeight() + 5);
        btnChon.setPosition(bkgLabelTo.getX(Align.center) - btnChon.getWidth() / 2, imgDatcuoc.getY() + 35);
        addActor(btnChon);

        slider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                try {
                    // The float slider value is truncated toward zero for both the stored bet and
                    // the formatted label.
                    tiencuoc = (long) slider.getValue();
                    currentMoney.setText(BaseInfo.formatMoney((long) slider.getValue()));
                } catch (Exception e) {
                }
            }
        });

        gr_datcuoc.addActor(imgDatcuoc);

        gr_datcuoc.addActor(bkgLabelTo);

        gr_datcuoc.addActor(title2);

        gr_datcuoc.addActor(currentMoney);
        gr_datcuoc.addActor(slider);
        gr_datcuoc.addActor(btnChon);
    }

    private void showDatcuoc(float min, float max) {
        // The range is set before the value, because the slider clamps the value to its current
        // range.
        slider.setRange(min, max);
        slider.setValue(min);
        // Set directly so the stake equals min even when setValue fires no change event because
        // the value did not change.
        tiencuoc = (int) min;
        // The label update is queued to run later on the render thread. It shows the plain
        // integer, while slider changes show the formatted amount.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                currentMoney.setText("" + (int) min);
            }
        });
        gr_datcuoc.setVisible(true);
    }

    private long tiencuoc;

    private void hideThanhcuoc() {
        gr_datcuoc.setVisible(false);
    }

    @Override
    public void onBeginRiseBacay(Message message) {
        super.onBeginRiseBacay(message);
        isAutoStart = false;
        try {
            // Each betting round starts with the dealer seat's chip at 0.
            players[getPlayer(masterID)].setMoneyChip(0);
            BaseInfo.gI().startTineCountAudio();
            turntimeBC = message.reader().readByte();
            groupTimerClock.setText("Đặt cược");

            groupTimerClock.setRun(turntimeBC);

            // Named seats get their info reset and score label hidden, and then every seat is
            // reset.
            for (int j = 0; j < nUsers; j++) {
                if (players[j].getName().length() > 0) {
                    players[j].setInfo(true, false, false, 0);
                    players[j].lbl_sodiem.setVisible(false);
                }
            }

            for (int i = 0; i < players.length; i++) {
                players[i].resetData();
            }
            // -1 means the local player is not in this round; the real timer follows
            if (turntimeBC == -1) {
                turntimeBC = message.reader().readByte();
                groupTimerClock.setText("Đặt cược");
                groupTimerClock.setRun(turntimeBC);
                players[0].setPlaying(false);
                if (players[0].getName().equals(BaseInfo.gI().mainInfo.nick)) {
                    MainInfo.setPlayingUser(false);
                }
                showButtonCuoc(false);
            } else {
                players[0].setPlaying(true);
                if (players[0].getName().equals(BaseInfo.gI().mainInfo.nick)) {
                    MainInfo.setPlayingUser(true);
                }
                timeReceiveTurnBC = System.currentTimeMillis();

                // The dealer never gets the bet buttons.
                if (!players[0].isMaster()) {
                    showButtonCuoc(true);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCuoc3Cay(Message message) {
        super.onCuoc3Cay(message);
        try {
            // A flag byte of 1 means a bet record follows. Any other value is followed by a UTF
            // string that is read and ignored, and the bet buttons are shown again.
            int x = message.reader().readByte();
            if (x == 1) {
                String nickCuoc = message.reader().readUTF();
                long moneyCuoc = message.reader().readLong();
                players[getPlayer(nickCuoc)].setMoneyChip(moneyCuoc);

                // Each bet adds double its amount to the pot. For example, a 5000 bet adds 10000.
                tongMoney += (moneyCuoc * 2);
                cuoc++;
                players[getPlayer(nickCuoc)].onBay(moneyCuoc);

                // One second later the first pot chip image appears, and the second appears when
                // the bet count is even.
                addAction(Actions.sequence(Actions.delay(1f), new Action() {
                    @Override
                    public boolean act(float delta) {
                        chip_tong.image_chip1.setVisible(true);

                        if (cuoc % 2 == 0) {
                            chip_tong.image_chip2.setVisible(true);
                        }
                        return true;
                    }
                }));
                addActionClicked(chip_tong, tongMoney);
            } else {
                message.reader().readUTF();
                showButtonCuoc(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * After one second the chip label is set to the money captured at call time. The group then
     * scales to 1.4 and eases back to 1 with pow3Out, 0.3 seconds each way. Each bet therefore
     * shows the pot total as it was after that bet.
     */
    public void addActionClicked(final Group group, final long money) {
        ScaleToAction action = Actions.scaleTo(1f, 1f, 0.3f);
        action.setInterpolation(Interpolation.pow3Out);
        group.addAction(Actions.sequence(Actions.delay(1f), new Action() {
            @Override
            public boolean act(float delta) {
                chip_tong.setMoneyChip(money);
                return true;
            }
        }, Actions.scaleTo(1.4f, 1.4f, 0.3f), action));
    }

    @Override
    public void onInfome(Message message) {
        try {
            isStart = true;
            players[0].setPlaying(true);
            int isTurn = message.reader().readByte();
            // Byte 1 means betting is still open: a timer byte and an int chip follow, and a
            // negative chip is skipped. Otherwise a timer byte, a length byte and that many card
            // bytes follow.
            if (isTurn == 1) {
                turntimeBC = message.reader().readByte();
                int chip = message.reader().readInt();
                if (chip >= 0) {
                    players[0].setMoneyChip(chip);
                }
                timeReceiveTurnBC = System.currentTimeMillis();

                if (!players[0].isMaster()) {
                    showButtonCuoc(true);
                }
            } else {
                turntimeBC = message.reader().readByte();
                timeReceiveTurnBC = System.currentTimeMillis();
                byte len = message.reader().readByte();

                byte[] cardBytes = new byte[len];
                message.reader().read(cardBytes, 0, len);
                // Each card byte is widened to int and goes into cardHand3Cay, while the visible
                // hand gets the 52 placeholders.
                int[] cardHand = new int[cardBytes.length];
                for (int i = 0; i < cardHand.length; i++) {
                    cardHand[i] = (int) cardBytes[i];
                }
                players[0].setCardHand(new int[]{52, 52, 52}, true, false, false);
                players[0].cardHand3Cay.setArrCard(cardHand, true, false, false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the base class, this does not reset alpha to 0 first, so the fade starts from the
     * root's current alpha.
     */
    public void openStage() {
        this.addAction(Actions.alpha(1f, 0.3f));
    }


}
