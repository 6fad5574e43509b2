/*
 * Runs a four-seat card table on top of HasMasterStage. It builds the seats, two rows of table
 * cards and the buttons to play, skip, get ready, start and bet, and then reacts to server
 * callbacks. Each callback updates the hands, the table rows and which buttons are visible. The
 * field tableArrCard holds the cards currently on the table, and null means the table is clear;
 * setTurn reads it to decide whether the skip button appears. The click handlers send their
 * request through SendData and hide the buttons. If the server rejects a play, onFireCardFail
 * restores them from the boluot snapshot.
 */
package com.pellevex.vn.stagegame.casino;

import com.pellevex.vn.actor.ArrayCard;
import com.pellevex.vn.actor.Card;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.network.Message;
import com.pellevex.vn.player.TLMNPlayer;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.base.HasMasterStage;
import com.pellevex.vn.utils.TLMNChooseCard;
import com.badlogic.gdx.graphics.Color;

public class TLMNStage extends HasMasterStage {

    /**
     * Buttons created in addButton, which every other method here assumes has already run.
     */
    private MyButton btn_danhbai, btn_boluot, btnDatCuoc;
    /**
     * Home positions of the play and skip buttons, saved in addButton. setTurn moves the buttons
     * back here each time it shows them.
     */
    float xbtn_danhbai, ybtn_danhbai, xbtn_boluot, ybtn_boluot;
    /**
     * Whether the skip button was visible just before a play was sent, so onFireCardFail can show
     * it again in the same state.
     */
    boolean boluot;
    public TLMNStage(MainScreen main_screen) {
        super(main_screen);
        btnkhoa.setVisible(false);
        btnkhoa.toBack();
        // Puts btnkhoa one pixel right of the exit button and 5 pixels below it. It stays hidden
        // until this client becomes master.
        btnkhoa.setPosition(btnExit.getX() + 1,
                btnExit.getY() - btnkhoa.getHeight() - 5);
        addActor(btnkhoa);
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();
        // Fixed at four seats; initPos, initGhe and the players array all size themselves from
        // this value, so it must be set before they run.
        nUsers = 4;
        initPos();
        initGhe();
        players = new TLMNPlayer[nUsers];
        for (int i = 0; i < nUsers; i++) {
            // Seat 0 is used throughout as the local player.
            players[i] = new TLMNPlayer(i, this);
            addActor(players[i]);
        }
    }

    public void addButton() {
        super.addButton();
        btn_danhbai = new MyButton("Đánh bài",
                ResourceManager.shared().button_cam, Color.WHITE) {

            // Sends the selected cards only if at least one is chosen; otherwise it shows a toast
            // and keeps both buttons visible.
            public void precessClicked() {
                int[] card = players[0].cardHand.getArrCardChoose();
                if (card == null || card.length < 1) {
                    screen.toast.showToast("Chưa chọn bài!");
                    return;
                }
                // Saves the skip button's visibility before hiding it, because hiding it first
                // would lose the state that onFireCardFail needs.
                boluot = btn_boluot.isVisible();
                btn_boluot.setVisible(false);
                btn_danhbai.setVisible(false);
                SendData.onFireCardTL(card);
            }
        };
        btn_danhbai.setWidth(btn_danhbai.getWidth());
        btn_danhbai.setVisible(false);
        addActor(btn_danhbai);

        //Bỏ lượt...
        btn_boluot = new MyButton("Bỏ lượt",
                ResourceManager.shared().button_cam, Color.WHITE) {

            public void precessClicked() {
                SendData.onSendSkipTurn();
                btn_boluot.setVisible(false);
                btn_danhbai.setVisible(false);
            }
        };
        btn_boluot.setVisible(false);
        // The skip button takes the play button's width so both buttons line up in the
        // bottom-right corner.
        btn_boluot.setWidth(btn_danhbai.getWidth());
        // Starts as false, since the skip button was just hidden.
        boluot = btn_boluot.isVisible();
        btn_sansang = new MyButton("Sẵn sàng", ResourceManager.shared().button_cam,Color.WHITE)
        {

            @Override
            public void precessClicked() {
                btn_sansang.setVisible(false);
                // The ready button hides itself as soon as it is clicked, so the request cannot be
                // sent twice from the same view.
                SendData.onReady(1);
            }
        };
        btn_sansang.setWidth(btn_sansang.getWidth() + 20);

        btnDatCuoc = new MyButton("Đặt cược", ResourceManager.shared().button_xanh,Color.WHITE)
        {
            @Override
            public void precessClicked() {
                screen.dialogDatCuoc.onShow(BaseInfo.gI().betMoney);
            }
        };
        btnDatCuoc.setSize(btn_batdau.getWidth(),btn_batdau.getHeight());
        btnDatCuoc.setVisible(false);

        // Anchors the button 5 pixels from the right edge of the 960-wide layout, shifted by
        // BaseInfo.screenX, at y = 5. For a 100-wide button with screenX 0, x = 960 - 100 - 5 =
        // 855.
        btn_batdau.setPosition(960 - btn_batdau.getWidth() - 5 + BaseInfo.screenX, 5);

        btn_danhbai.setPosition(960 - btn_danhbai.getWidth() - 5 + BaseInfo.screenX, 5);
        // Puts the skip button 10 pixels to the left of the play button, on the same row.
        btn_boluot.setPosition(btn_danhbai.getX()
                - btn_boluot.getWidth() - 10, btn_danhbai.getY());
        xbtn_danhbai = btn_danhbai.getX();
        ybtn_danhbai = btn_danhbai.getY();
        xbtn_boluot = btn_boluot.getX();
        ybtn_boluot = btn_boluot.getY();

        // Places the bet button 10 pixels left of the start button, level with the play button.
        btnDatCuoc.setPosition(btn_batdau.getX() - 10 -btnDatCuoc.getWidth(),btn_danhbai.getY());
        btn_sansang.setPosition(960 - btn_danhbai.getWidth() - 25 + BaseInfo.screenX, 5);
        addActor(btn_boluot);
        addActor(btnDatCuoc);
        addActor(btn_sansang);
    }

    @Override
    public void onJoinTableSuccess(String name) {
        super.onJoinTableSuccess(name);
        // Only when the joining nick is this client's own nick are the start and bet controls and
        // the lock shown, and the ready button hidden.
        if (BaseInfo.gI().mainInfo.nick.equals(name)) {
            btn_batdau.setVisible(true);
            btnDatCuoc.setVisible(true);
            btn_sansang.setVisible(false);
            btnkhoa.setVisible(true);
        } else {
            btnkhoa.setVisible(false);
            // A spectator (isView) never gets the ready button.
            if(BaseInfo.gI().isView)
                btn_sansang.setVisible(false);
            else btn_sansang.setVisible(true);
            btn_batdau.setVisible(false);
            btnDatCuoc.setVisible(false);

        }
        btn_sansang.setText("Sẵn sàng");
    }

    /**
     * action turn player
     *
     * @param nick
     */

    @Override
    public void setTurn(String nick, Message msg) {
        super.setTurn(nick, msg);
        try {
            // Nicks are compared case-insensitively here, whereas setMaster compares them exactly.
            if (nick.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
                btn_danhbai.setVisible(true);
                // The skip button appears only when there are cards on the table to beat. With a
                // null or empty tableArrCard the local player must lead, so only the play button
                // is shown.
                if (tableArrCard != null) {
                    if (tableArrCard.length > 0) {
                        btn_boluot.setPosition(xbtn_boluot, ybtn_boluot);
                        btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);
                        btn_boluot.setVisible(true);
                    } else {
                        btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);
                        btn_boluot.setVisible(false);
                    }
                }else{
                    btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);
                    btn_boluot.setVisible(false);
                }
            } else {
                btn_danhbai.setVisible(false);
                btn_boluot.setVisible(false);
            }

            turnName = nick;
            // When the turn comes back to nickFire, the player who last played, every other player
            // has passed. The round is then cleared: both table rows are emptied, tableArrCard is
            // reset and all hands are set with setAllMo(false).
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

    }

    @Override
    public void startTableOk(int[] cardHand, Message msg, String[] playing) {
        super.startTableOk(cardHand, msg, playing);
        // Clears the previous game's table cards before the new hand is dealt.
        tableArrCard1.removeAllCard();
        tableArrCard2.removeAllCard();
        tableArrCard = null;

        players[0].setCardHand(cardHand, true, false, false);
        // Starts at seat 1 because seat 0 has just received its real cards; each other playing
        // seat gets 13 cards through addCardHandOtherPlayer.
        for (int i = 1; i < players.length; i++) {
            if (players[i].isPlaying())
                addCardHandOtherPlayer(13, i);
        }
        if(!BaseInfo.gI().isView){
            btn_danhbai.setVisible(true);
            btn_boluot.setVisible(true);
        }
        // Once the game starts, the master's start and bet buttons are no longer offered.
        if (players[0].isMaster()) {
            btn_batdau.setVisible(false);
            btnDatCuoc.setVisible(false);
        }
    }

    @Override
    protected void initCardTable() {
        super.initCardTable();
        tableArrCard1 = new ArrayCard(0, 320, false, 13, false,
                false, screen.game);
        // Both rows are centred on x = 480 by subtracting half a card width. The first row sits at
        // y = 240, the second at y = 180.
        tableArrCard1.setPosition(
                480 - Card._W() * 1f / 2, 240);

        tableArrCard2 = new ArrayCard(0, 320, false, 13, false,
                false, screen.game);
        tableArrCard = null;
        tableArrCard2.setPosition(
                480 - Card._W() * 1f / 2, 180);
        addActor(tableArrCard1);
        addActor(tableArrCard2);
        // The two rows get different setAllMo flags: true for the first row, false for the second.
        tableArrCard1.setAllMo(true);
        tableArrCard2.setAllMo(false);

    }

    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        btn_sansang.setVisible(false);
        btn_batdau.setVisible(false);
        btnDatCuoc.setVisible(false);
        btn_danhbai.setVisible(false);
        btn_boluot.setVisible(false);
    }

    @Override
    public void onFireCard(String namefire, String nickNext, int[] card) {
        super.onFireCard(namefire, nickNext, card);

        // If the local player's current selection differs from the cards just played, reAddAllCard
        // resets the hand.
        if(players[0].cardHand.getArrCardChoose()!=null && !TLMNChooseCard.compareCard(players[0].cardHand.getArrCardChoose(), card)){
            players[0].cardHand.reAddAllCard();
        }

        // laydu values decide which BaseInfo start_ hook fires. Three cards all of value 2 call
        // start_ThuaDiCung, and any other three of a kind calls start_DODI. Both cases return at
        // once, so start_random is not reached.
        if(card.length == 3){
            if(laydu(card[0]) == 2 && laydu(card[1]) == 2 && laydu(card[2]) == 2){
                BaseInfo.gI().start_ThuaDiCung();
                return;
            }else if(laydu(card[0]) == laydu(card[1]) &&  laydu(card[1]) == laydu(card[2]) ){
                BaseInfo.gI().start_DODI();
                return;
            }
        }
        // A pair of value-2 cards calls start_MAYHABUOI and then carries on to start_random below,
        // because it is not followed by a return.
        if(card.length == 2 && laydu(card[0]) == 2 && laydu(card[1]) == 2){
            BaseInfo.gI().start_MAYHABUOI();
        }
        if(card.length == 1 &&  laydu(card[0]) == 2){
            BaseInfo.gI().start_HAINE();
        }
        // Any other play of two or more cards, apart from the three-card cases that returned
        // above, calls start_random.
        if(card.length >= 2 ){
            BaseInfo.gI().start_random();
        }
    }

    private int laydu(int i){
        // Maps a card code to a value from 1 to 13 through Card.aNumber, assuming that entry is
        // not negative. For example, if the entry is 14, then 14 % 13 + 1 = 2.
        return (Card.aNumber[i]%13+1);
    }
    @Override
    public void onNickSkip(String nick, String nextname) {
        super.onNickSkip(nick, nextname);
        // Passes a null message on to setTurn, which hands it straight to the superclass.
        setTurn(nextname, null);
    }

    @Override
    public void onFinishTurn() {
        super.onFinishTurn();
        finishTurn = true;

        // Clears the round the same way the nickFire branch of setTurn does, but leaves the play
        // button where it is.
        tableArrCard1.setArrCard(new int[0], false, false, false);
        tableArrCard2.setArrCard(new int[0], false, false, false);
        tableArrCard = null;
        btn_boluot.setVisible(false);

        for (int i = 0; i < players.length; i++) {
            players[i].cardHand.setAllMo(false);
        }
    }

    @Override
    public void InfoCardPlayerInTbl(Message msg, String nick, int time, byte size) {
        super.InfoCardPlayerInTbl(msg, nick, time, size);
        try {
            String[] player_ = new String[size];
            // Reads one record per player, in this order: nick (UTF) and then card count (byte).
            // The reads must follow the server's layout exactly.
            for (int i = 0; i < size; i++) {
                player_[i] = msg.reader().readUTF();
                int getPlayer = getPlayer(player_[i]);
                players[getPlayer].setPlaying(true);
                byte NcardHand = msg.reader().readByte();
                int[] arr_cardHand = new int[NcardHand];
                // These hands are shown only as counts, so each slot is filled with the code 52.
                for (int j = 0; j < arr_cardHand.length; j++)
                    arr_cardHand[j] = 52;
                players[getPlayer(player_[i])].cardHand
                        .setArrCard(arr_cardHand, false,
                                true, false);
                players[getPlayer(player_[i])].lbl_SoBai
                        .setVisible(true);
                players[getPlayer(player_[i])].bkg_sobai
                        .setVisible(true);
                players[getPlayer(player_[i])]
                        .setSobai(Integer.parseInt(""
                                + NcardHand));
                players[getPlayer(player_[i])].setInfo(true,
                        false, false, 0);
            }
            // This setTurn overload takes a time value; it is inherited and is not the Message
            // overload defined above.
            setTurn(nick, time);
        } catch (Exception ex) {

        }
    }

    @Override
    public void onInfome(Message msg) {

        try {
            // Rebuilds the state of a game in progress for this client as a player rather than a
            // spectator. It also resets the turn timer to 20.
            BaseInfo.gI().isView = false;
            BaseInfo.gI().timerTurnTable = 20;
            isStart = true;
            players[0].setPlaying(true);
            disableAllBtnTable();
            // Message layout: hand size (byte), that many card bytes, table card count (byte),
            // that many card bytes, current nick (UTF), time (int).
            int len = msg.reader().readByte();
            int[] arrH = new int[len];
            for (int i = 0; i < len; i++) {
                arrH[i] = msg.reader().readByte();
            }
            players[0].setCardHand(arrH, false, false, false);
            players[0].setInfo(true, false, false, 0);
            players[0].setReady2(true);

            int numB = msg.reader().readByte();
            if (numB > 0) {
                arrH = new int[numB];
                for (int i = 0; i < numB; i++) {
                    arrH[i] = msg.reader().readByte();
                }
                // Only a non-empty table count restores tableArrCard, and its cards go into the
                // second row. With zero, tableArrCard keeps its previous value.
                tableArrCard = arrH;
                tableArrCard2.setArrCard(arrH);
            }

            btn_danhbai.setVisible(true);
            btn_boluot.setVisible(true);

            String nick = msg.reader().readUTF();
            int time = msg.reader().readInt();
            setTurn(nick, time);
            // Overrides the visibility set just above with the same rule setTurn uses. The skip
            // button needs both our turn and cards on the table.
            if (nick.toLowerCase().equals(
                    BaseInfo.gI().mainInfo.nick.toLowerCase())) {
                btn_danhbai.setVisible(true);

                if (numB > 0) {
                    btn_boluot.setVisible(true);
                } else {
                    btn_boluot.setVisible(false);
                }
            } else {
                btn_danhbai.setVisible(false);
                btn_boluot.setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	@Override
	public void onJoinTableSuccess(Message msg) {
           // Resets the data before calling the superclass, so the leftover table cards and
           // buttons are cleared before the join is handled.
           resetData();
		super.onJoinTableSuccess(msg);
		// A player who joins while a game is running sees a waiting label on the ready button
		// instead of the ready label.
		if (isPlaying)
			btn_sansang.setText("Xin chờ...");
		else
			btn_sansang.setText("Sẵn sàng");
		btn_boluot.setVisible(false);
		btn_danhbai.setVisible(false);
	}

	@Override
	public void onJoinTablePlaySuccess(Message msg) {
		super.onJoinTablePlaySuccess(msg);
		if (isPlaying)
			btn_sansang.setText("Xin chờ...");
		else
			btn_sansang.setText("Sẵn sàng");
		btn_boluot.setVisible(false);
		btn_danhbai.setVisible(false);
	}
    @Override
    public void onFireCardFail() {
        super.onFireCardFail();
        // Restores the play controls after a rejected play; the skip button goes back to the state
        // saved in the click handler.
        btn_boluot.setVisible(boluot);
        btn_danhbai.setVisible(true);
    }

    @Override
    public void setMaster(String nickName) {
        // Does not call the superclass. It stores masterID and returns early when the seats are
        // not yet built.
        masterID = nickName;
        if (players == null)
            return;
        for (int i = 0; i < nUsers; i++) {
            if (players[i] == null)
                continue;
            if (players[i].getName().equals(nickName)) {
                players[i].setMaster(true);
                // The lock button is shown only when this client is the new master. If no seat
                // matches the nick, its visibility is left unchanged.
                if (players[i].getName().equals(
                        BaseInfo.gI().mainInfo.nick)) {
                    btnkhoa.setVisible(true);
                } else
                    btnkhoa.setVisible(false);
                players[i].setReady(false);
                // Start, bet and ready buttons are changed only between games; during a game
                // (isStart) only the master flags change.
                if (!isStart) {
                    if (nickName.equals(BaseInfo.gI().mainInfo.nick)) {
                        btn_batdau.setVisible(true);
                        btnDatCuoc.setVisible(true);
                        btn_sansang.setVisible(false);
                    } else {
                        btn_batdau.setVisible(false);
                        btnDatCuoc.setVisible(false);
                        // A non-master gets the ready button back only if seat 0 is not already
                        // ready and the client is not a spectator.
                        if (players[0].isReady()) {
                            btn_sansang.setVisible(false);
                        }
                        else{
                            if(!BaseInfo.gI().isView){
                                btn_sansang.setVisible(true);
                            }
                        }
                    }
                }
            } else
                players[i].setMaster(false);
        }
    }
  @Override
public void onStartForView(String[] playing, Message msg) {
	super.onStartForView(playing, msg);
	btn_sansang.setVisible(false);
    tableArrCard1.removeAllCard();
	tableArrCard2.removeAllCard();
	tableArrCard = null;
	
	// Unlike startTableOk, this loop starts at seat 0, because a spectator has no real hand. Every
	// playing seat, including seat 0, is given 13 cards.
	for (int i = 0; i < players.length; i++) {
            if (players[i].isPlaying())
                addCardHandOtherPlayer(13, i);
    }
	
}
    @Override
    public void resetData() {
        super.resetData();
        tableArrCard1.removeAllCard();
        tableArrCard2.removeAllCard();
        tableArrCard = null;
        btn_danhbai.setVisible(false);
        btn_boluot.setVisible(false);
        if(players.length == 1){
        }
    }

    @Override
    public void openStage() {
        // Fades the stage to full opacity over 0.2 seconds. This override does not call the
        // superclass.
        addAction(Actions.alpha(1f, 0.2f));

    }

    @Override
    public void onFinishGame(Message msg) {
        super.onFinishGame(msg);
        btn_danhbai.setVisible(false);
        btn_boluot.setVisible(false);
        // Brings the second table row to the front so the final cards are drawn above the other
        // actors once the game ends.
        tableArrCard2.toFront();
    }
}
