/*
 * Draws a loading overlay: a spinner sprite with a caption sprite drawn on top, both centred on
 * the point (480, 270), and only while the owning dialog is showing. Each act call turns the
 * spinner 5 degrees clockwise and adds delta to a timer; show() hides the keyboard and resets that
 * timer.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class GroupWaiting extends BaseGroup {

	Sprite chu, xoay;
	private float count = 0;
	
	public GroupWaiting(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		chu = new Sprite(new Texture(Gdx.files.internal("data/chuR.png")));
		chu.setPosition(480 - chu.getWidth()/2, 270 - chu.getHeight()/2);
		
		xoay = new Sprite(new Texture(Gdx.files.internal("data/xoay_loading.png")));
		xoay.setPosition(480 - xoay.getWidth()/2, 270 - xoay.getHeight()/2);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if(dialog.isShowing) {
			xoay.draw(batch);
			chu.draw(batch);
		}
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		count += delta;
		// Delta is in seconds, so the dialog is hidden about 30 seconds after show(), around 1800
		// frames at 60 fps.
		if(count >= 30) {
			dialog.onHide();
		}
		xoay.rotate(-5);
	}
	
	@Override
	public void show() {
		super.show();
		mainGame.mainScreen.keyboard.onHide();
		count = 0;
	}
}
