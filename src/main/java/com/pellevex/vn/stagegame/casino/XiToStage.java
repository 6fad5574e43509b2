/*
 * Runs a five-seat stud poker table on top of the shared casino stage. Server messages come in
 * through startTableOk, onStartForView, setTurn, onGetCardNocSuccess, InfoCardPlayerInTbl and
 * onInfome, and these update the player seats, the pot chips and the betting buttons. Seat 0 is
 * always the local player. During the card-choosing phase, startFlip sets the countdown fields,
 * act redraws the label from them every frame, and onCardFlip reorders the local hand.
 */
package com.pellevex.vn.stagegame.casino;

import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.network.Message;
import com.pellevex.vn.object.InfoWinTo;
import com.pellevex.vn.object.MoneyInPot;
import com.pellevex.vn.player.XitoPlayer;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.base.CasinoToStage;
import com.pellevex.vn.utils.PokerCard;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import java.io.IOException;
import java.util.Vector;

public class XiToStage extends CasinoToStage {
    /**
     * Set by startFlip and cleared by act when the countdown reaches zero; it picks which prompt
     * text act shows.
     */
    public boolean isChooseCard;
    /**
     * Base timestamp in milliseconds for the countdown; act subtracts it from the current time.
     */
    long timeReceiveTurnChonBai;
    int time_chonbai;
    /**
     * Countdown label built in addButton; it is only shown between startFlip and the countdown
     * reaching zero.
     */
    Label txt_chonbai;

    public XiToStage(MainScreen mainScreen) {
        super(mainScreen);
        btn_help.setPosition(network.getX() - btn_help.getWidth() - 50, btnExit.getY());
    }

    @Override
    public void initPlayer() {
        super.initPlayer();
        // The seat count is fixed before anything is sized, so moneyInPot, players and
        // BaseInfo.numberPlayer all agree on five seats.
        nUsers = 5;
        BaseInfo.gI().numberPlayer = nUsers;
        moneyInPot = new MoneyInPot[nUsers];
        initPos();
        initGhe();
        players = new XitoPlayer[nUsers];
        for (int i = 0; i < nUsers; i++) {
            players[i] = new XitoPlayer(i, this);
            addActor(players[i]);
        }
    }


    @Override
    public void startTableOk(int[] cardHand, Message mss, String[] playingName) {
        // The local player's first two dealt cards go to seat 0, and both are marked with
        // setMo(true); a playing opponent gets the id pair {52, 52} instead.
        super.startTableOk(cardHand, mss, playingName);
        tongMoney = 0;
        players[0].setCardHand(new int[]{cardHand[0], cardHand[1]}, true, false, false);
        if (players[0].isPlaying())
            players[0].setLoaiBai(PokerCard.getTypeOfCardsPoker(players[0].cardHand.getArrCardAll()));
        players[0].cardHand.getCardbyPos(0).setMo(true);
        players[0].cardHand.getCardbyPos(1).setMo(true);
        for (int i = 0; i < players.length; i++) {
            if (players[i].isPlaying()) {
                players[i].setMoneyChip(BaseInfo.gI().betMoney);
                if (i != 0) {
                    players[i].setCardHand(new int[]{52, 52}, true, false, false);
                }
            }
            players[i].img_Xoay.setVisible(false);
            // The pot total adds up getMoneyChip over every seat, not just playing ones; for three
            // players at betMoney 100, tongMoney is 300.
            tongMoney += players[i].getMoneyChip();
        }
        chip_tong.setMoneyChip(tongMoney);
        chip_tong.image_chip1.setVisible(false);
        chip_tong.image_chip2.setVisible(false);
        // luot counts the cards dealt in this round; onGetCardNocSuccess uses it to reveal the
        // chip images.
        luot = 0;
    }

    @Override
    public void onStartForView(String[] playingName, Message mss) {
        super.onStartForView(playingName, mss);
        for (int i = 0; i < players.length; i++) {
            if (players[i].isPlaying()) {
                players[i].setMoneyChip(BaseInfo.gI().betMoney);
                // A spectator never sees real cards: each playing seat gets a single id 52.
                players[i].setCardHand(new int[]{52}, true, false, false);
            }
        }
    }

    @Override
    public void setTurn(String nickName, Message m) {
        super.setTurn(nickName, m);
        try {
            if (isStart) {
                // The last raise amount is only read while a game is running. The read must stay
                // in this branch so the message is consumed in the order the server wrote it.
                long lastRaise = m.reader().readLong();
                txt_chonbai.setVisible(false);
                if (nickName.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
                    // With nothing to follow, the local player's turn is answered at once with an
                    // accept-follow, and no buttons are shown.
                    if (players[0].getFolowMoney() == 0) {
                        SendData.onAccepFollow();
                    } else {
                        baseSetturn(lastRaise);
                    }
                } else {
                    if (players[0].isPlaying()) {
                        // On another player's turn the buttons stay visible but disabled; a
                        // non-playing local user sees only the first button group.
                        showAllButton(true, true, true);
                    } else {
                        showAllButton(true, false, false);
                    }
                    enableAllButton(false);
                    setMoneyCuoc(lastRaise);
                }
            }
        } catch (IOException e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onGetCardNocSuccess(String name, int card) {

        luot++;
        int idpl = getPlayer(name);
        if (idpl != -1) {
            // If position 1 still holds id 52, the hand is replaced by {52, card}; otherwise the
            // card is appended to the hand.
            if (players[idpl].cardHand.getCardbyPos(1).getId() == 52) {
                players[idpl].cardHand.setArrCard(new int[]{52, card});
            } else {
                players[idpl].addToCardHand(card, false);
            }
        }
        if (idpl == 0 && players[0].isPlaying())
            players[0].setLoaiBai(PokerCard.getTypeOfCardsPoker(players[0].cardHand.getArrCardAll()));
        // luot is reset to the hand size. After a one-second delay it decides which chip image
        // appears: the first at three cards, the second at four.
        luot = players[idpl].cardHand.getSize();
        addAction(Actions.sequence(Actions.delay(1), new Action() {
            @Override
            public boolean act(float delta) {
                if (luot == 3) {
                    chip_tong.image_chip1.setVisible(true);
                }
                if (luot == 4) {
                    chip_tong.image_chip2.setVisible(true);
                }
                return true;
            }
        }));

    }


    @Override
    public void InfoCardPlayerInTbl(Message m, String user, int time, byte numP) {
        // Restores the table state for a joining user. The fields are read per player in the exact
        // order the server writes them: nickname, type, cash, card count, then the cards.
        super.InfoCardPlayerInTbl(m, user, time, numP);
        try {
            for (int i = 0; i < numP; i++) {
                String nickname = m.reader().readUTF();
                byte typePlayer = m.reader().readByte();
                long cash = m.reader().readLong();
                players[getPlayer(nickname)].setMoneyChip(cash);
                players[getPlayer(nickname)].setPlaying(true);
                int idd = getPlayer(nickname);
                int size = m.reader().readInt(); // so quan bai
                players[idd].cardHand.removeAllCard();
                // Each restored hand starts with id 99 ahead of the sent cards, and entries of -1
                // are skipped.
                players[idd].cardHand.addCard(99);
                for (int j = 0; j < size; j++) {
                    int card = m.reader().readInt();
                    if (card != -1) {
                        players[idd].cardHand.addCard(card);
                    }
                }
                // Type 0 players have their whole hand marked with setAllMo(true).
                if (typePlayer == 0) {
                    players[idd].cardHand.setAllMo(true);
                }
            }
            byte numPot = m.reader().readByte();
            for (int j = 0; j < numPot; j++) {
                final long chip = m.reader().readLong();
                byte numWiner = m.reader().readByte();
                for (int jj = 0; jj < numWiner; jj++) {
                    String winer = m.reader().readUTF();
                    // Each pot is split by integer division among its winners: 1000 chips with 3
                    // winners gives 333 each. setmMoneyInPotNonModifier then records the full pot.
                    moneyInPot[j].addChip2(chip / numWiner, winer, false);
                }
                moneyInPot[j].setmMoneyInPotNonModifier(chip);
            }
            setTurn(user, time);
        } catch (Exception err) {

        }
    }

    @Override
    public void onInfome(Message msg) {
        // Rebuilds the local player's own state. The message holds, in order: a byte card count,
        // byte card ids, a skip flag, the turn holder's name and time, two longs, and one long
        // that is ignored.
        try {
            isStart = true;
            players[0].setPlaying(true);
            int sizeCardHand = msg.reader().readByte();
            players[0].cardHand.removeAllCard();
            for (int j = 0; j < sizeCardHand; j++) {
                int card = msg.reader().readByte();
                if (card != -1) {
                    players[0].cardHand.addCard(card);
                }
            }
            // When the skip flag is set, every card in seat 0's hand is marked with
            // setAllMo(true).
            boolean isSkip = msg.reader().readBoolean();
            if (isSkip) {
                players[0].cardHand.setAllMo(true);
            }
            String turnvName = msg.reader().readUTF();
            int turnvTime = msg.reader().readInt();
            long money = msg.reader().readLong();
            long moneyC = msg.reader().readLong();
            msg.reader().readLong(); // read and ignored
            players[0].setMoneyChip(moneyC);
            setTurn(turnvName, turnvTime);
            if (turnvName.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
                // As in setTurn, the local player's turn goes through baseSetturn with the first
                // long, while any other player's turn shows the buttons and the bet amount.
                baseSetturn(money);

            } else {
                if (players[0].isPlaying()) {
                    showAllButton(true, true, true);
                } else {
                    showAllButton(true, false, false);
                }
                setMoneyCuoc(money);
            }

        } catch (Exception e) {

        }
    }

    @Override
    protected void infoWinPlayer(InfoWinTo info, Vector<InfoWinTo> vInfo2) {
        super.infoWinPlayer(info,vInfo2);
        getPlayer(info.name);
        for (int i = 0; i < vInfo2.size(); i++) {
            // Hand-type codes outside 0..8 are skipped, so no type sprite is shown for them.
            if (vInfo2.get(i).typeCard < 0 || vInfo2.get(i).typeCard > 8)
                continue;
            int poss2 = getPlayer(vInfo2.get(i).name);
            players[poss2].sp_typeCard.setVisible(true);
            players[poss2].setLoaiBai(vInfo2.get(i).typeCard);

        }
    }


    @Override
    public void addButton() {
        // lanuage is assigned before super.addButton runs.
        lanuage = 1;
        super.addButton();
        txt_chonbai = new Label("Chọn 1 trong 2 quân bài để mở: ", ResourceManager.shared().lblStyleTahoma18Bold);
        txt_chonbai.setVisible(false);
        txt_chonbai.setAlignment(Align.center);
        // The label ignores touches, so it does not block clicks on the cards beneath it; it spans
        // 960 units at y 340 with centered text.
        txt_chonbai.setTouchable(Touchable.disabled);
        txt_chonbai.setWidth(960);
        txt_chonbai.setPosition(0, 340);
        addActor(txt_chonbai);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (txt_chonbai.isVisible()) {
            // Whole seconds left: with time_chonbai 10 and 3500 ms elapsed, the integer division
            // gives 10 - 3 = 7.
            long time = time_chonbai - (System.currentTimeMillis() - timeReceiveTurnChonBai) / 1000;
            if (isChooseCard) {
                txt_chonbai.setText("Chọn 1 trong 2 quân bài để mở: " + time);
            } else txt_chonbai.setText("Chờ: " + time);
            // When the count reaches zero, the label is hidden and choosing mode ends, so act
            // stops updating it.
            if ((byte) time == 0) {
                txt_chonbai.setVisible(false);
                isChooseCard = false;
            }
        }
    }

    @Override
    public void startFlip(byte time, long timeReceiveTurnChonBai) {
        isChooseCard = true;
        txt_chonbai.setVisible(true);
        // btn_ruttien stays hidden while the choosing countdown runs.
        btn_ruttien.setVisible(false);
        time_chonbai = time;
        this.timeReceiveTurnChonBai = timeReceiveTurnChonBai;
    }

    @Override
    public void onCardFlip(byte turn) {
        super.onCardFlip(turn);
        // A turn of 0 swaps the local player's two cards, so a hand [A, B] becomes [B, A]. After
        // that, position 0 is always marked setMo(true) and position 1 setMo(false).
        if (turn == 0) {
            int temp0 = players[0].cardHand.getCardbyPos(0).getId();
            int temp1 = players[0].cardHand.getCardbyPos(1).getId();
            players[0].cardHand.setArrCard(new int[]{temp1, temp0}, false, false, false);
        }
        players[0].cardHand.getCardbyPos(0).setMo(true);
        players[0].cardHand.getCardbyPos(1).setMo(false);
    }

    @Override
    public void openStage() {
        // Fades the stage in to full opacity over 0.2 seconds; it does not call super.openStage.
        addAction(Actions.alpha(1, 0.2f));
    }
}
