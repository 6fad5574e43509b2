/*
 * Builds a fan of six round buttons around a player seat, and each button sends a numbered item
 * purchase aimed at that player. The constructor lays the buttons on a half circle of radius
 * width, from 0 to 180 degrees in 36-degree steps, and records those home positions in the x/y
 * fields. onShow animates the buttons out from the centre to their homes, or back in, hiding the
 * group at the end. setPosition turns the whole fan to face the seat while keeping the icons
 * upright, and all six buttons share one 10-second send cooldown.
 */
package com.pellevex.vn.base;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public class InfoDaocuUser extends Group{

	private MyButton item1,item2,item3,item4,item5,item6;
	private float x1, y1, x2, y2, x3, y3, x4, y4, x5, y5, x6, y6;
	/**
	 * Time in milliseconds of the last request sent by any of the six buttons. It starts at 0, so
	 * the first click always sends; a click within 10 seconds of the last send only updates the
	 * visibility flags.
	 */
	private long last_time;
	/**
	 * Player whose name is sent as the target of each purchase and whose visibility flags each
	 * click updates.
	 */
	private ABSUser player;
	
	/**
	 * width is used both as the group's square size and as the radius of the arc, measured from
	 * the group's own origin.
	 */
	public InfoDaocuUser(MainGame mainGame, final ABSUser player, float width) {
		this.player = player;
		
		setSize(width, width);
		
		item1 = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("bkg_sobai")){
			public void precessClicked() {
				// Shared cooldown: a send at t=1000 ms blocks every button until t is past 11000
				// ms. last_time is reset only when a request actually goes out.
				if(System.currentTimeMillis() - last_time > 10000L){
					// Item number 1, with the sender nick taken from the main info and this seat's
					// player name as the target.
					SendData.onBuyItem(1,BaseInfo.gI().mainInfo.nick, player.getName());
					last_time = System.currentTimeMillis();
				}
				
				// With at most four users and a game ID other than 3, all three flags follow the
				// inverse of isTouch; otherwise the first flag is forced false.
				if (player.casinoStage.nUsers <= 4 && player.casinoStage.screen.game.gameID != 3) {
					player.setVisibleDuoi(!player.isTouch, !player.isTouch, !player.isTouch);
				} else {
					player.setVisibleDuoi(false, !player.isTouch, !player.isTouch);
				}
			}
		};
		Image icon1 = new Image(ResourceManager.shared().atlasThanbai.findRegion("icon_tien"));
		icon1.setTouchable(Touchable.disabled);
		// Centre point read from item1 while it still sits at its origin, so the icon lands in the
		// middle of the button in its local coordinates. Icons 2 to 6 reuse this point, which fits
		// them only while every button has item1's size.
		icon1.setPosition(item1.getX(Align.center), item1.getY(Align.center), Align.center);
		item1.addActor(icon1);
		
		item2 = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("bkg_sobai")){
			public void precessClicked() {
				if(System.currentTimeMillis() - last_time > 10000L){
					SendData.onBuyItem(2,BaseInfo.gI().mainInfo.nick, player.getName());
					last_time = System.currentTimeMillis();
				}
				
				if (player.casinoStage.nUsers <= 4 && player.casinoStage.screen.game.gameID != 3) {
					player.setVisibleDuoi(!player.isTouch, !player.isTouch, !player.isTouch);
				} else {
					player.setVisibleDuoi(false, !player.isTouch, !player.isTouch);
				}
			}
		};
		Image icon2 = new Image(ResourceManager.shared().atlasThanbai.findRegion("icon_damboc"));
		icon2.setTouchable(Touchable.disabled);
		icon2.setPosition(item1.getX(Align.center), item1.getY(Align.center), Align.center);
		item2.addActor(icon2);
		
		item3 = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("bkg_sobai")){
			public void precessClicked() {
				if(System.currentTimeMillis() - last_time > 10000L){
					SendData.onBuyItem(3,BaseInfo.gI().mainInfo.nick, player.getName());
					last_time = System.currentTimeMillis();
				}
				
				if (player.casinoStage.nUsers <= 4 && player.casinoStage.screen.game.gameID != 3) {
					player.setVisibleDuoi(!player.isTouch, !player.isTouch, !player.isTouch);
				} else {
					player.setVisibleDuoi(false, !player.isTouch, !player.isTouch);
				}
			}
		};
		Image icon3 = new Image(ResourceManager.shared().atlasThanbai.findRegion("icon_huong"));
		icon3.setTouchable(Touchable.disabled);
		icon3.setPosition(item1.getX(Align.center), item1.getY(Align.center), Align.center);
		item3.addActor(icon3);
		
		item4 = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("bkg_sobai")){
			public void precessClicked() {
				if(System.currentTimeMillis() - last_time > 10000L){
					SendData.onBuyItem(4,BaseInfo.gI().mainInfo.nick, player.getName());
					last_time = System.currentTimeMillis();
				}
				
				if (player.casinoStage.nUsers <= 4 && player.casinoStage.screen.game.gameID != 3) {
					player.setVisibleDuoi(!player.isTouch, !player.isTouch, !player.isTouch);
				} else {
					player.setVisibleDuoi(false, !player.isTouch, !player.isTouch);
				}
			}
		};
		Image icon4 = new Image(ResourceManager.shared().atlasThanbai.findRegion("icon_hoa"));
		icon4.setTouchable(Touchable.disabled);
		icon4.setPosition(item1.getX(Align.center), item1.getY(Align.center), Align.center);
		item4.addActor(icon4);
		
		item5 = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("bkg_sobai")){
			public void precessClicked() {
				if(System.currentTimeMillis() - last_time > 10000L){
					SendData.onBuyItem(5,BaseInfo.gI().mainInfo.nick, player.getName());
					last_time = System.currentTimeMillis();
				}
				
				if (player.casinoStage.nUsers <= 4 && player.casinoStage.screen.game.gameID != 3) {
					player.setVisibleDuoi(!player.isTouch, !player.isTouch, !player.isTouch);
				} else {
					player.setVisibleDuoi(false, !player.isTouch, !player.isTouch);
				}
			}
		};
		Image icon5 = new Image(ResourceManager.shared().atlasThanbai.findRegion("icon_shit"));
		icon5.setTouchable(Touchable.disabled);
		icon5.setPosition(item1.getX(Align.center), item1.getY(Align.center), Align.center);
		item5.addActor(icon5);
		
		item6 = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("bkg_sobai")){
			public void precessClicked() {
				if(System.currentTimeMillis() - last_time > 10000L){
					SendData.onBuyItem(6,BaseInfo.gI().mainInfo.nick, player.getName());
					last_time = System.currentTimeMillis();
				}
				
				if (player.casinoStage.nUsers <= 4 && player.casinoStage.screen.game.gameID != 3) {
					player.setVisibleDuoi(!player.isTouch, !player.isTouch, !player.isTouch);
				} else {
					player.setVisibleDuoi(false, !player.isTouch, !player.isTouch);
				}
			}
		};
		Image icon6 = new Image(ResourceManager.shared().atlasThanbai.findRegion("icon_bua"));
		icon6.setTouchable(Touchable.disabled);
		icon6.setPosition(item1.getX(Align.center), item1.getY(Align.center), Align.center);
		item6.addActor(icon6);
		
		// Each button's centre sits at (cos a, sin a) times width, with a = 0 for item1.
		// Subtracting half the button size turns that centre into the bottom-left corner that
		// setPosition expects.
		item1.setPosition(width - item1.getWidth()/2f, -item1.getHeight()/2f);
		// Example with width 100 at 36 degrees: the centre is at about (80.9, 58.8).
		item2.setPosition((float)Math.cos(Math.toRadians(36))*width - item2.getWidth()/2f, (float)Math.sin(Math.toRadians(36))*width - item2.getHeight()/2f);
		item3.setPosition((float)Math.cos(Math.toRadians(72))*width - item3.getWidth()/2f, (float)Math.sin(Math.toRadians(72))*width - item3.getHeight()/2f);
		item4.setPosition((float)Math.cos(Math.toRadians(108))*width - item4.getWidth()/2f, (float)Math.sin(Math.toRadians(108))*width - item4.getHeight()/2f);
		item5.setPosition((float)Math.cos(Math.toRadians(144))*width - item5.getWidth()/2f, (float)Math.sin(Math.toRadians(144))*width - item5.getHeight()/2f);
		item6.setPosition((float)Math.cos(Math.toRadians(180))*width - item6.getWidth()/2f, (float)Math.sin(Math.toRadians(180))*width - item6.getHeight()/2f);

		// Home positions are saved before any animation because onShow collapses the buttons to
		// the centre and needs these targets to fan them back out.
		x1 = item1.getX(); y1 = item1.getY(); 
		x2 = item2.getX(); y2 = item2.getY();
		x3 = item3.getX(); y3 = item3.getY();
		x4 = item4.getX(); y4 = item4.getY();
		x5 = item5.getX(); y5 = item5.getY();
		x6 = item6.getX(); y6 = item6.getY();
		
		addActor(item1);
		addActor(item2);
		addActor(item3);
		addActor(item4);
		addActor(item5);
		addActor(item6);
		
	}
	
	/**
	 * Overload taking a seat index, not Actor.setPosition(float, float). Cases 1 to 3 turn the
	 * group by 270, 180 or 90 degrees and each button by the same amount backwards so the icons
	 * stay upright. rotateBy adds to the current angle, so calling this twice stacks the turns,
	 * and any value outside 1 to 4 changes nothing.
	 */
	public void setPosition(int pos) {
		switch (pos) {
		case 1:
			rotateBy(270);
			item1.rotateBy(-270);
			item2.rotateBy(-270);
			item3.rotateBy(-270);
			item4.rotateBy(-270);
			item5.rotateBy(-270);
			item6.rotateBy(-270);
			break;
		case 2:
			rotateBy(180);
			item1.rotateBy(-180);
			item2.rotateBy(-180);
			item3.rotateBy(-180);
			item4.rotateBy(-180);
			item5.rotateBy(-180);
			item6.rotateBy(-180);
			break;
		case 3:
			rotateBy(90);
			item1.rotateBy(-90);
			item2.rotateBy(-90);
			item3.rotateBy(-90);
			item4.rotateBy(-90);
			item5.rotateBy(-90);
			item6.rotateBy(-90);
			break;
		// Turning the group by 360 leaves its look unchanged, while setRotation sets each button's
		// angle outright rather than adding to it.
		case 4:
			rotateBy(360);
			item1.setRotation(-360);
			item2.setRotation(-360);
			item3.setRotation(-360);
			item4.setRotation(-360);
			item5.setRotation(-360);
			item6.setRotation(-360);
			break;

		default:
			break;
		}
	}

	/**
	 * Showing makes the group visible first so the outward move can be seen; hiding makes it
	 * invisible only after item6's inward move ends.
	 */
	public void onShow(boolean isShow){
		if(isShow){
			setVisible(true);
			// Snap every button to the centre, with its middle on the group origin, so the
			// following moves start from there.
			item1.setPosition(-item1.getWidth()/2f, -item1.getHeight()/2f);
			item2.setPosition(-item2.getWidth()/2f, -item2.getHeight()/2f);
			item3.setPosition(-item3.getWidth()/2f, -item3.getHeight()/2f);
			item4.setPosition(-item4.getWidth()/2f, -item4.getHeight()/2f);
			item5.setPosition(-item5.getWidth()/2f, -item5.getHeight()/2f);
			item6.setPosition(-item6.getWidth()/2f, -item6.getHeight()/2f);
			
			// All six moves take 0.3 seconds and run together.
			item1.addAction(Actions.moveTo(x1, y1, 0.3f));
			item2.addAction(Actions.moveTo(x2, y2, 0.3f));
			item3.addAction(Actions.moveTo(x3, y3, 0.3f));
			item4.addAction(Actions.moveTo(x4, y4, 0.3f));
			item5.addAction(Actions.moveTo(x5, y5, 0.3f));
			item6.addAction(Actions.moveTo(x6, y6, 0.3f));
		}else{
			item1.addAction(Actions.moveTo(-item1.getWidth()/2f, -item1.getHeight()/2f, 0.3f));
			item2.addAction(Actions.moveTo(-item2.getWidth()/2f, -item2.getHeight()/2f, 0.3f));
			item3.addAction(Actions.moveTo(-item3.getWidth()/2f, -item3.getHeight()/2f, 0.3f));
			item4.addAction(Actions.moveTo(-item4.getWidth()/2f, -item4.getHeight()/2f, 0.3f));
			// item5's sequence first starts item6's move and then its own, so both begin together
			// and finish about 0.3 seconds later.
			item5.addAction(Actions.sequence(Actions.run(new Runnable() {
				@Override
				public void run() {
					item6.addAction(Actions.sequence(
							Actions.moveTo(-item6.getWidth()/2f, -item6.getHeight()/2f, 0.3f),
							Actions.run(new Runnable() {
								@Override
								public void run() {
									// Runs after item6 reaches the centre, so the group disappears
									// only once that button's fold-in animation is done.
									setVisible(false);
								}
							})));
				}
			}), Actions.moveTo(-item5.getWidth()/2f, -item5.getHeight()/2f, 0.3f)));
		}
	}
	
}
