/*
 * Shows a minutes-and-seconds countdown in a centred label that ignores touches; setCountDown
 * starts it and act ticks it down each frame until it hides itself at zero.
 */
package com.pellevex.vn.stagegame.taixiu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public class CountDown  extends Group{
	/**
	 * Seconds left; 0 or less means stopped, and act then leaves the label alone.
	 */
	float totalTime;
	public Label lblTime;
	public CountDown(float w,float h, Label.LabelStyle labelStyle){
		this.setSize(w, h);
		setTouchable(Touchable.disabled);
		totalTime = 0;
		lblTime =new Label("00:00", labelStyle);
		lblTime.setSize(this.getWidth(), this.getHeight());
		lblTime.setAlignment(Align.center);
		this.addActor(lblTime);
		this.setCountDown(0);
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		if(totalTime > 0){
			// Subtracts the global frame time from Gdx.graphics, not the delta passed to act.
			float deltaTime = Gdx.graphics.getDeltaTime();
			totalTime -= deltaTime;
			// E.g. 125.4 s truncates to 125, giving m=2, s=5 and the text "02 : 05"; under 1 s
			// both are 0, so the label reads 00:00 and is hidden.
			int m = ((int)totalTime)/60;
			int s = ((int)totalTime)%60;
			if(m <= 0 && s <=0){
				lblTime.setText("00:00");
				setCountDown(0);
			} else{
				lblTime.setText((m >=10 ? m : "0"+m) + " : "+ (s>=10 ? s : "0"+s));
			}
		}
	}
	/**
	 * Sets the remaining seconds and shows the label only for a positive time.
	 */
	public void setCountDown(float time){
		totalTime = time;
		if(totalTime >0){
			lblTime.setVisible(true);
		}else{
			lblTime.setVisible(false);
		}
	}
}
