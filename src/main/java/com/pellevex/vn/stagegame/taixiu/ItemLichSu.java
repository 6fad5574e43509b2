/*
 * Shows one 21-pixel marker centred in a 30x30 cell that switches between two skin drawables, and
 * records which one is shown and a session number.
 */
package com.pellevex.vn.stagegame.taixiu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public class ItemLichSu extends Group {

	private Image image;
	private Drawable[] drawable = new Drawable[2];
	public int number_phien,v;
	
	public ItemLichSu(long phien){
		drawable[0] = ResourceManager.shared().skinThanbai.getDrawable("do1");
		drawable[1] = ResourceManager.shared().skinThanbai.getDrawable("trang1");
        
        image = new Image(drawable[0]);
        
        image.setSize(21, 21);

		image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
		
		setOrigin(Align.center);
		setSize(30, 30);
		
		number_phien = 1;
		
        addActor(image);
        image.setPosition(getWidth()/2-image.getWidth()/2, getHeight()/2-image.getHeight()/2);
		
		v = 0;
	}
	
	
	/**
	 * v selects the drawable, 0 for do1 and 1 for trang1, and any other value throws
	 * ArrayIndexOutOfBoundsException; getDrawable and getPhien return the stored v and phien.
	 */
	public void update(int v,int phien){
		this.v = v;
		image.setDrawable(drawable[v]);
		number_phien = phien;
	}
	public int getDrawable() {
		return v;
	}
	public int getPhien() {
		return number_phien;
	}
	/**
	 * Zeroes only the session number; the drawable and v are kept.
	 */
	public void resetItemLichSu() {
		number_phien = 0;
	}

}
