/*
 * Shows a loading spinner: a wheel image turned without end about its own center. The image sits
 * in a static field, so each new stage replaces the one held there.
 */
package com.pellevex.vn.stagegame;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pellevex.vn.screens.LoadingScreen;
import com.pellevex.vn.stagegame.base.GameStage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;

public class FitViewLoading extends GameStage {
	public static Image banhXe;

	public FitViewLoading(LoadingScreen screen, Viewport view) {
		super(screen, view);
		Texture _banhXe = new Texture(Gdx.files.internal("data/load3.png"));
		// Linear filtering smooths the edges while the image is rotated.
		_banhXe.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		banhXe = new Image(_banhXe);
		// Centers the image on x = 480 with a 7 px shift to the right, at a fixed height of 170.
		banhXe.setPosition(480 - banhXe.getWidth() / 2 + 7, 170);
		banhXe.setOrigin(Align.center);
		// Turning -10 degrees every 0.1 s gives a steady 100 degrees per second clockwise.
		banhXe.addAction(Actions.forever(Actions.rotateBy(-10, 0.1f)));
		addActor(banhXe);

	}

}
