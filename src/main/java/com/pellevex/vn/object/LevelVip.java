/*
 * Group of five star Images. Each star shows either the sao_toi drawable or the sao_sang drawable,
 * and setNumStar chooses which ones get sao_sang. The no-argument constructor lays the stars in
 * one row, 30 px apart at their natural size. The sized constructor gives every star the same w×h
 * size and arranges them in three height levels: star1 at the bottom centre, star2 and star3
 * beside it, and star4 and star5 further out and higher. Both drawables come from
 * ResourceManager's shared atlas, so the group does not own or dispose them.
 */
package com.pellevex.vn.object;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class LevelVip extends Group {
	private Image star1, star2, star3, star4, star5;
	/**
	 * Star size stored by the sized constructor and reapplied by setNumStar after each drawable
	 * swap.
	 */
	float ws, hs;
	private TextureRegionDrawable sao_toi, sao_sang;

	public LevelVip() {
		sao_toi = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("Sao_toi_to"));
		sao_sang = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("Sao_sang_to"));
		star1 = new Image(sao_toi);
		star2 = new Image(sao_toi);
		star3 = new Image(sao_toi);
		star4 = new Image(sao_toi);
		star5 = new Image(sao_toi);
		// The group is five star widths wide, but each star starts 30 px after the previous one,
		// so the stars fill the width only when a star is 30 px wide.
		setSize(star1.getWidth() * 5, star1.getHeight());
		int x = 30;
		star1.setPosition(0, 0);
		star2.setPosition(star1.getX() + x, 0);
		star3.setPosition(star2.getX() + x, 0);
		star4.setPosition(star3.getX() + x, 0);
		star5.setPosition(star4.getX() + x, 0);
		addActor(star1);
		addActor(star2);
		addActor(star3);
		addActor(star4);
		addActor(star5);

	}

	public LevelVip(int w, int h) {
		ws = w;
		hs = h;
		sao_toi = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("Sao_toi_to"));
		sao_sang = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("Sao_sang_to"));
		star1 = new Image(sao_toi);
		star2 = new Image(sao_toi);
		star3 = new Image(sao_toi);
		star4 = new Image(sao_toi);
		star5 = new Image(sao_toi);
		star1.setSize(w, h);
		star2.setSize(w, h);
		star3.setSize(w, h);
		star4.setSize(w, h);
		star5.setSize(w, h);
		// Example with w = h = 20: the group is 90 wide (5 × 20 − 10) and 54 high (2 × 20 + 14).
		setSize(star1.getWidth() * 5 - 10, star1.getHeight() * 2 + 14);
		// x lifts the middle pair above star1 and x2 lifts the outer pair above the middle pair;
		// for h = 20 they are 7 and 15.
		int x = (int) star1.getHeight() / 2 - 3, x2 = (int) star1.getHeight() / 2 + 5;
		// Continuing w = h = 20: star1 sits at (35, 0), star2 at (15, 7), star3 at (55, 7), star4
		// at (0, 22) and star5 at (70, 22), so the outer stars reach both edges of the 90-wide
		// group.
		star1.setPosition(getWidth() / 2 - star1.getWidth() / 2, 0);
		star2.setPosition(star1.getX() - star1.getWidth(), star1.getY() + x);
		star3.setPosition(star1.getX(Align.right), star2.getY());
		star4.setPosition(star2.getX() - star1.getWidth() + 5, star2.getY() + x2);
		star5.setPosition(star3.getX(Align.right) - 5, star4.getY());

		star1.setPosition(getWidth() / 2 - star1.getWidth() / 2, 0);
		star2.setPosition(star1.getX() - star1.getWidth(), star1.getY() + x);
		star3.setPosition(star1.getX(Align.right), star2.getY());
		star4.setPosition(star2.getX() - star1.getWidth() + 5, star2.getY() + x2);
		star5.setPosition(star3.getX(Align.right) - 5, star4.getY());

		addActor(star1);
		addActor(star2);
		addActor(star3);
		addActor(star4);
		addActor(star5);

	}

	/**
	 * Stars get sao_sang in the order star4, star2, star1, star3, star5. Any value above 5 or
	 * below 0 falls to the default case and shows all five as sao_sang.
	 */
	public void setNumStar(int numStar) {
		switch (numStar) {
		case 0:
			star1.setDrawable(sao_toi);
			star2.setDrawable(sao_toi);
			star3.setDrawable(sao_toi);
			star4.setDrawable(sao_toi);
			star5.setDrawable(sao_toi);
			break;
		case 1:
			star1.setDrawable(sao_toi);
			star2.setDrawable(sao_toi);
			star3.setDrawable(sao_toi);
			star4.setDrawable(sao_sang);
			star5.setDrawable(sao_toi);
			break;
		case 2:
			star1.setDrawable(sao_toi);
			star2.setDrawable(sao_sang);
			star3.setDrawable(sao_toi);
			star4.setDrawable(sao_sang);
			star5.setDrawable(sao_toi);
			break;
		case 3:
			star1.setDrawable(sao_sang);
			star2.setDrawable(sao_sang);
			star3.setDrawable(sao_toi);
			star4.setDrawable(sao_sang);
			star5.setDrawable(sao_toi);
			break;
		case 4:
			star1.setDrawable(sao_sang);
			star2.setDrawable(sao_sang);
			star3.setDrawable(sao_sang);
			star4.setDrawable(sao_sang);
			star5.setDrawable(sao_toi);
			break;
		case 5:
			star1.setDrawable(sao_sang);
			star2.setDrawable(sao_sang);
			star3.setDrawable(sao_sang);
			star4.setDrawable(sao_sang);
			star5.setDrawable(sao_sang);
			break;
		default:
			star1.setDrawable(sao_sang);
			star2.setDrawable(sao_sang);
			star3.setDrawable(sao_sang);
			star4.setDrawable(sao_sang);
			star5.setDrawable(sao_sang);
			break;
		}
		// setDrawable does not resize an Image, so each star is set back to ws×hs here.
		star1.setSize(ws, hs);
		star2.setSize(ws, hs);
		star3.setSize(ws, hs);
		star4.setSize(ws, hs);
		star5.setSize(ws, hs);
	}

}
