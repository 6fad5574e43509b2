/*
 * Shows event text in a popup. initGroup builds the background and header image. onShow queues
 * work on the libGDX render thread that measures the text, resizes and recentres the background,
 * and then rebuilds a vertically scrolling label through createScollPane. initGroup must have run
 * before onShow, because the runnable uses its actors.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.object.EventInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public class GroupDocEvent extends BaseGroup {

    private com.badlogic.gdx.scenes.scene2d.ui.Label lbl;
    private ScrollPane scrollPane;
    private com.badlogic.gdx.scenes.scene2d.ui.Image bkg;
    private com.badlogic.gdx.scenes.scene2d.ui.Label title;

    public GroupDocEvent(MainGame mainGame, BaseDialog baseDialog) {
        super(mainGame, baseDialog);
    }


    public void onShow(EventInfo event) {
        // postRunnable defers the layout to the render thread, so onShow can be called from other
        // threads.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // lbl is not added to the group; it measures the text, and the background height
                // becomes 350 plus its preferred height.
                lbl.setText(event.content);
                if (title.equals("")) {
                    title.setText("THÔNG BÁO");
                }
                bkg.setSize(bkg.getWidth(), 350 + lbl.getPrefHeight());
                // The group keeps the height set in initGroup, so the resized background is
                // centred on that fixed height.
                bkg.setY(GroupDocEvent.this.getHeight() / 2 - bkg.getHeight() / 2);
                lbl.setY(GroupDocEvent.this.getHeight() / 2 - lbl.getPrefHeight() / 2);

                title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top));
                createScollPane(event);
            }
        });
    }

    @Override
    public void initGroup() {
        bkg = new com.badlogic.gdx.scenes.scene2d.ui.Image(ResourceManager.shared().bkg_popup);
        bkg.setWidth(bkg.getWidth() - 200);
        lbl = new com.badlogic.gdx.scenes.scene2d.ui.Label("SỰ KIỆN", ResourceManager.shared().lblStyleTahoma24);
        addActor(bkg);
        this.setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        title = new com.badlogic.gdx.scenes.scene2d.ui.Label("SỰ KIỆN", ResourceManager.shared().style_font_vang);
        title.setTouchable(Touchable.disabled);
        title.setColor(Color.WHITE);
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top) - 40);


        Image title2 = new com.badlogic.gdx.scenes.scene2d.ui.Image(ResourceManager.shared().title[16]);
        title2.setPosition(bkg.getX(Align.center) - title2.getWidth() / 2, bkg.getY(Align.top));
        addActor(title2);
    }


    public void createScollPane(EventInfo event) {


        // Before a new pane is built, the previous one is passed to mainGame.removeActor.
        mainGame.removeActor(scrollPane);
        Label lblContent = new Label(event.content, ResourceManager.shared().lblStyleTahoma18);
        lblContent.setAlignment(Align.center);
        lblContent.setColor(Color.WHITE);
        scrollPane = new ScrollPane(lblContent);
        scrollPane.setSize(bkg.getWidth() - 70, bkg.getHeight() - 100);
        scrollPane.setPosition(40, bkg.getY() + 11);
        // Horizontal scrolling is off and wrapping is on, so long text wraps to the pane width and
        // scrolls only vertically.
        scrollPane.setScrollingDisabled(true, false);
        lblContent.setSize(scrollPane.getWidth(), scrollPane.getHeight());
        lblContent.setWrap(true);
        addActor(scrollPane);
    }
}
