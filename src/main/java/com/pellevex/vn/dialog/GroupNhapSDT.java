/*
 * Shows a registration form with an avatar, a phone-number field, a display-name field and
 * OK/Cancel buttons. Tapping a field or its icon binds that field to the shared on-screen
 * keyboard, passing araMytexfiled so the keyboard has both fields, whose index values follow the
 * list order. OK runs checkInfoDK, which reports the first failed rule through dialogThongBao or
 * sends phone, name, gender byte and avatar id through SendData.onLoginfirst. onShow clears the
 * phone field and loads the avatar from a stored id, a download link or the default. initGroup
 * must run before setAva, onShow or setAvata, since they use the images it creates.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.actor.MyTextField;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.base.HttpImageNew;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class GroupNhapSDT extends BaseGroup {

	private Image imgTen, imgDt, imgHinh, namnu;
	ArrayList<MyTextField> araMytexfiled;
	/**
	 * Sent as the gender byte by checkInfoDK's submit call.
	 */
	byte gioitinh = 0;
	/**
	 * Avatar index set by setAva and sent on submit.
	 */
	int idavata = 0;
	private Image avata;
	private Image khungavata;
	private MyTextField txtSDT;
	private MyTextField txtName;
	private MyButton btnOk;
	private MyButton btnCancel;
	private MyButton btnF52;

	public GroupNhapSDT(MainGame mainGame, BaseDialog baseDialog) {
		super(mainGame, baseDialog);
	}

	/**
	 * The id indexes ResourceManager's avatars array; the image is resized to 90% of the 150-unit
	 * frame, 135 by 135, so it fits inside the frame.
	 */
	public void setAva(int idavata) {
		this.idavata = idavata;
		avata.setDrawable(new TextureRegionDrawable(
				ResourceManager.shared().avatars[idavata]));
		avata.setSize(khungavata.getWidth() * 0.9f, khungavata.getHeight()
				* 0.9f);
	}

	@Override
	public void initGroup() {
		araMytexfiled = new ArrayList<MyTextField>();

		Image bkg = new Image(ResourceManager.shared().bkg_popup);
		// The popup background is shrunk by 200 in width and 80 in height, and the group takes
		// that reduced size.
		bkg.setSize(bkg.getWidth() - 200, bkg.getHeight() - 80);

		Label lblGioitinh = new Label("Nữ",
				ResourceManager.shared().lblStyleTahoma18);
		lblGioitinh.setColor(Color.WHITE);
		lblGioitinh.setAlignment(Align.center);

		imgDt = new Image(ResourceManager.shared().atlasThanbai
				.findRegion("bgdt"));
		imgTen = new Image(ResourceManager.shared().atlasThanbai
				.findRegion("bgTen"));
		imgHinh = new Image(ResourceManager.shared().atlasThanbai
				.findRegion("bgHinh"));

		namnu = new Image(ResourceManager.shared().atlasThanbai
				.findRegion("nu"));
		namnu.setTouchable(Touchable.disabled);
		setSize(bkg.getWidth(), bkg.getHeight());

		setOrigin(getWidth() / 2, getHeight() / 2);

		khungavata = new Image(ResourceManager.shared().atlasThanbai
				.findRegion("khungAvatarMenu"));
		khungavata.setSize(150, 150);

		avata = new Image(ResourceManager.shared().avatars[0]);
		avata.setSize(khungavata.getWidth() * 0.9f, khungavata.getHeight()
				* 0.9f);

		avata.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.dialogAvatar.onShow();
			}
		});

		addActor(bkg);
		setOrigin(getWidth() / 2, getHeight() / 2);

		Label lblTitle = new Label("ĐĂNG KÝ",
				ResourceManager.shared().style_font_vang);
		lblTitle.setColor(Color.WHITE);
		lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2,
				bkg.getY(Align.top));
		lblTitle.setAlignment(Align.center);
		lblTitle.setWrap(true);

		Image title2 = new Image(ResourceManager.shared().title[21]);
		title2.setPosition(bkg.getX(Align.center) - title2.getWidth() / 2, bkg.getY(Align.top));
		addActor(title2);

		khungavata.setPosition(bkg.getX() + 43, bkg.getY(Align.top) - 70
				- khungavata.getHeight());
		khungavata.setTouchable(Touchable.disabled);

		// The avatar is centred in the frame; the frame is added afterward so it draws on top, and
		// its touch is disabled so taps reach the avatar and open the avatar picker.
		avata.setPosition(khungavata.getX(Align.center), khungavata.getY(Align.center), Align.center);

		addActor(avata);
		addActor(khungavata);

		MyTextField.TextFieldStyle textFieldStyle = new MyTextField.TextFieldStyle(
				ResourceManager.shared().fonttahoma20, Color.WHITE,
				new TextureRegionDrawable(ResourceManager.shared().atlasThanbai
						.findRegion("focus")), new TextureRegionDrawable(
						ResourceManager.shared().atlasThanbai
								.findRegion("Viet_thong_tin")),
				new TextureRegionDrawable(ResourceManager.shared().atlasThanbai
						.findRegion("Viet_thong_tin")));

		// The left padding on the field background leaves room for the icon images placed 20 units
		// in from each field's left edge.
		textFieldStyle.background.setLeftWidth(40);
		txtSDT = new MyTextField("", textFieldStyle);
		txtSDT.setMessageText("SĐT");
		txtSDT.setSize(300, 50);
		txtSDT.setColor(Color.WHITE);
		txtSDT.getStyle().background.setBottomHeight(10);
		txtSDT.getStyle().background.setLeftWidth(50);

		txtSDT.setPosition(avata.getX(Align.right) + 70,
				avata.getY(Align.top) - txtSDT.getHeight() - 10);
		txtSDT.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtSDT, false,
						"Số điện thoại");
				mainGame.mainScreen.keyboard.onShow("Next", false,
						GroupNhapSDT.this, 1, new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {
							}
						}, araMytexfiled);
			}
		});
		addActor(txtSDT);

		imgDt.setSize(namnu.getWidth(), namnu.getHeight());
		// The phone icon is vertically centred on the field, raised 7 units, and its click repeats
		// the field's keyboard setup so tapping the icon works like tapping the field.
		imgDt.setPosition(txtSDT.getX() + 20, txtSDT.getY(Align.center)
				- imgDt.getHeight() / 2 + 7);
		imgDt.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtSDT, false,
						"Số điện thoại");
				mainGame.mainScreen.keyboard.onShow("Next", false,
						GroupNhapSDT.this, new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {
							}
						}, araMytexfiled);
			}
		});
		addActor(imgDt);

		txtName = new MyTextField("", textFieldStyle);
		txtName.setMessageText("Nhập tên");
		txtName.setColor(Color.WHITE);
		txtName.setSize(300, 50);
		txtName.getStyle().background.setBottomHeight(10);
		txtName.getStyle().background.setLeftWidth(50);
		// The name field lines up with the phone field's x and sits 20 units below it.
		txtName.setPosition(txtSDT.getX(), txtSDT.getY() - txtName.getHeight()
				- 20);

		txtName.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtName, false,
						"Tên hiển thị");
				mainGame.mainScreen.keyboard.onShow("Done", false,
						GroupNhapSDT.this, 0, new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {
							}
						}, araMytexfiled);
			}
		});

		// List order matches the index values set next: phone is 0, name is 1.
		araMytexfiled.add(txtSDT);
		araMytexfiled.add(txtName);
		txtSDT.index = 0;
		txtName.index = 1;

		addActor(txtName);
		imgTen.setPosition(txtName.getX() + 20, txtName.getY(Align.center)
				- imgTen.getHeight() / 2 + 7);
		imgTen.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event,  float x,  float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtName, false,
						"Tên hiển thị");
				mainGame.mainScreen.keyboard.onShow("",
						false, GroupNhapSDT.this,
						new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {
							}
						});
			}
		});
		addActor(imgTen);

		// The badge sits at the avatar's bottom-right corner and ignores touch, so avatar taps
		// still go through.
		imgHinh.setPosition(avata.getX(Align.right) - imgHinh.getWidth() - 2,
				avata.getY());
		imgHinh.setTouchable(Touchable.disabled);

		btnOk = new MyButton("Đồng ý",
				ResourceManager.shared().button_xanh, Color.WHITE) {
			@Override
			public void precessClicked() {
				checkInfoDK();
			}
		};
		addActor(btnOk);

		btnF52 = new MyButton(ResourceManager.shared().atlasThanbai
				.findRegion("refesh")) {
			@Override
			public void precessClicked() {
				txtName.setText("");
				txtSDT.setText("");
			}
		};

		btnCancel = new MyButton("Hủy",
				ResourceManager.shared().button_xanh, Color.WHITE) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		addActor(btnCancel);

		// OK ends 10 units left of the background's centre, and Cancel starts 30 units right of
		// OK's right edge at the same height.
		btnOk.setPosition(bkg.getX(Align.center) - btnOk.getWidth() - 10, 35);
		btnCancel.setPosition(btnOk.getX(Align.right) + 30, btnOk.getY());
	}

	/**
	 * Only the phone text is cleared; the name keeps its earlier text. The avatar comes from
	 * idAvata when it is not -1, otherwise from link_Avatar through HttpImageNew.requestAvata when
	 * the link is non-empty, otherwise from avatar 0.
	 */
	public void onShow() {
		txtSDT.setText("");
		txtName.setVisible(true);
		if (BaseInfo.gI().mainInfo.idAvata != -1) {
			setAva(BaseInfo.gI().mainInfo.idAvata);
		} else if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
			new HttpImageNew().requestAvata(null,
					BaseInfo.gI().mainInfo.link_Avatar, avata,
					BaseInfo.gI().mainInfo.nick);
		} else {
			setAva(0);
		}

	}

	/**
	 * Same avatar logic as onShow(), but the name field's visibility follows showname; its text is
	 * not cleared.
	 */
	public void onShow(boolean showname) {
		txtSDT.setText("");
		if (BaseInfo.gI().mainInfo.idAvata != -1) {
			setAva(BaseInfo.gI().mainInfo.idAvata);
		} else if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
			new HttpImageNew().requestAvata(null,
					BaseInfo.gI().mainInfo.link_Avatar, avata,
					BaseInfo.gI().mainInfo.nick);
		} else {
			setAva(0);
		}
		this.txtName.setVisible(showname);
	}

	/**
	 * Checks run in a fixed order and the first failure is shown: empty name, empty phone, name
	 * length outside 8-20, then the phone format. Example: the name "Alice" (5 characters) gets
	 * the name-length message whatever the phone holds; the name "PlayerOne" with the phone
	 * "090123456" (9 characters) gets the phone-length message.
	 */
	private void checkInfoDK() {
		String info;
		if (txtName.getText().length() <= 0) {
			info = " Tên hiển thị không được để trống!";
			mainGame.mainScreen.dialogThongBao.onShow(info);
		}else if (txtSDT.getText().length() <= 0) {
			info = " Số điện thoại không được để trống!";
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} else if (txtName.getText().length() >= 8
				&& txtName.getText().length() <= 20) {
			if (checkSDT(txtSDT.getText()) == -1) {
				info = "Sai định dạng số điện thoại!";
				mainGame.mainScreen.dialogThongBao.onShow(info);
			} else if (checkSDT(txtSDT.getText()) == -3) {
				info = "Số điện thoại phải nhiều hơn 9 và ít hơn 12 ký tự!";
				mainGame.mainScreen.dialogThongBao.onShow(info);
			} else {
				// Passes an empty string for the fourth argument together with the typed phone,
				// the name, the gender byte and the avatar id.
				SendData.onLoginfirst(txtSDT.getText(), txtName.getText(),
						gioitinh, "", idavata);
			}
		} else {
			info = "Tên hiển thị phải lớn hơn 7 và nhỏ hơn 21 ký tự!";
			mainGame.mainScreen.dialogThongBao.onShow(info);
		}

	}

	private void checkInfoChangeSDT() {
		String info;
		if (txtSDT.getText().length() <= 0) {
			info = " Số điện thoại không được để trống!";
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} else if (checkSDT(txtSDT.getText()) == -1) {
			info = "Sai định dạng số điện thoại!";
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} else if (checkSDT(txtSDT.getText()) == -3) {
			info = "Số điện thoại phải nhiều hơn 9 và ít hơn 12 ký tự!";
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} else {
			SendData.onLoginfirst(txtSDT.getText(), BaseInfo.gI().username,
					gioitinh, "", idavata);
		}

	}

	// Returns -3 for a wrong length (not 10-11 chars), -1 for a non-digit, 1 if valid.
	private int checkSDT(String sdt) {
		// Length is checked before the characters, so "12ab" returns -3, not -1.
		if (sdt.length() > 11 || sdt.length() < 10) {
			return -3;
		}
		for (int i = 0; i < sdt.length(); i++) {
			char c = sdt.charAt(i);
			// Any character outside '0'-'9' fails, including '+' or spaces, so "+841234567" (10
			// characters) returns -1.
			if ('0' <= c && c <= '9') {

			} else {
				return -1;
			}
		}
		return 1;
	}

	/**
	 * Raw image bytes are handed to HttpImageNew.createImage with the avatar image as target;
	 * idavata is left unchanged, so a later submit still sends the earlier id.
	 */
	public void setAvata(byte[] data) {

		HttpImageNew.createImage(avata, data);
	}
}
