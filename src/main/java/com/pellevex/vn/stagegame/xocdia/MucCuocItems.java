/*
 * A clickable stake button: an image with a black label centred over it that shows the formatted
 * amount. setSotienCuoc keeps the label in step with the stored amount, and a click hands control
 * to the subclass's selected().
 */
package com.pellevex.vn.stagegame.xocdia;

import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;

public abstract class MucCuocItems extends Group {

	public boolean isSelected = false;
	private long sotien = 0;
	public Image image;
	public Label money;

	public MucCuocItems(TextureRegion region) {
		image = new Image(region);
		addActor(image);
		setSize(image.getWidth(), image.getHeight());
		// The label starts by showing the formatted value of 0.
		money = new Label("" + BaseInfo.formatmoney(sotien),
				ResourceManager.shared().lblStyleTahoma12);
		// The label spans the whole group, so Align.center centres the text over the image.
		money.setWidth(getWidth());
		money.setHeight(getHeight());
		// centered
		money.setAlignment(Align.center);
		money.setColor(Color.BLACK);
		addActor(money);
		addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Each click is passed on to the subclass; isSelected is not changed here.
				MucCuocItems.this.selected();
			};
		});
	}

	public long getSotienCuoc() {
		return sotien;
	}

	public void setSotienCuoc(long sotien) {
		this.sotien = sotien;
		money.setText("" + BaseInfo.formatmoney(sotien));
	}

	public abstract void selected();
}
