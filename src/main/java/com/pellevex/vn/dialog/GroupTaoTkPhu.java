/*
 * Builds a popup form that collects a username, a password typed twice and a phone number, checks
 * them, and sends them to the server. initGroup creates every actor, sizes both groups from a
 * resized popup background and places the fields at fixed coordinates. Tapping a field binds it to
 * the shared on-screen keyboard, which also receives the inner form group and, for three of the
 * fields, the ordered field list. The OK button sends data and hides the dialog only when
 * checkInfoDK passes. initGroup must run before reset, because the fields are null until it does.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.actor.MyTextField;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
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

public class GroupTaoTkPhu extends BaseGroup {
    /**
     * Inner group that holds the background, labels and fields. It is added to this group and also
     * passed to the keyboard's onShow.
     */
    public Group signInGroupTKphu;
    private Label lblUsername;
    private Label lblNewPass;
    private Label lblConfirm;
    private Label lblSDT;
    private Label lblNotiD;
    private Label lblNotiT;
    private MyTextField txtUsername;
    private MyTextField txtNewPass;
    private MyTextField txtConfirm;
    private MyTextField txtSDT;
    private MyButton btnOK;
    private MyButton btnCancel;
    /**
     * The four text fields in form order: username, password, confirmation, phone. Each list
     * position equals that field's index, and the list is handed to the keyboard for every field
     * except the phone field.
     */
    ArrayList<MyTextField> araMytexfiled;

    public GroupTaoTkPhu(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        signInGroupTKphu = new Group();
        Image bkg = new Image(ResourceManager.shared().bkg_popup);
        // The background is the shared popup image made 150 narrower and 20 taller. Both groups
        // take its size, so every position below is relative to it.
        bkg.setSize(bkg.getWidth() - 150, bkg.getHeight() + 20);
        signInGroupTKphu.addActor(bkg);

        araMytexfiled = new ArrayList<>();

        setSize(bkg.getWidth(), bkg.getHeight());
        signInGroupTKphu.setSize(bkg.getWidth(), bkg.getHeight());

        // Putting the origin at the centre makes scale or rotation applied to this group pivot
        // around the middle of the popup.
        setOrigin(getWidth() / 2, getHeight() / 2);

        Label lblTitle = new Label("TẠO TÀI KHOẢN PHỤ",ResourceManager.shared().style_font_vang);
        lblTitle.setTouchable(Touchable.disabled);
        lblTitle.setColor(Color.WHITE);

        Image title2 = new Image(ResourceManager.shared().title[22]);
        title2.setPosition(bkg.getX(Align.center) - title2.getWidth() / 2, bkg.getY(Align.top));
        // In scene2d, adding an actor to a new parent removes it from its old one. title2
        // therefore ends up in signInGroupTKphu, drawn above lblTitle.
        addActor(title2);

        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getHeight() / 2 - 20);
        signInGroupTKphu.addActor(lblTitle);
        signInGroupTKphu.addActor(title2);

        lblUsername = new Label("User name:", ResourceManager.shared().lblStyleTahoma20);
        lblUsername.setColor(Color.WHITE);
        signInGroupTKphu.addActor(lblUsername);


        lblNewPass = new Label("Mật khẩu:", ResourceManager.shared().lblStyleTahoma20);
        lblNewPass.setColor(Color.WHITE);
        // This position is only provisional; all four labels are placed beside their fields once
        // the fields exist.
        lblNewPass.setPosition(lblUsername.getX(), lblUsername.getY() - 80);
        signInGroupTKphu.addActor(lblNewPass);


        lblConfirm = new Label("Nhập lại:", ResourceManager.shared().lblStyleTahoma20);
        lblConfirm.setColor(Color.WHITE);

        lblNotiT = new Label("Bạn cần đăng ký tài khoản dự phòng trong trường hợp Facebook không đăng nhập được!", ResourceManager.shared().lblStyleTahoma20);
        lblNotiT.setColor(Color.YELLOW);
        lblNotiD = new Label("Buộc phải nhập SĐT để dùng xác mình tài khoản trong trường hợp cần thiết", ResourceManager.shared().lblStyleTahoma20);
        lblNotiD.setColor(Color.YELLOW);

        lblConfirm.setPosition(lblNewPass.getX(), lblNewPass.getY() - 80);
        signInGroupTKphu.addActor(lblConfirm);

        lblSDT = new Label("SĐT:", ResourceManager.shared().lblStyleTahoma20);
        lblSDT.setColor(Color.WHITE);
        lblSDT.setPosition(lblNewPass.getX(), lblConfirm.getY() - 80);
        signInGroupTKphu.addActor(lblSDT);

        MyTextField.TextFieldStyle textFieldStyle = new MyTextField.TextFieldStyle(ResourceManager.shared().fonttahoma16, Color.WHITE,
                new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("focus")),
                new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("Viet_thong_tin")),
                new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("Viet_thong_tin")));
        // These paddings change the background drawable of textFieldStyle, which all four fields
        // are built from.
        textFieldStyle.background.setTopHeight(0);
        textFieldStyle.background.setLeftWidth(20);

        txtUsername = new MyTextField("", textFieldStyle);
        txtUsername.setSize(220, 38);

        txtUsername.getStyle().background.setLeftWidth(10);
        txtUsername.getStyle().background.setRightWidth(10);
        txtUsername.getStyle().background.setBottomHeight(6);
        // Fields are laid out from absolute coordinates. Username sits at y 260, and each later
        // field is 48 lower (height 38 plus a gap of 10), giving password 212, confirmation 164
        // and phone 116.
        txtUsername.setPosition(220, 260);
        txtUsername.next(false);
        txtUsername.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Every tap re-adds the keyboard and binds it to this field with the given hint.
                // The username field has no message text of its own, so the hint passed here is
                // its only placeholder.
                mainGame.mainScreen.keyboard.onAddKeyBoard();

                mainGame.mainScreen.keyboard.onSetTextField(txtUsername, false, "  Tên đăng nhập");
                mainGame.mainScreen.keyboard.onShow("Next", false, signInGroupTKphu, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                }, araMytexfiled);
            }
        });
        signInGroupTKphu.addActor(txtUsername);

        txtNewPass = new MyTextField("", textFieldStyle);
        txtNewPass.setSize(220, 38);
        txtNewPass.setPosition(txtUsername.getX(), txtUsername.getY() - txtNewPass.getHeight() - 10);
        txtNewPass.setMessageText("  Mật khẩu mới");
        txtNewPass.setPasswordMode(true);
        txtNewPass.setPasswordCharacter('*');
        txtNewPass.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();

                mainGame.mainScreen.keyboard.onSetTextField(txtNewPass, false, "  Mật khẩu");
                // The password fields pass true where the username field passes false.
                mainGame.mainScreen.keyboard.onShow("Next", true, signInGroupTKphu, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                }, araMytexfiled);
            }
        });
        signInGroupTKphu.addActor(txtNewPass);

        txtConfirm = new MyTextField("", textFieldStyle);
        txtConfirm.setPosition(txtNewPass.getX(), txtNewPass.getY() - txtNewPass.getHeight() - 10);
        txtConfirm.setSize(220, 38);
        txtConfirm.setMessageText("  Nhập lại");
        txtConfirm.setPasswordMode(true);
        txtConfirm.setPasswordCharacter('*');
        txtConfirm.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtConfirm, false, "  Mật khẩu");
                mainGame.mainScreen.keyboard.onShow("Next", true, signInGroupTKphu, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                }, araMytexfiled);
            }
        });

        txtSDT = new MyTextField("", textFieldStyle);
        txtSDT.setPosition(txtNewPass.getX(), txtConfirm.getY() - txtConfirm.getHeight() - 10);
        txtSDT.setSize(220, 38);
        txtSDT.setMessageText("  Số Điện Thoại");
        txtSDT.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                mainGame.mainScreen.keyboard.onAddKeyBoard();

                mainGame.mainScreen.keyboard.onSetTextField(txtSDT, false, "Số Điện Thoại");
                // The phone field uses a different onShow overload: it passes 1 instead of true
                // and no field list, and its key reads "Done" instead of "Next".
                mainGame.mainScreen.keyboard.onShow("Done", true, signInGroupTKphu, 1, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                });
            }
        });


        // Labels are placed after the fields, so each sits at x 70 and is centred vertically on
        // its field's centre line.
        lblUsername.setPosition(70, txtUsername.getY(Align.center) - lblUsername.getHeight() / 2);
        lblNewPass.setPosition(lblUsername.getX(), txtNewPass.getY(Align.center) - lblNewPass.getHeight() / 2);
        lblConfirm.setPosition(lblUsername.getX(), txtConfirm.getY(Align.center) - lblConfirm.getHeight() / 2);
        lblSDT.setPosition(lblUsername.getX(), txtSDT.getY(Align.center) - lblSDT.getHeight() / 2);

        signInGroupTKphu.addActor(txtConfirm);
        signInGroupTKphu.addActor(txtSDT);

        araMytexfiled.add(txtUsername);
        araMytexfiled.add(txtNewPass);
        araMytexfiled.add(txtConfirm);
        araMytexfiled.add(txtSDT);
        // These indexes must stay in step with the field positions in araMytexfiled.
        txtUsername.index = 0;
        txtNewPass.index = 1;
        txtConfirm.index = 2;
        txtSDT.index = 3;
        addActor(signInGroupTKphu);

        btnOK = new MyButton("Đồng ý", ResourceManager.shared().button_cam,
                ResourceManager.shared().fonttahoma22, Color.WHITE) {
            @Override
            public void precessClicked() {
                // checkInfoDK already shows its own message on failure, so the button simply
                // returns and the dialog stays open.
                if (!checkInfoDK()) {
                    return;
                }
                // Only the username, password and phone are sent. The confirmation text is used
                // only for the match check.
                SendData.onSendTKPhu(txtUsername.getText(), txtNewPass.getText(), txtSDT.getText());

                dialog.onHide();
            }
        };
        // The buttons and lblNotiD go into the outer group, after signInGroupTKphu, so they are
        // drawn above the form.
        addActor(btnOK);
        addActor(lblNotiD);

        btnCancel = new MyButton("Hủy", ResourceManager.shared().button_cam,
                ResourceManager.shared().fonttahoma22, Color.WHITE) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        addActor(btnCancel);


        // Buttons sit 16 above the bottom. OK ends 10 left of the centre line, and Cancel starts
        // 30 right of OK's right edge, which is 20 past the centre.
        btnOK.setPosition(bkg.getX(Align.center) - btnOK.getWidth() - 10, 16);
        btnCancel.setPosition(btnOK.getX(Align.right) + 30, btnOK.getY());
        lblNotiD.setWidth(bkg.getWidth() - 30);
        lblNotiD.setWrap(true);
        lblNotiD.setAlignment(Align.center);
        // The footer note wraps within a width 30 less than the background, centred, 15 above the
        // top of the buttons.
        lblNotiD.setPosition(bkg.getX(Align.center) - lblNotiD.getWidth() / 2, btnOK.getY(Align.top) + 15);
        signInGroupTKphu.addActor(lblNotiT);
        lblNotiT.setWidth(bkg.getWidth() - 30);
        lblNotiT.setWrap(true);
        lblNotiT.setAlignment(Align.center);
        // The header note is centred using lblNotiD's width, which equals its own. Its bottom sits
        // 18 above the username field's top, at y 260 + 38 + 18 = 316.
        lblNotiT.setPosition(bkg.getX(Align.center) - lblNotiD.getWidth() / 2, txtUsername.getY(Align.top) + 18);
    }

    // Shows a message for the first invalid field; returns true when all input is valid
    private boolean checkInfoDK() {
        // Checks run in this order: empty username, empty phone, username length, phone format,
        // phone length, empty password fields, password mismatch. Only the first failure is
        // reported. Passwords have no length rule.
        String info = null;
        if (txtUsername.getText().length() <= 0) {
            info = " Tên Tài khoản không được để trống!";
            mainGame.mainScreen.dialogThongBao.onShow(info);
        } else if (txtSDT.getText().length() <= 0) {
            info = " Số điện thoại không được để trống!";

            mainGame.mainScreen.dialogThongBao.onShow(info);
        } else {
            // Accepts 8 to 20 characters, so a 7-character name fails and a 20-character name
            // passes.
            if (txtUsername.getText().length() < 8 || txtUsername.getText().length() > 20) {
                info = "Tên Tài khoản phải lớn hơn 7 và nhỏ hơn 21 ký tự!";
                mainGame.mainScreen.dialogThongBao.onShow(info);

            } else if (checkSDT(txtSDT.getText()) == -1) {
                info = "Sai định dạng số điện thoại!";
                mainGame.mainScreen.dialogThongBao.onShow(info);

            } else if (checkSDT(txtSDT.getText()) == -3) {
                info = "Số điện thoại phải nhiều hơn 9 và ít hơn 12 ký tự!";
                mainGame.mainScreen.dialogThongBao.onShow(info);

            } else if (txtUsername.getText().toString().equals("") || txtNewPass.getText().toString().equals("") || txtConfirm.getText().toString().equals("")) {

                mainGame.mainScreen.dialogThongBao.onShow("Bạn hãy nhập đủ thông tin");

            } else if (!txtNewPass.getText().toString().equals(txtConfirm.getText().toString())) {

                mainGame.mainScreen.dialogThongBao.onShow("Mật khẩu không giống nhau!");

            } else {
                return true;
            }
        }
        return false;
    }

    //kiem tra dinh dang so dien thoai
    private int checkSDT(String sdt) {
        // Returns -3 when the length is outside 10 to 11, -1 when any character is not an ASCII
        // digit, and 1 otherwise. "0912345678" returns 1, and "09123abc45" returns -1. An empty
        // string gives -3, but callers reject empty input first.
        if (sdt.length() > 11 || sdt.length() < 10)
            return -3;

        for (int i = 0; i < sdt.length(); i++) {
            char c = sdt.charAt(i);


            if ('0' <= c && c <= '9') {

            } else {
                return -1;
            }
        }

        return 1;
    }


    /**
     * Clears only the four texts; the keyboard and dialog are left as they are.
     */
    public void reset() {
        txtUsername.setText("");
        txtNewPass.setText("");
        txtConfirm.setText("");
        txtSDT.setText("");
    }

}
