/*
 * Builds an invite-friends panel: initGroup lays out the background and title image, and
 * show/createScollPane fills a vertical scroll list with one clickable row per profile. Each row
 * click sends an invite for that profile's name, removes the row from the table and decrements the
 * shared size counter. When the counter reaches zero the owning dialog is hidden. initGroup must
 * run before createScollPane, because the scroll pane is positioned from bkg.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.object.InProfile;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class GroupMoiBan extends BaseGroup {

	private Image bkg;
	private Label lblMoichoi;
	private ScrollPane scrollPane;
	/**
	 * Number of rows still listed; createScollPane resets it to the list size, and each row click
	 * lowers it by one.
	 */
	int size = 0;

	public GroupMoiBan(MainGame mainGame, BaseDialog baseDialog) {
		super(mainGame, baseDialog);
	}

	private TextureRegion img2 = ResourceManager.shared().atlasThanbai
			.findRegion("thanh_trang_thai_moichoi");

	public void show(final ArrayList<InProfile> list) {
		createScollPane(list);
	}

	@Override
	public void initGroup() {

		bkg = new Image(ResourceManager.shared().atlasThanbai
				.findRegion("moibanbe"));
		bkg.setSize(408, 300);
		addActor(bkg);
		// The group is 30 units taller than the background so the title image, whose bottom edge
		// sits on bkg's top edge, falls inside its bounds.
		setSize(bkg.getWidth(), bkg.getHeight() + 30);
		setOrigin(getWidth() / 2, getHeight() / 2);

		lblMoichoi = new Label("MỜI CHƠI",
				ResourceManager.shared().style_font_vang);
		lblMoichoi.setColor(Color.WHITE);
		lblMoichoi.setTouchable(Touchable.disabled);
		lblMoichoi.setWidth(bkg.getWidth());
		lblMoichoi.setAlignment(Align.center);

		Image title2 = new Image(ResourceManager.shared().title[9]);
		title2.setPosition(bkg.getX(Align.center) - title2.getWidth() / 2, bkg.getY(Align.top));
		addActor(title2);

		lblMoichoi.setPosition(bkg.getX(), bkg.getY(Align.top));

	}

	public void createScollPane(final ArrayList<InProfile> list) {

		mainGame.removeActor(scrollPane);
		size = list.size();
		// Rows are kept by index so each click handler can find and remove its own row through the
		// captured copy k.
		final Group[] groups = new Group[list.size()];

		final Table table = new Table();
		table.align(Align.topLeft);
		for (int i = 0; i < list.size(); i++) {

			final InProfile item = list.get(i);

			table.row();
			groups[i] = new Group();
			int k = i;
			MyButton bkgRow = new MyButton("", img2) {
				@Override
				public void precessClicked() {
					SendData.onInviteFriend(item.name);
					mainGame.removeActor(groups[k]);
					// Example: with 3 profiles, three row clicks take size from 3 to 0, and the
					// third click hides the dialog.
					size--;
					table.removeActor(groups[k]);
					if (size <= 0) {
						dialog.onHide();
					}
				}
			};
			bkgRow.setSize(390, bkgRow.getHeight());
			groups[i].addActor(bkgRow);

			String name;
			Label lblName = new Label("" + item.name,
					ResourceManager.shared().lblStyleTahoma20);
			lblName.setColor(Color.WHITE);

			// An empty displayName falls back to the account name; either one is cut to 13
			// characters plus "...", so a 16-character name shows as 13 characters followed by the
			// dots.
			if (item.displayName.equals("")) {
				name = item.name;
				if (name.length() > 13) {
					name = name.substring(0, 13) + "...";
				}
				lblName.setText(name);

			} else {
				name = item.displayName;
				if (name.length() > 13) {
					name = name.substring(0, 13) + "...";
				}
				lblName.setText(name);
			}
			groups[i].addActor(lblName);
			// The name fills the left half of the 390-wide row (195 units), and the money label
			// starts at x=205, just past it.
			lblName.setWidth(bkgRow.getWidth() / 2);
			lblName.setAlignment(Align.center);
			lblName.setPosition(0, 10);
			lblName.setTouchable(Touchable.disabled);

			Label lblMoney = new Label(item.value,
					ResourceManager.shared().lblStyleTahoma20);
			lblMoney.setColor(Color.WHITE);
			groups[i].addActor(lblMoney);
			lblMoney.setAlignment(Align.center);
			lblMoney.setPosition(205, 10);
			lblMoney.setTouchable(Touchable.disabled);

			// Two extra units of height leave a small gap between stacked rows.
			groups[i].setSize(bkgRow.getWidth(), bkgRow.getHeight() + 2);
			table.add(groups[i]);
		}
		scrollPane = new ScrollPane(table,
				ResourceManager.shared().skinThanbai);
		// Horizontal scrolling is off and vertical scrolling stays on, so a long list only scrolls
		// up and down.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(374, 253);
		// The pane is centred on the background, then moved 4 units right and placed 28 units
		// above the group's bottom.
		scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth() / 2 + 4, 28);
		addActor(scrollPane);
	}

}
