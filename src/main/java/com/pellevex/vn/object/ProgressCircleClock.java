/*
 * Scene2d group that draws a background image, a needle image on top and a centred yellow label.
 * The needle is half the background's height and pivots near its bottom centre, which sits close
 * to the background's middle, so rotating it sweeps like a clock hand. setPercentage and setTime
 * both just set that rotation, and setText changes the label on the render thread.
 */
package com.pellevex.vn.object;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public class ProgressCircleClock extends Group {

	public ProgressCircleClock(TextureRegion bkg, String kim) {
		background = new Image(bkg);
		kimDH = new Image(ResourceManager.shared().atlasThanbai.findRegion(kim));
		
		// Pivot is 5 px above the needle's bottom centre, so the hand turns about its base.
		kimDH.setOrigin(kimDH.getWidth() / 2, 5);
		kimDH.setPosition(background.getWidth() / 2 -kimDH.getWidth()/2, background.getHeight() / 2 - 6
				);
		kimDH.setHeight(background.getHeight() / 2);
		setOrigin(1, 1);
		addActor(background);
		addActor(kimDH);
		txtTime = new Label("0", ResourceManager.shared().lblStyleMoneyYellow);
		txtTime.setColor(Color.YELLOW);
		txtTime.setFontScale(0.6f);
		txtTime.setWidth(background.getWidth());
		txtTime.setTouchable(Touchable.disabled);
		txtTime.setAlignment(Align.center);
		addActor(txtTime);
		txtTime.setPosition(0, 18);
	}

	Image background;
	Image kimDH;

	float convertToDegrees(float angleInRadians) {
		// Degrees per radian; the other method uses radians per degree.
		float angleInDegrees = angleInRadians * 57.29578f;
		return angleInDegrees;
	}

	float convertToRadians(float angleInDegrees) {
		float angleInRadians = angleInDegrees * 0.017453292f;
		return angleInRadians;
	}

	public void setPercentage(float percent) {
		float fromAngle = convertToRadians(0);
		float toAngle = convertToRadians(percent * 360 / 100);
		fromAngle -= toAngle;
		// Negative rotation turns the hand clockwise; e.g. 25 percent gives -90 degrees.
		kimDH.setRotation(-percent * 360 / 100);
	}

	float percent;

	float degree = 0;

	public void setTime(float time) {
		// Each time unit turns the hand 30.85 degrees clockwise; e.g. time 2 gives -61.7 degrees.
		kimDH.setRotation(-time * 30.85f);
	}

	public float dura = 0;
	private com.badlogic.gdx.scenes.scene2d.ui.Label txtTime;

	public void setText(final String txt) {
		// postRunnable runs the update on the next frame on the rendering thread, so callers on
		// other threads can use setText.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				txtTime.setText(txt);	
			}
		});
	}
}
