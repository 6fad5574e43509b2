package com.pellevex.vn.component;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;

/**
 * An {@link EventListener} that receives a notification when the value of an actor changes.
 *
 */
abstract public class ChangeListener implements EventListener {
	
	@Override
	public boolean handle (Event event) {
		// Only ChangeEvent reaches changed(); other events are ignored. The result is false
		// whatever the event type.
		if (event instanceof ChangeEvent)
			changed((ChangeEvent)event, event.getTarget());
		return false;
	}

	/** @param actor Will be the target actor of the change event. */
	abstract public void changed (ChangeEvent event, Actor actor);

	/** An {@link Event} fired when the value on an actor changes. */
	static public class ChangeEvent extends Event {
	}
}
