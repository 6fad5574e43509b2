/*
 * One selectable row in the friend list: background, avatar icon, name label and a checkbox that
 * takes no touches itself. A click anywhere on the row toggles the checkbox, adds or removes the
 * row's id in the owning GroupMoiBanBe's invitables list, and unticks that group's select-all box.
 * Pressing shrinks the row to 90% until release.
 */
package com.pellevex.vn.moibanbefb;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class FriendFBitems extends Group {

	GroupMoiBanBe groupMoiBanBe;
	String idUser;
	IconUserFB iconUserFB;
	CheckBoxHS checkBoxHS;
	Image bkg;

	public FriendFBitems(InvitableData invitableData, GroupMoiBanBe groupMoiBanBe, int x) {
		this.groupMoiBanBe = groupMoiBanBe;
		idUser = invitableData.getId();
		// Even x picks one background region and odd x the other.
		if (x % 2 == 0)
			bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("rec3"));
		else
			bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("rec4"));
		bkg.setWidth(240);
		iconUserFB = new IconUserFB(invitableData.getUrl(), invitableData.getId());
		iconUserFB.setSize(30, 30);
		iconUserFB.setPosition(50, 3);

		String name = invitableData.getFirst_name();
		// Names longer than 10 characters keep only their first 10, so a 14-character name shows
		// 10.
		if (name.length() > 10) {
			name = name.substring(0, 10);
		}
		BitmapFont font = ResourceManager.shared().fonttahoma20;

		Label.LabelStyle style = new Label.LabelStyle(font, Color.WHITE);
		Label lb_name = new Label(name, style);
		lb_name.setPosition(105, 6);

		checkBoxHS = new CheckBoxHS("") {
			@Override
			public void click() {
			}
		};
		checkBoxHS.setPosition(10, 2);
		// Touches fall through to the row's listener, so the row's handler alone sets the checkbox
		// state.
		checkBoxHS.setTouchable(Touchable.disabled);

		addActor(bkg);
		addActor(iconUserFB);
		addActor(lb_name);
		addActor(checkBoxHS);
		setSize(bkg.getWidth(), bkg.getHeight() + 2);
		setPosition(0, 4);
		// A centred origin makes the press scale shrink the row about its middle.
		setOrigin(getWidth() / 2, getHeight() / 2);
		listener();
	}

	/**
	 * Row with a fixed id, name and icon, drawn over a line image with black text instead of a
	 * background.
	 */
	public FriendFBitems(GroupMoiBanBe groupMoiBanBe) {
		this.groupMoiBanBe = groupMoiBanBe;
		idUser = "100000000000001";
		Image slide = new Image(ResourceManager.shared().atlasThanbai.findRegion("line"));
		iconUserFB = new IconUserFB("100000000000001",
				"https://photos.example/avatar/100000000000001");
		iconUserFB.setSize(30, 30);
		iconUserFB.setPosition(50, 3);

		String name = "Test User";
		if (name.length() > 10) {
			name = name.substring(0, 10);
		}
		BitmapFont font = ResourceManager.shared().fontarial18;

		Label.LabelStyle style = new Label.LabelStyle(font, Color.BLACK);
		Label lb_name = new Label(name, style);
		lb_name.setPosition(105, 6);

		checkBoxHS = new CheckBoxHS("") {
			@Override
			public void click() {
			}
		};

		checkBoxHS.setPosition(10, 4);
		checkBoxHS.setTouchable(Touchable.disabled);

		addActor(slide);
		addActor(iconUserFB);
		addActor(lb_name);
		addActor(checkBoxHS);
		setSize(slide.getWidth(), slide.getHeight() + 8);
		setOrigin(getWidth() / 2, getHeight() / 2);
		setPosition(0, 4);
		listener();
	}

	private void listener() {
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// setChecked on the select-all box only changes its state and look, so its click()
				// does not run and other rows keep their ticks.
				groupMoiBanBe.selectAll.setChecked(false);
				checkBoxHS.setChecked(!checkBoxHS.isChecked());
				checkBoxHS.tick.setVisible(checkBoxHS.isChecked());
				// ArrayList.remove(Object) drops only the first matching id, and add does not
				// check for an existing entry.
				if (checkBoxHS.isChecked())
					groupMoiBanBe.getInvitables().add(idUser);
				else
					groupMoiBanBe.getInvitables().remove(idUser);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				setScale(0.9f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				setScale(1.0f);
			}
		});
	}

	public void dispose() {
		iconUserFB.dispose();
	}
}
