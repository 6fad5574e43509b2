/*
 * Builds a 960×540 reward popup: a spinning image behind a gift image that grows from 0.2 scale to
 * full size, a pulsing claim button, and an amount label above that button. show(money) writes the
 * amount into the label, stores it and replays the grow animation. Clicking the claim button adds
 * the stored amount to BaseInfo.gI().mainInfo.money and hides the dialog. show depends on
 * initGroup having run first, because it uses actors created there.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.items.MyImage;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;

public class GroupGiftMoney extends BaseGroup{
	private Image hopqua;
	public MyButton nhanthuong;
	private MyImage xoay;
	private Label lbl_money;

	public GroupGiftMoney(MainGame mainGame,BaseDialog dialog) {
		super(mainGame,dialog);
	}
	
	/**
	 * Needs initGroup to have run, since lbl_money and hopqua are only created there.
	 */
	public void show(long money){
		setMoney(money);
		addActionClicked2(hopqua);
	}
	/**
	 * Holds the amount from the last setMoney call and is read when the reward is claimed; before
	 * any show it is 0, so a claim adds nothing.
	 */
	public long money;
	private void setMoney(long money){
		// For example, an amount of 500 gives "+ " followed by the formatted 500, then "Xu" with
		// no space before it.
		lbl_money.setText("+ "+BaseInfo.formatMoney(money) + "Xu");
		this.money = money;
	};
	public void initGroup() {

		setSize(960, 540);
		xoay = new MyImage("xoay2");
		xoay.setOrigin(Align.center);
		// 3600 degrees over 30 s is 120 degrees per second, repeated forever about the centre
		// origin.
		xoay.addAction(Actions.forever(Actions.rotateBy(360*10, 30f)));
		xoay.setPosition(getWidth()/2-xoay.getWidth()/2,getHeight()/2-xoay.getHeight()/2);
		addActor(xoay);
		
		hopqua = new Image(ResourceManager.shared().atlasThanbai.findRegion("hopqua"));
		hopqua.setOrigin(Align.center);
		hopqua.setPosition(getWidth()/2-hopqua.getWidth()/2, 200);
		// Starts at 0.2 scale with a centred origin, so addActionClicked2 grows it outward from
		// its middle.
		hopqua.setScale(0.2f);
		hopqua.setPosition(getWidth()/2-hopqua.getWidth()/2, getHeight()/2-hopqua.getHeight()/2+50);
		addActor(hopqua);
		addActionClicked2(hopqua);
		
		nhanthuong = new MyButton("btnNhanThuong"){
			@Override
			public void precessClicked() {
				// Adds the amount stored by the last show to the player's money, then hides the
				// dialog.
				BaseInfo.gI().mainInfo.money+=GroupGiftMoney.this.money;
				dialog.onHide();
			}
		};
		addActor(nhanthuong);
		addActionClicked(nhanthuong);
		nhanthuong.setPosition(getWidth()/2-nhanthuong.getWidth()/2, 40);
		
		lbl_money = new Label("Xu", ResourceManager.shared().lblStyleTahoma22Bold);
		lbl_money.setWidth(nhanthuong.getWidth());
		lbl_money.setAlignment(Align.center);
		// The label's bottom sits on the button's top, and it shares the button's x and width with
		// centred text, so the amount appears centred over the button.
		lbl_money.setPosition(nhanthuong.getX(), nhanthuong.getY(Align.top));
		addActor(lbl_money);

		setOrigin(getWidth()/2, getHeight()/2);
	}
	public void addActionClicked2(Image img) {
		// Drops to 0.2 scale in 0.1 s with pow3Out easing, then grows to 1 over 1 s; on the first
		// call the image is already at 0.2, so only the growth is visible.
		ScaleToAction scaleTo = Actions.scaleTo(0.2f, 0.2f, 0.1f);
		ScaleToAction scaleTo2 = Actions.scaleTo(1f, 1f, 1f);
		Actions.rotateBy(5, 0.2f);
		Actions.rotateBy(-10, 0.2f);
		Actions.rotateBy(5, 0.2f);
		scaleTo.setInterpolation(Interpolation.pow3Out);
		img.addAction(
				Actions.sequence(
						scaleTo,scaleTo2
						)
				);
		
	}
	public void addActionClicked(MyButton btn) {
		ScaleToAction scaleTo2 = Actions.scaleTo(1f, 1f, 1f);
		// The button scales to 0.9 over 1 s and then to 1.1 over 1 s, repeated forever, so it
		// keeps pulsing.
		ScaleToAction scaleTo = Actions.scaleTo(0.9f, 0.9f, 1.f);
		ScaleToAction scaleTo1 = Actions.scaleTo(1.1f, 1.1f, 1.f);
		scaleTo2.setInterpolation(Interpolation.pow3Out);
		btn.addAction(
				Actions.forever(Actions.sequence(
						scaleTo,
						scaleTo1
						)));
		
	}
}
