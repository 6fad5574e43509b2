package com.pellevex.vn.component;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/** An action that transitions from a relative start value to relative end value. */
abstract public class RelativeTemporalAction extends TemporalAction {
	private float lastPercent;

	protected void begin () {
		lastPercent = 0;
	}

	protected void update (float percent) {
		// Passes only the step since the last update, so the deltas add up to the current percent.
		// For example, 0.3 then 0.5 gives 0.3 and then 0.2.
		updateRelative(percent - lastPercent);
		lastPercent = percent;
	}

	/**
	 * @param percentDelta The change in percentage from the last update to the current update. Typically used to modify the
	 *           target's relative property values.
	 */
	abstract protected void updateRelative (float percentDelta);
}
