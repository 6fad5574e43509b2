/*
 * Receives decoded server events for the card-game client and turns them into changes of shared
 * client state and screen updates. Callbacks that take a Message read fields from message.reader()
 * in a fixed order that must match the server's layout, so adding or moving one read shifts every
 * later field. Results land mostly in the BaseInfo singleton, in fields of MainGame and in the
 * current casino stage, and many handlers end by hiding the waiting dialog. onGameID picks the
 * card type and the game-specific second handler, and the two table-list handlers filter empty
 * tables per bet level before sorting by the user's chosen key.
 */
package com.pellevex.vn.clientservice;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.Card;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.base.IChatListener;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.items.ItemInfo;
import com.pellevex.vn.network.Message;
import com.pellevex.vn.network.NetworkUtil;
import com.pellevex.vn.object.BetMoney;
import com.pellevex.vn.object.EventInfo;
import com.pellevex.vn.object.GiftInfo;
import com.pellevex.vn.object.InProfile;
import com.pellevex.vn.object.InfoWinTo;
import com.pellevex.vn.object.ListBetMoney;
import com.pellevex.vn.object.MainInfo;
import com.pellevex.vn.object.MessInfo;
import com.pellevex.vn.object.NhiemVu;
import com.pellevex.vn.object.Notify;
import com.pellevex.vn.object.PlayerInfo;
import com.pellevex.vn.object.ProductID;
import com.pellevex.vn.object.ProductPurchase;
import com.pellevex.vn.object.RoomInfo;
import com.pellevex.vn.object.SMS9029;
import com.pellevex.vn.object.TableItem;
import com.pellevex.vn.object.TopGame;
import com.pellevex.vn.object.TyGia;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.LoginStage;
import com.pellevex.vn.stagegame.base.HasMasterStage;
import com.pellevex.vn.statics.Res;
import com.badlogic.gdx.Gdx;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class ListernerServer implements IChatListener{
	/**
	 * nMail keeps the last unread count taken by onUnReadMessage. total is reused by onListEvent
	 * as its working counter, so between calls it holds the last badge number computed there,
	 * which may be 0.
	 */
	int nMail,total;
	/**
	 * Game instance whose screens, lists and gameID the handlers read and write; it is set once,
	 * by the constructor.
	 */
	MainGame mainGame;
	/**
	 * Orders tables by bet amount ascending, using the difference of the two money values cast to
	 * int. It is used before the empty-table filter and again for the bet-amount sort.
	 */
	Comparator<TableItem> sort_tang_dan_muccuoc = new Comparator<TableItem>() {
		@Override
		public int compare(TableItem o1, TableItem o2) {
			return (int) (o1.money - o2.money);
		}
	};
	/**
	 * Reverse of the previous comparator: the highest bet amount comes first. It is chosen for
	 * type_sort 2 when sort_giam_dan_muccuoc is set.
	 */
	Comparator<TableItem> sort_giam_dan_muccuoc = new Comparator<TableItem>() {
		@Override
		public int compare(TableItem o1, TableItem o2) {
			return (int) (o2.money - o1.money);
		}
	};
	/**
	 * Orders tables by id ascending. Together with the next comparator, which orders by id
	 * descending, it serves type_sort 1.
	 */
	Comparator<TableItem> sort_tang_dan_bancuoc = new Comparator<TableItem>() {
		@Override
		public int compare(TableItem o1, TableItem o2) {
			return o1.id-o2.id;
		}
	};
	Comparator<TableItem> sort_giam_dan_bancuoc = new Comparator<TableItem>() {
		@Override
		public int compare(TableItem o1, TableItem o2) {
			return o2.id-o1.id;
		}
	};
	/**
	 * Orders tables by current player count ascending. With its descending twin it serves
	 * type_sort 3, where sort_giam_dan_nguoichoi picks between them.
	 */
	Comparator<TableItem> sort_tang_dan_songuoi = new Comparator<TableItem>() {
		@Override
		public int compare(TableItem o1, TableItem o2) {
			return o1.nUser - o2.nUser;
		}
	};
	Comparator<TableItem> sort_giam_dan_songuoi = new Comparator<TableItem>() {
		@Override
		public int compare(TableItem o1, TableItem o2) {
			return o2.nUser - o1.nUser;
		}
	};
	/**
	 * Orders BetMoney entries by maxMoney ascending, using the long difference cast to int.
	 */
	Comparator<BetMoney> sort_bet = new Comparator<BetMoney>() {

		@Override
		public int compare(BetMoney o1, BetMoney o2) {
			return (int) (o1.maxMoney - o2.maxMoney);
		}
	};
	/**
	 * Orders SMS options by money ascending, so onSMS9029 hands the top-up dialog the cheapest
	 * option first.
	 */
	Comparator<SMS9029> sort_sms9029 = new Comparator<SMS9029>() {

		@Override
		public int compare(SMS9029 o1, SMS9029 o2) {
			return (int) (o1.money - o2.money);
		}
	};
	/**
	 * Registers ProcessHandler with the network layer and gives it and the three per-game handlers
	 * this object as their listener. onGameID later passes one of those game handlers to
	 * ProcessHandler.setSecondHandler.
	 */
	public void initConnect(){
		NetworkUtil.GI().registerHandler(ProcessHandler.getInstance());
		ProcessHandler.setListenner(this);
		PHandler.setListenner(this);
		TLMNHandler.setListenner(this);
		XiToHandler.setListenner(this);
	}
	public ListernerServer(MainGame game) {
		this.mainGame = game;
	}
	/**
	 * Guards length-prefixed reads. A size below zero, or larger than the bytes still available,
	 * raises IOException before any array is allocated. Example: size 40 with 12 bytes available
	 * throws, and each caller's catch then prints the trace without updating the stage.
	 */
	private void checkSize(Message message, int size) throws IOException {
		if (size < 0 || size > message.reader().available()) {
			throw new IOException("Invalid size: " + size);
		}
	}
	@Override
	public void onDisConnect() {
		// The lost-connection notice is shown at once, but the cleanup only runs when the user
		// dismisses it.
		mainGame.mainScreen.dialogWaitting.onHide();

		mainGame.mainScreen.dialogThongBao.onShow("Mất kết nối!",false,
				new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						// On dismiss the client is torn down in this order: dialogs, the countdown
						// sound, casino state and every player slot, then the login stage. The
						// network is closed last.
						mainGame.mainScreen.disableAllDialog();
						BaseInfo.gI().media_countdown.stop();
						mainGame.mainScreen.disableAllDialog();
						mainGame.mainScreen.curentCasino.resetCasino();
						for (int i = 0; i < mainGame.mainScreen.curentCasino.players.length; i++) {
							mainGame.mainScreen.curentCasino.players[i].resetData();
						}
						mainGame.mainScreen.setStage(MainScreen.StateGame.LOGIN);
						mainGame.mainScreen.xocDiaStage.DAYCUNGBAT=true;
						NetworkUtil.GI().close();
					}
				});
	}

	@Override
	public void onConnectionFail() {

	}

	@Override
	public void onLoginSuccess(Message msg) {
		mainGame.ui.set_num_notification();
		// Each successful login re-enables invitations and resets the table-list sort to type 2
		// (bet amount), ascending, with the id order also set to ascending.
		BaseInfo.gI().isNhanLoiMoiChoi = true;
		BaseInfo.gI().sort_giam_dan_muccuoc=false;
		BaseInfo.gI().type_sort=2;
		BaseInfo.gI().sort_giam_dan_bancuoc=false;
		mainGame.myPref.setLoginFirts(true);
		// The login type is saved only when this login came from a click on the login stage.
		if (mainGame.mainScreen.login.isClickLogin) {
			mainGame.myPref.setTypeLogin(mainGame.mainScreen.login.typeLogin);
		}
		// These fields arrive in server order. Any read failure is swallowed, which leaves the
		// remaining fields at their previous values, and the rest of the login flow still runs.
		try {
			Res.linkForum = msg.reader().readUTF();
			BaseInfo.gI().SMS_CHANGE_PASS_SYNTAX = msg.reader().readUTF();
			BaseInfo.gI().SMS_CHANGE_PASS_NUMBER = msg.reader().readUTF();
			BaseInfo.gI().isDoiThuong = msg.reader().readByte();
			BaseInfo.gI().isDoiThuong = msg.reader().readByte();
		} catch (Exception e) {
		}
		// Asks for SMS syntax and the first top-game page. An SMS 9029 list is requested only when
		// TELCO_CODE is non-zero.
		SendData.onSendSmsSyntax();
		SendData.onGetTopGame(1);

		switch (BaseInfo.gI().TELCO_CODE) {
			case 0:
				break;
			default:
				SendData.onSendSms9029(BaseInfo.gI().TELCO_CODE);
				break;
		}
		// The waiting dialog is hidden and the menu is shown before any update prompt or
		// unread-message prompt opens.
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.setStage(MainScreen.StateGame.MENU);
		// updateType is set by onUpdateVersion, and whatever it holds when login succeeds picks
		// the prompt. Type 0 offers the update as a choice. Type 1 shows a notice whose dismissal
		// always opens the link. In both cases opening the link is followed by closing the
		// network, disposing mainGame.manager and exiting, all posted to the render thread through
		// postRunnable.
		if (mainGame.updateType == 0) {
			mainGame.mainScreen.dialogConfirm.onShow(mainGame.mess, "",
					new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
							if (Res.onClickOk) {
								Gdx.net.openURI(mainGame.linkUpdate);
								Gdx.app.postRunnable(new Runnable() {

									@Override
									public void run() {
										NetworkUtil.GI().close();
										if (mainGame != null) {
											mainGame.manager.dispose();
										}
										Gdx.app.exit();
									}
								});
							}
						}
					});
		} else if (mainGame.updateType == 1) {
			mainGame.mainScreen.dialogThongBao.onShow(mainGame.mess,
					new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
							Gdx.net.openURI(mainGame.linkUpdate);
							Gdx.app.postRunnable(new Runnable() {

								@Override
								public void run() {
									NetworkUtil.GI().close();
									if (mainGame != null) {
										mainGame.manager.dispose();
									}
									Gdx.app.exit();
								}
							});
						}
					});
		}

		// The unread prompt is suppressed whenever isDoiThuong is 0, by zeroing the counter that
		// onUnReadMessage and onReadMessage maintain. Otherwise a positive count offers to open
		// the mailbox with allMess and allEvent.
		if(BaseInfo.gI().isDoiThuong == 0){
			BaseInfo.gI().soTinNhan =0;
		}
		if (BaseInfo.gI().soTinNhan > 0) {
			mainGame.mainScreen.dialogConfirm.onShow("Bạn có "
							+ BaseInfo.gI().soTinNhan
							+ " tin nhắn chưa đọc. Bạn có muốn đọc bây giờ không?",
					"", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
							if (Res.onClickOk) {
								mainGame.mainScreen.dialogHomThu.onShow(BaseInfo.gI().allMess,BaseInfo.gI().allEvent,0);
							}
						}
					});
		}

	}

	@Override
	public void onLoginFail( int id,String info) {
		// id 0 offers password recovery and id 2 asks for a phone number. Any other id shows
		// nothing and leaves the waiting dialog as it is.
		switch (id) {
		case 0:
			mainGame.mainScreen.dialogWaitting.onHide();
			mainGame.mainScreen.dialogConfirm.onShow("Tài khoản hoặc mật khẩu không đúng. Bạn có muốn lấy lại mật khẩu không?","ĐĂNG NHẬP THẤT BẠI",new ChildScrListener() {
				@Override
				public void onChildScrDismiss() {
					if (Res.onClickOk) {
						mainGame.mainScreen.dialogForgetPass.onShow();
					}
				}
			});
			break;
		case 2:
			mainGame.mainScreen.dialogWaitting.onHide();
			mainGame.mainScreen.dialogNhapSDT.onShow();
			break;
		default:
			break;

		}

	}

	@Override
	public void onListRoom(Message message) {
		try {
			// Room records are read field by field so the stream reaches the trailing int. That
			// int becomes typetableLogin, and it is sent straight back together with the user's
			// nick to join the room.
			int len = message.reader().readByte();
			for (int i = 0; i < len; i++) {
				RoomInfo r = new RoomInfo();
				r.setName(message.reader().readUTF());
				r.setId(message.reader().readByte());
				r.setMoney(message.reader().readLong());
				r.setNeedMoney(message.reader().readLong());
				r.setnUser(message.reader().readShort());
				r.setLevel(message.reader().readByte());
			}
			BaseInfo.gI().typetableLogin = message.reader().readInt();
			SendData.onJoinRoom(BaseInfo.gI().mainInfo.nick, BaseInfo.gI().typetableLogin);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onListTable(int totalTB, Message message) {
		// Rebuilds mainGame.listTable from two blocks. The first totalTB records become candidates
		// for filtering. The records counted by the later unsigned short go directly into temp, so
		// they are always shown.
		mainGame.listTable.clear();
		TableItem ctb;
		ArrayList<TableItem> temp = new ArrayList<TableItem>();
		for (int i = 0; i < totalTB; i++) {
			// A read failure is caught for each record on its own, so the loop goes on to the next
			// index and keeps reading from wherever the stream stopped.
			try {
				ctb = new TableItem();
				ctb.id = message.reader().readShort();
				ctb.status = message.reader().readByte();
				ctb.nUser = message.reader().readByte();
				byte lock= message.reader().readByte();
				ctb.lock=lock;
				ctb.money = message.reader().readLong();
				ctb.needMoney = message.reader().readLong();
				ctb.maxMoney = message.reader().readLong();
				ctb.maxUser = message.reader().readByte();
				mainGame.listTable.add(ctb);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		try {
			int totalTBC = message.reader().readUnsignedShort();
			for(int i=0;i<totalTBC;i++){
				ctb = new TableItem();
				ctb.id = message.reader().readShort();
				ctb.status = message.reader().readByte();
				ctb.nUser = message.reader().readByte();
				byte lock= message.reader().readByte();
				ctb.lock=lock;
				ctb.money = message.reader().readLong();
				ctb.needMoney = message.reader().readLong();
				ctb.maxMoney = message.reader().readLong();
				ctb.maxUser = message.reader().readByte();
				temp.add(ctb);
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}


		// Sorting by bet ascending groups equal bets together. The filter below relies on this to
		// spot a new bet level by comparing each table with the previous money value.
		Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
		int dem5 = 0;
		int dem9 = 0;
		// MAX is how many empty tables are kept per bet level in each size class: 2 for gameID 0,
		// 1, 2, 3 and 6, and 1 for any other game.
		int MAX=1;
		if(mainGame.gameID == 1|| mainGame.gameID==0 || mainGame.gameID==2||mainGame.gameID==3||mainGame.gameID==6){
			MAX=2;
		}
		// keep every occupied table, but only up to MAX empty tables per bet level and table size
		long muccuoc =mainGame.listTable.isEmpty() ? 0 : mainGame.listTable.get(0).money;
		// Occupied tables never count toward dem5 or dem9, but a new bet level on one still resets
		// both. dem5 counts empty tables with maxUser below 9, and dem9 counts those with exactly
		// 9. Empty tables with maxUser above 9 are never kept. Example with MAX 2 and empty 4-seat
		// tables at bets 100, 100, 100 and 200: the first two 100s are kept, the third raises dem5
		// to 3 and is dropped, and the 200 resets the counters and is kept.
		for(int i=0;i< mainGame.listTable.size();i++){
			try {
				if(mainGame.listTable.get(i).nUser!=0){
					temp.add(mainGame.listTable.get(i));
					if(mainGame.listTable.get(i).money != muccuoc){
						dem5 = 0;
						dem9 = 0;
					}
					muccuoc = mainGame.listTable.get(i).money;
				}else{
					if(mainGame.listTable.get(i).money == muccuoc && mainGame.listTable.get(i).maxUser < 9 && ++dem5<=MAX){
						temp.add(mainGame.listTable.get(i));
						muccuoc = mainGame.listTable.get(i).money;
					}else if(mainGame.listTable.get(i).money == muccuoc && mainGame.listTable.get(i).maxUser == 9 && ++dem9<=MAX){
						temp.add(mainGame.listTable.get(i));
						muccuoc = mainGame.listTable.get(i).money;
					}else if(mainGame.listTable.get(i).money != muccuoc){
						dem5 = 0;
						dem9 = 0;
						if(mainGame.listTable.get(i).maxUser < 9 && ++dem5<=MAX){
							temp.add(mainGame.listTable.get(i));
							muccuoc = mainGame.listTable.get(i).money;
						}else if(mainGame.listTable.get(i).maxUser == 9 && ++dem9<=MAX){
							temp.add(mainGame.listTable.get(i));
							muccuoc = mainGame.listTable.get(i).money;
						}else
							muccuoc = mainGame.listTable.get(i).money;
					}else
						muccuoc = mainGame.listTable.get(i).money;
				}
			}catch (Exception e) {
			}
		}
		// The filtered list replaces listTable, and then the user's sort choice in BaseInfo
		// reorders it. Type 1 sorts by id, 2 by bet and 3 by player count, with each flag choosing
		// descending order. Any other type keeps the filtered order.
		mainGame.listTable.clear();
		mainGame.listTable.addAll(temp);
		switch (BaseInfo.gI().type_sort) {
			case 1:
				if(BaseInfo.gI().sort_giam_dan_bancuoc)
					Collections.sort(mainGame.listTable,sort_giam_dan_bancuoc);
				else
					Collections.sort(mainGame.listTable,sort_tang_dan_bancuoc);
				break;
			case 2:
				if (BaseInfo.gI().sort_giam_dan_muccuoc)
					Collections.sort(mainGame.listTable, sort_giam_dan_muccuoc);
				else
					Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
				break;
			case 3:
				if (BaseInfo.gI().sort_giam_dan_nguoichoi)
					Collections.sort(mainGame.listTable, sort_giam_dan_songuoi);
				else
					Collections.sort(mainGame.listTable, sort_tang_dan_songuoi);
				break;

			default:
				break;
		}
		mainGame.mainScreen.dialogWaitting.onHide();
		// The stage switch and the scroll pane rebuild run on the render thread through
		// postRunnable.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				mainGame.mainScreen.setStage(MainScreen.StateGame.ROOM);
				mainGame.mainScreen.room.createScollPane(mainGame.listTable);
			}
		});
	}

	@Override
	public void onJoinGame(Message message) {
		// Resets the sort preferences the same way login does. It then reads the game id and the
		// room list from one message, and that order matters because both calls consume the reader
		// in sequence.
		BaseInfo.gI().sort_giam_dan_muccuoc=false;
		BaseInfo.gI().type_sort=2;
		BaseInfo.gI().sort_giam_dan_bancuoc=false;
		onGameID(message);
		onListRoom(message);
	}

	@Override
	public void onUpdateOneTable(String master, int totalUser, String tbid) {

	}

	@Override
	public void onUserJoinTable(int tbid, String nick, String displayname, String link_avatar, int idAvata, byte pos, long money, long folowmoney, int level) {
		// The server position is stored as both posServer and pos. A seated user places the
		// newcomer relative to players[0].serverPos, while a viewer places it at its own server
		// position.
		PlayerInfo pl = new PlayerInfo();
		pl.nick = nick;
		pl.displayname = displayname;
		pl.link_avatar = link_avatar;
		pl.idAvata=idAvata;
		pl.money = money;
		pl.posServer = pos;
		pl.pos = pos;
		pl.folowMoney=folowmoney;
		pl.level_vip = level;
		BaseInfo.gI().startVaobanAudio();
		if (!BaseInfo.gI().isView)
			mainGame.mainScreen.curentCasino.setPlayerInfo(pl, mainGame.mainScreen.curentCasino.players[0].serverPos);
		else
			mainGame.mainScreen.curentCasino.setPlayerInfoView(pl, pl.posServer);
	}

	@Override
	public void onUserExitTable(int idTb, final String  master ,final String nick) {
		// The exit is handled locally only when the nick is the user's own: the table is reset and
		// the screen returns to backState. For another player, the removal and the master update
		// are posted to the render thread.
		if (nick.equals(BaseInfo.gI().mainInfo.nick)) {

			mainGame.mainScreen.curentCasino.isExit = true;
			mainGame.mainScreen.curentCasino.resetData();
			mainGame.mainScreen.dialogWaitting.onHide();
			mainGame.mainScreen.setStage(mainGame.mainScreen.backState);
			if (mainGame.mainScreen.chat.isShow) {
				mainGame.mainScreen.chat.onHide();
			}
			MainInfo.setAutoOutTable(false);
		}else{
			try {
				Gdx.app.postRunnable(new Runnable() {

					@Override
					public void run() {
						mainGame.mainScreen.curentCasino.removePlayer(nick);
						mainGame.mainScreen.curentCasino.masterID = master;
						mainGame.mainScreen.curentCasino.setMaster(master);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}

	}

	@Override
	public void onUserExitRoom(int in_out, String nick) {

	}

	@Override
	public void onJoinRoomSuccess(String nick) {
	}

	@Override
	public void onJoinRoomFail(String info) {
		mainGame.mainScreen.dialogWaitting.onHide();
	}

	@Override
	public void onJoinTableSuccess(Message message) {
		// Dialogs are cleared before the stage reads the join message, and the waiting dialog is
		// hidden only after that.
		mainGame.mainScreen.disableAllDialog2();
		mainGame.mainScreen.curentCasino.onJoinTableSuccess(message);
		mainGame.mainScreen.dialogWaitting.onHide();

	}

	@Override
	public void onJoinTableFail(String info) {
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.dialogConfirm.onShow(info+ ". Bạn có muốn nạp thêm tiền không?","", new ChildScrListener() {
			@Override
			public void onChildScrDismiss() {
				SendData.onOutView();
			}
		});
	}

	@Override
	public void onGetCard(int card) {
	}

	@Override
	public void onEatCard(int card) {

	}

	@Override
	public void onAvatarMe(String nick, int idAvatar) {
	}

	@Override
	public void onBuyAvatarFail(String info) {

	}

	@Override
	public void onBuyAvatarSuccess(int id) {
	}

	@Override
	public void onListAvatar(Message message) {
	}

	@Override
	public void onProfile(Message msg) {
		try {

			BaseInfo.gI().mainInfo.nick = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.userID = msg.reader().readLong();
			BaseInfo.gI().mainInfo.money = msg.reader().readLong();
			BaseInfo.gI().mainInfo.name = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.displayname = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.link_Avatar = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.idAvata = msg.reader().readInt();
			BaseInfo.gI().mainInfo.exp = msg.reader().readLong();
			BaseInfo.gI().mainInfo.score_vip = msg.reader().readLong();
			BaseInfo.gI().mainInfo.total_money_charging = msg.reader().readLong();
			BaseInfo.gI().mainInfo.total_time_play = msg.reader().readLong();
			BaseInfo.gI().mainInfo.soLanThang = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.soLanThua = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.soTienMax = msg.reader().readLong();
			BaseInfo.gI().mainInfo.soGDThanhCong = msg.reader().readInt();

			String email_sdt = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.gioitinh = msg.reader().readByte();
			BaseInfo.gI().mainInfo.isVIP = msg.reader().readByte();
			BaseInfo.gI().mainInfo.phoneNumber = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.level_vip = msg.reader().readByte();

			// Only the part before the first '*' is kept, as dangnhapgannhat.
			String[] emailSplit = email_sdt
					.split("\\*");
			BaseInfo.gI().mainInfo.dangnhapgannhat = emailSplit[0];

			// soLanThang is a comma list of dash pairs, and the second number of each pair is
			// summed. Example: "0-5,1-3" gives 8. A pair without a dash or a number throws a
			// runtime exception, which the IOException catch does not handle, so it leaves this
			// method.
			String[] listthang = BaseInfo.gI().mainInfo.soLanThang.split(",");
			int thang = 0;
			for (int i = 0; i < listthang.length; i++) {
				String[] thongtinthang = listthang[i].split("-");
				thang += Integer.parseInt(thongtinthang[1]);
			}
			BaseInfo.gI().mainInfo.tongvanthang = thang;
			String[] listthua = BaseInfo.gI().mainInfo.soLanThua.split(",");
			int thua = 0;
			for (int i = 0; i < listthua.length; i++) {
				String[] thongtinthua = listthua[i].split("-");
				thua += Integer.parseInt(thongtinthua[1]);
			}
			BaseInfo.gI().mainInfo.tongvanthua = thua;
			mainGame.mainScreen.room.setNewInfo_user();
			mainGame.mainScreen.menu.setNewInfo_user();
			
			// Passes the parsed userID to the platform UI for login tracking, after both stage
			// headers show the new profile.
			mainGame.ui.trackLogin(BaseInfo.gI().mainInfo.userID);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAddNickSucCess(String nick) {

	}

	@Override
	public void onAddNickFail(String nick) {

	}

	@Override
	public void onTopPlayer(Message message) {

	}

	@Override
	public void onStartFail(String info) {
		mainGame.mainScreen.dialogThongBao.onShow(info);
		// Only stages with a master have a start button, so for those stages it is shown again
		// after a failed start.
		if (mainGame.mainScreen.curentCasino instanceof HasMasterStage) {
			((HasMasterStage) mainGame.mainScreen.curentCasino).btn_batdau
					.setVisible(true);
		}

	}

	@Override
	public void onStartSuccess(Message message) {
		try {
			// The hand arrives as an int length, checked against the remaining bytes, followed by
			// one byte per card. Each byte is widened to int with its sign kept, so a byte of -1
			// becomes -1.
			int size = message.reader().readInt();
			checkSize(message, size);
			byte[] c = new byte[size];
			message.reader().read(c, 0, size);
			int[] cardHand = new int[c.length];
			for (int i = 0; i < c.length; i++) {
				cardHand[i] = c[i];
			}
			// The name count is one signed byte, and checkSize rejects a negative count before the
			// array is built.
			int size1 = message.reader().readByte();
			checkSize(message, size1);
			String[] playingName = new String[size1];
			for (int i = 0; i < size1; i++) {
				playingName[i] = message.reader().readUTF();	
			}
			// startTableOk gets the same message so it can read whatever follows the names. The
			// start and playing flags are set only after it returns.
			mainGame.mainScreen.curentCasino.startTableOk(cardHand,message, playingName );
			mainGame.mainScreen.curentCasino.isStart = true;
			mainGame.mainScreen.curentCasino.isPlaying=true;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onStartForView(Message message) {
		try {
			// Any exception here, including one caused by a negative count from the byte, is
			// swallowed and skips the view update.
			int size1 = message.reader().readByte();
			String[] playingName = new String[size1];
			for (int i = 0; i < size1; i++) {
				playingName[i] = message.reader().readUTF();
			}
			mainGame.mainScreen.curentCasino.onStartForView(playingName,message);

		} catch (Exception e) {

		}
	}

	@Override
	public void onSetTurn(Message message) {
		String nick;
		try {
			// Only the nick is read here; setTurn reads the rest of the turn data from the same
			// message.
			nick = message.reader().readUTF();
			mainGame.mainScreen.curentCasino.setTurn(nick,message);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	@Override
	public void onFireCard(String nick, String turnname, int[] card) {
		mainGame.mainScreen.curentCasino.onFireCard(nick, turnname, card);

	}

	@Override
	public void onFireCT(String nick, int[] pos) {

	}

	@Override
	public void onFireCardFail() {
		mainGame.mainScreen.curentCasino.onFireCardFail();

	}

	@Override
	public void onGetCardNocFail() {

	}

	@Override
	public void onGetCardNocSuccess(String nick, int card) {
		mainGame.mainScreen.curentCasino.onGetCardNocSuccess(nick, card);

	}

	@Override
	public void onEatCardFail() {

	}

	@Override
	public void onEatCardSuccess(String from, String to, int card) {
		mainGame.mainScreen.curentCasino.onEatCardSuccess(from, to, card);

	}

	@Override
	public void onBalanceCard(String from, String to, int card) {
		mainGame.mainScreen.curentCasino.onBalanceCard(from, to, card);

	}

	@Override
	public void onReady(Message message) {
		try {
			// Status -1 shows an insufficient-funds notice, and its dismissal shows the waiting
			// dialog and leaves the table as a viewer or as a player. Any other status is followed
			// by a byte count of nick and ready pairs.
			int status = message.reader().readShort();
			System.err.println("status: "+status);
			if (status == -1) {
				mainGame.mainScreen.dialogThongBao.onShow(
						"Mức cược bàn đã thay đổi. Bạn không đủ tiền để tiếp tục chơi. Vui lòng nạp thêm tiền.",new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						mainGame.mainScreen.dialogWaitting.onShow();
						
						if (BaseInfo.gI().isView) {
							SendData.onOutView();
						}else {						
							SendData.onOutTable();
						}
					}
				});
			} else {
				int totalReady = message.reader().readByte();
				for (int i = 0; i < totalReady; i++) {
					String nick = message.reader().readUTF();
					boolean ready = message.reader().readBoolean();
					// getPlayer returns -1 for nicks not seated here. Those entries are still
					// read, so the stream stays aligned. A player turning ready gets
					// resetData(3.0F) before setReady.
					int pl = mainGame.mainScreen.curentCasino.getPlayer(nick);
					if (pl != -1) {
						if (ready) {
							mainGame.mainScreen.curentCasino.players[pl]
									.resetData(3.0F);
						}
						mainGame.mainScreen.curentCasino.players[pl]
								.setReady(ready);
					}
					// For the user's own nick, not ready shows the ready button again and clears
					// dialogs in games 0, 1, 6 and 11. Ready hides every table button.
					if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
						if (!ready) {
							
							switch (mainGame.gameID) {
							case 0:
							case 1:
							case 11:
							case 6:
								mainGame.mainScreen.curentCasino.btn_sansang
										.setVisible(true);
								mainGame.mainScreen.disableAllDialog();
								break;
							default:
								break;
							}
						} else {
							mainGame.mainScreen.curentCasino.disableAllBtnTable();
						}
					}
				}

			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onListUserInRoom(Message message) {
		
	}

	@Override
	public void onInfoU(String nick) {

	}

	@Override
	public void onInfoMom(String nick) {

	}

	@Override
	public void onAttachCard(String from, String to, int[] cards,int[] cardsgui) {
		mainGame.mainScreen.curentCasino.onAttachCard(from, to, cards,cardsgui);
	}

	@Override
	public void onAllCardPlayerFinish(Message message) {
		try {			
			String nick = message.reader().readUTF();
			// Same layout as the start hand: an int length, the bounds check, then signed card
			// bytes widened to int.
			int size = message.reader().readInt();
			checkSize(message, size);
			byte[] c = new byte[size];
			message.reader().read(c, 0, size);
			int[] card = new int[c.length];
			for (int i = 0; i < c.length; i++) {
				card[i]= c[i];
			}
			mainGame.mainScreen.curentCasino.allCardFinish(nick, card);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onFinishGame(Message message) {
		mainGame.mainScreen.curentCasino.onFinishGame(message);
	}

	@Override
	public void onDropPhomSuccess(String nick, int[] arrayPhom) {
		mainGame.mainScreen.curentCasino.onDropPhomSuccess(nick, arrayPhom);

	}

	@Override
	public void onDropPhomFail() {

	}

	@Override
	public void onInvite(String nickInvite, String displayNameInvite, final byte gameid,
						 final short tblid, long money, final long minMoney,long maxMoney) {
		// Maps gameid to a display name for the prompt. Id 7 ends the method with no prompt, and
		// unknown ids leave the name empty.
		String gameName = "";
		switch (gameid) {
			case 0:
				gameName = "Game Phỏm";
				break;
			case 1:
				gameName = "Game Tiến Lên Miền Nam";
				break;
			case 2:
				gameName = "Game Xito";
				break;
			case 3:
				gameName = "Game Mậu Binh";
				break;
			case 4:
				gameName = "Game Ba Cây";
				break;
			case 5:
				gameName = "Game Liêng";
				break;
			case 6:
				gameName = "Game Sâm";
				break;
			case 7:
				return;
			case 8:
				gameName = "Game Poker";
				break;
			case 9:
				gameName = "Game Xóc Đĩa";
				break;
			case 11:
				gameName = "Game Tiến Lên Miền Nam solo";
				break;
			default:
				break;
		}
		// An invitation is shown only while invitations are enabled and neither the top-up dialog
		// nor dialogConfirm3 is open. Otherwise it is dropped and nothing is sent back.
		if (BaseInfo.gI().isNhanLoiMoiChoi) {
			if (!mainGame.mainScreen.dialogNapTien.isShowing
					&& !mainGame.mainScreen.dialogConfirm3.isShowing) {
				// An empty display name falls back to the nick. On OK, minMoney is stored as
				// moneyNeedTable before the acceptance is sent with -1L.
				mainGame.mainScreen.dialogConfirm3.onShow((displayNameInvite.equals("")?nickInvite:displayNameInvite) + " mời bạn chơi " + gameName
								+ ", mức cược là " + money  + "Xu" + ", bạn có đồng ý không?",
						new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						if (Res.onClickOk) {
							BaseInfo.gI().moneyNeedTable = minMoney;
							SendData.onAcceptInviteFriend(gameid,tblid, -1L);
							mainGame.mainScreen.dialogWaitting.onShow();
							mainGame.mainScreen.dialogConfirm3.onHide();
						}
					}
				});
			}
		}
	}

	@Override
	public void onNotInvite(String nickInvite) {
	}

	@Override
	public void onResponseInviteOK(String nick) {
	}

	@Override
	public void onResponseRefusetInvite(String nick) {

	}

	@Override
	public void onTopRich(Message message) {

	}

	@Override
	public void onRegSuccess() {

		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.toast2
				.showToast("Chúc Mừng bạn đã đăng ký thành công !",3);
		// After registration the account is saved, dialogs are cleared and a login starts at once.
		mainGame.mainScreen.login.SaveAcc();
		mainGame.mainScreen.disableAllDialog();
		mainGame.mainScreen.login.Login();

	}

	@Override
	public void onRegFail(String info) {
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.dialogThongBao.onShow(info);
	}

	@Override
	public void onReceiveCapcha(byte arrByteImage) {
	}

	@Override
	public void onKickFail() {
	}

	@Override
	public void onKickOK() {
		mainGame.mainScreen.dialogThongBao.onHide();
		mainGame.mainScreen.dialogThongBao.onShow("Bạn bị đuổi khỏi bàn chơi!");
	}

	@Override
	public void onSysKick() {
		// Any open confirm dialog is closed first so this one takes its place.
		mainGame.mainScreen.dialogConfirm.onHide();
		mainGame.mainScreen.dialogConfirm.onShow("Tài khoản của bạn không đủ tiền để chơi tiếp.\n Bạn có muốn nạp thêm tiền?","", new ChildScrListener() {

			@Override
			public void onChildScrDismiss() {
				if(Res.onClickOk){
					mainGame.mainScreen.dialogNapTien.onHide();
					if (BaseInfo.gI().checkHettien())
						mainGame.mainScreen.dialogNapTien.onShow(1);
					else
						mainGame.mainScreen.dialogNapTien.onShow(1);					
				}		
			}
		});	
	}

	@Override
	public void onViewFail() {
	}

	@Override
	public void onUpdateWaittingRoom(int totalRoom, Message message) {

	}

	@Override
	public void onChatMessage(String nick, String msg, boolean out) {
		mainGame.mainScreen.curentCasino.onMsgChat(nick, msg);

	}

	@Override
	public void onUpdateVersion(String version,String link,String decription) {

	}

	@Override
	public void onInfoGM(String info) {

	}

	@Override
	public void onUpdateProfile(int code, String info) {
		// The same success text is shown whatever code and info arrive.
		mainGame.mainScreen.dialogThongBao.onShow("Cập nhật thông tin cá nhân thành công");
	}

	@Override
	public void onLoginfirst(Message message) {
		try {
			// Type 0 asks for a phone number and -1 reports failure. Type 1 carries the updated
			// avatar id, display name, gender and phone. Any other type only hides the waiting
			// dialog.
			byte type = message.reader().readByte();
			mainGame.mainScreen.dialogWaitting.onHide();
			if (type == 0) {
				mainGame.mainScreen.dialogNhapSDT.onShow();

			} else if (type == -1) {
				mainGame.mainScreen.dialogThongBao.onShow("Không thành công");

			} else if (type == 1) {
				if (mainGame.mainScreen.dialogNhapSDT.isShowing) {
					mainGame.mainScreen.dialogNhapSDT.onHide();
				}
				BaseInfo.gI().mainInfo.idAvata = message.reader().readInt();
				BaseInfo.gI().mainInfo.displayname = message.reader().readUTF();
				BaseInfo.gI().mainInfo.gioitinh =message.reader().readByte();
				BaseInfo.gI().mainInfo.phoneNumber=message.reader().readUTF();
				mainGame.mainScreen.room.setNewInfo_user();
				mainGame.mainScreen.menu.setNewInfo_user();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFriendList(Message message) {

	}

	@Override
	public void onInboxMessage(Message message) {
		try {
			// All records are parsed whatever isDoiThuong holds. allMess is cleared in every case
			// and refilled only when isDoiThuong is 1.
			ArrayList<MessInfo> homThu = new ArrayList<MessInfo>();
			int total = message.reader().readByte();

			for (int i = 0; i < total; i++) {
				MessInfo info = new MessInfo();
				info.id = message.reader().readInt();
				info.guitu = message.reader().readUTF();
				info.guiLuc = message.reader().readUTF();
				info.noiDung = message.reader().readUTF();
				info.isread = message.reader().readByte();
				homThu.add(info);
			}
			BaseInfo.gI().allMess.clear();
			if (BaseInfo.gI().isDoiThuong == 1) {
				BaseInfo.gI().allMess.addAll(homThu);
			}
			mainGame.mainScreen.dialogWaitting.onHide();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSendMessage(Message message) {

	}

	@Override
	public void onDelMessage(Message message) {

	}

	@Override
	public void onReadMessage(Message message) {
		// Lowers the unread counter by one without letting it go below zero.
		if (BaseInfo.gI().soTinNhan > 0) {
			BaseInfo.gI().soTinNhan--;
		}
	}

	@Override
	public void onUnReadMessage(Message messge) {
		try {
			// The server count is replaced by 0 when isDoiThuong is 0, which matches the
			// suppression in onLoginSuccess.
			nMail = messge.reader().readInt();
			if (BaseInfo.gI().isDoiThuong == 0) {
				nMail = 0;
			}
			BaseInfo.gI().soTinNhan = nMail;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onGameID(Message message) {
		try {
			// A first byte of -99 marks an extended form: the real id is the next byte, and the
			// string after it is read and discarded. Exceptions are swallowed, so the switch below
			// runs with whatever gameID holds.
			mainGame.gameID = message.reader().readByte();
			if (mainGame.gameID == -99) {
				mainGame.gameID = message.reader().readByte();
				message.reader().readUTF();
			}
		} catch (Exception e) {

		}
		// Picks the card type and the second handler. 0 is type 0 with PHandler; 2 and 5 are type
		// 0 with XiToHandler; 4 is type 0 with TLMNHandler; 1, 6 and 11 are type 1 with
		// TLMNHandler; 8 is type 1 with XiToHandler. Case 3 sets only type 1, and any other id
		// changes neither, so the earlier handler stays in place.
		switch (mainGame.gameID) {
			case 0:
				Card.setCardType(0);
				ProcessHandler.setSecondHandler(PHandler.getInstance());
				break;
			case 1:
				Card.setCardType(1);
				ProcessHandler.setSecondHandler(TLMNHandler.getInstance());
				break;
			case 2:
				Card.setCardType(0);
				ProcessHandler.setSecondHandler(XiToHandler.getInstance());
				break;
			case 3:
				Card.setCardType(1);
				break;
			case 4:
				Card.setCardType(0);
				ProcessHandler.setSecondHandler(TLMNHandler.getInstance());
				break;
			case 5:
				Card.setCardType(0);
				ProcessHandler.setSecondHandler(XiToHandler.getInstance());
				break;
			case 6:
				Card.setCardType(1);
				ProcessHandler.setSecondHandler(TLMNHandler.getInstance());
				break;
			case 8:
				Card.setCardType(1);
				ProcessHandler.setSecondHandler(XiToHandler.getInstance());
				break;
			case 11:
				Card.setCardType(1);
				ProcessHandler.setSecondHandler(TLMNHandler.getInstance());
				break;
			default:
				break;

		}

	}

	@Override
	public void onPass() {

	}

	@Override
	public void onMessageServer(String info) {
		mainGame.mainScreen.dialogThongBao.onHide();
		mainGame.mainScreen.dialogWaitting.onHide();
		// A notice containing "đã đuổi" sets isDuoi, which onUpdateRoom clears when it rebuilds
		// the room list.
		if(info.contains("đã đuổi")){
			mainGame.mainScreen.isDuoi=true;
		}
		mainGame.mainScreen.dialogThongBao.onShow(info);
		// Only this exact text returns the user to login, and only when the current stage is not
		// already a LoginStage.
		if (info.equals("Tài khoản hoặc mật khẩu không đúng")) {
			if (!(mainGame.mainScreen.currenStage instanceof LoginStage)) {
				mainGame.mainScreen.setStage(MainScreen.StateGame.LOGIN);
			}
		}
	}

	@Override
	public void onMoneyFree(long money) {
		// Other dialogs are closed before the gift amount is shown.
		mainGame.mainScreen.dialogThongBao.onHide();
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.dialogGiftMoney.onShow(money);
	}

	@Override
	public void onRankUser(String nick, int rank) {
	}


	@Override
	public void onStoreAvatar(Message msg) {

	}

	@Override
	public void onUseItem(int idItem) {

	}

	@Override
	public void onDelItem(int idItem) {

	}

	@Override
	public void onActive(Message msg) {
	}

	@Override
	public void onMsgChat(String from, String msg) {
	}


	@Override
	public void onSetMoneyTable(long money) {
		mainGame.mainScreen.curentCasino.onSetMoneyTable(money);
	}

	@Override
	public void onDetailUser(Message message) {
		try {
			// Another user's details go into a fresh MainInfo, so the user's own mainInfo is left
			// unchanged. The field order differs from onProfile: dangnhapgannhat is sent on its
			// own, and the avatar and gender fields come after it.
			MainInfo m = new MainInfo();
			m.nick = message.reader().readUTF();
			m.userID = message.reader().readLong();
			m.money = message.reader().readLong();
			m.name = message.reader().readUTF();
			m.displayname = message.reader().readUTF();
			m.exp = message.reader().readLong();
			m.score_vip = message.reader().readLong();
			m.total_money_charging = message.reader().readLong();
			m.total_time_play = message.reader().readLong();
			m.soLanThang = message.reader().readUTF();
			m.soLanThua = message.reader().readUTF();
			m.soTienMax = message.reader().readLong();
			m.soGDThanhCong = message.reader().readInt();
			m.dangnhapgannhat = message.reader().readUTF();
			m.link_Avatar=message.reader().readUTF();
			m.idAvata=message.reader().readInt();
			m.gioitinh=message.reader().readByte();
			mainGame.mainScreen.dialogThongTin.onHide();
			mainGame.mainScreen.dialogThongTin.onShow(m);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onInfoSMS(Message message) {

		try {
			// The leading byte goes to isCharging and is not used as a loop bound, so exactly two
			// entries are always read. Each port's hundreds digit picks the slot. Port 8612 gives
			// (8612 % 1000) / 100 = 6, so it fills syntax10 and port10, and a 7 fills the 15 slot.
			// Any other digit falls back to entry order: the first entry to 10, the second to 15.
			int len = message.reader().readByte();
			BaseInfo.gI().isCharging = len;
			for (int i = 0; i < 2; i++) {
				message.reader().readUTF();
				String syntax = message.reader().readUTF();
				short port = message.reader().readShort();
				int type = (port % 1000) / 100;
				if (type == 6) {
					BaseInfo.gI().syntax10 = syntax;
					BaseInfo.gI().port10 = port + "";
				} else if (type == 7) {
					BaseInfo.gI().syntax15 = syntax;
					BaseInfo.gI().port15 = port + "";
				} else {
					if (i == 0) {
						BaseInfo.gI().syntax10 = syntax;
						BaseInfo.gI().port10 = port + "";
					} else {
						BaseInfo.gI().syntax15 = syntax;
						BaseInfo.gI().port15 = port + "";
					}
				}
			}
			message.reader().readUTF();
			message.reader().readInt();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSetNewMaster(String nick) {
		mainGame.mainScreen.curentCasino.setMaster(nick);
	}

	@Override
	public void onNickCuoc(long moneyInPot, long soTienTo, long moneyBoRa,
						   String nick, Message message) {
		mainGame.mainScreen.curentCasino.onNickCuoc(moneyInPot,soTienTo,moneyBoRa, nick, message);
	}

	@Override
	public void onNickCuocFail() {

	}

	@Override
	public void onNickTheo(long money, String nick, Message message) {
		mainGame.mainScreen.curentCasino.onHaveNickTheo(money, nick, message);
	}

	@Override
	public void onNickSkip(String nick,String turnName) {
		mainGame.mainScreen.curentCasino.onNickSkip(nick,turnName);
	}

	@Override
	public void onNickSkip(String nick, Message msg) {
		mainGame.mainScreen.curentCasino.onNickSkip(nick, msg);
	}

	@Override
	public void onAddMoreMoney(String nick, long money, long totalMoney) {

	}
	@Override
	public void onReceiveImageAvatar(Message msg) {


	}

	@Override
	public void onUpdateMoneyMessage(String reasonAdd, int isFree, long readInt) {
		// The last value is the new total balance; it overwrites the stored balance instead of
		// being added to it.
		BaseInfo.gI().mainInfo.money = readInt;
	}

	@Override
	public void onUpdateVersion(Message message) {
		try {

			// Stores the update type, link and message that onLoginSuccess reads later to choose
			// an update prompt.
			BaseInfo.gI().isUpdate=true;
			mainGame.updateType= message.reader().readByte();
			mainGame.linkUpdate= message.reader().readUTF();
			mainGame.mess= message.reader().readUTF();

		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}

	@Override
	public void onGetPass(Message message) {
		try {
			mainGame.mainScreen.dialogWaitting.onHide();
			// Both strings are kept for the dismissal callback, which sends the SMS only when OK
			// was pressed.
			final String sms = message.reader().readUTF();
			final String ds = message.reader().readUTF();
			mainGame.mainScreen.dialogConfirm
					.onShow("Chương trình sẽ gửi tin nhắn để lấy lại mật khẩu (phí 5000đ), bạn có đồng ý không?","",
							new ChildScrListener() {
								@Override
								public void onChildScrDismiss() {
									if (Res.onClickOk) {
										mainGame.ui.onSendSMS(sms, ds);
									}
								}
							});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReceiveAddNickChat(Message message) {

	}

	@Override
	public void onListInvite(Message msg) {
		try {
			// Zero entries show a busy notice, and a positive count builds the invite list with
			// formatted money. A negative count does nothing beyond hiding the waiting dialog.
			short total = msg.reader().readShort();
			ArrayList<InProfile> listinfo= new ArrayList<InProfile>();
			mainGame.mainScreen.dialogWaitting.onHide();
			if(total == 0){
				mainGame.mainScreen.dialogThongBao.onHide();
				mainGame.mainScreen.dialogThongBao.onShow("Tất cả người chơi đều đang bận!", new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
					}
				});
			}else if(total>0){
				for(int i = 0 ; i < total ;i++){
					String name=msg.reader().readUTF();
					String displayname=msg.reader().readUTF();
					long money = msg.reader().readLong();
					InProfile in = new InProfile(name, displayname, BaseInfo
							.formatMoney(money) + " Xu",0, false);
					listinfo.add(in);
				}
				mainGame.mainScreen.dialogMoiBan.onShow(listinfo);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onGetListXS(Message message) {

	}

	@Override
	public void onGetListInfoXS(Message message) {

	}

	@Override
	public void onThongKe(Message message) {

	}

	@Override
	public void onSoiCau(Message message) {

	}

	@Override
	public void onCuocQuaySo(Message message) {

	}

	@Override
	public void onStartQuaySo(Message message) {

	}

	@Override
	public void onFightCaro(Message message) {

	}

	@Override
	public void onCapNhatXSFail(Message message) {

	}

	@Override
	public void onInfoPockerTbale(Message message) {
		mainGame.mainScreen.curentCasino.onInfo(message);
	}

	@Override
	public void onAddCardTbl(Message message) {
		mainGame.mainScreen.curentCasino.onAddCardTbl(message);
	}

	@Override
	public void onChangeRuleTbl(byte readByte) {
		mainGame.mainScreen.curentCasino.setLuatChoi(readByte);
	}

	@Override
	public void onUpdateMoneyTbl(Message message){
		mainGame.mainScreen.curentCasino.onUpdateMoneyTbl(message);
	}

	@Override
	public void onUpdateRank(Message message) {
		
	}

	@Override
	public void onFinishTurnTLMN(Message message) {
		mainGame.mainScreen.curentCasino.onFinishTurn();
	}

	@Override
	public void onUpdateRoom(int readShort, Message message) {
		// Parsing, filtering and sorting are the same as in onListTable. The only difference is
		// the posted runnable, which also clears isDuoi.
		mainGame.listTable.clear();
		TableItem ctb;
		ArrayList<TableItem> temp = new ArrayList<TableItem>();
		for (int i = 0; i < readShort; i++) {
			try {
				ctb = new TableItem();
				ctb.id = message.reader().readShort();
				ctb.status = message.reader().readByte();
				ctb.nUser = message.reader().readByte();
				byte lock= message.reader().readByte();
				ctb.lock=lock;
				ctb.money = message.reader().readLong();
				ctb.needMoney = message.reader().readLong();
				ctb.maxMoney = message.reader().readLong();
				ctb.maxUser = message.reader().readByte();
				mainGame.listTable.add(ctb);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		try {
			int totalTBC = message.reader().readUnsignedShort();
			for(int i=0;i<totalTBC;i++){
				ctb = new TableItem();
				ctb.id = message.reader().readShort();
				ctb.status = message.reader().readByte();
				ctb.nUser = message.reader().readByte();
				byte lock= message.reader().readByte();
				ctb.lock=lock;
				ctb.money = message.reader().readLong();
				ctb.needMoney = message.reader().readLong();
				ctb.maxMoney = message.reader().readLong();
				ctb.maxUser = message.reader().readByte();
				temp.add(ctb);
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
		// Example with MAX 1 (gameID 5): an occupied table at bet 50, then empty tables at 50 with
		// maxUser 9, 9 and 5. The occupied one is kept, the first 9-seat table is kept, the second
		// is dropped, and the 5-seat table is kept because dem5 is counted apart from dem9.
		int dem5 = 0;
		int dem9 = 0;
		int MAX=1;
		if(mainGame.gameID == 1|| mainGame.gameID==0 || mainGame.gameID==2||mainGame.gameID==3||mainGame.gameID==6){
			MAX=2;
		}
		// keep every occupied table, but only up to MAX empty tables per bet level and table size
		long muccuoc =mainGame.listTable.isEmpty() ? 0 : mainGame.listTable.get(0).money;
		for(int i=0;i< mainGame.listTable.size();i++){
			try {
				if(mainGame.listTable.get(i).nUser!=0){
					temp.add(mainGame.listTable.get(i));
					if(mainGame.listTable.get(i).money != muccuoc){
						dem5 = 0;
						dem9 = 0;
					}
					muccuoc = mainGame.listTable.get(i).money;
				}else{
					if(mainGame.listTable.get(i).money == muccuoc && mainGame.listTable.get(i).maxUser < 9 && ++dem5<=MAX){
						temp.add(mainGame.listTable.get(i));
						muccuoc = mainGame.listTable.get(i).money;
					}else if(mainGame.listTable.get(i).money == muccuoc && mainGame.listTable.get(i).maxUser == 9 && ++dem9<=MAX){
						temp.add(mainGame.listTable.get(i));
						muccuoc = mainGame.listTable.get(i).money;
					}else if(mainGame.listTable.get(i).money != muccuoc){
						dem5 = 0;
						dem9 = 0;
						if(mainGame.listTable.get(i).maxUser < 9 && ++dem5<=MAX){
							temp.add(mainGame.listTable.get(i));
							muccuoc = mainGame.listTable.get(i).money;
						}else if(mainGame.listTable.get(i).maxUser == 9 && ++dem9<=MAX){
							temp.add(mainGame.listTable.get(i));
							muccuoc = mainGame.listTable.get(i).money;
						}else
							muccuoc = mainGame.listTable.get(i).money;
					}else
						muccuoc = mainGame.listTable.get(i).money;
				}
			}catch (Exception e) {
			}
		}
		mainGame.listTable.clear();
		mainGame.listTable.addAll(temp);
		switch (BaseInfo.gI().type_sort) {
			case 1:
				if(BaseInfo.gI().sort_giam_dan_bancuoc)
					Collections.sort(mainGame.listTable,sort_giam_dan_bancuoc);
				else
					Collections.sort(mainGame.listTable,sort_tang_dan_bancuoc);
				break;
			case 2:
				if (BaseInfo.gI().sort_giam_dan_muccuoc)
					Collections.sort(mainGame.listTable, sort_giam_dan_muccuoc);
				else
					Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
				break;
			case 3:
				if (BaseInfo.gI().sort_giam_dan_nguoichoi)
					Collections.sort(mainGame.listTable, sort_giam_dan_songuoi);
				else
					Collections.sort(mainGame.listTable, sort_tang_dan_songuoi);
				break;

			default:
				break;
		}
		mainGame.mainScreen.dialogWaitting.onHide();
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				mainGame.mainScreen.setStage(MainScreen.StateGame.ROOM);
				// Clearing isDuoi here ends the state that onMessageServer set.
				mainGame.mainScreen.isDuoi=false;
				mainGame.mainScreen.room.createScollPane(mainGame.listTable);
			}
		});
	}


	@Override
	public void onJoinVQMM(Message msg) {
	}

	@Override
	public void onStartVQMM(Message message) {
	}

	@Override
	public void onGetPhoneCSKH(Message message) {
		String phone;
		try {
			phone = message.reader().readUTF();
			Res.loginFBAvailable = message.reader().readBoolean();
			Res.moreGameLink = message.reader().readUTF();
			// Up to six comma-separated values fill, in order, the phone, second phone, two mail
			// fields and the two fanpage fields. Missing parts leave the earlier Res values in
			// place, and those values are still written to preferences.
			String[] parts = phone.split(",");
			Res.TXT_PhoneNumber = parts[0];
			if (parts.length > 1) {
				Res.TXT_PhoneNumber2 = parts[1];
			}
			if (parts.length > 2) {
				Res.TXT_EmailDoiThuong = parts[2];
			}
			if (parts.length > 3) {
				Res.TXT_EmailnapTien = parts[3];
			}
			if (parts.length > 4) {
				Res.TXT_Fanpage = parts[4];
			}
			if (parts.length > 5) {
				Res.TXT_ID_Fanpage = parts[5];
			} 
			mainGame.myPref.putPhone(Res.TXT_PhoneNumber);
			mainGame.myPref.putPhone2(Res.TXT_PhoneNumber2);
			mainGame.myPref.putMailDT(Res.TXT_EmailDoiThuong);
			mainGame.myPref.putMailNT(Res.TXT_EmailnapTien);
			mainGame.myPref.putFBfanpage(Res.TXT_Fanpage);
			mainGame.myPref.putIDFBfanpage(Res.TXT_ID_Fanpage);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onGetAlertLink(Message message) {
		String content;
		try {
			content = message.reader().readUTF();
			// An empty string keeps the previous Res.TXT_Noti. When isDoiThuong is 0, a fixed
			// greeting is shown instead of that text.
			if (!content.equals("")) {
				Res.TXT_Noti = content;
			}
			
			if(BaseInfo.gI().isDoiThuong==0)
				mainGame.mainScreen.menu.textNoti.setText("Chào Mừng Bạn đã đến với Cardhub bài Uy Tín !");
				else
			mainGame.mainScreen.menu.textNoti.setText(Res.TXT_Noti);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onGetBoxGift(Message message) {
	}

	@Override
	public void infoWinPlayer(Message message) {
		try {
			// info2 receives every player in message order, and info receives only those with
			// positive money. rank is the position in the full list, so a losing player in between
			// still uses up a number.
			int len = message.reader().readByte();
			Vector<InfoWinTo> info2 = new Vector<InfoWinTo>();
			Vector<InfoWinTo> info = new Vector<InfoWinTo>();
			for (int i = 0; i < len; i++) {
				InfoWinTo in = new InfoWinTo();
				in.name = message.reader().readUTF();
				in.rank = i+1;
				in.money = message.reader().readLong();
				in.type = message.reader().readByte();
				in.typeCard = message.reader().readByte();
				int k,j;
				byte len2 = message.reader().readByte();
				checkSize(message, len2);
				in.arrCard = new byte[len2];
				for(int l = 0;l<len2;l++){
					in.arrCard[l] = message.reader().readByte();
				}
				info2.add(in);
				if (in.money > 0) {
					info.add(in);
					// Example: winners at positions 1 and 3 whose last five cards give the same
					// values mod 13, such as 3 and 16, both end with rank 1. Only neighbouring
					// entries of info are compared, and the first winner's rank is never changed.
					int i2 = info.size() - 1;
					if (info.get(i2).arrCard.length > 0 && i2 > 0) {
						// winners whose last five cards have the same ranks share a place
						k = in.arrCard.length - 5;
						boolean isSame = true; 
						for (j = k; j < in.arrCard.length; j++) {
							if (info.get(i2).arrCard[j] % 13 != info
									.get(i2 - 1).arrCard[j] % 13) {
								isSame = false;
								break;
							}
						}
						if (isSame) {
							info.get(i2).rank = info.get(i2 - 1).rank;
						}
					}
				}
			}
			mainGame.mainScreen.curentCasino.onInfoWinPlayer(info,info2);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}


	@Override
	public void onPostGoogle(Message message) {
	}

	@Override
	public void InfoCardPlayerInTbl(Message message) 
	{
		mainGame.mainScreen.curentCasino.InfoCardPlayerInTbl(message);		
	}

	@Override
	public void InfoGift(Message message) {
		try {
			// Both gift lists are cleared before parsing. A failed read is swallowed, which leaves
			// the lists partly filled and the dialog not shown. Type 1 goes to giftTheCao and
			// every other type to giftPhanQua.
			BaseInfo.gI().giftTheCao.clear();
			BaseInfo.gI().giftPhanQua.clear();
			int size = message.reader().readInt();
			for (int i = 0; i < size; i++) {
				GiftInfo gift = new GiftInfo();
				gift.id = message.reader().readInt();
				gift.type = message.reader().readInt();;
				gift.name =  message.reader().readUTF();
				gift.cost =  message.reader().readLong();
				gift.telco =  message.reader().readUTF();
				gift.price = message.reader().readLong();
				gift.des =  message.reader().readUTF();
				gift.links =  message.reader().readUTF();
				if (gift.type == 1) {
					BaseInfo.gI().giftTheCao.add(gift);
				} else {
					BaseInfo.gI().giftPhanQua.add(gift);
				}
			}
			// One int for tiendu_doithuong follows the gifts, and then the exchange dialog opens.
			BaseInfo.gI().tiendu_doithuong = message.reader().readInt();
			mainGame.mainScreen.dialogDoiThuong.onShow();
			mainGame.mainScreen.dialogWaitting.onHide();
		} catch (Exception e) {

		}
	}

	@Override
	public void onGetMoney() {
		// With automatic withdrawal on, this requests the smaller of the balance and soTienRut. A
		// balance of 500 with soTienRut 1000 requests 500; a balance of 1500 requests 1000.
		if (BaseInfo.gI().tuDongRutTien) {
			if (BaseInfo.gI().mainInfo.money < BaseInfo.gI().soTienRut) {
				SendData.onSendGetMoney(BaseInfo.gI().mainInfo.money);
			} else {
				SendData.onSendGetMoney(BaseInfo.gI().soTienRut);
			}
		} else {
			// With it off, checkHettien decides between a top-up offer and a withdrawal dialog
			// bounded by currentMinMoney and currentMaxMoney.
			if (BaseInfo.gI().checkHettien()) {

				mainGame.mainScreen.dialogConfirm.onHide();
				mainGame.mainScreen.dialogConfirm.onShow(
						"Không đủ tiền để rút, bạn có muốn nạp thêm?", "",new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						if (Res.onClickOk) {
							mainGame.mainScreen.dialogNapTien.onHide();
							mainGame.mainScreen.dialogNapTien.onShow(1);							
						}
					}
				});

			} else {
				mainGame.mainScreen.dialogConfirm.onHide();
				mainGame.mainScreen.dialogConfirm.onShow(
						"Không đủ tiền, bạn có muốn lấy\n thêm để tiếp tục chơi?",
						"", new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						if (Res.onClickOk) {
							mainGame.mainScreen.dialogRutTien.onShow(
									BaseInfo.gI().currentMinMoney,
									BaseInfo.gI().currentMaxMoney,2, 0,
									0, 0, 1);
						}
					}
				});
			}
		}
	}

	@Override
	public void onTimeAuToStart(Message message) {
		try {
			mainGame.mainScreen.curentCasino.onTimeAuToStart(message.reader()
					.readByte());
		} catch (Exception e) {
		}
	}


	@Override
	public void startFlip(Message message) {
		try {
			// The flip start time comes from the local clock at the moment the message is handled.
			mainGame.mainScreen.curentCasino.startFlip(message.reader().readByte(),System.currentTimeMillis());
		} catch (Exception e) {
		}
	}

	@Override
	public void onCardFlip(Message message){
		try {
			mainGame.mainScreen.curentCasino.onCardFlip(message.reader().readByte());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpdateVersionNew(final String link) {
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.dialogConfirm.onShow("Cập nhập phiên bản?", "",
				new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						if (Res.onClickOk) {
							Gdx.net.openURI(link);
						}
					}
				});

	}

	@Override
	public void onIntroduceFriend(final String mess,final String link) {
		mainGame.mainScreen.dialogConfirm.onShow("Nhập số điện thoại, bạn có đồng ý không?", "",new ChildScrListener() {

			@Override
			public void onChildScrDismiss() {
				if (Res.onClickOk) {			
					mainGame.ui.onSendSMS(mess+"\n"+link, "");
				}
			}
		});
		mainGame.mainScreen.dialogWaitting.onHide();
	}

	@Override
	public void onRankMauBinh(Message message) {
		mainGame.mainScreen.curentCasino.onRankMauBinh(message);
	}

	@Override
	public void onFinalMauBinh(String name) {
		mainGame.mainScreen.curentCasino.onFinalMauBinh(name);
	}

	@Override
	public void onWinMauBinh(String name, byte typeCard) {
		mainGame.mainScreen.curentCasino.onWinMauBinh(name,typeCard);
	}

	@Override
	public void onInfoMe(Message message) {
		mainGame.mainScreen.curentCasino.onInfome(message);
	}

	@Override
	public void onBeginRiseBacay(Message message) {
		mainGame.mainScreen.curentCasino.onBeginRiseBacay(message);
	}

	@Override
	public void onFlip3Cay(Message message) {
		mainGame.mainScreen.curentCasino.onFlip3Cay(message);
	}

	@Override
	public void onCuoc3Cay(Message message) {
		mainGame.mainScreen.curentCasino.onCuoc3Cay(message);
	}

	@Override
	public void onJoinView(Message message) {
		// Viewing sets up the casino for gameID with mode 0, and then the stage reads the join
		// message.
		if (BaseInfo.gI().numberPlayer == 9) {
			mainGame.mainScreen.setCasino(mainGame.gameID, 0);
		} else {
			mainGame.mainScreen.setCasino(mainGame.gameID, 0);
		}
		mainGame.mainScreen.curentCasino.onJoinView(message);
		mainGame.mainScreen.dialogWaitting.onHide();
	}

	@Override
	public void onExitView(Message message) {
		// Leaving view mode resets the table, returns to backState and clears both isView and the
		// auto-leave flag.
		mainGame.mainScreen.curentCasino.resetData();
		mainGame.mainScreen.setStage(mainGame.mainScreen.backState);
		BaseInfo.gI().isView = false;
		MainInfo.setAutoOutTable(false);
		mainGame.mainScreen.dialogWaitting.onHide();
	}

	@Override
	public void onChangeName(Message message) {
		try {
			// The status and the info string are always read. Only type 1 is followed by the new
			// display name, which refreshes both headers.
			byte type = message.reader().readByte();
			String info = message.reader().readUTF();
			if (type == 1) {
				BaseInfo.gI().mainInfo.displayname = message.reader()
						.readUTF();
				mainGame.mainScreen.room.setNewInfo_user();
				mainGame.mainScreen.menu.setNewInfo_user();
			}
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onUpdataAvata(Message message) {
		try {
			// The leading status byte is read and ignored. Both headers are refreshed even when a
			// read fails.
			message.reader().readByte();
			String info = message.reader().readUTF();
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mainGame.mainScreen.room.setNewInfo_user();
		mainGame.mainScreen.menu.setNewInfo_user();
	}

	@Override
	public void onCreateTable(Message message) {
		try {
			// On success the notice's dismissal closes the create-table dialog if it is still
			// showing. Any other type replaces the current notice with a failure text.
			byte type = message.reader().readByte();
			if(type == 1){
				mainGame.mainScreen.dialogThongBao.onShow("Tạo bàn thành công", 2.0F , new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						if(mainGame.mainScreen.dialogTaoBan.isShowing)
							mainGame.mainScreen.dialogTaoBan.onHide();
					}
				});
			}else{
				mainGame.mainScreen.dialogThongBao.onHide();
				mainGame.mainScreen.dialogThongBao.onShow("Tạo bàn thất bại");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onListItem(Message message) {

		try {
			// Replaces mainGame.listItems with the server's list. The clear happens after the size
			// is read, so a failed size read keeps the old list.
			int size = message.reader().readInt();
			mainGame.listItems.clear();
			for (int i = 0; i < size; i++) {
				ItemInfo item = new ItemInfo();
				item.id = message.reader().readInt();
				item.name = message.reader().readUTF();
				item.price = message.reader().readInt();		
				mainGame.listItems.add(item);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBuyItem(Message message) {
		try {
			byte type = message.reader().readByte();
			// Type 0 carries the item id and two strings for onNemDaocu; Java evaluates the
			// arguments left to right, which matches the wire order.
			if (type == 0){
				int id = message.reader().readInt();
				mainGame.mainScreen.curentCasino.onNemDaocu(id, message.reader().readUTF(), message.reader().readUTF());
			}else{
				mainGame.mainScreen.dialogThongBao.onHide();
				mainGame.mainScreen.dialogThongBao.onShow("Không ném được đạo cụ!");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		

	}

	@Override
	public void onReceiveFreeMoney(Message message) {
		try {
			// Type 1 adds the credited amount to the local balance. Any other type shows the
			// ineligibility text.
			byte type = message.reader().readByte();
			if(type == 1){
				long tiencong = message.reader().readLong();
				BaseInfo.gI().mainInfo.money += tiencong;
				mainGame.mainScreen.dialogThongBao.onHide();
				mainGame.mainScreen.dialogThongBao.onShow("Bạn đã được cộng "+ tiencong + " tiền free");
			}else{
				mainGame.mainScreen.dialogThongBao.onHide();
				mainGame.mainScreen.dialogThongBao.onShow("Bạn không đủ điều kiện nhận tiền free");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRateScratchCard(Message message) {
		if(BaseInfo.gI().list_tygia != null){
			BaseInfo.gI().list_tygia.clear();
		}
		try {
			// Each rate is a pair of ints, face value then xu, and two SMS ints follow the list.
			int size = message.reader().readInt();
			for (int i = 0; i < size; i++) {
				int menhgia = message.reader().readInt();
				int xu = message.reader().readInt();
				TyGia tygia = new TyGia(menhgia, xu);
				BaseInfo.gI().list_tygia.add(tygia);
			}	
			BaseInfo.gI().sms10 = message.reader().readInt();
			BaseInfo.gI().sms15 = message.reader().readInt();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onXuToNick(Message message) {
		try {
			byte type = message.reader().readByte();
			if(type == 1){
				// On success the amount is added to the local balance. The info string is read and
				// shown in every case.
				long xu = message.reader().readLong();
				BaseInfo.gI().mainInfo.money += xu;
			}
			String info = message.reader().readUTF();
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onXuToChip(Message message) {
		try {
			byte type = message.reader().readByte();
			if(type == 1){
				long xu = message.reader().readLong();
				// tile is read only to move past it to the info string. The xu amount is
				// subtracted from the local balance.
				long tile = message.reader().readLong();
				BaseInfo.gI().mainInfo.money -= xu;
			}
			String info = message.reader().readUTF();
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onListEvent(Message message) {
		try {
			ArrayList<EventInfo> events = new ArrayList<EventInfo>();
			// Every event read is counted, including those with empty content that are not kept.
			// The badge is that count plus soTinNhan, forced to 0 when isDoiThuong is not 1.
			// Example: 3 events, one of them empty, and 2 unread messages show 5 while only 2
			// events are stored.
			total = message.reader().readInt();
			for(int i = 0; i < total;i++){
				EventInfo event = new EventInfo();
				event.id = message.reader().readInt();				
				event.title = message.reader().readUTF();
				event.content = message.reader().readUTF();
				if(event.content.length() > 0){
					events.add(event);
				}
			}
			BaseInfo.gI().allEvent.clear();			
			total = total + BaseInfo.gI().soTinNhan;

			if(BaseInfo.gI().isDoiThuong == 1){
				BaseInfo.gI().allEvent.addAll(events);
			}else{
				total = 0;
			}
			mainGame.mainScreen.dialogWaitting.onHide();
			if(total > 0){				
				mainGame.mainScreen.menu.iconUnread.setVisible(true);
				mainGame.mainScreen.menu.lblUnread.setText(""+total);
				mainGame.mainScreen.menu.lblUnread.setVisible(true);
				mainGame.mainScreen.room.iconUnread.setVisible(true);
				mainGame.mainScreen.room.lblUnread.setVisible(true);
				mainGame.mainScreen.room.lblUnread.setText(""+total);
				
			}else{
				mainGame.mainScreen.menu.lblUnread.setVisible(false);
				mainGame.mainScreen.menu.iconUnread.setVisible(false);
				
				mainGame.mainScreen.room.lblUnread.setVisible(false);
				mainGame.mainScreen.room.iconUnread.setVisible(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onChangeBetMoney(Message message) {
		try {
			long betMoney = message.reader().readLong();
			String info = message.reader().readUTF();
			
			// Any positive bet also renames the table through setTableName.
			BaseInfo.gI().betMoney = betMoney;
			if(betMoney > 0){
				mainGame.mainScreen.curentCasino.setTableName("Phòng ");
			}
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onChipToXu(Message message) {
		try {
			byte type = message.reader().readByte();
			if(type == 1){
				long xu = message.reader().readLong();
				long tile = message.reader().readLong();
				BaseInfo.gI().mainInfo.money += xu;
			}
			String info = message.reader().readUTF();
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onJoinTablePlaySuccess(Message message) {
		// Nine-player tables use casino mode 1 and all others mode 0. The dialogs are cleared
		// before the stage reads the join message.
		if (BaseInfo.gI().numberPlayer == 9) {
			mainGame.mainScreen.setCasino(mainGame.gameID, 1);
		} else {
			mainGame.mainScreen.setCasino(mainGame.gameID, 0);
		}
		mainGame.mainScreen.disableAllDialog2();
		mainGame.mainScreen.curentCasino.onJoinTablePlaySuccess(message);
		mainGame.mainScreen.dialogWaitting.onHide();
	}

	@Override
	public void onJoinTablePlayFail(String info) {
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.dialogConfirm.onShow(info
				+ ". Bạn có muốn nạp thêm tiền không?","", new ChildScrListener() {
			
			@Override
			public void onChildScrDismiss() {
				mainGame.mainScreen.dialogNapTien.onShow(1);				
			}
		});
	}

	@Override
	public void onListBetMoney(Message message) {
		try {
			ListBetMoney.gI().listBetVip.clear();
			// Each long becomes one BetMoney entry in listBetVip, which replaces the previous
			// list.
			int size = message.reader().readShort();
			for (int i = 0; i < size; i++) {
				BetMoney betMoney = new BetMoney();
				Long bet = message.reader().readLong();
				betMoney.setListBet(bet);
				ListBetMoney.gI().listBetVip.add(betMoney);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPopupNotify(Message message) {
		try {
			BaseInfo.gI().notifies.clear();
			int size = message.reader().readInt();
			if (size != 0) {
				for (int i = 0; i < size ; i++) {
					Notify notify = new Notify();
					notify.id = message.reader().readInt();
					notify.type = message.reader().readInt();
					notify.title = message.reader().readUTF();
					notify.content = message.reader().readUTF();
					BaseInfo.gI().notifies.add(notify);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPhomha(Message message) {
		
		mainGame.mainScreen.curentCasino.onPhomha(message);
	}

	@Override
	public void onListProduct(Message message) {
		mainGame.listProductIDs.clear();
		try {
			int size = message.reader().readInt();
			for (int i = 0; i < size; i++) {
				ProductID productID = new ProductID();
				productID.productid = message.reader().readUTF();
				productID.price = message.reader().readInt();
				productID.xu = message.reader().readInt();
				mainGame.listProductIDs.add(productID);
			}
			// OS_Type 0 builds the purchase options from the server products. Otherwise a fixed
			// list of four packages built in code replaces BaseInfo.list, and the server products
			// are only stored in listProductIDs.
			if (BaseInfo.gI().OS_Type == 0) {
				mainGame.mainScreen.dialogNapTien.createIAP(mainGame,mainGame.listProductIDs);
			}else{
				BaseInfo.gI().list.clear();
				ProductPurchase ip = new ProductPurchase("com.example.cardhub.Main.Pack1", "0.99", "1000");
				ProductPurchase ip1 = new ProductPurchase("com.example.cardhub.Main.Pack2", "1.99", "3000");
				ProductPurchase ip2 = new ProductPurchase("com.example.cardhub.Main.Pack3", "2.99", "5000");
				ProductPurchase ip3 = new ProductPurchase("com.example.cardhub.Main.Pack4","3.99", "10000");
				BaseInfo.gI().list.add(ip);
				BaseInfo.gI().list.add(ip1);
				BaseInfo.gI().list.add(ip2);
				BaseInfo.gI().list.add(ip3);
				mainGame.mainScreen.dialogNapTien.createIAPIOS(mainGame, BaseInfo.gI().list);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onBaosam(Message message) {
		try {
			// Type 0 carries a time byte and type 1 a nick. Other types read nothing more.
			byte type = message.reader().readByte();
			if(type == 0){
				byte time = message.reader().readByte();
				mainGame.mainScreen.curentCasino.onHoiBaoXam(time);
			}else if(type == 1){
				String name = message.reader().readUTF();
				mainGame.mainScreen.curentCasino.onNickBaoXam(name);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onShit(Message message) {
		try {
			// The layout is a type byte, an isDel int, then for type 1 an id and two nicks. In
			// type 1, isDel 1 shows a trailing message only to the sender, and any other isDel
			// calls onNemDaocu. For other types a trailing message is shown when isDel is 0 or 1.
			byte type = message.reader().readByte();
			int isDel = message.reader().readInt();
			if(type == 1){
				int id = message.reader().readInt();
				String from = message.reader().readUTF();
				String to = message.reader().readUTF();
				if(isDel == 1){
					if(from.equals(BaseInfo.gI().mainInfo.nick)){
						mainGame.mainScreen.dialogThongBao.onShow(message.reader().readUTF());
					}
				}else{
					mainGame.mainScreen.curentCasino.onNemDaocu(id, from, to);
				}
			}else if(isDel == 1){
				mainGame.mainScreen.dialogThongBao.onShow(message.reader().readUTF());
			}else if(isDel == 0){
				mainGame.mainScreen.dialogThongBao.onShow(message.reader().readUTF());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSMS9029(Message message) {
		try {
			mainGame.listSms9029.clear();
			byte size = message.reader().readByte();
			for (int i = 0; i < size; i++) {
				SMS9029 sms = new SMS9029();
				sms.name = message.reader().readUTF();
				sms.syntax = message.reader().readUTF();
				sms.port = message.reader().readShort();
				sms.money = message.reader().readLong();
				mainGame.listSms9029.add(sms);
			}
			// Sorted by money ascending before the top-up dialog builds its SMS list.
			Collections.sort(mainGame.listSms9029, sort_sms9029);
			mainGame.mainScreen.dialogNapTien.initSMS9029(mainGame.listSms9029);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onTop(Message message) {
		try {
			mainGame.topTLMN.clear();
			int size = message.reader().readByte();
			for (int i = 0; i < size; i++) {
				TopGame topGame = new TopGame();
				topGame.displayname = message.reader().readUTF();
				topGame.idAvata = message.reader().readInt();
				topGame.money = message.reader().readLong();
				// id is the 1-based position in message order.
				topGame.id = i + 1;
				mainGame.topTLMN.add(topGame);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onInfoNhiemvu(Message message) {
		try {
			mainGame.listNV.clear();
			byte size = message.reader().readByte();
			for (int i = 0; i < size; i++) {
				NhiemVu nhiemVu = new NhiemVu();
				nhiemVu.id = message.reader().readByte();
				nhiemVu.des = message.reader().readUTF();
				nhiemVu.xuBonus = message.reader().readInt();
				nhiemVu.giftcode = message.reader().readUTF();
				nhiemVu.check = message.reader().readBoolean();
				mainGame.listNV.add(nhiemVu);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpdateNhiemvu(Message message) {
		try {
			byte id = message.reader().readByte();
			String tt = message.reader().readUTF();
			boolean check = message.reader().readBoolean();
			// Every entry with the matching id is updated, and an unknown id changes nothing.
			for (int i = 0; i < mainGame.listNV.size(); i++) {
				if (id == mainGame.listNV.get(i).id) {
					mainGame.listNV.get(i).giftcode = tt;
					mainGame.listNV.get(i).check = check;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void InfoGift2(Message message) {
		try {
			BaseInfo.gI().giftTheCao.clear();
			BaseInfo.gI().giftPhanQua.clear();
			// Same as InfoGift, except that each gift also carries a balance long and no trailing
			// int follows the list.
			int size = message.reader().readInt();
			for (int i = 0; i < size; i++) {
				GiftInfo gift = new GiftInfo();
				gift.id = message.reader().readInt();
				gift.type = message.reader().readInt();;
				gift.name =  message.reader().readUTF();
				gift.cost =  message.reader().readLong();
				gift.telco =  message.reader().readUTF();
				gift.price = message.reader().readLong();
				gift.balance = message.reader().readLong();
				gift.des =  message.reader().readUTF();
				gift.links =  message.reader().readUTF();
				if (gift.type == 1) {
					BaseInfo.gI().giftTheCao.add(gift);
				} else {
					BaseInfo.gI().giftPhanQua.add(gift);
				}
			}
			mainGame.mainScreen.dialogDoiThuong.onShow();
			mainGame.mainScreen.dialogWaitting.onHide();
		} catch (Exception e) {

		}
	}

	@Override
	public void onCardXepMB(Message message) {
		try {
			int size = message.reader().readInt();
			// Length-checked like the start hand before the bytes are widened to card ids.
			checkSize(message, size);
			byte[] cards = new byte[size];
			int[] cardIds = new int[size];
			message.reader().read(cards, 0, size);
			for (int i = 0; i < size; i++) {
				cardIds[i] = cards[i];
			}
			mainGame.mainScreen.curentCasino.onCardXepMB(cardIds);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBeGinXocDia(Message message) {
		try {
			// Each xoc dia phase message carries one signed time byte, which is passed to the
			// stage.
			int time = message.reader().readByte();
			mainGame.mainScreen.curentCasino.onBeGinXocDia(time);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBeGinXocDia_timedatcuoc(Message message) {
		try {
			int time = message.reader().readByte();
			mainGame.mainScreen.curentCasino.onBeGinXocDia_timedatcuoc(time);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBeGinXocDia_mobat(Message message) {
		try {
			int time = message.reader().readByte();
			mainGame.mainScreen.curentCasino.onBeGinXocDia_mobat(time);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onXocDia_datcuoc(Message message) {
		try {
			// The inner catch handles read failures. The outer one catches any other exception,
			// including one thrown by onXocDia_datcuoc.
			try {
				String nick = message.reader().readUTF();
				byte cua = message.reader().readByte();
				long money = message.reader().readLong();
				byte typeCHIP = message.reader().readByte();
				mainGame.mainScreen.curentCasino.onXocDia_datcuoc(nick, cua,money,typeCHIP);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onXocDia_cac_mucuoc(Message message) {
		mainGame.mainScreen.curentCasino.onNhanCacMucCuocXD(message);
	}

	@Override
	public void onXocDia_updateCUA(Message message) {
		mainGame.mainScreen.curentCasino.onUpdateCUA(message);
	}

	@Override
	public void onXocDia_huycuoc(Message message) {
		mainGame.mainScreen.curentCasino.onXocDia_huycuoc( message);
		
	}

	@Override
	public void onXocDia_lichsu(Message message) {
		mainGame.mainScreen.curentCasino.onXocDia_lichsu(message);
	}

	@Override
	public void onXocDia_huycua_lamcai(Message message) {
		mainGame.mainScreen.curentCasino.onXocDia_huycua_lamcai(message);
	}

	
	@Override
	public void onXocDia_timeDungCuoc(Message message) {
		mainGame.mainScreen.curentCasino.onXocDia_timeDungCuoc(message);
	}

	@Override
	public void onXocDia_datgapdoi(Message message) {
		mainGame.mainScreen.curentCasino.onXocDia_datgapdoi(message);
	}

	@Override
	public void onXocDia_datlai(Message message) {
		mainGame.mainScreen.curentCasino.onXocDia_datlai(message);
	}

	@Override
	public void onjoinTaiXiu(Message message) {
		mainGame.mainScreen.curentCasino.onjoinTaiXiu(message);
		
	}

	@Override
	public void onTimestartTaixiu(Message message) {
		mainGame.mainScreen.curentCasino.onTimestartTaixiu( message);
		
	}

	@Override
	public void onAutostartTaixiu(Message message) {
		mainGame.mainScreen.curentCasino.onAutostartTaixiu(message);
		
	}

	@Override
	public void onGameoverTaixiu(Message message) {
		mainGame.mainScreen.curentCasino.onGameoverTaixiu(message);
		
	}

	@Override
	public void onCuocTaiXiu(Message message) {
		mainGame.mainScreen.curentCasino.onCuocTaiXiu(message);
		
	}

	@Override
	public void oninfoTaiXiu(Message message) {
		mainGame.mainScreen.curentCasino.oninfoTaiXiu(message);
		
	}

	@Override
	public void onDeleteFriend(Message message) {
		
	}


	@Override
	public void onXeng_joinGame(Message message) {
		// Opens casino 12 with mode 0; nothing is read from the message.
		mainGame.mainScreen.setCasino(12,0);
	}

	@Override
	public void onXeng_exitGame(Message message) {
		mainGame.mainScreen.setStage(MainScreen.StateGame.MENU);
	}

	@Override
	public void onXeng_datCuoc(Message message) {
		// Replies to this message at once by sending onStartQuayXengHoaQua.
		SendData.onStartQuayXengHoaQua();
	}

	@Override
	public void onXeng_quayXeng(Message message) {

	}

	@Override
	public void onXeng_gameOver(Message message) {
		mainGame.mainScreen.xengStage.recieveCode(message);
	}

	@Override
	public void onGetListFriend(Message message) {
		
	}

	@Override
	public void onResponeAddFriend(Message message) {
		
	}

	@Override
	public void onChatFriend(Message message) {
		
	}

	@Override
	public void onRequestAddFriend(Message message) {
		
	}

	@Override
	public void onupdatemoneyTaiXiu(Message message) {
		mainGame.mainScreen.curentCasino.onupdatemoneyTaiXiu(message);
		
	}

	@Override
	public void oninfoLSTheoPhienTaiXiu(Message message) {
		mainGame.mainScreen.curentCasino.oninfoLSTheoPhienTaiXiu(message);
	}

	@Override
	public void onConfirmFB(Message message) {
	
		// dialogTaoTkPhu opens only when the saved login type is 2.
		if(mainGame.myPref.getTypeLogin() == 2){
			mainGame.mainScreen.dialogTaoTkPhu.onShow();
		}
	}

	@Override
	public void trackPayment(int money, int type) {
		// Passes the amount and type to the platform UI's payment tracking unchanged.
		mainGame.ui.trackPayment(money, type);	
	}

}
