package com.pellevex.vn.component;

import com.badlogic.gdx.scenes.scene2d.actions.DelegateAction;

/** Repeats an action a number of times or forever. */
public class RepeatAction extends DelegateAction {
	/** Value for {@link #setCount(int)} that causes the action to run forever. */
	static public final int FOREVER = -1;

	private int repeatCount;
	private boolean finished;
	private int executedCount;

	protected boolean delegate (float delta) {
		// A count of 0 returns done before acting even once. FOREVER (-1) never matches, because
		// executedCount stays 0.
		if (executedCount == repeatCount) return true;

		if (action.act(delta)) {
			// finish() takes effect only when the current cycle completes.
			if (finished) return true;
			// Only positive counts are tallied, so FOREVER loops until finish() is called.
			if (repeatCount > 0) executedCount++;
			if (executedCount == repeatCount) return true;
			if (action != null) action.restart();
		}
		return false;
	}

	/** Causes the action to not repeat again. */
	public void finish () {
		finished = true;
	}

	public void restart () {
		super.restart();
		executedCount = 0;
		finished = false;
	}

	/** @param count Number of times to repeat delegate action. Can be {@link #FOREVER}. */
	public void setCount (int count) {
		this.repeatCount = count;
	}

	public int getCount () {
		return repeatCount;
	}
}
