/*
 * Builds the content of a password-recovery popup inside a BaseDialog: a shrunken background, a
 * title image, a username label with a text field, and OK and Cancel buttons. Tapping the field
 * opens the shared on-screen keyboard from mainGame.mainScreen and binds it to that field. OK
 * sends the request that SendData.onGetMessagePass builds from the typed name through NetworkUtil
 * and shows the waiting dialog, or shows a notice when the field is empty. Both buttons then hide
 * the owning dialog.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.actor.MyTextField;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.network.NetworkUtil;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public class GroupForgetPass extends BaseGroup {
	// Khai báo lable
	private Label lblUsername;
	// Khai báo Textfield
	private MyTextField txtUsername;
	// Khai báo Button
	private MyButton btnOK, btnCancel;

	public GroupForgetPass(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	
	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().bkg_popup);
		// The background is 250 px narrower and 100 px shorter than its region, and the group size
		// below is derived from this reduced size.
		bkg.setSize(bkg.getWidth()-250, bkg.getHeight()-100);
		addActor(bkg);

		// The group is 30 px taller than the background, and its origin is set to the centre so
		// any scale or rotation acts about the middle.
		setSize(bkg.getWidth(), bkg.getHeight() + 30);
		setOrigin(getWidth() / 2, getHeight() / 2);

		Label lblTitle = new Label("Lấy Lại Mật Khẩu", ResourceManager.shared().style_font_vang);
		lblTitle.setColor(Color.WHITE);
		lblTitle.setTouchable(Touchable.disabled);
		lblTitle.setWidth(getWidth());
		lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top));
		lblTitle.setAlignment(Align.center);
		lblTitle.setWrap(true);

		Image title2 = new Image(ResourceManager.shared().title[18]);
		// Centred horizontally on the background, with its bottom edge on the background's top
		// edge, so the title sits above the panel.
		title2.setPosition(bkg.getX(Align.center) - title2.getWidth() / 2, bkg.getY(Align.top));
		addActor(title2);

		lblUsername = new Label("Tên đăng nhập:", ResourceManager.shared().lblStyleTahoma20);
		// The label sits 90 px from the left and 20 px above the background's vertical middle.
		lblUsername.setPosition(90, bkg.getHeight() / 2 + 20);
		addActor(lblUsername);

		txtUsername = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		txtUsername.setSize(300, 50);
		// The field starts 10 px right of the label's right edge and is shifted down by half the
		// label height, so the 50 px field lines up beside the label.
		txtUsername.setPosition(lblUsername.getX(Align.right) + 10, lblUsername.getY() - lblUsername.getHeight() / 2);
		txtUsername.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The keyboard is added, bound to this field with its hint text, and only then
				// shown for this group; the dismiss callback is empty, so closing it does nothing
				// extra here.
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtUsername, false, "Tên đăng nhập");
				mainGame.mainScreen.keyboard.onShow("", false, GroupForgetPass.this, new ChildScrListener() {
					public void onChildScrDismiss() {

					}
				});
			}
		});

		addActor(txtUsername);

		btnOK = new MyButton("OK", ResourceManager.shared().button_cam, Color.WHITE) {
			@Override
			public void precessClicked() {
				// A request is sent only for a non-empty name; an empty field shows a notice
				// instead.
				if (txtUsername.getText().toString() != null && !txtUsername.getText().toString().equals("")) {
					NetworkUtil.GI().connect(SendData.onGetMessagePass(txtUsername.getText().toString()));
					mainGame.mainScreen.dialogWaitting.onShow();
				} else {
					mainGame.mainScreen.dialogThongBao.onShow("Nhập vào tên đăng nhập!");
				}
				// Runs in both branches, so the popup closes whether or not a request went out,
				// leaving the waiting or notice dialog on screen.
				dialog.onHide();
			}
		};
		addActor(btnOK);

		btnCancel = new MyButton("Cancel", ResourceManager.shared().button_xanh, Color.WHITE) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		addActor(btnCancel);

		// The pair is centred as a unit: Cancel ends 10 px left of centre and OK starts 8 px after
		// Cancel, both at y 35; with centre 300 and width 100, Cancel is at 190 and OK at 298.
		btnCancel.setPosition((bkg.getX(Align.center) - btnCancel.getWidth() - 10), 35);
		btnOK.setPosition((btnCancel.getX() + btnCancel.getWidth() + 8), btnCancel.getY());

	}

}
