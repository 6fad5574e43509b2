/*
 * Runs a five-seat poker table on top of CasinoToStage: it builds five PokerPlayer5 actors and a
 * five-card table row, then reacts to server messages by reading their fields in a fixed order and
 * updating hands, table cards, chip amounts and action buttons. Seat index 0 always holds the
 * local player's real cards, while other playing seats get two cards of id 52. The field luot
 * counts table deals since startTableOk, and it decides whether the second pot chip image appears.
 * resetAllCardPlayer lays out every hand by seat, and the start, snapshot and reset handlers all
 * call it.
 */
package com.pellevex.vn.stagegame.casino;

import com.pellevex.vn.actor.ArrayCard;
import com.pellevex.vn.actor.Card;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.network.Message;
import com.pellevex.vn.object.InfoWinTo;
import com.pellevex.vn.object.MoneyInPot;
import com.pellevex.vn.player.PokerPlayer5;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.base.CasinoToStage;
import com.pellevex.vn.utils.PokerCard;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.io.IOException;
import java.util.Vector;

public class PokerStage5 extends CasinoToStage {
    public PokerStage5(MainScreen screen) {
        super(screen);
        btn_help.setPosition(network.getX() - btn_help.getWidth() - 50, btnExit.getY());
        chip_tong.setY(chip_tong.getY() + 20);

    }


    @Override
    protected void initPlayer() {
        super.initPlayer();
        // nUsers is set after super.initPlayer() but before any array is sized, so moneyInPot, the
        // positions, the seats and players all get five slots; the count is also stored in the
        // BaseInfo singleton.
        nUsers = 5;
        BaseInfo.gI().numberPlayer = nUsers;
        moneyInPot = new MoneyInPot[nUsers];
        initPos();
        initGhe();
        players = new PokerPlayer5[nUsers];
        for (int i = 0; i < nUsers; i++) {
            // The constructor gets the seat index i; index 0 is the seat that later gets the local
            // hand.
            players[i] = new PokerPlayer5(i, this);
            addActor(players[i]);
        }

    }

    @Override
    protected void initCardTable() {
        super.initCardTable();
        cardTable = new ArrayCard(0, 280, false, 5, false, false, screen.game);
        // Subtracting half a card width from 480 and adding 5 places the row's left edge; the row
        // is set at y 224.
        cardTable.setPosition(480 - Card._W() / 2.0f + 5, 224);
        addActor(cardTable);
    }

    @Override
    public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
        super.startTableOk(cardHand, msg, nickPlay);
        int index = 0;
        // This clears the selection set by infoWinPlayer before the table cards are removed for
        // the new hand.
        for (index = 0; index < cardTable.getSize(); index++) {
            cardTable.getCardbyPos(index).setChoose(false);
        }
        resetAllCardPlayer();
        cardTable.setAllMo(false);
        cardTable.removeAllCard();
        // Starting at 1 skips seat 0, which gets the real cardHand just below; other playing seats
        // get two cards of id 52.
        for (index = 1; index < players.length; index++) {
            if (players[index].isPlaying()) {
                players[index].setCardHand(new int[]{52, 52}, true, false, false);
            }
        }
        players[0].setCardHand(cardHand, true, false, true);
        // Resetting luot lets onAddCardTbl count deals from zero for this hand.
        luot = 0;
    }

    @Override
    public void setTurn(String nick, Message message) {
        super.setTurn(nick, message);
        try {
            // The bet amount is read only once the game has started; otherwise nothing more is
            // read from the message.
            if (isStart) {
                long moneyCuoc = message.reader().readLong();
                // Nicks are compared case-insensitively. When getFolowMoney is 0 on the local
                // seat, the client sends a follow at once and shows no buttons; otherwise
                // baseSetturn gets the bet amount.
                if (nick.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
                    if (players[0].getFolowMoney() == 0)
                        //auto follow
                        SendData.onAccepFollow();
                    else
                        baseSetturn(moneyCuoc);
                } else {
                    if (players[0].isPlaying()) {
                        // On another player's turn the buttons are shown but then all disabled; a
                        // non-playing viewer gets only the first button group.
                        showAllButton(true, true, true);
                    } else
                        showAllButton(true, false, false);
                    enableAllButton(false);
                    setMoneyCuoc(moneyCuoc);
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void InfoCardPlayerInTbl(Message message, String turnName, int time, byte numP) {
        super.InfoCardPlayerInTbl(message, turnName, time, numP);
        try {
            resetAllCardPlayer();
            // The snapshot is read in this order: for each of numP players a nick, a skip byte and
            // a chip amount, then the table cards, then the pot groups.
            String[] playingName = new String[numP];
            int[] card;
            for (int i = 0; i < numP; i++) {
                playingName[i] = message.reader().readUTF();
                byte isSkip = message.reader().readByte();
                long chips = message.reader().readLong();
                players[getPlayer(playingName[i])].setMoneyChip(chips);
                players[getPlayer(playingName[i])].setPlaying(true);
                players[getPlayer(playingName[i])].cardHand.setArrCard(new int[]{52, 52}, false, false, false);

                // Only a skip value of exactly 0 calls setAllMo(true) on that player's hand.
                if (isSkip == 0) {
                    players[getPlayer(playingName[i])].cardHand.setAllMo(true);
                }
            }
            // The table card count arrives here as an int, whereas onInfome reads it as a byte.
            int size = message.reader().readInt();
            card = new int[size];
            for (int i = 0; i < size; i++) {
                card[i] = message.reader().readByte();
            }
            cardTable.setArrCard(card, false, false, false);

            byte len1 = message.reader().readByte();
            for (byte i = 0; i < len1; i++) {
                long money = message.reader().readLong();
                byte len2 = message.reader().readByte();
                for (int j = 0; j < len2; j++) {
                    String name = message.reader().readUTF();
                    // Each pot's money is split evenly among its len2 names using integer
                    // division: 100 among 3 names gives each 33, and the line after stores the
                    // full 100 as the pot total. When len2 is 0 the inner loop does not run, so
                    // there is no division.
                    moneyInPot[i].addChip2(money / len2, name, false);
                }
                moneyInPot[i].setmMoneyInPotNonModifier(money);
            }
            // Any exception in this method stops parsing where it happens; updates already made
            // stay in place.
            setTurn(turnName, time);

        } catch (Exception e) {
        }
    }

    @Override
    public void onStartForView(String[] playingName, Message msg) {
        super.onStartForView(playingName, msg);
        int i = 0;
        for (i = 0; i < cardTable.getSize(); i++) {
            cardTable.getCardbyPos(i).setChoose(false);
        }
        resetAllCardPlayer();
        cardTable.setAllMo(false);
        cardTable.removeAllCard();
        // Unlike startTableOk, seat 0 is included here, so every playing seat gets cards of id 52,
        // and luot is not reset.
        for (i = 0; i < players.length; i++) {
            if (players[i].isPlaying())
                players[i].setCardHand(new int[]{52, 52}, true, false, false);
        }
    }

    @Override
    public void onInfo(Message msg) {
        try {
            // The message holds the small-blind nick, the big-blind nick and an amount. The local
            // moneyInPot shadows the field of the same name.
            String nicksb = msg.reader().readUTF();
            String nickbb = msg.reader().readUTF();
            long moneyInPot = msg.reader().readLong();
            if (players[0].isPlaying())
                players[0].setLoaiBai(PokerCard.getTypeOfCardsPoker(PokerCard.add2ArrayCard(players[0].cardHand.getArrCardAll(), cardTable.getArrCardAll())));
            // The big blind shows two thirds and the small blind one third: 300 gives 200 and 100,
            // and 100 gives 66 and 33.
            players[getPlayer(nickbb)].setMoneyChip(moneyInPot * 2 / 3);
            players[getPlayer(nicksb)].setMoneyChip(moneyInPot / 3);
            // The total pot is rebuilt from the chips of playing seats only.
            tongMoney = 0;
            for (int i = 0; i < nUsers; i++) {
                if (players[i].isPlaying())
                    tongMoney += players[i].getMoneyChip();
            }
            chip_tong.setMoneyChip(tongMoney);
            chip_tong.setVisible(true);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAddCardTbl(Message message) {
        super.onAddCardTbl(message);
        try {
            luot++;
            // size is the total number of table cards after this deal. With 3 the whole row is
            // replaced; with a larger size, only positions from the current size up to size are
            // added. For example, 3 cards on the table and size 4 adds card[3].
            int size = message.reader().readInt();
            int[] card = new int[size];
            int i;
            for (i = 0; i < size; i++) {
                card[i] = message.reader().readByte();
            }
            if (size >= 3) {
                flyMoney();
            }
            BaseInfo.gI().startchiabaiAudio();
            if (size == 3) {
                cardTable.setArrCard(card, false, false, false);
                for (int j = 0; j < cardTable.getSize(); j++) {
                    onMoCard(cardTable.getCardbyPos(j), cardTable.getCardbyPos(j).getId());
                }
            } else {
                for (i = cardTable.getSize(); i < size; i++) {
                    cardTable.addCard(card[i]);
                    onMoCard(cardTable.getCardbyPos(i), cardTable.getCardbyPos(i).getId());
                }
            }
            if (players[0].isPlaying())
                players[0].setLoaiBai(PokerCard.getTypeOfCardsPoker(PokerCard.add2ArrayCard(players[0].cardHand.getArrCardAll(), cardTable.getArrCardAll())));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // One second later the first chip image is shown, and the second one only on even values
        // of luot such as the 2nd or 4th deal; returning true ends the action after a single run.
        addAction(Actions.sequence(Actions.delay(1), new Action() {
            @Override
            public boolean act(float delta) {
                chip_tong.image_chip1.setVisible(true);
                if (luot % 2 == 0)
                    chip_tong.image_chip2.setVisible(true);
                return true;
            }
        }));
    }

    @Override
    public void onInfome(Message message) {
        try {
            resetAllCardPlayer();
            // isStart and seat 0's playing flag are set before parsing, so the setTurn and button
            // logic below treat the local player as in the game.
            isStart = true;
            players[0].setPlaying(true);
            int[] card;
            int sizeCardHand = message.reader().readByte();
            int[] cardHand = new int[sizeCardHand];
            for (int j = 0; j < sizeCardHand; j++) {
                cardHand[j] = message.reader().readByte();
            }
            players[0].cardHand.setArrCard(cardHand);

            int size = message.reader().readByte();
            card = new int[size];
            for (int i = 0; i < size; i++) {
                card[i] = message.reader().readByte();
            }
            cardTable.setArrCard(card,false, false, false);

            boolean upBai = message.reader().readBoolean();
            if (upBai) {
                players[0].cardHand.setAllMo(true);
            }
            String turnvName = message.reader().readUTF();
            int turnvTime = message.reader().readInt();
            long money = message.reader().readLong();
            long moneyC = message.reader().readLong();
            // This third long is read and discarded so the stream stays aligned.
            message.reader().readLong();
            players[0].setMoneyChip(moneyC);

            // The button choice matches setTurn, except the buttons are not disabled here.
            setTurn(turnvName, turnvTime);
            if (turnvName.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
                baseSetturn(money);
            } else {
                if (players[0].isPlaying()) {
                    showAllButton(true, true, true);
                } else
                    showAllButton(true, false, false);
                setMoneyCuoc(money);
            }
        } catch (Exception e) {
        }
    }

    private void resetAllCardPlayer() {
        for (int i = 0; i < nUsers; i++) {
            // Every hand first gets size 200, and then seats other than 0 switch to 160. Positions
            // are relative to the player actor: seats 1 and 2 sit to the left, 3 and 4 to the
            // right, and any other pos keeps its previous position.
            players[i].cardHand.setTypeCard(0, 200, false);
            if (players[i].pos != 0) {
                players[i].cardHand.setTypeCard(0, 160, false);
            }
            switch (players[i].pos) {
                case 0:
                    players[i].cardHand.setPosition(150, -40);
                    break;
                case 1:
                    players[i].cardHand.setPosition(-190, -35);
                    break;
                case 2:
                    players[i].cardHand.setPosition(-190, -35);
                    break;
                case 3:
                    players[i].cardHand.setPosition(130, -35);
                    break;
                case 4:
                    players[i].cardHand.setPosition(130, -35);
                    break;
            }
        }
    }


    @Override
    protected void infoWinPlayer(InfoWinTo infoWin, Vector<InfoWinTo> info2) {
        super.infoWinPlayer(infoWin, info2);
        int poss = getPlayer(infoWin.name);
        int i, index;
        for (index = 0; index < info2.size(); index++) {
            i = info2.get(index).typeCard;
            // Only type values 0 to 8 index typecardRegions; entries outside that range show no
            // label.
            if (i >= 0 && i <= 8) {
                int poss2 = getPlayer(info2.get(index).name);
                players[poss2].sp_typeCard.clearActions();
                players[poss2].sp_typeCard.setVisible(true);
                TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().typecardRegions[i][0]);
                players[poss2].sp_typeCard.setDrawable(textDraw);
                players[poss2].sp_typeCard.setSize(textDraw.getRegion().getRegionWidth(), textDraw.getRegion().getRegionHeight());
                players[poss2].sp_typeCard.setOrigin(Align.center);
                players[poss2].sp_typeCard.setPosition(players[poss2].cardHand.getX(Align.center), players[poss2].cardHand.getY(Align.center));
                // The label slides to a point centred horizontally over one second, then pulses
                // between scale 0.8 and 1 every second until clearActions is called on a later
                // win.
                players[poss2].sp_typeCard.addAction(
                        Actions.sequence(
                                Actions.moveTo(-players[poss2].sp_typeCard.getWidth() / 2, -25, 1),
                                Actions.forever(Actions.forever(Actions.sequence(
                                        Actions.scaleTo(0.8f, 0.8f, 0.5f),
                                        Actions.scaleTo(1f, 1f, 0.5f))))));
            }
        }
        players[poss].cardHand.setAllMo(true);
        // Only the last five entries of arrCard are checked against the table and the winner's
        // hand. With 7 entries k is 2, so indices 2 to 6 are checked; with 5 or fewer, the
        // winner's hand is just reset by setAllMo(false) and nothing is selected.
        int k = infoWin.arrCard.length - 5;
        if (k <= 0)
            players[poss].cardHand.setAllMo(false);
        else {
            cardTable.setAllMo(true);
            cardTable.reAddAllCard();
            for (int j = k; j < infoWin.arrCard.length; j++) {
                // CheckInArr guards each lookup, so a card id that is missing from a row is
                // skipped rather than fetched.
                if (CheckInArr(infoWin.arrCard[j], cardTable.getArrCardAll())) {
                    cardTable.getCardbyID(infoWin.arrCard[j]).setMo(false);
                    cardTable.getCardbyID(infoWin.arrCard[j]).setChoose(true);
                }
            }
            for (i = k; i < infoWin.arrCard.length; i++) {
                if (CheckInArr(infoWin.arrCard[i], players[poss].cardHand.getArrCardAll())) {
                    players[poss].cardHand.getCardbyID(infoWin.arrCard[i]).setMo(false);
                    players[poss].cardHand.getCardbyID(infoWin.arrCard[i]).setChoose(true);
                }
            }
        }
    }

    @Override
    public void resetData() {
        super.resetData();
        // Selection is cleared before removeAllCard, matching the order used when a hand starts.
        for (int i = 0; i < cardTable.getSize(); i++)
            cardTable.getCardbyPos(i).setChoose(false);
        cardTable.setAllMo(false);
        cardTable.removeAllCard();
        resetAllCardPlayer();
    }

    @Override
    public void openStage() {
        super.openStage();
        // The stage fades to full alpha over 0.2 seconds after the parent's opening.
        addAction(Actions.alpha(1, 0.2f));
    }
}
