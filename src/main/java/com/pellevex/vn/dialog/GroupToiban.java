/*
 * Builds a fixed-size popup where the user types a number and presses a button to ask the server
 * to join that table for viewing. initGroup sizes the group to its 565x280 background, then lays
 * out a title image, a text field and two buttons relative to that background. The confirm button
 * checks the shared keyboard, the field's text and BaseInfo.checkNumber, then calls
 * SendData.onJoinTableForView, clears the field, shows the waiting dialog and hides the owning
 * dialog. Tapping a text field binds the shared on-screen keyboard to it.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.actor.MyTextField;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public class GroupToiban extends BaseGroup{

	/**
	 * txt_tenban supplies the only value sent to the server; the second argument of the join
	 * request is always an empty string.
	 */
	private MyTextField txt_matkhau, txt_tenban;
	private MyButton btnOk, btnHuy;
	private Label lblToiban, lbl_tenban, lbl_matkhau;

	public GroupToiban(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().bkg_popup);
		bkg.setSize(565, 280);
		addActor(bkg);

		// The group copies the background's size so setOrigin puts the pivot at its centre (282.5,
		// 140), which any scale or rotation of the group uses.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		
		btnOk = new MyButton("Tới bàn", ResourceManager.shared().button_xanh, Color.WHITE) {
			@Override
			public void precessClicked() {
				// While the keyboard is showing, taps on the confirm button do nothing, so the
				// user must dismiss it first.
				if (!mainGame.mainScreen.keyboard.isShow()) {
					if(txt_tenban.getText().equals("")) {
						// The empty-field notice is only opened if the notice dialog is not
						// already showing, so repeated taps do not re-open it.
						if(!mainGame.mainScreen.dialogThongBao.isShowing) {
							mainGame.mainScreen.dialogThongBao.onShow("Bạn chưa nhập tên bàn");
						}
					}else {
						// A failed checkNumber shows its own notice and returns before any parsing
						// or sending.
						if(!BaseInfo.gI().checkNumber(txt_tenban.getText())) {
							mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!");
							return;
						}
						try {
							// Order matters: if parseInt throws, the catch runs before the field
							// is cleared or the dialog hidden, so the popup stays open with the
							// text intact and nothing is sent.
							SendData.onJoinTableForView(Integer.parseInt(txt_tenban.getText()), "");
							txt_tenban.setText("");
							mainGame.mainScreen.dialogWaitting.onShow();
							dialog.onHide();
						} catch (Exception e) {
							mainGame.mainScreen.dialogThongBao.onShow( "Tên bàn không hợp lệ");
						}
					}

				}
			}
		};
		
		btnHuy = new MyButton("Hủy", ResourceManager.shared().button_xanh, Color.WHITE) {
			@Override
			public void precessClicked() {
				// Cancel clears both fields and hides the dialog without sending anything.
				txt_matkhau.setText("");
				txt_tenban.setText("");
				dialog.onHide();
			}
		};
		
		lblToiban = new Label("Tới Bàn Chơi", ResourceManager.shared().style_font_vang);
		lblToiban.setTouchable(Touchable.disabled);
		lblToiban.setPosition(bkg.getX(Align.center) - lblToiban.getWidth() / 2, bkg.getY(Align.top));
		
		lbl_tenban = new Label("Tên bàn: ", ResourceManager.shared().lblStyleTahoma22);
		lbl_matkhau = new Label("Mật khẩu", ResourceManager.shared().lblStyleTahoma22);
		
		// Centred horizontally on the background with its bottom edge on the background's top
		// edge.
		Image title2 = new Image(ResourceManager.shared().title[13]);
		title2.setPosition(bkg.getX(Align.center) - title2.getWidth()/2, bkg.getY(Align.top));
		addActor(title2);
		
		txt_matkhau = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		txt_matkhau.setPasswordMode(true);
		txt_matkhau.setPasswordCharacter('*');

		txt_tenban = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);

		txt_matkhau.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The keyboard is attached to the screen, bound to this field, then shown with
				// this group as owner; the dismiss callback does no work.
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txt_matkhau, true, "");
				mainGame.mainScreen.keyboard.onShow("", true, GroupToiban.this, true, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {

					}
				});
			}
		});
		
		txt_tenban.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txt_tenban, true, "");
				// Unlike the password field, this call passes "Done" and 1 rather than an empty
				// label and true.
				mainGame.mainScreen.keyboard.onShow("Done", true, GroupToiban.this, 1, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {

					}
				});
			}
		});
		
		txt_tenban.setSize(200, txt_tenban.getHeight());

		lbl_matkhau.setPosition(bkg.getX() + 20, bkg.getY() + 70);

		txt_matkhau.setSize(200, 40);
		// Placed 10 px right of its label and lowered by a quarter of its 40 px height, that is 10
		// px below the label's y.
		txt_matkhau.setPosition(lbl_matkhau.getX() + lbl_matkhau.getWidth() + 10, lbl_matkhau.getY() - txt_matkhau.getHeight() / 4);
		
		// The background sits at x 0, so its centre is 282.5 and OK's right edge lands at 272.5;
		// Cancel then starts 30 px past that edge, at 302.5, with both at y 35.
		btnOk.setPosition(bkg.getX(Align.center) - btnOk.getWidth() - 10, 35);
		btnHuy.setPosition(btnOk.getX(Align.right) + 30, btnOk.getY());

		// The label starts 10 px right of OK's left edge and 20 px above the background's vertical
		// centre: 140 + 20 = 160.
		lbl_tenban.setPosition(btnOk.getX() + 10, bkg.getY(Align.center) + 20);
		// The field begins at the label's right edge and is lowered by a quarter of its own
		// height.
		txt_tenban.setPosition(lbl_tenban.getX(Align.right), lbl_tenban.getY() - txt_tenban.getHeight()/4);
		
		addActor(btnOk);
		addActor(btnHuy);
		addActor(txt_tenban);
		addActor(lbl_tenban);
	}

}
