/*
 * Abstract scene2d button made of a background Image, an optional disabled-state Image and an
 * optional centered Label; subclasses supply precessClicked(). Every constructor ends in init(),
 * which sizes the group to the background and attaches the single ClickListener. That listener
 * swaps the up and down drawables and runs precessClicked. sizeChanged() keeps the children
 * stretched to the group, so a later setSize resizes the image, the disabled image's height and
 * the label together.
 */
package com.pellevex.vn.actor;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

//**** Nút bấm: ảnh nền (thường/nhấn), ảnh khi bị khóa và chữ ở giữa ****
public abstract class MyButton extends Group {
    private Image image, imageDisable;
    private Drawable up, down;
    private Label label;
    /**
     * Vertical offset of the label from the bottom, applied in sizeChanged.
     */
    private float heightLabel;
    /**
     * While this is true, touches are refused and clicks are ignored; it changes only through
     * setDisabled.
     */
    private boolean isDisable;

    public MyButton(TextureRegion img) {
        this(img, img);
    }

    public MyButton(TextureRegion up, TextureRegion down) {
        init(new TextureRegionDrawable(up), new TextureRegionDrawable(down));
    }

    public MyButton(TextureRegion img, String name) {
        this(img);
        setName(name);
    }

    public MyButton(String region) {
        this(ResourceManager.shared().atlasThanbai.findRegion(region));
    }

    public MyButton(String region, String text) {
        this(ResourceManager.shared().atlasThanbai.findRegion(region));
        addLabel(text, ResourceManager.shared().fonttahoma20, Color.WHITE);
    }

    public MyButton(String regionUp, String regionDown, int type) {
        this(ResourceManager.shared().atlasThanbai.findRegion(regionUp),
                ResourceManager.shared().atlasThanbai.findRegion(regionDown));
    }

    public MyButton(String text, String region, BitmapFont font) {
        this(ResourceManager.shared().atlasThanbai.findRegion(region));
        addLabel(text, font, Color.WHITE);
    }

    public MyButton(String text, TextureRegion bg) {
        this(text, bg, Color.WHITE);
    }

    public MyButton(String text, TextureRegion bg, Color color) {
        this(text, bg, ResourceManager.shared().fonttahoma20, color);
    }

    public MyButton(String text, TextureRegion bg, BitmapFont font, Color color) {
        this(bg);
        addLabel(text, font, color);
    }

    public MyButton(String text, NinePatch bg, BitmapFont font, Color color) {
        init(new NinePatchDrawable(bg), new NinePatchDrawable(bg));
        addLabel(text, font, color);
    }

    private void init(Drawable up, Drawable down) {
        this.up = up;
        this.down = down;
        // The image takes the up drawable's natural size, which the next lines copy to the group.
        image = new Image(up);
        addActor(image);
        setSize(image.getWidth(), image.getHeight());
        image.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning false refuses the touch, so there is no pressed look and no click
                // follows.
                if (isDisable)
                    return false;
                image.setDrawable(MyButton.this.down);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Restores the up drawable on every release, including a release outside the
                // button.
                image.setDrawable(MyButton.this.up);
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (isDisable)
                    return;
                // While a pan is in progress, this click only resets the flag and does not run the
                // action; the next click works normally.
                if (!MainGame.isPan) {
                    BaseInfo.gI().startKeyboardNormal();
                    precessClicked();
                } else
                    MainGame.isPan = false;
            }
        });
    }

    private void addLabel(String text, BitmapFont font, Color color) {
        label = new Label(text, new Label.LabelStyle(font, color));
        // The label takes no touches, so they reach the image's listener.
        label.setTouchable(Touchable.disabled);
        label.setAlignment(Align.center);
        addActor(label);
        // Sizes and places the new label against the current group size right away.
        sizeChanged();
    }

    @Override
    protected void sizeChanged() {
        super.sizeChanged();
        // Skips resizing until init has created the image.
        if (image == null)
            return;
        image.setSize(getWidth(), getHeight());
        if (imageDisable != null)
            imageDisable.setHeight(getHeight());
        if (label != null) {
            label.setSize(getWidth(), getHeight());
            label.setPosition(0, heightLabel);
        }
    }

    public abstract void precessClicked();

    public void setDisabled(boolean disabled) {
        setDisabled(disabled, false);
    }

    //**** Khi có ảnh khóa (tab đang chọn) thì hiện ảnh đó, không thì làm mờ nút ****
    public void setDisabled(boolean disabled, boolean showImgDisable) {
        isDisable = disabled;
        // With a disabled image, that image is swapped in for the background; without one, the
        // background is tinted gray. Example: setDisabled(true, true) before any setImgDisable
        // falls back to the gray tint.
        if (showImgDisable && imageDisable != null) {
            imageDisable.setVisible(disabled);
            image.setVisible(!disabled);
            image.setColor(Color.WHITE);
        } else {
            image.setColor(disabled ? Color.GRAY : Color.WHITE);
        }
    }

    public boolean getdisable() {
        return isDisable;
    }

    public void setImgDisable(Drawable drawable) {
        if (imageDisable == null) {
            imageDisable = new Image(drawable);
            imageDisable.setTouchable(Touchable.disabled);
            imageDisable.setSize(getWidth(), getHeight());
            imageDisable.setVisible(false);
            // Inserted right after the background, so it draws above it and below the label.
            addActorAfter(image, imageDisable);
        } else
            imageDisable.setDrawable(drawable);
    }

    public Image getImageDisable() {
        return imageDisable;
    }

    public void setText(String text) {
        if (label == null)
            addLabel(text, ResourceManager.shared().fonttahoma20, Color.WHITE);
        else
            label.setText(text);
    }

    public String getText() {
        return label == null ? "" : label.getText().toString();
    }

    public void setLabelColor(Color color) {
        if (label != null)
            label.getStyle().fontColor = color;
    }

    public void setHeightLabel(float heightLabel) {
        this.heightLabel = heightLabel;
        sizeChanged();
    }

    public void setAlign(int align) {
        if (label != null)
            label.setAlignment(align);
    }

    public void changeImage(String region) {
        // After this call the pressed and normal looks are the same region.
        up = down = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion(region));
        image.setDrawable(up);
    }

    public void rotateImage(float degrees) {
        image.setOrigin(Align.center);
        image.setRotation(degrees);
    }
}
