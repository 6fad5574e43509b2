/*
 * Builds a change-password form inside a popup: three masked text fields for the old password, the
 * new one and a repeat, plus confirm and cancel buttons. Tapping any field opens the shared
 * on-screen keyboard. Every show call also passes the keyboard the field list araMytexfiled, so
 * each field's index must match its position in that list. On confirm, the input is checked
 * against the stored password and against itself. A valid request becomes an SMS text, which is
 * sent only after the user accepts a second confirmation dialog.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.actor.MyTextField;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.statics.Res;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class GroupChangePass extends BaseGroup {

    private Label lblOldPass, lblNewPass, lblConfirm;
    private MyTextField txtOldPass, txtNewPass, txtConfirm;
    private MyButton btnCancel, btnOK;
    /**
     * Holds the three fields in order: old, new, repeat. It is filled after all listeners are
     * attached and is handed to the keyboard on each tap.
     */
    ArrayList<MyTextField> araMytexfiled;

    public GroupChangePass(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bkg_popup);
        // The popup texture is shrunk by 250 px in width and 100 px in height, and the group then
        // takes that size, so the fixed offsets used below must fit inside it.
        bkg.setSize(bkg.getWidth() - 250, bkg.getHeight() - 100);
        araMytexfiled = new ArrayList<>();
        addActor(bkg);

        this.setSize(bkg.getWidth(), bkg.getHeight());
        // A centre origin makes any scaling or rotation of the group happen around the middle of
        // the popup.
        this.setOrigin(getWidth() / 2, getHeight() / 2);

        Label lblTitle = new Label("ĐỔI MẬT KHẨU", ResourceManager.shared().style_font_vang);
        lblTitle.setTouchable(Touchable.disabled);
        lblTitle.setColor(Color.WHITE);

        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top));

        Image title = new Image(ResourceManager.shared().title[3]);
        // The banner is centred horizontally, with its bottom edge on the top edge of the
        // background, so it sits above the popup.
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top));

        addActor(title);

        lblOldPass = new Label("Mật khẩu cũ:", ResourceManager.shared().lblStyleTahoma20);
        lblOldPass.setColor(Color.WHITE);
        addActor(lblOldPass);

        lblNewPass = new Label("Mật khẩu mới:", ResourceManager.shared().lblStyleTahoma20);
        lblNewPass.setColor(Color.WHITE);
        // These offsets read lblOldPass before it has been positioned. All three label positions
        // are set again once the text fields exist.
        lblNewPass.setPosition(lblOldPass.getX(), lblOldPass.getY() - 80);
        addActor(lblNewPass);

        lblConfirm = new Label("Nhập lại:", ResourceManager.shared().lblStyleTahoma20);
        lblConfirm.setColor(Color.WHITE);
        lblConfirm.setPosition(lblNewPass.getX(), lblNewPass.getY() - 80);
        addActor(lblConfirm);

        MyTextField.TextFieldStyle textFieldStyle = new MyTextField.TextFieldStyle(ResourceManager.shared().fonttahoma16, Color.WHITE,
                new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("focus")),
                new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("Viet_thong_tin")),
                new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("Viet_thong_tin")));
        // Zero top padding and 20 px left padding on the background drawable set the text inset.
        // The style object is shared by all three fields, so the padding applies to each.
        textFieldStyle.background.setTopHeight(0);
        textFieldStyle.background.setLeftWidth(20);

        txtOldPass = new MyTextField("", textFieldStyle);
        txtOldPass.setSize(220, 38);
        // Fixed coordinates anchor the column, and each next field steps down by its height plus
        // 10, giving y values of 220, 172 and 124.
        txtOldPass.setPosition(270, 220);
        txtOldPass.setMessageText("  Mật khẩu cũ");
        txtOldPass.setPasswordMode(true);
        txtOldPass.setPasswordCharacter('*');
        txtOldPass.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Each tap attaches the keyboard, binds it to this field with its hint text, then
                // shows it with a "Next" action. The empty dismiss callback means closing the
                // keyboard changes nothing in the form.
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtOldPass, false, "Mật khẩu cũ");
                mainGame.mainScreen.keyboard.onShow("Next", true, GroupChangePass.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                }, araMytexfiled);
            }
        });
        addActor(txtOldPass);

        txtNewPass = new MyTextField("", textFieldStyle);
        txtNewPass.setSize(220, 38);
        txtNewPass.setPosition(txtOldPass.getX(), txtOldPass.getY() - txtNewPass.getHeight() - 10);
        txtNewPass.setMessageText("  Mật khẩu mới");
        txtNewPass.setPasswordMode(true);
        txtNewPass.setPasswordCharacter('*');
        txtNewPass.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtNewPass, false, "Mật khẩu mới");
                mainGame.mainScreen.keyboard.onShow("Next", true, GroupChangePass.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                }, araMytexfiled);
            }
        });
        addActor(txtNewPass);

        txtConfirm = new MyTextField("", textFieldStyle);
        // Position is set before size here. setSize keeps the bottom-left corner, so the y offset
        // still uses txtNewPass's height of 38.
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
                mainGame.mainScreen.keyboard.onSetTextField(txtConfirm, false, "Nhập lại");
                // The last field gets "Done" instead of "Next" because it ends the list.
                mainGame.mainScreen.keyboard.onShow("Done", true, GroupChangePass.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                }, araMytexfiled);
            }
        });
        // The list order and the index values below must agree, because the keyboard receives this
        // list together with the field it edits.
        araMytexfiled.add(txtOldPass);
        araMytexfiled.add(txtNewPass);
        araMytexfiled.add(txtConfirm);
        txtOldPass.index = 0;
        txtNewPass.index = 1;
        txtConfirm.index = 2;
        // Labels sit at x = 120 and are centred vertically on their field's middle, replacing the
        // placeholder positions set earlier.
        lblOldPass.setPosition(120, txtOldPass.getY(Align.center) - lblOldPass.getHeight() / 2);
        lblNewPass.setPosition(lblOldPass.getX(), txtNewPass.getY(Align.center) - lblNewPass.getHeight() / 2);
        lblConfirm.setPosition(lblOldPass.getX(), txtConfirm.getY(Align.center) - lblConfirm.getHeight() / 2);

        addActor(txtConfirm);

        btnOK = new MyButton("Đồng ý", ResourceManager.shared().button_cam, ResourceManager.shared().fonttahoma22, Color.WHITE) {
            @Override
            public void precessClicked() {
                // Checks run in order: any empty field, then the old password against the one
                // stored in BaseInfo, then new password against repeat. Only the first failing
                // check shows its message.
                if (txtOldPass.getText().toString().equals("") || txtNewPass.getText().toString().equals("") || txtConfirm.getText().toString().equals("")) {
                    mainGame.mainScreen.dialogThongBao.onShow("Bạn hãy nhập đủ thông tin");
                } else if (!txtOldPass.getText().toString().equals(BaseInfo.gI().pass)) {
                    mainGame.mainScreen.dialogThongBao.onShow("Mật khẩu cũ không đúng!");
                } else if (!txtNewPass.getText().toString().equals(txtConfirm.getText().toString())) {
                    mainGame.mainScreen.dialogThongBao.onShow("Mật khẩu không giống nhau!");
                } else {
                    // Example: with userID 42, old password abc and new password xyz, the text is
                    // the configured syntax followed by " 42 abc xyz".
                    String sms = BaseInfo.gI().SMS_CHANGE_PASS_SYNTAX + " " + BaseInfo.gI().mainInfo.userID + " " + txtOldPass.getText().toString() + " " + txtNewPass.getText().toString();

                    mainGame.mainScreen.dialogConfirm.onShow("Bạn muốn gửi tin nhắn để đổi mật khẩu?", "",
                            new ChildScrListener() {
                                @Override
                                public void onChildScrDismiss() {
                                    // Res.onClickOk is the shared flag that a confirm group sets
                                    // before calling its listener, so the SMS goes out only when
                                    // the user pressed the accept button.
                                    if (Res.onClickOk) {
                                        mainGame.ui.onSendSMS(sms, BaseInfo.gI().SMS_CHANGE_PASS_NUMBER);
                                    }
                                }
                            });
                }

                // This runs after every branch, so the form closes whether a message was shown or
                // the confirmation dialog was opened.
                dialog.onHide();

            }


        };
        addActor(btnOK);

        btnCancel = new MyButton("Hủy", ResourceManager.shared().button_cam, ResourceManager.shared().fonttahoma22, Color.WHITE) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        addActor(btnCancel);

        // OK ends 10 px left of the popup centre at y = 35. Cancel starts 30 px right of OK's
        // right edge, on the same row.
        btnOK.setPosition(bkg.getX(Align.center) - btnOK.getWidth() - 10, 35);
        btnCancel.setPosition(btnOK.getX(Align.right) + 30, btnOK.getY());
    }
}
