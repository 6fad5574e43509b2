/*
 * Toggle box made of two atlas images with a label to its right. A click flips isChecked, updates
 * the images and calls the subclass's click(). setChecked changes the state and images without
 * calling click(), which lets owners sync boxes from code.
 */
package com.pellevex.vn.moibanbefb;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.Color;

public abstract class CheckBoxHS extends Group {
	private boolean isChecked = false;
	private Image box;
	/**
	 * Public so owners can show or hide the tick directly.
	 */
	public Image tick;
	private Label title;

	public CheckBoxHS(String tit) {
		box = new Image(ResourceManager.shared().atlasThanbai.findRegion("uncheck"));
		box.setPosition(0, 0);
		addActor(box);

		tick = new Image(ResourceManager.shared().atlasThanbai.findRegion("ticked"));
		tick.setVisible(isChecked);
		// The tick is centred over the box.
		tick.setPosition(box.getWidth() / 2 - tick.getWidth() / 2, box.getHeight() / 2 - tick.getHeight() / 2);
		addActor(tick);

		Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().fonttahoma20, Color.WHITE);
		title = new Label("" + tit, style);
		// Because the label gets the box's height, the centring below puts it at the box's y, 10
		// units to its right.
		title.setHeight(box.getHeight());
		title.setPosition(box.getX() + box.getWidth() + 10, box.getY() + box.getHeight() / 2 - title.getHeight() / 2);

		addActor(title);
		// The width is box plus label width; the 10-unit gap is not counted.
		setSize(box.getWidth() + title.getWidth(), box.getHeight());
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				isChecked = !isChecked;
				tick.setVisible(isChecked);
				click();
			}
		});
	}

	/**
	 * Variant with named atlas regions. Here the box image is hidden while checked, so the tick
	 * replaces it rather than sitting over it.
	 */
	public CheckBoxHS(String tit, String regioncheck, String regionunchec) {
		box = new Image(ResourceManager.shared().atlasThanbai.findRegion(regionunchec));
		box.setPosition(0, 0);
		addActor(box);
		tick = new Image(ResourceManager.shared().atlasThanbai.findRegion(regioncheck));
		tick.setVisible(isChecked);
		tick.setPosition(box.getWidth() / 2 - tick.getWidth() / 2, box.getHeight() / 2 - tick.getHeight() / 2);
		addActor(tick);
		Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().fonttahoma20, Color.WHITE);
		title = new Label("" + tit, style);
		title.setHeight(box.getHeight());
		title.setPosition(box.getX() + box.getWidth() + 10, box.getY() + box.getHeight() / 2 - title.getHeight() / 2);

		addActor(title);
		setSize(box.getWidth() + title.getWidth(), box.getHeight());
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				isChecked = !isChecked;
				tick.setVisible(isChecked);
				box.setVisible(!isChecked);
				click();
			}
		});
	}

	public abstract void click();

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean check) {
		isChecked = check;
		tick.setVisible(check);
		box.setVisible(!check);
	}

	public void setText(String text) {
		title.setText(text);
	}

}
