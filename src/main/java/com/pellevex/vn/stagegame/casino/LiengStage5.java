/*
 * Runs a five-seat Lieng card table on top of the shared casino stage: it builds the seats, reacts
 * to server messages for turns, bets, round start, rejoin state, round end and per-winner payouts,
 * and labels three-card hands. initPlayer must run first, because every handler indexes the
 * players and moneyInPot arrays it creates. Seat 0 always holds this client's own hand, and other
 * playing seats are filled with three cards of code 52. Round flow runs from startTableOk or
 * onStartForView through setTurn and onNickCuoc to onFinishGame and infoWinPlayer. The static
 * luot_LIENG counter is shared by every instance of the stage.
 */
package com.pellevex.vn.stagegame.casino;

import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.pellevex.vn.network.Message;
import com.pellevex.vn.object.InfoWin;
import com.pellevex.vn.object.InfoWinTo;
import com.pellevex.vn.object.MainInfo;
import com.pellevex.vn.object.MoneyInPot;
import com.pellevex.vn.player.LiengPlayer5;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.base.CasinoToStage;
import com.pellevex.vn.utils.PokerCard;

import java.util.Vector;

public class LiengStage5 extends CasinoToStage{
    public LiengStage5(MainScreen scr) {
        super(scr);
        // Places the help button 50 px left of the network indicator, level with the exit button.
        btn_help.setPosition(network.getX() - btn_help.getWidth() - 50, btnExit.getY());
    }

    public void initPlayer() {
        super.initPlayer();
        // nUsers must be set before the arrays below are sized and before initPos and initGhe run.
        nUsers = 5;
        BaseInfo.gI().numberPlayer = nUsers;
        this.moneyInPot = new MoneyInPot[nUsers];
        initPos();
        initGhe();
        this.players = new LiengPlayer5[nUsers];
        for (int i = 0; i < nUsers; i++) {
            this.players[i] = new LiengPlayer5(i, this);
            addActor(this.players[i]);
        }
    }

    public void resetData() {
        super.resetData();
    }

    /**
     * Acts only while a round is started; the bet amount is read after super.setTurn has handled
     * the same message.
     */
    public void setTurn(String nick, Message m) {
        super.setTurn(nick, m);
        try {
            if (this.isStart) {
                long moneyCuoc = m.reader().readLong();
                if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
                    // When the local player owes nothing to follow, the follow is sent
                    // automatically instead of showing the betting controls.
                    if (this.players[0].getFolowMoney() == 0) {
                        SendData.onAccepFollow();
                    } else {
                        baseSetturn(moneyCuoc);
                    }
                } else {
                    // On another player's turn the buttons stay visible but disabled; a seated
                    // non-playing user sees only the first button.
                    if (this.players[0].isPlaying()) {
                        showAllButton(true, true, true);
                    } else {
                        showAllButton(true, false, false);
                    }
                    enableAllButton(false);
                    setMoneyCuoc(moneyCuoc);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinishGame(Message m) {

        try {
            this.isPlaying = false;
            this.prevPlayer = -1;
            this.preCard = -1;
            this.isStart = false;
            // The payload is a count byte, then for each entry a nick, an unused byte and a money
            // long, so the read order must match that layout.
            int total = m.reader().readByte();
            BaseInfo.gI().infoWin.clear();
            for (int i = 0; i < total; i++) {
                String nick = m.reader().readUTF();
                if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
                    MainInfo.setPlayingUser(false);
                }
                m.reader().readByte();
                long money = m.reader().readLong();
                // Only entries whose nick resolves to seat 0 are flagged true, marking the local
                // player's own result line.
                if (getPlayer(nick) == 0) {
                    BaseInfo.gI().infoWin.add(new InfoWin((i + 1) + ". ", nick, money, true));
                } else {
                    BaseInfo.gI().infoWin.add(new InfoWin((i + 1) + ". ", nick, money, false));
                }
                for (int j = 0; j < players.length; j++) {
                    if (players[j].isPlaying() && players[j].getName().equals(nick)) {
                        players[j].setReady(false);
                        break;
                    }
                }
            }
            nickFire = "";
            disableAllBtnTable();
            hideThanhTo();
            for (int i = 0; i < players.length; i++) {
                if (players[i].isPlaying()) {
                    // Other seats show a hand label only when diemLieng is non-empty; the local
                    // label is recomputed from the player's own cards.
                    if (!players[i].getName().equals(BaseInfo.gI().mainInfo.nick)) {
                        if (players[i].diemLieng.length() > 0) {
                            players[i].setInfo(false, false, true, players[i].diemLieng, true);
                        }
                    } else {
                        players[i].setInfo(false, false, true, tinhDiem(
                                players[i].cardHand.getArrayCardAllTrue()), true);
                    }
                    players[i].setPlaying(false);
                    players[i].diemLieng = "";
                }
                // Turn state is cleared on every seat, including seats that were not playing.
                players[i].setTurn(false, 0);

            }
            BaseInfo.gI().media_countdown.pause();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void startTableOk(int[] arrCard, Message arr, String[] nickPlay) {
        super.startTableOk(arrCard, arr, nickPlay);
        players[0].setCardHand(arrCard, true, false, false);
        players[0].setMoneyChip(BaseInfo.gI().betMoney);
        players[0].setInfo(false, false, true, tinhDiem(arrCard));
        // The pot starts as betMoney times the number of playing seats; for example a bet of 100
        // with three players gives 300.
        tongMoney = players[0].getMoneyChip();
        for (int i = 1; i < players.length; i++) {
            if (players[i].isPlaying()) {
                players[i].setCardHand(new int[]{52, 52, 52}, true, false, false);
                players[i].setMoneyChip(BaseInfo.gI().betMoney);
                tongMoney += players[i].getMoneyChip();
            }
        }
        turntime = 0;
        chip_tong.setMoneyChip(tongMoney);
        chip_tong.setVisible(true);
    }

    /**
     * Counts bets seen through onNickCuoc; no code shown here resets it.
     */
    public static int luot_LIENG = 0;

    @Override
    public void onNickCuoc(long MoneyInPot, long moneyTo, long money, String nick, Message m) {
        super.onNickCuoc(MoneyInPot, moneyTo, money, nick, m);
        luot_LIENG++;
        // After one second, the first bet reveals chip image 1 and every even count reveals chip
        // image 2; act returns true so the action runs once.
        addAction(Actions.sequence(Actions.delay(1), new Action() {
            @Override
            public boolean act(float delta) {
                if (luot_LIENG == 1) {
                    chip_tong.image_chip1.setVisible(true);
                }
                if (luot_LIENG % 2 == 0) {
                    chip_tong.image_chip2.setVisible(true);
                }
                return true;
            }
        }));

    }

    @Override
    public void onStartForView(String[] strings, Message m) {
        super.onStartForView(strings, m);
        for (int i = 0; i < players.length; i++) {
            if (players[i].isPlaying()) {
                players[i].setCardHand(new int[]{52, 52, 52}, true, false, false);
            }
        }
        turntime = 0;
    }

    @Override
    public void InfoCardPlayerInTbl(Message m, String turnName, int second, byte nP) {
        super.InfoCardPlayerInTbl(m, turnName, second, nP);
        try {
            // Each entry is a nick, a skip byte and a chip long; every listed player is marked
            // playing and given three hidden cards.
            String[] nickP = new String[nP];
            for (int i = 0; i < nP; i++) {
                nickP[i] = m.reader().readUTF();
                byte isSkip = m.reader().readByte();
                long chips = m.reader().readLong();
                players[getPlayer(nickP[i])].setMoneyChip(chips);
                players[getPlayer(nickP[i])].setPlaying(true);
                players[getPlayer(nickP[i])].cardHand.setArrCard(new int[]{52, 52, 52}, false, false, false);
                // A skip value of 0 sets every card in that hand with setAllMo(true).
                if (isSkip == 0) {
                    players[getPlayer(nickP[i])].cardHand.setAllMo(true);
                }
            }
            // This is the (name, seconds) overload of setTurn, not the message-reading one above.
            setTurn(turnName, second);
        } catch (Exception e) {
        }

    }

    @Override
    protected void infoWinPlayer(InfoWinTo win_To, Vector<InfoWinTo> info_To) {
        // Every hand is first set with setAllMo(true) and the highlight hidden, then only the
        // winner's cards are switched back.
        chip_tong.setVisible(false);
        for (int i = 0; i < players.length; i++) {
            players[i].cardHand.setAllMo(true);
            players[i].img_Xoay.setVisible(false);
            try {
                // cardHand3Cay is touched inside try blocks so a failure there does not stop the
                // payout.
                players[i].cardHand3Cay.setAllMo(true);
            } catch (Exception e) {
            }
            players[i].cardHand.reAddAllCard();
        }
        int poss = getPlayer(win_To.name);
        if (players[poss].getName().length() > 0) {
            players[poss].img_Xoay.setVisible(true);
        }
        if (players[poss].getName().equals(BaseInfo.gI().mainInfo.nick)) {
            BaseInfo.gI().startWinAudio();
        } else {
            // Spectators hear no sound when someone else wins.
            if (!BaseInfo.gI().isView) {
                BaseInfo.gI().startLostAudio();
            }
        }
        players[poss].cardHand.setAllMo(false);
        try {
            players[poss].cardHand3Cay.setAllMo(false);
        } catch (Exception e) {
        }
        int rank = win_To.rank;
        if (win_To.money > 0) {
            // For each non-empty pot, temps counts the winners in that pot with this rank, and the
            // share is pot divided by temps with integer division; for example a 1000 pot shared
            // by two winners of equal rank pays 500 to this winner's seat.
            for (int i = 0; i < moneyInPot.length; i++) {
                if (moneyInPot[i].moneyInPot != 0) {
                    int temps = 0;
                    for (int j = 0; j < BaseInfo.gI().infoWinTo.size(); j++) {
                        if (moneyInPot[i].checkExist(BaseInfo.gI().infoWinTo.get(j).name)) {
                            if (BaseInfo.gI().infoWinTo.get(j).rank == rank) {
                                temps++;
                            }
                        }
                    }
                    if (temps != 0) {
                        long money = (long) (moneyInPot[i].moneyInPot / temps);
                        for (int j = 0; j < BaseInfo.gI().infoWinTo.size(); j++) {
                            if (moneyInPot[i].checkExist(BaseInfo.gI().infoWinTo.get(j).name)) {
                                if (BaseInfo.gI().infoWinTo.get(j).rank == rank) {
                                    // The share always goes to the seat of win_To, and the break
                                    // stops after the first match.
                                    moneyInPot[i].chiaChipToPlayer(money, players[poss], this);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        for (int i = 0; i < BaseInfo.gI().infoWinTo.size(); i++) {
            // Matching is by reference; setting the rank to -1 drops this entry from the tie
            // counts of later calls.
            if (win_To == BaseInfo.gI().infoWinTo.get(i)) {
                BaseInfo.gI().infoWinTo.get(i).rank = -1;
                break;
            }
        }

    }

    @Override
    public void onInfome(Message m) {
        try {
            this.isStart = true;
            players[0].setPlaying(true);
            // Rejoin payload: a card count byte, then card bytes, an up-hand boolean, the turn
            // nick, the turn time, the bet amount, seat 0's chips and one unused long.
            int sizeCardHand = m.reader().readByte();
            int[] cardHand = new int[sizeCardHand];
            for (int j = 0; j < sizeCardHand; j++) {
                cardHand[j] = m.reader().readByte();
            }
            players[0].cardHand.setArrCard(cardHand);
            boolean upBai = m.reader().readBoolean();
            if (upBai) {
                players[0].cardHand.setAllMo(true);
            }
            String turnvName = m.reader().readUTF();
            int turnvTime = m.reader().readInt();
            long money = m.reader().readLong();
            long moneyC = m.reader().readLong();
            m.reader().readLong();
            players[0].setMoneyChip(moneyC);
            // setTurn is called before baseSetturn or setMoneyCuoc so the turn owner is set first.
            setTurn(turnvName, turnvTime);
            if (turnvName.equals(BaseInfo.gI().mainInfo.nick)) {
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

    /**
     * Labels are checked in priority order Sáp, Liêng, Ảnh, then points; points sum ranks 10 or
     * below mod 10, so ranks 7, 9, 12 give 16 and "6 điểm".
     */
    public static String tinhDiem(int[] cardhand) {
        int sorted[] = PokerCard.sortValue(cardhand);
        String s = "";
        if (isSap(sorted)) {
            s = "Sáp";
        } else if (isLieng(sorted)) {
            s = "Liêng";
        } else if (isHinh(sorted)) {
            s = "Ảnh";
        } else {
            // The score uses the unsorted array, since the order of a sum does not matter.
            s = (getScoreFinal(cardhand) % 10) + " điểm";
        }
        return s;

    }

    /**
     * True when every rank is 11 or higher; an empty array also returns true.
     */
    public static boolean isHinh(int cardhand[]) {

        for (int i = 0; i < cardhand.length; i++) {
            if (getValue(cardhand[i]) < 11) {
                return false;
            }
        }
        return true;
    }

    /**
     * Expects cards already sorted by PokerCard.sortValue; ranks 2,3,1 and 12,13,1 are accepted as
     * special straights where rank 1 ends the run.
     */
    public static boolean isLieng(int cardhand[]) {
        if (cardhand == null || cardhand.length < 3) {
            return false;
        }
        if ((getValue(cardhand[0])) == 2 && (getValue(cardhand[1])) == 3 && (getValue(cardhand[2])) == 1) {
            return true;

        }
        if ((getValue(cardhand[0])) == 12 && (getValue(cardhand[1])) == 13 && (getValue(cardhand[2])) == 1) {
            return true;

        }
        // Otherwise each neighbouring pair must differ by exactly 1: 4,5,6 passes, and 4,6,7 fails
        // at the first pair.
        for (int i = 0; i < cardhand.length - 1; i++) {
            int value1 = getValue(cardhand[i]);
            int value2 = getValue(cardhand[i + 1]);
            if (Math.abs(value2 - value1) > 1 || value2 == value1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Face ranks above 10 add nothing, and a null array scores 0.
     */
    public static int getScoreFinal(int src[]) {
        int sc = 0;
        if (src != null) {
            for (int i = 0; i < src.length; i++) {
                sc += (getValue(src[i]) > 10) ? 0 : (getValue(src[i]));
            }
        }
        return sc;

    }

    /**
     * Maps a card code to a rank from 1 to 13: codes 0 and 13 both give 1, and 12 gives 13.
     */
    public static int getValue(int i) {
        return i % 13 + 1;
    }

    /**
     * Compares each rank to the first card's rank; an empty array returns true.
     */
    public static boolean isSap(int cardhand[]) {
        for (int i = 0; i < cardhand.length; i++) {
            if (getValue(cardhand[i]) != (getValue(cardhand[0]))) {
                return false;
            }
        }
        return true;
    }
  

    public void openStage() {
        // Fades the stage to full opacity over 0.2 seconds.
        addAction(Actions.alpha(1, 0.2f));
    }

}
