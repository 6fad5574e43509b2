/*
 * Avatar picker that builds a vertically scrolling grid of every avatar image, five per row, over
 * the popup background. Clicking an avatar takes one of three paths. If dialogNhapSDT is showing,
 * the index goes to it. Otherwise, if the index differs from the current one, it is stored in
 * BaseInfo's mainInfo and sent with SendData. Choosing the current avatar shows a notice instead.
 * Each button's name carries its index, which the click handler parses back.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public class GroupAvatar extends BaseGroup {

    private ScrollPane scrollPane;
    private Label lblTille;
    private Image bkg;

    public GroupAvatar(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_popup);
        bkg.setSize(bkg.getWidth(), bkg.getHeight());
        bkg.setTouchable(Touchable.disabled);
        bkg.setWidth(bkg.getWidth());
        // The group takes the background's size, so the getWidth and getHeight calls below
        // describe the popup.
        setSize(bkg.getWidth(),bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        addActor(bkg);

        lblTille = new Label("CẬP NHẬT AVATAR", ResourceManager.shared().style_font_vang);
        lblTille.setColor(Color.WHITE);
        lblTille.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblTille.getWidth() / 2, bkg.getY(Align.top));

        Image imgtitle = new Image(ResourceManager.shared().title[2]);
        // The title image's bottom edge sits on the background's top edge, so it rises above the
        // popup.
        imgtitle.setPosition(bkg.getX(Align.center) - imgtitle.getWidth() / 2, bkg.getY(Align.top));
        addActor(imgtitle);

        createScollPane() ;
    }

    private void createScollPane() {

        Table table = new Table();
        table.pad(20).defaults().expandY().space(30);

        for (int i = 0; i < ResourceManager.shared().avatars.length; i++) {
            // Starts a new row before indices 0, 5, 10 and so on, giving five avatars per row;
            // twelve avatars make rows of 5, 5 and 2.
            if (i % 5 == 0) table.row();
            final Group gr = new Group();


            Image khung = new Image(ResourceManager.shared().atlasThanbai.findRegion("khungAvatarMenu"));
            khung.setSize(141, 144);
            // Disabled so that touches over the frame fall through to the button underneath it.
            khung.setTouchable(Touchable.disabled);
            // The button's name is its index as text, for example "7", which precessClicked parses
            // back into the avatar id.
            MyButton btnAvata = new MyButton(ResourceManager.shared().avatars[i], i + "") {
                @Override
                public void precessClicked() {
                    // While dialogNhapSDT is open, the choice goes to that dialog and nothing is
                    // sent to the server.
                    if (mainGame.mainScreen.dialogNhapSDT.isShowing) {
                        mainGame.mainScreen.dialogNhapSDT.setAva(Integer.parseInt(getName()));
                        dialog.onHide();
                    } else {
                        // Nothing is sent when the avatar is unchanged. Otherwise the local
                        // mainInfo is updated before the request goes out.
                        if (BaseInfo.gI().mainInfo.idAvata != Integer.parseInt(getName())) {
                            BaseInfo.gI().mainInfo.idAvata = Integer.parseInt(getName());
                            SendData.onUpdateAvata(Integer.parseInt(getName()));
                            dialog.onHide();

                        }else {
                            mainGame.mainScreen.dialogThongBao.onShow("Avata này hiện đang sử dụng, bạn hãy chọn avata khác!");
                        }
                    }

                }
            };
            gr.setSize(khung.getWidth(), khung.getHeight());
            // The button is 10 smaller than the 141x144 frame (131x134) and inset by 5. It reads
            // khung's position while the frame is still at 0,0, before it is moved below.
            btnAvata.setSize(khung.getWidth() - 10, khung.getHeight() - 10);
            btnAvata.setPosition(khung.getX() + 5, khung.getY() + 5);
            // The frame becomes a child of the button, so its -1,-5 position is relative to the
            // button.
            btnAvata.addActor(khung);
            khung.setPosition(-1, -5f);
            gr.addActor(btnAvata);
            table.add(gr);
        }

        scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);
        scrollPane.setScrollingDisabled(true, false);
        // The pane is 10 narrower and 60 shorter than the background, centred horizontally and
        // raised 35 from its bottom; only vertical scrolling is allowed.
        scrollPane.setSize(bkg.getWidth()  - 10, bkg.getHeight()-60);
        scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, bkg.getY()+35f);

        addActor(scrollPane);
    }
}
