/*
 * Builds the login screen as a scene2d stage with three parts: a menu of four buttons (login,
 * register, guest play, Facebook), a login form in logInGroup and a registration form in
 * signInGroup. Only one part is visible at a time, and the click handlers switch between them with
 * setVisible. The login and register forms check their input, show the waiting dialog and pass the
 * credentials to screen.game.ui. The username is written to myPref, and the password is stored
 * only through storePassword, which respects the save-password preference. The Back button and the
 * hardware back key either return to the menu or ask before exiting the app.
 */
package com.pellevex.vn.stagegame;

import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.actor.MyTextField;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.items.MyImage;
import com.pellevex.vn.network.NetworkUtil;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.base.GameStage;
import com.pellevex.vn.statics.Res;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class LoginStage extends GameStage {
	/**
	 * Login path last chosen: 0 for guest play, 1 for account login or registration, 2 for
	 * Facebook.
	 */
	public int typeLogin = 0;
	/**
	 * Set to true by every login and register path in this class and never reset here.
	 */
	public boolean isClickLogin = false;
	float w_const = 500;
	float w_m_loaded;
	float m_loadBarX = 20, m_loadBarY = 380;
	private MyTextField txtUsernameReg, txtPasswordReg, txtPassword2Reg;
	private MyButton btnCanCelReg, btnSignInReg;
	/**
	 * Added to the stage first, so it draws beneath every other actor.
	 */
	private MyImage bg = new MyImage(ResourceManager.shared().login_bg);
	/**
	 * Fields of each form, passed to the on-screen keyboard. Their order matches the index values
	 * set on the fields (0, 1 and 2 for registration).
	 */
	ArrayList<MyTextField> araMTlogin = new ArrayList<MyTextField>();
	ArrayList<MyTextField> arayMTSignin = new ArrayList<MyTextField>();
	public Group loginButtons, signInGroup, logInGroup;
	private Label lblTengame;
	private Image checkSavedPas;
	private Label lblSDT1, lblSDT2, lblHotLine;
	private MyTextField txtUsername, txtPassword;
	private Label lblSavedPas, lblVersion;
	private MyButton btnCall, btnSavedPas, btnReg, btnLogin, btnChoingay,
			btnForgetPas, btnQuayLai, btnDongY, btnLoginFB, btnBack,
			btnNumPhone, btnSetting;
	public MyButton btnMoreGame;

	public LoginStage(final MainScreen screen) {
		super(screen);
		BaseInfo.screenX = 0;
		BaseInfo.screenY = 0;
		loginButtons = new Group();
		signInGroup = new Group();
		logInGroup = new Group();
		// Both forms share the same size and origin (40, 90), so they occupy the same area and
		// only one is shown at a time.
		signInGroup.setSize(400, 300);
		logInGroup.setSize(400, 300);
		logInGroup.setPosition(40, 90);
		signInGroup.setPosition(logInGroup.getX(), logInGroup.getY());
		lblTengame = new Label("Version: " + Res.version,
				ResourceManager.shared().lblStyleTahoma18);
		// The tick image is drawn over btnSavedPas and does not take touches, so clicks reach the
		// button beneath it. It starts visible only if the save-password preference is on.
		checkSavedPas = new Image(ResourceManager.shared().atlasThanbai.findRegion("checkRemem"));
		checkSavedPas.setTouchable(Touchable.disabled);
		if (screen.game.myPref.getSavePas()) {
			checkSavedPas.setVisible(true);
		} else
			checkSavedPas.setVisible(false);
		lblSDT1 = new Label("", ResourceManager.shared().lblStyleArial18);
		lblSDT1.setText(screen.game.myPref.getPhone2());
		lblSDT2 = new Label("", ResourceManager.shared().lblStyleArial18);
		lblSDT2.setText(screen.game.myPref.getPhone());
		lblHotLine = new Label("", ResourceManager.shared().lblStyleArial18);
		lblHotLine.setText("HOTLINE");
		txtUsername = new MyTextField("", ResourceManager.shared().txtStyleLogin);
		txtUsername.next(false);
		txtUsername.setMessageText("  Tên đăng nhập");
		// Prefills the field only when a username was stored before.
		if (screen.game.myPref.getUsername().length() > 0)
			txtUsername.setText(screen.game.myPref.getUsername());
		txtUsername.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Opens the shared on-screen keyboard for this field with a "Next" key, the login
				// group and araMTlogin. The dismiss callback does nothing.
				screen.keyboard.onAddKeyBoard();
				screen.keyboard.onSetTextField(txtUsername, true, "  Tên đăng nhập");
				screen.keyboard.onShow("Next", false, logInGroup, true,
						new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {

							}
						}, araMTlogin);
			};
		});
		txtPassword = new MyTextField("", ResourceManager.shared().txtStyleLogin);
		txtPassword.setPasswordCharacter('*');
		txtPassword.setPasswordMode(true);
		txtPassword.setMessageText("  Mật khẩu");
		// storePassword writes an empty string whenever saving is off, so a stored password exists
		// only if saving was on at the last login.
		if (screen.game.myPref.getPassword().length() > 0)
			txtPassword.setText(screen.game.myPref.getPassword());
		txtPassword.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.keyboard.onAddKeyBoard();
				screen.keyboard.onSetTextField(txtPassword, true, "  Mật khẩu");
				screen.keyboard.onShow("Done", true, logInGroup, true,
						new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {

							}
						}, araMTlogin);
			};
		});

		lblSavedPas = new Label("Ghi nhớ mật khẩu",
				ResourceManager.shared().lblStyleArial18);
		lblVersion = new Label("Version 1.0.0",
				ResourceManager.shared().lblStyleArial18);
		lblVersion.setText("Version " + Res.version);
		// The region is copied so that cutting its height to 40 further down affects only the
		// forgot-password button.
		TextureRegion tRForGet = new TextureRegion(ResourceManager.shared().atlasThanbai
				.findRegion("btn_trongsuot"));
		lblSavedPas.setTouchable(Touchable.disabled);
		btnCall = new MyButton(ResourceManager.shared().atlasThanbai
				.findRegion("btncall"), ResourceManager.shared().atlasThanbai
				.findRegion("btncall2")) {

			@Override
			public void precessClicked() {
				screen.dialogHotLine.onShow(Res.TXT_PhoneNumber,
						Res.TXT_PhoneNumber2, Res.TXT_EmailDoiThuong,
						Res.TXT_EmailnapTien, null);
			}
		};
		btnSavedPas = new MyButton(ResourceManager.shared().atlasThanbai
				.findRegion("uncheckRemem")) {
			@Override
			public void precessClicked() {
				// Turning saving off also erases the stored password. Turning it on stores nothing
				// until the next login calls storePassword.
				if (screen.game.myPref.getSavePas()) {
					checkSavedPas.setVisible(false);
					screen.game.myPref.putSavePas(false);
					screen.game.myPref.putPassword("");
				} else {
					checkSavedPas.setVisible(true);
					screen.game.myPref.putSavePas(true);
				}
			}

		};
		btnReg = new MyButton("imgButton", "ĐĂNG KÝ") {

			@Override
			public void precessClicked() {
				// Hides the four menu buttons one by one while the loginButtons group itself stays
				// visible, then shows the registration form.
				btnLogin.setVisible(false);
				btnReg.setVisible(false);
				btnLoginFB.setVisible(false);
				btnChoingay.setVisible(false);
				signInGroup.setVisible(true);
				BaseInfo.gI().isLoginFB = false;
			}
		};
		btnLogin = new MyButton("imgButton", "ĐĂNG NHẬP") {

			@Override
			public void precessClicked() {

				btnLogin.setVisible(false);
				btnReg.setVisible(false);
				btnLoginFB.setVisible(false);
				btnChoingay.setVisible(false);
				logInGroup.setVisible(true);
				BaseInfo.gI().isLoginFB = false;
			}
		};
		btnChoingay = new MyButton("imgButton", "CHƠI NGAY") {

			@Override
			public void precessClicked() {
				BaseInfo.gI().isLoginFB = false;
				// Guest login needs no form, so it goes straight to onLoginDuKhach with typeLogin
				// 0.
				typeLogin = 0;
				isClickLogin = true;
				screen.game.ui.onLoginDuKhach();
			}
		};
		tRForGet.setRegionHeight(40);
		btnForgetPas = new MyButton("Quên mật khẩu?",
				tRForGet,
				ResourceManager.shared().fontarial18, Color.WHITE) {

			@Override
			public void precessClicked() {
				screen.dialogForgetPass.onShow();
			}
		};
		btnQuayLai = new MyButton("imgButton", "QUAY LẠI") {

			@Override
			public void precessClicked() {
				logInGroup.setVisible(false);
				btnLogin.setVisible(true);
				btnReg.setVisible(true);
				btnLoginFB.setVisible(true);
				btnChoingay.setVisible(true);

			}
		};
		btnDongY = new MyButton("imgButton", "ĐỒNG Ý") {
			@Override
			public void precessClicked() {
				// typeLogin and isClickLogin are set before validation, so they stay set even when
				// the input is rejected.
				typeLogin = 1;
				isClickLogin = true;
				if (txtUsername.isVisible()) {
					if (txtUsername.getText().length() > 0
							&& txtPassword.getText().length() > 0) {
						// Usernames need at least 6 characters. For example, "abc" with any
						// non-empty password shows the length dialog, and "abcdef" with an empty
						// password shows the missing-input dialog instead.
						if (txtUsername.getText().length() < 6) {
							screen.dialogThongBao.onShow(
									"Tên đăng nhập phải lớn hơn 5 ký tự", null);
						} else {
							screen.dialogWaitting.onShow();
							BaseInfo.gI().username = txtUsername.getText();
							BaseInfo.gI().pass = txtPassword.getText();
							screen.game.ui.onLogin(BaseInfo.gI().username,
									BaseInfo.gI().pass, (byte) 0, "");
							// The preferences are written after onLogin is called, whether or not
							// that login later succeeds.
							screen.game.myPref.putUsername(txtUsername
									.getText());
							storePassword(txtPassword.getText());
						}
					} else {
						screen.dialogThongBao.onShow(
								"Bạn chưa nhập tên đăng nhập hoặc mật khẩu",
								null);
					}
				}
			}

		};
		btnForgetPas.setHeightLabel(-10);
		btnForgetPas.setWidth(150);
		btnLoginFB = new MyButton("imgButton", "FACEBOOK") {

			@Override
			public void precessClicked() {
				// Sets BaseInfo.isLoginFB through the class, while the other buttons reset it
				// through BaseInfo.gI().
				BaseInfo.isLoginFB = true;
				screen.game.ui.onLoginFacebook();
				typeLogin = 2;
				isClickLogin = true;
			}
		};
		btnLoginFB.setWidth(btnLogin.getWidth());
		btnBack = new MyButton(ResourceManager.shared().atlasThanbai
				.findRegion("btnQuayLai"), ResourceManager.shared().atlasThanbai
				.findRegion("btnQuayLai2")) {

			@Override
			public void precessClicked() {
				// With no form open, Back asks before exiting. With a form open, it closes both
				// forms and restores the menu buttons.
				if (!logInGroup.isVisible() && !signInGroup.isVisible()) {
					screen.dialogConfirm.onShow("Bạn có muốn thoát game?",
							"THOÁT GAME", new ChildScrListener() {

								@Override
								public void onChildScrDismiss() {
									// The app closes the network connection, disposes game.manager
									// and exits only if Res.onClickOk is true when the dialog is
									// dismissed.
									if (Res.onClickOk) {
										NetworkUtil.GI().close();
										if (screen.game != null)
											screen.game.manager.dispose();
										Gdx.app.exit();
									}
								}
							});
				} else {
					logInGroup.setVisible(false);
					signInGroup.setVisible(false);
					btnLogin.setVisible(true);
					btnReg.setVisible(true);
					btnLoginFB.setVisible(true);
					btnChoingay.setVisible(true);
				}
			}
		};
		btnNumPhone = new MyButton("", ResourceManager.shared().atlasThanbai
				.findRegion("btn_trongsuot"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {

			@Override
			public void precessClicked() {

			}
		};
		btnNumPhone.setSize(230, 38);
		// Anchored to a 960×540 layout. The 230×38 button lands at x = 960 − 230 − 20 = 710 and y
		// = 540 − 38 = 502.
		btnNumPhone.setPosition(960 - btnNumPhone.getWidth() - 20, 540
				- btnNumPhone.getHeight());
		btnNumPhone.setAlign(Align.left);
		// The version label sits 20 units below the hotline button's origin.
		lblTengame.setPosition(btnNumPhone.getX(),
				btnNumPhone.getY() - 20);
		//Settings
		btnSetting = new MyButton(
				ResourceManager.shared().atlasThanbai.findRegion("caidat"),
				ResourceManager.shared().atlasThanbai.findRegion("caidat2")) {
			@Override
			public void precessClicked() {
				// The check keeps the settings dialog from being opened a second time while it is
				// already showing.
				if (!screen.dialogSetting.isShowing)
					screen.dialogSetting.onShow();
			}
		};
		
		btnMoreGame = new MyButton(
				ResourceManager.shared().atlasThanbai.findRegion("more"),
				ResourceManager.shared().atlasThanbai.findRegion("more2")) {
			@Override
			public void precessClicked() {
				Gdx.net.openURI(Res.moreGameLink);	
			}
		};
		// The button is made square at the settings button's height, and it is hidden when there
		// is no link to open.
		btnMoreGame.setSize(btnSetting.getHeight(), btnSetting.getHeight());
		if (Res.moreGameLink == null || Res.moreGameLink.equals("")) {
			btnMoreGame.setVisible(false);
		} else
			btnMoreGame.setVisible(true);

		btnReg.setSize(225, 65);
		btnLogin.setSize(btnReg.getWidth(), btnReg.getHeight());
		btnLoginFB.setSize(btnReg.getWidth(), btnReg.getHeight());
		btnChoingay.setSize(btnReg.getWidth(), btnReg.getHeight());
		// Stacks the menu upward with 15-unit gaps between 65-high buttons. Guest play sits at y
		// 45, register at 125, login at 205 and Facebook at 285.
		btnChoingay.setPosition(75, 45);
		btnReg.setPosition(btnChoingay.getX(),
				btnChoingay.getY(Align.top) + 15);
		btnLogin.setPosition(btnReg.getX(),
				btnReg.getY(Align.top) + 15);
		btnLoginFB.setPosition(btnLogin.getX(),
				btnLogin.getY(Align.top) + 15);
		btnCall.setPosition(
				950 - btnCall.getWidth(),
				540 - btnCall.getHeight() - 10);
		// Top-right row from right to left: call, settings, more games, each 10 units apart.
		btnSetting.setPosition(btnCall.getX() - btnSetting.getWidth() - 10,
				btnCall.getY());
		btnMoreGame.setPosition(
				btnSetting.getX() - btnMoreGame.getWidth() - 10,
				btnCall.getY());
		btnBack.setPosition(10, 10);
		lblVersion.setPosition(btnBack.getX(Align.right) + 10, 10);
		txtUsername.setWidth(235);
		txtUsername.setHeight(53);
		txtPassword.setWidth(txtUsername.getWidth());
		txtPassword.setHeight(txtUsername.getHeight());

		createGroupSignIn();

		btnDongY.setPosition(0, 0);
		// The x offset uses btnQuayLai's own width plus 15, which places it beside btnDongY only
		// if the two buttons are the same width.
		btnQuayLai.setPosition(btnDongY.getX() + btnQuayLai.getWidth() + 15, 0);
		txtPassword.setPosition(0, 137);
		// Username sits 10 units above password: 137 + 53 + 10 = 200.
		txtUsername.setPosition(txtPassword.getX(),
				txtPassword.getY(Align.top) + 10);
		btnSavedPas.setPosition(txtPassword.getX(), 90);
		checkSavedPas.setPosition(btnSavedPas.getX() + 5, btnSavedPas.getY() + 10);
		lblSavedPas.setPosition(btnSavedPas.getX() + btnSavedPas.getWidth() + 5, btnSavedPas.getY() + 5);
		btnForgetPas.setPosition(
				lblSavedPas.getX() + lblSavedPas.getWidth() + 10, btnSavedPas.getY());
		lblSDT1.setPosition(btnSetting.getX(), btnSetting.getY() + 2);
		lblSDT2.setPosition(btnCall.getX() + btnSetting.getWidth() + 10,
				btnSetting.getY() + 22);
		lblHotLine.setPosition(lblSDT1.getX(), lblSDT2.getY() + 20);

		logInGroup.setVisible(false);
		signInGroup.setVisible(false);

		// Actors draw in the order they are added, so the menu group added last draws above the
		// forms and the corner buttons.
		addActor(bg);
		logInGroup.addActor(txtUsername);
		logInGroup.addActor(txtPassword);
		araMTlogin.add(txtUsername);
		araMTlogin.add(txtPassword);
		// These index values match each field's position in araMTlogin.
		txtUsername.index = 0;
		txtPassword.index = 1;
		logInGroup.addActor(btnSavedPas);
		logInGroup.addActor(checkSavedPas);
		logInGroup.addActor(lblSavedPas);
		logInGroup.addActor(btnForgetPas);
		logInGroup.addActor(btnQuayLai);
		logInGroup.addActor(btnDongY);
		loginButtons.addActor(btnLogin);
		loginButtons.addActor(btnLoginFB);
		loginButtons.addActor(btnReg);
		loginButtons.addActor(btnChoingay);
		addActor(btnCall);
		addActor(btnSetting);
		addActor(btnMoreGame);
		addActor(lblVersion);
		addActor(btnBack);
		addActor(logInGroup);
		addActor(signInGroup);
		addActor(loginButtons);
		// Copies the stored vibration and sound settings into BaseInfo for use by the rest of the
		// game.
		BaseInfo.gI().isRung = screen.game.myPref.getRung();
		BaseInfo.gI().isAmThanh = screen.game.myPref.getAmthanh();
	}

	/**
	 * After drawing, it sets btnNumPhone's text to "Hotline: " plus Res.TXT_PhoneNumber, so the
	 * text follows that value if it changes.
	 */
	@Override
	public void draw() {
		super.draw();
		if (btnNumPhone.getText() != "Hotline: " + Res.TXT_PhoneNumber)
			btnNumPhone.setText("Hotline: " + Res.TXT_PhoneNumber);
	}

	/**
	 * Moves the registration credentials into BaseInfo, the preferences and the login form. It
	 * then clears the three registration fields and swaps the registration form for the login form
	 * with the Facebook button hidden.
	 */
	public void SaveAcc() {
		BaseInfo.gI().username = txtUsernameReg.getText();
		BaseInfo.gI().pass = txtPasswordReg.getText();
		screen.game.myPref.putUsername(txtUsernameReg.getText());
		storePassword(txtPasswordReg.getText());
		txtUsername.setText(BaseInfo.gI().username);
		txtPassword.setText(BaseInfo.gI().pass);
		txtUsernameReg.setText("");
		txtPasswordReg.setText("");
		txtPassword2Reg.setText("");
		logInGroup.setVisible(true);
		btnLoginFB.setVisible(false);
		signInGroup.setVisible(false);
	}

	@Override
	public boolean keyDown(int keyCode) {
		// The back key resets the layout through screen.login.setPos() and then shows the same
		// exit confirmation as the Back button. It returns false whichever key is pressed.
		if (keyCode == Keys.BACK) {
			screen.login.setPos();
			screen.dialogConfirm.onShow("Bạn có muốn thoát game?",
					"THOÁT GAME", new ChildScrListener() {

						@Override
						public void onChildScrDismiss() {
							if (Res.onClickOk) {
								NetworkUtil.GI().close();
								if (screen.game != null)
									screen.game.manager.dispose();
								Gdx.app.exit();
							}
						}
					});
		} else
			return false;
		return false;
	}

	/**
	 * Restores the menu state. Unlike the button handlers, it also makes the loginButtons group
	 * visible.
	 */
	public void setLai() {
		btnLogin.setVisible(true);
		btnLoginFB.setVisible(true);
		btnReg.setVisible(true);
		btnChoingay.setVisible(true);
		logInGroup.setVisible(false);
		signInGroup.setVisible(false);
		loginButtons.setVisible(true);
	}

	/**
	 * Moves the groups back to their constructor positions and repeats the constructor's menu
	 * layout. signInGroup is first set to (0, 0) and then to (40, 90), the same position as
	 * logInGroup.
	 */
	public void setPos() {
		loginButtons.setPosition(0, 0);
		signInGroup.setPosition(0, 0);
		btnChoingay.setPosition(
				75, 45);
		btnReg.setPosition(btnChoingay.getX(),
				btnChoingay.getY(Align.top) + 15);
		btnLogin.setPosition(btnReg.getX(),
				btnReg.getY(Align.top) + 15);
		btnLoginFB.setPosition(btnLogin.getX(),
				btnLogin.getY(Align.top) + 15);
		logInGroup.setPosition(40, 90);
		signInGroup.setPosition(logInGroup.getX(), logInGroup.getY());
		setLai();
	}

	/**
	 * Runs the same steps as a successful form login but skips validation and does not set
	 * typeLogin or isClickLogin.
	 */
	public void Login() {
		screen.dialogWaitting.onShow();
		BaseInfo.gI().username = txtUsername.getText();
		BaseInfo.gI().pass = txtPassword.getText();
		screen.game.ui.onLogin(BaseInfo.gI().username, BaseInfo.gI().pass,
				(byte) 0, "");
		screen.game.myPref.putUsername(txtUsername.getText());
		storePassword(txtPassword.getText());
	}

	/**
	 * The single place where the password is written to preferences. The value is kept only while
	 * saving is on, and any other call stores an empty string.
	 */
	private void storePassword(String password) {
		if (screen.game.myPref.getSavePas())
			screen.game.myPref.putPassword(password);
		else
			screen.game.myPref.putPassword("");
	}

	/**
	 * Builds the registration form inside signInGroup: username, password and repeated password
	 * fields plus confirm and cancel buttons.
	 */
	private void createGroupSignIn() {
		txtUsernameReg = new MyTextField("",
				ResourceManager.shared().txtStyleLogin);
		txtUsernameReg.next(false);
		txtUsernameReg.setMessageText("  Tên đăng nhập");
		txtUsernameReg.getStyle().fontColor = Color.WHITE;
		txtUsernameReg.getStyle().messageFontColor = Color.WHITE;
		txtUsernameReg.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.keyboard.onAddKeyBoard();
				screen.keyboard.onSetTextField(txtUsernameReg, true,
						"  Tên đăng nhập");
				screen.keyboard.onShow("Next", false, signInGroup, true,
						new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {

					}
				}, arayMTSignin);
			};
		});
		txtPasswordReg = new MyTextField("",
				ResourceManager.shared().txtStyleLogin);
		txtPasswordReg.next(false);
		txtPasswordReg.setPasswordCharacter('*');
		txtPasswordReg.setPasswordMode(true);
		txtPasswordReg.setMessageText("  Mật khẩu");
		txtPasswordReg.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.keyboard.onAddKeyBoard();
				screen.keyboard.onSetTextField(txtPasswordReg, true,
						"  Mật khẩu");
				screen.keyboard.onShow("Next", true, signInGroup, true,
						new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {

					}
				}, arayMTSignin);
			};
		});
		txtPassword2Reg = new MyTextField("",
				ResourceManager.shared().txtStyleLogin);
		txtPassword2Reg.setPasswordCharacter('*');
		txtPassword2Reg.setPasswordMode(true);
		txtPassword2Reg.setMessageText("  Mật khẩu");
		txtPassword2Reg.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.keyboard.onAddKeyBoard();
				screen.keyboard.onSetTextField(txtPassword2Reg, true,
						"  Mật khẩu");
				// The last field gets a "Done" key, while the two fields before it get "Next".
				screen.keyboard.onShow("Done", true, signInGroup, true,
						new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {

					}
				}, arayMTSignin);
			};
		});
		btnCanCelReg = new MyButton("imgButton", "QUAY LẠI") {

			@Override
			public void precessClicked() {
				// Closes the registration form and brings back the four menu buttons.
				logInGroup.setVisible(false);
				btnLogin.setVisible(true);
				btnReg.setVisible(true);
				btnLoginFB.setVisible(true);
				btnChoingay.setVisible(true);
				signInGroup.setVisible(false);
			}
		};
		btnSignInReg = new MyButton("imgButton", "ĐỒNG Ý") {
			@Override
			public void precessClicked() {
				if (txtUsernameReg.isVisible()) {
					// The repeated password is not checked for emptiness on its own. Because the
					// first password must be non-empty and the two must match, an empty repeat is
					// reported as a mismatch.
					if (txtUsernameReg.getText().length() > 0
							&& txtPasswordReg.getText().length() > 0) {
						if (txtUsernameReg.getText().length() < 6) {
							screen.dialogThongBao.onShow(
									"Tên đăng nhập phải lớn hơn 5 ký tự", null);
						} else {
							// For example, "player1" with passwords "abc" and "abd" passes the
							// length check but shows the mismatch dialog, so onRegister is never
							// called.
							if (!txtPasswordReg.getText().equals(
									txtPassword2Reg.getText())) {
								screen.dialogThongBao
										.onShow("Mật khẩu không trùng khớp, bạn vui lòng nhập lại!",
												null);
							} else {
								// typeLogin and isClickLogin are set only after every check
								// passes, unlike the login form's confirm button.
								typeLogin = 1;
								isClickLogin = true;
								screen.dialogWaitting.onShow();
								screen.game.ui.onRegister(txtUsernameReg.getText(),
										txtPasswordReg.getText());
							}
						}
					} else {
						screen.dialogThongBao.onShow(
								"Bạn chưa nhập tên đăng nhập hoặc mật khẩu",
								null);
					}
				}
			}
		};
		btnSignInReg.setSize(btnCanCelReg.getWidth(), btnCanCelReg.getHeight());
		txtUsernameReg.setWidth(230);
		txtUsernameReg.setHeight(48);
		txtPasswordReg.setWidth(txtUsernameReg.getWidth());
		txtPassword2Reg.setWidth(txtUsernameReg.getWidth());
		txtPasswordReg.setHeight(txtUsernameReg.getHeight());
		txtPassword2Reg.setHeight(txtUsernameReg.getHeight());

		// btnCanCelReg has not been placed yet, so its y is still the default 0, and the confirm
		// button sits at the group origin.
		btnSignInReg.setPosition(0, btnCanCelReg.getY());
		btnCanCelReg.setPosition(btnSignInReg.getX(Align.right) + 15, 0);
		// Fields stack upward from 55 units above the buttons, each 5 units above the one below:
		// repeated password, then password, then username at the top.
		txtPassword2Reg.setPosition(0, btnSignInReg.getY(Align.top) + 55);
		txtPasswordReg.setPosition(txtPassword2Reg.getX(),
				txtPassword2Reg.getY(Align.top) + 5);
		txtUsernameReg.setPosition(txtPassword2Reg.getX(),
				txtPasswordReg.getY(Align.top) + 5);
		// The actors are added in a different order than the list below. Keyboard navigation
		// follows the list and the index values, not the order of actors in the group.
		signInGroup.addActor(txtUsernameReg);
		signInGroup.addActor(txtPassword2Reg);
		signInGroup.addActor(txtPasswordReg);
		arayMTSignin.add(txtUsernameReg);
		arayMTSignin.add(txtPasswordReg);
		arayMTSignin.add(txtPassword2Reg);
		txtUsernameReg.index = 0;
		txtPasswordReg.index = 1;
		txtPassword2Reg.index = 2;
		signInGroup.addActor(btnCanCelReg);
		signInGroup.addActor(btnSignInReg);
	}
}
