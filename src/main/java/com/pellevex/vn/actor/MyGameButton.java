/*
 * Builds a clickable tile as a scene2d Group. A background image takes clicks, while an icon, four
 * overlay images and a centred label sit above it with touch disabled, so hits pass through to the
 * background. The inner listener checks the shared MainGame.isPan flag. When a click counts, it
 * calls BaseInfo.gI().startKeyboardNormal() and then the subclass's precessClicked. setMo switches
 * the overlays between two display states.
 */
package com.pellevex.vn.actor;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public abstract class MyGameButton extends Group {
    private Image image,  icon, vongsang, hoavan1, hoavan2;
    private Image image2;
    private Label label;
    MyButtonListener clickedListener = new MyButtonListener();
    private int id;


    /**
     * With isLock true, image2 is drawn at half alpha, vongsang and hoavan1 are hidden, and
     * hoavan2 is shown; with false, image2 turns fully transparent and those three flip. image2 is
     * only faded, never hidden, and it stays untouchable, so clicks reach the background in both
     * states.
     */
    public void setMo(boolean isLock) {
        if (isLock) {
            image2.getColor().a = 0.5f;
        } else {
            image2.getColor().a = 0;
        }
        vongsang.setVisible(!isLock);
        hoavan1.setVisible(isLock ? false : true);
        hoavan2.setVisible(isLock);
    }

    public MyGameButton(TextureRegion tex, TextureRegion iconGame) {
        image = new Image(tex);
        image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);
        image2 = new Image(ResourceManager.shared().atlasThanbai.findRegion("black"));
        image2.setOrigin(image2.getWidth() / 2, image2.getWidth() / 2);
        image2.setTouchable(Touchable.disabled);

        // The group takes the background image's size, so that image sets the button's bounds and
        // the label's size below.
        setSize(image.getWidth(), image.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        icon = new Image(iconGame);
        icon.setTouchable(Touchable.disabled);
        icon.setOrigin(icon.getWidth() / 2, icon.getWidth() / 2);

        image.addListener(clickedListener);

        vongsang = new Image(ResourceManager.shared().atlasThanbai.findRegion("icon game-vong sang"));
        vongsang.setTouchable(Touchable.disabled);
        vongsang.setOrigin(vongsang.getWidth() / 2, vongsang.getWidth() / 2);

        hoavan1 = new Image(ResourceManager.shared().atlasThanbai.findRegion("icon game-hoa van 1"));
        hoavan1.setTouchable(Touchable.disabled);
        hoavan1.setOrigin(hoavan1.getWidth() / 2, hoavan1.getWidth() / 2);

        hoavan2 = new Image(ResourceManager.shared().atlasThanbai.findRegion("icon game-hoa van 2"));
        hoavan2.setTouchable(Touchable.disabled);
        hoavan2.setOrigin(hoavan2.getWidth() / 2, hoavan2.getWidth() / 2);

        // Centres image2 on the background; image sits at 0,0, so a 100-wide background and a
        // 40-wide image2 put it at x = 30.
        image2.setPosition(image.getX() + image.getWidth() / 2 - image2.getWidth() / 2, image.getY() + image.getHeight() / 2 - image2.getHeight() / 2);

        label = new Label("", ResourceManager.shared().lblStyleArial18);
        label.setTouchable(Touchable.disabled);
        label.setSize(getWidth(), getHeight());
        label.setAlignment(Align.center);

        // Adding order is drawing order: the background first, image2 over every picture, and the
        // label last on top.
        addActor(image);
        addActor(icon);
        addActor(vongsang);
        addActor(hoavan1);
        addActor(hoavan2);
        addActor(image2);
        addActor(label);
    }

    class MyButtonListener extends ClickListener {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            // When isPan is set, this click is dropped and the flag is cleared, so later clicks
            // act again.
            if(!MainGame.isPan) {
                BaseInfo.gI().startKeyboardNormal();
                precessClicked();
            }
            else MainGame.isPan = false;
        }

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return super.touchDown(event, x, y, pointer, button);


        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);

        }
    }


    public void setText(String text) {
        label.setText(text);
    }

    public String getText() {
        return label.getText().toString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {

        this.id = id;
    }

    /**
     * Subclasses supply the action, run after startKeyboardNormal on each accepted click.
     */
    public abstract void precessClicked();
}
