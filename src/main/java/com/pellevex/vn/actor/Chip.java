/*
 * Chip shows a chip image with a money label group placed beside it, used as a non-touchable
 * display. setMoneyChip stores the amount, picks one of five chip images by comparing it with
 * multiples of BaseInfo's betMoney, and hides the whole chip when the amount is zero. The label
 * text is set later on the render thread, so it changes one frame after the image.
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

public class Chip extends Group {

	private Group gr_lb_chip = new Group();
	public Image image_chip, bgTien;
	private long soChip;
	public Label lb_sochip;

	
	public Chip() {
		addActor(gr_lb_chip);
		image_chip = new Image(ResourceManager.shared().atlasThanbai.findRegion("chip20"));
		bgTien = new Image(ResourceManager.shared().atlasThanbai.findRegion("bgTien"));
		addActor(image_chip);
		lb_sochip = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
		bgTien.setWidth(200);
		lb_sochip.setColor(Color.YELLOW);
		lb_sochip.setWidth(bgTien.getWidth());
		lb_sochip.setHeight(bgTien.getHeight());
		lb_sochip.setAlignment(Align.center);
		// The size uses bgTien's height from its atlas region, because it is taken before that
		// height is set to 60.
		setSize(bgTien.getWidth(), bgTien.getHeight() + image_chip.getHeight());
		bgTien.setPosition(0, 0);
		bgTien.setHeight(60);
		bgTien.setColor(1, 1, 1, 0.7f);
		lb_sochip.setPosition(bgTien.getX(), bgTien.getY() + 45);
		gr_lb_chip.setSize(bgTien.getWidth() / 2, bgTien.getHeight() / 2);
		gr_lb_chip.addActor(bgTien);
		gr_lb_chip.addActor(lb_sochip);
		// The label group is drawn at 45% of its 200-wide background.
		gr_lb_chip.setScale(0.45f);

		// A negative x puts the chip image to the left of the actor's origin, and the label group
		// starts at the chip's right edge.
		image_chip.setPosition(-image_chip.getWidth(), getHeight() / 2 - image_chip.getHeight() / 2);
		gr_lb_chip.setPosition(image_chip.getX(Align.right), image_chip.getY(Align.center) - gr_lb_chip.getHeight() / 2);
		setTouchable(Touchable.disabled);
	}

	public void setPoslblMoney() {
		// Moves the label group to the chip's left side, overlapping it by 10 units.
		gr_lb_chip.setPosition(image_chip.getX() - gr_lb_chip.getWidth() + 10,
				image_chip.getY(Align.center) - gr_lb_chip.getHeight() / 2);
	}

	public void setSoChip(long soChip) {
		// Stores the amount only; the image and label keep their old state.
		this.soChip = soChip;
	}

	public void setMoneyChip(final long money) {
		this.soChip = money;
		TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("chip24"));
		// Tiers are strict, so a value equal to a boundary drops to the lower tier: with betMoney
		// 100, 700 gives chip22 and 500 gives chip21.
		if (money > BaseInfo.gI().betMoney * 20L) {
			 textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("chip24"));
		} else if (money > BaseInfo.gI().betMoney * 10L) {
			textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("chip23"));
		} else if (money > BaseInfo.gI().betMoney * 5L) {
			textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("chip22"));
		} else if (money > BaseInfo.gI().betMoney * 1L) {
			textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("chip21"));
		} else {
			textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("chip20"));
		}
		image_chip.setDrawable(textDraw);
		if (money == 0) {
			setVisible(false);
		} else {
			setVisible(true);
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					// The label is set on the render thread, so it updates on a later frame than
					// the image.
					lb_sochip.setText("" + BaseInfo.formatMoney(money));
				}
			});
		}
	}

	public long getMoneyChip() {
		return soChip;
	}
	
}
