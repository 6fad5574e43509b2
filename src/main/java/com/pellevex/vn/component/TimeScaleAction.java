/*
 * Wraps another action and advances it by each frame's delta times scale. Scale starts at 0, so
 * the wrapped action gets no time until setScale is called. A null wrapped action counts as
 * finished at once.
 */
package com.pellevex.vn.component;

import com.badlogic.gdx.scenes.scene2d.actions.DelegateAction;

/** Scale the delta applied to an action. */
public class TimeScaleAction extends DelegateAction {
	private float scale;

	protected boolean delegate (float delta) {
		return action == null ? true : action.act(scale * delta);
	}

	public float getScale () {
		return scale;
	}

	public void setScale (float scale) {
		this.scale = scale;
	}
}
