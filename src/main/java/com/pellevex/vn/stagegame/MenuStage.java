/*
 * Builds the main lobby stage on a 960x540 layout: the player's framed avatar, name, ID, coin
 * balance and VIP stars, a notice bar, and buttons that each open a dialog owned by the
 * MainScreen. The constructor creates and places every actor once, mostly relative to actors
 * placed before it. Each frame, act() compares cached copies of the balance and win/loss totals
 * with BaseInfo's mainInfo and rewrites labels only on change. setNewInfo_user refreshes name, ID,
 * avatar and VIP stars after new user data arrives. Leaving through the exit dialog or the back
 * key closes the network connection and switches the screen to the LOGIN state.
 */
package com.pellevex.vn.stagegame;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.actor.TextNoti;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.items.MyImage;
import com.pellevex.vn.network.NetworkUtil;
import com.pellevex.vn.object.LevelVip;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.base.GameStage;
import com.pellevex.vn.statics.Res;
import com.pellevex.vn.utils.HttpImage;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class MenuStage extends GameStage {

	/**
	 * Cache of the last balance shown; act() rewrites lblMoney only when mainInfo.money differs.
	 * It starts at 0, so a balance of 0 keeps the constructor's text until the balance changes.
	 */
	private long money = 0L;
	/**
	 * Win and loss caches start at -1 so the first act() always writes the real totals.
	 */
	private int thang = -1;
	private int thua = -1;
	private int unread = -1;
	public Image background = new Image(ResourceManager.shared().menu_bg);
	private Image khungavatar;
	LevelVip levelVip;
	private Image avatar;
	public Label lblName, ID;
	private Image iconMoney;
	public Label lblMoney;
	public MyButton napxu, doithuong, caidat, fanpage, mail;
	public MyButton call;
	public Image iconUnread;
	public Label lblUnread;
	public MyButton VIP;
	private Image bgNoti, iconLOA;
	public TextNoti textNoti;
	public MyButton luatchoi;
	public MyButton sukien;
	public MyButton exit;
	public MyButton btnFB;
	public Label sovanthang, sovanthua;

	public MenuStage(final MainScreen screen) {
		super(screen);

		addActor(background);
		khungavatar = new MyImage("khungAvatarMenu");
		khungavatar.setSize(85, 85);
		levelVip = new LevelVip(15, 15);
		levelVip.setTouchable(Touchable.disabled);
		avatar = new MyImage();
		avatar = new MyImage(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]);

		// The avatar is 93% of the frame, e.g. 85 * 0.93 = 79.05, so the frame's border overlaps
		// its edges.
		avatar.setSize(khungavatar.getWidth() * 0.93f, khungavatar.getHeight() * 0.93f);

		addActor(avatar);

		// Added after the avatar so the frame draws on top and is the actor that receives the
		// click.
		addActor(khungavatar);
		khungavatar.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
			}
		});
		// Top-left corner: y = 540 - 85 - 2 = 453.
		khungavatar.setPosition(80, 540 - khungavatar.getHeight() - 2);
		// Centers the smaller avatar on the frame's center point.
		avatar.setPosition(khungavatar.getX(Align.center), khungavatar.getY(Align.center), Align.center);
		lblName = new Label("Văn An", ResourceManager.shared().lblStyleTahoma16);
		lblName.setPosition(khungavatar.getX() + khungavatar.getWidth() + 5,
				khungavatar.getY() + khungavatar.getHeight() - 20);
		addActor(lblName);

		ID = new Label("ID : 10001", ResourceManager.shared().lblStyleTahoma16);
		ID.setColor(Color.WHITE);
		ID.setPosition(lblName.getX(), lblName.getY() - ID.getHeight() + 3);
		addActor(ID);

		iconMoney = new MyImage("chipMenu");
		iconMoney.setScale(0.8f);
		iconMoney.setPosition(lblName.getX(), ID.getY() - iconMoney.getHeight() + 5);
		addActor(iconMoney);

		lblMoney = new Label(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money),
				ResourceManager.shared().lblStyleTahoma16);
		lblMoney.setColor(Color.YELLOW);
		lblMoney.setPosition(iconMoney.getX() + iconMoney.getWidth() + 10, iconMoney.getY() + 7);
		addActor(lblMoney);

		addActor(levelVip);
		levelVip.setPosition(khungavatar.getX(Align.center) - levelVip.getWidth() / 2, khungavatar.getY() + 5);

		napxu = new MyButton("napthemxu", "napthemxu2", 1) {

			@Override
			public void precessClicked() {
				// An isCharging value of 10 selects the in-app purchase flow; any other value
				// opens the top-up dialog with argument 4.
				if (BaseInfo.gI().isCharging == 10) {
					// The product list is shown directly only when one was already requested and
					// is non-empty; otherwise a waiting dialog covers the platform request.
					if (BaseInfo.isRequestIapp > 0) {
						if (BaseInfo.gI().list.size() > 0) {
							screen.dialogInAppPurchase.onShow(BaseInfo.gI().list);
						} else {
							screen.dialogWaitting.onShow();
							screen.game.ui.onShowInAppPurchase();
						}
					} else {
						screen.dialogWaitting.onShow();
						screen.game.ui.onShowInAppPurchase();
					}
				} else {
					screen.dialogNapTien.onShow(4);
				}

			}
		};
		addActor(napxu);
		doithuong = new MyButton("shop", "shop2", 1) {

			@Override
			public void precessClicked() {
				// When isDoiThuong is 0 this button opens the avatar dialog instead of reward
				// exchange.
				if (BaseInfo.gI().isDoiThuong == 0) {
					screen.dialogAvatar.onShow();
				} else if (doithuong.getdisable() || MainGame.isShowKeyboard) {

					BaseInfo.gI().startClickButtonAudio();
					BaseInfo.gI().Vibrate();
					screen.dialogThongBao.onShow("Nhân viên bán hàng đang ngủ. Giờ mở cửa 7h sáng.");

				} else {
					BaseInfo.gI().startClickButtonAudio();
					BaseInfo.gI().Vibrate();
					// Both gift lists must be loaded; if either is empty the data is requested
					// from the server instead of showing the dialog.
					if (BaseInfo.gI().giftPhanQua.size() > 0 && BaseInfo.gI().giftTheCao.size() > 0) {
						screen.dialogDoiThuong.onShow();
						screen.dialogWaitting.onHide();
					} else {
						SendData.onGetInfoGift();
					}
				}

			}
		};
		addActor(doithuong);
		caidat = new MyButton("caidat", "caidat2", 0) {
			@Override
			public void precessClicked() {
				screen.dialogSetting.onShow();

			}
		};
		addActor(caidat);
		fanpage = new MyButton("fanpage", "fanpage2", 1) {
			@Override
			public void precessClicked() {
				// On desktop no link is opened; the fanpage name and ID are shown as text.
				if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
					screen.dialogThongBao
							.onShow(screen.game.myPref.getFBfanpage() + " " + screen.game.myPref.getIDFBfanpage() + " " + Res.TXT_Noti);
				} else {
					screen.game.ui.OpenFBLink(screen.game.myPref.getFBfanpage(), screen.game.myPref.getIDFBfanpage());
				}
			}
		};
		addActor(fanpage);
		mail = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("mail"),
				ResourceManager.shared().atlasThanbai.findRegion("mail2")) {

			@Override
			public void precessClicked() {
				// Syncs the unread badge on this stage and on the room stage with soTinNhan,
				// hiding both when the count is zero, before opening the mailbox on tab 0.
				if (BaseInfo.gI().soTinNhan > 0) {
					lblUnread.setText("" + BaseInfo.gI().soTinNhan);
					iconUnread.setVisible(true);
					lblUnread.setVisible(true);
					screen.game.mainScreen.room.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
					screen.game.mainScreen.room.iconUnread.setVisible(true);
					screen.game.mainScreen.room.lblUnread.setVisible(true);

				} else {
					lblUnread.setText("" + BaseInfo.gI().soTinNhan);
					iconUnread.setVisible(false);
					lblUnread.setVisible(false);
					screen.game.mainScreen.room.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
					screen.game.mainScreen.room.iconUnread.setVisible(false);
					screen.game.mainScreen.room.lblUnread.setVisible(false);
				}
				screen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 0);

			}
		};
		addActor(mail);
		call = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("btncall"),
				ResourceManager.shared().atlasThanbai.findRegion("btncall2")) {

			@Override
			public void precessClicked() {
				screen.dialogHotLine.onShow(Res.TXT_PhoneNumber, Res.TXT_PhoneNumber2, Res.TXT_EmailDoiThuong,
						Res.TXT_EmailnapTien, null);
			}
		};
		addActor(call);

		iconUnread = new MyImage("icon_sothu");
		addActor(iconUnread);
		iconUnread.setTouchable(Touchable.disabled);
		lblUnread = new Label("10", ResourceManager.shared().lblStyleTahoma14);
		lblUnread.setSize(iconUnread.getWidth(), iconUnread.getHeight());
		lblUnread.setAlignment(Align.center);
		addActor(lblUnread);
		// Settings sits in the top-right corner, 10 px from both edges; mail and call follow
		// leftward, 10 px apart, on the same row.
		caidat.setPosition(960 - caidat.getWidth() - 10, 540 - caidat.getHeight() - 10);
		mail.setPosition(caidat.getX(Align.left) - mail.getWidth() - 10, caidat.getY());
		call.setPosition(mail.getX(Align.left) - call.getWidth() - 10, caidat.getY());
		fanpage.setOrigin(Align.center);
		napxu.setOrigin(Align.center);

		lblUnread.setTouchable(Touchable.disabled);

		// ==========NOTI==============
		bgNoti = new MyImage("khung_chua_loa");
		addActor(bgNoti);

		// Centered horizontally at x = 480, then shifted 10 px right, with its bottom at y = 480.
		bgNoti.setPosition(480 - bgNoti.getWidth() / 2 + 10, 480);

		iconLOA = new MyImage("iconLOA");
		iconLOA.setPosition(bgNoti.getX() - iconLOA.getWidth() - 5, bgNoti.getY(Align.center) - iconLOA.getHeight() / 2);

		textNoti = new TextNoti(this);
		textNoti.setText("");

		// The scrolling text starts 53 px into the frame and is centered vertically on it.
		textNoti.setPosition(bgNoti.getX() + 53, bgNoti.getY() + bgNoti.getHeight() / 2 - 14);
		addActor(textNoti);
		textNoti.setHeight(bgNoti.getHeight() - 7);

		//===================BUTTON=============
		luatchoi = new MyButton("huongdan", "huongdan2", 1) {

			@Override
			public void precessClicked() {
				screen.dialogHuongDan.onShow();
			}
		};
		addActor(luatchoi);
		luatchoi.setOrigin(Align.center);

		sukien = new MyButton("btnSuKien", "btnSuKien2", 1) {

			@Override
			public void precessClicked() {
				screen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 1);

			}
		};
		addActor(sukien);

		// The bottom row grows outward from the centered exchange button: sukien and fanpage to
		// its left, napxu and luatchoi to its right, each overlapping its neighbor by 2 to 3 px.
		doithuong.setPosition(480 - doithuong.getWidth() / 2, background.getY());
		sukien.setPosition(doithuong.getX() - sukien.getWidth() + 3, doithuong.getY());
		napxu.setPosition(doithuong.getX(Align.right) - 3, doithuong.getY());
		fanpage.setPosition(sukien.getX() - fanpage.getWidth() + 3, doithuong.getY());
		luatchoi.setPosition(napxu.getX(Align.right) - 2, doithuong.getY());
		// Puts the unread badge in mail's top-right corner, raised 2 px.
		iconUnread.setPosition(mail.getX(Align.right) - iconUnread.getWidth(), mail.getY(Align.top) - iconUnread.getHeight() + 2);

		lblUnread.setPosition(iconUnread.getX(), iconUnread.getY() + 2);

		exit = new MyButton("btnQuayLai", "btnQuayLai2", 0) {
			@Override
			public void precessClicked() {
				screen.dialogConfirm.onShow("Bạn có muốn thoát game?", "THOÁT GAME", new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						// The listener fires on any dismissal, so Res.onClickOk tells whether the
						// player confirmed.
						if (Res.onClickOk) {
							if (BaseInfo.gI().soTinNhan > 0) {
								lblUnread.setText("" + BaseInfo.gI().soTinNhan);
								iconUnread.setVisible(true);
								lblUnread.setVisible(true);
								screen.game.mainScreen.room.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
								screen.game.mainScreen.room.iconUnread.setVisible(true);
								screen.game.mainScreen.room.lblUnread.setVisible(true);

							} else {
								lblUnread.setText("" + BaseInfo.gI().soTinNhan);
								iconUnread.setVisible(false);
								lblUnread.setVisible(false);
								screen.game.mainScreen.room.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
								screen.game.mainScreen.room.iconUnread.setVisible(false);
								screen.game.mainScreen.room.lblUnread.setVisible(false);
							}
							// Closes the connection, hides all dialogs and returns to login,
							// resetting the login stage before repositioning it.
							NetworkUtil.GI().close();
							screen.disableAllDialog();
							screen.setStage(MainScreen.StateGame.LOGIN);
							screen.login.setLai();
							screen.login.setPos();
						}
					}
				});
			}
		};
		addActor(exit);

		exit.setPosition(10, 530 - exit.getHeight());

		final ArrayList<String> invitables = new ArrayList<String>();
		// The same invitables list is passed on every click.
		btnFB = new MyButton("inviteFB", "inviteFB2", 0) {

			@Override
			public void precessClicked() {
				BaseInfo.gI().isInvite = true;
				screen.game.ui.moibanbechoi(invitables);
			}
		};
		addActor(btnFB);
		// Sized like the call button and placed 5 px to its left.
		btnFB.setSize(call.getWidth(), call.getHeight());

		btnFB.setPosition(call.getX() - btnFB.getWidth() - 5, call.getY());

		sovanthang = new Label("Số ván thắng : " + BaseInfo.gI().mainInfo.tongvanthang, ResourceManager.shared().lblStyleTahoma18);
		sovanthang.setPosition(khungavatar.getX(Align.right) + 7, khungavatar.getY() + 30);

		sovanthua = new Label("Số ván thua : " + BaseInfo.gI().mainInfo.tongvanthua, ResourceManager.shared().lblStyleTahoma18);
		sovanthua.setPosition(sovanthang.getX(), khungavatar.getY() + 2);

		// Brought forward so these buttons draw over the neighbors they overlap.
		doithuong.toFront();
		fanpage.toFront();
		luatchoi.toFront();
		// Pivots are moved to the outer edges, so any scale or rotation on these two buttons
		// anchors there.
		fanpage.setOrigin(Align.right);
		luatchoi.setOrigin(Align.left);
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		if (BaseInfo.gI().mainInfo.money != money) {
			money = BaseInfo.gI().mainInfo.money;
			lblMoney.setText(BaseInfo.formatMoney(money) + " Xu");
			// Re-lays out the label so its size matches the new text.
			lblMoney.layout();
		}
		if (thang != BaseInfo.gI().mainInfo.tongvanthang) {
			thang = BaseInfo.gI().mainInfo.tongvanthang;
			sovanthang.setText("Số ván thắng : " + thang);

		}
		if (thua != BaseInfo.gI().mainInfo.tongvanthua) {
			thua = BaseInfo.gI().mainInfo.tongvanthua;
			sovanthua.setText("Số ván thua : " + thua);

		}

	}

	public void setNewInfo_user() {
		// The display name is preferred and the nick used only when it is empty; either is cut to
		// 8 characters plus "...", e.g. "Nguyen Van A" becomes "Nguyen V...".
		if (!BaseInfo.gI().mainInfo.displayname.equals("")) {

			lblName.setText(BaseInfo.gI().mainInfo.displayname.length() > 8 ? BaseInfo.gI().mainInfo.displayname.substring(0, 8) + "..."
					: BaseInfo.gI().mainInfo.displayname);
		} else {

			lblName.setText(BaseInfo.gI().mainInfo.nick.length() > 8 ? BaseInfo.gI().mainInfo.nick.substring(0, 8) + "..." : BaseInfo.gI().mainInfo.nick);
		}
		ID.setText("ID : " + BaseInfo.gI().mainInfo.userID);
		// The built-in avatar for idAvata is set first so it shows while HttpImage loads the
		// linked picture, and it stays if that setup throws.
		if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
			try {
				avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
				new HttpImage(avatar, BaseInfo.gI().mainInfo.link_Avatar);
			} catch (Exception e) {
				avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
				e.printStackTrace();
			}
		} else {
			avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
		}
		levelVip.setNumStar(BaseInfo.gI().mainInfo.level_vip);

	}

	@Override
	public boolean keyDown(int keyCode) {
		// The back key runs the exit teardown without confirmation and without calling
		// login.setLai; false is returned in every case.
		if (keyCode == Keys.BACK) {
			NetworkUtil.GI().close();
			screen.disableAllDialog();
			screen.setStage(MainScreen.StateGame.LOGIN);
			screen.login.setPos();
			return false;
		}
		return false;
	}

	@Override
	public void draw() {

		super.draw();
	}

	/**
	 * A group pairing an image with a centered caption 20 px below it; the group's width is the
	 * caption's preferred width and each click is forwarded to click().
	 */
	abstract class button extends Group {

		public button(String region, String name) {
			MyImage bg = new MyImage(region);
			addActor(bg);

			Label lbl = new Label(name, ResourceManager.shared().lblStyleTahoma18);
			addActor(lbl);
			lbl.layout();
			lbl.setPosition(bg.getX(Align.center) - lbl.getPrefWidth() / 2, bg.getY() - 20);
			setSize(lbl.getPrefWidth(), bg.getHeight() + 20);
			setOrigin(Align.center);
			addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					button.this.click();
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
				}
			});
		}

		public abstract void click();

	}

	/**
	 * A clickable icon group 20 px wider than its image, with the image centered horizontally.
	 */
	public abstract class ICONGAME extends Group {
		public Image bg;

		public ICONGAME(String region, String name) {

			bg = new MyImage(region);
			bg.setSize(bg.getWidth(), bg.getHeight());
			setSize(bg.getWidth() + 20, bg.getHeight());
			setOrigin(Align.center);
			bg.setPosition(getWidth() / 2 - bg.getWidth() / 2, 0);
			addActor(bg);
			addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// A click wobbles the icon +20, -40, +20 degrees over 0.4 s, and only then
					// calls click().
					addAction(Actions.sequence(Actions.rotateBy(20, 0.1f), Actions.rotateBy(-40, 0.2f), Actions.rotateBy(20, 0.1f), Actions.run(new Runnable() {

						@Override
						public void run() {
							ICONGAME.this.click();
						}
					})));

				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Pressing shrinks the group to half size over 0.1 s.
					addAction(Actions.scaleTo(0.5f, 0.5f, 0.1f));
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);

				}
			});
		}

		public abstract void click();
	}

	// Copies the pixels inside the inscribed circle; everything outside becomes transparent.
	public static TextureRegion roundPixmap(Pixmap pixmap) {
		int width;
		int height;

		// Both sides take the smaller dimension, so the circle fits the source's top-left square.
		if (pixmap.getWidth() > pixmap.getHeight()) {
			width = pixmap.getHeight();
			height = pixmap.getHeight();
		}
		else {
			width = pixmap.getWidth();
			height = pixmap.getWidth();
		}

		TextureRegion texture;

		Pixmap dest = new Pixmap(pixmap.getWidth(), pixmap.getHeight(),
				Pixmap.Format.RGBA8888);
		if (!(width == height)) {
			Gdx.app.log("error",
					"Cannot create round image if width != height");
			dest.dispose();
			texture = new TextureRegion(new Texture(pixmap));
			return texture;
		}

		int smallX = 0;
		int smallY = 0;
		int largeX = width;
		int largeY = height;
		// Distances are measured from the point (minR, minR) using pixel corner coordinates; for a
		// 100x100 source, (0,0) is about 70.7 away and turns transparent, while (50,50) is at 0
		// and is copied.
		double minR = width / 2.0;

		double radius;
		for (int y = smallY; y < largeY; y++) {
			for (int x = smallX; x < largeX; x++) {
				double dist_x = minR - x;
				double dist_y = minR - y;

				radius = Math.sqrt(dist_x * dist_x
						+ dist_y
						* dist_y);

				// Pixels strictly inside the radius keep the source color; the rest are written as
				// 0, fully transparent in RGBA8888.
				if (radius < minR) {
					dest.drawPixel(x, y, pixmap.getPixel(x, y));
				} else {
					dest.drawPixel(x, y, 0);
				}
			}
		}// end for

		Gdx.app.log("info", "pixmal rounded!");

		texture = new TextureRegion(new Texture(dest));
		return texture;
	}

}
