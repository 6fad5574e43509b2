/*
 * Shows a XocDia seat as an avatar badge only: frame, avatar image, VIP stars, name and money, or
 * an invite button when the seat is empty. Player data arrives through CreateInfoPlayer, which
 * writes the fields at once and posts every label text change to the render thread. setPosition
 * places the seat at the stage's slot and lays out child images around a centred frame. The card,
 * turn, chip and ready hooks are overridden as empty, so the shared stage logic has no visible
 * effect for this game.
 */
package com.pellevex.vn.player;

import com.pellevex.vn.base.ABSUser;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.object.PlayerInfo;
import com.pellevex.vn.stagegame.base.CasinoStage;
import com.pellevex.vn.utils.HttpImage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class XocDiaPlayer extends ABSUser {
	public XocDiaPlayer(CasinoStage casinoStage, int pos) {
		super(casinoStage, pos);
	}
	
	@Override
	public void CreateInfoPlayer(final PlayerInfo pl) {
		setEnablePlayer(true);
		// When link_avatar is set, the local avatar for idAvata is shown first and HttpImage is
		// given the image to fill from the link. If anything throws, the local avatar is kept.
		try {
			if (!pl.link_avatar.equals("")) {
				try {
					img_Avatar.setDrawable(new TextureRegionDrawable(
							ResourceManager.shared().avatars[pl.idAvata]));
					new HttpImage(img_Avatar, pl.link_avatar);
					isUpdate_Avatar = true;
				} catch (Exception e) {
					img_Avatar.setDrawable(new TextureRegionDrawable(
							ResourceManager.shared().avatars[pl.idAvata]));
					e.printStackTrace();
				}
			} else {
				isUpdate_Avatar = true;
				img_Avatar.setDrawable(new TextureRegionDrawable(
						ResourceManager.shared().avatars[pl.idAvata]));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		displayname = pl.displayname;
		name = pl.nick;
		len_name = 4;
		levelVip.setNumStar(pl.level_vip);
		// Names longer than len_name (4) are cut to len_name + 1 characters plus "...", so
		// "abcdefg" becomes "abcde...". The nick is used only when displayname is empty.
		if (!pl.displayname.equals("")) {
			if (pl.displayname.length() > len_name) {
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						lbl_Name.setText(pl.displayname.substring(0,
								len_name + 1)
								+ "...");
					}
				});
			} else
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						lbl_Name.setText(pl.displayname);
					}
				});
		} else if (pl.nick.length() <= len_name)
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					lbl_Name.setText(pl.nick);
				}
			});
		else
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					lbl_Name.setText(pl.nick
							.substring(0, len_name + 1) + "...");
				}
			});
		folowMoney = pl.folowMoney;
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				lbl_money.setText(""+BaseInfo.formatMoney(folowMoney));
			}
		});
		setMaster(pl.isMaster);
		serverPos=pl.posServer;
	}
	
	public void sub_act(float delta) {
	
		
		
	}

	/**
	 * These empty overrides make stage calls for shit count, turn timer, chips, ready states and
	 * card count do nothing for this seat.
	 */
	@Override
	public void setShit(int num) {
		
		
	}

	@Override
	public void setTurn(boolean isTurn, int time) {
		
		
	}

	@Override
	public void setSoChip(long money) {
		
		
	}

	@Override
	public void setEnablePlayer(boolean isEnable) {
		// The invite button is always shown exactly when the avatar parts are hidden, so an empty
		// seat shows only the invite button.
		img_KhungAvatar.setVisible(isEnable);
		img_Avatar.setVisible(isEnable);
		levelVip.setVisible(isEnable);
		lbl_Name.setVisible(isEnable);
		lbl_money.setVisible(isEnable);
		btn_Invite.setVisible(!isEnable);
	}

	@Override
	public void setExit() {
		// lbl_money keeps its old text, but setEnablePlayer(false) hides it.
		setEnablePlayer(false);
		displayname = "";
		name = "";
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				lbl_Name.setText("");
			}
		});
	}

	@Override
	public void setPosition(int pos) {
		// Indexes 0–8 move the seat to casinoStage.positionPlayer at that index; any other value
		// keeps the current position but still re-lays the children.
		switch (pos) {
		case 0:// me
			setPosition(casinoStage.positionPlayer[0].x,
					casinoStage.positionPlayer[0].y);
			break;
		case 1:
			setPosition(casinoStage.positionPlayer[1].x,
					casinoStage.positionPlayer[1].y);
			break;

		case 2:
			setPosition(casinoStage.positionPlayer[2].x,
					casinoStage.positionPlayer[2].y);
			break;
		case 3:
			setPosition(casinoStage.positionPlayer[3].x,
					casinoStage.positionPlayer[3].y);
			break;
		case 4:
			setPosition(casinoStage.positionPlayer[4].x,
					casinoStage.positionPlayer[4].y);
			break;
		case 5:
			setPosition(casinoStage.positionPlayer[5].x,
					casinoStage.positionPlayer[5].y);
			break;
		case 6:
			setPosition(casinoStage.positionPlayer[6].x,
					casinoStage.positionPlayer[6].y);
			break;
		case 7:
			setPosition(casinoStage.positionPlayer[7].x,
					casinoStage.positionPlayer[7].y);
			break;
		case 8:
			setPosition(casinoStage.positionPlayer[8].x,
					casinoStage.positionPlayer[8].y);
			break;
		}
		// Children are laid out around the actor's origin. For a 100×100 frame at (-50,-50) and an
		// 80×80 avatar, the avatar lands at (-40,-41). The name sits 3 px below the frame's top,
		// and the money sits under the frame's bottom with 3 px of overlap.
		img_KhungAvatar.setPosition(-img_KhungAvatar.getWidth() / 2, -img_KhungAvatar.getHeight() / 2);
		img_Avatar.setPosition(img_KhungAvatar.getX()+img_KhungAvatar.getWidth() / 2 - img_Avatar.getWidth() / 2,
				img_KhungAvatar.getY()+img_KhungAvatar.getHeight() / 2 - img_Avatar.getHeight() / 2 - 1);
		lbl_Name.setPosition(img_KhungAvatar.getX(), img_KhungAvatar.getY(Align.top)-3);
		lbl_money .setPosition(lbl_Name.getX(),
				img_KhungAvatar.getY() -lbl_money .getHeight()+3);

		btn_Invite.setPosition(-btn_Invite.getWidth()/2, -btn_Invite.getHeight()/2 );
		img_Master.setPosition(img_KhungAvatar.getWidth() / 2 - img_Master.getWidth() / 2,
				img_KhungAvatar.getHeight() / 2 - img_Master.getHeight()/2);
		img_Xoay.setPosition(-img_Xoay.getWidth()/2, -img_Xoay.getHeight()/2);
		levelVip.setPosition(img_KhungAvatar.getX(Align.center) - levelVip.getWidth()/2, img_KhungAvatar.getY());
	}

	@Override
	public void setReady(boolean isReady) {
		

	}

	@Override
	public void setReady2(boolean isReady) {
		
		
	}

	@Override
	public void setSobai(int soBai) {
		
		
	}

}
