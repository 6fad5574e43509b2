/*
 * A tappable shop tile showing a background image, a "+ amount" label and a "price USD" label, and
 * forwarding clicks to the subclass's click(). The group is 10 px wider than its image, with its
 * origin at the centre, so the 1.1 press scale grows the tile about its middle and resets to 1 on
 * release.
 */
package com.pellevex.vn.dialog;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;

public abstract class InAppItems extends Group {

	Image back;
	public Label coin, price;

	public InAppItems(TextureRegion txt, String xu, String prices) {
		back = new Image(txt);
		addActor(back);

		setSize(back.getWidth() + 10, back.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		// getX(Align.center) is read while the group is still at x 0, so it equals half the group
		// width; an image 100 px wide gives a 110 px group, centre 55, and the image starting at x
		// 5.
		back.setPosition(getX(Align.center), getY(Align.center), Align.center);

		coin = new Label("+ " + xu, ResourceManager.shared().lblStyleTahoma20);
		// Labels are centred on that same point using their preferred widths, with the amount at y
		// 50 and the price below it at y 15.
		coin.setPosition(getX(Align.center) - coin.getPrefWidth() / 2, 50);
		addActor(coin);
		coin.setColor(Color.BLUE);

		price = new Label(prices + " USD", ResourceManager.shared().lblStyleTahoma20);
		price.setColor(Color.WHITE);
		price.setPosition(getX(Align.center) - price.getPrefWidth() / 2, 15);
		addActor(price);
		
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				click();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				InAppItems.this.setScale(1.1f);
				// Returning super's result keeps this listener receiving touchUp for the press,
				// which restores the scale.
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				InAppItems.this.setScale(1);
			}
		});
	}

	public abstract void click();
}
