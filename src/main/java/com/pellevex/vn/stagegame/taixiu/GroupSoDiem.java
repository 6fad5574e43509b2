/*
 * Builds a 109-pixel badge that ignores touches, with the point label and the countdown overlaying
 * the same area, both in royal blue.
 */
package com.pellevex.vn.stagegame.taixiu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public class GroupSoDiem extends Group{
	
	public Label sodiem;
	public CountDown countDown;
	
	public GroupSoDiem(){
		this.setSize(109, 109);
		this.setOrigin(Align.center);
		this.setTouchable(Touchable.disabled);// tat touch
		
		Image bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("xu_taixiu"));
		bkg.setSize(109, 109);
		
		//so diem
		sodiem = new Label("",ResourceManager.shared().lblStyleDam);
		sodiem.setColor(Color.ROYAL);
		sodiem.setSize(getWidth(), getHeight());
        sodiem.setAlignment(Align.center);
        addActor(sodiem);
		
		// dem nguoc
		countDown = new CountDown(getWidth(),getHeight(), ResourceManager.shared().lblStyleDam);
		countDown.lblTime.setColor(Color.ROYAL);
		addActor(countDown);
		
		
	}
}
