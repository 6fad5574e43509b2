/*
 * Builds a mailbox panel with three tabs: inbox messages, events, and a free-text form that sends
 * feedback to the administrators. initGroup lays out the background and the tab buttons. The
 * constructor then adds the list and detail scroll panes and the admin form. initTab empties the
 * shared row table and rebuilds it for the chosen tab. Clicking a message or event row shows its
 * full text in the right-hand detail label and highlights that row; opening a message also reports
 * it as read and refreshes the unread badges on the menu and room screens.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.object.EventInfo;
import com.pellevex.vn.object.MessInfo;
import com.pellevex.vn.statics.Res;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class GroupHomThu2 extends BaseGroup {

	private MyButton btn_event;
	MainGame game;
	private Image bkg,bgUnderButton;

	private Image bkgHomThu;

	private Label lblContent, lblTitle;
	/**
	 * table holds the rows of whichever tab is open and is emptied on every initTab call, so rows
	 * from a previous tab never remain.
	 */
	public Table table, table_content;
	private ScrollPane scrollPane, scrollPane_content;
	/**
	 * Assigned only by show2 and read by tab 0; it stays null until show2 runs, so tab 0 must not
	 * be opened before that.
	 */
	private ArrayList<MessInfo> homThu;
	/**
	 * Assigned only by show2 and read by tab 1 and by createEvent, with the same null precondition
	 * as homThu.
	 */
	private ArrayList<EventInfo> events;
	private MyButton btn_message;
	/**
	 * Holds the admin text area and send button; it is made visible only by tab 2.
	 */
	public Group gr_pmAdmin;
	private MyButton btn_chatAdmin;
	private MyButton btnSend;
	private TextArea txtToAdmin;
	private Image lineD1,lineD2;


	/**
	 * Reads bkg here and, through createPMAdMin, gr_pmAdmin and btnSend; the code shown assigns
	 * all three only in initGroup, so initGroup must have run before these lines.
	 */
	public GroupHomThu2(MainGame game, BaseDialog dialog) {
		super(game, dialog);
		this.game = game;
		bkgHomThu = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkg_grHomThu"));
		bkgHomThu.setSize(275, 312);
		bkgHomThu.setTouchable(Touchable.disabled);
		// The mail list backdrop sits 25 units in from the bottom-left corner of the popup
		// background, and both scroll panes are placed relative to it.
		bkgHomThu.setPosition(bkg.getX() + 25, bkg.getY() + 25);
		addActor(bkgHomThu);

		createPMAdMin();

		lblContent = new Label("Nội dung thông báo", ResourceManager.shared().lblStyleTahoma18);
		lblContent.setAlignment(Align.topLeft, Align.topLeft);
		lblContent.setColor(Color.WHITE);
		lblContent.setWrap(true);

		table = new Table();
		table.align(Align.topLeft);
		table_content = new Table();
		table_content.align(Align.topLeft);
		scrollPane = new ScrollPane(table);
		// Horizontal scrolling is off and vertical scrolling is on, so a long list scrolls only up
		// and down.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(bkgHomThu.getWidth() + 30, bkgHomThu.getHeight() - 15);
		scrollPane.setPosition(bkgHomThu.getX() + 5, bkgHomThu.getY() + 12);
		scrollPane.debug();
		addActor(scrollPane);

		scrollPane_content = new ScrollPane(lblContent);
		scrollPane_content.setScrollingDisabled(true, false);
		scrollPane_content.setSize(520, bkgHomThu.getHeight() - 45);
		// The detail pane starts 5 units right of the list backdrop's right edge, so the message
		// text appears beside the list.
		scrollPane_content.setPosition(bkgHomThu.getX(Align.right) + 5, bkgHomThu.getY() + 10);
		addActor(scrollPane_content);
	}

	/**
	 * Tab index 3 reaches the default branch, so this only empties the tables and leaves every
	 * visibility and button state as it was.
	 */
	public void show1() {
		initTab(3);
	}

	/**
	 * Stores both lists by reference and then builds the requested tab (0 messages, 1 events, 2
	 * admin chat).
	 */
	public void show2(ArrayList<MessInfo> homThu_, ArrayList<EventInfo> events_, int tab) {
		homThu = homThu_;
		events = events_;
		initTab(tab);
	}

	@Override
	public void initGroup() {
		 Image img1 = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting2"));
		TextureRegion bgUnderButtonRegion = ResourceManager.shared().atlasThanbai.findRegion("bgUnderButton");
		TextureRegion line=  ResourceManager.shared().atlasThanbai.findRegion("lineD");
		// The origin is computed from the current size, which setSize below later replaces with
		// the size of img1.
		setOrigin(getWidth() / 2, getHeight() / 2);
		addActor(img1);
		bkg = new Image(ResourceManager.shared().bkg_popup);
		bkg.setSize(880, 400);
		addActor(bkg);
		gr_pmAdmin = new Group();

		// The group takes its size from img1, and this must happen before the two setPosition
		// calls, which centre bkg and img1 using getWidth and getHeight.
		setSize(img1.getWidth(), img1.getHeight());
		bkg.setPosition((getWidth() / 2) - (bkg.getWidth() / 2), (getHeight() / 2) - (bkg.getHeight() / 2));
		img1.setPosition(getWidth() / 2 - img1.getWidth() / 2, getHeight() / 2 - img1.getHeight() / 2);
		
		lineD1=new Image(line);
		lineD2=new Image(line);
		
		lblTitle = new Label("Hòm Thư", ResourceManager.shared().style_font_vang);
		lblTitle.setSize(bkg.getWidth(), 45);
		lblTitle.setColor(Color.WHITE);
		lblTitle.setPosition(bkg.getX(), bkg.getY(Align.top) - lblTitle.getHeight() - 12);
		lblTitle.setAlignment(Align.center);
		lblTitle.setTouchable(Touchable.disabled);
		
		bgUnderButton = new Image(bgUnderButtonRegion);
		addActor(bgUnderButton);
		bgUnderButton.setTouchable(Touchable.disabled);
		// Alpha 0.3 keeps the strip behind the tab buttons faint.
		bgUnderButton.getColor().a=0.3f;
		bgUnderButton.setPosition(bkg.getX()+bkg.getWidth()/2-bgUnderButton.getWidth()/2+3, bkg.getY(Align.top)-22-bgUnderButton.getHeight());
		
		// Each tab button reopens the panel through initTab with its own index; the tab1dai image
		// shown while disabled marks the selected tab.
		btn_message = new MyButton("Tin nhắn", ResourceManager.shared().atlasThanbai.findRegion("tab2"),
				ResourceManager.shared().fonttahoma18Bold, Color.WHITE) {
			@Override
			public void precessClicked() {
				initTab(0);
			}
		};
		btn_message.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("tab1dai")));

		btn_event = new MyButton("Sự kiện", ResourceManager.shared().atlasThanbai.findRegion("tab2"),
				ResourceManager.shared().fonttahoma18Bold, Color.WHITE) {
			@Override
			public void precessClicked() {
				initTab(1);
			}
		};
		btn_event.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("tab1dai")));

		btn_chatAdmin = new MyButton("Chat Admin", ResourceManager.shared().atlasThanbai.findRegion("tab2"),
				ResourceManager.shared().fonttahoma18Bold, Color.WHITE) {
			@Override
			public void precessClicked() {
				initTab(2);
			}
		};
		btn_chatAdmin.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("tab1dai")));
		btn_event.setSize(250, 41);
		btn_chatAdmin.setSize(250, 41);
		btn_message.setSize(250, 41);
		lineD1.setHeight(btn_message.getHeight());
		lineD2.setHeight(btn_message.getHeight());
		// The tabs are chained left to right, each one placed from the right edge of the one
		// before. For example, if btn_message starts at x 100, it ends at 350, lineD1 starts at
		// 351, and btn_event starts 1 unit after lineD1 ends.
		btn_message.setPosition(bgUnderButton.getX()+30, bkg.getY(Align.top) - 65);
		lineD1.setPosition(btn_message.getX(Align.right)+1, btn_message.getY());
		btn_event.setPosition(lineD1.getX(Align.right)+1, btn_message.getY());
		lineD2.setPosition(btn_event.getX(Align.right)+1, btn_event.getY());
		btn_chatAdmin.setPosition(lineD2.getX(Align.right), btn_message.getY());
		// The click override is empty; sending is done by the ClickListener added in
		// createPMAdMin.
		btnSend = new MyButton("GỬI", ResourceManager.shared().button_cam, ResourceManager.shared().fonttahoma22,
				Color.WHITE) {
			@Override
			public void precessClicked() {

			}
		};

		addActor(btn_message);
		addActor(btn_event);
		addActor(lineD1);
		addActor(lineD2);
		addActor(btn_chatAdmin);
	}

	/**
	 * Requires a non-empty list, because it reads index 0 after the loop; initTab calls it only
	 * when the size is above zero.
	 */
	public void createHomthu(final ArrayList<MessInfo> homThu) {


		// These arrays are captured by every row's click handler, so any row can re-enable all
		// rows and swap its own icon.
		final MyButton[] bkgRowEvent = new MyButton[homThu.size()];

		final Image[] iconMessage = new Image[homThu.size()];
		for (int i = 0; i < homThu.size(); i++) {
			
			Group group0 = new Group();

			final MessInfo message = homThu.get(i);
			final int index = i;

			bkgRowEvent[i] = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("tab2"),
					ResourceManager.shared().fonttahoma18, Color.BLACK) {
				@Override
				public void precessClicked() {
					// Swaps in the open-envelope icon. Only a message still marked 0 is reported
					// to the server, and it is then set to 1, so a second click sends nothing.
					iconMessage[index].setDrawable(
							new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("icon_thu_mo")));
					if (message.isread == 0) {
						SendData.onReadMessage(message.id);
						message.isread = 1;
					}

					lblContent.setText("Từ:  " + message.guitu + "\n" + "Lúc: " + message.guiLuc + "\n" + message.noiDung);
					setDisabled(true, false);
					// Re-enables every row and then disables the clicked one, which leaves exactly
					// one row showing the tab_homThu3 image as selected.
					for (int j = 0; j < homThu.size(); j++) {
						bkgRowEvent[j].setDisabled(false, false);
					}
					setDisabled(true, false);
					// Redraws the menu and room badges from the stored soTinNhan count, which this
					// handler does not change; the badges are hidden when the count is zero or
					// lower.
					if (BaseInfo.gI().soTinNhan > 0) {
						game.mainScreen.menu.lblUnread.setText("" + BaseInfo.gI().soTinNhan);

						game.mainScreen.menu.iconUnread.setVisible(true);
						game.mainScreen.menu.lblUnread.setVisible(true);
						game.mainScreen.room.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
						game.mainScreen.room.iconUnread.setVisible(true);
						game.mainScreen.room.lblUnread.setVisible(true);
					} else {
						game.mainScreen.menu.lblUnread.setText("" + BaseInfo.gI().soTinNhan);

						game.mainScreen.menu.iconUnread.setVisible(false);
						game.mainScreen.menu.lblUnread.setVisible(false);
						game.mainScreen.room.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
						game.mainScreen.room.iconUnread.setVisible(false);
						game.mainScreen.room.lblUnread.setVisible(false);
					}

				}
			};
			bkgRowEvent[i].setSize(bkgHomThu.getWidth() + 30, 93);
			bkgRowEvent[i].setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("tab_homThu3")));
			group0.addActor(bkgRowEvent[i]);
			
			// An unread message (isread 0) gets the closed-envelope icon and any other value gets
			// the open one.
			if (message.isread == 0) {
				iconMessage[i] = new Image(ResourceManager.shared().atlasThanbai.findRegion("icon_thu_dong"));
			} else {
				iconMessage[i] = new Image(ResourceManager.shared().atlasThanbai.findRegion("icon_thu_mo"));
			}

			final Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("titleBangxephang"));
			img.setSize(bkgRowEvent[i].getWidth()- 45, 3);
			img.getColor().a=0.7f;
			bkgRowEvent[i].addActor(iconMessage[i]);
			iconMessage[i].setSize(iconMessage[i].getWidth(), iconMessage[i].getHeight());
			iconMessage[i].setPosition(2, bkgRowEvent[i].getHeight() / 2 - iconMessage[i].getHeight() / 2);

			String guiluc = "";
			if (message.guiLuc.length() > 10) {
				guiluc = message.guiLuc.substring(0, 10);
			}
			Label lblTime = new Label("Lúc: " + guiluc, ResourceManager.shared().lblStyleTahoma18);
			lblTime.setColor(Color.WHITE);
			lblTime.setPosition(iconMessage[i].getX() + iconMessage[i].getWidth() + 30, 10);
			lblTime.setTouchable(Touchable.disabled);

			Label lblFrom = new Label("Từ:  " + message.guitu, ResourceManager.shared().lblStyleTahoma18);
			lblFrom.setColor(Color.WHITE);
			lblFrom.setPosition(270, 10);
			lblFrom.setTouchable(Touchable.disabled);

			String noidung;
			// Previews longer than 20 characters are cut short. A 25-character body shows its
			// first 20 characters plus "....", which is 24 characters in all.
			if (message.noiDung.length() > 20) {
				noidung = message.noiDung.substring(0, 20) + "....";
			} else {
				noidung = message.noiDung;
			}

			Label lblContent_mail = new Label(noidung, ResourceManager.shared().lblStyleTahoma18);
			lblContent_mail.setColor(Color.WHITE);
			group0.addActor(lblContent_mail);
			lblContent_mail.setSize(155, 90);
			lblContent_mail.setAlignment(Align.center);
			lblContent_mail.setWrap(true);

			lblContent_mail.setPosition(iconMessage[i].getX(Align.right) + 5, bkgRowEvent[i].getY());

			lblContent_mail.setTouchable(Touchable.disabled);
			
			
			// Deleting hides this dialog and asks for confirmation. If the user confirms, the
			// message is deleted on the server and removed from BaseInfo's list, and the mailbox
			// reopens on tab 0 with the updated list.
			MyButton btnDelete = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("btn_x_vuong")) {
				@Override
				public void precessClicked() {
					dialog.onHide();
					mainGame.mainScreen.dialogConfirm.onShow("Bạn  muốn xóa tin nhắn này?", "", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
							// Res.onClickOk carries the user's answer from the confirm dialog to
							// this callback.
							if (Res.onClickOk) {
								SendData.onDelMessage(message.id);
								BaseInfo.gI().allMess.remove(message);
								mainGame.mainScreen.dialogHomThu.onShow(BaseInfo.gI().allMess,
										BaseInfo.gI().allEvent, 0);
							}

						}
					});
				}
			};
			group0.addActor(btnDelete);
			img.setY(-img.getHeight());
			group0.addActor(img);
			// The delete button sits 46 units in from the row's right edge, level with the message
			// icon.
			btnDelete.setPosition(bkgRowEvent[i].getX(Align.right)-btnDelete.getWidth()-46 , iconMessage[i].getY());
			// The height includes the 3-unit separator placed below the row, so each table row
			// leaves room for its line.
			group0.setSize(bkg.getWidth(), bkgRowEvent[i].getHeight()+img.getHeight());
			table.add(group0);
			table.row();
		}
		// The first message is preselected and, if unread, marked read on the server, locally and
		// in BaseInfo, just as a click would do.
		bkgRowEvent[0].setDisabled(true, false);
		if (homThu.get(0).isread == 0) {
			iconMessage[0].setDrawable(
					new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("icon_thu_mo")));
			SendData.onReadMessage(homThu.get(0).id);
			homThu.get(0).isread = 1;
			BaseInfo.gI().allMess.get(0).isread = 1;
			// The count is lowered only when it is at least 1, so it never goes below zero.
			if (BaseInfo.gI().soTinNhan >= 1) {
				BaseInfo.gI().soTinNhan--;
			}
		}
		if (BaseInfo.gI().soTinNhan > 0) {
			game.mainScreen.menu.lblUnread.setText("" + BaseInfo.gI().soTinNhan);

			game.mainScreen.menu.iconUnread.setVisible(true);
			game.mainScreen.menu.lblUnread.setVisible(true);
			game.mainScreen.room.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
			game.mainScreen.room.iconUnread.setVisible(true);
			game.mainScreen.room.lblUnread.setVisible(true);
		} else {
			game.mainScreen.menu.lblUnread.setText("" + BaseInfo.gI().soTinNhan);

			game.mainScreen.menu.iconUnread.setVisible(false);
			game.mainScreen.menu.lblUnread.setVisible(false);
			game.mainScreen.room.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
			game.mainScreen.room.iconUnread.setVisible(false);
			game.mainScreen.room.lblUnread.setVisible(false);
		}
		lblContent.setVisible(true);
		// The detail pane starts on the first message, matching the preselected row.
		lblContent.setText("Từ:  " + homThu.get(0).guitu + "\n" + "Lúc: " + homThu.get(0).guiLuc + "\n"
				+ homThu.get(0).noiDung);

	}

	/**
	 * Builds its rows from the events field and requires it to be non-empty, because index 0 is
	 * read after the loop.
	 */
	public void createEvent(final ArrayList<EventInfo> homThu) {

		final MyButton[] bkgRow = new MyButton[events.size()];

		for (int i = 0; i < events.size(); i++) {
			Group group0 = new Group();
			final EventInfo event =events.get(i);
			bkgRow[i] = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("tab2"),
					ResourceManager.shared().fonttahoma18, Color.WHITE) {
				@Override
				public void precessClicked() {
					
					// Shows the whole event text, then re-enables every row and disables the
					// clicked one to mark it selected.
					lblContent.setText(event.content);
					for (int j = 0; j < events.size(); j++) {
						bkgRow[j].setDisabled(false, false);
					}
					setDisabled(true, false);
				}
			};
			bkgRow[i].setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("tab_homThu3")));
			bkgRow[i].setSize(bkgHomThu.getWidth() + 30, 93);
			// Rows are shifted 35 units left inside their group.
			bkgRow[i].setX(-35);
			group0.addActor(bkgRow[i]);
			
			Image iconMessage = new Image(ResourceManager.shared().atlasThanbai.findRegion("icon_sukien"));
			bkgRow[i].addActor(iconMessage);
			Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("titleBangxephang"));
			img.setSize(bkgRow[i].getWidth()- 45, 3);
			img.getColor().a=0.7f;
			iconMessage.setPosition(40, 30);

			String noidung;
			if (event.content.length() > 20) {
				noidung = event.content.substring(0, 20) + "....";
			} else {
				noidung = event.content;
			}

			Label lblContent_event = new Label(noidung, ResourceManager.shared().lblStyleTahoma18);
			lblContent_event.setColor(Color.BLACK);
			group0.addActor(lblContent_event);
			lblContent_event.setSize(140, 93);
			lblContent_event.setPosition(iconMessage.getX(Align.right) + 5, bkgRow[i].getY());

			lblContent_event.setWrap(true);

			lblContent_event.setTouchable(Touchable.disabled);
			img.setY(-img.getHeight());
			group0.addActor(img);
			group0.setSize(bkg.getWidth()-2, bkgRow[i].getHeight()+img.getHeight());
			table.add(group0);
			table.row();
		}
		// The first event is preselected and its text fills the detail pane.
		bkgRow[0].setDisabled(true, false);
		lblContent.setVisible(true);
		lblContent.setText(events.get(0).content);
	}

	/**
	 * Builds the admin form once, inside gr_pmAdmin; initTab only shows or hides it afterwards.
	 */
	public void createPMAdMin() {
		// create content to admin
		gr_pmAdmin.setSize(bkg.getWidth() - 90, 260);
		gr_pmAdmin.setPosition(bkg.getX() + 30, bkg.getY(Align.bottom) + 70);
		addActor(gr_pmAdmin);

		txtToAdmin = new TextArea("", ResourceManager.shared().skin);
		txtToAdmin.setStyle(ResourceManager.shared().txtStyleChatMess);
		txtToAdmin.getStyle().font = ResourceManager.shared().fonttahoma20;
		final TextField.OnscreenKeyboard keyboard = new TextField.DefaultOnscreenKeyboard();
		txtToAdmin.setPasswordCharacter('*');
		txtToAdmin.setPasswordMode(false);
		txtToAdmin.setMessageText("Nhập nội dung gửi đến quản trị.");

		txtToAdmin.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Hides the platform on-screen keyboard so that only the in-game keyboard2, bound
				// to this text area, takes input.
				keyboard.show(false);
				mainGame.mainScreen.keyboard2.onAddKeyBoard();
				mainGame.mainScreen.keyboard2.onSetTextArea(txtToAdmin);
				mainGame.mainScreen.keyboard2.onShow1("Done", false, GroupHomThu2.this, true,
						new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {

							}
						});
			}
		});
		
		txtToAdmin.getStyle().background.setTopHeight(10);

		txtToAdmin.setSize(bkg.getWidth() - 60, gr_pmAdmin.getHeight() - 30);
		txtToAdmin.setColor(Color.WHITE);
		txtToAdmin.setPosition(5, 30);
		txtToAdmin.setAlignment(Align.left);

		gr_pmAdmin.addActor(txtToAdmin);
		// A y of -34 places the send button just below the form group, centred horizontally.
		btnSend.setPosition(gr_pmAdmin.getWidth() / 2 - btnSend.getWidth() / 2, -34);

		btnSend.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Empty text and text over 200 characters each show an error and keep the dialog
				// open. For example, 200 characters are sent but 201 are refused, and only a
				// successful send closes the dialog.
				if (txtToAdmin.getText().length() == 0) {
					mainGame.mainScreen.dialogThongBao.onShow("Bạn phải nhập nội dung !");
				} else if (txtToAdmin.getText().length() > 200) {
					mainGame.mainScreen.dialogThongBao.onShow("Nội dung không vượt quá 200 kí tự !");
				} else {
					SendData.onGopY(txtToAdmin.getText());
					dialog.onHide();
				}
			}
		});
		gr_pmAdmin.addActor(btnSend);

	}

	/**
	 * Each tab rebuilds its rows from scratch. Tabs 0 and 1 show an empty-state message in the
	 * detail pane when their list is empty, and the button states mark which tab is current.
	 */
	public void initTab(int tab) {
		table.clear();
		table_content.clear();
		switch (tab) {
		case 0:
			
			if (homThu.size() > 0) {
				bkgHomThu.setVisible(true);
				createHomthu(homThu);
			} else {
				bkgHomThu.setVisible(false);
				lblContent.setText("Bạn không còn thư nào! ");
			}
			gr_pmAdmin.setVisible(false);
			scrollPane.setVisible(true);
			// Tabs 0 and 1 hide the admin form and show both scroll panes; tab 2 does the
			// opposite.
			btn_chatAdmin.setDisabled(false, true);
			scrollPane_content.setVisible(true);
			btn_message.setDisabled(true, false);
			btn_event.setDisabled(false, true);
			break;
		case 1:
			if (events.size() > 0) {
				bkgHomThu.setVisible(true);
				createEvent(events);
			} else {
				bkgHomThu.setVisible(false);
				lblContent.setText("Hiện tại không còn event nào!");
			}
			gr_pmAdmin.setVisible(false);
			btn_chatAdmin.setDisabled(false, true);
			scrollPane.setVisible(true);
			scrollPane_content.setVisible(true);
			btn_message.setDisabled(false, false);
			btn_event.setDisabled(true, true);
			break;
		case 2: // Admin
			bkgHomThu.setVisible(false);
			if (scrollPane != null)
				scrollPane.setVisible(false);
			gr_pmAdmin.setVisible(true);
			btn_message.setDisabled(false, true);
			btn_event.setDisabled(false, true);
			btn_chatAdmin.setDisabled(true, false);
			gr_pmAdmin.setVisible(true);
			if (scrollPane_content != null) {
				scrollPane_content.setVisible(false);
			}

			break;
		default:
			break;
		}
	}

}
