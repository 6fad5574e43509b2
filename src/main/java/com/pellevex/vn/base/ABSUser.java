/*
 * Builds and drives one player seat at a card table as a scene2d Group whose origin is the centre
 * of the avatar frame. The (int, CasinoStage) constructor creates the full seat: avatar, labels,
 * turn timer ring, buttons, card hand and chip. It puts the popup widgets on the screen's dialog
 * stage and the flying chip bays on the casino stage, then calls setPosition(pos) to lay
 * everything out from casinoStage.positionPlayer. CreateInfoPlayer fills the seat from a
 * PlayerInfo, while resetData and setExit clear it again. act() advances the turn countdown each
 * frame, and chip amounts fly to and from the table pot through onBay and flyMoney_Thang. Most
 * label text changes are posted with Gdx.app.postRunnable, and many methods are empty overridable
 * hooks.
 */
package com.pellevex.vn.base;

import com.pellevex.vn.actor.ArrayCard;
import com.pellevex.vn.actor.Card;
import com.pellevex.vn.actor.Chip;
import com.pellevex.vn.actor.ChipBay;
import com.pellevex.vn.actor.GroupChat;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.object.LevelVip;
import com.pellevex.vn.object.PlayerInfo;
import com.pellevex.vn.object.ProgressCircle;
import com.pellevex.vn.stagegame.base.CasinoStage;
import com.pellevex.vn.stagegame.base.CasinoToStage;
import com.pellevex.vn.stagegame.casino.BaCayStage5;
import com.pellevex.vn.stagegame.casino.LiengStage5;
import com.pellevex.vn.stagegame.casino.MauBinhStage;
import com.pellevex.vn.stagegame.casino.PhomStage;
import com.pellevex.vn.stagegame.casino.PokerStage5;
import com.pellevex.vn.stagegame.casino.TLMNSoloStage;
import com.pellevex.vn.stagegame.casino.TLMNStage;
import com.pellevex.vn.stagegame.casino.XamStage;
import com.pellevex.vn.stagegame.casino.XiToStage;
import com.pellevex.vn.statics.Res;
import com.pellevex.vn.utils.HttpImage;
import com.pellevex.vn.utils.RTL;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class ABSUser extends Group {
	/**
	 * Never created in this class; resetData and resetData(float) hide it only when it is
	 * non-null.
	 */
	public Image sp_typeCard;
	public Image sap3chi;
	public int[] card_win = new int[3];
	/**
	 * Starts at -1; CreateInfoPlayer reads the avatar index from PlayerInfo.idAvata rather than
	 * from this field.
	 */
	public int idAvata = -1;
	public boolean isUpdate_Avatar;
	/**
	 * Last money total shown on lbl_money; setMoney uses it as the baseline for the signed change
	 * it stores in moneyFly.
	 */
	public long folowMoney;
	public int numBai;
	public int pos;
	public int[] allCardPhom;
	/**
	 * setExit resets and empties each entry when the array is non-null; it is not created in this
	 * class.
	 */
	public ArrayCard[] cardPhom;
	public ArrayCard[] cardMauBinh;
	/**
	 * cardHand is created by initCardHand in the full constructor. cardHand3Cay is not created
	 * here, so the reset methods wrap every use of it in try/catch.
	 */
	public ArrayCard cardHand, cardHand3Cay;
	public byte gender;
	public Card cardMauBinhTouch;
	public Card cardMauBinhfocus1;
	public Card cardMauBinhfocus2;
	public Vector2[] posChixep, posXepxong, posCardXep, posCardXong;

	/**
	 * Full-screen 960x540 backdrop added to the casino stage. setVisibleDuoi shows it whenever a
	 * popup opens, and its own click listener is the only code here that hides it again.
	 */
	public Image bkgFull;
	/**
	 * Three chip sprites that onBay flies from this seat's chip to the table pot with staggered
	 * durations; their labels and backgrounds start hidden.
	 */
	public ChipBay bay1, bay2, bay3;
	public Image img_Avatar;
	public Label lbl_Name;
	public Label lbl_money;
	public Image img_KhungAvatar;
	public LevelVip levelVip;
	/**
	 * Ring drawn around the avatar during this seat's turn; act() sets its colour and fill
	 * percentage, and setTurn shows or hides it.
	 */
	private ProgressCircle timer;
	public Image img_Master;
	public Image img_Ready;
	public Label lbl_sodiem, lbl_sansang;
	public Image img_Boluot;
	public Image img_Xoay;
	public Label lbl_SoBai;
	public Image bkg_sobai;
	public MyButton btn_Invite;
	public MyButton btn_Vaoban;
	public MyButton btn_Duoi;
	public MyButton btn_Info;
	public GroupChat groupChat;
	public boolean isUserXepbai = false;
	public int[][] cardhand_xepbai = null;
	public int id_xepbai = 0;
	public Image imgUpbo;
	/**
	 * Signed text of the last money change, for example "+500" or "-300" after formatting; it is
	 * empty when the change was zero.
	 */
	public String moneyFly;
	public Chip chip;
	public InfoDaocuUser infoDaocuUser;
	public int diem = 0;
	public String diemLieng = "";
	public Image ani_thang;
	protected Image action;
	/**
	 * Seat index as sent by the server in PlayerInfo.posServer, kept apart from pos, which is the
	 * local layout slot.
	 */
	public  int serverPos;
	public CasinoStage casinoStage;
	public Image ani_thangtrang;

	protected HttpImageNew http = new HttpImageNew();
	/**
	 * Reset to 0 by the full constructor; setShit, which CreateInfoPlayer calls with the player's
	 * value, is an empty hook here.
	 */
	public int num_shit = 0;

	/**
	 * Full seat constructor. It builds every child, attaches the overlays that must live on other
	 * stages, calls the initPlayer hook, and finishes with setEnablePlayer(false) and
	 * setPosition(pos). The seat therefore starts empty and is already laid out.
	 */
	public ABSUser(int pos, CasinoStage casinoStage) {
		num_shit = 0;
		this.casinoStage = casinoStage;
		this.pos = pos;

		bkgFull = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting2"));
		bkgFull.setSize(960, 540);
		// Tapping anywhere on the backdrop closes the kick, info and item popups of this seat and
		// then hides the backdrop itself.
		bkgFull.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				setVisibleDuoi(false, false, false);
				bkgFull.setVisible(false);
			}
		});

		casinoStage.addActor(bkgFull);
		bkgFull.setVisible(false);

		bay1 = new ChipBay();
		bay2 = new ChipBay();
		bay3 = new ChipBay();

		bay1.bgTien.setVisible(false);
		bay1.lb_sochip.setVisible(false);
		bay2.bgTien.setVisible(false);
		bay2.lb_sochip.setVisible(false);
		bay3.bgTien.setVisible(false);
		bay3.lb_sochip.setVisible(false);

		bay1.setVisible(false);
		bay2.setVisible(false);
		bay3.setVisible(false);

		img_Avatar = new Image(ResourceManager.shared().avatars[0]);
		lbl_Name = new Label("", ResourceManager.shared().lblStyleTahoma18Bold);

		lbl_money = new Label("", ResourceManager.shared().lblStyleTahoma18Bold);
		lbl_money.setColor(Color.YELLOW);

		img_KhungAvatar = new Image(ResourceManager.shared().atlasThanbai.findRegion("khungAvatarCasino"));
		// The 85x85 frame is centred on the group origin, so the group's position is the avatar
		// centre and every other child is placed relative to it.
		img_KhungAvatar.setSize(85, 85);

		img_KhungAvatar.setPosition(-img_KhungAvatar.getWidth() / 2, -img_KhungAvatar.getHeight() / 2);

		// The avatar is 24/25 of the frame, which gives 81.6x81.6 for an 85px frame, and it is
		// centred inside the frame so the frame border shows around it.
		img_Avatar.setSize(img_KhungAvatar.getWidth() * (24f / 25), img_KhungAvatar.getHeight() * (24f / 25));
		img_Avatar.setPosition(img_KhungAvatar.getX(Align.center) - img_Avatar.getWidth() / 2,
				img_KhungAvatar.getY(Align.center) - img_Avatar.getHeight() / 2);

		lbl_Name.setSize(img_KhungAvatar.getWidth(), 20);
		lbl_money.setSize(img_KhungAvatar.getWidth(), 20);

		levelVip = new LevelVip(15, 15);
		levelVip.setTouchable(Touchable.disabled);
		levelVip.setPosition(img_KhungAvatar.getX(Align.center) - levelVip.getWidth() / 2, img_KhungAvatar.getY() + 5);
		addActor(levelVip);

		// Name sits 2px above the frame top and money sits 1px below the frame bottom, both as
		// wide as the frame and centred under it.
		lbl_Name.setPosition(img_KhungAvatar.getX(Align.center) - lbl_Name.getWidth() / 2, img_KhungAvatar.getY(Align.top) + 2);
		lbl_money.setPosition(lbl_Name.getX(), img_KhungAvatar.getY() - lbl_money.getHeight() - 1);

		// These four stage types raise the name by one extra pixel (3 instead of 2); the money
		// position is recomputed but ends up the same.
		if (casinoStage instanceof LiengStage5 || casinoStage instanceof PokerStage5 || casinoStage instanceof XiToStage
				|| casinoStage instanceof BaCayStage5) {

			lbl_Name.setPosition(img_KhungAvatar.getX(Align.center) - lbl_Name.getWidth() / 2, img_KhungAvatar.getY(Align.top) + 3);
			lbl_money.setPosition(lbl_Name.getX(), img_KhungAvatar.getY() - lbl_money.getHeight() - 1);
		}

		timer = new ProgressCircle(ResourceManager.shared().atlasThanbai.findRegion("timer_circle"),
				new PolygonSpriteBatch());

		// Frame tap. A spectator only toggles the info button. The local seat (pos 0) opens its
		// own info dialog. Any other seat first hides info and item popups on all nUsers players,
		// then toggles this seat's popups using isTouch. For example, with isTouch false, 4 users
		// and gameID not 3, it asks for kick, info and items; otherwise kick is left off.
		// setVisibleDuoi may still drop kick.
		img_KhungAvatar.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				if (!BaseInfo.gI().isView) {
					if (ABSUser.this.pos == 0) {
						casinoStage.screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
					} else {
						for (int i = 0; i < casinoStage.nUsers; i++) {
							casinoStage.players[i].infoDaocuUser.setVisible(false);
							casinoStage.players[i].btn_Info.setVisible(false);
						}

						if (casinoStage.nUsers <= 4 && casinoStage.screen.game.gameID != 3) {
							setVisibleDuoi(!isTouch, !isTouch, isTouch ? false : true);
						} else {
							setVisibleDuoi(false, !isTouch, isTouch ? false : true);
						}
					}
				} else {
					setVisibleDuoi(false, isTouch ? false : true, false);
				}
			}
		});

		img_Avatar.setTouchable(Touchable.disabled);
		timer.setTouchable(Touchable.disabled);
		// Starts green; act() switches it to yellow and red as the turn runs down.
		timer.setColor(Color.valueOf("00ff48"));

		// Ten pixels larger than the frame so it forms a ring around it; setPosition centres it on
		// the group origin.
		timer.setSize(img_KhungAvatar.getWidth() + 10, img_KhungAvatar.getHeight() + 10);
		img_Master = new Image(ResourceManager.shared().atlasThanbai.findRegion("chuphong"));
		img_Ready = new Image(ResourceManager.shared().atlasThanbai.findRegion("ready"));
		lbl_Name.setAlignment(Align.center);
		lbl_Name.setTouchable(Touchable.disabled);
		lbl_sodiem = new Label("", ResourceManager.shared().style_font_vang);
		lbl_sodiem.setSize(img_KhungAvatar.getWidth(), 20);
		lbl_sodiem.setColor(Color.YELLOW);
		lbl_sodiem.setAlignment(Align.center);
		lbl_sodiem.setTouchable(Touchable.disabled);

		// Score label drawn at 60% font scale; setPosition places it 25px above the name and the
		// setInfo overloads toggle it.
		lbl_sodiem.setFontScale(0.6f);
		lbl_sodiem.setOrigin(Align.center);
		lbl_sodiem.setVisible(false);

		lbl_sansang = new Label("Sẵn Sàng", ResourceManager.shared().lblStyleTahoma18Bold);

		lbl_sansang.setSize(img_KhungAvatar.getWidth(), img_KhungAvatar.getHeight());

		lbl_sansang.setAlignment(Align.center);

		lbl_sansang.setTouchable(Touchable.disabled);

		lbl_sansang.setVisible(false);

		lbl_sansang.setColor(Color.YELLOW);
		lbl_sansang.setOrigin(Align.center);

		lbl_money.setAlignment(Align.center);
		lbl_money.setTouchable(Touchable.disabled);
		// Must run before setPosition, which reads cardHand's position to place the card-count
		// badge and the chip.
		initCardHand();

		img_Boluot = new Image(ResourceManager.shared().actionRegions[0][1]);
		img_Boluot.setTouchable(Touchable.disabled);
		img_Xoay = new Image(ResourceManager.shared().atlasThanbai.findRegion("xoay"));
		// A full-turn spin of 3600 degrees every 30 seconds, which is 120 degrees per second,
		// repeated forever. It stays hidden until setRank shows it.
		img_Xoay.addAction(Actions.forever(Actions.rotateBy(3600, 30)));
		img_Xoay.setOrigin(img_Xoay.getWidth() / 2, img_Xoay.getHeight() / 2);
		img_Xoay.setTouchable(Touchable.disabled);

		lbl_SoBai = new Label("", ResourceManager.shared().style_font_vang);
		lbl_SoBai.setTouchable(Touchable.disabled);
		lbl_SoBai.setAlignment(Align.center);
		lbl_SoBai.setColor(Color.YELLOW);
		lbl_SoBai.setFontScale(0.6f);

		bkg_sobai = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkg_sobai"));
		// The card-count background is shown at 90% of its atlas size, at half transparency (set
		// in setPosition), behind lbl_SoBai.
		bkg_sobai.setSize(bkg_sobai.getWidth() * 0.9f, bkg_sobai.getHeight() * 0.9f);
		bkg_sobai.setVisible(false);
		bkg_sobai.setTouchable(Touchable.disabled);

		// Shows the waiting dialog and asks the server for the list of players that can be
		// invited.
		btn_Invite = new MyButton("Moi_choi", "Moi_choi2", 1) {

			@Override
			public void precessClicked() {
				casinoStage.screen.dialogWaitting.onShow();
				SendData.onGetListInvite();
			}
		};

		btn_Invite.setOrigin(btn_Invite.getWidth() / 2, btn_Invite.getHeight() / 2);

		// Kick button. It sends a kick for this seat's nick, as returned by getName, and then
		// toggles the popups with the same rule as the frame tap.
		btn_Duoi = new MyButton("Kích", ResourceManager.shared().atlasThanbai.findRegion("Buton_mau_xanh2"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {

			@Override
			public void precessClicked() {

				SendData.onKick(ABSUser.this.getName());
				if (casinoStage.nUsers <= 4 && casinoStage.screen.game.gameID != 3) {
					setVisibleDuoi(!isTouch, !isTouch, isTouch ? false : true);
				} else {
					setVisibleDuoi(false, !isTouch, isTouch ? false : true);
				}

			}

		};

		btn_Duoi.setSize(100, 40);

		btn_Duoi.setVisible(false);

		// Info button. It asks the server for this seat's player info by nick and then toggles the
		// popups like the frame tap.
		btn_Info = new MyButton("Thông tin", ResourceManager.shared().atlasThanbai.findRegion("Buton_mau_xanh2"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {

			@Override
			public void precessClicked() {

				SendData.onViewInfoFriend(ABSUser.this.getName());
				if (casinoStage.nUsers <= 4 && casinoStage.screen.game.gameID != 3) {
					setVisibleDuoi(!isTouch, !isTouch, isTouch ? false : true);
				} else {
					setVisibleDuoi(false, !isTouch, isTouch ? false : true);
				}

			}

		};

		btn_Info.setSize(100, 40);
		btn_Info.setVisible(false);

		// Join-table button. It does nothing while the waiting dialog is open. A player flagged by
		// checkHettien, or whose money is below needMoney, gets a top-up prompt. Otherwise
		// numberPlayer is set to maxUser. For gameID 8, 2 or 5 the dialogRutTien opens with the
		// table's needMoney and maxMoney limits; for other games a join request is sent directly.
		btn_Vaoban = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Moi_choi")) {
			@Override
			public void precessClicked() {
				if (!casinoStage.screen.dialogWaitting.isShowing) {

					long money = BaseInfo.gI().mainInfo.money;
					if (BaseInfo.gI().checkHettien()) {
						casinoStage.screen.dialogConfirm.onShow("Bạn không còn tiền! Bạn có muốn nạp tiền không?", "",
								new ChildScrListener() {

									@Override
									public void onChildScrDismiss() {
										// The prompt listener opens the top-up dialog only when
										// Res.onClickOk was set by the confirm dialog.
										if (Res.onClickOk)
											casinoStage.screen.dialogNapTien.onShow(1);
									}
								});
					} else {
						if (money < BaseInfo.gI().needMoney) {
							// The required amount is inserted with BaseInfo.formatMoney, so the
							// prompt shows the same number format as the money labels.
							casinoStage.screen.dialogConfirm.onShow("Bạn cần có ít nhâ"
									+ "t " + BaseInfo.formatMoney(BaseInfo.gI().needMoney) + "Xu để vào bàn! Bạn muốn nạp thêm Xu ?", "",
									new ChildScrListener() {

										@Override
										public void onChildScrDismiss() {
											if (Res.onClickOk)
												casinoStage.screen.dialogNapTien.onShow(1);
										}
									});
						} else {

							BaseInfo.gI().numberPlayer = BaseInfo.gI().maxUser;
							
							if(casinoStage.screen.game.gameID == 8 || casinoStage.screen.game.gameID == 2 || casinoStage.screen.game.gameID == 5){
								
								casinoStage.screen.dialogRutTien.onShow(BaseInfo.gI().needMoney, BaseInfo.gI().maxMoney, 0, BaseInfo.gI().idTable, 0, 0, 1);
							}else{
								casinoStage.screen.dialogWaitting.onShow();
								SendData.onJoinTable(BaseInfo.gI().mainInfo.nick, BaseInfo.gI().idTable, "", -1);
								
							}
							
						}
					}
				}

			}
		};

		// setPosition places this image using the group's stage coordinates rather than local
		// ones.
		imgUpbo = new Image(ResourceManager.shared().actionRegions[1][2]);
		imgUpbo.setVisible(false);

		groupChat = new GroupChat();
		groupChat.setVisible(false);

		// xChip and yChip hold the chip's home position; setPosition overwrites them after placing
		// the chip for this seat.
		chip = new Chip();
		xChip = chip.getX();
		yChip = chip.getY();

		// These four overlays live on the screen's dialog stage so they draw above the table. For
		// that reason setPosition places them by adding this group's getX() and getY().
		infoDaocuUser = new InfoDaocuUser(casinoStage.screen.game, this, 100);
		infoDaocuUser.setVisible(false);
		casinoStage.screen.stageDialog.addActor(infoDaocuUser);
		casinoStage.screen.stageDialog.addActor(btn_Duoi);
		casinoStage.screen.stageDialog.addActor(btn_Info);
		casinoStage.screen.stageDialog.addActor(groupChat);

		// Result badge pulsing between 85% and 100% scale every half second; setRank swaps its
		// image and restarts the pulse.
		ani_thang = new Image(ResourceManager.shared().thangRegions[0][1]);
		ani_thang.setTouchable(Touchable.disabled);
		ani_thang.setSize(97, 97);
		ani_thang.setPosition(-ani_thang.getWidth() / 2, -ani_thang.getHeight() / 2);

		ani_thang.addAction(Actions.forever(
				Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.5f), Actions.scaleTo(1, 1, 0.5f))));

		action = new Image(ResourceManager.shared().actionRegions[0][0]);
		action.setTouchable(Touchable.disabled);
		// Pulses between 0.6 and 0.5 scale; setXepXong(0) keeps it hidden until a type 2 call
		// shows it.
		img_xepxong = new Image(ResourceManager.shared().atlasThanbai.findRegion("xepxong"));
		img_xepxong.setOrigin(img_xepxong.getWidth() / 2, img_xepxong.getHeight() / 2);
		img_xepxong.setTouchable(Touchable.disabled);
		img_xepxong.setScale(0.6f);
		img_xepxong.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.6f, 0.6f, 0.5f), Actions.scaleTo(0.5f, 0.5f, 0.5f))));
		setXepXong(0);
		
		
		// The order of addActor calls sets draw order. The join button and timer are added first
		// so they draw behind. The avatar goes under its frame, then labels and the master icon
		// follow. Cards, chip, badge, action image and img_xepxong are added last so they draw on
		// top.
		addActor(btn_Vaoban);
		addActor(timer);
		addActor(btn_Invite);
		addActor(img_Xoay);
		img_Xoay.setVisible(false);
		addActor(img_Avatar);
		addActor(img_KhungAvatar);
		addActor(levelVip);

		addActor(lbl_Name);
		addActor(lbl_sansang);
		addActor(lbl_sodiem);
		addActor(lbl_money);

		addActor(img_Master);
		
		
		// The chip bays are put on the casino stage so onBay can move them in stage coordinates
		// from this seat to the pot. This happens only for these four stage types.
		if ((casinoStage instanceof PokerStage5) || (casinoStage instanceof LiengStage5)
				|| (casinoStage instanceof XiToStage)) {

			casinoStage.addActor(bay1);
			casinoStage.addActor(bay2);
			casinoStage.addActor(bay3);

		} else {
			if (casinoStage instanceof BaCayStage5) {
				((BaCayStage5) casinoStage).addActor(bay1);
				((BaCayStage5) casinoStage).addActor(bay2);
				((BaCayStage5) casinoStage).addActor(bay3);
			}
		}

		// Subclasses can add their own actors here. They end up below the card hand and the other
		// actors added after this call.
		initPlayer();

		addActor(cardHand);
		addActor(bkg_sobai);
		addActor(lbl_SoBai);
		lbl_SoBai.setVisible(false);
		addActor(img_Boluot);
		img_Boluot.setVisible(false);
		addActor(chip);
		addActor(ani_thang);
		addActor(action);
		addActor(img_xepxong);
		setEnablePlayer(false);

		setPosition(pos);
	}

	/**
	 * Empty hook, called once by the full constructor before the card hand is added.
	 */
	protected void initPlayer() {

	}

	public Image img_xepxong;

	/**
	 * Both branches build a 13-card ArrayCard; the only difference is the sixth argument, which is
	 * true only for the local seat (pos 0).
	 */
	protected void initCardHand() {
		if (pos == 0) {
			cardHand = new ArrayCard(1, 550, false, 13, false, true, casinoStage.screen.game);
		} else {
			cardHand = new ArrayCard(1, 550, false, 13, false, false, casinoStage.screen.game);
		}
	}

	/**
	 * Light constructor for the local player display at pos 0. It has a menu frame, a random
	 * bundled avatar (MathUtils.random includes both ends, so index 0 to 13), placeholder name and
	 * money text, and a click that always opens the local player's info dialog.
	 */
	public ABSUser(CasinoStage casinoStage) {
		this.casinoStage = casinoStage;
		pos = 0;

		img_Xoay = new Image(ResourceManager.shared().atlasThanbai.findRegion("xoay"));
		img_Xoay.addAction(Actions.forever(Actions.rotateBy(3600, 30)));
		img_Xoay.setOrigin(img_Xoay.getWidth() / 2, img_Xoay.getHeight() / 2);

		img_Xoay.setPosition(-img_Xoay.getWidth() / 2, -img_Xoay.getHeight() / 2);
		img_Xoay.setTouchable(Touchable.disabled);
		img_Xoay.setVisible(false);
		addActor(img_Xoay);

		img_KhungAvatar = new Image(ResourceManager.shared().atlasThanbai.findRegion("khungAvatarMenu"));
		img_KhungAvatar.setPosition(-img_KhungAvatar.getWidth() / 2, -img_KhungAvatar.getHeight() / 2);
		img_KhungAvatar.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				casinoStage.screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
			}
		});

		img_Avatar = new Image(ResourceManager.shared().avatars[MathUtils.random(0, 13)]);

		img_Avatar.setSize(85, 85);
		img_Avatar.setPosition(-img_Avatar.getWidth() / 2, -img_Avatar.getHeight() / 2);

		addActor(img_Avatar);
		addActor(img_KhungAvatar);

		lbl_Name = new Label("ThanhVan", ResourceManager.shared().lblStyleDam);

		lbl_Name.setAlignment(Align.left);
		// Name starts 5px right of the avatar and 10px above its middle; money is placed 38px
		// below the name.
		lbl_Name.setPosition(img_Avatar.getX(Align.right) + 5, img_Avatar.getY() + img_Avatar.getHeight() / 2 + 10);

		addActor(lbl_Name);

		lbl_money = new Label("160.000", ResourceManager.shared().lblStyleDam);
		lbl_money.setColor(Color.YELLOW);
		lbl_money.setAlignment(Align.left);
		lbl_money.setPosition(lbl_Name.getX(), lbl_Name.getY() - 38);

		levelVip = new LevelVip(15, 15);
		levelVip.setTouchable(Touchable.disabled);
		levelVip.setPosition(img_KhungAvatar.getX(Align.center) - levelVip.getWidth() / 2, img_KhungAvatar.getY() + 5);

		addActor(lbl_money);
		addActor(levelVip);
		levelVip.toFront();

		setPosition(pos);

	}

	/**
	 * Compact seat constructor. The group takes the frame's size with the frame at (0,0), and the
	 * avatar is 47/50 of the frame, centred and shifted 3px down. A click on the whole group opens
	 * the local player's info for pos 0, or requests the other player's info, unless spectating.
	 */
	public ABSUser(CasinoStage casinoStage, int pos) {

		this.casinoStage = casinoStage;
		this.pos = pos;

		img_Xoay = new Image(ResourceManager.shared().atlasThanbai.findRegion("xoay"));
		img_Xoay.addAction(Actions.forever(Actions.rotateBy(3600, 30)));
		img_Xoay.setOrigin(img_Xoay.getWidth() / 2, img_Xoay.getHeight() / 2);

		img_Xoay.setTouchable(Touchable.disabled);
		img_Xoay.setVisible(false);
		addActor(img_Xoay);

		img_KhungAvatar = new Image(ResourceManager.shared().atlasThanbai.findRegion("khungAvatarCasino"));
		setSize(img_KhungAvatar.getWidth(), img_KhungAvatar.getHeight());

		img_Avatar = new Image(ResourceManager.shared().avatars[MathUtils.random(0, 13)]);

		img_Avatar.setSize(img_KhungAvatar.getWidth() * (47f / 50), img_KhungAvatar.getHeight() * (47f / 50));

		img_Avatar.setPosition(img_KhungAvatar.getX() + img_KhungAvatar.getWidth() / 2 - img_Avatar.getWidth() / 2,
				img_KhungAvatar.getY() + img_KhungAvatar.getHeight() / 2 - img_Avatar.getHeight() / 2 - 3);

		addActor(img_Avatar);
		addActor(img_KhungAvatar);

		lbl_Name = new Label("ThanhVan", ResourceManager.shared().lblStyleTahoma14);
		lbl_Name.setWidth(img_KhungAvatar.getWidth());
		lbl_Name.setAlignment(Align.center);

		lbl_Name.setPosition(img_KhungAvatar.getX(Align.center) - lbl_Name.getWidth() / 2, img_KhungAvatar.getY(Align.top));

		addActor(lbl_Name);

		lbl_money = new Label("160.000", ResourceManager.shared().lblStyleTahoma14);
		lbl_money.setWidth(img_KhungAvatar.getWidth());
		lbl_money.setColor(Color.YELLOW);
		lbl_money.setAlignment(Align.center);
		lbl_money.setPosition(lbl_Name.getX(), img_KhungAvatar.getY() - lbl_money.getHeight() - 5);

		addActor(lbl_money);

		img_Master = new Image(ResourceManager.shared().atlasThanbai.findRegion("chuphong"));
		img_Master.setVisible(false);

		addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (!BaseInfo.gI().isView) {
					if (ABSUser.this.pos == 0) {
						casinoStage.screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
					} else {
						SendData.onViewInfoFriend(getName());
					}
				}
			}

		});

		btn_Invite = new MyButton("Moi_choi", "Moi_choi2", 1) {

			@Override
			public void precessClicked() {
				casinoStage.screen.dialogWaitting.onShow();
				SendData.onGetListInvite();
			}
		};

		btn_Invite.setOrigin(btn_Invite.getWidth() / 2, btn_Invite.getHeight() / 2);

		addActor(btn_Invite);
		addActor(img_Master);

		levelVip = new LevelVip(15, 15);
		levelVip.setTouchable(Touchable.disabled);
		levelVip.setPosition(img_KhungAvatar.getX(Align.center) - levelVip.getWidth() / 2, img_KhungAvatar.getY() + 5);

		addActor(levelVip);

		setPosition(pos);
	}

	/**
	 * Returns the nick set by CreateInfoPlayer (empty until then) instead of the scene2d actor
	 * name; the kick and info requests use it.
	 */
	@Override
	public String getName() {
		return name;
	}

	public String name = "";
	public int len_name = 6;

	/**
	 * Computes the change from the previous total and formats it with a sign. For example, going
	 * from 1,000 to 1,500 stores "+" plus format(500), and going to 700 stores "-" plus
	 * format(300). The new total is stored before the label update is posted to the render thread.
	 */
	public void setMoney(long folowMoney) {
		long m = folowMoney - this.folowMoney;

		if (m == 0) {
			moneyFly = "";
		} else {
			if (m > 0) {
				moneyFly = "+" + BaseInfo.formatMoney(m);
			} else
				moneyFly = "-" + BaseInfo.formatMoney(-m);
		}

		this.folowMoney = folowMoney;
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				lbl_money.setText("" + BaseInfo.formatMoney(folowMoney));
			}
		});

	}

	/**
	 * Same sign formatting as setMoney, but m is already the change; neither folowMoney nor
	 * lbl_money is touched.
	 */
	public void setMoneyMB(long m) {

		if (m == 0) {
			moneyFly = "";
		} else {
			if (m > 0) {
				moneyFly = "+" + BaseInfo.formatMoney(m);
			} else
				moneyFly = "-" + BaseInfo.formatMoney(-m);
		}
	}

	public long getFolowMoney() {
		return folowMoney;
	}

	protected boolean isPlaying;

	public void setPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}

	public boolean isPlaying() {
		return this.isPlaying;
	}

	/**
	 * isTouch mirrors whether setVisibleDuoi last showed btn_Info, so the next tap on the frame or
	 * a popup button closes the popups instead of opening them.
	 */
	protected boolean isTurn;
	private boolean isMaster;
	public boolean isTouch;
	public boolean isSit;

	/**
	 * dura is the seconds elapsed in the current turn, time_run the turn length in seconds, and
	 * percent the elapsed share from 0 to 100 shown by the timer ring.
	 */
	private float dura = 0;
	float percent;
	private int time_run = 0;

	/**
	 * Restarts the countdown: elapsed time and percent go to zero, and the ring is shown only for
	 * a live turn. isTalk is cleared so act() can play a voice line once in this turn.
	 */
	public void setTurn(boolean isTurn, int time) {
		this.isTurn = isTurn;
		dura = 0;
		percent = 0;
		time_run = time;
		timer.setVisible(isTurn);

		isTalk = false;

	}

	public boolean isTurn() {
		return this.isTurn;
	}

	/**
	 * Positions 0 to 8 move the group to the stage's slot for that seat. Any other value keeps the
	 * current position but still re-lays out every child and overlay below.
	 */
	public void setPosition(int pos) {
		switch (pos) {
		case 0:
			setPosition(casinoStage.positionPlayer[0].x, casinoStage.positionPlayer[0].y);
			break;
		case 1:
			setPosition(casinoStage.positionPlayer[1].x, casinoStage.positionPlayer[1].y);
			break;
		case 2:
			setPosition(casinoStage.positionPlayer[2].x, casinoStage.positionPlayer[2].y);
			break;
		case 3:
			setPosition(casinoStage.positionPlayer[3].x, casinoStage.positionPlayer[3].y);
			break;
		case 4:
			setPosition(casinoStage.positionPlayer[4].x, casinoStage.positionPlayer[4].y);
			break;
		case 5:
			setPosition(casinoStage.positionPlayer[5].x, casinoStage.positionPlayer[5].y);
			break;
		case 6:
			setPosition(casinoStage.positionPlayer[6].x, casinoStage.positionPlayer[6].y);
			break;
		case 7:
			setPosition(casinoStage.positionPlayer[7].x, casinoStage.positionPlayer[7].y);
			break;
		case 8:
			setPosition(casinoStage.positionPlayer[8].x, casinoStage.positionPlayer[8].y);
			break;
		default:
			break;
		}

		// Overlays on the dialog stage need stage coordinates, hence getX() and getY().
		infoDaocuUser.setPosition(getX(), getY());

		// Info is centred horizontally on the frame; kick sits two button heights below it.
		btn_Info.setPosition(getX() + img_KhungAvatar.getX() + img_KhungAvatar.getWidth() / 2 - btn_Info.getWidth() / 2,
				getY() + btn_Info.getHeight() / 2);
		btn_Duoi.setPosition(btn_Info.getX(), btn_Info.getY() - btn_Duoi.getHeight() * 2);
		// Places the master icon near the top-right corner of the frame. For an 85px frame the
		// icon centre lands at 38.5, 38.5 from the group origin, which is the avatar centre.
		img_Master.setPosition(img_KhungAvatar.getWidth() / 2 - img_Master.getWidth() / 2 - 4,
				img_KhungAvatar.getHeight() / 2 - img_Master.getHeight() / 2 - 4);

		lbl_sodiem.setPosition(lbl_Name.getX(), lbl_Name.getY() + 25);
		lbl_sansang.setPosition(img_KhungAvatar.getX(), img_KhungAvatar.getY());
		img_Ready.setPosition(img_Master.getX() - img_Ready.getWidth() / 2 + 10,
				img_Master.getY() - img_Ready.getHeight() / 2);

		img_Xoay.setPosition(-img_Xoay.getWidth() / 2, -img_Xoay.getHeight() / 2);
		img_Boluot.setPosition(-img_Boluot.getWidth() / 2, 0);

		bkg_sobai.setColor(1, 1, 1, 0.5f);
		// The count badge is centred on the first card slot of the hand, 5px lower, and the count
		// label is centred on the badge.
		bkg_sobai.setPosition(cardHand.getX() + Card._W() / 2 - bkg_sobai.getWidth() / 2,
				cardHand.getY() + Card._H() / 2 - bkg_sobai.getHeight() / 2 - 5);
		lbl_SoBai.setPosition(bkg_sobai.getX(Align.center), bkg_sobai.getY(Align.center) - lbl_SoBai.getHeight() / 2 + 10);

		btn_Invite.setPosition(-btn_Invite.getWidth() / 2, -btn_Invite.getHeight() / 2);
		btn_Vaoban.setPosition(-btn_Vaoban.getWidth() / 2, -btn_Vaoban.getHeight() / 2);
		imgUpbo.setPosition(getX() - imgUpbo.getWidth() / 2, getY());

		action.setPosition(-action.getWidth() / 2, -action.getHeight() / 2);
		img_xepxong.setPosition(-img_xepxong.getWidth() / 2, -10);
		timer.setPosition(0, 0, Align.center);

		infoDaocuUser.setScale(0.9f);
		// Picks which side of the seat the item popup opens on, by game type and seat. Seats not
		// listed, including pos 0, keep the default side.
		if (casinoStage instanceof TLMNStage && !(casinoStage instanceof TLMNSoloStage) || casinoStage instanceof PhomStage
				|| casinoStage instanceof MauBinhStage || casinoStage instanceof XamStage) {
			if (pos == 1) {
				infoDaocuUser.setPosition(3);
			} else if (pos == 2) {
				infoDaocuUser.setPosition(2);
			} else if (pos == 3) {
				infoDaocuUser.setPosition(1);
			}
		} else if ((casinoStage instanceof PokerStage5) || (casinoStage instanceof LiengStage5)
				|| (casinoStage instanceof XiToStage) || (casinoStage instanceof BaCayStage5)) {

			if (pos == 1) {
				infoDaocuUser.setPosition(3);
			}

			if (pos == 4 || pos == 3) {
				infoDaocuUser.setPosition(1);
			}

			if (pos == 2) {
				infoDaocuUser.setPosition(3);
			}

		} else if (casinoStage instanceof TLMNSoloStage) {
			infoDaocuUser.setPosition(2);
		}

		// Places the chip next to the hand on the side that faces the table for seats 0 to 4;
		// seats 1 and 2 also move the chip's money label first. Other seats leave the chip where
		// it was.
		switch (pos) {
		case 0:
			chip.setPosition(cardHand.getX(), img_KhungAvatar.getY() + img_KhungAvatar.getHeight() + 10);
			break;

		case 1:
			chip.setPoslblMoney();
			chip.setPosition(cardHand.getX() + 112, img_KhungAvatar.getY() + img_KhungAvatar.getHeight());

			break;

		case 2:
			chip.setPoslblMoney();
			chip.setPosition(cardHand.getX() + 112, img_KhungAvatar.getY() - img_KhungAvatar.getHeight() / 2);
			break;

		case 3:
			chip.setPosition(cardHand.getX() - 30, img_KhungAvatar.getY() - img_KhungAvatar.getHeight() / 2);
			break;

		case 4:
			chip.setPosition(cardHand.getX() - 30, img_KhungAvatar.getY() + img_KhungAvatar.getHeight());
			break;

		default:
			break;
		}
		
		
		// Stores the chip's home so flyMoney_Thang can return it there after animating from the
		// pot.
		xChip = chip.getX();
		yChip = chip.getY();
	}

	protected float xChip, yChip;

	/**
	 * Opens or closes this seat's popups. Kick is forced off unless the local player is the table
	 * master and not spectating. Any open popup also shows the backdrop. With kick shown, info
	 * sits 5px above the seat centre with kick below it; with only info, the info button is
	 * centred on the seat.
	 */
	public void setVisibleDuoi(boolean isDuoi, boolean isInfo, boolean isDaocu) {
		
			if (!BaseInfo.gI().mainInfo.nick.equals(casinoStage.masterID) || BaseInfo.gI().isView) {
				isDuoi = false;
			}
		
		
		if (isDuoi || isInfo || isDaocu) {
			bkgFull.setVisible(true);
		}

		if (isDuoi) {
			btn_Info.setPosition(getX() + img_KhungAvatar.getX() + img_KhungAvatar.getWidth() / 2 - btn_Info.getWidth() / 2,
					getY() + 5);
			btn_Duoi.setPosition(btn_Info.getX(), btn_Info.getY() - btn_Duoi.getHeight() - 5);
		} else {
			if (isInfo) {
				btn_Info.setPosition(getX() - btn_Info.getWidth() / 2, getY() - btn_Info.getHeight() / 2);
			}

		}

		try {
			btn_Duoi.setVisible(isDuoi);
			btn_Info.setVisible(isInfo);
			// Recorded so the tap handlers can toggle; errors from the item popup are caught and
			// printed so the flags above are already applied.
			this.isTouch = isInfo;
			infoDaocuUser.onShow(isDaocu);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A count of 0 empties the hand at once and hides the count badge. Any other count shows the
	 * badge with that number. The label changes run on the render thread.
	 */
	public void setSobai(final int soBai) {
		if (soBai == 0) {
			cardHand.removeAllCard();

			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					lbl_SoBai.setVisible(false);
					lbl_SoBai.setText("");
					bkg_sobai.setVisible(false);
				}
			});

		} else {
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					lbl_SoBai.setText("" + soBai);
					bkg_sobai.setVisible(true);
					lbl_SoBai.setVisible(true);
				}
			});
		}
	}

	public boolean isMaster() {
		return isMaster;
	}

	/**
	 * Sets the flag and shows or hides the master icon in the same call.
	 */
	public void setMaster(boolean isMaster) {
		img_Master.setVisible(isMaster);
		this.isMaster = isMaster;
	}

	/**
	 * Empty hook; CreateInfoPlayer calls it with PlayerInfo.num_shit.
	 */
	public void setShit(final int num) {
	}

	protected boolean isReady;
	public String displayname = "";

	/**
	 * Fills an empty seat from server data. It enables the widgets, sets the avatar, name, money,
	 * VIP stars, master and ready state, and then clears the hand, hides the count badge and hides
	 * the result and action images. It also marks the seat as sat but not playing.
	 */
	public void CreateInfoPlayer(final PlayerInfo pl) {
		setEnablePlayer(true);

		setShit(pl.num_shit);
		gender = pl.gender;

		try {
			// The bundled avatar for pl.idAvata is set first, and then an HttpImage is started for
			// the link. Any exception is caught by the outer try, so the rest of the seat still
			// fills in.
			if (!pl.link_avatar.equals("")) {
				try {
					img_Avatar.setDrawable(
							new TextureRegionDrawable(ResourceManager.shared().avatars[pl.idAvata]));
					new HttpImage(img_Avatar, pl.link_avatar);
					isUpdate_Avatar = true;
				} catch (Exception e) {
					img_Avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[pl.idAvata]));
					e.printStackTrace();
				}

			} else {
				isUpdate_Avatar = true;
				img_Avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[pl.idAvata]));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		displayname = pl.displayname;
		name = pl.nick;

		if (casinoStage instanceof MauBinhStage) {
			len_name = 6;
		} else
			len_name = 6;

		// Names longer than len_name (6) are cut with "...". A display name "abcdefghij" shows as
		// "abcde..." (first 5 characters), while a nick with no display name such as "abcdefghij"
		// shows as "abcdefg..." (first 7 characters).
		if (!pl.displayname.equals("")) {
			if (pl.displayname.length() > len_name) {
				Gdx.app.postRunnable(new Runnable() {

					@Override
					public void run() {
						lbl_Name.setText(pl.displayname.substring(0, len_name - 1) + "...");
					}
				});
			} else
				Gdx.app.postRunnable(new Runnable() {

					@Override
					public void run() {
						lbl_Name.setText(pl.displayname);
					}
				});
		} else {
			if (pl.nick.length() <= len_name) {
				Gdx.app.postRunnable(new Runnable() {

					@Override
					public void run() {
						lbl_Name.setText(pl.nick);
					}
				});

			} else
				Gdx.app.postRunnable(new Runnable() {

					@Override
					public void run() {
						lbl_Name.setText(pl.nick.substring(0, len_name + 1) + "...");

					}
				});
		}
		folowMoney = pl.folowMoney;

		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				lbl_money.setText("" + BaseInfo.formatMoney(folowMoney));
			}
		});

		// setReady below also routes through setInfo, which shows the ready label and hides the
		// score label.
		levelVip.setNumStar(pl.level_vip);

		setMaster(pl.isMaster);
		setReady(pl.isReady);
		serverPos = pl.posServer;
		
		// The hand is emptied here and again inside setSobai(0), which also hides the count badge.
		cardHand.removeAllCard();

		setSobai(0);

		isSit = true;
		isPlaying = false;

		ani_thang.setVisible(false);
		action.setVisible(false);
	}

	/**
	 * Shows the ready icon, then calls setInfo with score 0. That shows the ready label when
	 * ready, hides the score label and posts the text "0 điểm".
	 */
	public void setReady(boolean isReady) {
		img_Ready.setVisible(isReady);
		this.isReady = isReady;
		setInfo(!isReady, isReady, false, 0);
	}

	/**
	 * Stores the flag only, leaving every label and icon as it is.
	 */
	public void setReady2(boolean isReady) {
		this.isReady = isReady;
	}

	public boolean isReady() {
		return isReady;
	}

	/**
	 * Visibility changes apply at once, while the score text is posted to the render thread.
	 */
	public void setInfo(boolean isName, boolean isReady, boolean isDiem, final int sodiem) {
		lbl_sansang.setVisible(isReady);
		this.isReady = isReady;
		lbl_sodiem.setVisible(isDiem);
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// 555 hides the score label instead of showing a value
				if (sodiem == 555)
					lbl_sodiem.setVisible(false);
				else
					lbl_sodiem.setText(sodiem + " điểm");
			}
		});
	}

	/**
	 * Same as the int overload, but the score label gets the given text as is.
	 */
	public void setInfo(boolean isName, boolean isReady, boolean isDiem, final String str) {
		lbl_sansang.setVisible(isReady);
		this.isReady = isReady;
		lbl_sodiem.setVisible(isDiem);

		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				lbl_sodiem.setText(str);
			}
		});
	}

	/**
	 * With resetName, actionName is queued after a 5 second delay, which hides the score label and
	 * shows the name again.
	 */
	public void setInfo(boolean isName, boolean isReady, boolean isDiem, final String str, final boolean resetName) {
		lbl_sansang.setVisible(isReady);
		this.isReady = isReady;
		lbl_sodiem.setVisible(isDiem);

		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				lbl_sodiem.setText(str);

				if (resetName) {
					addAction(Actions.sequence(Actions.delay(5), actionName));
				}
			}
		});
	}

	/**
	 * Returns true so it finishes after one frame; the same instance is reused by every setInfo
	 * call that asks for a name reset.
	 */
	Action actionName = new Action() {
		@Override
		public boolean act(float delta) {
			lbl_sodiem.setVisible(false);
			lbl_Name.setVisible(true);
			return true;
		}
	};

	/**
	 * Full reset between hands: closes popups, hides labels, badges and ring, empties both hands
	 * with every card set back by setAllMo(false), and stops and hides the three chip bays.
	 */
	public void resetData() {

		setVisibleDuoi(false, false, false);
		isAllCardMo = false;
		lbl_SoBai.setVisible(false);
		bkg_sobai.setVisible(false);
		infoDaocuUser.setVisible(false);
		lbl_sansang.setVisible(false);
		lbl_sodiem.setVisible(false);
		lbl_Name.setVisible(true);
		imgUpbo.setVisible(false);

		ani_thang.setVisible(false);
		img_Xoay.setVisible(false);

		cardHand.reSet();

		cardHand.setAllMo(false);

		cardHand.removeAllCard();

		try {
			cardHand3Cay.setAllMo(false);
			cardHand3Cay.removeAllCard();
		} catch (Exception e) {
		}

		if (sp_typeCard != null) {
			sp_typeCard.setVisible(false);
		}

		bay1.clearActions();
		bay1.setVisible(false);
		bay2.clearActions();
		bay2.setVisible(false);
		bay3.clearActions();
		bay3.setVisible(false);
		
		action.setVisible(false);
	}

	/**
	 * Lighter reset that keeps cardHand and the name. The spinning ring, result badge and score
	 * label are hidden only after time seconds, so the hand's result stays visible for that long.
	 */
	public void resetData(float time) {

		setVisibleDuoi(false, false, false);

		isAllCardMo = false;
		lbl_SoBai.setVisible(false);
		bkg_sobai.setVisible(false);
		infoDaocuUser.setVisible(false);
		lbl_sansang.setVisible(false);
		imgUpbo.setVisible(false);

		try {
			cardHand3Cay.setAllMo(false);
			cardHand3Cay.removeAllCard();
		} catch (Exception e) {
		}

		if (sp_typeCard != null) {
			sp_typeCard.setVisible(false);
		}

		action.setVisible(false);

		Action action1 = Actions.run(new Runnable() {

			@Override
			public void run() {
				img_Xoay.setVisible(false);
				ani_thang.setVisible(false);
				lbl_sodiem.setVisible(false);
			}
		});

		Action actionDelay = Actions.sequence(Actions.delay(time), action1);
		addAction(actionDelay);

	}

	/**
	 * Shows the hand result. Ranks 0, 1 and 5 set a badge image and make idTR non-negative, which
	 * shows the badge. Ranks 0 and 4 reveal all cards with setAllMo(true), and rank 1 sets it
	 * false. Ranks 2 and 3 share one sound. Sounds play only for the local seat, and for rank 5
	 * only when this seat's nick is the local nick. Other ranks change nothing.
	 */
	public void setRank(final int rank) {

		System.err.println("rank: " + rank);
		int idTR = -1;
		switch (rank) {

		case 0:
			ani_thang.setDrawable(new TextureRegionDrawable(ResourceManager.shared().thangRegions[1][0]));
			idTR = 3;
			if (pos == 0)
				BaseInfo.gI().startMomAudio();
			
			cardHand.setAllMo(true);
			break;
		case 4:
			if (pos == 0)
				BaseInfo.gI().startLostAudio();
			
			cardHand.setAllMo(true);
			break;

		case 2:

		case 3:
			if (pos == 0)
				BaseInfo.gI().startBaAudio();
			break;
			
		case 1:
			
			ani_thang.setDrawable(new TextureRegionDrawable(ResourceManager.shared().thangRegions[0][1]));
			idTR = 1;
			img_Xoay.setVisible(true);
			if (pos == 0)
				BaseInfo.gI().startWinAudio();
			
			cardHand.setAllMo(false);
			
			
			break;
			
		case 5:
			
			ani_thang.setDrawable(new TextureRegionDrawable(ResourceManager.shared().thangRegions[0][0]));
			idTR = 0;
			img_Xoay.setVisible(true);
			if (getName().equals(BaseInfo.gI().mainInfo.nick))
				BaseInfo.gI().startUAudio();
			break;
		

		default:
			break;
		}

		// clearActions removed the constructor's pulse, so size, origin and the pulse are set
		// again before the badge is shown.
		if (idTR >= 0) {
			ani_thang.setSize(97, 97);

			ani_thang.setOrigin(ani_thang.getWidth() / 2, ani_thang.getHeight() / 2);
			ani_thang.setPosition(-ani_thang.getWidth() / 2, -ani_thang.getHeight() / 2);
			ani_thang.clearActions();

			ani_thang.addAction(Actions.forever(
					Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.5f), Actions.scaleTo(1, 1, 0.5f))));
			ani_thang.setVisible(true);
		}

		// Six seconds after any rank call, the ring and badge are hidden whatever rank was shown.
		img_Xoay.addAction(Actions.sequence(Actions.delay(6), Actions.run(new Runnable() {

			@Override
			public void run() {
				img_Xoay.setVisible(false);

			}
		})));
		ani_thang.addAction(Actions.sequence(Actions.delay(6), Actions.run(new Runnable() {

			@Override
			public void run() {
				ani_thang.setVisible(false);

			}
		})));
	}

	/**
	 * Only a visible chip flies; its current amount is sent to onBay on the render thread.
	 */
	public void flyMoney() {
		if (chip.isVisible()) {
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					onBay(getMoneyChip());
				}
			});
		}
	}

	/**
	 * Same flight as flyMoney(), and the chip is also hidden once the bays are launched.
	 */
	public void flyMoney(final long money) {
		if (chip.isVisible()) {
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					onBay(getMoneyChip());
					chip.setVisible(false);
				}
			});
		}
	}

	/**
	 * Clears a seat when its player leaves. It hides the widgets, drops the nick, empties the hand
	 * and any phom groups, runs resetData, clears playing, turn, master and ready state, and sets
	 * the chip amount to 0.
	 */
	public void setExit() {
		setEnablePlayer(false);
		displayname = "";
		name = "";
		
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				lbl_Name.setText("");
				lbl_sodiem.setText("");
			}
		});
		
		
		cardHand.removeAllCard();
		cardHand.setAllMo(false);

		cardHand.removeAllCard();

		if (cardPhom != null) {
			for (int i = 0; i < cardPhom.length; i++) {
				cardPhom[i].setAllMo(false);
				cardPhom[i].removeAllCard();
			}
		}
		resetData();

		numBai = 0;
		isPlaying = false;
		setMaster(false);
		setReady(false);
		isTurn = false;

		ani_thang.setVisible(false);
		img_Xoay.setVisible(false);
		action.setVisible(false);

		setMoneyChip(0);

	}

	public void setMoneyChip(long money) {
		chip.setMoneyChip(money);
	}

	public long getMoneyChip() {
		return chip.getMoneyChip();
	}

	public void setSoChip(long money) {
		chip.setSoChip(money);
	}

	/**
	 * An empty seat shows the join button to spectators and the invite button to seated players;
	 * an occupied seat hides both. The avatar, frame, VIP stars, name and money follow isEnable.
	 */
	public void setEnablePlayer(boolean isEnable) {
		if (!isEnable) {
			if (BaseInfo.gI().isView) {
				btn_Vaoban.setVisible(isEnable ? false : true);
				btn_Invite.setVisible(isEnable);
			} else {
				btn_Vaoban.setVisible(isEnable);
				btn_Invite.setVisible(isEnable ? false : true);
			}
		} else {
			btn_Vaoban.setVisible(!isEnable);
			btn_Invite.setVisible(isEnable ? false : true);
		}

		img_KhungAvatar.setVisible(isEnable);
		img_Avatar.setVisible(isEnable);
		levelVip.setVisible(isEnable);
		lbl_Name.setVisible(isEnable);
		lbl_money.setVisible(isEnable);
	}

	public boolean isSit() {
		return isSit;
	}

	public void setSit(boolean isSit) {
		this.isSit = isSit;
	}

	boolean isTalk = false;

	/**
	 * While it is this seat's turn, dura grows by each frame's delta. Once it passes time_run,
	 * setTurn(false, 0) ends the turn and hides the ring. If time_run is 0, the first frame with a
	 * positive delta ends it.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		if (isTurn) {

			dura += delta;

			if (dura > time_run) {
				setTurn(false, 0);
			} else {
				// For example, with time_run 20 and dura 16, percent is 80: the ring turns red,
				// and for the local seat in a started game the countdown sound plays.
				percent = (dura * 100) / time_run;

				if (percent > 75) {
					timer.setColor(Color.RED);
					if (pos == 0&&casinoStage.isStart) {
						BaseInfo.gI().startCountDownAudio();

						int x = MathUtils.random(0, 2);
						

						// The cast makes this true only while percent is between 80.0 and 81.0.
						// Random x of 0 or 1 picks one of two voice lines and isTalk stops a
						// repeat in this turn; x of 2 plays none.
						if ((int) (percent) == 80) {
							switch (x) {
							case 0:
								if (!isTalk) {
									BaseInfo.gI().ledi();
									isTalk = true;
								}
							
							break;
								
							case 1:
								if (!isTalk) {
									BaseInfo.gI().laubaco();
									isTalk = true;
								}
								break;

							default:
								break;
							}
						}
					}

				} else if (percent > 55 && percent < 75) {
					timer.setColor(Color.YELLOW);
					if (pos == 0) {
						BaseInfo.gI().media_countdown.pause();
					}
				} else {
					timer.setColor(Color.GREEN);

					if (pos == 0) {
						BaseInfo.gI().media_countdown.pause();
					}
				}

				timer.setPercentage(percent);
			}
		} else {
			// Outside a turn this runs every frame, keeping the ring hidden and the counters at
			// zero, and pausing the countdown sound for the local seat.
			setTurn(false, 0);

			if (pos == 0) {
				BaseInfo.gI().media_countdown.pause();
			}
		}
	}

	/**
	 * Shows the final hand on the render thread, only if the seat is still taken. It stops running
	 * card animations, lays out the given cards, records each card's slot, moves every card to the
	 * avatar centre and animates it back to its slot in 0.3s. The cards appear to spread out from
	 * the player.
	 */
	public void setCardHandInFinishGame(final int[] cards) {

		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				if (isSit) {
					Vector2[] posNew = new Vector2[cards.length];
					for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
						cardHand.getCardbyPos(i).clearActions();
					}

					cardHand.setArrCard(cards, false, false, false);

					lbl_SoBai.setVisible(false);
					bkg_sobai.setVisible(false);

					for (int i = 0; i < cards.length; i++) {
						// Cards not found by ID get a (0,0) slot and are skipped by the move loop
						// below.
						if (cardHand.getCardbyID(cards[i]) != null) {
							posNew[i] = new Vector2(cardHand.getCardbyID(cards[i]).getX(),
									cardHand.getCardbyID(cards[i]).getY());
						} else
							posNew[i] = new Vector2(0, 0);
					}

					for (int i = 0; i < cards.length; i++) {
						if (cardHand.getCardbyID(cards[i]) != null) {
							cardHand.getCardbyID(cards[i]).setPosition(0, 0);

							cardHand.getCardbyID(cards[i]).addAction(Actions.moveTo(posNew[i].x, posNew[i].y, 0.3f));
						}
					}
				}

			}
		});

	}

	/**
	 * The count label shows card.length only when the hand is not being dealt and inone is true;
	 * the badge behind it stays hidden in every branch.
	 */
	public void setCardHand(int[] card, boolean isDearling, boolean inone, boolean isFlipCard) {
		if (isDearling) {

			lbl_SoBai.setVisible(false);
			bkg_sobai.setVisible(false);

		} else {
			if (!inone) {
				lbl_SoBai.setVisible(false);
				bkg_sobai.setVisible(false);

			} else {
				lbl_SoBai.setVisible(true);
				bkg_sobai.setVisible(false);
				lbl_SoBai.setText("" + card.length);

			}
		}
		cardHand.setArrCard(card, isDearling, inone, isFlipCard);
	}

	/**
	 * Same label handling as the other overload, with cardMo passed through to the ArrayCard.
	 */
	public void setCardHand(int[] card, int[] cardMo, boolean isDearling, boolean inone, boolean isFlipCard) {
		if (isDearling) {

			lbl_SoBai.setVisible(false);
			bkg_sobai.setVisible(false);

		} else {
			if (!inone) {
				lbl_SoBai.setVisible(false);
				bkg_sobai.setVisible(false);

			} else {
				lbl_SoBai.setVisible(true);
				bkg_sobai.setVisible(false);
				lbl_SoBai.setText("" + card.length);

			}
		}
		cardHand.setArrCard(card, cardMo, isDearling, inone, isFlipCard);
	}

	/**
	 * Hiding also turns every card back with setAllMo(false); showing sets only the badge and
	 * ring.
	 */
	public void setVisibleRank(boolean isVi) {
		ani_thang.setVisible(isVi);
		img_Xoay.setVisible(isVi);
		if (!isVi) {
			ani_thang.setVisible(false);
			img_Xoay.setVisible(false);
			cardHand.setAllMo(false);
		}
	}

	/**
	 * Adds one card to arrC, optionally re-sorts the local player's hand, and when dealing
	 * animates the card from the table centre to its slot. Afterwards reAddAllCard runs on arrC.
	 */
	public void addToCard(final ArrayCard arrC, final int idCard, boolean isDearling, boolean isTouch,
			boolean isSort) {

		arrC.addCard(idCard);
		
		
			// The sorted order from RTL.sort is applied only to the local seat's hand (pos 0);
			// other seats keep insertion order.
			if (isSort) {
				int[] temp = RTL.sort(cardHand.getArrCardAll());

				if(pos == 0)
				cardHand.setArrCard(temp);
			}

		Card card = arrC.getCardbyID(idCard);

		// If the ID is not found, the last card in the array, the one just added, is used instead.
		if (card == null)
			card = arrC.getCardbyPos(arrC.getSize() - 1);

		card.setVisible(true);

		if (isDearling) {

			final Card cardFN = card;

			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					BaseInfo.gI().startchiabaiAudio();
					cardFN.clearActions();
					// The final slot is read before the card is moved, so the animation ends
					// exactly where the layout placed it.
					float xEnd = cardFN.getX();
					float yEnd = cardFN.getY();

					// deal animation starts from the middle of the 960x540 table
					cardFN.setPosition(480 - cardFN.getWidth() / 2 - arrC.getParent().getX(),
							270 - cardFN.getHeight() / 2 - arrC.getParent().getY());

					// After the move, reAddAllCard is called on the array.
					cardFN.addAction(Actions.sequence(Actions.moveTo(xEnd, yEnd, Res.speedCard), Actions.run(new Runnable() {

						@Override
						public void run() {
							arrC.reAddAllCard();
						}
					})));

				}
			});

		} else {
			card.setVisible(true);
		}
	}

	/**
	 * Ids 0 to 8 map to a 3x3 region table, three per row. For example, id 4 uses
	 * actionRegions[1][1] and id 7 uses actionRegions[2][1]. Other ids are ignored.
	 */
	public void setAction(final int id) {

		if (id >= 0 && id <= 8)

			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {

					if (id < 3)
						action.setDrawable(new TextureRegionDrawable(
								ResourceManager.shared().actionRegions[0][id]));
					else if (id < 6)
						action.setDrawable(new TextureRegionDrawable(
								ResourceManager.shared().actionRegions[1][id - 3]));
					else
						action.setDrawable(new TextureRegionDrawable(
								ResourceManager.shared().actionRegions[2][id - 6]));

					action.clearActions();
					action.setVisible(true);
					action.setOrigin(Align.center);
					action.setPosition(-action.getWidth() / 2, 20);
					// The image drops from y 20 to -25 in 0.5s, shrinks to 0.8 and back in 1s,
					// waits 0.5s and then hides, for 2 seconds in total.
					action.addAction(Actions.sequence(Actions.moveTo(action.getX(), -25, 0.5f),
							Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1, 1, 0.5f), Actions.delay(0.5f),
							Actions.run(new Runnable() {

								@Override
								public void run() {
									action.setVisible(false);
								}
							})));
				}
			});
	}

	/**
	 * Sets only the turn flag; dura and time_run keep the values last set by setTurn.
	 */
	public void setReceiveTurnTime(long timeReceiveTurn) {
		isTurn = true;
	}

	/**
	 * Moves one card between two arrays with an animation. The start point is taken from the
	 * source card in this group's space. The card is removed from the source and added to the
	 * target, and the start point is turned into the target card's parent coordinates so it glides
	 * from where the old card was to its new slot. An empty source does nothing.
	 */
	public void addToCardFromCard(ArrayCard arrCFrom, ArrayCard arrCTo, int idCard, boolean isTouch) {

		Card cardFrom = arrCFrom.getCardbyID(idCard);
		if(arrCFrom.getSize()==0){
			return;
		}else{
			if (cardFrom == null) {
				// When the ID is not in the source, the first card's position is used as the start
				// of the animation.
				cardFrom = arrCFrom.getCardbyPos(0);
			}

			float xBegin = getX() + cardFrom.getX();
			float yBegin = getY() + cardFrom.getY();
			arrCFrom.removeCardByID(idCard);
			arrCTo.addCard(idCard);

			Card card = arrCTo.getCardbyID(idCard);

			if (card == null)
				card = arrCTo.getCardbyPos(arrCTo.getSize() - 1);

			xBegin -= card.getParent().getX();
			yBegin -= card.getParent().getY();

			float xEnd = card.getX();
			float yEnd = card.getY();

			card.setPosition(xBegin, yBegin);

			card.addAction(Actions.moveTo(xEnd, yEnd, Res.speedCard));
		}
		

		
	}

	public void addToCardHand(int card, boolean isTouch) {

	}

	public void onEatCard(int card) {

	}

	/**
	 * Returns null here, so callers get null unless a subclass overrides it.
	 */
	public int[] getEatCard() {
		return null;
	}

	public void setCardPhom(int[] phom) {

	}

	public int[] getAllCardPhom() {
		return null;
	}

	public void addCardPhom(int[] phom) {

	}

	public void setLoaiBai(int type) {

	}

	public void setPoschi(byte chi) {

	}

	public void setThangTrang(int type) {
	}

	/**
	 * Types 0 and 1 hide the pulsing image and type 2 shows it; any other value leaves it
	 * unchanged.
	 */
	public void setXepXong(int type) {
		if (type == 0) {
			img_xepxong.setVisible(false);
		} else if (type == 1) {
			img_xepxong.setVisible(false);
		} else if (type == 2) {
			img_xepxong.setVisible(true);
		}
	}

	public void setSap3chi(boolean isSap3chi) {

	}

	/**
	 * Sets the amount on all three chip bays. Only a positive amount animates them from this
	 * seat's chip position to the pot. The bays are brought to the front first, then the pot chip,
	 * so the pot stays drawn above them. The bays travel in 0.3, 0.5 and 0.7 seconds, so they land
	 * one after another, and each hides 0.08s after arriving.
	 */
	public void onBay(final long m) {
		try {
			bay1.setMoneyChip(m);
			bay2.setMoneyChip(m);
			bay3.setMoneyChip(m);

			if (m > 0) {

				bay1.toFront();
				bay2.toFront();
				bay3.toFront();

				if (casinoStage instanceof CasinoToStage) {
					((CasinoToStage) casinoStage).chip_tong.toFront();
					
				} else {
					if (casinoStage instanceof BaCayStage5) {
						((BaCayStage5) casinoStage).chip_tong.toFront();
						
					}
				}
				

				bay1.clearActions();
				bay2.clearActions();
				bay3.clearActions();
				// The chip's local position plus the group's position gives its stage position,
				// where the bays start.
				bay1.setPosition(getX() + chip.getX(), getY() + chip.getY());
				bay2.setPosition(getX() + chip.getX(), getY() + chip.getY());
				bay3.setPosition(getX() + chip.getX(), getY() + chip.getY());

				bay1.setVisible(true);
				bay2.setVisible(true);
				bay3.setVisible(true);

				bay1.addAction(Actions.sequence(Actions.moveTo(casinoStage.chip_tong.getX(), casinoStage.chip_tong.getY() + 5, 0.3f), Actions.delay(0.08f), new Action() {

					@Override
					public boolean act(float arg0) {

						bay1.setVisible(false);

						return true;
					}
				}));

				bay2.addAction(Actions.sequence(Actions.moveTo(casinoStage.chip_tong.getX() - 2, casinoStage.chip_tong.getY() + 5, 0.5f), Actions.delay(0.08f),
						new Action() {

							@Override
							public boolean act(float arg0) {

								bay2.setVisible(false);

								return true;
							}
						}));

				bay3.addAction(Actions.sequence(Actions.moveTo(casinoStage.chip_tong.getX() - 2, casinoStage.chip_tong.getY() + 5, 0.7f), Actions.delay(0.08f),
						new Action() {

							@Override
							public boolean act(float arg0) {

								bay3.setVisible(false);

								return true;
							}
						}));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Cleared by both resetData overloads.
	 */
	protected boolean isAllCardMo = false;

	/**
	 * Reverse chip flight for a positive win: sets the chip amount, jumps the chip to the pot and
	 * moves it in 0.8s to its stored home xChip, yChip. There it snaps exactly home and its amount
	 * is reset to 0.
	 */
	public void flyMoney_Thang(long money, CasinoStage stage) {

		if (money > 0) {
			setMoneyChip(money);
			chip.setPosition(casinoStage.chip_tong.getX() - 2, casinoStage.chip_tong.getY() + 5);

			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					chip.clearActions();
					chip.addAction(
							Actions.sequence(Actions.moveTo(xChip, yChip, 0.8f), Actions.run(new Runnable() {

								@Override
								public void run() {
									chip.setPosition(xChip, yChip);
									setMoneyChip(0);
								}
							})));
				}
			});
		}

	}

}
