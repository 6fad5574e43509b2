/*
 * Draws the "bat" region with a countdown number on top. It is not an Actor itself: its owner
 * calls act and draw and sets x and y. setrun starts the GroupTimer it adds to the stage, act
 * stops the countdown once about half a second remains, and draw formats the remaining whole
 * seconds with a leading zero below 10.
 */
package com.pellevex.vn.stagegame.xocdia;

import com.pellevex.vn.actor.GroupTimer;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class GroupBAT {
	public float x;
	public float y;
	/**
	 * Second count the current countdown started from. Remaining time is demnguoc minus
	 * timer.dura.
	 */
	private int demnguoc=0;
	public boolean isShowTime=false;
	String time="";
	XocDiaStage diaStage;
	TextureRegion bat;
	public float width;
	public float height;
	GroupTimer timer;
	BitmapFont font;
	
	public GroupBAT(XocDiaStage stage) {
		diaStage=stage;
		bat=ResourceManager.shared().atlasThanbai.findRegion("bat");
		width=bat.getRegionWidth();
		height=bat.getRegionHeight();
		
		
		timer=new GroupTimer(ResourceManager.shared().atlasThanbai.findRegion("timer2"));
		// The timer is added to the stage as its own actor, so it is updated and drawn
		// independently of this object.
		stage.addActor(timer);
		
		font=ResourceManager.shared().font_time;
	}
	
	public void setrun(int timerun){
		// Zero or less stops the countdown and hides the number; demnguoc keeps its previous
		// value.
		if (timerun<=0) {
			isShowTime=false;
			timer.setRun(0);
		} else {
			isShowTime=true;
			timer.setRun(timerun);
			demnguoc = timerun;
		}
	}
	
	public void act(float delta) {
		// Stops early when at most 0.5 s remains. For example, with demnguoc 15 and dura 14.6 the
		// difference is 0.4, so setrun(-1) runs.
		if (isShowTime && demnguoc-timer.dura <= 0.5f) {
			setrun(-1);
		}
	}
	
	public void draw(Batch batch, float xx, float yy) {
		// dura is truncated to an int before subtracting. With demnguoc 15, dura 3.2 gives "11"
		// and dura 6.3 gives "08".
		if (demnguoc-(int)timer.dura>=10) {
			time=""+(demnguoc-(int)timer.dura);
		}else{
			time="0"+(demnguoc-(int)timer.dura);
		}
		batch.draw(bat, x, y);
		
		if (isShowTime) {
			// The number is placed relative to the region's centre, shifted 10 px left and 7 px
			// up.
			font.draw(batch, time, x+getWidth()/2-10, y+getHeight()/2+7);
		}
	}
	
	public float getX() {
		return x;
	}
	public void setX(float x) {
		this.x = x;
	}
	public float getY() {
		return y;
	}
	public void setY(float y) {
		this.y = y;
	}
	public float getWidth() {
		return width;
	}
	public void setWidth(float width) {
		this.width = width;
	}
	public float getHeight() {
		return height;
	}
	public void setHeight(float height) {
		this.height = height;
	}
	public void setPosition(float x, float y) {
		this.x=x;
		this.y=y;
	}
	
	
	
}
