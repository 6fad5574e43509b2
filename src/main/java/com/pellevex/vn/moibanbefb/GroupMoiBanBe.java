/*
 * Paged friend-invite panel: a scroll pane lists up to 40 entries of mainGame.arrlistFriend per
 * page as FriendFBitems, two per row, and keeps the ids of ticked rows in invitables. The send
 * button hands that list to mainGame.ui.moibanbechoi. Every page change goes through updateScroll,
 * which empties invitables and unticks select-all, so ticks never carry across pages.
 */
package com.pellevex.vn.moibanbefb;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.dialog.BaseDialog;
import com.pellevex.vn.dialog.BaseGroup;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class GroupMoiBanBe extends BaseGroup {
	Image line2;
	Label page;
	MyButton next, prev;
	ScrollPane scrollPane;
	Table table;
	/**
	 * cur is the zero-based page shown; total is the index of the last page, not a count.
	 */
	int cur = 0, total = 0;
	final int MAX_FRIEND_ONE_TABLE = 40;
	public MyButton moithoi;
	CheckBoxHS selectAll;
	/**
	 * Shared with each row, which adds and removes its own id through getInvitables.
	 */
	private ArrayList<String> invitables;

	public GroupMoiBanBe(MainGame mainGame, BaseDialog baseDialog) {
		super(mainGame, baseDialog);
	}

	@Override
	public void initGroup() {
		invitables = new ArrayList<>();
		Image back = new Image(ResourceManager.shared().atlasThanbai.findRegion("box1"));
		setSize(back.getWidth(), back.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		addActor(back);
		Label title = new Label("MỜI BẠN BÈ", ResourceManager.shared().lblStyleTahoma24);
		title.setWidth(back.getWidth());
		title.setTouchable(Touchable.disabled);
		title.setAlignment(Align.center);

		selectAll = new CheckBoxHS("Chọn tất cả") {
			@Override
			public void click() {
				// Rebuilds the list from the rows on the current page only, leaving it empty when
				// select-all is unticked.
				invitables.clear();
				for (Actor actor : table.getChildren()) {
					if (actor instanceof FriendFBitems) {
						FriendFBitems fBitems = (FriendFBitems) actor;
						fBitems.checkBoxHS.setChecked(selectAll.isChecked());
						if (selectAll.isChecked())
							invitables.add(fBitems.idUser);
					}
				}
			}
		};
		addActor(selectAll);

		moithoi = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("btn")) {
			@Override
			public void precessClicked() {
				mainGame.ui.moibanbechoi(invitables);
			}
		};
		moithoi.setSize(moithoi.getWidth() - 40, moithoi.getHeight());
		addActor(moithoi);

		line2 = new Image(ResourceManager.shared().atlasThanbai.findRegion("line2"));
		addActor(line2);

		Label.LabelStyle styleLbPage = new Label.LabelStyle(ResourceManager.shared().fontarial14, Color.BLACK);
		page = new Label(cur + "/" + total, styleLbPage);
		page.setSize(line2.getWidth(), line2.getHeight());
		page.setAlignment(Align.center);
		addActor(page);

		next = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("next")) {
			@Override
			public void precessClicked() {
				// On the last page the click only rebuilds the same page, which still clears its
				// ticks.
				if (cur < total) {
					cur++;
					setShowTextNumberPage(cur, total);
				} else {
					cur = total;
				}
				updateScroll();
			}
		};
		addActor(next);

		prev = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("prev")) {
			@Override
			public void precessClicked() {
				if (cur > 0) {
					cur--;
					setShowTextNumberPage(cur, total);
				} else {
					cur = 0;
				}
				updateScroll();
			}
		};
		addActor(prev);

		table = new Table();
		scrollPane = new ScrollPane(table);
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(480, 217);
		scrollPane.setPosition(80, 140);
		addActor(scrollPane);

		updateScroll();
		setShowTextNumberPage(cur, total);
		title.setPosition(back.getX(Align.center) - title.getWidth() / 2, back.getY() + back.getHeight() - 50);
		selectAll.setPosition(back.getX() + 24, back.getY() + 5);
		// The pager parts are placed relative to selectAll's row at the bottom of the panel.
		line2.setPosition(back.getWidth() / 2 - line2.getWidth() / 2 + 35, selectAll.getY() - 3);
		page.setPosition(line2.getX(), line2.getY() - 3);
		next.setPosition(line2.getX() + line2.getWidth() + 5, selectAll.getY() - 2);
		prev.setPosition(line2.getX() - next.getWidth() - 5, selectAll.getY() - 2);
		moithoi.setPosition(back.getX(Align.right) - moithoi.getWidth() - 22, selectAll.getY() - 6);
	}

	private void updateScroll() {
		invitables.clear();
		selectAll.setChecked(false);
		table.clear();
		table.align(Align.topLeft);
		// With 95 friends, total is 2 and phanDu is 15, so pages 0 and 1 list 40 entries each and
		// page 2 lists entries 80 to 94.
		total = mainGame.arrlistFriend.size() / MAX_FRIEND_ONE_TABLE;
		int phanDu = mainGame.arrlistFriend.size() % MAX_FRIEND_ONE_TABLE;
		int temp = cur == total ? phanDu : MAX_FRIEND_ONE_TABLE;
		int x = 0;
		for (int i = 0; i < temp; i++) {
			InvitableData invitableData = mainGame.arrlistFriend.get(cur * MAX_FRIEND_ONE_TABLE + i);
			// x runs 0, 1, 3, 4 and repeats, so with two entries per row the backgrounds go
			// even/odd, then odd/even, forming a checkerboard rather than columns.
			if (x == 2) x = 3;
			FriendFBitems fBitems = new FriendFBitems(invitableData, this, x);
			x++;
			if (x == 5) x = 0;
			table.add(fBitems);
			if ((i + 1) % 2 == 0) table.row();
		}
		setShowTextNumberPage(cur, total);
	}

	@Override
	public void show() {
		super.show();
		updateScroll();
		// The panel is hidden again right after updateScroll, and moibanbechoi receives invitables
		// just after that call emptied it.
		hide();
		mainGame.ui.moibanbechoi(invitables);
	}

	public void setShowTextNumberPage(int page_currrent, int total_page) {
		// Both numbers are shown one-based: cur 0 with total 2 reads "1/3".
		page.setText(page_currrent + 1 + "/" + (total_page + 1));
	}

	public ArrayList<String> getInvitables() {
		return invitables;
	}

	public void setInvitables(ArrayList<String> invitables) {
		this.invitables = invitables;
	}
}
