/*
 * Runs the client side of a four-seat card table. It builds the buttons for playing, passing,
 * declaring ("Báo sâm"), getting ready and betting, and lays out two rows of cards on the table.
 * It then reacts to server events handed in by the base stage: start, turn change, fired cards,
 * skip, end of round, end of game, and rejoin snapshots. Click handlers send the player's choice
 * through SendData and hide their buttons until a later event shows them again. The TimerXam image
 * is shared state: onHoiBaoXam starts its countdown, and a declaration, a turn change or a reset
 * ends it.
 */
package com.pellevex.vn.stagegame.casino;

import com.pellevex.vn.actor.ArrayCard;
import com.pellevex.vn.actor.Card;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.actor.TimerXam;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.network.Message;
import com.pellevex.vn.player.XamPlayer;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.base.HasMasterStage;
import com.pellevex.vn.utils.TLMNChooseCard;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

public class XamStage extends HasMasterStage {

    /**
     * Created in addButton; every handler below dereferences them, so they must not be used before
     * addButton has run.
     */
    MyButton btn_baoxam, btn_khongbaoxam, btn_danhbai, btn_boluot, btnDatCuoc;

    public XamStage(MainScreen screen) {
        super(screen);

        // The lock button starts hidden until master status is known, and sits 5 px below the exit
        // button at the same x.
        btnkhoa.setVisible(false);
        btnkhoa.toBack();
        btnkhoa.setPosition(btnExit.getX() + 1,
                btnExit.getY() - btnkhoa.getHeight() - 5);
        addActor(btnkhoa);
    }

    @Override
    protected void initCardTable() {
        super.initCardTable();
        tableArrCard1 = new ArrayCard(0, 320, false, 10, false, false, screen.game);
        tableArrCard1.setPosition((480 - (1.0F * Card._W()) / 2) - 5, 255);

        tableArrCard2 = new ArrayCard(0, 320, false, 10, false, false, screen.game);
        tableArrCard = null;
        tableArrCard2.setPosition((480 - (1.0F * Card._W()) / 2) - 5, 195);

        addActor(tableArrCard1);
        addActor(tableArrCard2);
        tableArrCard1.setAllMo(true);
        tableArrCard2.setAllMo(false);
    }

    @Override
    public void initPlayer() {
        super.initPlayer();
        // Seat 0 is always the local view; initPos and initGhe run before the players are built so
        // that their positions already exist.
        nUsers = 4;
        initPos();
        initGhe();
        players = new XamPlayer[nUsers];
        for (int i = 0; i < nUsers; i++) {
            players[i] = new XamPlayer(i, this);
            addActor(players[i]);
        }

    }

    @Override
    public void initPos() {
        // Coordinates are on a 960-wide layout: seat 0 bottom-left, seat 1 right, seat 2
        // top-centre and seat 3 left.
        positionPlayer[0] = new Vector2(58, 69);
        positionPlayer[1] = new Vector2(896, 260);
        positionPlayer[2] = new Vector2(480, 435);
        positionPlayer[3] = new Vector2(58, 260);
    }

    @Override
    public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
        super.startTableOk(cardHand, msg, nickPlay);
        // A new hand clears the declaration flag, both table rows and tableArrCard, so the first
        // player leads and cannot pass.
        isBaoxam = false;
        btn_danhbai.setVisible(false);
        btn_boluot.setVisible(false);
        tableArrCard1.removeAllCard();
        tableArrCard2.removeAllCard();
        tableArrCard = null;
        players[0].setCardHand(cardHand, true, false, false);
        // Other seats get 10 face-down cards each, but only if they are playing this hand.
        for (int i = 1; i < players.length; i++) {
            if (players[i].isPlaying()) {
                addCardHandOtherPlayer(10, i);
            }
        }

        // Once the hand has started, the master no longer needs the start and bet buttons.
        if (players[0].isMaster()) {
            btn_batdau.setVisible(false);
            btnDatCuoc.setVisible(false);
        }
    }

    @Override
    public void addButton() {
        super.addButton();

        btn_danhbai = new MyButton("Đánh bài",
                ResourceManager.shared().button_cam, Color.WHITE) {

            @Override
            public void precessClicked() {
                // A null selection means no card is chosen, so nothing is sent.
                int[] card = players[0].cardHand.getArrCardChoose();
                if (card == null) {
                    screen.toast.showToast("Chưa chọn bài!");
                } else {

                    SendData.onFireCardTL(card);
                    // Remembers whether passing was allowed so onFireCardFail can bring back the
                    // same button set if the server rejects the play.
                    boluot = btn_boluot.isVisible();
                    btn_danhbai.setVisible(false);
                    btn_boluot.setVisible(false);

                }
            }
        };
        btn_danhbai.setVisible(false);
        addActor(btn_danhbai);

        btn_boluot = new MyButton("Bỏ lượt",
                ResourceManager.shared().button_cam, Color.WHITE) {

            @Override
            public void precessClicked() {

                // Passing sends only the request; the table and turn are updated later by
                // onNickSkip.
                SendData.onSendSkipTurn();
                btn_boluot.setVisible(false);
                btn_danhbai.setVisible(false);

            }
        };
        btn_boluot.setVisible(false);
        // Always false here, because the skip button was hidden on the line above.
        boluot = btn_boluot.isVisible();
        addActor(btn_boluot);

        btn_baoxam = new MyButton("Báo sâm",
                ResourceManager.shared().button_cam, Color.WHITE) {

            @Override
            public void precessClicked() {
                // Sends 1 to declare and stops the countdown. Stopping it first means setTurn will
                // not later shrink it away.
                SendData.baoxam(1);
                btn_baoxam.setVisible(false);
                btn_khongbaoxam.setVisible(false);
                image_baoxam.setDeActive();

            }
        };
        btn_baoxam.setVisible(false);

        btn_khongbaoxam = new MyButton("Bỏ qua",
                ResourceManager.shared().button_cam, Color.WHITE) {

            @Override
            public void precessClicked() {
                // Sends 0. The countdown stays active here and is ended later, by setTurn or
                // hetGioBaoXam.
                SendData.baoxam(0);
                btn_baoxam.setVisible(false);
                btn_khongbaoxam.setVisible(false);

            }
        };
        btn_khongbaoxam.setVisible(false);
        addActor(btn_baoxam);
        addActor(btn_khongbaoxam);
        btn_sansang = new MyButton("Sẵn sàng",
                ResourceManager.shared().button_cam, Color.WHITE) {

            @Override
            public void precessClicked() {
                btn_sansang.setVisible(false);

                SendData.onReady(1);
            }
        };
        btn_sansang.setWidth(btn_sansang.getWidth());
        addActor(btn_sansang);

        btnDatCuoc = new MyButton("Đặt cược",
                ResourceManager.shared().button_cam, Color.WHITE) {

            @Override
            public void precessClicked() {
              // Opens the bet dialog, pre-filled with the current bet amount.
              screen.dialogDatCuoc.onShow(BaseInfo.gI().betMoney);
            }
        };
        btnDatCuoc.setVisible(false);
        addActor(btnDatCuoc);
        image_baoxam = new TimerXam(this) {

            @Override
            public void click() {
                // Clicking the countdown image counts as declaring, but only when seat 0 is
                // playing and holds the user's own nick. A spectator's click therefore does
                // nothing.
                if (players[0].isPlaying()
                        && players[0].getName().equals(
                        BaseInfo.gI().mainInfo.nick)) {
                    SendData.baoxam(1);
                    btn_baoxam.setVisible(false);
                    btn_khongbaoxam.setVisible(false);
                    image_baoxam.setDeActive();
                }
            }
        };

        // Home spot for the countdown image: centred on x 480 and on y 255 (270 - 15).
        posBaoXam = new Vector2(480 - image_baoxam.getWidth() / 2,
                270 - image_baoxam.getHeight() / 2 - 15);
        image_baoxam.setVisible(false);
        image_baoxam.setOrigin(image_baoxam.getWidth() / 2,
                image_baoxam.getHeight() / 2);
        image_baoxam.setPosition(posBaoXam.x, posBaoXam.y);
        addActor(image_baoxam);

        btn_baoxam.setPosition(960 - btn_baoxam.getWidth() - 5, 5);
        // The "Bỏ qua" button is placed using btnChat's width, not its own width.
        btn_khongbaoxam.setPosition(480 - (btnChat.getWidth()) / 2,
                btn_baoxam.getY());

        // The start button is shifted by BaseInfo.screenX, and the bet button sits 10 px to its
        // left.
        btn_batdau.setPosition(960 - btn_batdau.getWidth() - 5
                + BaseInfo.screenX, btn_baoxam.getY());
        btnDatCuoc.setPosition(btn_batdau.getX() - 10 - btnDatCuoc.getWidth(),
                btn_batdau.getY());

        // The play button shares the bottom-right corner with the declare button; the two sets are
        // never shown at the same time in this stage. The skip button sits 10 px to the left of
        // the play button.
        btn_danhbai.setPosition(960 - btn_danhbai.getWidth() - 5, 5);
        btn_boluot.setPosition(btn_danhbai.getX() - btn_boluot.getWidth() - 10,
                btn_danhbai.getY());

        // Home positions saved so setTurn and onInfome can put the play and skip buttons back.
        xbtn_danhbai = btn_danhbai.getX();
        ybtn_danhbai = btn_danhbai.getY();
        xbtn_boluot = btn_boluot.getX();
        ybtn_boluot = btn_boluot.getY();

        btn_sansang.setPosition(btn_batdau.getX(), btn_baoxam.getY());
    }

    @Override
    public void setTurn(String nick, Message message) {
        super.setTurn(nick, message);
        try {

            // Nicks are compared without regard to case. On the user's own turn the play button
            // always shows, and the skip button shows only when tableArrCard holds a play to beat.
            if (nick.toLowerCase().equals(
                    BaseInfo.gI().mainInfo.nick.toLowerCase())) {
                btn_danhbai.setVisible(true);
                if (tableArrCard != null) {
                    if (tableArrCard.length > 0) {
                        btn_boluot.setPosition(xbtn_boluot, ybtn_boluot);
                        btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);
                        btn_boluot.setVisible(true);
                    } else {
                        // Ban dau
                        btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);
                        btn_boluot.setVisible(false);
                    }
                } else {
                    // Ban dau
                    btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);
                    btn_boluot.setVisible(false);
                }

            } else {
                btn_danhbai.setVisible(false);
                btn_boluot.setVisible(false);
            }
            turnName = nick;
            // If the turn comes back to nickFire, the last player who fired, everyone else has
            // passed. The round is over: both rows and tableArrCard are cleared, and that player
            // leads with no skip button.
            if (turnName.equals(nickFire)) {
                finishTurn = true;
                tableArrCard1.setArrCard(new int[0], false, false, false);
                tableArrCard2.setArrCard(new int[0], false, false, false);
                tableArrCard = null;
                btn_boluot.setVisible(false);
                btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);
                for (int i = 0; i < players.length; i++) {
                    players[i].cardHand.setAllMo(false);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any turn change closes a declaration window that is still open. The buttons are hidden
        // and the countdown shrinks away.
        if (image_baoxam.isActive()) {
            image_baoxam.setDeActive();
            btn_baoxam.setVisible(false);
            btn_khongbaoxam.setVisible(false);
            setKhongBaoXam();
        }

    }

    @Override
    public void onStartForView(String[] playingName, Message msg) {
        // Spectator start: no hand is dealt to seat 0, and every other playing seat shows 10
        // face-down cards.
        super.onStartForView(playingName, msg);
        tableArrCard1.removeAllCard();
        tableArrCard2.removeAllCard();
        tableArrCard = null;
        for (int i = 1; i < players.length; i++) {
            if (players[i].isPlaying()) {
                addCardHandOtherPlayer(10, i);
            }
        }
    }

    @Override
    public void onFireCard(String nick, String turnName, int[] card) {
        super.onFireCard(nick, turnName, card);
        // If the user's current selection is not the set that was just fired, reAddAllCard resets
        // the hand display.
        if (players[0].cardHand.getArrCardChoose() != null) {
            if (!TLMNChooseCard.compareCard(players[0].cardHand
                    .getArrCardChoose(), card)) {
                players[0].cardHand.reAddAllCard();
            }
        }
        // Picks an effect from BaseInfo based on the cards' laydu values. For three cards all
        // equal to 2, start_ThuaDiCung is used; for any other triple, start_DODI; both return
        // early. A pair of 2s triggers start_MAYHABUOI and then also start_random, because it
        // falls through to the length >= 2 check. A single 2 triggers start_HAINE.
        if (card.length == 3) {
            if (laydu(card[0]) == 2 && laydu(card[1]) == 2
                    && laydu(card[2]) == 2) {
               BaseInfo.gI().start_ThuaDiCung();
                return;
            }
            if (laydu(card[0]) == laydu(card[1])
                    && laydu(card[1]) == laydu(card[2])) {
               BaseInfo.gI().start_DODI();
                return;
            }
        }
        if (card.length == 2) {
            if (laydu(card[0]) == 2 && laydu(card[1]) == 2) {
               BaseInfo.gI().start_MAYHABUOI();
            }
        }

        if (card.length == 1) {
            if (laydu(card[0]) == 2) {
                BaseInfo.gI().start_HAINE();
            }
        }
        if (card.length >= 2) {
            BaseInfo.gI().start_random();
        }
    }

    private int laydu(int index) {
        // Maps a card index to a rank from 1 to 13 through Card.aNumber. Example: aNumber 14 gives
        // 14 % 13 = 1, and adding 1 gives 2.
        return (Card.aNumber[index] % 13) + 1;
    }

    @Override
    public void resetData() {
        // Returns the stage to its idle state. The countdown is reset to its home spot at full
        // scale so the next declaration window starts from there.
        super.resetData();
        isBaoxam = false;
        tableArrCard1.removeAllCard();
        tableArrCard2.removeAllCard();
        tableArrCard = null;
        btn_danhbai.setVisible(false);
        btn_boluot.setVisible(false);
        btn_baoxam.setVisible(false);
        btn_khongbaoxam.setVisible(false);
        image_baoxam.setDeActive();
        image_baoxam.setVisible(false);
        image_baoxam.setPosition(posBaoXam.x, posBaoXam.y);
        image_baoxam.setScale(1);

    }

    @Override
    public void onNickSkip(String nick, String turnname) {
        super.onNickSkip(nick, turnname);
        // Recomputes the buttons for the next player, including the round-end check against
        // nickFire; no message is passed.
        setTurn(turnname, null);
    }

    @Override
    public void onFinishGame(Message message) {
        super.onFinishGame(message);

        btn_danhbai.setVisible(false);
        btn_boluot.setVisible(false);
        btn_baoxam.setVisible(false);
        btn_khongbaoxam.setVisible(false);
        image_baoxam.setDeActive();
        image_baoxam.setVisible(false);
        // The cast holds because initPlayer fills every seat with an XamPlayer.
        for (int i = 0; i < players.length; i++) {
            ((XamPlayer) players[i]).bao.setVisible(false);
        }
    }

    @Override
    public void InfoCardPlayerInTbl(Message message, String turnName, int time,
                                    byte numP) {
        // Reads a snapshot of the table for a viewer who joins mid-hand. The read order must match
        // the server's layout: for each of numP players, a nick and a card count; then the
        // declarer's nick (empty if none); then the seconds left in the declaration window.
        super.InfoCardPlayerInTbl(message, turnName, time, numP);
        try {

            String[] playingName = new String[numP];
            for (int i = 0; i < numP; i++) {
                playingName[i] = message.reader().readUTF();
                players[getPlayer(playingName[i])].setPlaying(true);
                byte numCard = message.reader().readByte();
                // Hands are filled with numCard copies of 52 rather than real card values, so only
                // the count is shown.
                int[] temp = new int[numCard];
                for (int j = 0; j < temp.length; j++) {
                    temp[j] = 52;
                }
                players[getPlayer(playingName[i])].cardHand.setArrCard(temp,
                        false, true, false);
                players[getPlayer(playingName[i])].lbl_SoBai.setVisible(true);
                players[getPlayer(playingName[i])].bkg_sobai.setVisible(true);
                players[getPlayer(playingName[i])].setSobai(numCard);
            }

            setTurn(turnName, time);

            String nickbaoxam = message.reader().readUTF();
            // An existing declaration is shown on the declarer's seat straight away, with no
            // animation.
            if (!nickbaoxam.equals("")) {
                setBaoXamToPlayer(getPlayer(nickbaoxam), false);
            }
            byte timeBaoXam = message.reader().readByte();
            // A positive time means the declaration window is still open, so the countdown resumes
            // at its home spot.
            if (timeBaoXam > 0) {

                image_baoxam.setActive(timeBaoXam);
                image_baoxam.setVisible(true);
                image_baoxam.setPosition(posBaoXam.x, posBaoXam.y);
                image_baoxam.setScale(1);
            }

        } catch (Exception e) {
            // A read error stops the parse partway; any seats already updated keep their new
            // state.
            e.printStackTrace();
        }
    }

    @Override
    public void onFireCardFail() {
        super.onFireCardFail();
        // Restores the skip button as it was before the rejected play; the play button always
        // returns.
        btn_boluot.setVisible(boluot);
        btn_danhbai.setVisible(true);

    }

    @Override
    public void onInfome(Message message) {
        try {
            BaseInfo.gI().isView = false;
            BaseInfo.gI().timerTurnTable = 20;
            isStart = true;
            players[0].setPlaying(true);
            // posbx is 0 unless a declarer seat has been recorded. In that case, with no countdown
            // running, the image is parked at seat 0.
            if (posbx == 0 && !image_baoxam.isActive()) {
                image_baoxam.setPosition( players[0].getX()
                                - (image_baoxam.getWidth() / 2),
                        players[0].getY() - image_baoxam.getHeight() / 4);
            }

            disableAllBtnTable();

            int sizeCardHand = message.reader().readByte();
            int[] cardHand = new int[sizeCardHand];
            for (int i = 0; i < cardHand.length; i++) {
                cardHand[i] = message.reader().readByte();
            }

            players[0].setCardHand(cardHand, false, false, false);

            int sizeCardFire = message.reader().readByte();
            if (sizeCardFire > 0) {
                int[] cardFire = new int[sizeCardFire];
                for (int i = 0; i < cardFire.length; i++) {
                    cardFire[i] = message.reader().readByte();
                }
                // The fired cards become the play to beat, which is what makes the skip button
                // appear below.
                tableArrCard = cardFire;
                tableArrCard2.setArrCard(cardFire);
            }

            String turnName = message.reader().readUTF();
            int turnTime = message.reader().readInt();
            nickFire = message.reader().readUTF();
            setTurn(turnName, turnTime);
            if (turnName.toLowerCase().equals(
                    BaseInfo.gI().mainInfo.nick.toLowerCase())) {
                btn_danhbai.setVisible(true);
                if (tableArrCard != null) {
                    if (tableArrCard.length > 0) {
                        btn_boluot.setVisible(true);
                    } else {
                        btn_boluot.setVisible(false);
                    }
                } else {
                    btn_boluot.setVisible(false);
                }
            } else {
                btn_danhbai.setVisible(false);
                btn_boluot.setVisible(false);
            }
            // While the declaration window is open, the declare choice replaces the play and skip
            // buttons.
            if (image_baoxam.isActive()) {
                btn_baoxam.setVisible(true);
                btn_khongbaoxam.setVisible(true);
                btn_danhbai.setVisible(false);
                btn_boluot.setVisible(false);
            }

        } catch (Exception e) {
        }
    }

    /**
     * image_baoxam is the shared countdown and declaration marker. posbx is the seat last given
     * the marker. x and y hold the target that the posted animation in setBaoXamToPlayer reads
     * when it runs.
     */
    TimerXam image_baoxam;
    boolean boluot;
    private Vector2 posBaoXam;
    int posbx;
    float x, y;

    /**
     * Home positions of the play and skip buttons, captured in addButton.
     */
    float xbtn_danhbai, ybtn_danhbai, xbtn_boluot, ybtn_boluot;

    @Override
    public void onHoiBaoXam(byte time) {
        super.onHoiBaoXam(time);
        // The server has opened a declaration window. Only a playing seat 0 that holds the user's
        // own nick gets the buttons, but the countdown is shown to everyone at its home spot.
        if (players[0].isPlaying()
                && players[0].getName()
                .equals(BaseInfo.gI().mainInfo.nick)) {
            btn_baoxam.setVisible(true);
            btn_khongbaoxam.setVisible(true);
        }
        image_baoxam.setActive(time);
        image_baoxam.setVisible(true);
        image_baoxam.setPosition(posBaoXam.x, posBaoXam.y);
        image_baoxam.setScale(1);
    }

    /**
     * True once someone has declared in the current hand; cleared by startTableOk and resetData.
     */
    public boolean isBaoxam = false;

    @Override
    public void onNickBaoXam(String name) {
        super.onNickBaoXam(name);
        isBaoxam = true;
        btn_baoxam.setVisible(false);
        btn_khongbaoxam.setVisible(false);
        image_baoxam.setDeActive();
        setBaoXamToPlayer(getPlayer(name), true);
        setTurn(name, null);
    }

    /**
     * Moves the marker next to a seat. The base point is the seat's x minus half the image width,
     * and its y minus a quarter of the image height plus 10. Seats 0, 1 and 3 then add 50 to y,
     * and seat 2 moves 70 px left. Example for seat 2 at (480, 435): x is 410 minus half the
     * width. With isEff the image scales to half size and glides over 0.5 s on the render thread;
     * without it, it snaps there.
     */
    private void setBaoXamToPlayer(int pos, boolean isEff) {
        posbx = pos;
        x = players[pos].getX() - image_baoxam.getWidth() / 2;
        y = players[pos].getY() - image_baoxam.getHeight() / 4 + 10;

        switch (pos) {
            case 0:
                y += 50;
                break;

            case 2:
                x -= 70;
                break;
            case 1:
                y += 50;
                break;
            case 3:
                y += 50;
                break;

            default:
                break;
        }

        if (isEff) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    image_baoxam.setVisible(true);
                    Action action = Actions.scaleTo(0.5f, 0.5f, 0.5f);
                    Action action2 = Actions.moveTo(x, y, 0.5f);
                    image_baoxam.addAction(Actions.parallel(action, action2));
                }
            });
        } else {
            image_baoxam.setScale(.5f);
            image_baoxam.setVisible(true);
            image_baoxam.setPosition(x, y);
        }
    }

    /**
     * Clears any running move or scale first so the two do not fight. The image then scales to 0
     * over 0.2 s and is hidden once that finishes.
     */
    private void setKhongBaoXam() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                Action action = Actions.scaleTo(0, 0, 0.2f);
                Action action2 = Actions.run(new Runnable() {

                    @Override
                    public void run() {
                        image_baoxam.setVisible(false);
                    }
                });
                image_baoxam.clearActions();
                image_baoxam.addAction(Actions.sequence(action, action2));
            }
        });
    }

    /**
     * Ends the declaration window without sending anything to the server.
     */
    public void hetGioBaoXam() {
        btn_baoxam.setVisible(false);
        btn_khongbaoxam.setVisible(false);
        setKhongBaoXam();
    }

    @Override
    public void onFinishTurn() {
        // The server ends the round: both rows and tableArrCard are cleared, so the next player
        // leads without a skip button.
        super.onFinishTurn();
        finishTurn = true;
        tableArrCard1.setArrCard(new int[0], false, false, false);
        tableArrCard2.setArrCard(new int[0], false, false, false);
        tableArrCard = null;
        btn_boluot.setVisible(false);
        for (int i = 0; i < players.length; i++) {
            players[i].cardHand.setAllMo(false);
        }
    }

    @Override
    public void onJoinTableSuccess(String master) {
        super.onJoinTableSuccess(master);
        // The master gets the start, bet and lock buttons. Other players get the ready button
        // unless they are spectating.
        if (BaseInfo.gI().mainInfo.nick.equals(master)) {
            btn_batdau.setVisible(true);
            btnDatCuoc.setVisible(true);
            btn_sansang.setVisible(false);
            btnkhoa.setVisible(true);
        } else {
            btnkhoa.setVisible(false);
            if (!BaseInfo.gI().isView) {
                btn_sansang.setVisible(true);
            } else {
                btn_sansang.setVisible(false);
            }
            btn_batdau.setVisible(false);
            btnDatCuoc.setVisible(false);

        }
        btn_sansang.setText("Sẵn sàng");
    }

    @Override
    public void disableAllBtnTable() {
        // Hides every table button this stage adds, in addition to the ones the base class hides.
        super.disableAllBtnTable();
        btn_sansang.setVisible(false);
        btn_batdau.setVisible(false);
        btnDatCuoc.setVisible(false);
        btn_danhbai.setVisible(false);
        btn_boluot.setVisible(false);
        btn_baoxam.setVisible(false);
        btn_khongbaoxam.setVisible(false);
    }

    @Override
    public void onJoinTableSuccess(Message message) {
        // Called before the base parse so that leftovers from a previous table are cleared first.
        // While a hand is running, the ready button reads as a wait label.
        resetData();
        super.onJoinTableSuccess(message);
        if (isPlaying) {
            btn_sansang.setText("Xin chờ...");

        } else {
            btn_sansang.setText("Sẵn sàng");

        }
        btn_boluot.setVisible(false);
        btn_danhbai.setVisible(false);
    }

    @Override
    public void onJoinTablePlaySuccess(Message message) {
        super.onJoinTablePlaySuccess(message);

        // The label only changes if seat 0 is the user's own seat.
        if (players[0].getName().equals(BaseInfo.gI().mainInfo.nick)) {
            if (isPlaying) {
                btn_sansang.setText("Xin chờ...");
            } else {
                btn_sansang.setText("Sẵn sàng");
            }
        }
        btn_boluot.setVisible(false);
        btn_danhbai.setVisible(false);
    }

    @Override
    public void setMaster(String nick) {

        // Walks every seat and skips null ones. The seat named nick becomes master with its ready
        // flag cleared; all others lose master status. The lock button is shown only to a master
        // who is the user.
        masterID = nick;

        if (players != null) {
            for (int i = 0; i < nUsers; i++) {
                if (players[i] != null) {
                    if (players[i].getName().equals(nick)) {
                        players[i].setMaster(true);

                        if (players[i].getName().equals(
                                BaseInfo.gI().mainInfo.nick)) {
                            btnkhoa.setVisible(true);
                        } else {
                            btnkhoa.setVisible(false);
                        }
                        players[i].setReady(false);
                        // The start, bet and ready buttons change only before the hand starts. A
                        // non-master sees the ready button only if seat 0 is not yet ready and the
                        // user is not spectating.
                        if (!isStart) {
                            if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
                                btn_batdau.setVisible(true);
                                btnDatCuoc.setVisible(true);

                                btn_sansang.setVisible(false);
                            } else {
                                btn_batdau.setVisible(false);
                                btnDatCuoc.setVisible(false);

                                if (players[0].isReady()) {
                                    btn_sansang.setVisible(false);
                                } else {
                                    if (!BaseInfo.gI().isView) {
                                        btn_sansang.setVisible(true);
                                    }
                                }
                            }
                        }
                    } else {
                        players[i].setMaster(false);

                    }

                }

            }
        }
    }

    @Override
    public void openStage() {
        // Fades the stage to full opacity over 0.2 s; the base openStage is not called.
        this.addAction(Actions.alpha(1f, 0.2f));
    }
}
