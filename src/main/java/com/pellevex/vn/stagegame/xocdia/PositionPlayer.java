/*
 * An empty-seat marker sized to its image that pulses briefly when clicked, plus a shared table of
 * seat coordinates.
 */
package com.pellevex.vn.stagegame.xocdia;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;

public class PositionPlayer extends Group {
	/**
	 * Entry i pairs posX[i] with posY[i] to give nine seats, so both arrays must stay the same
	 * length.
	 */
	public static final float[] posX = { 60, 23, 88, 261, 440, 622, 788, 858,
		820 };
	public static final float[] posY = { 100, 242, 384, 420, 420, 420, 384,
			242, 100 };
	public Image moichoi;
	private Vector2 posorigin;

	public PositionPlayer() {
		moichoi = new Image(ResourceManager.shared().atlasThanbai
				.findRegion("Moi_choi"));
		addActor(moichoi);
		setSize(moichoi.getWidth(), moichoi.getHeight());
		// origin at center
		setOrigin(Align.center);
		// Taken after setSize and setOrigin, so it holds half the image width and height. It is
		// not updated if the size changes later.
		posorigin = new Vector2(getOriginX(), getOriginY());
		addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Scales to 1.1 over 0.1 and back to 1 over 0.1, growing about the centre origin
				// set above.
				PositionPlayer.this.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f,0.1f), Actions.scaleTo(1, 1,0.1f)));
			};
		});
	}

	public Vector2 getPosOrigin() {
		return posorigin;
	}
}
