/*
 * Draws a dice plate with four pieces and a cover on top, and runs three frame-driven animations
 * on them. set_quan gives the first N pieces the red texture and the rest the white one, then
 * scatters all four over four randomized slots in a random order. lacdia, daybat and action_mobat
 * only set flags: lacdia shakes the plate sideways, daybat lowers the cover and action_mobat
 * raises it. update(delta) advances whichever flags are set, and draw renders plate, pieces and
 * cover at the resulting positions. Piece positions are offsets from the plate's x and y, so the
 * pieces move with the plate.
 */
package com.pellevex.vn.stagegame.xocdia;

import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class GroupDIA {
	/**
	 * Number of pieces that get the red texture; set_quan overwrites it.
	 */
	public int so_con_do = 3;
	Vector2 pos1 = new Vector2(0, 0);
	Vector2 pos2 = new Vector2(0, 0);
	Vector2 pos3 = new Vector2(0, 0);
	Vector2 pos4 = new Vector2(0, 0);
	private float x;
	private float y;
	private float width;
	private float height;
	/**
	 * timeLacDia is the shake length set by lacdia and time_lacdia the time shaken so far; both
	 * use the same unit as update's delta.
	 */
	private float timeLacDia;
	private float time_lacdia;
	/**
	 * Shake direction: false moves right and true moves left.
	 */
	private boolean moveleft = false;
	private boolean isLacDia = false;
	private boolean isDaybat = false;
	private boolean isMoBat = false;
	public XocDiaStage xocDiaStage;

	public GroupDIA(XocDiaStage xocDiaStage) {
		this.xocDiaStage = xocDiaStage;
		region_trang = ResourceManager.shared().atlasThanbai
				.findRegion("trang1");
		region_do = ResourceManager.shared().atlasThanbai.findRegion("do1");
		dia = ResourceManager.shared().atlasThanbai.findRegion("dia");
		width = dia.getRegionWidth();
		height = dia.getRegionHeight();
		la = new QuanXoc[4];
		// Only fills the four slots here; the loop below starts every piece at the plate centre.
		random_pos();
		for (int i = 0; i < 4; i++) {
			la[i] = new QuanXoc();
			la[i].setPosition(getWidth() / 2, getHeight() / 2);
		}
		// The cover must exist before setPosition is ever called, because setPosition re-centres
		// it.
		bat = new GroupBAT(this.xocDiaStage);
		bat.setPosition(
				getX() + getWidth() / 2 - bat.getWidth() / 2,
				getY() + getHeight() / 2 - bat.getHeight() / 2);
	}
	TextureRegion region_trang;
	TextureRegion region_do;

	public void set_quan(int quan_do) {
		so_con_do = quan_do;
		random_pos();
		for (int i = 0; i < 4; i++) {
			// Indices below so_con_do are red. For 3, la[0..2] are red and la[3] is white; 0 or
			// less makes all four white, and 4 or more makes all four red.
			if (i < so_con_do)
				la[i].region = region_do;
			else
				la[i].region = region_trang;
		}
		// MathUtils.random(1, 24) includes both ends, so every case in setpos can be picked and
		// default is never reached from here. The shuffle is needed because red pieces always sit
		// at the lowest indices.
		setpos(MathUtils.random(1, 24));
	}

	/**
	 * Four slots, one per quadrant, with disjoint ranges (x 25–50 or 58–75, y 35–50 or 57–70), so
	 * no two pieces get the same origin.
	 */
	private void random_pos() {
		pos1.set(MathUtils.random(25, 50), MathUtils.random(35, 50));
		pos2.set(MathUtils.random(58, 75), MathUtils.random(35, 50));
		pos3.set(MathUtils.random(25, 50), MathUtils.random(57, 70));
		pos4.set(MathUtils.random(58, 75), MathUtils.random(57, 70));
	}

	/**
	 * The 24 cases are the 4! ways to assign the four slots to the four pieces. For example, type
	 * 7 puts la[0] on pos2 and la[1] on pos1. Any other value leaves the positions unchanged.
	 */
	private void setpos(int type) {
		switch (type) {
		case 1:
			la[0].setPosition(pos1.x, pos1.y);
			la[1].setPosition(pos2.x, pos2.y);
			la[2].setPosition(pos3.x, pos3.y);
			la[3].setPosition(pos4.x, pos4.y);
			break;
		case 2:
			la[0].setPosition(pos1.x, pos1.y);
			la[1].setPosition(pos2.x, pos2.y);
			la[2].setPosition(pos4.x, pos4.y);
			la[3].setPosition(pos3.x, pos3.y);
			break;
		case 3:
			la[0].setPosition(pos1.x, pos1.y);
			la[1].setPosition(pos3.x, pos3.y);
			la[2].setPosition(pos2.x, pos2.y);
			la[3].setPosition(pos4.x, pos4.y);
			break;
		case 4:
			la[0].setPosition(pos1.x, pos1.y);
			la[1].setPosition(pos3.x, pos3.y);
			la[2].setPosition(pos4.x, pos4.y);
			la[3].setPosition(pos2.x, pos2.y);
			break;
		case 5:
			la[0].setPosition(pos1.x, pos1.y);
			la[1].setPosition(pos4.x, pos4.y);
			la[2].setPosition(pos2.x, pos2.y);
			la[3].setPosition(pos3.x, pos3.y);
			break;
		case 6:
			la[0].setPosition(pos1.x, pos1.y);
			la[1].setPosition(pos4.x, pos4.y);
			la[2].setPosition(pos3.x, pos3.y);
			la[3].setPosition(pos2.x, pos2.y);
			break;
		case 7:
			la[0].setPosition(pos2.x, pos2.y);
			la[1].setPosition(pos1.x, pos1.y);
			la[2].setPosition(pos3.x, pos3.y);
			la[3].setPosition(pos4.x, pos4.y);
			break;
		case 8:
			la[0].setPosition(pos2.x, pos2.y);
			la[1].setPosition(pos1.x, pos1.y);
			la[2].setPosition(pos4.x, pos4.y);
			la[3].setPosition(pos3.x, pos3.y);
			break;
		case 9:
			la[0].setPosition(pos2.x, pos2.y);
			la[1].setPosition(pos3.x, pos3.y);
			la[2].setPosition(pos1.x, pos1.y);
			la[3].setPosition(pos4.x, pos4.y);
			break;
		case 10:
			la[0].setPosition(pos2.x, pos2.y);
			la[1].setPosition(pos3.x, pos3.y);
			la[2].setPosition(pos4.x, pos4.y);
			la[3].setPosition(pos1.x, pos1.y);
			break;
		case 11:
			la[0].setPosition(pos2.x, pos2.y);
			la[1].setPosition(pos4.x, pos4.y);
			la[2].setPosition(pos3.x, pos3.y);
			la[3].setPosition(pos1.x, pos1.y);
			break;
		case 12:
			la[0].setPosition(pos2.x, pos2.y);
			la[1].setPosition(pos4.x, pos4.y);
			la[2].setPosition(pos1.x, pos1.y);
			la[3].setPosition(pos3.x, pos3.y);
			break;
		case 13:
			la[0].setPosition(pos3.x, pos3.y);
			la[1].setPosition(pos1.x, pos1.y);
			la[2].setPosition(pos2.x, pos2.y);
			la[3].setPosition(pos4.x, pos4.y);
			break;
		case 14:
			la[0].setPosition(pos3.x, pos3.y);
			la[1].setPosition(pos1.x, pos1.y);
			la[2].setPosition(pos4.x, pos4.y);
			la[3].setPosition(pos2.x, pos2.y);
			break;
		case 15:
			la[0].setPosition(pos3.x, pos3.y);
			la[1].setPosition(pos2.x, pos2.y);
			la[2].setPosition(pos4.x, pos4.y);
			la[3].setPosition(pos1.x, pos1.y);
			break;
		case 16:
			la[0].setPosition(pos3.x, pos3.y);
			la[1].setPosition(pos2.x, pos2.y);
			la[2].setPosition(pos1.x, pos1.y);
			la[3].setPosition(pos4.x, pos4.y);
			break;
		case 17:
			la[0].setPosition(pos3.x, pos3.y);
			la[1].setPosition(pos4.x, pos4.y);
			la[2].setPosition(pos1.x, pos1.y);
			la[3].setPosition(pos2.x, pos2.y);
			break;
		case 18:
			la[0].setPosition(pos3.x, pos3.y);
			la[1].setPosition(pos4.x, pos4.y);
			la[2].setPosition(pos2.x, pos2.y);
			la[3].setPosition(pos1.x, pos1.y);
			break;
		case 19:
			la[0].setPosition(pos4.x, pos4.y);
			la[1].setPosition(pos1.x, pos1.y);
			la[2].setPosition(pos2.x, pos2.y);
			la[3].setPosition(pos3.x, pos3.y);
			break;
		case 20:
			la[0].setPosition(pos4.x, pos4.y);
			la[1].setPosition(pos1.x, pos1.y);
			la[2].setPosition(pos3.x, pos3.y);
			la[3].setPosition(pos2.x, pos2.y);
			break;
		case 21:
			la[0].setPosition(pos4.x, pos4.y);
			la[1].setPosition(pos2.x, pos2.y);
			la[2].setPosition(pos1.x, pos1.y);
			la[3].setPosition(pos3.x, pos3.y);
			break;
		case 22:
			la[0].setPosition(pos4.x, pos4.y);
			la[1].setPosition(pos2.x, pos2.y);
			la[2].setPosition(pos3.x, pos3.y);
			la[3].setPosition(pos1.x, pos1.y);
			break;
		case 23:
			la[0].setPosition(pos4.x, pos4.y);
			la[1].setPosition(pos3.x, pos3.y);
			la[2].setPosition(pos1.x, pos1.y);
			la[3].setPosition(pos2.x, pos2.y);
			break;
		case 24:
			la[0].setPosition(pos4.x, pos4.y);
			la[1].setPosition(pos3.x, pos3.y);
			la[2].setPosition(pos2.x, pos2.y);
			la[3].setPosition(pos1.x, pos1.y);
			break;
		default:
			break;
		}

	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getHeight() {
		return height;
	}

	public float getWidth() {
		return width;
	}

	QuanXoc[] la;
	TextureRegion dia;

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
		bat.setPosition(
				getX() + getWidth() / 2 - bat.getWidth() / 2,
				getY() + getHeight() / 2 - bat.getHeight() / 2);
	}

	public void update(float delta) {
		if (isLacDia) {
			time_lacdia += delta;
			// With c = 480 - width/2, the plate bounces between about c-10 and c+10 at 400 units
			// per second. Both checks run in the same frame, so the plate reverses immediately
			// after crossing a bound.
			if (moveleft == false)
				x += 400 * delta;
			if (x > 480 - getWidth() / 2 + 10)
				moveleft = true;
			if (moveleft)
				x -= 400 * delta;
			if (x < 480 - getWidth() / 2 - 10)
				moveleft = false;
			// At the end the plate is parked at c-1. With the +1 in the cover's x formula, the
			// cover lands centred on x = 480.
			if (time_lacdia > timeLacDia) {
				isLacDia = false;
				Gdx.input.cancelVibrate();
				time_lacdia = 0;
				BaseInfo.gI().xocdia.pause();
				x = 480 - getWidth() / 2 - 1;
			}
		}
		// The cover follows the plate horizontally on every frame, not only while shaking. The +1
		// matches the offset used in draw.
		bat.x = x + getWidth() / 2 - bat.getWidth() / 2 + 1;
		if (isDaybat) {
			bat.y -= 400 * delta;
			// Lowering stops when the cover is centred on the plate, and the pieces are gathered
			// back to the plate centre under it.
			if (bat.y < getY() + getHeight() / 2 - bat.getHeight() / 2) {
				bat.y = getY() + getHeight() / 2 - bat.getHeight() / 2;
				isDaybat = false;
				for (int i = 0; i < 4; i++) {
					la[i].setPosition(getWidth() / 2, getHeight() / 2);
				}
			}
		}
		if (isMoBat) {
			bat.y += 400 * delta;
			// Raising stops and clamps at y = 500.
			if (bat.y > 500) {
				bat.y = 500;
				isMoBat = false;
			}
		}
	}

	/**
	 * The cover is drawn last, so it sits over the pieces.
	 */
	public void draw(Batch batch) {
		batch.draw(dia, x, y);
		la[0].draw(batch);
		la[1].draw(batch);
		la[2].draw(batch);
		la[3].draw(batch);
		bat.draw(batch,
				(x + getWidth() / 2 - bat.getWidth() / 2) + 1,
				y + getHeight() / 2 - bat.getHeight() / 2);
	}

	class QuanXoc {
		float xq;
		float yq;
		TextureRegion region = region_trang;

		public void setPosition(float x, float y) {
			xq = x;
			yq = y;
		}

		public QuanXoc() {

		}

		public void draw(Batch batch) {
			// Here x and y are the enclosing plate's fields, so xq and yq are offsets that follow
			// the shake.
			batch.draw(region, x + xq, y + yq);

		}

	}

	public void lacdia(int time) {
		// The shake lasts two units less than the given time, e.g. 5 gives 3. For a time of 2 or
		// less, the first update with a positive delta ends it.
		timeLacDia = time - 2;
		isLacDia = true;
		time_lacdia = 0;
	}

	public void daybat() {
		isDaybat = true;
	}

	public void action_mobat() {
		isMoBat = true;
	}

	GroupBAT bat;

}
