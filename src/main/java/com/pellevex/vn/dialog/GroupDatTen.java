/*
 * Shows a rename dialog. initGroup lays out the current-name label, a text field for the new name
 * and OK/Cancel buttons. show refreshes the current name from BaseInfo and clears the field every
 * time the dialog opens. Tapping the field binds the shared on-screen keyboard to it. OK runs
 * doReName, which validates the text with checkName and either shows a message through
 * dialogThongBao or sends the new name with SendData, and then hides the dialog in both cases.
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

public class GroupDatTen extends BaseGroup {

    private com.badlogic.gdx.scenes.scene2d.ui.Label lblcurrentName;
    private com.badlogic.gdx.scenes.scene2d.ui.Label currentName;
    private com.badlogic.gdx.scenes.scene2d.ui.Label newName;
    private com.pellevex.vn.actor.MyTextField txtnewName;
    private MyButton btnOk;
    private MyButton btnCancel;

    public GroupDatTen(MainGame mainGame, BaseDialog baseDialog) {
        super(mainGame, baseDialog);
    }

    @Override
    public void show() {
        // The base show runs first; the fields are refreshed afterwards so that input from an
        // earlier opening is cleared.
        super.show();

        currentName.setText(BaseInfo.gI().mainInfo.displayname);
        txtnewName.setText("");
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bkg_popup);
        // The popup texture is shrunk by 300 by 150 pixels, and the group adopts that size.
        bkg.setSize(bkg.getWidth() - 300, bkg.getHeight() - 150);
        addActor(bkg);
        this.setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        com.badlogic.gdx.scenes.scene2d.ui.Label lblTitle = new com.badlogic.gdx.scenes.scene2d.ui.Label("ĐỔI TÊN",
                ResourceManager.shared().style_font_vang);
        lblTitle.setTouchable(Touchable.disabled);
        lblTitle.setColor(Color.WHITE);
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top));
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);

        Image title2 = new com.badlogic.gdx.scenes.scene2d.ui.Image(ResourceManager.shared().title[5]);
        title2.setPosition(bkg.getX(Align.center) - title2.getWidth() / 2, bkg.getY(Align.top));
        addActor(title2);

        lblcurrentName = new Label("Tên hiện tại: ", ResourceManager.shared().lblStyleTahoma20);
        lblcurrentName.setColor(Color.WHITE);
        lblcurrentName.setPosition(150, 185);
        addActor(lblcurrentName);

        currentName = new com.badlogic.gdx.scenes.scene2d.ui.Label("", ResourceManager.shared().lblStyleTahoma20);
        currentName.setColor(Color.WHITE);
        currentName.setPosition(lblcurrentName.getX(Align.right) + 10, lblcurrentName.getY() + lblcurrentName.getHeight() / 2
                - currentName.getHeight() / 2);
        addActor(currentName);

        newName = new com.badlogic.gdx.scenes.scene2d.ui.Label("Tên mới:", ResourceManager.shared().lblStyleTahoma20);
        newName.setColor(Color.WHITE);
        addActor(newName);

        txtnewName = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
        txtnewName.setSize(200, 35);
        // The field sits 30 pixels below the current-name value and shares its x. The Tên mới
        // label is then centred vertically on the field, so it has to be placed after the field.
        txtnewName.setPosition(currentName.getX(),
                currentName.getY() - 30 - txtnewName.getHeight());
        newName.setPosition(lblcurrentName.getX(),
                txtnewName.getY(Align.center) - newName.getHeight() / 2);
        txtnewName.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // The keyboard is added, pointed at txtnewName, and shown with this group as its
                // parent; the dismiss callback does nothing.
                mainGame.mainScreen.keyboard.onAddKeyBoard();

                mainGame.mainScreen.keyboard.onSetTextField(txtnewName, false, "Ten moi");
                mainGame.mainScreen.keyboard.onShow("", false, GroupDatTen.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                });
            }
        });
        addActor(txtnewName);

        btnOk = new MyButton("Đồng ý", ResourceManager.shared().button_cam,
                ResourceManager.shared().fonttahoma22, Color.WHITE) {
            @Override
            public void precessClicked() {
                doReName();
                // Hiding happens after doReName whatever its outcome, so a rejected name also
                // closes this dialog while the message is shown.
                dialog.onHide();
            }
        };
        addActor(btnOk);

        btnCancel = new MyButton("Hủy", ResourceManager.shared().button_cam,
                ResourceManager.shared().fonttahoma22, Color.WHITE) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }

        };
        addActor(btnCancel);
        btnOk.setPosition(bkg.getX(Align.center) - btnOk.getWidth() - 10, 35);
        btnCancel.setPosition(btnOk.getX(Align.right) + 30, btnOk.getY());
    }

    /**
     * Checks run in order: empty, bad character, bad length. Only codes -1 and -3 produce a
     * message, so any other code from checkName, -4 included, sends the name. Example: "ab_c"
     * shows the special-character message and "abc" shows the length message.
     */
    private void doReName() {
        String newName = txtnewName.getText();
        String info = "";
        if (newName.equals("")) {
            info = "Nhập vào tên mới";
        } else if (checkName(newName) == -1) {
            info = "Tên không được chứa ký tự đặc biệt!";
        } else if (checkName(newName) == -3) {
            info = "Tên phải nhiều hơn 4 và ít hơn 20 ký tự";
        } else {
            SendData.onChangeName(newName);
        }

        if (info.length() > 0) {
            mainGame.mainScreen.dialogThongBao.onShow(info);
        }
    }

    // -3: bad length, -1: non-alphanumeric character,
    // -4: all characters equal or an ascending digit run, 1: accepted
    private int checkName(String username) {
        // Starts at -4, so the value stays -4 unless the final check sets it to 1.
        int result = -4;
        // Lengths 4 to 20 inclusive pass. This test comes before the character scan, so a short
        // name containing symbols reports -3.
        if (username.length() > 20 || username.length() < 4) {
            result = -3;
        } else {
            for (int i = 0; i < username.length(); i++) {
                char c = username.charAt(i);
                // Only ASCII letters and digits pass; accented Vietnamese letters and spaces
                // return -1 at once.
                if (!((('0' <= c) && (c <= '9'))
                        || (('A' <= c) && (c <= 'Z'))
                        || (('a' <= c) && (c <= 'z')))) {
                    return -1;
                }
            }

            boolean isTrung = true;

            // isTrung stays true only when every adjacent pair is equal, as in "aaaa", and that
            // case skips to returning -4.
            for (int i = 0; i < username.length() - 1; i++) {
                char c1 = username.charAt(i);
                char c2 = username.charAt(i + 1);
                if (c1 != c2) {
                    isTrung = false;
                    break;
                }
            }

            if (!isTrung) {
                boolean isLT = false;
                // The run check applies only to names starting with 0 or 1. It requires every
                // character to be a digit one higher than the one before. Example: "0123" stays
                // -4, while "1235" or "2345" become 1.
                if (username.charAt(0) == '0' || username.charAt(0) == '1') {
                    isLT = true;
                    for (int i = 0; i < username.length() - 1; i++) {
                        char c1 = username.charAt(i);
                        char c2 = username.charAt(i + 1);

                        if ('0' <= c1 && c1 <= '9') {

                        } else {
                            isLT = false;
                            break;
                        }

                        if ('0' <= c2 && c2 <= '9') {

                        } else {
                            isLT = false;
                            break;
                        }

                        if (Integer.parseInt("" + c1) == (Integer.parseInt("" + c2) - 1)) {

                        } else {
                            isLT = false;
                            break;
                        }
                    }
                }

                // Any name that survives both checks is accepted with 1.
                if (!isLT) {
                    result = 1;
                }
            }
        }
        return result;
    }

}
