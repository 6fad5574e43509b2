/*
 * Card is a playing-card actor that draws one card face from ResourceManager, chosen through the
 * static cardPaint table, and can overlay a second region when its setMo flag is on. setCardType
 * must run before any setId call, because cardPaint starts null and setId indexes it. When
 * isChoose is set, draw eases the card upward by up to 20 units each frame, and it eases the card
 * back down when isChoose is cleared.
 */
package com.pellevex.vn.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Card extends Group {
	/**
	 * Identity table: with it, an id indexes ResourceManager's card array directly.
	 */
	static int[] pNumber = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26,
			27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52 };
	public static int[] aNumber = { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 0, 1, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 13, 14, 28,
			29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 26, 27, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 39, 40, 52 };
	public static int[] cardPaint;
	public boolean isChoose;
	float deltaY = 0;
	boolean isMove = false;
	boolean onlyCLick = false;
	private TextureRegion regionCardMo = ResourceManager.shared().atlasThanbai.findRegion("cardmo");
	private TextureRegion regionCard = ResourceManager.shared().card[51];
	private int id;
	private boolean isCardMo = false;

	public static void setCardType(int type) {
		if (type == 0)
			cardPaint = pNumber;
		else
			cardPaint = aNumber;
	}

	public static float _H() {
		return ResourceManager.shared().card[0].getRegionHeight();
	}

	public static float _W() {
		return ResourceManager.shared().card[0].getRegionWidth();
	}

	public Card() {
		setWidth(regionCard.getRegionWidth());
		setHeight(regionCard.getRegionHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Children are drawn first, so the card face and overlay are painted on top of them.
		super.draw(batch, parentAlpha);
		if (isChoose) {
			// Moves half the remaining distance per frame when parentAlpha is 1: from 0 it goes
			// 10, 15, 17.5, and so on toward 20.
			if (deltaY < 20)
				deltaY += (20 - deltaY) * parentAlpha / 2;
			else
				deltaY = 20;
		} else {
			if (deltaY > 0)
				deltaY += (0 - deltaY) * parentAlpha / 2;
			else
				deltaY = 0;
		}
		batch.setColor(getColor());
		batch.draw(regionCard, getX(), getY() + deltaY, getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
				getScaleY(), getRotation());
		if (isCardMo) {
			batch.draw(regionCardMo, getX(), getY() + deltaY, getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
					getScaleY(), getRotation());
		}

	}

	public void setChoose(boolean isChoose) {
		this.isChoose = isChoose;
		isMove = false;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		// Ids outside 0..52 are clamped to 52, so any bad value still indexes valid table entries.
		if(id >52) {
			id = 52;
		}
		if (id < 0) {
			id = 52;
		}
		this.id = id;
		regionCard = ResourceManager.shared().card[cardPaint[id]];
		// Clearing the choose state and lift keeps a reused card from keeping its previous raised
		// position.
		isChoose = false;
		deltaY = 0;
	}

	public void setMo(boolean isCardMo) {
		this.isCardMo = isCardMo;
	}

	public boolean isMo() {
		return this.isCardMo;
	}
}
