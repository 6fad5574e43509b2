/*
 * Animates one chip sprite between two points through a Benzier curve sampled at a parameter time
 * from 0 to 1. set binds the chip to the betting user, a target point, a door id and a chip type,
 * which selects the texture. One of dat_cua, move, moveRemove or tra_tien then starts a flight.
 * update moves the chip each frame until time reaches 1. Flights started by the remove variants or
 * tra_tien then raise the public xoa_thoi flag.
 */
package com.pellevex.vn.stagegame.xocdia;

import com.pellevex.vn.base.ABSUser;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.utils.Benzier;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class MoveMoney {
	private float x;
	private float y;
	private float time;
	private boolean isMove = false;
	private boolean isRemove = false;
	public boolean xoa_thoi = false;
	private int idcua = -1;
	private ABSUser user_dat = null;
	public int type_chip = -1;
	/**
	 * Holds the reference passed to set, not a copy, so a later change to that vector moves the
	 * target that dat_cua uses.
	 */
	Vector2 toado = null;
	private TextureRegion region;
	private float width;
	private float height;
	private Benzier benzier;

	public void set(ABSUser user_dat, Vector2 pos, int idCuaDat, int type,
			XocDiaStage xocDiaStage) {
		this.time = 0;
		this.idcua = idCuaDat;
		this.isMove = false;
		this.isRemove = false;
		this.user_dat = user_dat;
		this.type_chip = type;
		this.region = ResourceManager.shared().chip_bayXD[type_chip];
		toado = pos;
	}

	public int getIdCuaDat() {
		return this.idcua;
	}

	public ABSUser getUserDatCuoc() {
		return user_dat;
	}

	public MoveMoney() {
		region = ResourceManager.shared().chip_bayXD[0];
		width = region.getRegionWidth();
		height = region.getRegionHeight();
		benzier = new Benzier(new Vector2[] { new Vector2(0, 0) });
	}

	public void draw(Batch batch) {
		batch.draw(region, x, y);
	}

	public void update(float delta) {
		if (isMove) {
			// The rate of 1.5 makes a flight last about 0.67 of delta's unit. For example, a delta
			// of 1/60 adds 0.025 per frame, so a flight takes 40 frames.
			time += 1.5 * delta;
			benzier.update(time);
			this.x = benzier.x;
			this.y = benzier.y;
			if (time >= 1) {
				isMove = false;
				time = 0;
				// xoa_thoi is raised only when the flight was started as a removing one.
				if (isRemove)
					xoa_thoi = true;
			}
		}
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void dat_cua() {
		benzier.setP(new Vector2[] {
				new Vector2(user_dat.getX() - getWidth() / 2, user_dat.getY()
						- getHeight() / 2),
				new Vector2(toado.x, toado.y) });
		isMove = true;
	}

	public void move(Vector2 from, Vector2 to) {
		this.time = 0;
		benzier.setP(new Vector2[] { new Vector2(from.x, from.y),
				new Vector2(to.x, to.y) });
		isMove = true;
	}

	public void moveRemove(Vector2 from, Vector2 to) {
		this.time = 0;
		benzier.setP(new Vector2[] { new Vector2(from.x, from.y),
				new Vector2(to.x, to.y) });
		isMove = true;
		isRemove = true;
	}

	public void moveRemove(Vector2 to) {
		this.time = 0;
		benzier.setP(new Vector2[] { new Vector2(x, y), new Vector2(to.x, to.y) });
		isMove = true;
		isRemove = true;
	}

	public void tra_tien() {
		this.time = 0;
		benzier.setP(new Vector2[] {
				new Vector2(x, y),
				new Vector2(MathUtils.random(user_dat.getX()
						- user_dat.getWidth() / 2 + 20, user_dat.getX()
						+ user_dat.getWidth() / 2 - getWidth() - 20),
						MathUtils.random(user_dat.getY()
								- user_dat.getHeight() / 2 + 20,
								user_dat.getY() + user_dat.getHeight() / 2
										- getHeight() - 20)) });
		isMove = true;
		isRemove = true;
	}
}
