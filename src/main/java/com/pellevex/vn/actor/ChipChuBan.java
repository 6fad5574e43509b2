/*
 * Draws a stack of three chip images with a left-aligned money label beside them and ignores
 * touches. The constructor fixes the layout once. setMoneyChip records the amount and swaps only
 * the front chip's artwork by comparing the amount with multiples of BaseInfo's betMoney. It hides
 * the actor at zero and otherwise posts the label text update to the application thread.
 * getMoneyChip returns the last amount stored by either setter.
 */
package com.pellevex.vn.actor;

import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class ChipChuBan extends Group {
    private long soChip;
    private Group gr_lb_chip = new Group();
    /**
     * image_chip is the front chip, whose artwork follows the amount; image_chip1 and image_chip2
     * are fixed side chips behind it.
     */
    public Image image_chip, image_chip1, image_chip2, bgTien;
    public Label lb_sochip;

    public ChipChuBan() {
        addActor(gr_lb_chip);

        image_chip = new Image(ResourceManager.shared().atlasThanbai.findRegion("chip30"));
        image_chip1 = new Image(ResourceManager.shared().atlasThanbai.findRegion("chip31"));
        image_chip2 = new Image(ResourceManager.shared().atlasThanbai.findRegion("chip32"));
        image_chip.setSize(25, 30);
        image_chip1.setSize(25, 30);
        image_chip2.setSize(25, 30);
        bgTien = new Image(ResourceManager.shared().atlasThanbai.findRegion("bgTien"));
        // Add order sets drawing order: the two side chips first, then image_chip on top.
        // gr_lb_chip, added earlier, sits under all three.
        addActor(image_chip1);
        addActor(image_chip2);
        addActor(image_chip);
        lb_sochip = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
        bgTien.setWidth(200);
        lb_sochip.setColor(Color.GOLD);
        lb_sochip.setWidth(bgTien.getWidth());
        lb_sochip.setHeight(bgTien.getHeight());
        lb_sochip.setAlignment(Align.left);
        // This uses bgTien's atlas height because it is only set to 60 two lines later; the label
        // height above reads the same pre-change value.
        setSize(bgTien.getWidth(), bgTien.getHeight() + image_chip.getHeight());
        bgTien.setPosition(0, 0);
        bgTien.setHeight(60);
        lb_sochip.setPosition(bgTien.getX(), bgTien.getY() + 40);
        gr_lb_chip.setSize(bgTien.getWidth() / 2, bgTien.getHeight() / 2);
        gr_lb_chip.addActor(bgTien);
        gr_lb_chip.addActor(lb_sochip);
        gr_lb_chip.setScale(0.5f);
        image_chip.setPosition(-image_chip.getWidth(), getHeight() / 2 - image_chip.getHeight() / 2);

        // The side chips are shifted 10 units right and left of the front chip and 5 units up,
        // which gives the stacked look.
        image_chip1.setPosition(-image_chip.getWidth() + 10, getHeight() / 2 - image_chip.getHeight() / 2 + 5);
        image_chip2.setPosition(-image_chip.getWidth() - 10, getHeight() / 2 - image_chip.getHeight() / 2 + 5);

        // The label group starts 38 units right of the front chip's left edge, level with its
        // bottom; with the chip at x = -25, that puts it at x = 13.
        gr_lb_chip.setPosition(image_chip.getX() + 38, image_chip.getY());
        setTouchable(Touchable.disabled);
    }

    /**
     * Only stores the value; the images, label and visibility are not touched.
     */
    public void setSoChip(long soChip) {
        this.soChip = soChip;
    }

    public void setMoneyChip(final long money) {
        soChip = money;
        TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("chip24"));

        // With betMoney 500, an amount of 3000 exceeds 2500 but not 5000 and shows chip32. Any
        // amount up to betMoney, negatives included, shows chip30.
        if (money > BaseInfo.gI().betMoney * 20) {
            textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("chip34"));
        } else if (money > BaseInfo.gI().betMoney * 10) {
            textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("chip33"));
        } else if (money > BaseInfo.gI().betMoney * 5) {
            textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("chip32"));
        } else if (money > BaseInfo.gI().betMoney * 1) {
            textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("chip31"));
        } else {
            textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("chip30"));
        }
        // Only the front chip changes; the side images keep chip31 and chip32 from the
        // constructor.
        image_chip.setDrawable(textDraw);
        // A zero amount hides the actor without clearing the label; any other amount makes it
        // visible again.
        if (money == 0) {
            setVisible(false);
        } else {
            setVisible(true);
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    lb_sochip.setText("" + BaseInfo.formatMoney(money));
                }
            });
        }
    }

    public long getMoneyChip() {
        return soChip;
    }
}
