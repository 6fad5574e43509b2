/*
 * Extends Image with a frame animation: the array constructor builds a looping Animation, start
 * turns it on or off, and act swaps the drawable to the current key frame on each tick while it
 * runs.
 */
package com.pellevex.vn.items;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;

public class MyImage extends Image {
	
	Animation<TextureRegion> animation;
	private boolean isStart;
	float dura;
	TextureRegion curFrame;
	public MyImage(TextureRegion[] texs,float duraFrame){
		// The first frame sets the initial drawable and size, so an empty array throws here.
		super(texs[0]);
		
		// A centred origin makes scaling act about the middle.
		setOrigin(getWidth()/2, getHeight()/2);
		isStart=false;
		animation=new Animation(duraFrame, texs);
		dura=0;
	}
	public MyImage(String name){
		super(ResourceManager.shared().atlasThanbai.findRegion(name) );
	}
	
	public MyImage() {
	}
	public MyImage(NinePatch patch) {
		super(patch);
	}
	public MyImage(TextureRegion region) {
		super(region);
	}
	public MyImage(Texture texture) {
		super(texture);
	}
	public MyImage(Skin skin, String drawableName) {
		super(skin, drawableName);
	}
	public MyImage(Drawable drawable) {
		super(drawable);
	}
	public MyImage(Drawable drawable, Scaling scaling) {
		super(drawable, scaling);
	}
	public MyImage(Drawable drawable, Scaling scaling, int align) {
		super(drawable, scaling, align);
		
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		if(isStart){
			dura+=delta;
			// With 0.1 s frames and 0.35 s elapsed, frame index 3 is shown; looping wraps the
			// index past the last frame.
			curFrame = animation.getKeyFrame(dura, true);
			setDrawable(new TextureRegionDrawable(curFrame));
		}else {
			// Stopping resets the clock so the next start begins at the first frame; the drawable
			// stays on the last frame shown.
			if(dura!=0)
			dura=0;
		}
	}
	public void start(boolean b){
		isStart=b;
	}
}
