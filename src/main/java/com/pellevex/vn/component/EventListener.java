package com.pellevex.vn.component;

import com.badlogic.gdx.scenes.scene2d.Event;

/**
 * An EventListener receives events.
 * 
 */
public interface EventListener {
	
	/** Called with the event when an actor's listener list is notified. */
	boolean handle (Event event);
}
