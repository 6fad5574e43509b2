/*
 * Builds a horizontally scrolling strip of game icons and sends the matching join request to the
 * server when one is tapped. Index i ties together region[i] (the icon image), mybtn[i] and
 * gameID[i], so the three arrays must stay the same length and in step. Each icon is an anonymous
 * ICONGAME whose click() branches on its captured index. Presses play a short bounce animation
 * through addActionClicked.
 */
package com.pellevex.vn.stagegame;

import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pellevex.vn.items.MyImage;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.base.GameStage;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;

public class FitSelectGame extends GameStage {
	public ScrollPane pane;
	private String[] mybtn = { "Tài Xỉu", "Xóc Địa", "xenghoaqua", "TLMN",
			"TLMN Solo", "Sâm", "Mậu Binh", "Phỏm", "Liêng", "Poker", "Xì Tố",
			"3 Cây" };

	private String[] region = { "poker", "xocdia", "phom", "TLMN", "TLMNSolo",
			"sam", "xito", "taixiu", "lieng", "bacay", "maubinh", "xenghoaqua", };
	/**
	 * gameID is matched by index with region, not mybtn: region[7] "taixiu" pairs with 10, and
	 * region[11] "xenghoaqua" pairs with 12.
	 */
	private int[] gameID = { 8, 9, 0, 1, 11, 6, 2, 10, 5, 4, 3, 12 };

	private Table table = new Table();

	public FitSelectGame(MainScreen screen, Viewport view) {
		super(screen, view);
		creatscrollPane();
	}

	private void creatscrollPane() {
		// Clearing first keeps a repeat call from appending a second row of icons.
		table.clear();
		for (int i = 0; i < mybtn.length; i++) {
			// A final copy of i is needed because the anonymous click() below captures it.
			final int k = i;
			ICONGAME icongame = new ICONGAME(region[i], mybtn[i]) {
				@Override
				public void click() {
					// Index 7 is chosen by position, so reordering the arrays would send a
					// different game here.
					if (k == 7) {// taixiu

						screen.dialogWaitting.onShow();
						screen.dialogWaitting.onShow();
						screen.setCasino(10, 0);
						screen.game.gameID = 10;
						SendData.onjoinTaiXiu(0);
					} else if (gameID[k] == 12) {// xeng hoa qua
						screen.game.gameID = 12;
						SendData.onJoinXengHoaQua();
					} else {
						screen.dialogWaitting.onShow();
						// Every other game sends its ID narrowed to a byte, e.g. index 0 sends 8.
						SendData.onSendGameID((byte) gameID[k]);
					}
				}

			};
			table.add(icongame);
		}
		pane = new ScrollPane(table);
		addActor(pane);
		// Vertical scrolling is off, so the strip scrolls only sideways.
		pane.setScrollingDisabled(false, true);
		pane.setSize(960, 340);
		// With a height of 340 the pane's bottom edge lands at 270 - 340 + 150 = 80.
		pane.setPosition(0, 270 - pane.getHeight() + 150);

	}

	public void addActionClicked(Group group) {
		// The sequence scales 1.1, 0.9, 1, then repeats, each step taking 0.05 s for 0.3 s in all;
		// only the first return to 1 eases with pow3Out.
		ScaleToAction act = Actions.scaleTo(1, 1, 0.05f);
		ScaleToAction act1 = Actions.scaleTo(1.1f, 1.1f, 0.05f);
		ScaleToAction act2 = Actions.scaleTo(0.9f, 0.9f, 0.05f);

		ScaleToAction act5 = Actions.scaleTo(1, 1, 0.05f);
		ScaleToAction act6 = Actions.scaleTo(1.1f, 1.1f, 0.05f);
		ScaleToAction act7 = Actions.scaleTo(0.9f, 0.9f, 0.05f);

		act.setInterpolation(Interpolation.pow3Out);
		group.addAction(Actions.sequence(act1, act2, act, act6, act7, act5));
	}

	public abstract class ICONGAME extends Group {
		public Image bg;

		public ICONGAME(String nameRegion, String name) {
			bg = new MyImage(nameRegion);

			// Each icon grows 20 px and the group adds 30 px more width, so a 100x100 image
			// becomes 120x120 inside a 150x120 group, with 15 px each side.
			bg.setSize(bg.getWidth() + 20, bg.getHeight() + 20);
			setSize(bg.getWidth() + 30, bg.getHeight());
			// A centered origin makes the bounce scale about the icon's middle.
			setOrigin(Align.center);
			bg.setPosition(getWidth() / 2 - bg.getWidth() / 2, 0);
			addActor(bg);
			addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					click();
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// Touch down and touch up each add their own bounce, so one tap runs two
					// overlapping sequences.
					addActionClicked(ICONGAME.this);
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					addActionClicked(ICONGAME.this);
				}
			});
		}

		public abstract void click();
	}

}
