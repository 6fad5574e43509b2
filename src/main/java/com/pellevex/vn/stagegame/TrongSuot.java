/*
 * An empty GameStage that only passes its MainScreen to the base class.
 */
package com.pellevex.vn.stagegame;

import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.base.GameStage;

public class TrongSuot extends GameStage {

	public TrongSuot(final MainScreen screen) {
		super(screen);
	}
}
