/*
 * Drives the betting part of a casino table stage built on libGDX scene2d. Four action buttons
 * send fold or follow requests through SendData, and a popup with a slider picks a raise amount.
 * Server events for a bet, a follow, a skip, the win list and the end of the game update the
 * player chips and the pots. Choices held in the is_ flags are acted on by baseSetturn when the
 * local player's turn comes. At showdown flyMoney gathers each seat's chips into moneyTemp and
 * splits them into the moneyInPot side pots, and infoWinPlayer then pays the pots out entry by
 * entry, one second apart.
 */
package com.pellevex.vn.stagegame.base;

import com.pellevex.vn.actor.Chip;
import com.pellevex.vn.actor.GroupTimerClock;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.ABSUser;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.network.Message;
import com.pellevex.vn.object.InfoWin;
import com.pellevex.vn.object.InfoWinTo;
import com.pellevex.vn.object.MainInfo;
import com.pellevex.vn.object.MoneyInPot;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.casino.LiengStage5;
import com.pellevex.vn.stagegame.casino.PokerStage5;
import com.pellevex.vn.statics.Res;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

public class CasinoToStage  extends CasinoStage{
	/**
	 * Set true when the auto-start countdown arrives and false again in startTableOk.
	 */
	public boolean isAutoStart;
	/**
	 * Staging pot: flyMoney collects every seat's chips here first, then carves them into the
	 * moneyInPot entries.
	 */
	public MoneyInPot moneyTemp;
	protected Label txt_moneyCuoc;
	byte time;
	/**
	 * Choices made before the player's turn. baseSetturn reads them, and resetButton clears them,
	 * as does showAllButton when isCheck is false.
	 */
	protected boolean is_fold,is_check_fold,is_check,is_call,is_callany;
	protected MyButton btn_fold, btn_call,btn_check,btn_callany;
	public MyButton btn_ruttien;
	Image girl;
	protected int first;
	private Slider slider; 
	/**
	 * Shared scratch value for the lowest allowed raise. Each raise method recomputes it as
	 * min(getmoneyTong(), moneyMinTo), floored at zero.
	 */
	long minMoney;
	/**
	 * Stops the raise popup from being built twice. The call-any click sets it, and the runnable
	 * posted by hideThanhTo clears it.
	 */
	boolean isShowThanhTo;

	private Label currentMoney;
	private MyButton btn_OK; 
	protected boolean started;
	public GroupTimerClock groupTimerClockCa=new GroupTimerClock();
	protected Image bkgLabelTo,title2,imgTo,img_waitting;
	protected Label tienTo,lblThanhto;
	/**
	 * Side pots in fill order. addMoneyInPot fills every slot without a null check, so the array
	 * must exist before addButton runs, and positions are given for indexes 0 to 4.
	 */
	protected MoneyInPot[] moneyInPot;
	protected Chip chip_follow;
	protected int lanuage;
	/**
	 * The last amount the local player had to match. setMoneyCuoc compares against it to drop a
	 * pending call when the bet changes.
	 */
	protected long moneyCuoc=0;
	public static int luot=0;
	public CasinoToStage(MainScreen main) {
		super(main);
		groupTimerClockCa.setRun(0);
		// The layout assumes a 960 by 540 stage. The clock is centred on x 480 and sits two clock
		// heights plus 15 px below y 540.
		groupTimerClockCa.setPosition(480- groupTimerClockCa.getWidth()/2, 540-groupTimerClockCa.getHeight()*2-15);
		addActor(groupTimerClockCa);
		groupTimerClockCa.setText("Xin Chờ !");
		// Adding the help button again and bringing it to front keeps it drawn above the clock
		// added just before.
		addActor(btn_help);
		btn_help.toFront();
		btnChat.setPosition(btnExit.getX(), 10);
	}

	@Override
	public void addButton(){
		super.addButton();
		// Index 1 into the Res text arrays. Elsewhere it also selects the odd action codes 5, 7
		// and 3 and the code 0 used by setAction.
		lanuage=1;
		is_fold=false;
		is_check_fold=false;
		is_check=false;
		is_call=false;
		is_callany=false;

		btn_fold=new MyButton("",ResourceManager.shared().button_cam,ResourceManager.shared().fonttahoma22Bold,Color.WHITE) {
			public void precessClicked() {
				// Fold goes straight to the server with no local state change; the button state is
				// refreshed by later server events.
				SendData.onSendSkipTurn();
			}
		};
		// Fold is made 10 px taller, and the other three buttons copy its size so the two-by-two
		// grid lines up.
		btn_fold.setSize(btn_fold.getWidth(), btn_fold.getHeight()+10);
		btn_fold.setVisible(true);

		btn_check=new MyButton("",ResourceManager.shared().button_cam,ResourceManager.shared().fonttahoma22Bold,Color.WHITE) {
			public void precessClicked() {
				// Check and call send the same follow request.
				SendData.onAccepFollow();
			}
		};
		btn_check.setSize(btn_fold.getWidth(), btn_fold.getHeight());
		btn_check.setVisible(true);

		btn_call=new MyButton("",ResourceManager.shared().button_cam,ResourceManager.shared().fonttahoma22Bold,Color.WHITE) {
			public void precessClicked() {
				SendData.onAccepFollow();
			}
		};
		btn_call.setSize(btn_fold.getWidth(), btn_fold.getHeight());
		btn_call.setVisible(true);

		btn_callany=new MyButton("",ResourceManager.shared().button_cam,ResourceManager.shared().fonttahoma22Bold,Color.WHITE) {
			public void precessClicked() {
				// Opens the raise popup. Example: getmoneyTong 5000 and moneyMinTo 200 give
				// minMoney 200. With the largest stack at 300 and the local stack at 100, the
				// slider runs from 400 to 5200, because both ends include the 200 needed to call.
				if(!isShowThanhTo){
					isShowThanhTo=true;
					minMoney=getmoneyTong();
					if(minMoney>BaseInfo.gI().moneyMinTo){
						minMoney=BaseInfo.gI().moneyMinTo;
					}
					if(minMoney<0){
						minMoney=0;
					}
					if(minMoney>getmoneyTong()){
						minMoney=getmoneyTong();
					}
					setMoneyTruot(minMoney);
					showThanhTo(minMoney+getMaxChips()-players[0].getMoneyChip(), getmoneyTong()+getMaxChips()-players[0].getMoneyChip()); 
				}
			}

		};
		btn_callany.setSize(btn_fold.getWidth(), btn_fold.getHeight());
		btn_callany.setVisible(true);

		btn_ruttien=new MyButton("Rút Tiền",ResourceManager.shared().button_cam,ResourceManager.shared().fonttahoma22Bold,Color.WHITE) {
			public void precessClicked() {
				// When checkHettien reports no money, offers a top-up and opens dialogNapTien only
				// if the confirm ended with OK. Both remaining branches open the withdraw dialog
				// with the same current minimum and maximum.
				if(BaseInfo.gI().checkHettien()){  
					screen.dialogConfirm.onShow("Không đủ tiền để rút, bạn có muốn nạp thêm?","", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
							if (Res.onClickOk) {
								screen.dialogNapTien.onShow(1);
							} 
						}
					});
					screen.dialogRutTien.setZIndex(1000);		
				}else if(players[0].getFolowMoney()<BaseInfo.gI().currentMinMoney){
					screen.dialogRutTien.onShow(
							(BaseInfo.gI().currentMinMoney),
							(BaseInfo.gI().currentMaxMoney),2,0,0,0,1);
				}else{
					screen.dialogRutTien.onShow(
							(BaseInfo.gI().currentMinMoney),
							(BaseInfo.gI().currentMaxMoney),2,0,0,0,1);
				}
			}
		};

		// Chip shown over the call button with the amount to follow; zero keeps it empty.
		chip_follow=new Chip();
		chip_follow.setScale(0.8f);
		chip_follow.setMoneyChip(0);

		btn_ruttien.setPosition(btnChat.getX(Align.right)+25, btnChat.getY()+5);
		// Fold sits 5 px from the right edge, shifted by BaseInfo.screenX. Call-any sits above it,
		// call sits 10 px to its left, and check sits above call.
		btn_fold.setPosition(960-btn_fold.getWidth()-5+BaseInfo.screenX, 5);
		btn_callany.setPosition(btn_fold.getX(), btn_fold.getY(Align.top)+5);
		btn_call.setPosition(btn_fold.getX()-btn_call.getWidth()-10, btn_fold.getY());
		btn_check.setPosition(btn_call.getX(), btn_call.getY(Align.top)+5);
		chip_follow.setPosition(btn_call.getX()+20, btn_call.getY()+btn_call.getHeight()-10);

		addActor(btn_fold);
		addActor(btn_check);
		addActor(btn_call);
		addActor(btn_callany);
		addActor(btn_ruttien);
		// Starts in the waiting state with the betting buttons hidden. The withdraw button is
		// shown unless the user is only watching.
		showAllButton(true,false,false);
		addMoneyInPot();

	}

	/**
	 * Clears pending choices only; it does not change button visibility or labels.
	 */
	void resetButton() {
		is_fold=false;
		is_check_fold=false;
		is_check=false;
		is_call=false;
		is_callany=false;
	}


	/**
	 * Replaces every pot with a fresh MoneyInPot and lays the pots out per table type. PokerStage5
	 * and LiengStage5 have their own spots, and every other subclass uses the last layout.
	 */
	public void addMoneyInPot()
	{
		for (int i = 0; i < moneyInPot.length; i++) {
			moneyInPot[i]=new MoneyInPot();
			moneyInPot[i].setScale(1f);
		}
		try{
			if (this instanceof PokerStage5) {
				moneyInPot[0].setPosition(280,285);
				moneyInPot[1].setPosition(500,285);
				moneyInPot[2].setPosition(280,165);
				moneyInPot[3].setPosition(640,165);
				moneyInPot[4].setPosition(450,165);
			}else if (this instanceof LiengStage5) {
				moneyInPot[4].setPosition(380, 264);
				moneyInPot[3].setPosition(550, 264);
				moneyInPot[2].setPosition(380, 237);
				moneyInPot[1].setPosition(550, 237);
				moneyInPot[0].setPosition(480, 217);
			}else {
				moneyInPot[4].setPosition(300, 264);
				moneyInPot[3].setPosition(550, 264);
				moneyInPot[2].setPosition(300, 237);
				moneyInPot[1].setPosition(550, 237);
				moneyInPot[0].setPosition(420, 237);
			}
		}catch (Exception e) {
		}
		moneyTemp=new MoneyInPot();
		moneyTemp.setPosition(469.44f, 270);
		addActor(moneyTemp);
		moneyTemp.resetData();
		if (this.moneyInPot!=null) {
			for (int i = 0; i < moneyInPot.length; i++) {
				moneyInPot[i].resetData();
			}
		}
		// Computes the initial call state from the chips on the table.
		setMoneyCuoc(0);
	}

	/**
	 * The amount to call is derived from the table, as the largest stack minus the local player's
	 * own, rather than from the argument. For example, stacks of 300 and 100 give 200.
	 */
	protected void setMoneyCuoc(final long moneycuoc1){
		try {
			final long moneycuoc=getMaxChips()-players[0].getMoneyChip();
			// Zero means nothing to match: the bet label is hidden and any pending call is
			// dropped.
			if(moneycuoc==0){
				txt_moneyCuoc.setVisible(false);
				is_call=false;
			}else{
				Gdx.app.postRunnable(new Runnable() {
					@Override 
					public void run() {
						// The shown amount is capped at the money the player can still put in. For
						// example, 500 to call with 300 left puts 300 on chip_follow. The button
						// text is then set back to the plain call label, so only the chip carries
						// the amount.
						if(moneycuoc>players[0].getFolowMoney()){
							btn_call.setText(Res.TXT_CALL[lanuage]+" "+BaseInfo.formatMoney(players[0].getFolowMoney()));
							chip_follow.setMoneyChip(players[0].getFolowMoney());
						}else{
							btn_call.setText(Res.TXT_CALL[lanuage]+" "+BaseInfo.formatMoney(moneycuoc));
							chip_follow.setMoneyChip(moneycuoc);
						}
						if (!btn_call.isVisible()) {
							chip_follow.setMoneyChip(0);
						}
						btn_call.setText(Res.TXT_CALL[lanuage]);
					}
				});
				// With a bet outstanding a check is no longer possible, so the flag is cleared and
				// the button is disabled.
				is_check=false;
				btn_check.setDisabled(true);
				// A bet that changed since the last call invalidates a pending call, so it will
				// not silently match a larger amount.
				if(moneyCuoc!=moneycuoc){
					is_call=false;
				}
			}
			// A player with no money left to follow gets every betting button disabled and an
			// empty follow chip.
			if(players[0].getFolowMoney()==0){
				enableAllButton(false);
				Gdx.app.postRunnable(new Runnable() {
					@Override 
					public void run() {
						btn_call.setText(Res.TXT_CALL[lanuage]); 
						chip_follow.setMoneyChip(0);
					}
				});
			}
			// Remembered for the comparison on the next call.
			moneyCuoc=moneycuoc; 
		} catch (Exception e) {
		}
	}

	@Override
	public void setTurn(String nick,Message msg){
		super.setTurn(nick, msg); 
		if(!nick.equals(BaseInfo.gI().mainInfo.nick)){
			hideThanhTo();
		}
	}

	@Override
	public void onJoinTableSuccess(String userinfo) {
		super.onJoinTableSuccess(userinfo);
		for (int i = 0; i < nUsers; i++) {
			players[i].setMaster(false);
			if (players[i].sp_typeCard!=null) {
				players[i].sp_typeCard.setVisible(false);
			}
			if (players[i].img_Xoay!=null) {
				players[i].img_Xoay.setVisible(false);
			}
		}
		masterID="";
	}

	/**
	 * Marks the folding seat: an action code chosen by language, rank 4, setAllMo(true) on its
	 * hand, and no longer playing. The local seat, index 0, also loses its buttons.
	 */
	public void onNickSkip(String nick, Message msg) {
		super.onNickSkip(nick, msg);
		if(lanuage==1){
			players[getPlayer(nick)].setAction(5);
		}else{
			players[getPlayer(nick)].setAction(6);
		}
		players[getPlayer(nick)].setTurn(false, 0);
		players[getPlayer(nick)].setRank(4);
		players[getPlayer(nick)].cardHand.setAllMo(true);
		players[getPlayer(nick)].setPlaying(false);
		if (getPlayer(nick)==0) {
			disableAllBtnTable();
		}
		try {
			// The message carries the nick whose turn is next; a failed read is ignored.
			setTurn(msg.reader().readUTF(),msg);
		} catch (Exception e) {
		}

		addActionClicked(chip_tong);
	}

	/**
	 * Reads the result list: a byte count, then per entry a UTF nick, one skipped byte and a long
	 * money value. Entries are numbered from 1, and the local player's entry is flagged true.
	 */
	public void onFinishGame(Message message) {
		try {
			isPlaying=false;
			prevPlayer=-1;
			preCard=-1;
			isStart=false;
			int total=message.reader().readByte();
			BaseInfo.gI().infoWin.clear();
			for (int i = 0; i < total; i++) {
				String nick=message.reader().readUTF();
				if(nick.equals(BaseInfo.gI().mainInfo.nick))
				{
					MainInfo.setPlayingUser(false);
				}
				message.reader().readByte();
				long money=message.reader().readLong();
				if (getPlayer(nick)==0) {
					BaseInfo.gI().infoWin.add(new InfoWin((i+1)+". ",nick, money,true));
				}else {
					BaseInfo.gI().infoWin.add(new InfoWin((i+1)+". ",nick, money,false));
				}
				// Clears ready only on the first playing seat whose name matches the entry.
				for (int z = 0; z < nUsers; z++) {
					if(players[z].isPlaying())
						if(players[z].getName().equals(nick))
						{
							players[z].setReady(false);
							break;
						}
				}
			}
			nickFire="";
			disableAllBtnTable();
			hideThanhTo();
			for (int i = 0; i < nUsers; i++) {
				if (players[i].isPlaying()) {
					players[i].setPlaying(false);
				}
				players[i].setTurn(false, 0);
			} 
			BaseInfo.gI().media_countdown.pause();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The pot total is reset after the try block, so it is cleared even when reading the
		// message fails.
		tongMoney=0;
		chip_tong.image_chip1.setVisible(false);
		chip_tong.image_chip2.setVisible(false);
		chip_tong.setMoneyChip(tongMoney);
	}

	/**
	 * After the base class disables its table buttons, the betting row returns to the waiting
	 * state and is hidden.
	 */
	public void disableAllBtnTable(){
		super.disableAllBtnTable();
		showAllButton(true, false, false);
	}

	/**
	 * Disabling also empties chip_follow, so no stale follow amount stays on screen.
	 */
	protected void enableAllButton(boolean isEnable) {
		if(isEnable){
			btn_call.setDisabled(false);
			btn_check.setDisabled(false);
			btn_callany.setDisabled(false);
			btn_fold.setDisabled(false);
		}else{
			btn_fold.setDisabled(true);
			btn_check.setDisabled(true);
			btn_call.setDisabled(true);
			btn_callany.setDisabled(true);
			chip_follow.setMoneyChip(0);
		}
	}

	/**
	 * isWait picks the label set: waiting shows the call-any label with that button disabled,
	 * otherwise it shows the raise label enabled. isCheck true keeps pending choices. isVisible
	 * false, or watching, hides the betting row and shows withdraw to non-watchers.
	 */
	protected void  showAllButton(boolean isWait,boolean isCheck,boolean isVisible) {
		// Everything is enabled first, so callers such as baseSetturn must disable particular
		// buttons after this call returns.
		enableAllButton(true);
		if(isWait&&!BaseInfo.gI().isView){
			Gdx.app.postRunnable(new Runnable() {
				@Override 
				public void run() {
					btn_fold.setText(Res.TXT_FOLD[lanuage]);
					btn_check.setText(Res.TXT_CHECK[lanuage]);
					btn_call.setText(Res.TXT_CALL[lanuage]);
					btn_callany.setText(Res.TXT_CALL_ANY[lanuage]);
					chip_follow.setMoneyChip(0);
				}

			});
			btn_callany.setDisabled(true);
		}else{
			Gdx.app.postRunnable(new Runnable() {
				@Override 
				public void run() {
					btn_fold.setText(Res.TXT_FOLD[lanuage]);
					btn_check.setText(Res.TXT_CHECK[lanuage]);
					btn_call.setText(Res.TXT_CALL[lanuage]);
					btn_callany.setText(Res.TXT_RAISE[lanuage]);
					chip_follow.setMoneyChip(0);
				}
			});
			btn_callany.setDisabled(false);
		}
		if(!isCheck){
			is_fold=false;
			is_check_fold=false;
			is_check=false;
			is_call=false;
			is_callany=false;
		}
		chip_follow.setMoneyChip(0);
		if (!isVisible||BaseInfo.gI().isView) {
			btn_fold.setVisible(false);
			btn_check.setVisible(false);
			btn_call.setVisible(false);
			chip_follow.setMoneyChip(0);
			btn_callany.setVisible(false);
			if(BaseInfo.gI().isView){
				btn_ruttien.setVisible(false);
			}else{
				btn_ruttien.setVisible(true);
			}
		}else {
			btn_fold.setVisible(true);
			btn_check.setVisible(true);
			btn_call.setVisible(true);
			btn_callany.setVisible(true);
			btn_ruttien.setVisible(false);
		}

	}





	/**
	 * Applies the same clamping as setMoneyTruot and returns the raise plus the amount to call.
	 */
	protected long getMaxMoney(long moneyto){
		minMoney=getmoneyTong();
		if(minMoney>BaseInfo.gI().moneyMinTo){
			minMoney=BaseInfo.gI().moneyMinTo;
		}
		if(minMoney<0){
			minMoney=0;
		}
		if(moneyto<minMoney){
			moneyto=minMoney;
		}
		// Rounds up to a multiple of 10, for example 205 becomes 210. The following cap at
		// getmoneyTong can still give a value that is not a multiple of 10. With a cap of 1000, a
		// largest stack of 300 and an own stack of 100, the result is 410.
		if(moneyto%10!=0){
			moneyto=(moneyto-moneyto%10)+10;
		}
		moneyto=(moneyto>getmoneyTong()?getmoneyTong():moneyto);
		long moneyThanks=getMaxChips()+moneyto-players[0].getMoneyChip();
		return moneyThanks;
	}

	/**
	 * Clamps a raise to at least minMoney, rounds it up to a multiple of 10 and caps it at
	 * getmoneyTong. The value goes into BaseInfo.moneyto, which the OK button sends, and the label
	 * shows it plus the amount to call.
	 */
	protected void setMoneyTruot(long moneyto){
		minMoney=getmoneyTong();
		if(minMoney>BaseInfo.gI().moneyMinTo){
			minMoney=BaseInfo.gI().moneyMinTo;
		}
		if(minMoney<0){
			minMoney=0;
		}
		if(moneyto<minMoney){
			moneyto=minMoney;
		}
		if(moneyto%10!=0){
			moneyto=(moneyto-moneyto%10)+10;
		}
		moneyto=(moneyto>getmoneyTong()?getmoneyTong():moneyto);
		try{
			BaseInfo.gI().moneyto=moneyto;
			Gdx.app.postRunnable(new Runnable() {
				@Override 
				public void run() {
					currentMoney.setText(BaseInfo.formatMoney(BaseInfo.gI().moneyto+getMaxChips()-players[0].getMoneyChip()));
				}
			});
		}catch (Exception e) {
		}
	}


	public void drawCardView(final ABSUser p) {
	}

	// Acts on a choice made before the turn arrived, otherwise shows the buttons for this bet
	protected void baseSetturn(final long moneycuoc){
		setMoneyCuoc(moneycuoc);
		// Nothing to match: a pending check, call or call-any becomes a follow. Without a pending
		// fold the raise labels are offered with call disabled.
		if(moneycuoc<=0){
			if(is_check_fold || is_check || is_callany || is_call){
				SendData.onAccepFollow();
				showAllButton(true, false, true);
			}
			if(is_fold){
				SendData.onSendSkipTurn();
				showAllButton(true, false, true);
			}else{
				showAllButton(false, false, true);
				btn_call.setDisabled(true);
			}
		}else if(moneycuoc<players[0].getFolowMoney()){
			if(is_check_fold || is_fold){
				SendData.onSendSkipTurn();
				showAllButton(true, false, true);
			}else if(is_callany || is_call){
				SendData.onAccepFollow();
				showAllButton(true, false, true);
			}
			else{
				showAllButton(false, false, true);
				btn_check.setDisabled(true);
				Gdx.app.postRunnable(new Runnable() {
					@Override 
					public void run() {
						btn_check.setDisabled(true);
						btn_call.setText(Res.TXT_CALL[lanuage]+" "+BaseInfo.formatMoney(moneycuoc));
						chip_follow.setMoneyChip(moneycuoc);
					}
				});
			}
		}else{
			if(is_check_fold || is_fold){
				SendData.onSendSkipTurn();
				showAllButton(true, false, true);
			}
			else if(is_callany || is_call){
				SendData.onAccepFollow();
				showAllButton(true, false, true);
			}else{
				showAllButton(false, false, true);
				btn_check.setDisabled(true);
				btn_callany.setDisabled(true);
				Gdx.app.postRunnable(new Runnable() {
					@Override 
					public void run() {
						btn_call.setText(Res.TXT_ALLIN[lanuage]);
						btn_check.setDisabled(true); 
						btn_callany.setDisabled(true); 
						chip_follow.setMoneyChip(0);
					}
				});
			}
		}

		// A getmoneyTong of zero means no raise is possible, so the raise button stays disabled
		// whatever branch ran.
		if(getmoneyTong()==0){ 
			btn_callany.setDisabled(true);
		}
	}

	@Override
	public void onTimeAuToStart(byte time) {
		super.onTimeAuToStart(time);
		isAutoStart=true;
		disableAllBtnTable();
		showAllButton(true, false, false);
		this.time=time;
		groupTimerClockCa.setRun(this.time);
	}


	/**
	 * Largest chip amount in front of any seat, or 0 when all are empty. The amount to call is
	 * this minus the local stack.
	 */
	protected long getMaxChips(){
		long max=0;
		for (int i = 0; i < players.length; i++) {
			if(players[i].getMoneyChip()>max){
				max=players[i].getMoneyChip();
			}
		}
		return max;
	}
	 


	/**
	 * Handles one entry of the win list. It reveals every hand, hides all win markers, then marks
	 * this entry's seat. Win audio plays when that seat is the local one, and lose audio plays
	 * when the local marker is not shown.
	 */
	protected void infoWinPlayer(InfoWinTo infoWin_2,Vector<InfoWinTo>info2){
		for (int i = 0; i < players.length; i++) {
			players[i].cardHand.setAllMo(true);
			players[i].img_Xoay.setVisible(false);
			try {
				players[i].cardHand3Cay.setAllMo(true);
			} catch (Exception e) {
			}
			players[i].cardHand.reAddAllCard(); 
		}
		int poss=getPlayer(infoWin_2.name);
		if(players[poss].getName().length()>0){
			players[poss].img_Xoay.setVisible(true);
			if (poss==0) {
				BaseInfo.gI().startWinAudio();
			}
			if (!players[0].img_Xoay.isVisible()) {
				BaseInfo.gI().startLostAudio();
			}
		}
		players[poss].cardHand.setAllMo(false);
		try {
			players[poss].cardHand3Cay.setAllMo(false);
		} catch (Exception e) {
		}



		// Each non-empty pot is split by integer division among the list entries with this rank
		// who appear in it, and one share goes to this entry's seat. For example, pot 1001 with
		// two tied entries gives a share of 500.
		int rank=infoWin_2.rank;
		if(infoWin_2.money>0){
			for (int i = 0; i < moneyInPot.length; i++) {
				if(moneyInPot[i].moneyInPot!=0){
					int temps=0;
					for (int j = 0; j < BaseInfo.gI().infoWinTo.size(); j++) { 
						if(moneyInPot[i].checkExist(BaseInfo.gI().infoWinTo.get(j).name)&&BaseInfo.gI().infoWinTo.get(j).rank==rank)
							temps++; 
					}
					if(temps!=0){
						long money=moneyInPot[i].moneyInPot/temps;
						for (int j = 0; j < BaseInfo.gI().infoWinTo.size(); j++) {
							if(moneyInPot[i].checkExist(BaseInfo.gI().infoWinTo.get(j).name)&&BaseInfo.gI().infoWinTo.get(j).rank==rank){
								moneyInPot[i].chiaChipToPlayer(money, players[poss],this);
								break;
							}
						}
					}
				}
			}
		}
		// Setting this entry's rank to -1 stops it from counting as a tie while the later entries
		// are paid.
		for (int j = 0; j < BaseInfo.gI().infoWinTo.size(); j++) {
			if(infoWin_2==BaseInfo.gI().infoWinTo.get(j)){
				BaseInfo.gI().infoWinTo.get(j).rank=-1;
				break;
			}
		}

	}

	@Override
	public void onInfoWinPlayer(final Vector<InfoWinTo> infoWin, final Vector<InfoWinTo> info2) {
		BaseInfo.gI().infoWinTo=infoWin;
		for (int i = 0; i < players.length; i++) {
			players[i].chip.setVisible(false);
		}
		flyMoney();
		currentTime=System.currentTimeMillis();
		if(infoWin.size()!=0){
			Action[] action = new Action[infoWin.size()];
			for (int i = infoWin.size() - 1; i >= 0; i--) {
				final int k = i;
				action[i] = Actions.sequence(Actions.delay(1f),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								infoWinPlayer(infoWin.get(k),info2);  
							}
						}));
			}
			addAction(Actions.sequence(action));
		} 
	}




	// Collects the players' bets and splits them into the pots
	protected void flyMoney(){
		// The minimum raise goes back to twice the bet for the next betting round.
		BaseInfo.gI().moneyMinTo=BaseInfo.gI().betMoney*2;
		int dem=getBeginMoneyInpot();
		for (int i = 0; i < nUsers; i++) {
			if(players[i].isPlaying()){
				if(players[i].getMoneyChip()>0){
					// Playing seats add their chips with false and folded seats with true, which
					// marks them as isSkip entries below.
					moneyTemp.addChip(players[i].getMoneyChip(), players[i].getName(),false);
					players[i].flyMoney();
				}
			}else{
				if(!players[i].isPlaying()){
					if(players[i].getMoneyChip()>0){
						moneyTemp.addChip(players[i].getMoneyChip(), players[i].getName(),true);
						players[i].flyMoney();
					}
				}
			}
		}
		moneyTemp.setMoneyInPot(moneyTemp.moneyInPot);
		moneyTemp.clearChipsPlayer();
		// Each round takes minIsPlaying as the level. Playing entries give that much, and folded
		// entries give at most what they have left. Example: A playing 100, B playing 300, C
		// folded 50 gives a first pot of 250, and B's remaining 200 forms the next pot.
		while (!moneyTemp.chipsPlayer.isEmpty()) {
			long moneyT=moneyTemp.minIsPlaying();
			long tongTien=0;
			for (int i = 0; i < moneyTemp.chipsPlayer.size(); i++) {
				if(moneyTemp.chipsPlayer.get(i).isSkip){
					long moneyTs=moneyT;
					if(moneyTs>moneyTemp.chipsPlayer.get(i).money){
						moneyTs=moneyTemp.chipsPlayer.get(i).money;
					}
					tongTien+=moneyTs; 
				}else{
					tongTien+=moneyT; 
				}
			}
			// The gathered total moves into pot dem, and each contributor is recorded there and
			// drawn down in moneyTemp by the same amount.
			moneyTemp.chiaChipToChip(tongTien,moneyInPot[dem],this);
			for (int i = 0; i < moneyTemp.chipsPlayer.size(); i++) {
				if(moneyTemp.chipsPlayer.get(i).isSkip){
					long moneyTs=moneyT;
					if(moneyTs>moneyTemp.chipsPlayer.get(i).money){
						moneyTs=moneyTemp.chipsPlayer.get(i).money;
					} 
					moneyInPot[dem].addChip2(moneyTs, moneyTemp.chipsPlayer.get(i).name, false);
					moneyTemp.rutChip(moneyTemp.chipsPlayer.get(i).name, moneyTs);
				}else{
					moneyInPot[dem].addChip2(moneyT, moneyTemp.chipsPlayer.get(i).name, false);
					moneyTemp.rutChip(moneyTemp.chipsPlayer.get(i).name, moneyT);
				}
			}
			// The loop ends once clearChipsPlayer leaves chipsPlayer empty; each round fills the
			// next pot index.
			moneyTemp.clearChipsPlayer();
			dem++;
		}
	}

	/**
	 * Largest raise the local player can make: their money after calling, capped by the same
	 * figure for the richest other playing seat, floored at 0. Example: follow money 1000, own
	 * chips 100, largest stack 300 gives 800. With rivals at 500 and 1200 it stays 800. With no
	 * other playing seat it is 0.
	 */
	protected long getmoneyTong(){
		long money=players[0].getFolowMoney()-getMaxChips()+players[0].getMoneyChip();
		long max=0;
		for (int i = 1; i < players.length; i++) {
			if(players[i].isPlaying()){
				if(players[i].getFolowMoney()-getMaxChips()+players[i].getMoneyChip()>=max){
					max=players[i].getFolowMoney()-getMaxChips()+players[i].getMoneyChip();
				}
			}
		}

		if(max<money){
			money=max;
		}
		if(money<0){
			money=0;
		}
		return money;
	}

	/**
	 * Picks the last non-empty pot, or 0 when the first is empty, or the last slot when all are
	 * filled.
	 */
	public int getBeginMoneyInpot(){
		int dem=0;
		for (int i = 0; i < moneyInPot.length; i++) {
			if(i==0&&moneyInPot[i].moneyInPot==0){
				dem=i;
				break;
			}else if(moneyInPot[i].moneyInPot==0){
				dem=i-1;
				break;
			}
			if(i==moneyInPot.length-1&&moneyInPot[i].moneyInPot!=0){
				dem=i;
				break;
			}
		}
		boolean isIncreas=false;
		// A playing seat with no chips this round that is already listed in that pot makes this
		// round's chips start in the next pot instead.
		for (int i = 0; i < nUsers; i++) {
			if(players[i].isPlaying()&&players[i].getMoneyChip()==0){
				for (int j = 0; j < moneyInPot[dem].chipsPlayer.size(); j++) {
					if(players[i].getName().equals(moneyInPot[dem].chipsPlayer.get(j).name)){
						isIncreas=true;
						break;
					}
				}
			}
		}
		if(isIncreas){
			dem++;
		}
		return dem;
	}


	/**
	 * Builds the raise popup from scratch on each call. A dark full-screen layer closes it when
	 * clicked. A panel holds the header, the amount label, the slider and the OK button.
	 */
	public void showThanhTo(float min,float maxMoney) {
		img_waitting = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting"));
		img_waitting.setSize(1060, 640);
		img_waitting.setColor(img_waitting.getColor().r, img_waitting.getColor().g, img_waitting.getColor().b,0.9f);
		img_waitting.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				hideThanhTo();
			};
		});
		addActor(img_waitting);
		img_waitting.setPosition(480 - img_waitting.getWidth() / 2,270 - img_waitting.getHeight() / 2);
		
		
		
		imgTo=new Image(ResourceManager.shared().bkg_popup);
		imgTo.setWidth(imgTo.getWidth()-300);
		imgTo.setHeight(300);
		imgTo.setPosition(480 - imgTo.getWidth() / 2,270 - imgTo.getHeight() / 2);
		addActor(imgTo);

		bkgLabelTo=new Image(ResourceManager.shared().atlasThanbai.findRegion("Viet_thong_tin"));
		bkgLabelTo.setSize(250,50);
		bkgLabelTo.setPosition(imgTo.getX() + imgTo.getWidth() / 2- bkgLabelTo.getWidth()/2, imgTo.getY()+imgTo.getHeight()/2+40);
		addActor(bkgLabelTo);
		
		lblThanhto=new Label("Tố Tăng Tiền Cược", ResourceManager.shared().style_font_vang);
		lblThanhto.setTouchable(Touchable.disabled);
		lblThanhto.setColor(Color.WHITE);
		lblThanhto.setWidth(imgTo.getWidth());
		lblThanhto.setAlignment(Align.center);
		lblThanhto.setPosition(imgTo.getX()+imgTo.getWidth()/2 - lblThanhto.getWidth()/2,imgTo.getY()+imgTo.getHeight());
		
		title2 = new Image(ResourceManager.shared().title[24]);
		title2.setPosition(imgTo.getX(Align.center) - title2.getWidth() / 2,
				imgTo.getY(Align.top) + 20);
		addActor(title2);
		
		
		currentMoney = new Label(BaseInfo.formatMoney((int)min),
				ResourceManager.shared().lblStyleTahoma22);
		currentMoney.setSize(200, 60);
		currentMoney.setAlignment(Align.center);
		currentMoney.setPosition(imgTo.getX() + imgTo.getWidth() / 2
				- currentMoney.getWidth() / 2,
				imgTo.getY() + imgTo.getHeight() / 2 + 30);
		addActor(currentMoney);

		// The slider covers min to maxMoney in steps of 0.9, and both ends include the amount to
		// call.
		slider = new Slider(min, maxMoney, 0.9f , false,ResourceManager.shared().skinThanbai, "taoban-horizontal");
		slider.setWidth(450);
		slider.setHeight(110);
		slider.setPosition(imgTo.getX() + imgTo.getWidth() / 2
				- slider.getWidth() / 2, currentMoney.getY()
				- slider.getHeight() + 20);
		slider.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				// Removes the call part before clamping. Example: slider 900, largest stack 300,
				// own stack 100 gives a raise of 700.
				setMoneyTruot((int)slider.getValue()-getMaxChips()+players[0].getMoneyChip());
			}
		});
		addActor(slider);

		// Resets the shown amount to the lowest allowed raise each time the popup opens.
		minMoney=getmoneyTong();
		if(minMoney>BaseInfo.gI().moneyMinTo){
			minMoney=BaseInfo.gI().moneyMinTo;
		}
		setMoneyTruot(minMoney);


		btn_OK = new MyButton("TỐ",ResourceManager.shared().button_xanh,
				Color.WHITE) {
			public void precessClicked() {
				// Sends the clamped amount from BaseInfo.moneyto, then returns the buttons to
				// waiting and closes the popup.
				SendData.onCuocXT(-99, BaseInfo.gI().moneyto);  
				showAllButton(true, false, true);
				hideThanhTo();
			};
		};
		btn_OK.setPosition(imgTo.getX() + imgTo.getWidth() / 2
				- btn_OK.getWidth() / 2, imgTo.getY() + 35);
		addActor(btn_OK);
	}

	public void hideThanhTo() {
		// Removal is posted to the render thread. The null checks let it run before the popup was
		// ever built. isShowThanhTo is cleared last, so call-any can open the popup again.
		Gdx.app.postRunnable(new Runnable() {
			@Override 
			public void run() {
				if(slider!=null)
					slider.remove();
				if(btn_OK!=null){
					btn_OK.setVisible(false);
					btn_OK.remove();
				}
				if(currentMoney!=null)
					currentMoney.remove();
				if(lblThanhto!=null)lblThanhto.remove();
				if(imgTo!=null)imgTo.remove(); 
				if(title2!=null)title2.remove();
				if(bkgLabelTo!=null)bkgLabelTo.remove();
				if(img_waitting!=null)img_waitting.remove();

				isShowThanhTo=false;
			}
		});
	}
	@Override
	public void resetData(){
		super.resetData();
		if (this.moneyInPot!=null) {
			for (int i = 0; i < moneyInPot.length; i++) {
				moneyInPot[i].resetData();
			}
		}
		if (this.moneyTemp!=null) {
			moneyTemp.resetData(); 
		}
		groupTimerClockCa.setRun(0);
	}
 

	public void startTableOk(final int[] cards,Message msg,String[] nickPlay){ 
		super.startTableOk(cards,msg,nickPlay); 
		// Only seats with a hand-type sprite get their chips zeroed and the sprite hidden.
		for (int i = 0; i < players.length; i++) {
			if (players[i].sp_typeCard!=null) {
				players[i].setMoneyChip(0);
				players[i].sp_typeCard.clearActions();
				players[i].sp_typeCard.setVisible(false);
			}
		}
		isAutoStart=false;
		setMoneyCuoc(0);
		if (this.moneyInPot!=null) {
			for (int i = 0; i < moneyInPot.length; i++) {
				moneyInPot[i].resetData();
			}
		}
		moneyTemp.resetData();
		showAllButton(true, false, false);
		// A new game starts with the minimum raise at twice the bet and an empty total chip
		// display.
		BaseInfo.gI().moneyMinTo=BaseInfo.gI().betMoney*2;
		first=0;
		chip_tong.setMoneyChip(0); 
		chip_tong.setVisible(true);
		chip_tong.image_chip1.setVisible(false);
		chip_tong.image_chip2.setVisible(false); 
	}

	/**
	 * The watcher's version of a game start: every seat's chips are cleared, along with the pots,
	 * and the betting row is hidden.
	 */
	public void onStartForView(String[] playingName, Message msg) {
		super.onStartForView(playingName, msg);
		for (int i = 0; i < players.length; i++) {
			players[i].setMoneyChip(0);
		}
		setMoneyCuoc(0);
		if (this.moneyInPot!=null) {
			for (int i = 0; i < moneyInPot.length; i++) {
				moneyInPot[i].resetData();
			}
		}
		moneyTemp.resetData();
		showAllButton(true, false, false);
		first=0;
	}

	public void onNickCuoc(long moneyInPot,long soTienTo, long moneyBoRa,String nick,Message message){
		// The minimum raise becomes the larger of twice the bet and this raise. Example: with a
		// bet of 100, a raise of 150 gives 200, and a raise of 500 gives 500.
		if(BaseInfo.gI().betMoney*2>=soTienTo){
			BaseInfo.gI().moneyMinTo=BaseInfo.gI().betMoney*2;
		} else{
			BaseInfo.gI().moneyMinTo=soTienTo;
		}
		for (int i = 0; i < nUsers; i++) {
			if(players[i].isPlaying()&&players[i].getName().equals(nick)){
				first+=1; 
				if(lanuage==1){
					players[i].setAction(7);
				}else{
					players[i].setAction(8);
				}
				// The animation is given the new total before the chips are updated to it.
				players[i].onBay(players[i].getMoneyChip()+moneyBoRa);
				players[i].setMoneyChip(players[i].getMoneyChip()+moneyBoRa);
				tongMoney+=soTienTo;

				addActionClicked(chip_tong);
				BaseInfo.gI().startToAudio();
				break;
			}
		}
		try {
			setTurn(message.reader().readUTF(),message);
		} catch (Exception e) {
		}
		// The server's pot figure replaces the running total built above.
		tongMoney=moneyInPot;
		addActionClicked(chip_tong);
	}

	public void onHaveNickTheo(long money,String nick,Message message) {
		super.onHaveNickTheo(money,nick, message);
		// Zero money counts as a check, with action 0 or 2. Any other amount is a follow, with
		// action 3 or 4 and a sound.
		if(money==0){
			if(lanuage==1){
				players[getPlayer(nick)].setAction(0);
			}else{
				players[getPlayer(nick)].setAction(2);
			}
		}else{
			if(lanuage==1){
				players[getPlayer(nick)].setAction(3);
			}else{
				players[getPlayer(nick)].setAction(4);
			}
			BaseInfo.gI().theo();
		}
		players[getPlayer(nick)].setMoneyChip(players[getPlayer(nick)].getMoneyChip()+money);
		players[getPlayer(nick)].onBay(players[getPlayer(nick)].getMoneyChip()+money);
		try {
			setTurn(message.reader().readUTF(),message);
		} catch (Exception e) {
		}
		tongMoney+=money;
		addActionClicked(chip_tong);
	}
	 

	protected void initBan(){
		super.initBan();
		// The image is centred over the table and set 70 px below the table's top edge.
		girl= new Image(ResourceManager.shared().atlasThanbai.findRegion("girl"));
		girl.setPosition(table.getX()+table.getWidth()/2- girl.getWidth()/2, table.getY()+table.getHeight()-70);
		girl.toFront();
	}
	protected void drawBan(Batch batch){
		super.drawBan(batch);
		if(!isAutoStart){ 
		}
	}
	public void setMaster(String master) {
		// These tables keep no master, so the id and every seat's flag are cleared after the base
		// call.
		super.setMaster(master);
		masterID="";
		for (int i = 0; i < nUsers; i++) {
			players[i].setMaster(false);
		}
	}

	public void removePlayer(String userinfo) {
		super.removePlayer(userinfo);
		for (int i = 0; i < nUsers; i++) {
			final int k=i;
			// Seats that are not playing have their win marker and hand-type sprite hidden after a
			// 5-second delay.
			if(!players[i].isPlaying()){
				players[i].img_Xoay.addAction(Actions.sequence(Actions.delay(5),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								players[k].img_Xoay.setVisible(false);
								players[k].sp_typeCard.setVisible(false);
							}
						})));
			}
		}
	}

	@Override
	public void openStage() {
		// Clears queued root actions, such as pending payout steps, before fading the stage to
		// full opacity over 0.3 seconds.
		getRoot().clearActions();
		addAction(Actions.alpha(1, 0.3f));
	}
}
