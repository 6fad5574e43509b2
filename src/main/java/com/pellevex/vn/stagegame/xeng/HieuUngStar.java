/*
 * A group that draws a particle effect, loaded from particle/lucky_effect.p, after its children.
 * Each frame, act reads status: while true it shows the group and advances and starts the effect,
 * otherwise it hides the group.
 */
package com.pellevex.vn.stagegame.xeng;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class HieuUngStar extends Group {
	public ParticleEffect particleEffect;
	public boolean status=false;
	
	public HieuUngStar(){
		super();
		particleEffect= new ParticleEffect();
		particleEffect.load(Gdx.files.internal("particle/lucky_effect.p"),Gdx.files.internal("particle"));
		setVisible(false);
		
	}

	@Override
	protected void drawChildren(Batch batch, float parentAlpha) {
		super.drawChildren(batch, parentAlpha);
		particleEffect.draw(batch);
	}


	@Override
	public void act(float delta) {
		super.act(delta);
		// Polled every frame, so setting status is the only switch callers need; visibility
		// follows it on the next act.
		if(status){
			setVisible(true);
			particleEffect.update(delta);
			particleEffect.start();
			
		}else{
			if(!status){
				// Advances the effect by zero time, so its state does not move while hidden.
				particleEffect.update(0);
				setVisible(false);			
			}
		}
	}
	

}
