/*
 * Runs the client side of a four-seat card table with a draw pile, one discard row per seat and
 * laid melds ("phom"). The constructor and the base class's init hooks place the players, action
 * buttons, pile and discard rows at fixed screen coordinates. Server events such as turn changes,
 * fired cards, draws, eats, meld drops and the end of a game update the hands, the cardDrop rows
 * and the pile counter. After each such event, showButton picks which actions local seat 0 may
 * take. Button clicks only send requests through SendData, and the matching server event is what
 * later moves the cards.
 */
package com.pellevex.vn.stagegame.casino;

import com.pellevex.vn.actor.ArrayCard;
import com.pellevex.vn.actor.Card;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.network.Message;
import com.pellevex.vn.object.PlayerInfo;
import com.pellevex.vn.player.PhomPlayer;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.base.HasMasterStage;
import com.pellevex.vn.utils.RTL;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import java.io.IOException;
import java.util.Vector;

public class PhomStage extends HasMasterStage {

	/**
	 * Half-transparent backdrop behind the pile count; setSoBaiNoc shows and hides it together
	 * with cardNoc.
	 */
	private Image bkg_Numcardnoc;
	/**
	 * Shows the back of a card through id 52, the same id used to fill hands whose cards are not
	 * known.
	 */
	public Card cardNoc; // Ô bài cọc
	public Group groupCardNoc; // group cho bài cọc
	private Label lbl_cardNoc; // Số bài cọc
	private MyButton btn_bocbai, btn_xepbai, btnDatCuoc, btn_ha_phom,
			btn_doiluat, btn_an, btn_danhbai;
	/**
	 * Indexed by local seat, like players, so cardDrop[0] always belongs to the local user; built
	 * in initCardTable.
	 */
	public ArrayCard[] cardDrop; // chừa chỗ cho cả 4 ng
	/**
	 * Kept in step with the on-screen label only when it is set through setSoBaiNoc;
	 * onGetCardNocSuccess decrements it by one per draw.
	 */
	public int totalCardNoc = 0; // số bài nọc

	/**
	 * Card ids from the latest onPhomha message, with all groups flattened into one list; cleared
	 * at the start of every message.
	 */
	private Vector<Integer> phomha = new Vector<>();

	/**
	 * Puts the lock button just under the exit button, 5 pixels apart, and raises the game name by
	 * 10 pixels.
	 */
	public PhomStage(MainScreen screen) {
		super(screen);
		btnkhoa.setVisible(false);
		addActor(btnkhoa);
		btnkhoa.toFront();
		btnkhoa.setPosition(btnExit.getX() + 1, btnExit.getY()
				- btnkhoa.getHeight() - 5);
		tengame.setPosition(tengame.getX(), tengame.getY() + 10);
	}

	@Override
	public void setTableName(String info) {
		super.setTableName(info);
		lblmuccuocY += 10;
		lblInfoY += 10;
	}

	/**
	 * True once setTurn finds four cards in the local discard row; startTableOk clears it for each
	 * new hand.
	 */
	public boolean isHaphom = false;

	@Override
	protected void initPlayer() { // Hàm khởi tạo info người chơi(chơi,xem)
		super.initPlayer();
		nUsers = 4;
		players = new PhomPlayer[nUsers];
		initPos();
		for (int i = 0; i < nUsers; i++) {
			players[i] = new PhomPlayer(i, this);
			players[i].setPosition(positionPlayer[i].x, positionPlayer[i].y);
			addActor(players[i]);
		}
	}

	@Override
	public void initPos() {
		// 0 + 1 + 2 + 3: 0 kéo dài xuống dưới, 1 là phải màn hin, 2 là lên trên,
		// 3 là trái màn hình
		positionPlayer[0] = new Vector2(68, 69);
		positionPlayer[1] = new Vector2(896, 268);
		positionPlayer[2] = new Vector2(490, 435);
		positionPlayer[3] = new Vector2(58, 268);
	}

	// =============================== Hàm khởi tạo các nút của
	// game===========================//

	@Override
	public void addButton() {
		super.addButton();
		btn_xepbai = new MyButton("Xếp bài",
				ResourceManager.shared().button_xanh, Color.WHITE) {
			@Override
			public void precessClicked() {
				processXepBai();
			}
		};
		btn_xepbai.setVisible(false);
		btn_bocbai = new MyButton("Bốc bài",
				ResourceManager.shared().button_xanh, Color.WHITE) {
			@Override
			public void precessClicked() {
				// After asking for a pile card, only sort and fire stay visible. preCard becomes
				// 52, replacing the last fired card id that setTurn would otherwise use for its
				// eat check.
				SendData.onGetCardNoc();
				showButton(true, false, false, false, true);
				preCard = 52;
			}
		};
		btn_bocbai.setVisible(false);

		btn_an = new MyButton("Ăn bài",
				ResourceManager.shared().button_xanh, Color.WHITE) {
			@Override
			public void precessClicked() {
				// Draw and eat are hidden together, so the user cannot also draw in the same turn;
				// the showButton call then leaves only sort and fire.
				SendData.onGetCardFromPlayer();
				btn_bocbai.setVisible(false);
				btn_an.setVisible(false);
				showButton(true, false, false, false, true);

			}
		};
		btn_an.setVisible(false);
		btn_ha_phom = new MyButton("Hạ bài",
				ResourceManager.shared().button_xanh, Color.WHITE) {
			@Override
			public void precessClicked() {
				// When cards are chosen, they are checked locally against the eaten cards to form
				// melds; a null selection goes to guiServerHaPhom, which sends a null meld list.
				int[] arr = players[0].cardHand.getArrCardChoose();

				if (arr != null) {
					nguoiDungHaPhom(arr);
				} else {
					guiServerHaPhom(arr);
				}

			}
		};
		btn_ha_phom.setVisible(false);
		btn_danhbai = new MyButton("Đánh bài",
				ResourceManager.shared().button_xanh, Color.WHITE) {
			@Override
			public void precessClicked() {
				// Only the first chosen card is fired. A null selection and an empty selection
				// give the same toast.
				if (players[0].cardHand.getArrCardChoose() != null) {
					if (players[0].cardHand.getArrCardChoose().length > 0) {
						int cardDrop = players[0].cardHand
								.getArrCardChoose()[0];
						SendData.onFireCard(cardDrop);
					} else {
						screen.toast.showToast("Bạn chưa chọn bài");
					}
				} else {
					screen.toast.showToast("Bạn chưa chọn bài");
				}
			}
		};
		btn_danhbai.setVisible(false);
		btn_doiluat = new MyButton("Đổi luật",
				ResourceManager.shared().button_xanh, Color.WHITE) {
			@Override
			public void precessClicked() {
				SendData.onChangeRuleTbl();
			}
		};
		btn_doiluat.setVisible(false);

		btn_sansang = new MyButton("Sẵn sàng",
				ResourceManager.shared().button_cam, Color.WHITE) {
			@Override
			public void precessClicked() {
				SendData.onReady(1);
			}
		};
		btn_sansang.setVisible(false);
		btnDatCuoc = new MyButton("Đặt cược",
				ResourceManager.shared().button_xanh, Color.WHITE) {
			@Override
			public void precessClicked() {
				screen.dialogDatCuoc.onShow(BaseInfo.gI().betMoney);
			}
		};
		// The bet button copies the start button's size and the rule button copies the bet
		// button's, so the three stack evenly.
		btnDatCuoc.setSize(btn_batdau.getWidth(), btn_batdau.getHeight());
		btnDatCuoc.setVisible(false);
		btn_doiluat.setSize(btnDatCuoc.getWidth(), btnDatCuoc.getHeight());

		btn_sansang.setPosition(960 - btn_sansang.getWidth() - 25
				+ BaseInfo.screenX, 3);
		// The sort button's x uses btn_danhbai's width. Draw and then eat sit above it, fire sits
		// one slot above it, and btn_ha_phom takes fire's exact position, so showButton decides
		// which of the overlapping buttons is seen.
		btn_xepbai.setPosition(960 - btn_danhbai.getWidth() - 5
				+ BaseInfo.screenX, 3);
		btn_bocbai.setPosition(btn_xepbai.getX(), btn_xepbai.getY()
				+ btn_xepbai.getHeight() + 5);
		btn_an.setPosition(btn_bocbai.getX(), btn_bocbai.getY()
				+ btn_bocbai.getHeight() + 5);
		btn_danhbai.setPosition(btn_xepbai.getX(), btn_xepbai.getY() + 5
				+ btn_danhbai.getHeight());
		btn_ha_phom.setPosition(btn_danhbai.getX(), btn_danhbai.getY());
		btn_batdau.setPosition(960 - btn_batdau.getWidth() - 7
				+ BaseInfo.screenX, 3);
		btnDatCuoc.setPosition(btn_batdau.getX(), btn_batdau.getY() + 5
				+ btnDatCuoc.getHeight());
		btn_doiluat.setPosition(btnDatCuoc.getX(), btnDatCuoc.getY() + 5
				+ btn_doiluat.getHeight());
		addActor(btn_xepbai);
		addActor(btn_bocbai);
		addActor(btn_an);
		addActor(btn_ha_phom);
		addActor(btn_danhbai);
		addActor(btn_doiluat);
		addActor(btn_sansang);
		addActor(luatChoi);
		addActor(btnDatCuoc);
	}

	private void nguoiDungHaPhom(int[] arr) {
		// Copies the local eaten cards into eatArr, leaving it null when there are none. With size
		// 0 the copy loop never runs, so the null array is never indexed.
		int size = ((PhomPlayer) players[0]).getEatCard().length;
		int[] eatArr = null;
		if (size > 0) {
			eatArr = new int[((PhomPlayer) players[0]).getEatCard().length];
		}

		for (int i = 0; i < size; i++) {
			eatArr[i] = ((PhomPlayer) players[0]).getEatCard()[i];
		}

		// If RTL.checkPhom returns null, a null meld list is sent and the button stays visible for
		// another try. A non-null result is sent and the button is hidden.
		int[][] phom = RTL.checkPhom(arr, eatArr);

		if (phom == null)
			SendData.onHaPhom((int[][]) null);
		else {
			SendData.onHaPhom(phom);
			btn_ha_phom.setVisible(false);
		}
	}

	private void guiServerHaPhom(int[] arr) {

		// Hides the lay button before sending, so the request cannot be repeated from this button.
		btn_ha_phom.setVisible(false);
		SendData.onHaPhom((int[][]) null);
	}

	protected void showButton(boolean xepbai, boolean bocbai, boolean anbai,
			boolean habai, boolean danhbai) {

		if (!BaseInfo.gI().isView) {

			btn_xepbai.setVisible(true);// luôn luôn dc set visible
			btn_bocbai.setVisible(true);// luôn luôn dc set visible
			btn_an.setVisible(true);
			btn_ha_phom.setVisible(true);
			btn_danhbai.setVisible(true);

			if (danhbai) {
				btn_danhbai.setVisible(true);
				if (bocbai) {
					btn_bocbai.setVisible(true);
					btn_danhbai.setVisible(false);
				} else {
					btn_bocbai.setVisible(false);
					btn_danhbai.setVisible(true);
				}
			} else {
				btn_danhbai.setVisible(false);
				if (bocbai) {
					btn_bocbai.setVisible(true);
				} else {
					btn_bocbai.setVisible(false);
				}
			}

			if (xepbai) {
				btn_xepbai.setVisible(true);
			} else {
				btn_xepbai.setVisible(false);
			}
			if (anbai) {
				btn_an.setVisible(true);
			} else {
				btn_an.setVisible(false);
			}
			if (habai) {
				btn_ha_phom.setVisible(true);
			} else {
				btn_ha_phom.setVisible(false);
			}
		}

	}

	// Chuyển sang cách xếp bài kế tiếp
	private void processXepBai() {
		// Arrangements are recomputed only when isUserXepbai is false, which fire, draw, eat and
		// meld events set. Otherwise each click reuses the stored list.
		if (!players[0].isUserXepbai) {
			sortCards(players[0].cardHand.getArrCardAll());
		}

		if (players[0].cardhand_xepbai != null) {
			// Cycles the index through the list. With 3 arrangements, sortCards sets the index to
			// 2, so the first click wraps it to 0 and later clicks give 1, 2, 0 and so on.
			if (players[0].id_xepbai < players[0].cardhand_xepbai.length - 1)
				players[0].id_xepbai++;
			else
				players[0].id_xepbai = 0;

			((PhomPlayer) players[0])
					.processXepBai(players[0].cardhand_xepbai[players[0].id_xepbai]);

			// Keeps the computed list current until an event changes the hand.
			players[0].isUserXepbai = true;
		}
	}

	// Tính các cách xếp bài cho bài trên tay
	private void sortCards(int[] cardhand) {

		// RTL.getPhom3Minh finds melds in the hand together with the eaten cards, and
		// RTL.sortPhom1 turns them into the list of arrangements stored on seat 0.
		players[0].cardhand_xepbai = RTL.sortPhom1(cardhand,
				RTL.getPhom3Minh(cardhand, players[0].getEatCard()),
				players[0].getEatCard());

		// Starting at the last index makes the first processXepBai click land on arrangement 0.
		players[0].id_xepbai = players[0].cardhand_xepbai.length - 1;

		players[0].isUserXepbai = true;
	}

	@Override
	public void onJoinTablePlaySuccess(Message message) {
		super.onJoinTablePlaySuccess(message);
		// The label text is changed on the render thread. "Xin chờ..." is shown when a game is
		// already running at the table.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (isPlaying)
					btn_sansang.setText("Xin chờ...");
				else
					btn_sansang.setText("Sẵn sàng");
			}
		});

	}

	@Override
	public void onJoinTableSuccess(String master) {
		super.onJoinTableSuccess(master);

		// The table master gets start, lock, rule-change and bet buttons. Others get only the
		// ready button, and viewers get not even that.
		if (BaseInfo.gI().mainInfo.nick.equals(master)) {
			btn_batdau.setVisible(true);
			btn_sansang.setVisible(false);
			btnkhoa.setVisible(true);
			btn_doiluat.setVisible(true);
			btnDatCuoc.setVisible(true);
		} else {
			btnkhoa.setVisible(false);
			if (!BaseInfo.gI().isView) {
				btn_sansang.setVisible(true);
			} else {
				btn_sansang.setVisible(false);
			}
			btnDatCuoc.setVisible(false);
			btn_batdau.setVisible(false);
			btn_doiluat.setVisible(false);
		}
		btn_sansang.setText("Sẵn sàng");
	}

	@Override
	public void setMaster(String nick) {

		// Marks the player whose name matches nick as master and clears the flag on every other
		// seat; that player's ready flag is also reset. Before a game starts, the local master's
		// controls are shown. During a game, only the rule button is hidden, and only when the
		// local user is the master.
		masterID = nick;
		System.out.println("set master");
		if (players != null) {
			for (int i = 0; i < nUsers; i++) {
				if (players[i] != null) {
					if (players[i].getName().equals(nick)) {
						players[i].setMaster(true);

						if (players[i].getName().equals(
								BaseInfo.gI().mainInfo.nick))
							btnkhoa.setVisible(true);
						else
							btnkhoa.setVisible(false);
						players[i].setReady(false);

						if (!isStart) {

							if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
								btn_batdau.setVisible(true);
								btnDatCuoc.setVisible(true);
								btn_sansang.setVisible(false);
								btn_doiluat.setVisible(true);
							} else {
								btn_batdau.setVisible(false);
								btnDatCuoc.setVisible(false);
								if (players[0].isReady())
									btn_sansang.setVisible(false);
								else {

									if (!BaseInfo.gI().isView) {
										btn_sansang.setVisible(true);
									}
									btn_doiluat.setVisible(false);
								}
							}
						} else if (nick
								.equals(BaseInfo.gI().mainInfo.nick)) {
							btn_doiluat.setVisible(false);
						}
					} else {
						players[i].setMaster(false);
					}
				}
			}

		}
	}

	// ================================ Bắt đầu ván
	// mới=====================================//
	@Override
	public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
		// Clears each seat's meld rows, sets card_win to -1 and clears the discard rows before
		// dealing the new hand. An exception is printed and skips the remaining steps.
		super.startTableOk(cardHand, msg, nickPlay);

		btn_doiluat.setVisible(false); // nút luật chơi ng chơi (khoá)in game

		isHaphom = false;
		if (players[0].isMaster()) {
			btn_batdau.setVisible(false); // nút bắt đầu ng chơi(khoá)
			btnDatCuoc.setVisible(false);
		}

		try {
			for (int i = 0; i < players.length; i++) {
				players[i].cardPhom[0].removeAllCard();
				players[i].cardPhom[1].removeAllCard();
				players[i].cardPhom[2].removeAllCard();
				players[i].card_win[0] = -1;
				players[i].card_win[1] = -1;
				players[i].card_win[2] = -1;
				players[i].allCardPhom = null;
				players[i].isUserXepbai = false;
			}
			players[0].cardhand_xepbai = null;
			for (int i = 0; i < 4; i++) {
				cardDrop[i].removeAllCard();
			}
			BaseInfo.gI().isHaPhom = false;
			players[0].setPosition(positionPlayer[0].x, positionPlayer[0].y);

			// The hand is grouped using melds found with card_win, which was just reset to all -1
			// above.
			players[0].setCardHand(
					RTL.sortPhom(cardHand,
							RTL.getPhom3(cardHand, players[0].card_win)),true, false ,false);

			players[0].isUserXepbai = false;
			// Each playing seat counts for 4 pile cards, minus one. Example: 3 players give 3*4-1
			// = 11.
			totalCardNoc = getTotalPlayerPlaying() * 4 - 1;
			setSoBaiNoc(totalCardNoc);
			// Seats other than 0 show 9 face-down cards when they are in the hand.
			for (int i = 1; i < players.length; i++) {
				if (players[i].isPlaying())
					addCardHandOtherPlayer(9, i);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void resetData() {
		// Puts each hand back at posCardhand, undoing the posCardfinish move made in
		// allCardFinish, then marks every seat as not playing and hides all buttons.
		super.resetData();
		setSoBaiNoc(0);
		for (int i = 0; i < 4; i++)
			players[i].cardHand
					.setPosition(((PhomPlayer) players[i]).posCardhand.x,
							((PhomPlayer) players[i]).posCardhand.y);

		try {
			for (int i = 0; i < players.length; i++) {
				players[i].cardPhom[0].removeAllCard();
				players[i].cardPhom[1].removeAllCard();
				players[i].cardPhom[2].removeAllCard();
				players[i].card_win[0] = -1;
				players[i].card_win[1] = -1;
				players[i].card_win[2] = -1;
				players[i].allCardPhom = null;
				players[i].setPlaying(false);
			}
			for (int i = 0; i < 4; i++) {
				cardDrop[i].removeAllCard();
			}
			for (int i = 0; i < nUsers; i++) {
				players[i].setPosition(positionPlayer[i].x, positionPlayer[i].y);
			}
			BaseInfo.gI().isHaPhom = false;
			disableAllBtnTable();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void disableAllBtnTable() {
		// Hides every game button after the base class runs, including master-only ones; the join
		// and master handlers show them again.
		super.disableAllBtnTable();
		btn_an.setVisible(false);
		btn_batdau.setVisible(false);
		btn_doiluat.setVisible(false);
		btn_bocbai.setVisible(false);
		btn_danhbai.setVisible(false);
		btn_ha_phom.setVisible(false);
		btn_sansang.setVisible(false);
		btn_xepbai.setVisible(false);
		btnDatCuoc.setVisible(false);
	}

	public int getTotalPlayerPlaying() {
		// Counts seats whose isPlaying is true. Every index up to nUsers holds a player after
		// initPlayer, so no null check is made here.
		int total = 0;
		for (int i = 0; i < nUsers; i++) {
			if (players[i].isPlaying())
				total++;
		}
		return total;
	}

	void setSoBaiNoc(final int sobai) {
		// The field is set at once, but the actors change on the render thread. A count of zero or
		// less hides the pile and backdrop and empties the label.
		totalCardNoc = sobai;
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				if (sobai <= 0) {
					cardNoc.setVisible(false);
					bkg_Numcardnoc.setVisible(false);
					lbl_cardNoc.setText("");
				} else {
					cardNoc.setVisible(true);
					bkg_Numcardnoc.setVisible(true);
					lbl_cardNoc.setText(sobai + "");
				}
			}
		});

	}

	@Override
	public void setTurn(String nick, Message message) {
		super.setTurn(nick, message);
		// bocbai is given a value on both branches below. Sorting stays allowed on every turn.
		boolean danhbai = false, bocbai, xepbai = true, haBai = false, anBai = false;
		if (isStart) {
			if (nick.toLowerCase().equals(
					BaseInfo.gI().mainInfo.nick.toLowerCase())) {
				danhbai = true;
				// Fewer than 10 cards in hand means the user has not drawn yet. Example: 9 cards
				// sets both fire and draw, and showButton then shows draw and hides fire; 10 cards
				// shows fire only.
				if (players[0].cardHand.getSize() < 10) {
					bocbai = true;
				} else {
					bocbai = false;
				}
				// A discard row with 4 cards turns this turn into laying melds only, and sets both
				// the shared isHaPhom flag and the local isHaphom flag.
				if (cardDrop[0].getSize() == 4) {
					BaseInfo.gI().isHaPhom = true;
					haBai = true;
					danhbai = false;
					anBai = false;
					bocbai = false;
					xepbai = true;
					isHaphom = true;
				} else {
					// Looks for a meld that preCard, the last fired card, would complete with the
					// hand and the eaten cards. The search stops at the first group that contains
					// preCard.
					int[][] cardPhoms = RTL.getCardFromPlayer(
							players[0].cardHand.getArrCardAll(),
							players[0].getEatCard(), preCard);
					if (preCard != -1 && cardPhoms != null) {
						int arrPhom = -1;
						for (int i = 0; i < cardPhoms.length; i++) {
							for (int j = 0; j < cardPhoms[i].length; j++) {
								if (preCard == cardPhoms[i][j]) {
									arrPhom = i;
									break;
								}
							}
							if (arrPhom != -1)
								break;
						}

						// Preselects that group's cards in the hand, so the user can see what the
						// eat would form.
						if (arrPhom != -1) {
							for (int j = 0; j < cardPhoms[arrPhom].length; j++) {
								Card card = players[0].cardHand
										.getCardbyID(cardPhoms[arrPhom][j]);
								if (card != null) {
									card.setChoose(true);
								}
							}
						}

						for (int i = 0; i < 4; i++) {
							if (CheckInArr(preCard, cardDrop[i]
									.getArrCardAll())) {
								break;
							}
						}
						anBai = true;

					}
				}

			} else {
				danhbai = false;
				bocbai = false;
			}

			// Buttons change only when the game has started and the local seat is playing.
			if (players[0].isPlaying())
				showButton(xepbai, bocbai, anBai, haBai, danhbai);// setVisible
																	// button
		}
	}

	@Override
	public void onFireCard(String nick, String turnName, int[] card) {

		// Stores preCard for the next seat's eat check in setTurn, then finds the firing seat.
		BaseInfo.gI().startchiabaiAudio();

		int c = card[0];
		this.nickFire = nick;
		preCard = card[0];
		finishTurn = false;
		int pos = getPlayer(nick);
		// A fire by the local user changes the hand, so the stored arrangements are dropped.
		if (pos == 0)
			players[0].isUserXepbai = false;

		// Dims every card already in that seat's discard row before the new card arrives.
		for (int i = 0; i < cardDrop[pos].getSize(); i++)
			cardDrop[pos].getCardbyPos(i).setMo(true);

		players[pos].addToCardFromCard(players[pos].cardHand, cardDrop[pos], c,
				false);// di chuyển bài từ tay sang cardDrop

		// Lá vừa đánh luôn hiện rõ (setMo(false))
		cardDrop[pos].getCardbyPos(cardDrop[pos].getSize() - 1).setMo(false);

		// Moving to the next turn reruns the button logic with the new preCard.
		setTurn(turnName, null);
	}

	@Override
	public void onGetCardNocSuccess(String nick, int card) {
		super.onGetCardNocSuccess(nick, card);

		int idpl = getPlayer(nick);

		BaseInfo.gI().startchiabaiAudio();
		// A draw by an unknown nick is ignored and the pile count stays the same. Only the local
		// user's drawn card is added face up, which also resets the arrangements.
		if (idpl != -1) {

			if (players[idpl].getName().equals(BaseInfo.gI().mainInfo.nick)) {
				players[idpl].addToCardHand(card, true);
				players[idpl].isUserXepbai = false;
			} else {
				players[idpl].addToCardHand(card, false);
			}
			totalCardNoc--;
			setSoBaiNoc(totalCardNoc);
		}
	}

	@Override
	public void onEatCardSuccess(String from, String to, int card) {
		// from is the seat that eats: its eat list and, for the local user, its hand receive the
		// card. to is the seat whose discard row loses it.
		super.onEatCardSuccess(from, to, card);
		BaseInfo.gI().startAnbairacAudio();

		int id1 = getPlayer(from);
		int id2 = getPlayer(to);

		if (id1 != -1 && id2 != -1 && card != -1) {

			players[id1].onEatCard(card);
			if (id1 == 0) {
				players[0].isUserXepbai = false;

				players[0].addToCardHand(card, true);
				// The local hand is regrouped with melds that include the eaten cards, so the new
				// card shows inside its meld.
				int[] cardnew = RTL.sortPhom(
						players[0].cardHand.getArrCardAll(), RTL.getPhom3(
								players[0].cardHand.getArrCardAll(),
								players[0].getEatCard()));

				players[0].setCardHand(cardnew, players[0].getEatCard(),false, false,false);
			}
			try {
				// Finds the playing seat whose pos equals id2 and removes the card from that
				// seat's discard row.
				for (int i = 0; i < players.length; i++) {
					if (players[i].isPlaying()) {
						if (players[i].pos == id2) {
							cardDrop[i].removeCardByID(card);
						}
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	public void onBalanceCard(String from, String to, int card) {
		super.onBalanceCard(from, to, card);
		try {
			super.onBalanceCard(from, to, card);
			// Moves one card from the giver's discard row to the receiver's; it is skipped if
			// either nick is unknown.
			int id1 = getPlayer(from);
			int id2 = getPlayer(to);

			if (id1 != -1 && id2 != -1) {
				cardDrop[id1].removeCardByID(card);
				cardDrop[id2].addCard(card);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFinishGame(Message message) {
		// Hides the play buttons, shows each named seat's result using its diem, and clears the
		// discard rows. preCard is set to -1, so setTurn skips its eat check until the next fire.
		super.onFinishGame(message);
		btn_xepbai.setVisible(false);
		btn_an.setVisible(false);
		btn_bocbai.setVisible(false);
		btn_danhbai.setVisible(false);
		btn_ha_phom.setVisible(false);

		for (int i = 0; i < 4; i++) {
			if (players[i].getName().length() > 0)
				players[i].setInfo(false, false, true, players[i].diem);
			cardDrop[i].removeAllCard();
		}
		prevPlayer = -1;
		preCard = -1;
	}

	@Override
	public void onDropPhomSuccess(String nick, int[] arrayPhom) {
		// Builds temp as the previously laid cards followed by the new ones. Example: 3 old cards
		// and 4 new cards give 7, where indices 3 to 6 are taken from arrayPhom.
		super.onDropPhomSuccess(nick, arrayPhom);

		int pos = getPlayer(nick);
		if (pos != -1) {
			players[pos].isUserXepbai = false;
			int[] temp;
			if (players[pos].getAllCardPhom() == null) {
				int size = arrayPhom.length;
				temp = new int[size];
				for (int i = 0; i < arrayPhom.length; i++) {
					temp[i] = arrayPhom[i];
				}

			} else {

				int size = players[pos].getAllCardPhom().length
						+ arrayPhom.length;
				temp = new int[size];
				for (int i = 0; i < players[pos].getAllCardPhom().length; i++) {
					temp[i] = players[pos].getAllCardPhom()[i];
				}
				for (int i = players[pos].getAllCardPhom().length; i < arrayPhom.length
						+ players[pos].getAllCardPhom().length; i++) {
					temp[i] = arrayPhom[i
							- players[pos].getAllCardPhom().length];
				}

			}
			players[pos].cardHand.setAllMo(false);
			players[pos].setCardPhom(temp);
			// Only the local hand knows its real card ids, so only seat 0 removes the laid cards
			// from its hand.
			if (pos == 0) {
				for (int i = 0; i < arrayPhom.length; i++) {
					players[pos].cardHand.removeCardByID(arrayPhom[i]);
				}
			}
			try {
				for (int j = 0; j < players[pos].card_win.length; j++)
					players[pos].card_win[j] = -1;
			} catch (Exception e) {

			}

			// Once the local user has laid melds, every button is hidden for the rest of the turn.
			if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
				disableAllBtnTable();
				BaseInfo.gI().startHaphomAudio();
			}

		}

	}

	@Override
	public void onAttachCard(String from, String to, int[] arrayPhom,
			int[] cardsgui) {

		super.onAttachCard(from, to, arrayPhom, cardsgui);

		int pos = getPlayer(to);
		int posfrom = getPlayer(from);
		if (from.equals(BaseInfo.gI().mainInfo.nick)) {
			BaseInfo.gI().startGuibaiAudio();
		}
		if (pos != -1) {
			players[pos].setCardPhom(arrayPhom);

			if (from.equals(BaseInfo.gI().mainInfo.nick)) {
				synchronized (players[posfrom]) {
					for (int i = 0; i < cardsgui.length; i++) {
						players[posfrom].cardHand
								.removeCardByID(cardsgui[i]);
					}
				}

			}
		}

	}

	@Override
	public void InfoCardPlayerInTbl(Message message, final String turnName,
			final int time, byte numP) {
		// Reads each playing seat in order: a nick, an int count of eaten ids, an int count of
		// discard ids, and a byte count of meld ids sent as bytes. The read order must match the
		// server's layout. Exceptions are caught silently, so a short message leaves the table
		// half filled and no turn set.
		super.InfoCardPlayerInTbl(message, turnName, time, numP);
		int numCardnoc = 0;
		try {
			for (int i = 0; i < numP; i++) {
				int ids = getPlayer(message.reader().readUTF());
				players[ids].setPlaying(true);
				players[ids].setInfo(true, false, false, 0);

				players[ids].lbl_SoBai.setVisible(false);
				players[ids].bkg_sobai.setVisible(false);
				// Other seats' real cards are unknown here, so their hands become 9 cards with id
				// 52.
				int[] card = new int[9];
				for (int j = 0; j < card.length; j++) {
					card[j] = 52;
				}
				players[ids].cardHand.setArrCard(card, false, true, false);
				players[ids].setSobai(9);

				int sizeWin = message.reader().readInt();
				for (int j = 0; j < sizeWin; j++) {
					players[ids].onEatCard(message.reader().readInt());
				}
				int sizeRub = message.reader().readInt();
				for (int j = 0; j < sizeRub; j++) {
					cardDrop[ids].addCard(message.reader().readInt());
				}
				numCardnoc += sizeRub;
				int sizePhom = message.reader().readByte();
				if (sizePhom > 0) {
					int phom[] = new int[sizePhom];
					for (int j = 0; j < sizePhom; j++) {
						phom[j] = message.reader().readByte();
					}
					players[ids].setCardPhom(phom);
				}
			}
			// Pile size is 4 per player minus the cards already discarded. Example: 3 players with
			// 5 discards give 12-5 = 7.
			numCardnoc = numP * 4 - numCardnoc;
			setSoBaiNoc(numCardnoc);
			setTurn(turnName, time);
		} catch (Exception e) {
		}

	}

	@Override
	public void allCardFinish(String nick, int[] card) {

		// Moves every hand to its posCardfinish spot before the final cards are shown.
		for (int i = 0; i < 4; i++)
			players[i].cardHand
					.setPosition(((PhomPlayer) players[i]).posCardfinish.x,
							((PhomPlayer) players[i]).posCardfinish.y);
		card = RTL.sort(card);

		// Scores the revealed cards with RTL.getScoreFinal, stores the score in diem, and shows
		// the hand grouped into melds found without eaten cards. Only seats still marked as
		// playing are updated.
		if (players[getPlayer(nick)].isPlaying()) {
			players[getPlayer(nick)].diem = RTL.getScoreFinal(card);
			System.err.println("players[getPlayer(nick)].diem: "
					+ players[getPlayer(nick)].diem);
			players[getPlayer(nick)].setCardHandInFinishGame(RTL.sortPhom(card,
					RTL.getPhom3(card, new int[0])));
		}

		for (int i = 0; i < 4; i++)
			cardDrop[i].removeAllCard();

	}

	@Override
	public void onInfome(Message message) {
		try {
			boolean isAnBai = false, isBocBai = false, isXepBai = false, isHaBai = false, isDanhBai = false;

			disableAllBtnTable();
			isStart = true;
			players[0].setPlaying(true);
			players[0].setPosition(positionPlayer[0].x, positionPlayer[0].y);

			int sizeCardHand = message.reader().readByte();
			int[] cardHand = new int[sizeCardHand];
			for (int i = 0; i < sizeCardHand; i++)
				cardHand[i] = message.reader().readByte();

			players[0].setCardHand(cardHand, false, false, false);
			players[0].setInfo(true, false, false, 0);
			players[0].setReady2(true);
			btn_xepbai.setVisible(true);
			isXepBai = true;

			int sizeCardRub = message.reader().readByte();
			for (int i = 0; i < sizeCardRub; i++) {
				cardDrop[0].addCard(message.reader().readByte());
			}

			int sizeWin = message.reader().readByte();
			for (int i = 0; i < sizeWin; i++) {
				players[0].onEatCard(message.reader().readByte());
			}
			int sizePhom = message.reader().readByte();
			if (sizePhom > 0) {
				int phom[] = new int[sizePhom];
				for (int i = 0; i < sizePhom; i++) {
					phom[i] = message.reader().readByte();
				}
				players[0].setCardPhom(phom);
			}
			int numPlaying = 0;
			int numCR = 0;
			for (int i = 0; i < players.length; i++) {
				if (players[i] != null) {
					if (players[i].isPlaying()) {
						numPlaying++;
						numCR += cardDrop[i].getSize();
					}
				}
			}
			// Like the other pile counts but with one more card taken off. Example: 2 playing
			// seats with 3 discards give 8-4 = 4.
			setSoBaiNoc(numPlaying * 4 - (numCR + 1));

			String turnvName = message.reader().readUTF();
			int turnvTime = message.reader().readInt();

			setTurn(turnvName, turnvTime);

			// Compares the inherited turnName field with the local nick. Unlike setTurn, draw and
			// fire are chosen here by hand size alone, one or the other.
			if (turnName.equals(BaseInfo.gI().mainInfo.nick))

			{
				if (cardDrop[0].getSize() == 4) {

					BaseInfo.gI().isHaPhom = true;
					isHaBai = true;

				} else {

					if (players[0].cardHand.getSize() < 10)
						isBocBai = true;
					else
						isDanhBai = true;

					int[][] cardPhoms = RTL.getCardFromPlayer(
							players[0].cardHand.getArrCardAll(),
							players[0].getEatCard(), preCard);
					if (preCard != -1 && cardPhoms != null) {
						int arrPhom = -1;
						for (int i = 0; i < cardPhoms.length; i++) {
							for (int j = 0; j < cardPhoms[i].length; j++) {
								if (preCard == cardPhoms[i][j]) {
									arrPhom = i;
									break;
								}
							}
							if (arrPhom != -1)
								break;
						}

						for (int j = 0; j < cardPhoms[arrPhom].length; j++) {
							Card card = players[0].cardHand
									.getCardbyID(cardPhoms[arrPhom][j]);
							if (card != null)
								card.setChoose(true);
						}
						isAnBai = true;
						isBocBai = true;
					}

				}

			}
			showButton(isXepBai, isBocBai, isAnBai, isHaBai, isDanhBai);
		} catch (Exception e) {

		}

	}

	@Override
	public void onJoinTableSuccess(Message message) {
		super.onJoinTableSuccess(message);
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (isPlaying)
					btn_sansang.setText("Xin chờ...");
				else
					btn_sansang.setText("Sẵn sàng");
			}
		});
	}

	@Override
	public void removePlayer(String userinfo) {
		super.removePlayer(userinfo);

		for (int i = 0; i < nUsers; i++) {
			if (players[i] != null)
				if (players[i].getName().equals(userinfo)) {
					players[i].setPosition(positionPlayer[i].x,
							positionPlayer[i].y);
					players[i].setExit();
					break;
				}
		}
	}

	@Override
	public void setPlayerInfo(PlayerInfo pl, int start) {
		// Rotates server seats so the local start seat maps to index 0. Example: posServer 1 with
		// start 3 gives -2, plus 4 = seat 2.
		if (players != null) {
			int pos = pl.posServer - start;

			if (pos < 0)
				pos += nUsers;

			players[pos].CreateInfoPlayer(pl);
			players[pos].setPosition(positionPlayer[pos].x,
					positionPlayer[pos].y);
		}
	}

	// ========================================================Tạo bài cọc=======================================================
	@Override
	protected void initCardTable() {
		cardNoc = new Card();
		cardNoc.setId(52);
		groupCardNoc = new Group();
		groupCardNoc.addActor(cardNoc);
		groupCardNoc.setTouchable(Touchable.disabled);
		groupCardNoc.setSize(cardNoc.getWidth() * 1.2f,
				cardNoc.getHeight() * 1.2f);
		groupCardNoc.setPosition(480 - cardNoc.getWidth() / 2 - 4 + 20, 270
				- cardNoc.getHeight() / 4f - 35);
		addActor(groupCardNoc);

		cardDrop = new ArrayCard[4];
		cardDrop[0] = new ArrayCard(0, (int) (Card._W() * 4 * 1f) - 20,
				true, 4, false, false, screen.game);
		cardDrop[0].setPosition(466, 135);
		addActor(cardDrop[0]);

		cardDrop[1] = new ArrayCard(2, (int) (Card._W() * 4 * 1f) - 20,
				true, 4, false, false, screen.game);
		cardDrop[1].setPosition(730, 228);
		addActor(cardDrop[1]);

		cardDrop[2] = new ArrayCard(0, (int) (Card._W() * 4 * 1f) - 20,
				true, 4, false, false, screen.game);
		cardDrop[2].setPosition(466, 295);
		addActor(cardDrop[2]);

		cardDrop[3] = new ArrayCard(1, (int) (Card._W() * 4 * 1f) - 20,
				true, 4, false, false, screen.game);
		cardDrop[3].setPosition(175, 228);
		addActor(cardDrop[3]);

		bkg_Numcardnoc = new Image(ResourceManager.shared().atlasThanbai
				.findRegion("bkg_sobai"));
		bkg_Numcardnoc.setSize(bkg_Numcardnoc.getWidth() * .9f,
				bkg_Numcardnoc.getHeight() * .9f);
		bkg_Numcardnoc.setPosition(cardNoc.getX() + cardNoc.getWidth() / 2
				- bkg_Numcardnoc.getWidth() / 2, cardNoc.getY()
				+ cardNoc.getHeight() / 2f - bkg_Numcardnoc.getHeight() / 2
				- 10);
		bkg_Numcardnoc.setColor(1, 1, 1, .5f);
		bkg_Numcardnoc.setVisible(false);
		groupCardNoc.addActor(bkg_Numcardnoc);

		lbl_cardNoc = new Label("", ResourceManager.shared().style_font_vang);
		lbl_cardNoc.setTouchable(Touchable.disabled);
		lbl_cardNoc.setAlignment(Align.center);
		lbl_cardNoc.setColor(Color.YELLOW);
		lbl_cardNoc.setFontScale(.6f);
		lbl_cardNoc.setPosition(bkg_Numcardnoc.getX(Align.center),
				bkg_Numcardnoc.getY(Align.center) - lbl_cardNoc.getHeight() / 2 + 10);
		groupCardNoc.addActor(lbl_cardNoc);
		setSoBaiNoc(0);

	}

	@Override
	public void onStartForView(String[] playingName, Message msg) {
		super.onStartForView(playingName, msg);
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (players[0].getName()
						.equals(BaseInfo.gI().mainInfo.nick)) {
					btn_sansang.setText("Xin chờ...");
					btn_sansang.setVisible(true);
				} else
					btn_sansang.setVisible(false);
			}
		});
		if (players[0].isMaster()) {
			btn_batdau.setVisible(false); // nút bắt đầu ng chơi(khoá)
		}

		btn_xepbai.setVisible(false);
		btn_an.setVisible(false);
		btn_bocbai.setVisible(false);
		btn_danhbai.setVisible(false);
		btn_ha_phom.setVisible(false);
		BaseInfo.gI().isHaPhom = false;
		totalCardNoc = getTotalPlayerPlaying() * 4 - 1;
		setSoBaiNoc(totalCardNoc);
		for (int i = 1; i < players.length; i++) {
			if (players[i].isPlaying())
				addCardHandOtherPlayer(9, i);
		}

		for (int i = 0; i < players.length; i++) {
			players[i].cardPhom[0].removeAllCard();
			players[i].cardPhom[1].removeAllCard();
			players[i].cardPhom[2].removeAllCard();
			players[i].card_win[0] = -1;
			players[i].card_win[1] = -1;
			players[i].card_win[2] = -1;
			players[i].allCardPhom = null;
		}

		for (int i = 0; i < 4; i++)
			cardDrop[i].removeAllCard();
	}

	@Override
	public void onPhomha(Message message) {
		super.onPhomha(message);

		phomha.clear();
		int len;
		try {
			len = message.reader().readInt();
			for (int i = 0; i < len; i++) {
				int len2 = message.reader().readInt();
				for (int j = 0; j < len2; j++) {
					int x = message.reader().readInt();
					phomha.add(x);
				}
			}
		} catch (IOException e) {

			e.printStackTrace();
		}

		if (phomha.size() > 0) {
			for (int i = 0; i < phomha.size(); i++) {
				Card cardNhac = players[0].cardHand.getCardbyID(phomha.get(i).intValue());

				if (cardNhac != null) {
					cardNhac.setChoose(true);
				}
			}
		}

	}

	@Override
	public void openStage() {
		super.openStage();
		addAction(Actions.alpha(1, 0.2f));
	}
}
