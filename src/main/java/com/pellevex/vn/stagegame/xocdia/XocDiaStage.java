/*
 * Runs the client side of one betting table: it lays out the bet areas, action buttons, history
 * board, dish and nine seats, then reacts to server messages for joining, shaking, betting,
 * stopping, opening, settling, money updates and history. Each bet is shown as a pooled MoveMoney
 * chip kept in one of six lists indexed by the cua byte 0..5 that the server sends. draw()
 * advances and paints those chips over the actor tree and drops the ones flagged xoa_thoi. The
 * master field is shared state: "" means no player holds the master role, and chips then fly to
 * and from the dish centre instead of the master's seat. isDatcuoc, DAYCUNGBAT and the two
 * countdowns are set by the handlers and read by the buttons and by act().
 */
package com.pellevex.vn.stagegame.xocdia;

import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.actor.Toast2;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.network.Message;
import com.pellevex.vn.object.PlayerInfo;
import com.pellevex.vn.player.XocDiaPlayer;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.base.CasinoStage;
import com.pellevex.vn.statics.Res;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Seat 0 is the local player and the other eight seats are filled relative to it by setPlayerInfo.
 * Every chip handler routes the cua value through the same six lists, so cua 0 and 1 go with
 * buttonCHAN and buttonLE and cua 2..5 go with cuocTiLe.item1..item4.
 */
public class XocDiaStage extends CasinoStage {

	/**
	 * One list per cua, 0 through 5. creat_action_dattien, onXocDia_datgapdoi and tratienCuathang
	 * add to these lists, draw() removes finished chips, and reset_hieuung empties all six.
	 */
	private ArrayList<MoveMoney> arrMoveMoneysCUA0 = new ArrayList<MoveMoney>();
	private ArrayList<MoveMoney> arrMoveMoneysCUA1 = new ArrayList<MoveMoney>();
	private ArrayList<MoveMoney> arrMoveMoneysCUA2 = new ArrayList<MoveMoney>();
	private ArrayList<MoveMoney> arrMoveMoneysCUA3 = new ArrayList<MoveMoney>();
	private ArrayList<MoveMoney> arrMoveMoneysCUA4 = new ArrayList<MoveMoney>();
	private ArrayList<MoveMoney> arrMoveMoneysCUA5 = new ArrayList<MoveMoney>();

	/**
	 * Static, so every instance of this stage draws chips from one shared pool; each chip comes
	 * from obtain() and is then filled in with set().
	 */
	public static Pool<MoveMoney> poolMoney = Pools.get(MoveMoney.class);

	Image chan;
	Image le;
	BangLichSu bangLichSu;
	public ChonMucCuoc chonMucCuoc;
	public DatCuocTiLe cuocTiLe;
	public ButtonCHAN buttonCHAN;
	public ButtonLE buttonLE;
	/**
	 * Nine seat markers, one per seat, placed from the static PositionPlayer.posX/posY tables that
	 * initPos also reads.
	 */
	PositionPlayer[] pos_player;

	public XocDiaStage(MainScreen screen) {
		super(screen);
		// The batch is kept because draw() paints the dish and the chips itself, between its own
		// begin() and end(), after the actors are drawn.
		batch = getBatch();
		bangLichSu = new BangLichSu();
		bangLichSu.setPosition(2, 0);

		chonMucCuoc = new ChonMucCuoc(this);
		// Placed 60 px to the right of the history board's right edge, at a fixed height of 56.
		chonMucCuoc.setPosition(bangLichSu.getX(Align.right) + 60, 56);

		cuocTiLe = new DatCuocTiLe(this);
		// Centres cuocTiLe on the table and shifts it 4 px left; for example, a table at x 100
		// with width 760 and a cuocTiLe width of 400 gives 100 + 380 - 200 - 4 = 276.
		cuocTiLe.setPosition(
				table.getX() + table.getWidth() / 2 - cuocTiLe.getWidth() / 2 - 4, table.getY() + 40);
		
		// Bet on cua 0. The request is sent only while the betting window is open and only when
		// the local nick is not the master, so a master's click does nothing and shows no message.
		buttonCHAN = new ButtonCHAN() {

			@Override
			public void click() {
				if (isDatcuoc()) {
					if (!BaseInfo.gI().mainInfo.nick.equals(master)) {
						if (screen.toast.isVisible()) {
							screen.toast.hide();
						}

						// With tattay selected, the stake becomes the whole current balance and
						// the request carries true. The stake stays at that value for later clicks
						// until onNhanCacMucCuocXD sets it again.
						if (chonMucCuoc.tattay.isSelected) {
							setSoTienCuoc(BaseInfo.gI().mainInfo.money);// tuc
																			// la
																			// da
																			// an
																			// tat
																			// tay
																			// roi
																			// set
																			// so
																			// da
																			// cuoc
							SendData.onsendXocDiaDatCuoc((byte) 0, getSoTienCuoc(), true);
						} else {
							SendData.onsendXocDiaDatCuoc((byte) 0, getSoTienCuoc(), false);
						}
					}
				} else {
					// Reached only when isDatcuoc is false, that is, outside the window that
					// onBeGinXocDia_timedatcuoc or onInfome status 2 opens.
					screen.toast.showToast("Chưa đến thời gian đặt cược !");
				}
			}
		};
		buttonCHAN.setPosition(table.getX() + 75, table.getY() + 179);

		// Same rules as buttonCHAN, but the request carries cua byte 1.
		buttonLE = new ButtonLE() {

			@Override
			public void click() {
				if (isDatcuoc()) {
					if (!BaseInfo.gI().mainInfo.nick.equals(master)) {
						if (screen.toast.isVisible()) {
							screen.toast.hide();
						}

						if (chonMucCuoc.tattay.isSelected) {
							setSoTienCuoc(BaseInfo.gI().mainInfo.money);// tuc
																			// la
																			// da
																			// an
																			// tat
																			// tay
																			// roi
																			// set
																			// so
																			// da
																			// cuoc
							SendData.onsendXocDiaDatCuoc((byte) 1, getSoTienCuoc(), true);
						} else {
							SendData.onsendXocDiaDatCuoc((byte) 1, getSoTienCuoc(), false);
						}
					}
				} else {
					screen.toast.showToast("Chưa đến thời gian đặt cược !");
				}
			}
		};
		// Right-aligned: the button's right edge sits 90 px inside the table's right edge, at the
		// same height as buttonCHAN.
		buttonLE.setPosition(table.getX() + table.getWidth() - 90 - buttonLE.getWidth(),
				table.getY() + 179);
		
		// The loop runs pos_player.length times, so one marker is created for each of the nine
		// seats.
		pos_player = new PositionPlayer[9];
		for(int i = 0;i < pos_player.length;i++){
			pos_player[i] = new PositionPlayer();
			pos_player[i].setPosition(PositionPlayer.posX[i], PositionPlayer.posY[i]);
			
		}
		
		dia = new GroupDIA(this);
		// Centres the dish on x = 480 and lifts it above y = 270, which is half of the 540 height
		// that btnExit uses to sit at the top.
		dia.setPosition(480 - dia.getWidth()/2 - 2, 270 - dia.getHeight()/3 + 50);
		// Places the bowl's timer at (-100, -100) relative to the bowl. onTimeAuToStart also hides
		// it.
		dia.bat.timer.setPosition(-100, -100);

		// A master's click only plays the click sound. Anyone else sees the button disabled at
		// once, and onXocDia_datgapdoi re-enables it while fewer than SOLANDUOCDATGAPDOI (4)
		// doubles have been counted. Once that count is reached, the request is not sent.
		btnDatGapDoi = new MyButton("Đặt X2", ResourceManager.shared().button_xanh,
				ResourceManager.shared().fonttahoma18Bold, Color.WHITE) {

			@Override
			public void precessClicked() {
				BaseInfo.gI().click();
				if (!BaseInfo.gI().mainInfo.nick.equals(master)) {
					btnDatGapDoi.setDisabled(true, true);
					if (solangapdoi < SOLANDUOCDATGAPDOI) {
						SendData.onsendGapDoi();
					}
				}
			}
		};
		// Each of the six action buttons is 10 px shorter than its skin and sits in one row from x
		// = 288, each one starting at the previous button's right edge.
		btnDatGapDoi.setSize(btnDatGapDoi.getWidth(), btnDatGapDoi.getHeight() - 10);
		btnDatGapDoi.setPosition(3 + 285, 3);

		btnDatLai = new MyButton("Đặt Lại", ResourceManager.shared().button_xanh,
				ResourceManager.shared().fonttahoma18Bold, Color.WHITE) {

			@Override
			public void precessClicked() {
				BaseInfo.gI().click();
				// No local check here; whether a repeat bet is allowed is left to the server's
				// reply, which onXocDia_datlai handles.
				SendData.onsendDatLai();

			}
		};
		btnDatLai.setSize(btnDatLai.getWidth(), btnDatLai.getHeight() - 10);
		btnDatLai.setPosition(btnDatGapDoi.getX() + btnDatGapDoi.getWidth(), btnDatGapDoi.getY());

		btnHuyCuoc = new MyButton("Hủy Cược", ResourceManager.shared().button_xanh,
				ResourceManager.shared().fonttahoma18Bold, Color.WHITE) {

			@Override
			public void precessClicked() {
				BaseInfo.gI().click();
				SendData.onsendHuyCuoc();
			}
		};
		btnHuyCuoc.setSize(btnHuyCuoc.getWidth(), btnHuyCuoc.getHeight() - 10);
		btnHuyCuoc.setPosition(btnDatLai.getX() + btnDatLai.getWidth(), btnDatGapDoi.getY());

		btnLamCai = new MyButton("Làm Cái", ResourceManager.shared().button_xanh,
				ResourceManager.shared().fonttahoma18Bold, Color.WHITE) {

			@Override
			public void precessClicked() {
				BaseInfo.gI().click();
				
				SendData.onsendLamCai();
			}
		};
		btnLamCai.setSize(btnLamCai.getWidth(), btnLamCai.getHeight() - 10);
		btnLamCai.setPosition(btnHuyCuoc.getX() + btnHuyCuoc.getWidth(), btnDatGapDoi.getY());

		// Sends function code 2, which is the type that onXocDia_huycua_lamcai answers by
		// returning the cua 0 chips. btnHuyCuaLe sends 1 for cua 1. Each disables itself after one
		// click.
		btnHuyCuaChan = new MyButton("Hủy Chẵn", ResourceManager.shared().button_xanh,
				ResourceManager.shared().fonttahoma18Bold, Color.WHITE) {

			@Override
			public void precessClicked() {
				BaseInfo.gI().click();
				SendData.onsendChucNangCai((byte) 2);
				btnHuyCuaChan.setDisabled(true, true);
			}
		};
		btnHuyCuaChan.setSize(btnHuyCuaChan.getWidth(), btnHuyCuaChan.getHeight() - 10);
		// Shares its x position with btnDatLai, and btnHuyCuaLe shares it with btnHuyCuoc;
		// setVisibleButton shows one set or the other depending on whether the local player is the
		// master.
		btnHuyCuaChan.setPosition(btnDatLai.getX(), btnDatGapDoi.getY());

		btnHuyCuaLe = new MyButton("Hủy Lẻ", ResourceManager.shared().button_xanh,
				ResourceManager.shared().fonttahoma18Bold, Color.WHITE) {

			@Override
			public void precessClicked() {
				BaseInfo.gI().click();
				SendData.onsendChucNangCai((byte) 1);
				btnHuyCuaLe.setDisabled(true, true);
			}
		};
		btnHuyCuaLe.setSize(btnHuyCuaLe.getWidth(), btnHuyCuaLe.getHeight() - 10);
		btnHuyCuaLe.setPosition(btnHuyCuoc.getX(), btnDatGapDoi.getY());

		// The inherited exit button is removed from the screen's game stage before it is replaced,
		// so two back buttons are never shown.
		if (btnExit != null) {
			screen.game.removeActor(btnExit);
		}
		// When chat is open, the first press only closes it. Otherwise it asks for confirmation,
		// and on OK shows the waiting dialog and leaves either as a spectator or as a seated
		// player, according to isView.
		btnExit = new MyButton("btnQuayLai") {
			public void precessClicked() {
				if (XocDiaStage.this.screen.chat.isShow) {
					XocDiaStage.this.screen.chat.onHide();
				} else {
					XocDiaStage.this.screen.dialogConfirm.onShow("Bạn có muốn rời bàn không?", "",
							new ChildScrListener() {

								@Override
								public void onChildScrDismiss() {
									if (Res.onClickOk) {
										XocDiaStage.this.screen.dialogWaitting.onShow();
										if (BaseInfo.gI().isView) {
											SendData.onOutView();
										} else {
											SendData.onOutTable();
										}
									}

								}
							});
				}
			}
		};
		// Sized like the settings button and placed 10 px in from the top-left corner.
		btnExit.setSize(btn_Setting.getWidth(), btn_Setting.getHeight());
		btnExit.setPosition(10, 540 - btnExit.getHeight() - 10);
		// Actors added later are drawn on top, so the toast added last covers everything else in
		// the actor tree.
		addActor(btnExit);
		addActor(bangLichSu);
		addActor(chonMucCuoc);
		addActor(cuocTiLe);
		addActor(buttonCHAN);
		addActor(buttonLE);
		addActor(btnDatGapDoi);
		addActor(btnDatLai);
		addActor(btnHuyCuoc);
		addActor(btnLamCai);
		addActor(btnHuyCuaChan);
		addActor(btnHuyCuaLe);
		toast = new Toast2();
		addActor(toast);

		// Hides the inherited chat button, game title and network indicator, which this table does
		// not show.
		btnChat.setVisible(false);
		tengame.setVisible(false);
		network.setVisible(false);
	}

	/**
	 * Reads the join reply in a fixed order: rule byte, master nick, player count, turn timer,
	 * playing flag; then, for each player, nick, display name, avatar link, avatar id, seat byte,
	 * money, ready flag and follow money; then one VIP byte per player in the same order. The
	 * reads must match the server's write order or every later field shifts.
	 */
	@Override
	public void onJoinTablePlaySuccess(Message message) {
		BaseInfo.gI().isView = false;
		BaseInfo.gI().isOutTable = false;
		BaseInfo.gI().startVaobanAudio();
		try {
			// Clears the previous round's chips and all seats before the new players are placed,
			// so nobody from an earlier table stays shown.
			resetData();
			for (int i = 0; i < players.length; i++) {
				players[i].setExit();
			}
			rule = message.reader().readByte();
			setLuatChoi(rule);
			String master = message.reader().readUTF();
			this.masterID = master;

			int len = message.reader().readByte();

			BaseInfo.gI().timerTurnTable = message.reader().readInt();
			isPlaying = message.reader().readBoolean();
			PlayerInfo pl[] = new PlayerInfo[len];
			int indexmy = 0;
			for (int i = 0; i < len; i++) {
				String name = message.reader().readUTF();
				String displayname = message.reader().readUTF();
				String link_avatar = message.reader().readUTF();
				int idAvata = message.reader().readInt();
				int isPos = message.reader().readByte();
				long money = message.reader().readLong();
				boolean ready = message.reader().readBoolean();
				long folowMoney = message.reader().readLong();

				pl[i] = new PlayerInfo();
				pl[i].nick = name;
				pl[i].posServer = isPos;
				pl[i].money = money;
				pl[i].folowMoney = folowMoney;
				pl[i].displayname = displayname;
				pl[i].link_avatar = link_avatar;
				pl[i].idAvata = idAvata;
				// Only non-master players take the ready flag from the message. While a game is
				// already running, every player is shown as not ready.
				if (pl[i].nick.equals(master)) {
					pl[i].isMaster = true;
					if (pl[i].nick.equals(BaseInfo.gI().mainInfo.nick)) {
						pl[i].isVisibleInvite = true;
					} else {
						pl[i].isVisibleInvite = false;
					}
				} else {
					pl[i].isReady = ready;
				}
				if (isPlaying) {
					pl[i].isReady = false;
				}
			}
			// The VIP pass also finds the local player, puts it in seat 0 and records its server
			// seat in indexmy; the next loop places everyone else relative to that seat.
			for (int i = 0; i < len; i++) {
				int isVip = message.reader().readByte();
				pl[i].level_vip = isVip;
				if (pl[i].nick.equals(BaseInfo.gI().mainInfo.nick)) {
					pl[i].isVisibleInvite = false;
					players[0].CreateInfoPlayer(pl[i]);
					indexmy = pl[i].posServer;
				}
			}
			// Every player whose server seat differs from indexmy is rotated into place by
			// setPlayerInfo. For example, with indexmy 3, a player in server seat 1 lands in seat
			// 1 - 3 + 9 = 7.
			for (int i = 0; i < len; i++) {
				if (pl[i].posServer != indexmy) {
					setPlayerInfo(pl[i], indexmy);
				}
			}
			// The local variable master hides the field of the same name; the field itself is only
			// set inside onJoinTableSuccess.
			onJoinTableSuccess(master);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Chooses the button set from the master nick. With no master, the betting buttons and
	 * btnLamCai are shown. If the local player is the master, the two cancel-side buttons and
	 * btnLamCai (relabelled) are shown. Anyone else sees the betting buttons without btnLamCai. It
	 * then flags the master's seat.
	 */
	@Override
	public void onJoinTableSuccess(String master) {
		super.onJoinTableSuccess(master);
		this.master = master;
		for (int i = 0; i < players.length; i++) {
			players[i].setMaster(false);
		}
		if (master.equals("")) {
			setVisibleButton(false, false, true, true, true, true);
			btnLamCai.setText("Làm cái");
		} else {
			// In the branch where the local player is the master, setVisibleButton shows btnLamCai
			// again, so this hide only lasts for non-masters.
			btnLamCai.setVisible(false);
			if (BaseInfo.gI().mainInfo.nick.equals(master)) {
				setVisibleButton(true, true, false, false, false, true);
				btnLamCai.setText("Hủy cái");
			} else {
				setVisibleButton(false, false, true, true, true, false);
			}

			for (int i = 0; i < players.length; i++) {
				if (players[i].getName().equals(master)) {
					players[i].setMaster(true);
				} else {
					players[i].setMaster(false);
				}

			}
		}
	}

	/**
	 * Reuses the join logic, so a change of master redoes both the button layout and the seat
	 * flags.
	 */
	public void setMaster(String nick) {
		onJoinTableSuccess(nick);
	}

	/**
	 * Starts the waiting phase. MathUtils.random(0, 2) includes both ends, so the wait sound plays
	 * about one time in three. Setting isResetvan to false and zeroing time_resetvan starts
	 * act()'s 8-second timer, after which resetvan clears the last round. Betting is closed, only
	 * btnLamCai stays enabled, and the double counter starts again from zero.
	 */
	public void onTimeAuToStart(byte time) {
		if(MathUtils.random(0, 2) == 2){
			BaseInfo.gI().thoigiancho();
		}
		toast.showToast("Chờ bắt đầu ván mới", time);
		dia.bat.setrun(time);
		dia.bat.timer.setVisible(false);
		dia.daybat();
		isResetvan = false;
		time_resetvan = 0;
		setDatcuoc(false);
		setEnableButton(false, false, false, false, false, true);
		solangapdoi = 0;
	}

	public void onBeGinXocDia(int time) {
		super.onBeGinXocDia(time);
		BaseInfo.gI().Vibrate(time*10000);
		// While DAYCUNGBAT is true, act() holds the bowl down on the dish.
		DAYCUNGBAT = true;
		toast.showToast("Nhà cái bắt đầu xóc", time);
		dia.bat.setrun(0);
		dia.lacdia(time);
		btnLamCai.setDisabled(true, true);
		solangapdoi = 0;
		BaseInfo.gI().xocdia();
	}

	/**
	 * Sends one chip from the bettor's seat to a random point on the cua, then adds the amount to
	 * that cua's total. The local player's own total is also raised when the nick is theirs. A cua
	 * outside 0..5 stores no chip in any list and changes no total.
	 */
	public void onXocDia_datcuoc(String nick, byte cua, long money, int typeCHIP) {
		BaseInfo.gI().cuopcnhieuxu();
		for (int i = 0; i < players.length; i++) {
			if (players[i].getName().equals(nick)) {
				creat_action_dattien((XocDiaPlayer) players[i], getRandomPosCua(cua), cua, typeCHIP);

			}
		}

		switch (cua) {
		case 0:
			buttonCHAN.set_Tang_tongsotiencuoc(money);
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				buttonCHAN.set_Tang_sotiencuoc_cuaminh(money);
			}
			break;
		case 1:
			buttonLE.set_Tang_tongsotiencuoc(money);
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				buttonLE.set_Tang_sotiencuoc_cuaminh(money);
			}
			break;
		case 2:
			cuocTiLe.item1.set_Tang_tongsotiencuoc(money);
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				cuocTiLe.item1.set_Tang_sotiencuoc_cuaminh(money);
			}
			break;
		case 3:
			cuocTiLe.item2.set_Tang_tongsotiencuoc(money);
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				cuocTiLe.item2.set_Tang_sotiencuoc_cuaminh(money);
			}
			break;
		case 4:
			cuocTiLe.item3.set_Tang_tongsotiencuoc(money);
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				cuocTiLe.item3.set_Tang_sotiencuoc_cuaminh(money);
			}
			break;
		case 5:
			cuocTiLe.item4.set_Tang_tongsotiencuoc(money);
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				cuocTiLe.item4.set_Tang_sotiencuoc_cuaminh(money);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Counts the local player's doubles in the current round. It is reset in onTimeAuToStart,
	 * onBeGinXocDia and onXocDia_huycuoc.
	 */
	private int solangapdoi = 0;
	private final int SOLANDUOCDATGAPDOI = 4;

	/**
	 * Only the local player's doubles raise the counter, but the button state is updated on every
	 * reply. For each cua listed, the first SIZE_CHIP (20) chips in that list are scanned, and
	 * each one placed by the nick is copied to a new random spot. For example, 5 of the nick's
	 * chips among the first 20 give 5 new chips, while that player's chips beyond index 20 are not
	 * copied.
	 */
	public void onXocDia_datgapdoi(Message message) {
		super.onXocDia_datgapdoi(message);
		BaseInfo.gI().money();
		try {
			String nick = message.reader().readUTF();
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				solangapdoi++;
			}
			if (solangapdoi >= SOLANDUOCDATGAPDOI) {
				btnDatGapDoi.setDisabled(true, true);
			} else {
				btnDatGapDoi.setDisabled(false, true);
			}
			byte socua = message.reader().readByte();
			// This local buffer hides the field arr. The new chips are gathered here and added
			// only after the scan, so the scan never meets them; the buffer is cleared for the
			// next cua.
			ArrayList<MoveMoney> arr = new ArrayList<MoveMoney>();
			for (int i = 0; i < socua; i++) {
				byte cua = message.reader().readByte();
				switch (cua) {
				case 0:
					int size0 = arrMoveMoneysCUA0.size();
					if (size0 > SIZE_CHIP) {
						size0 = SIZE_CHIP;
					}
					for (int j = 0; j < size0; j++) {
						if (arrMoveMoneysCUA0.get(j).getUserDatCuoc().getName().equals(nick)) {
							MoveMoney money = poolMoney.obtain();
							money.set(arrMoveMoneysCUA0.get(j).getUserDatCuoc(),
									getRandomPosCua(cua), cua, arrMoveMoneysCUA0.get(j).type_chip, this);
							money.dat_cua();
							arr.add(money);
						}
					}
					arrMoveMoneysCUA0.addAll(arr);
					arr.clear();

					break;
				case 1:
					int size1 = arrMoveMoneysCUA1.size();
					if (size1 > SIZE_CHIP) {
						size1 = SIZE_CHIP;
					}
					for (int j = 0; j < size1; j++) {
						if (arrMoveMoneysCUA1.get(j).getUserDatCuoc().getName().equals(nick)) {
							MoveMoney money = poolMoney.obtain();
							money.set(arrMoveMoneysCUA1.get(j).getUserDatCuoc(),
									getRandomPosCua(cua), cua, arrMoveMoneysCUA1.get(j).type_chip, this);
							money.dat_cua();
							arr.add(money);
						}
					}
					arrMoveMoneysCUA1.addAll(arr);
					arr.clear();
					break;
				case 2:
					int size2 = arrMoveMoneysCUA2.size();
					if (size2 > SIZE_CHIP) {
						size2 = SIZE_CHIP;
					}
					for (int j = 0; j < size2; j++) {
						if (arrMoveMoneysCUA2.get(j).getUserDatCuoc().getName().equals(nick)) {
							MoveMoney money = poolMoney.obtain();
							money.set(arrMoveMoneysCUA2.get(j).getUserDatCuoc(),
									getRandomPosCua(cua), cua, arrMoveMoneysCUA2.get(j).type_chip, this);
							money.dat_cua();
							arr.add(money);
						}
					}
					arrMoveMoneysCUA2.addAll(arr);
					arr.clear();

					break;
				case 3:
					int size3 = arrMoveMoneysCUA3.size();
					if (size3 > SIZE_CHIP) {
						size3 = SIZE_CHIP;
					}
					for (int j = 0; j < size3; j++) {
						if (arrMoveMoneysCUA3.get(j).getUserDatCuoc().getName().equals(nick)) {
							MoveMoney money = poolMoney.obtain();
							money.set(arrMoveMoneysCUA3.get(j).getUserDatCuoc(),
									getRandomPosCua(cua), cua, arrMoveMoneysCUA3.get(j).type_chip, this);
							money.dat_cua();
							arr.add(money);
						}
					}
					arrMoveMoneysCUA3.addAll(arr);
					arr.clear();

					break;
				case 4:
					int size4 = arrMoveMoneysCUA4.size();
					if (size4 > SIZE_CHIP) {
						size4 = SIZE_CHIP;
					}
					for (int j = 0; j < size4; j++) {
						if (arrMoveMoneysCUA4.get(j).getUserDatCuoc().getName().equals(nick)) {
							MoveMoney money = poolMoney.obtain();
							money.set(arrMoveMoneysCUA4.get(j).getUserDatCuoc(),
									getRandomPosCua(cua), cua, arrMoveMoneysCUA4.get(j).type_chip, this);
							money.dat_cua();
							arr.add(money);
						}
					}
					arrMoveMoneysCUA4.addAll(arr);
					arr.clear();

					break;
				case 5:
					int size5 = arrMoveMoneysCUA5.size();
					if (size5 > SIZE_CHIP) {
						size5 = SIZE_CHIP;
					}
					for (int j = 0; j < size5; j++) {
						if (arrMoveMoneysCUA5.get(j).getUserDatCuoc().getName().equals(nick)) {
							MoveMoney money = poolMoney.obtain();
							money.set(arrMoveMoneysCUA5.get(j).getUserDatCuoc(),
									getRandomPosCua(cua), cua, arrMoveMoneysCUA5.get(j).type_chip, this);
							money.dat_cua();
							arr.add(money);
						}
					}
					arrMoveMoneysCUA5.addAll(arr);
					arr.clear();

					break;

				default:
					break;
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The message is nested: for each cua there is a flag byte, and when it is 1 there follows a
	 * count of chip kinds, then for each kind a type byte and an int count. For example, cua 0
	 * with kind 1 ×3 and kind 4 ×1 spawns four chips on cua 0. A nick that getPlayer cannot find
	 * maps to seat 0.
	 */
	public void onXocDia_datlai(Message message) {
		try {
			BaseInfo.gI().money();
			String nick = message.reader().readUTF();
			byte socua = message.reader().readByte();
			for (int i = 0; i < socua; i++) {
				byte cua = message.reader().readByte();
				byte isDatCuoc = message.reader().readByte();
				if (isDatCuoc == 1) {
					byte soloaichip = message.reader().readByte();
					for (int j = 0; j < soloaichip; j++) {
						byte loaichip = message.reader().readByte();
						int sochip = message.reader().readInt();
						for (int k = 0; k < sochip; k++) {
							creat_action_dattien((XocDiaPlayer) players[getPlayer(nick)],
									getRandomPosCua(cua), cua, loaichip);
						}
					}
				}
			}

		} catch (Exception e) {

		}
	}

	/**
	 * Opens the betting window and enables the double, repeat and cancel-bet buttons. When there
	 * is no master, it also starts the local countdown that act() uses to show the open-bowl toast
	 * when the time runs out.
	 */
	public void onBeGinXocDia_timedatcuoc(int time) {
		super.onBeGinXocDia_timedatcuoc(time);
		setDatcuoc(true);
		DAYCUNGBAT = true;
		toast.showToast("Đặt cược", time);
		dia.bat.setrun(time);
		setEnableButton(false, false, true, true, true, false);
		if (this.master.equals("")) {
			isTimeDatCuoc = true;
			timeDatCuoc = time;
		}
	}

	/**
	 * Enables the two cancel-side buttons as well, then reads the remaining time as a byte. Unlike
	 * onBeGinXocDia_timedatcuoc, it starts the local countdown whether or not there is a master.
	 */
	public void onXocDia_timeDungCuoc(Message message) {
		super.onXocDia_timeDungCuoc(message);
		DAYCUNGBAT = true;
		setEnableButton(true, true, true, true, true, false);
		try {
			int time = message.reader().readByte();
			toast.showToast("Nhà Cái Ngừng Nhận Cược", time);
			dia.bat.setrun(time);

			isTimeDatCuoc = true;
			timeDatCuoc = time;
		} catch (Exception e) {

		}
	}

	/**
	 * While true, act() clamps the bowl so it cannot rise above the dish centre.
	 * onBeGinXocDia_mobat clears it so the bowl can lift.
	 */
	public boolean DAYCUNGBAT = true;

	/**
	 * Closes betting, stops the bowl timer, plays the bowl lift, shows the result pieces and
	 * disables all six action buttons.
	 */
	public void onBeGinXocDia_mobat(int quando) {
		super.onBeGinXocDia_mobat(quando);
		setDatcuoc(false);
		DAYCUNGBAT = false;
		dia.bat.timer.setRun(0);
		dia.action_mobat();
		dia.set_quan(quando);
		setEnableButton(false, false, false, false, false, false);
	}

	/**
	 * The first byte names the winning side among cua 0/1 and the second the winning cua among
	 * 2..5. For each player, a positive result plays the win sound and shows img_Xoay, a negative
	 * one plays the loss sound, and zero plays nothing and hides the marker. Every listed player
	 * gets a flying amount. The chip animation then runs on a timer.
	 */
	public void onFinishGame(Message message) {
		try {
			int cua1 = message.reader().readByte();
			int cua2 = message.reader().readByte();
			set_anim_cuato(cua1);
			set_anim_cuanho(cua2);
			int size = message.reader().readByte();
			for (int i = 0; i < size; i++) {
				String name = message.reader().readUTF();
				long moneyEarn = message.reader().readLong();
				if (moneyEarn > 0) {
					players[getPlayer(name)].img_Xoay.setVisible(true);
					BaseInfo.gI().startWinAudio();
					
				} else {
					if(moneyEarn < 0){
						BaseInfo.gI().startLostAudio();
					}
					players[getPlayer(name)].img_Xoay.setVisible(false);
				}
				addTweenFlyMoney(players[getPlayer(name)], moneyEarn);
				
			}
			movemoneyFinishGame(cua1, cua2);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * "" means no player holds the master role. It is set only in onJoinTableSuccess and decides
	 * whether chips leave from and arrive at the dish centre or the master's seat.
	 */
	public String master = "";

	/**
	 * Three steps, each 0.5 s after the previous one: losing chips are taken away, then payout
	 * chips land on the winning cua, then every chip on the winning cua goes back to its bettor.
	 * The payout chips must already be in the winning lists before the last step so they travel
	 * back with the stakes.
	 */
	private void movemoneyFinishGame(final int cua1, final int cua2) {
		addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {

			@Override
			public void run() {
				actionlaytien(cua1, cua2);
			}
		}), Actions.delay(0.5f), Actions.run(new Runnable() {

			@Override
			public void run() {
				actiontratien(cua1, cua2);
			}
		}), Actions.delay(0.5f), Actions.run(new Runnable() {

			@Override
			public void run() {
				actiontratiennguoichoi(cua1, cua2);
			}
		})));
	}

	/**
	 * Any cua1 other than 0 counts as cua 1 winning. A cua2 outside 2..5 returns no chips from the
	 * small bet areas.
	 */
	private void actiontratiennguoichoi(final int cua1, final int cua2) {
		if (cua1 == 0) {
			for (int j = 0; j < arrMoveMoneysCUA0.size(); j++) {
				arrMoveMoneysCUA0.get(j).tra_tien();
			}
		} else {
			for (int j = 0; j < arrMoveMoneysCUA1.size(); j++) {
				arrMoveMoneysCUA1.get(j).tra_tien();
			}
		}
		switch (cua2) {
		case 2:
			for (int j = 0; j < arrMoveMoneysCUA2.size(); j++) {
				arrMoveMoneysCUA2.get(j).tra_tien();
			}
			break;
		case 3:
			for (int j = 0; j < arrMoveMoneysCUA3.size(); j++) {
				arrMoveMoneysCUA3.get(j).tra_tien();
			}
			break;
		case 4:
			for (int j = 0; j < arrMoveMoneysCUA4.size(); j++) {
				arrMoveMoneysCUA4.get(j).tra_tien();
			}
			break;
		case 5:
			for (int j = 0; j < arrMoveMoneysCUA5.size(); j++) {
				arrMoveMoneysCUA5.get(j).tra_tien();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * The side that did not win loses its chips. When cua2 is outside 2..5, all four small bet
	 * areas lose theirs.
	 */
	private void actionlaytien(final int cua1, final int cua2) {
		if (cua1 == 0) {
			laytienCuathua(arrMoveMoneysCUA1);
		} else {
			laytienCuathua(arrMoveMoneysCUA0);
		}
		switch (cua2) {
		case 2:
			laytienCuathua(arrMoveMoneysCUA3);
			laytienCuathua(arrMoveMoneysCUA4);
			laytienCuathua(arrMoveMoneysCUA5);
			break;
		case 3:
			laytienCuathua(arrMoveMoneysCUA2);
			laytienCuathua(arrMoveMoneysCUA4);
			laytienCuathua(arrMoveMoneysCUA5);
			break;
		case 4:
			laytienCuathua(arrMoveMoneysCUA3);
			laytienCuathua(arrMoveMoneysCUA2);
			laytienCuathua(arrMoveMoneysCUA5);
			break;
		case 5:
			laytienCuathua(arrMoveMoneysCUA3);
			laytienCuathua(arrMoveMoneysCUA4);
			laytienCuathua(arrMoveMoneysCUA2);
			break;

		default:
			laytienCuathua(arrMoveMoneysCUA2);
			laytienCuathua(arrMoveMoneysCUA3);
			laytienCuathua(arrMoveMoneysCUA4);
			laytienCuathua(arrMoveMoneysCUA5);
			break;
		}
	}

	/**
	 * Adds one payout chip for each chip already on the winning cua; other values of cua2 add no
	 * payout.
	 */
	private void actiontratien(final int cua1, final int cua2) {
        if (cua1 == 0) {
            tratienCuathang(arrMoveMoneysCUA0, cua1);
		} else {
			tratienCuathang(arrMoveMoneysCUA1, cua1);
		}
		switch (cua2) {
        case 2:
            tratienCuathang(arrMoveMoneysCUA2, cua2);
			break;
        case 3:
            tratienCuathang(arrMoveMoneysCUA3, cua2);
			break;
        case 4:
            tratienCuathang(arrMoveMoneysCUA4, cua2);
			break;
        case 5:
            tratienCuathang(arrMoveMoneysCUA5, cua2);
			break;
		default:
			break;
		}
	}

	/**
	 * Losing chips fly to the dish centre when there is no master, or otherwise to the master
	 * seat's lower-left corner (getX/getY).
	 */
	private void laytienCuathua(ArrayList<MoveMoney> arr) {
		if (master.equals("")) {
			for (int i = 0; i < arr.size(); i++) {
				arr.get(i).moveRemove(
						new Vector2(dia.getX() + dia.getWidth() / 2, dia.getY() + dia.getHeight()
								/ 2));
			}
		} else {
			for (int i = 0; i < arr.size(); i++) {
				arr.get(i).moveRemove(
						new Vector2(players[getPlayer(master)].getX(), players[getPlayer(master)]
								.getY()));
			}
		}

	}

	/**
	 * size is read before the loop, so the chips appended here are not copied again; a list of 3
	 * chips ends with 6. Each copy keeps the bettor and chip type and flies from the dish centre
	 * or the master's seat to a random spot on the cua.
	 */
	private void tratienCuathang(ArrayList<MoveMoney> arr, int cua) {
		int size = arr.size();
		for (int i = 0; i < size; i++) {
			if (master.equals("")) {
				MoveMoney money = poolMoney.obtain();
				money.set(arr.get(i).getUserDatCuoc(), new Vector2(0, 0) , cua,
						arr.get(i).type_chip, this);
				money.move(
						new Vector2(dia.getX() + dia.getWidth() / 2, dia.getY() + dia.getHeight()
								/ 2), getRandomPosCua(cua));
				arr.add(money);
			} else {
				MoveMoney money = poolMoney.obtain();
				money.set(arr.get(i).getUserDatCuoc(), new Vector2(0, 0) , cua,
						arr.get(i).type_chip, this);
				money.move(
						new Vector2(players[getPlayer(master)].getX(), players[getPlayer(master)]
								.getY()), getRandomPosCua(cua));
				arr.add(money);
			}
		}
	}

	/**
	 * The players array is allocated before initPos runs, because initPos loops over
	 * players.length; each seat is then created and added as an actor.
	 */
	@Override
	protected void initPlayer() {
		super.initPlayer();
		nUsers = 9;
		players = new XocDiaPlayer[nUsers];
		initPos();
		for (int i = 0; i < nUsers; i++) {
			players[i] = new XocDiaPlayer(this, i);
			addActor(players[i]);

		}
	}

	/**
	 * Each seat anchor is its PositionPlayer corner moved by (+42, +62). The inherited
	 * positionPlayer array must have at least nine entries.
	 */
	@Override
	public void initPos() {

		for (int i = 0; i < players.length; i++) {
			positionPlayer[i] = new Vector2(PositionPlayer.posX[i] + 42,
					PositionPlayer.posY[i] + 62);
		}
	}

	/**
	 * Empty seats are skipped so a blank nick never matches. When no seat matches, it returns 0,
	 * the local seat, so every caller with an unknown nick acts on seat 0.
	 */
	@Override
	public int getPlayer(String nick) {
		int i = 0;
		for (i = 0; i < nUsers; i++) {
			if (players[i].getName().length() > 0 && players[i].getName().equals(nick)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Each seat shows the follow money. The flying amount is shown only when isGetMoney is false,
	 * and seat 0 also writes the first amount into the local balance.
	 */
	public void onUpdateMoneyTbl(Message message) {
		try {
			int size = message.reader().readByte();
			for (int i = 0; i < size; i++) {
				String name = message.reader().readUTF();
				long money = message.reader().readLong();
				long folowMoney = message.reader().readLong();
				boolean isGetMoney = message.reader().readBoolean();
				int pos = getPlayer(name);
				players[pos].setMoney(folowMoney);
				if (!isGetMoney) {
					addTweenFlyMoney(players[pos]);
				}
				if (pos == 0) {
					BaseInfo.gI().mainInfo.money = money;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The stake that buttonCHAN and buttonLE send. onNhanCacMucCuocXD sets it to the first level,
	 * and the tattay branch sets it to the whole balance.
	 */
	private long muctiencuoc;

	/**
	 * Reads twelve longs, a total and the player's own amount for each cua from 0 to 5 in turn.
	 * The totals replace the displayed values rather than adding to them, and the own amounts are
	 * applied only when the message is about the local player.
	 */
	public void onUpdateCUA(Message message) {
		super.onUpdateCUA(message);
		try {
			String nick = message.reader().readUTF();
			for (int i = 0; i < 6; i++) {
				tongtien[i] = message.reader().readLong();
				tiencuaminh[i] = message.reader().readLong();
			}
			buttonCHAN.set_tongsotiencuoc(tongtien[0]);
			buttonLE.set_tongsotiencuoc(tongtien[1]);
			cuocTiLe.item1.set_tongsotiencuoc(tongtien[2]);
			cuocTiLe.item2.set_tongsotiencuoc(tongtien[3]);
			cuocTiLe.item3.set_tongsotiencuoc(tongtien[4]);
			cuocTiLe.item4.set_tongsotiencuoc(tongtien[5]);
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				buttonCHAN.set_sotiencuoc_cuaminh(tiencuaminh[0]);
				buttonLE.set_sotiencuoc_cuaminh(tiencuaminh[1]);
				cuocTiLe.item1.set_sotiencuoc_cuaminh(tiencuaminh[2]);
				cuocTiLe.item2.set_sotiencuoc_cuaminh(tiencuaminh[3]);
				cuocTiLe.item3.set_sotiencuoc_cuaminh(tiencuaminh[4]);
				cuocTiLe.item4.set_sotiencuoc_cuaminh(tiencuaminh[5]);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets the double counter and re-enables the double button, then returns every chip of the
	 * named player on every cua.
	 */
	public void onXocDia_huycuoc(Message message) {
		super.onXocDia_huycuoc(message);
		try {
			solangapdoi = 0;
			btnDatGapDoi.setDisabled(false);
			String nick = message.reader().readUTF();
			long cua0 = message.reader().readLong();
			long cua1 = message.reader().readLong();
			long cua2 = message.reader().readLong();
			long cua3 = message.reader().readLong();
			long cua4 = message.reader().readLong();
			long cua5 = message.reader().readLong();
			action_tratien_huycuoc(cua0, cua1, cua2, cua3, cua4, cua5, nick);
		} catch (Exception e) {

		}
	}

	/**
	 * Goes through the six lists in order and sends each of the nick's chips back with tra_tien;
	 * the list collects the matches for one cua and is cleared before the next.
	 */
	private void action_tratien_huycuoc(long cua0, long cua1, long cua2, long cua3, long cua4,
			long cua5, String nick) {
		ArrayList<MoveMoney> list = new ArrayList<MoveMoney>();
		for (MoveMoney move : arrMoveMoneysCUA0) {
			if (move.getUserDatCuoc().getName().equals(nick)) {
				move.tra_tien();
				list.add(move);
			}
		}
		list.clear();
		for (MoveMoney move : arrMoveMoneysCUA1) {
			if (move.getUserDatCuoc().getName().equals(nick)) {
				move.tra_tien();
				list.add(move);
			}
		}
		list.clear();
		for (MoveMoney move : arrMoveMoneysCUA2) {
			if (move.getUserDatCuoc().getName().equals(nick)) {
				move.tra_tien();
				list.add(move);
			}
		}
		list.clear();
		for (MoveMoney move : arrMoveMoneysCUA3) {
			if (move.getUserDatCuoc().getName().equals(nick)) {
				move.tra_tien();
				list.add(move);
			}
		}
		arrMoveMoneysCUA3.removeAll(list);
		list.clear();
		for (MoveMoney move : arrMoveMoneysCUA4) {
			if (move.getUserDatCuoc().getName().equals(nick)) {
				move.tra_tien();
				list.add(move);
			}
		}
		list.clear();
		for (MoveMoney move : arrMoveMoneysCUA5) {
			if (move.getUserDatCuoc().getName().equals(nick)) {
				move.tra_tien();
				list.add(move);
			}
		}
		list.clear();

	}

	public void userExitTable() {
	}

	/**
	 * Leaving the table clears the bet displays, win markers and all chip lists.
	 */
	public void isMeExitTable() {
		resetvan();
	}

	/**
	 * Fills the four stake levels, makes the first one the current stake, clears tattay and moves
	 * the selection marker to muc1.
	 */
	public void onNhanCacMucCuocXD(Message message) {
		super.onNhanCacMucCuocXD(message);
		try {
			long muc1 = message.reader().readLong();
			long muc2 = message.reader().readLong();
			long muc3 = message.reader().readLong();
			long muc4 = message.reader().readLong();
			chonMucCuoc.muc1.setSotienCuoc(muc1);
			chonMucCuoc.muc2.setSotienCuoc(muc2);
			chonMucCuoc.muc3.setSotienCuoc(muc3);
			chonMucCuoc.muc4.setSotienCuoc(muc4);
			setSoTienCuoc(muc1);
			chonMucCuoc.tattay.isSelected = false;
			chonMucCuoc.xoay(chonMucCuoc.muc1);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Red and white piece images for the history board, shared by every cell.
	 */
	TextureRegionDrawable quando = new TextureRegionDrawable(ResourceManager.shared().txt_do);
	TextureRegionDrawable quantrang = new TextureRegionDrawable(ResourceManager.shared().txt_trang);

	/**
	 * An empty string clears the board. Otherwise each comma-separated entry "0" shows a white
	 * piece counted in the chan label, and any other number shows a red piece counted in the le
	 * label. Only the first 32 entries are drawn and counted, and unused cells are hidden. For
	 * example, "0,1,0" gives three cells, chan 2 and le 1. A non-numeric entry throws and leaves
	 * the board partly updated.
	 */
	public void onXocDia_lichsu(Message message) {
		super.onXocDia_lichsu(message);
		try {
			String lichSu = message.reader().readUTF();
			if (lichSu.length() == 0) {
				bangLichSu.reset();
			} else {
				String[] chuoi = lichSu.split(",");
				int _do = 0;
				int _trang = 0;
				if (chuoi.length > 0) {
					for (int i = 0; i < 32; i++) {
						if (i < chuoi.length) {
							if (Integer.parseInt(chuoi[i]) == 0) {
								bangLichSu.quan[i].setDrawable(quantrang);
								_trang++;
							} else {
								bangLichSu.quan[i].setDrawable(quando);
								_do++;
							}
							bangLichSu.quan[i].setVisible(true);
						} else {
							bangLichSu.quan[i].setVisible(false);
						}
					}
				}
				bangLichSu.chan.setText("" + _trang);
				bangLichSu.le.setText("" + _do);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Takes a chip from the pool, aims it at pos and starts its flight with dat_cua, then files it
	 * under idCua. With any other idCua it is stored in no list, so draw() never updates or paints
	 * it.
	 */
	public void creat_action_dattien(XocDiaPlayer player, Vector2 pos, int idCua, int typeCHIP) {
		MoveMoney money = poolMoney.obtain();
		money.set(player, pos, idCua, typeCHIP, this);
		money.dat_cua();
		switch (idCua) {
		case 0:
			arrMoveMoneysCUA0.add(money);
			break;
		case 1:
			arrMoveMoneysCUA1.add(money);

			break;
		case 2:
			arrMoveMoneysCUA2.add(money);
			break;
		case 3:
			arrMoveMoneysCUA3.add(money);
			break;
		case 4:
			arrMoveMoneysCUA4.add(money);
			break;
		case 5:
			arrMoveMoneysCUA5.add(money);
			break;

		default:
			break;
		}
	}

	/**
	 * 0 highlights buttonCHAN and 1 highlights buttonLE. Any other value clears both, which is how
	 * reset_hieuung uses 2.
	 */
	private void set_anim_cuato(int cua) {
		switch (cua) {
		case 0:
			buttonCHAN.setWin(true);
			buttonLE.setWin(false);
			break;
		case 1:
			buttonCHAN.setWin(false);
			buttonLE.setWin(true);
			break;
		default:
			buttonCHAN.setWin(false);
			buttonLE.setWin(false);
			break;
		}
	}

	/**
	 * Maps cua 2..5 to item indices 1..4 of cuocTiLe; any other value passes 0, which
	 * reset_hieuung uses to clear.
	 */
	private void set_anim_cuanho(int cua) {
		switch (cua) {
		case 2:
			cuocTiLe.set_animWin(1);
			break;
		case 3:
			cuocTiLe.set_animWin(2);
			break;
		case 4:
			cuocTiLe.set_animWin(3);
			break;
		case 5:
			cuocTiLe.set_animWin(4);
			break;
		default:
			cuocTiLe.set_animWin(0);
			break;
		}
	}

	/**
	 * Limits how many existing chips per cua onXocDia_datgapdoi looks at when copying a double.
	 */
	private final int SIZE_CHIP = 20;

	public long getSoTienCuoc() {
		return muctiencuoc;
	}

	public void setSoTienCuoc(long sotien) {
		muctiencuoc = sotien;
	}

	/**
	 * Type 1 sends back every chip on cua 1 and type 2 every chip on cua 0, and the list is then
	 * emptied. Both cancel-side buttons end up disabled for any type that is read.
	 */
	public void onXocDia_huycua_lamcai(Message message) {
		try {
			byte type = message.reader().readByte();
			switch (type) {
			case 1:
				for (MoveMoney money : arrMoveMoneysCUA1) {
					money.tra_tien();
				}
				arrMoveMoneysCUA1.clear();
				screen.toast.showToast("Nhà cái hủy cửa lẻ");
				break;
			case 2:
				for (MoveMoney money : arrMoveMoneysCUA0) {
					money.tra_tien();
				}
				screen.toast.showToast("Nhà cái hủy cửa chẵn");
				arrMoveMoneysCUA0.clear();
				break;
			}

			btnHuyCuaChan.setDisabled(true, true);
			btnHuyCuaLe.setDisabled(true, true);
		} catch (Exception ex) {

		}

	}

	/**
	 * Returns a uniformly random point inside the chosen area, inset from its edges: 25/55 px
	 * horizontally and 45 or 50/60 px vertically for the two large areas, and 30/45 and 35/55 px
	 * for the four small items, which are measured from cuocTiLe's origin. For example, buttonCHAN
	 * at x 175 with width 250 gives x in [200, 370]. Any cua outside 0..5 yields null.
	 */
	public Vector2 getRandomPosCua(int cua) {
		if (cua == 0) {
			return new Vector2(MathUtils.random(buttonCHAN.getX() + 25, buttonCHAN.getX()
					+ buttonCHAN.getWidth() - 55), MathUtils.random(
					buttonCHAN.getY() + 45,
					buttonCHAN.getY() + buttonCHAN.getHeight() - 60));
		} else if (cua == 1) {
			return new Vector2(MathUtils.random(buttonLE.getX() + 25, buttonLE.getX()
					+ buttonLE.getWidth() - 55), MathUtils.random(
					buttonLE.getY() + 50,
					buttonLE.getY() + buttonLE.getHeight() - 60));
		} else if (cua == 2) {
			return new Vector2(MathUtils.random(
					cuocTiLe.getX() + cuocTiLe.item1.getX() + 30,
					cuocTiLe.getX() + cuocTiLe.item1.getX() + cuocTiLe.item1.getWidth() - 45),
					MathUtils.random(cuocTiLe.getY() + cuocTiLe.item1.getY() + 35,
							cuocTiLe.getY() + cuocTiLe.item1.getY()
									+ cuocTiLe.item1.getHeight() - 55));

		} else if (cua == 3) {
			return new Vector2(MathUtils.random(
					cuocTiLe.getX() + cuocTiLe.item2.getX() + 30,
					cuocTiLe.getX() + cuocTiLe.item2.getX() + cuocTiLe.item2.getWidth() - 45),
					MathUtils.random(cuocTiLe.getY() + cuocTiLe.item2.getY() + 35,
							cuocTiLe.getY() + cuocTiLe.item2.getY()
									+ cuocTiLe.item2.getHeight() - 55));
		} else if (cua == 4) {
			return new Vector2(MathUtils.random(
					cuocTiLe.getX() + cuocTiLe.item3.getX() + 30,
					cuocTiLe.getX() + cuocTiLe.item3.getX() + cuocTiLe.item3.getWidth() - 45),
					MathUtils.random(cuocTiLe.getY() + cuocTiLe.item3.getY() + 35,
							cuocTiLe.getY() + cuocTiLe.item3.getY()
									+ cuocTiLe.item3.getHeight() - 55));
		} else if (cua == 5) {
			return new Vector2(MathUtils.random(
					cuocTiLe.getX() + cuocTiLe.item4.getX() + 30,
					cuocTiLe.getX() + cuocTiLe.item4.getX() + cuocTiLe.item4.getWidth() - 45),
					MathUtils.random(cuocTiLe.getY() + cuocTiLe.item4.getY() + 35,
							cuocTiLe.getY() + cuocTiLe.item4.getY()
									+ cuocTiLe.item4.getHeight() - 55));
		}
		return null;
	}

	/**
	 * Adds the round reset to the inherited reset. reset_hieuung runs twice because resetvan calls
	 * it as well.
	 */
	@Override
	public void resetData() {
		super.resetData();
		resetvan();
		reset_hieuung();
	}

	public void disableAllBtnTable() {
		super.disableAllBtnTable();
	}

	/**
	 * The flags say which buttons are enabled, in the order btnHuyCuaChan, btnHuyCuaLe,
	 * btnDatGapDoi, btnDatLai, btnHuyCuoc, btnLamCai; every button gets the inverse as its
	 * disabled state.
	 */
	private void setEnableButton(boolean isHuyChan, boolean isHuyLe, boolean isGapDoi,
			boolean isDatLai, boolean isHuyCuoc, boolean isLamCai) {

		btnLamCai.setDisabled(!isLamCai, true);
		btnDatGapDoi.setDisabled(!isGapDoi, true);
		btnDatLai.setDisabled(!isDatLai, true);
		btnHuyCuoc.setDisabled(!isHuyCuoc, true);
		btnHuyCuaChan.setDisabled(!isHuyChan, true);
		btnHuyCuaLe.setDisabled(!isHuyLe, true);
	}

	/**
	 * Same argument order as setEnableButton, but it shows or hides the buttons instead of
	 * enabling them.
	 */
	private void setVisibleButton(boolean isChanCuaChan, boolean isChanCuaLe, boolean isGapDoi,
			boolean isDatLai, boolean isHuyCuoc, boolean isLamCai) {
		btnHuyCuaChan.setVisible(isChanCuaChan);
		btnHuyCuaLe.setVisible(isChanCuaLe);
		btnDatGapDoi.setVisible(isGapDoi);
		btnDatLai.setVisible(isDatLai);
		btnHuyCuoc.setVisible(isHuyCuoc);
		btnLamCai.setVisible(isLamCai);
	}

	/**
	 * Zeroes the displayed totals on all six bet areas, then clears effects and chips.
	 */
	public void resetvan() {
		buttonCHAN.reset();
		buttonLE.reset();
		cuocTiLe.item1.reset();
		cuocTiLe.item2.reset();
		cuocTiLe.item3.reset();
		cuocTiLe.item4.reset();
		reset_hieuung();
	}

	/**
	 * Hides every seat's img_Xoay and empties all six chip lists, so any chip still in flight
	 * disappears. The two sentinel values then clear every win highlight.
	 */
	public void reset_hieuung() {
		for (int i = 0; i < players.length; i++) {
			players[i].img_Xoay.setVisible(false);
		}
		arrMoveMoneysCUA0.clear();
		arrMoveMoneysCUA1.clear();
		arrMoveMoneysCUA2.clear();
		arrMoveMoneysCUA3.clear();
		arrMoveMoneysCUA4.clear();
		arrMoveMoneysCUA5.clear();

		set_anim_cuanho(0);
		set_anim_cuato(2);
	}

	/**
	 * The countdown that act() runs down after betting opens with no master, or after betting
	 * stops.
	 */
	private boolean isTimeDatCuoc = false;
	private long tongtien[] = new long[6];
	private long tiencuaminh[] = new long[6];
	GroupDIA dia;
	MyButton btnDatGapDoi;
	MyButton btnDatLai;
	MyButton btnHuyCuoc;
	MyButton btnLamCai;
	MyButton btnHuyCuaChan;
	MyButton btnHuyCuaLe;
	Toast2 toast;
	/**
	 * time_resetvan counts seconds only while isResetvan is false; act() calls resetvan after more
	 * than 8 seconds and re-arms the flag.
	 */
	private float time_resetvan = 0;
	private boolean isResetvan = true;
	private float timeDatCuoc;
	private boolean isDatcuoc;
	// chips to remove from the lists after drawing
	private ArrayList<MoveMoney> arr = new ArrayList<MoveMoney>();
	private Batch batch;

	/**
	 * Each frame it clamps the bowl, advances the 8-second reset timer and runs down the
	 * countdown.
	 */
	public void act(float delta) {

		super.act(delta);
		if (DAYCUNGBAT) {
			// The bowl's y is held at the dish's vertical centre minus half the bowl height. For
			// example, a dish at y 200 with height 300 and a bowl 100 high caps y at 300.
			if (dia.bat.y > dia.getY() + dia.getHeight() / 2 - dia.bat.getHeight() / 2) {
				dia.bat.y = dia.getY() + dia.getHeight() / 2 - dia.bat.getHeight() / 2;
			}
		}

		if (!isResetvan) {
			// At 60 frames per second, the reset fires on the first frame past 8 seconds, about
			// frame 481.
			time_resetvan = time_resetvan + delta;
		}
		if (time_resetvan > 8) {
			resetvan();
			isResetvan = true;
			time_resetvan = 0;
		}
		if (isTimeDatCuoc) {
			// Uses the graphics frame time rather than the delta parameter. When it reaches zero,
			// the bowl timer stops and the open-bowl toast shows for 5 seconds.
			timeDatCuoc = timeDatCuoc - Gdx.graphics.getDeltaTime();
			if (timeDatCuoc <= 0) {
				dia.bat.setrun(0);
				isTimeDatCuoc = false;
				toast.showToast("Mở Bát", 5);
			}
		}
	}

	/**
	 * Read by the two large bet areas' click handlers to decide whether a bet can be sent.
	 */
	public boolean isDatcuoc() {
		return isDatcuoc;
	}

	public void setDatcuoc(boolean isDatcuoc) {
		this.isDatcuoc = isDatcuoc;
	}

	/**
	 * Restores the phase for a player who arrives mid-round. Status 1 replays the shaking, status
	 * 2 opens betting with all buttons except btnLamCai enabled, and status 3 only shows a toast;
	 * any other status does nothing.
	 */
	@Override
	public void onInfome(Message message) {
		try {
			byte status = message.reader().readByte();
			int time = message.reader().readInt();
			if (status == 1) {
				toast.showToast("Nhà cái bắt đầu xóc", time);
				dia.bat.setrun(0);
				dia.lacdia(time);
			}
			if (status == 2) {
				setDatcuoc(true);
				toast.showToast("Đặt cược", time);
				dia.bat.setrun(time);
				setEnableButton(true, true, true, true, true, false);
			}
			if (status == 3) {
				toast.showToast("Nhà cái dừng cược", time);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Converts a server seat into a screen seat relative to the local seat start, adding 9 when
	 * the difference is negative. For example, start 5 and server seat 2 give seat 6. It does
	 * nothing before the players array exists.
	 */
	@Override
	public void setPlayerInfo(PlayerInfo pl, int start) {
		if (players != null) {
			int pos = pl.posServer - start;
			if (pos < 0) {
				pos += 9;
			}
			players[pos].CreateInfoPlayer(pl);
		}
	}

	/**
	 * Returns the live list for the id rather than a copy, so a caller that changes it also
	 * changes what draw() paints; an unknown id returns null.
	 */
	public ArrayList<MoveMoney> getListMoney(int id) {
		ArrayList<MoveMoney> list;
		switch (id) {
		case 0:
			list = arrMoveMoneysCUA0;
			break;
		case 1:
			list = arrMoveMoneysCUA1;
			break;
		case 2:
			list = arrMoveMoneysCUA2;
			break;
		case 3:
			list = arrMoveMoneysCUA3;
			break;
		case 4:
			list = arrMoveMoneysCUA4;
			break;
		case 5:
			list = arrMoveMoneysCUA5;
			break;
		default:
			list = null;
			break;
		}
		return list;
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public void act() {
		super.act();
	}

	/**
	 * super.draw() paints the actors first, so the dish and the chips are drawn over all of them,
	 * including the toast. The dish is advanced by the frame time before it is drawn.
	 */
	@Override
	public void draw() {
		super.draw();
		dia.update(Gdx.graphics.getDeltaTime());
		batch.begin();
		dia.draw(batch);
		// Finished chips are only collected inside the index loop and removed after it; removing
		// them during the loop would shift indices and skip chips. Lists are painted in order 0 to
		// 5, so chips on later cua overlap earlier ones.
		for (int i = 0; i < arrMoveMoneysCUA0.size(); i++) {
			if (arrMoveMoneysCUA0.get(i).xoa_thoi) {
				arr.add(arrMoveMoneysCUA0.get(i));
			} else {
				arrMoveMoneysCUA0.get(i).update(Gdx.graphics.getDeltaTime());
				arrMoveMoneysCUA0.get(i).draw(batch);
			}
		}
		if (arr.size() > 0) {
			arrMoveMoneysCUA0.removeAll(arr);
			arr.clear();
		}
		for (int i = 0; i < arrMoveMoneysCUA1.size(); i++) {
			if (arrMoveMoneysCUA1.get(i).xoa_thoi) {
				arr.add(arrMoveMoneysCUA1.get(i));
			} else {
				arrMoveMoneysCUA1.get(i).update(Gdx.graphics.getDeltaTime());
				arrMoveMoneysCUA1.get(i).draw(batch);
			}
		}
		if (arr.size() > 0) {
			arrMoveMoneysCUA1.removeAll(arr);
			arr.clear();
		}
		for (int i = 0; i < arrMoveMoneysCUA2.size(); i++) {
			if (arrMoveMoneysCUA2.get(i).xoa_thoi) {
				arr.add(arrMoveMoneysCUA2.get(i));
			} else {
				arrMoveMoneysCUA2.get(i).update(Gdx.graphics.getDeltaTime());
				arrMoveMoneysCUA2.get(i).draw(batch);
			}
		}
		if (arr.size() > 0) {
			arrMoveMoneysCUA2.removeAll(arr);
			arr.clear();
		}
		for (int i = 0; i < arrMoveMoneysCUA3.size(); i++) {
			if (arrMoveMoneysCUA3.get(i).xoa_thoi) {
				arr.add(arrMoveMoneysCUA3.get(i));
			} else {
				arrMoveMoneysCUA3.get(i).update(Gdx.graphics.getDeltaTime());
				arrMoveMoneysCUA3.get(i).draw(batch);
			}
		}
		if (arr.size() > 0) {
			arrMoveMoneysCUA3.removeAll(arr);
			arr.clear();
		}
		for (int i = 0; i < arrMoveMoneysCUA4.size(); i++) {
			if (arrMoveMoneysCUA4.get(i).xoa_thoi) {
				arr.add(arrMoveMoneysCUA4.get(i));
			} else {
				arrMoveMoneysCUA4.get(i).update(Gdx.graphics.getDeltaTime());
				arrMoveMoneysCUA4.get(i).draw(batch);
			}
		}
		if (arr.size() > 0) {
			arrMoveMoneysCUA4.removeAll(arr);
			arr.clear();
		}
		for (int i = 0; i < arrMoveMoneysCUA5.size(); i++) {
			if (arrMoveMoneysCUA5.get(i).xoa_thoi) {
				arr.add(arrMoveMoneysCUA5.get(i));
			} else {
				arrMoveMoneysCUA5.get(i).update(Gdx.graphics.getDeltaTime());
				arrMoveMoneysCUA5.get(i).draw(batch);
			}
		}
		if (arr.size() > 0) {
			arrMoveMoneysCUA5.removeAll(arr);
			arr.clear();
		}
		// Closes the begin() opened above; the batch has to end before the next frame's
		// super.draw() uses it.
		batch.end();
	}
}
