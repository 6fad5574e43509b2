/*
 * Runs the table screen of a four-seat, thirteen-card game in which each hand is split into rows
 * of five, five and three cards. It handles message callbacks for the table and drives the local
 * player's arranging controls. Callbacks such as startTableOk, onInfome, InfoCardPlayerInTbl and
 * allCardFinish pass 13-card arrays to setCardHand or setCardHandInfomeXX, which split them into a
 * seat's rows through staged scene2d actions. The onRankMauBinh callbacks then reveal and score
 * rows one at a time through onSoChiMb. Seat 0 is the local view, and its rows switch between an
 * arranging layout and a finished layout through moveXepxong, moveXepxongAction, reSetTypeCard0
 * and setPosCardXepxong. The flags finish, issochi and isSendCard are shared by the buttons, the
 * per-frame countdown in act and the animation callbacks, and each start resets them.
 */
package com.pellevex.vn.stagegame.casino;

import com.pellevex.vn.actor.Card;
import com.pellevex.vn.actor.GroupTimerClock;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.network.Message;
import com.pellevex.vn.player.MauBinhPlayer;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.base.CasinoStage;
import com.pellevex.vn.utils.PokerCard;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class MauBinhStage extends CasinoStage {

    /**
     * addButton places both buttons on the same spot, and the flows below show them in turn:
     * btn_xong submits the arrangement and btn_xeplai moves the rows back so they can be arranged
     * again.
     */
    public MyButton btn_xeplai, btn_xong;

    /**
     * img_chi1 to img_chi3 are row-type badges for the local arrangement, set through setLoaiBai.
     * img_lung is shown when the rows are out of order. All four are created in addButton and are
     * null until it runs.
     */
    Image img_chi1, img_chi2, img_chi3, img_lung;

    public boolean isAutoStart;
    /**
     * Set by the first per-row ranking message of a round so that its one-time cleanup runs only
     * once. resetMB clears it.
     */
    boolean isFinishMauBinh;
    /**
     * True once the current arrangement has been submitted or its submission is under way. It
     * blocks the automatic submission in act, and btn_xeplai and startTableOk clear it.
     */
    boolean isSendCard;

    /**
     * Holds the last auto-start countdown value received in onTimeAuToStart.
     */
    byte time;

    /**
     * Wall-clock milliseconds at which the arranging countdown started. act subtracts it from the
     * current time.
     */
    long timeReceiveTurnMB;
    /**
     * Length of the arranging countdown, in seconds.
     */
    int turntimeMB;
    /**
     * True from onFinishGame until the next startTableOk. While set, both buttons do nothing,
     * setLung changes nothing and the post-animation callbacks hide both buttons.
     */
    private boolean finish = false;
    /**
     * True from the start of row comparison (onRankMauBinh with a message) until resetData or
     * startTableOk. While set, both arranging buttons do nothing.
     */
    boolean issochi = false;
    /**
     * Holds the countdown label. Its visibility is also the switch that makes act run the
     * countdown.
     */
    Group gr_time_mb = new Group();
    Label txt_timeMauBinh = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
    /**
     * Shows which row is being compared. Its image is chosen from chiRegions by row number.
     */
    Image ani_chi;

    /**
     * Clock for the auto-start countdown: onTimeAuToStart runs it with the received value,
     * onStartForView with 1, and resetMB stops it with 0.
     */
    protected GroupTimerClock groupTimerClock;

    public MauBinhStage(MainScreen mainScreen) {
        super(mainScreen);
        txt_timeMauBinh.setWidth(100);
        txt_timeMauBinh.setAlignment(Align.center);

        gr_time_mb.addActor(txt_timeMauBinh);
        gr_time_mb.setScale(1f);
        gr_time_mb.setPosition(435, 328);
        addActor(gr_time_mb);
        gr_time_mb.setVisible(false);
        ani_chi = new Image(ResourceManager.shared().chiRegions[0]);
        // Places the image so that its centre sits at x 480 and y 295 (270 plus 25).
        ani_chi.setPosition(480 - ani_chi.getWidth() / 2, 270 - ani_chi.getHeight() / 2 + 25);
        addActor(ani_chi);

        ani_chi.setVisible(false);
        gr_time_mb.setVisible(false);

        groupTimerClock = new GroupTimerClock();
        groupTimerClock.setRun(0);
        addActor(groupTimerClock);
        // Centres the clock on (476, 308): 480 minus half its width minus 4, and 270 plus 38.
        groupTimerClock.setPosition(480 - groupTimerClock.getWidth() / 2 - 4, 270 - groupTimerClock.getHeight() / 2 + 38);

        addActor(btn_help);
        // The chat button lines up under the exit button at y 5. The help button sits 50 px left
        // of the network indicator, level with exit.
        this.btnChat.setPosition(this.btnExit.getX(), 5);
        btn_help.setPosition(network.getX() - btn_help.getWidth() - 50, btnExit.getY());
    }

    @Override
    public void initPlayer() {
        // Fixes the table at four seats and publishes the count to BaseInfo before the seat arrays
        // are used.
        nUsers = 4;
        BaseInfo.gI().numberPlayer = nUsers;
        initPos();
        initGhe();
        // Each seat gets its index and this stage. Seat 0 is always the local view.
        players = new MauBinhPlayer[nUsers];
        for (int i = 0; i < nUsers; i++) {
            players[i] = new MauBinhPlayer(i, this);
            addActor(players[i]);
        }
    }

    @Override
    public void initPos() {
        // Seat 0 sits low on the stage. Seats 1 and 3 face each other at y 290 near the right and
        // left edges, and seat 2 is at the top.
        positionPlayer[0] = new Vector2(218, 67);
        positionPlayer[1] = new Vector2(915, 290);
        positionPlayer[2] = new Vector2(625, 415);
        positionPlayer[3] = new Vector2(45, 290);
    }

    /**
     * Shows the badge for row chi 1, 2 or 3, using typeCard as an index into ResourceManager
     * typecards. Any other chi is ignored. Row 1 is the five-card row held in cardMauBinh[2], and
     * row 3 is the three-card row in cardMauBinh[0].
     */
    public void setLoaiBai(int chi, int typeCard) {

        if (chi == 1) {
            img_chi1.setVisible(true);
            img_chi1.setDrawable(ResourceManager.shared().typecards[typeCard]);
        } else if (chi == 2) {
            img_chi2.setVisible(true);
            img_chi2.setDrawable(ResourceManager.shared().typecards[typeCard]);
        } else if (chi == 3) {
            img_chi3.setVisible(true);
            img_chi3.setDrawable(ResourceManager.shared().typecards[typeCard]);
        }

    }

    /**
     * Once the game has finished, the lung badge's visibility no longer changes, so late
     * arrangement callbacks cannot show it over the results.
     */
    public void setLung(boolean isLung) {
        if (!finish)
            img_lung.setVisible(isLung);
    }

    @Override
    public void addButton() {
        super.addButton();

        btn_xong = new MyButton("X\u1ebfp xong", ResourceManager.shared().button_cam,
                ResourceManager.shared().fonttahoma18Bold, Color.WHITE) {

            @Override
            public void precessClicked() {
                // Clicks are ignored after the game ends or once row comparison has started.
                if (finish || issochi)
                    return;
                guiFinalMauBinh();
                // The button and all badges are hidden even when guiFinalMauBinh sends nothing
                // because the hand is not yet dealt face up.
                btn_xong.setVisible(false);
                img_chi1.setVisible(false);
                img_chi2.setVisible(false);
                img_chi3.setVisible(false);
                img_lung.setVisible(false);
            }
        };
        // Both buttons are narrowed by 5 px and right-aligned with a 5 px margin, shifted by
        // BaseInfo.screenX.
        btn_xong.setSize(btn_xong.getWidth() - 5, btn_xong.getHeight());
        btn_xong.setPosition(960 - btn_xong.getWidth() - 5 + BaseInfo.screenX, 3);
        btn_xong.setVisible(false);
        addActor(btn_xong);

        btn_xeplai = new MyButton("X\u1ebfp l\u1ea1i", ResourceManager.shared().button_cam,
                ResourceManager.shared().fonttahoma18Bold, Color.WHITE) {

            @Override
            public void precessClicked() {
                if (finish || issochi)
                    return;
                btn_xeplai.setVisible(false);
                // Clearing isSendCard re-arms the automatic submission in act. All three rows then
                // animate back to the arranging layout.
                isSendCard = false;
                moveXepxong(0, false);
                moveXepxong(1, false);
                moveXepxong(2, false);
                img_chi1.setVisible(true);
                img_chi2.setVisible(true);
                img_chi3.setVisible(true);
                // This is the same ordering test setCardHand uses, applied to the cards now in the
                // rows. The lung badge turns on when PokerCard.isBiggerArray reports row 2
                // (cardMauBinh[1]) over row 1 (cardMauBinh[2]), or row 3 (cardMauBinh[0]) over
                // either of them.
                if (PokerCard.isBiggerArray(players[0].cardMauBinh[1].getArrayCardAllTrue(),
                        players[0].cardMauBinh[2].getArrayCardAllTrue())
                        || PokerCard.isBiggerArray(players[0].cardMauBinh[0].getArrayCardAllTrue(),
                        players[0].cardMauBinh[1].getArrayCardAllTrue())
                        || PokerCard.isBiggerArray(players[0].cardMauBinh[0].getArrayCardAllTrue(),
                        players[0].cardMauBinh[2].getArrayCardAllTrue())) {
                    setLung(true);
                } else {
                    setLung(false);
                }
            }
        };
        btn_xeplai.setSize(btn_xeplai.getWidth() - 5, btn_xeplai.getHeight());
        btn_xeplai.setPosition(960 - btn_xeplai.getWidth() - 5 + BaseInfo.screenX, 3);
        btn_xeplai.setVisible(false);
        addActor(btn_xeplai);

        // These images are created after the buttons. Anything that touches img_chi1 to img_chi3
        // or img_lung must run after addButton.
        img_chi1 = new Image(ResourceManager.shared().atlasThanbai.findRegion("mauthau"));
        img_chi2 = new Image(ResourceManager.shared().atlasThanbai.findRegion("mauthau"));
        img_chi3 = new Image(ResourceManager.shared().atlasThanbai.findRegion("mauthau"));
        img_lung = new Image(ResourceManager.shared().atlasThanbai.findRegion("binhlung"));

        img_chi1.setScale(0.8f);
        img_chi2.setScale(0.8f);
        img_chi3.setScale(0.8f);
        img_lung.setScale(0.8f);
        img_chi1.setTouchable(Touchable.disabled);
        img_chi2.setTouchable(Touchable.disabled);
        img_chi3.setTouchable(Touchable.disabled);
        img_lung.setTouchable(Touchable.disabled);

        // Badges stack upward from (605, 45) with 10 px gaps. The lung badge sits 48 px right of
        // row 1's badge and 5 px below it.
        img_chi1.setPosition(605, 45);
        img_chi2.setPosition(img_chi1.getX(), img_chi1.getY() + img_chi1.getHeight() + 10);
        img_chi3.setPosition(img_chi2.getX(), img_chi2.getY() + img_chi2.getHeight() + 10);
        img_lung.setPosition(img_chi1.getX() + 48, img_chi1.getY() - img_lung.getHeight() - 5);

        img_chi1.setVisible(false);
        img_chi2.setVisible(false);
        img_chi3.setVisible(false);
        img_lung.setVisible(false);

        addActor(img_chi1);
        addActor(img_chi2);
        addActor(img_chi3);
        addActor(img_lung);
    }

    private void guiFinalMauBinh() {
        // Submits only when the third card of the three-card row is visible and holds a real id
        // rather than the face-down 52, which means the hand has been dealt face up.
        if (players[0].cardMauBinh[0].getCardbyPos(2).isVisible() && players[0].cardMauBinh[0].getCardbyPos(2).getId() <= 51) {
            // Rows are packed in the same order setCardHand reads them: slots 0-4 from
            // cardMauBinh[2], 5-9 from cardMauBinh[1] and 10-12 from cardMauBinh[0], each sorted
            // by PokerCard.sortValue.
            final int[] cardFinal = new int[13];

            // send data to server
            int[] chi1 = PokerCard.sortValue(players[0].cardMauBinh[2].getArrayCardAllTrue());
            int[] chi2 = PokerCard.sortValue(players[0].cardMauBinh[1].getArrayCardAllTrue());
            int[] chi3 = PokerCard.sortValue(players[0].cardMauBinh[0].getArrayCardAllTrue());

            // For a full hand the three loops fill cardFinal[0..4], [5..9] and [10..12]. A shorter
            // row leaves its trailing slots at the default 0.
            int i;
            for (i = 0; i < chi1.length; i++)
                cardFinal[i] = chi1[i];

            for (i = 5; i < chi2.length + 5; i++)
                cardFinal[i] = chi2[i - 5];

            for (i = 10; i < chi3.length + 10; i++)
                cardFinal[i] = chi3[i - 10];

            // isSendCard is set before the animation so that act cannot fire its own submission
            // during the 0.5 s wait.
            isSendCard = true;
            // The three returned actions complete at once, so all rows start their 0.2 s moves
            // together. The 0.5 s delay lets those moves finish before the send and the button
            // update.
            addAction(Actions.sequence(Actions.parallel(moveXepxongAction(0, true),
                            moveXepxongAction(1, true), moveXepxongAction(2, true)), Actions.delay(0.5f),
                    new Action() {

                        @Override
                        public boolean act(float delta) {
                            // Nothing is sent when seat 0 does not carry the logged-in nick.
                            if (BaseInfo.gI().mainInfo.nick.equals(players[0].getName()))
                                SendData.onFinalMauBinh(cardFinal);

                            // After submitting, btn_xeplai is offered only while the game has not
                            // finished and comparison has not started. Otherwise both buttons stay
                            // hidden.
                            if (!finish) {
                                if (!issochi) {
                                    btn_xong.setVisible(false);
                                    btn_xeplai.setVisible(true);
                                } else {
                                    btn_xong.setVisible(false);
                                    btn_xeplai.setVisible(false);
                                }
                            } else {
                                btn_xong.setVisible(false);
                                btn_xeplai.setVisible(false);
                            }
                            return true;
                        }
                    }));
        }
    }

    @Override
    public void resetData() {
        super.resetData();
        // Clears badges, overlays, cards and timers on top of the base reset. issochi is cleared
        // afterwards so the arranging buttons work again.
        resetMB();
        issochi = false;
    }

    @Override
    public void startTableOk(final int[] cardHand, Message msg, String[] nickPlay) {
        super.startTableOk(cardHand, msg, nickPlay);
        // Re-enables the buttons that onFinishGame and onRankMauBinh disabled, and clears every
        // round flag before dealing.
        btn_xeplai.setDisabled(false);
        btn_xong.setDisabled(false);
        finish = false;
        isSendCard = false;
        isAutoStart = false;
        issochi = false;
        btn_xeplai.setVisible(false);
        resetMB();
        // The arranging time is the next byte after what super.startTableOk read. If the read
        // fails, turntimeMB keeps its previous value.
        try {
            turntimeMB = msg.reader().readByte();
        } catch (Exception e) {
        }
        // Zeroes the inherited turntime. The arranging countdown in act runs from turntimeMB and
        // timeReceiveTurnMB instead.
        turntime = 0;
        timeReceiveTurnMB = System.currentTimeMillis();
        txt_timeMauBinh.setText(turntimeMB + "");
        gr_time_mb.setVisible(true);
        // 52 is a face-down card
        int[] card = new int[13];
        for (int i = 0; i < card.length; i++)
            card[i] = 52;
        // The loop starts at 1 so that seat 0 gets the real cardHand below instead of face-down
        // cards.
        for (int i = 1; i < players.length; i++) {
            if (players[i].isPlaying()) {
                players[i].setXepXong(1);
                setCardHand(card, i, true, false);
            }
        }

        btn_xong.setVisible(false);
        // player[0]
        players[0].setXepXong(1);
        // The hand is dealt with animation (isDearling true), so btn_xong appears about 1.5 s
        // later through action3 in setCardHand.
        setCardHand(cardHand, 0, true, false);
    }

    @Override
    public void onStartForView(String[] playingName, Message msg) {
        // Unlike startTableOk, this reads no cards or time from the message. Every playing seat,
        // seat 0 included, gets thirteen face-down cards, and the countdown is fixed at 60 s.
        super.onStartForView(playingName, msg);
        resetMB();
        turntime = 0;
        turntimeMB = 60;
        timeReceiveTurnMB = System.currentTimeMillis();
        btn_xeplai.setVisible(false);
        btn_xong.setVisible(false);
        txt_timeMauBinh.setText(turntimeMB + "");
        gr_time_mb.setVisible(true);
        groupTimerClock.setRun(1);
        int[] card = new int[13];
        for (int i = 0; i < card.length; i++)
            card[i] = 52;
        for (int i = 0; i < players.length; i++) {
            if (players[i].isPlaying()) {
                players[i].setXepXong(1);
                setCardHand(card, i, true, false);
            }
        }
    }

    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        btn_xong.setVisible(false);
        btn_xeplai.setVisible(false);
    }

    @Override
    public void onFinishGame(Message message) {
        super.onFinishGame(message);

        // btn_xong is re-enabled by startTableOk or onInfome. btn_xeplai is re-enabled only by
        // startTableOk.
        btn_xeplai.setDisabled(true);
        btn_xong.setDisabled(true);
        BaseInfo.gI().startFinishAudio();
        // finish is set before any pending row-animation callback runs, so those callbacks hide
        // both buttons instead of showing one.
        finish = true;
        // Other seats' arranging markers are cleared at once, and again in the runnable posted on
        // the next render-thread frame.
        for (int j = 1; j < players.length; j++)
            players[j].setXepXong(0);

        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                btn_xeplai.setVisible(false);
                btn_xong.setVisible(false);
                gr_time_mb.setVisible(false);
                ani_chi.setVisible(false);
                for (int j = 1; j < players.length; j++)
                    players[j].setXepXong(0);
                // Clears the Mo flag on seat 0's rows and hides its touch and focus layers, which
                // are used only while arranging.
                players[0].cardMauBinh[0].setAllMo(false);
                players[0].cardMauBinh[1].setAllMo(false);
                players[0].cardMauBinh[2].setAllMo(false);

                players[0].cardMauBinhTouch.setVisible(false);
                players[0].cardMauBinhfocus1.setVisible(false);
                players[0].cardMauBinhfocus2.setVisible(false);

                // Each toBack call puts its actor beneath the ones before it. The final order from
                // back to front is the touch layer, focus1, focus2, then rows 0, 1 and 2, which
                // reverses the order reSetTypeCard0 sets.
                players[0].cardMauBinh[2].toBack();
                players[0].cardMauBinh[1].toBack();
                players[0].cardMauBinh[0].toBack();
                players[0].cardMauBinhfocus2.toBack();
                players[0].cardMauBinhfocus1.toBack();
                players[0].cardMauBinhTouch.toBack();

                img_chi1.setVisible(false);
                img_chi2.setVisible(false);
                img_chi3.setVisible(false);
                img_lung.setVisible(false);
            }
        });
    }

    /**
     * Deals a 13-card array into seat pos: entries 0-4 go to cardMauBinh[2], 5-9 to cardMauBinh[1]
     * and 10-12 to cardMauBinh[0], so cardHand needs at least 13 entries. With isDearling, the
     * rows fill at 0, 0.5 and 1.0 s and action3 runs at 1.5 s. Without it, all rows fill at once
     * and action3 follows 0.5 s later. infome makes btn_xong visible for the local player even
     * when no dealing takes place.
     */
    void setCardHand(final int[] cardHand, final int pos, final boolean isDearling, final boolean infome) {

        // The rows are emptied immediately so that old cards do not show while the staged actions
        // wait.
        players[pos].cardMauBinh[0].setArrCard(new int[0]);
        players[pos].cardMauBinh[1].setArrCard(new int[0]);
        players[pos].cardMauBinh[2].setArrCard(new int[0]);

        final int[] cardChi1 = new int[]{cardHand[0], cardHand[1], cardHand[2], cardHand[3], cardHand[4]};
        final int[] cardChi2 = new int[]{cardHand[5], cardHand[6], cardHand[7], cardHand[8], cardHand[9]};
        final int[] cardChi3 = new int[]{
                cardHand[10],
                cardHand[11],
                cardHand[12]};
        // flipCard always equals isDearling, so seat 0's cards flip only when dealt. The other
        // seats always pass false for the flip argument.
        final boolean flipCard = isDearling ? true : false;
        Action action0 = Actions.run(new Runnable() {

            @Override
            public void run() {
                if (pos == 0) {
                    players[pos].cardMauBinh[2].setArrCard(cardChi1, isDearling, false, flipCard);
                    // Badges are shown only when seat 0 is the logged-in user.
                    if (BaseInfo.gI().mainInfo.nick.equals(players[0].getName()))
                        setLoaiBai(1, PokerCard.getTypeOfCardsPoker(cardChi1));
                } else {
                    players[pos].cardMauBinh[2].setArrCard(cardChi1, isDearling, false, false);
                }
            }
        });

        Action action1 = Actions.run(new Runnable() {

            @Override
            public void run() {
                if (pos == 0) {
                    players[pos].cardMauBinh[1].setArrCard(cardChi2, isDearling, false, flipCard);
                    if (BaseInfo.gI().mainInfo.nick.equals(players[0].getName()))
                        setLoaiBai(2, PokerCard.getTypeOfCardsPoker(cardChi2));
                } else {
                    players[pos].cardMauBinh[1].setArrCard(cardChi2, isDearling, false, false);
                }
            }
        });
        Action action2 = Actions.run(new Runnable() {

            @Override
            public void run() {
                if (pos == 0) {
                    players[pos].cardMauBinh[0].setArrCard(cardChi3, isDearling, false, flipCard);
                    if (BaseInfo.gI().mainInfo.nick.equals(players[0].getName())) {
                        players[pos].cardMauBinh[0].setArrCard(cardChi3, isDearling, false, flipCard);
                        setLoaiBai(3, PokerCard.getTypeOfCardsPoker(cardChi3));
                        // Lung check on the incoming split: set when row 2 beats row 1, or row 3
                        // beats row 2 or row 1. Otherwise cleared.
                        if (PokerCard.isBiggerArray(cardChi2, cardChi1)
                                || PokerCard.isBiggerArray(cardChi3, cardChi2)
                                || PokerCard.isBiggerArray(cardChi3, cardChi1)) {
                            setLung(true);
                        } else {
                            setLung(false);
                        }
                    }
                } else {
                    players[pos].cardMauBinh[0].setArrCard(cardChi3, isDearling, false, false);
                }
            }
        });

        float timeDelay = 0.5f;
        if (!isDearling)
            timeDelay = 0;
        Action action3 = Actions.run(new Runnable() {

            @Override
            public void run() {
                // Only seat 0 drives the buttons. When the logged-in user is not seat 0, btn_xong
                // is hidden and the seat snaps straight into the finished layout.
                if (pos == 0) {
                    if (players[0].getName().equals(BaseInfo.gI().mainInfo.nick)) {
                        if (infome) {
                            btn_xong.setVisible(true);
                        } else {
                            btn_xong.setVisible(isDearling);
                        }

                    } else {
                        btn_xong.setVisible(false);
                        setPosCardXepxong();
                    }

                }
            }
        });
        addAction(Actions.sequence(action0, Actions.delay(timeDelay), action1, Actions.delay(timeDelay), action2,
                Actions.delay(0.5f), action3));
    }

    @Override
    public void onSapBaChi(String namePlayer, long moneyEarn) {
        super.onSapBaChi(namePlayer, moneyEarn);
        // A negative moneyEarn marks the seat through setSap3chi. The amount and the flying-money
        // animation are shown in either case.
        if (moneyEarn < 0)
            players[getPlayer(namePlayer)].setSap3chi(true);
        players[getPlayer(namePlayer)].setMoneyMB(moneyEarn);
        addTweenFlyMoney(players[getPlayer(namePlayer)]);
    }

    @Override
    public void onLung(String namePlayer, long moneyEarn) {
        super.onLung(namePlayer, moneyEarn);
        // The lung sound plays only for the logged-in user. The seat's hand type is set to -1.
        if (namePlayer.equals(BaseInfo.gI().mainInfo.nick))
            BaseInfo.gI().startBinhlungAudio();
        players[getPlayer(namePlayer)].setLoaiBai(-1);
    }

    @Override
    public void onRankMauBinh(Message message) {
        super.onRankMauBinh(message);

        // Marks the start of row comparison. Both buttons are hidden and disabled, and issochi
        // keeps them blocked until the next round.
        issochi = true;
        btn_xong.setVisible(false);
        btn_xeplai.setVisible(false);
        btn_xong.setDisabled(true);
        btn_xeplai.setDisabled(true);

    }

    @Override
    public void onRankMauBinh(final byte chi, String namePlayer, final byte typeCard, final long moneyEarn, final int[] cardChi) {
        super.onRankMauBinh(chi, namePlayer, typeCard, moneyEarn, cardChi);
        gr_time_mb.setVisible(false);
        btn_xeplai.setVisible(false);
        int iCard = 0;
        ani_chi.setVisible(true);
        // Row chi 1, 2 or 3 shows chiRegions[chi - 1] and maps to cardMauBinh index 2, 1 or 0
        // below.
        ani_chi.setDrawable(new TextureRegionDrawable(ResourceManager.shared().chiRegions[chi - 1]));
        if (chi == 1) {
            iCard = 2;
        } else if (chi == 2) {
            iCard = 1;
        } else if (chi == 3) {
            iCard = 0;
        }
        final int iCar = iCard;
        final int pl = getPlayer(namePlayer);
        // The first row message of a round clears every seat's arranging marker and pauses the
        // countdown sound. isFinishMauBinh stops later rows from repeating this until resetMB.
        if (!isFinishMauBinh) {
            isFinishMauBinh = true;
            gr_time_mb.setVisible(false);
            for (int i = 0; i < players.length; i++) {
                players[i].setXepXong(0);
            }

            BaseInfo.gI().media_countdown.pause();
        }

        // The compared row's cards are replaced for other seats, and for seat 0 only when it is
        // not the logged-in user, whose own rows are already on screen.
        if (pl != 0) {
            players[getPlayer(namePlayer)].cardMauBinh[iCar].setArrCard(cardChi);
        } else if (!players[0].getName().equals(BaseInfo.gI().mainInfo.nick)) {
            players[getPlayer(namePlayer)].cardMauBinh[iCar].setArrCard(cardChi);
            setPosCardXepxong();
        }

        onSoChiMb(pl, chi, moneyEarn, typeCard);
    }

    @Override
    public void onFinalMauBinh(String name) {
        super.onFinalMauBinh(name);
        // State 2 marks the named seat as done arranging. Seat 0's touch and focus layers are
        // hidden whichever seat finished.
        players[getPlayer(name)].setXepXong(2);

        players[0].cardMauBinhTouch.setVisible(false);
        players[0].cardMauBinhfocus1.setVisible(false);
        players[0].cardMauBinhfocus2.setVisible(false);
    }

    @Override
    public void allCardFinish(String nick, int[] card) {
        // Reveals a seat's full hand with no dealing delay. Seat 0 is revealed only when it is not
        // the logged-in user, and an empty array leaves the seat unchanged.
        if (getPlayer(nick) != 0 && card.length > 0)
            setCardHand(card, getPlayer(nick), false, false);
        if (getPlayer(nick) == 0 && !BaseInfo.gI().mainInfo.nick.equals(nick) && card.length > 0) {
            setCardHand(card, getPlayer(nick), false, false);
        }
    }

    /**
     * Puts seat 0 back in the arranging layout: rows at the posChixep heights and cards at
     * posCardXep slots. Slots 0-2 belong to row index 0, 3-7 to index 1 and 8-12 to index 2. It
     * expects row 0 to return cards at positions 0-2 and rows 1 and 2 at positions 0-4.
     */
    void reSetTypeCard0() {
        players[0].cardMauBinh[0].reAddAllCard();
        players[0].cardMauBinh[1].reAddAllCard();
        players[0].cardMauBinh[2].reAddAllCard();
        players[0].cardMauBinh[0].setY(players[0].posChixep[0].y);
        players[0].cardMauBinh[1].setY(players[0].posChixep[1].y);
        players[0].cardMauBinh[2].setY(players[0].posChixep[2].y);

        for (int i = 0; i < 3; i++)
            players[0].cardMauBinh[0].getCardbyPos(i).setX(players[0].posCardXep[i].x);

        // For example, the fourth card of cardMauBinh[1] (i = 3) takes posCardXep[6].x.
        for (int i = 0; i < 5; i++)
            players[0].cardMauBinh[1].getCardbyPos(i).setX(players[0].posCardXep[i + 3].x);

        for (int i = 0; i < 5; i++)
            players[0].cardMauBinh[2].getCardbyPos(i).setX(players[0].posCardXep[i + 8].x);

        players[0].cardMauBinh[0].setAllMo(false);
        players[0].cardMauBinh[1].setAllMo(false);
        players[0].cardMauBinh[2].setAllMo(false);

        // Rows are brought forward first, then the touch and focus layers, so those layers end up
        // above all the cards.
        players[0].cardMauBinh[0].toFront();
        players[0].cardMauBinh[1].toFront();
        players[0].cardMauBinh[2].toFront();

        players[0].cardMauBinhTouch.toFront();
        players[0].cardMauBinhfocus1.toFront();
        players[0].cardMauBinhfocus2.toFront();
    }

    @Override
    public void onWinMauBinh(String name, byte typeCard) {
        super.onWinMauBinh(name, typeCard);
        // Shows the named seat's winning hand type through setThangTrang.
        players[getPlayer(name)].setThangTrang(typeCard);
    }

    private void resetMB() {
        // The whole reset is one try block. A failure part way through, such as badges not yet
        // created by addButton, skips the remaining steps and only prints the stack trace.
        try {
            img_chi1.setVisible(false);
            img_chi2.setVisible(false);
            img_chi3.setVisible(false);
            img_lung.setVisible(false);

            players[0].cardMauBinhTouch.setVisible(false);
            players[0].cardMauBinhfocus1.setVisible(false);
            players[0].cardMauBinhfocus2.setVisible(false);
            players[0].cardMauBinh[2].setAllMo(false);
            players[0].cardMauBinh[1].setAllMo(false);
            players[0].cardMauBinh[0].setAllMo(false);
            gr_time_mb.setVisible(false);
            ani_chi.setVisible(false);
            isFinishMauBinh = false;
            groupTimerClock.setRun(0);
            // Seat 0's cards are repositioned before removeAllCard empties the rows of every seat.
            reSetTypeCard0();
            for (int i = 0; i < players.length; i++) {
                players[i].cardMauBinh[0].removeAllCard();
                players[i].cardMauBinh[1].removeAllCard();
                players[i].cardMauBinh[2].removeAllCard();
                players[i].ani_thangtrang.setVisible(false);
                players[i].setXepXong(0);
            }

            btn_xeplai.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void InfoCardPlayerInTbl(Message message, String turnName, int time, byte numP) {
        // After super reads its part, the message holds numP entries, each a UTF name followed by
        // an arranging flag. Each named seat is marked playing and gets face-down cards with no
        // animation. A read failure ends the loop silently and keeps the seats already set.
        super.InfoCardPlayerInTbl(message, turnName, time, numP);
        int[] card = new int[13];
        for (int i = 0; i < card.length; i++)
            card[i] = 52;
        try {
            for (int i = 0; i < numP; i++) {
                String name = message.reader().readUTF();
                boolean isDangXep = message.reader().readBoolean();
                players[getPlayer(name)].setPlaying(true);

                if (getPlayer(name) == 2) {
                }
                // State 1 marks a seat that is still arranging, and 2 a seat that has finished.
                if (isDangXep)
                    players[getPlayer(name)].setXepXong(1);
                else
                    players[getPlayer(name)].setXepXong(2);

                setCardHand(card, getPlayer(name), false, false);
            }
            // A positive time restarts the arranging countdown from now, with time in seconds.
            if (time > 0) {
                turntimeMB = time;
                turntime = 0;
                timeReceiveTurnMB = System.currentTimeMillis();
                txt_timeMauBinh.setText(turntimeMB + "");
                gr_time_mb.setVisible(true);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onInfome(Message message) {
        super.onInfome(message);
        try {
            isStart = true;
            players[0].setPlaying(true);
            players[0].setX(positionPlayer[0].x);
            // The message holds an arranging flag, a length byte and that many card bytes, each
            // widened to an int card id.
            final boolean isDangXep = message.reader().readBoolean();
            byte len = message.reader().readByte();
            byte[] cardBytes = new byte[len];
            message.reader().read(cardBytes, 0, len);
            final int[] cardHand = new int[cardBytes.length];
            for (int i = 0; i < cardBytes.length; i++)
                cardHand[i] = cardBytes[i];

            // Stops leftover per-card animations and resets their scale on the render thread, then
            // puts seat 0 back in the arranging layout.
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                    for (int i = 0; i < players[0].cardMauBinh[0].getSize(); i++) {
                        players[0].cardMauBinh[0].getCardbyPos(i).clearActions();
                        players[0].cardMauBinh[0].getCardbyPos(i).setScale(1f);
                    }
                    for (int i = 0; i < players[0].cardMauBinh[1].getSize(); i++) {
                        players[0].cardMauBinh[1].getCardbyPos(i).clearActions();
                        players[0].cardMauBinh[1].getCardbyPos(i).setScale(1f);
                    }
                    for (int i = 0; i < players[0].cardMauBinh[2].getSize(); i++) {
                        players[0].cardMauBinh[2].getCardbyPos(i).clearActions();
                        players[0].cardMauBinh[2].getCardbyPos(i).setScale(1f);
                    }
                    reSetTypeCard0();
                }
            });
            // Only btn_xong is re-enabled here. btn_xeplai keeps whatever state onFinishGame or
            // onRankMauBinh left it in.
            btn_xong.setDisabled(false);
            // A seat still arranging is laid out through setCardHand with infome true, so btn_xong
            // shows. Otherwise the hand goes straight into the finished layout and btn_xeplai is
            // offered.
            if (isDangXep) {
                players[0].setXepXong(1);
                setCardHand(cardHand, 0, false, true);
                btn_xong.setVisible(true);
                btn_xeplai.setVisible(false);
            } else {
                players[0].setXepXong(2);
                setCardHandInfomeXX(cardHand);
                btn_xong.setVisible(false);
                btn_xeplai.setVisible(true);
            }

        } catch (Exception ex) {

        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (gr_time_mb.isVisible()) {
            // Whole seconds left, from integer division of the elapsed milliseconds. For example,
            // with turntimeMB at 60 and 58,400 ms elapsed, time is 60 - 58 = 2.
            final long time = turntimeMB - ((System.currentTimeMillis() - timeReceiveTurnMB) / 1000);
            // Requested on every frame while fewer than 10 s remain.
            if (time < 10)
                BaseInfo.gI().startCountDownAudio();

            // submit the current arrangement automatically shortly before time runs out
            if ((int) time == 2 && !isSendCard && BaseInfo.gI().mainInfo.nick.equals(players[0].getName())) {
                // isSendCard is set first because the next frames still see time 2 for up to a
                // second and must not send again. Only the logged-in user at seat 0 submits.
                isSendCard = true;
                // Uses the same packing as guiFinalMauBinh, but sends at once without the row
                // animation, then snaps the rows into the finished layout.
                final int[] cardFinal = new int[13];

                // send data to server
                int[] chi1 = PokerCard.sortValue(players[0].cardMauBinh[2].getArrayCardAllTrue());
                int[] chi2 = PokerCard.sortValue(players[0].cardMauBinh[1].getArrayCardAllTrue());
                int[] chi3 = PokerCard.sortValue(players[0].cardMauBinh[0].getArrayCardAllTrue());

                int i;
                for (i = 0; i < chi1.length; i++)
                    cardFinal[i] = chi1[i];

                for (i = 5; i < chi2.length + 5; i++)
                    cardFinal[i] = chi2[i - 5];

                for (i = 10; i < chi3.length + 10; i++)
                    cardFinal[i] = chi3[i - 10];

                SendData.onFinalMauBinh(cardFinal);
                btn_xong.setVisible(false);
                setPosCardXepxong();
            }

            // The label is updated on the next render-thread frame, once for each frame while the
            // countdown is visible.
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                    txt_timeMauBinh.setText(time + "");
                }
            });

            // Hiding the group at 0 ends both the countdown and further automatic sends until a
            // new countdown starts.
            if (time == 0) {
                gr_time_mb.setVisible(false);
                BaseInfo.gI().media_countdown.pause();
            }
        }
    }

    @Override
    public void onTimeAuToStart(byte time) {
        super.onTimeAuToStart(time);
        // Stores the auto-start countdown and runs the clock with it. isAutoStart stays true until
        // startTableOk.
        this.time = time;
        isAutoStart = true;
        groupTimerClock.setRun(time);

    }

    /**
     * Animates seat 0's row iCardFinal (0, 1 or 2) to the finished layout (posXepxong,
     * posCardXong) when isXepXong is true, and otherwise back to the arranging layout (posChixep,
     * posCardXep). The row group moves over 0.2 s while, at the same time, each card gets its own
     * 0.2 s move to its slot through onMoveCard. Slot offsets are 0 for row 0, 3 for row 1 and 8
     * for row 2.
     */
    private void moveXepxong(final int iCardFinal, final boolean isXepXong) {
        float x, y;
        if (isXepXong) {
            x = players[0].posXepxong[iCardFinal].x;
            y = players[0].posXepxong[iCardFinal].y;
        } else {
            x = players[0].posChixep[iCardFinal].x;
            y = players[0].posChixep[iCardFinal].y;
        }
        final Action actions = Actions.parallel(Actions.moveTo(x, y, 0.2f), Actions.run(new Runnable() {

            @Override
            public void run() {
                for (int i = 0; i < players[0].cardMauBinh[iCardFinal].getSize(); i++) {
                    float xc = 0, yc = 0;
                    if (isXepXong) {
                        switch (iCardFinal) {
                            case 0:
                                xc = players[0].posCardXong[i].x;
                                yc = players[0].posCardXong[i].y;
                                break;
                            case 1:
                                xc = players[0].posCardXong[i + 3].x;
                                yc = players[0].posCardXong[i + 3].y;
                                break;
                            case 2:
                                xc = players[0].posCardXong[i + 8].x;
                                yc = players[0].posCardXong[i + 8].y;
                                break;
                            default:
                                break;
                        }
                    } else {
                        switch (iCardFinal) {
                            case 0:
                                xc = players[0].posCardXep[i].x;
                                yc = players[0].posCardXep[i].y;
                                break;
                            case 1:
                                xc = players[0].posCardXep[i + 3].x;
                                yc = players[0].posCardXep[i + 3].y;
                                break;
                            case 2:
                                xc = players[0].posCardXep[i + 8].x;
                                yc = players[0].posCardXep[i + 8].y;
                                break;
                            default:
                                break;
                        }
                    }
                    onMoveCard(players[0].cardMauBinh[iCardFinal].getCardbyPos(i), players[0].cardMauBinh[iCardFinal].getCardbyPos(i)
                            .getId(), xc, yc);
                }
            }
        }));
        // The row's earlier actions are cleared and the new sequence is attached on the render
        // thread. Once the move is done, only row 0's callback updates the buttons, so a three-row
        // move causes one update.
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                players[0].cardMauBinh[iCardFinal].clearActions();
                players[0].cardMauBinh[iCardFinal].addAction(Actions.sequence(actions, new Action() {

                    @Override
                    public boolean act(float delta) {
                        if (iCardFinal == 0) {
                            if (!finish) {
                                if (!issochi) {
                                    // After the move, btn_xong is offered when the rows went back
                                    // to arranging and btn_xeplai when they went to finished,
                                    // unless the game has finished or comparison has started.
                                    btn_xong.setVisible(!isXepXong ? true : false);
                                    btn_xeplai.setVisible(isXepXong);
                                } else {
                                    btn_xong.setVisible(false);
                                    btn_xeplai.setVisible(false);
                                }
                            } else {
                                btn_xong.setVisible(false);
                                btn_xeplai.setVisible(false);
                            }
                        }
                        return true;
                    }
                }));
            }
        });
    }

    /**
     * Builds the same row and card moves as moveXepxong, but wraps them in an action that attaches
     * the move to the row when run. It neither clears the row's actions nor touches the buttons,
     * leaving that to the caller's sequence.
     */
    private Action moveXepxongAction(final int iCardFinal, final boolean isXepXong) {
        float x, y;
        if (isXepXong) {
            x = players[0].posXepxong[iCardFinal].x;
            y = players[0].posXepxong[iCardFinal].y;
        } else {
            x = players[0].posChixep[iCardFinal].x;
            y = players[0].posChixep[iCardFinal].y;
        }
        final Action actions = Actions.parallel(Actions.moveTo(x, y, 0.2f), Actions.run(new Runnable() {

            @Override
            public void run() {
                for (int i = 0; i < players[0].cardMauBinh[iCardFinal].getSize(); i++) {
                    float xc = 0, yc = 0;
                    if (isXepXong) {
                        switch (iCardFinal) {
                            case 0:
                                xc = players[0].posCardXong[i].x;
                                yc = players[0].posCardXong[i].y;
                                break;
                            case 1:
                                xc = players[0].posCardXong[i + 3].x;
                                yc = players[0].posCardXong[i + 3].y;
                                break;
                            case 2:
                                xc = players[0].posCardXong[i + 8].x;
                                yc = players[0].posCardXong[i + 8].y;
                                break;
                            default:
                                break;
                        }
                    } else {
                        switch (iCardFinal) {
                            case 0:
                                xc = players[0].posCardXep[i].x;
                                yc = players[0].posCardXep[i].y;
                                break;
                            case 1:
                                xc = players[0].posCardXep[i + 3].x;
                                yc = players[0].posCardXep[i + 3].y;
                                break;
                            case 2:
                                xc = players[0].posCardXep[i + 8].x;
                                yc = players[0].posCardXep[i + 8].y;
                                break;
                            default:
                                break;
                        }
                    }
                    onMoveCard(players[0].cardMauBinh[iCardFinal].getCardbyPos(i), players[0].cardMauBinh[iCardFinal].getCardbyPos(i)
                            .getId(), xc, yc);
                }
            }
        }));
        // Finishes on its first act call, so a parallel of three of these completes at once, and
        // the caller's delay has to cover the 0.2 s moves.
        Action action = new Action() {

            @Override
            public boolean act(float delta) {

                players[0].cardMauBinh[iCardFinal].addAction(actions);
                return true;
            }
        };
        return action;
    }

    private void onMoveCard(final Card card, final int id, final float x, final float y) {
        // Runs on the render thread: the card is given its id again, a deal sound plays, and
        // earlier actions are cleared so the new move replaces one still running. Each card moved
        // plays one sound.
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                card.setId(id);
                BaseInfo.gI().startchiabaiAudio();
                card.clearActions();

                card.addAction(Actions.moveTo(x, y, 0.2f));
            }
        });
    }

    /**
     * Snaps seat 0 into the finished layout with no animation: badges hidden, rows at the
     * posXepxong heights and cards at posCardXong x positions. It uses the same 0, 3 and 8 slot
     * offsets as moveXepxong and expects 3, 5 and 5 cards in rows 0, 1 and 2.
     */
    private void setPosCardXepxong() {
        img_chi1.setVisible(false);
        img_chi2.setVisible(false);
        img_chi3.setVisible(false);
        img_lung.setVisible(false);
        players[0].cardMauBinh[0].reAddAllCard();
        players[0].cardMauBinh[1].reAddAllCard();
        players[0].cardMauBinh[2].reAddAllCard();
        players[0].cardMauBinh[0].setY(players[0].posXepxong[0].y);
        players[0].cardMauBinh[1].setY(players[0].posXepxong[1].y);
        players[0].cardMauBinh[2].setY(players[0].posXepxong[2].y);

        for (int i = 0; i < 3; i++)
            players[0].cardMauBinh[0].getCardbyPos(i).setX(players[0].posCardXong[i].x);

        for (int i = 0; i < 5; i++)
            players[0].cardMauBinh[1].getCardbyPos(i).setX(players[0].posCardXong[i + 3].x);

        for (int i = 0; i < 5; i++)
            players[0].cardMauBinh[2].getCardbyPos(i).setX(players[0].posCardXong[i + 8].x);
    }

    private void onSoChiMb(final int pos, final byte chi, long moneyEarn, int typeCard) {
        // Scores one compared row for seat pos: shows the money and its flight, records chi, and
        // for seat 0 only plays a hand-type sound for typeCard 0 to 8. Other values play nothing.
        players[pos].setMoneyMB(moneyEarn);
        addTweenFlyMoney(players[pos]);
        players[pos].setPoschi(chi);
        if (pos == 0)
            switch (typeCard) {
                case 0:
                    BaseInfo.gI().to_mauthau();
                    break;
                case 1:
                    BaseInfo.gI().to_doi();
                    break;
                case 2:
                    BaseInfo.gI().to_thu();
                    break;
                case 3:
                    BaseInfo.gI().to_samco();
                    break;
                case 4:
                    BaseInfo.gI().to_sanh();
                    break;
                case 5:
                    BaseInfo.gI().to_thung();
                    break;
                case 6:
                    BaseInfo.gI().to_culu();
                    break;
                case 7:
                    BaseInfo.gI().to_tuquy();
                    break;
                case 8:
                    BaseInfo.gI().to_thungphasanh();
                    break;
                default:
                    break;
            }
        players[pos].setLoaiBai(typeCard);
        // Every row's Mo flag is set, then cleared on the row being compared. For chi 2 and 3,
        // that row and the type sprite are also raised above the other rows.
        players[pos].cardMauBinh[0].setAllMo(true);
        players[pos].cardMauBinh[1].setAllMo(true);
        players[pos].cardMauBinh[2].setAllMo(true);
        switch (chi) {
            case 1:
                players[pos].cardMauBinh[2].setAllMo(false);
                break;
            case 2:
                players[pos].cardMauBinh[1].setAllMo(false);

                players[pos].cardMauBinh[1].toFront();
                players[pos].sp_typeCard.toFront();
                players[pos].cardMauBinh[0].toBack();
                players[pos].cardMauBinh[2].toBack();

                break;
            case 3:

                players[pos].cardMauBinh[0].setAllMo(false);
                players[pos].cardMauBinh[0].toFront();
                players[pos].sp_typeCard.toFront();
                players[pos].cardMauBinh[2].toBack();
                players[pos].sp_typeCard.toFront();
                players[pos].cardMauBinh[1].toBack();

                // For chi 3, after 1.5 s row 0 goes back behind the others and the Mo flag is
                // cleared on all three rows.
                Gdx.app.postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        players[pos].cardMauBinh[0].addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {

                            @Override
                            public void run() {
                                players[pos].cardMauBinh[0].toBack();
                                players[pos].cardMauBinh[0].setAllMo(false);
                                players[pos].cardMauBinh[1].setAllMo(false);
                                players[pos].cardMauBinh[2].setAllMo(false);
                            }
                        })));
                    }
                });
                break;

            default:
                break;
        }

    }

    @Override
    public void onCardXepMB(int[] cards) {
        super.onCardXepMB(cards);
        // Applies the received arrangement only when seat 0 is the logged-in user.
        if (players[0].getName().equals(BaseInfo.gI().mainInfo.nick))
            setCardHandInfomeXX(cards);
    }

    /**
     * Uses the same split as setCardHand (0-4, 5-9 and 10-12 into rows 2, 1 and 0) but only for
     * seat 0, with no dealing animation, badges or lung check. cardHand needs at least 13 entries.
     */
    void setCardHandInfomeXX(final int[] cardHand) {

        players[0].cardMauBinh[0].setArrCard(new int[0]);
        players[0].cardMauBinh[1].setArrCard(new int[0]);
        players[0].cardMauBinh[2].setArrCard(new int[0]);

        final int[] cardChi1 = new int[5];
        final int[] cardChi2 = new int[5];
        final int[] cardChi3 = new int[3];
        int i;
        for (i = 0; i < cardChi1.length; i++) {
            cardChi1[i] = cardHand[i];
        }

        for (i = 0; i < cardChi2.length; i++)
            cardChi2[i] = cardHand[i + 5];

        for (i = 0; i < cardChi3.length; i++)
            cardChi3[i] = cardHand[i + 10];

        Action action3 = Actions.run(new Runnable() {
            @Override
            public void run() {

                setPosCardXepxong();

            }
        });

        // One action fills all three rows and action3 then snaps them into the finished layout, so
        // the positions are applied to the new cards rather than to the rows emptied above.
        Action action0 = new Action() {

            @Override
            public boolean act(float delta) {

                players[0].cardMauBinh[2].setArrCard(cardChi1);
                players[0].cardMauBinh[1].setArrCard(cardChi2);
                players[0].cardMauBinh[0].setArrCard(cardChi3);
                return true;
            }
        };

        addAction(Actions.sequence(action0, action3));

    }


    @Override
    public void openStage() {
        try {
            // Clears every action on the root, then fades the stage's alpha to 1 over 0.2 s. A
            // failure while clearing only prints the stack trace.
            getRoot().clearActions();
        } catch (Exception e) {
            e.printStackTrace();
        }

        addAction(Actions.alpha(1f, 0.2f));
    }
}
