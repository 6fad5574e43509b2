/*
 * Shows one message in a popup. initGroup lays out the background, header, envelope icon, sender
 * and time labels and a star separator. onShow posts a layout pass to the libGDX render thread
 * that resizes the background and moves the header widgets relative to its new top.
 * createScollPane then rebuilds the scrolling message pane and sets the sender and time texts from
 * the MessInfo. initGroup must run first, because the runnable in onShow uses its actors.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.object.MessInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public class GroupDocThu extends BaseGroup {
    /**
     * Not added to the group; its height feeds the background size in onShow, and createScollPane
     * sets its text.
     */
    private com.badlogic.gdx.scenes.scene2d.ui.Label lblmes;
    private com.badlogic.gdx.scenes.scene2d.ui.Image img;
    private com.badlogic.gdx.scenes.scene2d.ui.Label lblFrom;
    private com.badlogic.gdx.scenes.scene2d.ui.Label lblTime;
    private com.badlogic.gdx.scenes.scene2d.ui.Label separator;
    private ScrollPane scrollPane;
    private com.badlogic.gdx.scenes.scene2d.ui.Image bkg;
    private com.badlogic.gdx.scenes.scene2d.ui.Label title;
    com.badlogic.gdx.scenes.scene2d.ui.Image title2;

    public GroupDocThu(MainGame mainGame, BaseDialog baseDialog) {
        super(mainGame, baseDialog);
    }

    public void onShow(MessInfo message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The background height is 250 plus the height lblmes has at this moment; the
                // background is then centred on the group height fixed in initGroup.
                bkg.setSize(bkg.getWidth(), 250 + lblmes.getHeight());
                bkg.setY(GroupDocThu.this.getHeight() / 2 - bkg.getHeight() / 2);

                title2.setY(bkg.getY(Align.top));

                // Icon, sender, time and separator are placed from the new background top so they
                // follow the resized popup; these offsets differ slightly from those used in
                // initGroup.
                img.setPosition(20, bkg.getY(Align.top) - 110);

                lblFrom.setPosition(img.getX() + img.getWidth() + 5,
                        img.getY() + 15);

                lblTime.setPosition(210, lblFrom.getY());
                separator.setPosition(20, img.getY() - 5 - separator.getHeight());
                createScollPane(message);
            }
        });
    }

    @Override
    public void initGroup() {
        bkg = new com.badlogic.gdx.scenes.scene2d.ui.Image(ResourceManager.shared().bkg_popup);
        bkg.setWidth(bkg.getWidth() - 150);
        addActor(bkg);
        this.setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        title = new com.badlogic.gdx.scenes.scene2d.ui.Label("TIN NHẮN", ResourceManager.shared().style_font_vang);
        title.setTouchable(Touchable.disabled);
        title.setColor(Color.WHITE);
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top) - 35);
        addActor(title);


        title2 = new com.badlogic.gdx.scenes.scene2d.ui.Image(ResourceManager.shared().title[17]);
        title2.setPosition(bkg.getX(Align.center) - title2.getWidth() / 2, bkg.getY(Align.top));
        addActor(title2);

        lblmes = new com.badlogic.gdx.scenes.scene2d.ui.Label("TIN NHẮN", ResourceManager.shared().lblStyleTahoma18);

        img = new com.badlogic.gdx.scenes.scene2d.ui.Image(ResourceManager.shared().atlasThanbai.findRegion("icon_thu_dong"));
        img.setPosition(22, bkg.getY(Align.top) - 95);
        addActor(img);

        lblFrom = new com.badlogic.gdx.scenes.scene2d.ui.Label("", ResourceManager.shared().lblStyleTahoma18);
        // The sender width is 195 minus the icon width, which leaves room for the time label
        // placed near x 215.
        lblFrom.setWidth(195 - img.getWidth());
        addActor(lblFrom);
        lblFrom.setPosition(img.getX() + img.getWidth() - 4,
                img.getY() + 20);

        lblTime = new com.badlogic.gdx.scenes.scene2d.ui.Label("", ResourceManager.shared().lblStyleTahoma18);
        addActor(lblTime);
        lblTime.setPosition(215, lblFrom.getY());

        separator = new com.badlogic.gdx.scenes.scene2d.ui.Label("**********************************", ResourceManager.shared().lblStyleTahoma14);
        separator.setWidth(bkg.getWidth());
        separator.setAlignment(Align.center);
        separator.setPosition(0, img.getY() - 10 - separator.getHeight());
        addActor(separator);
    }

    public void createScollPane(MessInfo message) {
        // Before a new pane is built, the previous one is passed to mainGame.removeActor.
        mainGame.removeActor(scrollPane);

        Label lblContent = new Label(message.noiDung + "", ResourceManager.shared().lblStyleTahoma18);
        lblmes.setText(message.noiDung);
        scrollPane = new ScrollPane(lblContent);
        // The pane is 50 pixels narrower and 155 pixels shorter than the background, centred
        // horizontally and 12 pixels above its bottom. It scrolls only vertically, and its content
        // wraps to the pane width.
        scrollPane.setSize(bkg.getWidth() - 50, bkg.getHeight() - 155);
        scrollPane.setPosition(bkg.getWidth() / 2 - scrollPane.getWidth() / 2, bkg.getY() + 12);
        scrollPane.setScrollingDisabled(true, false);
        lblContent.setSize(scrollPane.getWidth(), scrollPane.getHeight());
        lblContent.setAlignment(Align.top);
        lblContent.setPosition(20, scrollPane.getY(Align.top) - 10 - lblContent.getHeight());
        lblContent.setWrap(true);
        addActor(scrollPane);

        // Sender and time are prefixed with Vietnamese labels, and the values are concatenated as
        // given.
        lblFrom.setText("Từ: " + message.guitu);
        lblTime.setText("Lúc: " + message.guiLuc);
    }
}
