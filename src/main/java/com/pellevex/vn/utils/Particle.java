/*
 * Wraps one pooled particle effect, taking it from a ParticleEffectPool and handing it back when
 * done. update advances the effect and frees it to the pool once it is complete, setting finish.
 * draw renders at the stored x, y only while visible and holding an effect.
 */
package com.pellevex.vn.utils;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Particle {
	public int type;
	float x, y;
	ParticleEffectPool pool;
	ParticleEffectPool.PooledEffect poolEffect;
	boolean finish;
	boolean visible;


	public Particle(ParticleEffectPool pool) {
		super();
		this.pool = pool;
		obtain();
		visible = true;
	}

	public Particle(ParticleEffectPool pool, boolean showFirstTime) {
		super();
		this.pool = pool;
		if (showFirstTime) {
			// With showFirstTime false, no effect is held until obtain is called; setSize,
			// draw(batch, x, y) and dispose use poolEffect without a null check, so obtain must
			// come first.
			obtain();
		}
		visible = true;
	}

	public void setSize(float value) {
		// Only the high value of the first emitter's x scale changes.
		poolEffect.getEmitters().get(0).getXScale().setHigh(value);
	}

	public void obtain() {
		poolEffect = pool.obtain();
		finish = false;
	}

	public void free() {
		if (poolEffect != null) {
			poolEffect.free();
			finish = true;
		}
	}

	public void draw(SpriteBatch batch, float x, float y) {
		poolEffect.setPosition(x, y);
		draw(batch);
	}

	public void draw(SpriteBatch batch) {
		if (visible && poolEffect != null) {
			poolEffect.setPosition(x, y);
			poolEffect.draw(batch);
		}
	}

	public void update(float delta) {
		if (poolEffect != null) {
			poolEffect.update(delta);
			if (poolEffect.isComplete()) {
				free();
			}
		}
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public ParticleEffectPool getPool() {
		return pool;
	}

	public ParticleEffectPool.PooledEffect getPoolEffect() {
		return poolEffect;
	}

	public void dispose() {
		poolEffect.free();
		// clear discards every free effect held by the pool, which other Particles may share.
		pool.clear();
	}

	public boolean isFinish() {
		return finish;
	}

	public void setFinish(boolean finish) {
		this.finish = finish;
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

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

}
