/*
 * Builds and drives a top-up dialog with five panels: card code and serial entry, two fixed SMS
 * offers, a server-supplied SMS9029 list, coin transfer to another user ID, and an embedded
 * GroupInapp. initGroup lays out the static parts. onShow reads BaseInfo.gI().isCharging, the
 * country from mainGame.ui and mainGame.listSms9029 to fill isTab, rebuilds the rate labels and
 * SMS items, and rebuilds the tab strip in hideTab. Tab switches go through resetButton, which
 * hides all panels and shows one, with fallbacks for some isCharging values. Card submits go out
 * as network message 108, transfers through SendData.onXuToNick, and SMS offers through
 * mainGame.ui after a confirm dialog.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.actor.MyTextField;
import com.pellevex.vn.actor.TextNoti2;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.component.MyList;
import com.pellevex.vn.component.MySelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.items.MyImage;
import com.pellevex.vn.network.Message;
import com.pellevex.vn.network.NetworkUtil;
import com.pellevex.vn.object.SMS9029;
import com.pellevex.vn.object.TyGia;
import com.pellevex.vn.statics.Res;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

/**
 * The panels, buttons and slider that initGroup creates must exist before onShow or any tab
 * handler runs, because those methods dereference them without null checks.
 */
public class GroupNapTien extends BaseGroup {
	/**
	 * Public tab ids passed to onShow, which subtracts one to get a resetButton index: TAB_THE_CAO
	 * gives 0 (card panel), TAB_SMS 1, TAB_CHUYEN_XU 2 and TAB_IAP 3. Index 4 (SMS9029) has no
	 * constant here.
	 */
	public static final int TAB_THE_CAO = 1;
	public static final int TAB_SMS = 2;
	public static final int TAB_CHUYEN_XU = 3;
	public static final int TAB_IAP = 4;
	/**
	 * Index of the selected panel as resetButton understands it, 0 to 4. It is static, so every
	 * instance of this group shares it, and next and back step from whatever value the last caller
	 * left.
	 */
	private static int currentIndex = 0;
	private MyButton btn_thecao, btn_napSMS, btnChuyenXu, btn_inapp, btnBack,
			btnNext,btn_tuchoi_napnickkhac, btn_9029;
	private Image bkg_menhgia, lineNoSel;
	private Image bkg, lineD1, lineD2, lineD3, lineD4, lineD5;
	private MyButton btnNapxu_nickkhac;
	private Label the_10k, the_20k, the_50k, the_100k, the_200k, the_300k,
			the_500k, the_1tr, the_2tr, the_5tr, the_Mega1tr;
	private Label lbl9029;
	private Label lblMenhGia, lblID, lblSoXuchuyennickkhac;
	public MyTextField txtID, txtsoXu;
	private MySelectBox<String> dropdown;
	private Slider slide_xu_chuyenChoNguoiKhac;
	private Group gr_thecao, gr_napSMS, gr_napSMS9029, gr_menh_gia,
			gr_nap_nick_khac;
	private Label lbl_NapTien;
	private ScrollPane scrollPaneMG, scrollPaneSMS, scrollSMS9029, scrollTab;
	TextureRegion smsItemRegion;
	Table table;
	ArrayList<MyTextField> araMytexfiled;
	public GroupInapp groupInapp;

	/**
	 * Visibility flags read by hideTab: slot 0 is btn_thecao, 1 btn_napSMS, 3 btnChuyenXu, 5
	 * btn_inapp and 6 btn_9029. These slots do not match resetButton indices, so a new tab needs
	 * matching changes in both places.
	 */
	public boolean[] isTab = { false, false, true, true, true, true, false };

	public GroupNapTien(MainGame mainGame, BaseDialog parent) {
		super(mainGame, parent);
	}

	/**
	 * Card code and serial inputs. They are created once and reused by every initThecao call,
	 * which also adds them to araMytexfiled with index 0 and 1.
	 */
	private MyTextField txtSeri, txtMaThe;
	public TextNoti2 textNoti2;
	/**
	 * Network index taken from the dropdown selection, 0 to 3 for its four items. It starts at 0,
	 * matching the first item, and is sent unchanged as a short in message 108.
	 */
	private int type = 0;
	private Table tableMG, tableSMS;
	private Label note;

	@Override
	public void initGroup() {
		// This region must be loaded before any ItemsSMS is built, because ItemsSMS creates its
		// background from it in a field initializer.
		smsItemRegion = ResourceManager.shared().atlasThanbai.findRegion("tab_chon_mang");
		araMytexfiled = new ArrayList<MyTextField>();
		Image bg = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting"));
		bg.setSize(960, 540);
		ResourceManager.shared().atlasThanbai.findRegion("bgUnderButton");
		bkg = new Image(ResourceManager.shared().bkg_popup);
		bkg.setSize(880, 390);
		
		lbl_NapTien = new Label("Nạp tiền",
				ResourceManager.shared().style_font_vang);

		lineNoSel = new Image(ResourceManager.shared().atlasThanbai
				.findRegion("bgUnderButton"));
		lineD1 = new Image(
				ResourceManager.shared().atlasThanbai.findRegion("lineD"));
		lineD2 = new Image(
				ResourceManager.shared().atlasThanbai.findRegion("lineD"));
		lineD3 = new Image(
				ResourceManager.shared().atlasThanbai.findRegion("lineD"));
		lineD4 = new Image(
				ResourceManager.shared().atlasThanbai.findRegion("lineD"));
		lineD5 = new Image(
				ResourceManager.shared().atlasThanbai.findRegion("lineD"));

		setOrigin(Align.center);
		// The popup background grows from 390 to 420 high, and the group is made 30 taller again
		// (880 by 450). That leaves a band above the background for the title image, which sits at
		// the background top plus 17.
		bkg.setHeight(bkg.getHeight()+30);
		setSize(bkg.getWidth(), bkg.getHeight()+ 30);
		setOrigin(Align.center);
		// The group and the background are both 880 wide, so this places the background at x 0, y
		// 0, and background coordinates double as group coordinates in the layout below.
		bkg.setPosition(getWidth()/2 -bkg.getWidth()/2, 0);
		
		lbl_NapTien.setWidth(getWidth());
		lbl_NapTien.setAlignment(Align.center);
		lbl_NapTien.setPosition(bkg.getWidth()/2 - lbl_NapTien.getWidth()/2, bkg.getY(Align.top) + 20);
		lbl_NapTien.setTouchable(Touchable.disabled);
		
		Image title2 = new Image(ResourceManager.shared().title[10]);
		title2.setPosition(bkg.getX(Align.center) -title2.getWidth()/2 , bkg.getY(Align.top) + 17);
		addActor(title2);
		
		addActor(bkg);
		addActor(lineNoSel);
		lineNoSel.setWidth(bkg.getWidth() - 50);
		// Divider under the tab strip: 830 wide at x 30 and y 355 (420 minus 65). hideTab places
		// scrollTab at the same y.
		lineNoSel.setPosition(30, bkg.getHeight()-65);
		
		note = new Label("(Lưu ý: Nạp qua thẻ cào sẽ được nhiều Xu hơn)",ResourceManager.shared().lblStyleArial18);
		// y is the background top plus 2, so the note sits just above the popup, in the band
		// reserved at the top of the group.
		note.setPosition(480-note.getWidth()/2, bkg.getY(Align.top)+2);
		textNoti2 = new TextNoti2();
		textNoti2.setText("");
		textNoti2.setPosition(100, 0);

		// The selected tab is the one set disabled, and setImgDisable gives that state the tab1
		// region instead of tab2.
		btn_napSMS = new MyButton("SMS", ResourceManager.shared().atlasThanbai
				.findRegion("tab2"), ResourceManager.shared().fonttahoma22,
				Color.WHITE) {
			@Override
			public void precessClicked() {
				gr_thecao.setVisible(false);
            	// isCharging 0 or 5 keeps the SMS panel hidden. resetButton(1) at the end of this
            	// handler hides every panel again and decides from isCharging, so its outcome is
            	// what the user sees.
            	if(BaseInfo.gI().isCharging == 0 || BaseInfo.gI().isCharging == 5){
            		gr_napSMS.setVisible(false);
        		}else {
        			gr_napSMS.setVisible(true);
        		}
				btn_napSMS.setDisabled(true, true);
				btn_thecao.setDisabled(false, true);
				btnChuyenXu.setDisabled(false, true);
				btn_inapp.setDisabled(false, true);
				groupInapp.setVisible(false);
				gr_napSMS9029.setVisible(false);
				btn_9029.setDisabled(false, true);
				gr_nap_nick_khac.setVisible(false);
				// This runs last, so it overrides the visibility set above: with isCharging 0 it
				// shows the card panel instead, and with 5 the transfer panel.
				resetButton(1);
			}
		};
		btn_napSMS.setImgDisable(new TextureRegionDrawable(ResourceManager
				.shared().atlasThanbai.findRegion("tab1")));

		btn_9029 = new MyButton("SMS9029",
				ResourceManager.shared().atlasThanbai.findRegion("tab2"),
				ResourceManager.shared().fonttahoma22, Color.WHITE) {
			@Override
			public void precessClicked() {
				// This is called first, so the lines after it decide the final state. Even when
				// listSms9029 is empty and resetButton(4) falls back to the IAP panel, the
				// groupInapp.setVisible(false) below hides it again.
				resetButton(4);
            	// The SMS9029 panel shows unless isCharging is 0 or 5, the same values that hide
            	// the plain SMS panel.
            	if(BaseInfo.gI().isCharging == 0 || BaseInfo.gI().isCharging == 5){
            		gr_napSMS9029.setVisible(false);
        		}else {
        			gr_napSMS9029.setVisible(true);
        		}
				gr_napSMS.setVisible(false);
				gr_thecao.setVisible(false);
				btn_9029.setDisabled(true, true);
				btn_napSMS.setDisabled(false, true);
				btn_thecao.setDisabled(false, true);
				btnChuyenXu.setDisabled(false, true);
				btn_inapp.setDisabled(false, true);
				groupInapp.setVisible(false);
				gr_nap_nick_khac.setVisible(false);

			}
		};
		btn_9029.setImgDisable(new TextureRegionDrawable(ResourceManager
				.shared().atlasThanbai.findRegion("tab1")));

		btn_thecao = new MyButton("Thẻ Cào",
				ResourceManager.shared().atlasThanbai.findRegion("tab2"),
				ResourceManager.shared().fonttahoma22, Color.WHITE) {
			@Override
			public void precessClicked() {
				// The reset runs first, then this handler's own lines win: the card panel shows
				// unless isCharging is 3 or 5. The SMS and transfer panels that resetButton may
				// have shown are hidden again below.
				resetButton(1);
            	if(BaseInfo.gI().isCharging == 3 || BaseInfo.gI().isCharging == 5){
            		gr_thecao.setVisible(false);
        		}else {
        			gr_thecao.setVisible(true);
        		}
				gr_napSMS.setVisible(false);
				btn_napSMS.setDisabled(false, true);
				btn_thecao.setDisabled(true, true);
				btn_inapp.setDisabled(false, true);
				groupInapp.setVisible(false);
				gr_nap_nick_khac.setVisible(false);
				btnChuyenXu.setDisabled(false, true);
				gr_napSMS9029.setVisible(false);
				btn_9029.setDisabled(false, true);
			}
		};
		btn_thecao.setImgDisable(new TextureRegionDrawable(ResourceManager
				.shared().atlasThanbai.findRegion("tab1")));
		btn_inapp = new MyButton("IAP",
				ResourceManager.shared().atlasThanbai.findRegion("tab2"),
				ResourceManager.shared().fonttahoma22, Color.WHITE) {
			@Override
			public void precessClicked() {
				// resetButton(3) already shows groupInapp and disables btn_inapp. The lines after
				// repeat that state with the two-argument setDisabled and hide the card, SMS,
				// SMS9029 and transfer panels.
				resetButton(3);
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				btn_napSMS.setDisabled(false, true);
				btn_thecao.setDisabled(false, true);
				btn_inapp.setDisabled(true, true);
				groupInapp.setVisible(true);
				gr_napSMS9029.setVisible(false);
				btn_9029.setDisabled(false, true);
				gr_nap_nick_khac.setVisible(false);
				btnChuyenXu.setDisabled(false, true);

			}
		};
		btn_inapp.setImgDisable(new TextureRegionDrawable(ResourceManager
				.shared().atlasThanbai.findRegion("tab1")));

		btnChuyenXu = new MyButton("Chuyển XU",
				ResourceManager.shared().atlasThanbai.findRegion("tab2"),
				ResourceManager.shared().fonttahoma22, Color.WHITE) {
			@Override
			public void precessClicked() {
				// resetButton(2) already shows either the transfer panel or, when isHidexuchip is
				// 2, the not-enabled notice. The check below repeats that decision after the other
				// tabs are re-enabled.
				resetButton(2);
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				btn_napSMS.setDisabled(false, true);
				btn_thecao.setDisabled(false, true);
				btn_inapp.setDisabled(false, true);
				btnChuyenXu.setDisabled(true, true);
				groupInapp.setVisible(false);
				gr_napSMS9029.setVisible(false);
				btn_9029.setDisabled(false, true);
				if(BaseInfo.gI().isHidexuchip == 2)
    			{
    				mainGame.mainScreen.dialogThongBao.onShow("Hiện tại bạn chưa được kích hoạt chức năng này !");
    			}
    			else
    			{
    				gr_nap_nick_khac.setVisible(true);
    			}

			}
		};
		btnChuyenXu.setImgDisable(new TextureRegionDrawable(ResourceManager
				.shared().atlasThanbai.findRegion("tab1")));

		gr_thecao = new Group();
		gr_napSMS = new Group();
		gr_napSMS9029 = new Group();
		// gr_napSMS is 810 by 270 at (43, 50). gr_napSMS9029 is 30 taller (300) and sits 10 lower,
		// at y 40.
		gr_napSMS.setSize(lineNoSel.getWidth() - 20, bkg.getHeight() - 150);
		gr_napSMS.setPosition(bkg.getX() + 43, bkg.getY() + 50);
		gr_napSMS9029.setSize(lineNoSel.getWidth() - 20, bkg.getHeight() - 120);
		gr_napSMS9029.setPosition(bkg.getX() + 43, bkg.getY() + 40);

		gr_menh_gia = new Group();
		gr_nap_nick_khac = new Group();

		// The card panel stays hidden until onShow or a tab handler selects it.
		gr_thecao.setVisible(false);

		// Built with null rates, so the rate labels keep their placeholder text until onShow
		// passes BaseInfo.gI().list_tygia. This call also creates dropdown, which later layout
		// reads.
		initThecao(null);
		// Creates txtID, txtsoXu and the slider that onShow resets, so it must run before the
		// first onShow.
		initNapnickkhac();
		groupInapp = new GroupInapp(mainGame);
		this.addActor(groupInapp);
		groupInapp.setVisible(false);
		// GroupInapp is centred horizontally on the background and lifted 40 above its bottom.
		groupInapp.setPosition(bkg.getX()+bkg.getWidth()/2 - groupInapp.getWidth()/2,bkg.getY()+40);
		// Panels added after bkg draw on top of it. All panels share roughly the same area, and
		// resetButton keeps at most one visible.
		addActor(note);
		addActor(gr_napSMS);
		addActor(gr_napSMS9029);
		addActor(gr_thecao);
		addActor(gr_nap_nick_khac);

		btnBack = new MyButton("back") {
			@Override
			public void precessClicked() {
				// scrollTab is created by hideTab, so this button depends on onShow having run. It
				// scrolls the strip back 100 pixels and steps currentIndex down.
				scrollTab.setScrollX(scrollTab.getScrollX()-100);
				back();
			}
		};

		btnNext = new MyButton("next") {
			@Override
			public void precessClicked() {
				// Scrolls the strip 100 pixels forward and steps currentIndex up through
				// resetButton indices 0 to 4, whichever tab buttons isTab hides.
				scrollTab.setScrollX(scrollTab.getScrollX()+100);
				next();
			}
		};

		// The back button's top sits 22 below the background top, 25 in from the left edge. The
		// next button takes the same y, 22 in from the right edge.
		btnBack.setPosition(bkg.getX() + 25, bkg.getY(Align.top) - btnBack.getHeight() -22);
		btnNext.setPosition(bkg.getX(Align.right) - btnNext.getWidth() - 22, btnBack.getY());
		addActor(btnBack);
		addActor(btnNext);

	}

	/**
	 * Fills the card panel: rate labels, network dropdown, code and serial fields, and submit and
	 * clear buttons. The fields and rate labels are created once; the table, scroll pane, captions
	 * and both buttons are created again on every call.
	 */
	private void initThecao(ArrayList<TyGia> list_tygia) {

		mainGame.removeActor(scrollPaneMG);
		// A fresh table on each call. Adding the reused rate labels to it moves them out of the
		// previous table, since a scene2d actor has only one parent.
		tableMG = new Table();

		if (txtSeri == null) {
			txtSeri = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		}

		if (txtMaThe == null) {
			txtMaThe = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		}

		// The card panel is 810 by 270 at (43, 50) inside the group, the same box as gr_napSMS.
		gr_thecao.setSize(lineNoSel.getWidth() - 20, bkg.getHeight() - 150);
		gr_thecao.setPosition(bkg.getX() + 43, bkg.getY() + 50);
		gr_menh_gia.setX(10);
		gr_thecao.addActor(gr_menh_gia);

		if (bkg_menhgia == null) {
			bkg_menhgia = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkg_menh_gia_the_cao"));
		}

		if (lblMenhGia == null) {
			lblMenhGia = new Label("MỆNH GIÁ THẺ CÀO",	ResourceManager.shared().lblStyleTahoma18);
			lblMenhGia.setColor(Color.WHITE);
		}

		if (the_10k == null) {
			the_10k = new Label("Nạp 10.000 vnđ = 500.000Xu",	ResourceManager.shared().lblStyleTahoma14);
		}

		if (the_20k == null) {
			the_20k = new Label("Nạp 20.000 vnđ = 500.000Xu",	ResourceManager.shared().lblStyleTahoma14);
		}

		if (the_50k == null) {
			the_50k = new Label("Nạp 50.000 vnđ = 500.000Xu",	ResourceManager.shared().lblStyleTahoma14);
		}

		if (the_100k == null) {
			the_100k = new Label("Nạp 100.000 vnđ = 500.000Xu",ResourceManager.shared().lblStyleTahoma14);
		}

		if (the_200k == null) {
			the_200k = new Label("Nạp 200.000 vnđ = 500.000Xu",ResourceManager.shared().lblStyleTahoma14);
		}

		if (the_300k == null) {
			the_300k = new Label("Nạp 300.000 vnđ = 500.000Xu",ResourceManager.shared().lblStyleTahoma14);
		}

		if (the_500k == null) {
			the_500k = new Label("Nạp 500.000 vnđ = 500.000Xu",ResourceManager.shared().lblStyleTahoma14);
		}

		if (the_1tr == null) {
			the_1tr = new Label("Nạp 1000.000 vnđ = 1000.000Xu",ResourceManager.shared().lblStyleTahoma14);
			the_2tr = new Label("Nạp 1000.000 vnđ = 1000.000Xu",ResourceManager.shared().lblStyleTahoma14);
			the_5tr = new Label("Nạp 1000.000 vnđ = 1000.000Xu",ResourceManager.shared().lblStyleTahoma14);
		}
		the_Mega1tr = new Label("(Chỉ áp dụng với Mega Card)",
				ResourceManager.shared().lblStyleTahoma14);

		// list_tygia must hold at least seven entries, read by index 0 to 6 in label order; with
		// exactly eight, entry 7 goes to the_1tr. Each label reads formatMoney(menhgia) + " VNĐ =
		// " + formatMoney(xu) + " Xu".
		if (list_tygia != null) {
			the_10k.setText(BaseInfo.formatMoney(list_tygia.get(0).menhgia)
					+ " VNĐ = "
					+ BaseInfo.formatMoney(list_tygia.get(0).xu) + " Xu");
			the_20k.setText(BaseInfo.formatMoney(list_tygia.get(1).menhgia)
					+ " VNĐ = "
					+ BaseInfo.formatMoney(list_tygia.get(1).xu) + " Xu");
			the_50k.setText(BaseInfo.formatMoney(list_tygia.get(2).menhgia)
					+ " VNĐ = "
					+ BaseInfo.formatMoney(list_tygia.get(2).xu) + " Xu");
			the_100k.setText(BaseInfo.formatMoney(list_tygia.get(3).menhgia)
					+ " VNĐ = "
					+ BaseInfo.formatMoney(list_tygia.get(3).xu) + " Xu");
			the_200k.setText(BaseInfo.formatMoney(list_tygia.get(4).menhgia)
					+ " VNĐ = "
					+ BaseInfo.formatMoney(list_tygia.get(4).xu) + " Xu");
			the_300k.setText(BaseInfo.formatMoney(list_tygia.get(5).menhgia)
					+ " VNĐ = "
					+ BaseInfo.formatMoney(list_tygia.get(5).xu) + " Xu");
			the_500k.setText(BaseInfo.formatMoney(list_tygia.get(6).menhgia)
					+ " VNĐ = "
					+ BaseInfo.formatMoney(list_tygia.get(6).xu) + " Xu");
			// the_1tr first copies entry 6 and is overwritten from entry 7 only when the list has
			// exactly eight entries.
			the_1tr.setText(BaseInfo.formatMoney(list_tygia.get(6).menhgia)
					+ " VNĐ = "
					+ BaseInfo.formatMoney(list_tygia.get(6).xu) + " Xu");
			if (list_tygia.size() == 8) {
				the_1tr.setText(BaseInfo.formatMoney(list_tygia.get(7).menhgia)	+ " VNĐ = "
						+ BaseInfo.formatMoney(list_tygia.get(7).xu) + " Xu");
				the_2tr.setText("2,000K VNĐ = 2,000K Xu");
				the_5tr.setText("5,000K VNĐ = 5,000K Xu");
			}
		}

		gr_menh_gia.setSize(bkg_menhgia.getWidth(), bkg_menhgia.getHeight());
		lblMenhGia.setWidth(bkg_menhgia.getWidth());
		lblMenhGia.setAlignment(Align.center);
		// The heading is centred across the rate box and placed 17 below its top edge, above the
		// list.
		lblMenhGia.setPosition(bkg_menhgia.getX(), bkg_menhgia.getY(Align.top)
				- lblMenhGia.getPrefHeight() - 17);
		// Only the seven rate labels from the_10k to the_500k go into the list, each row 35 high.
		tableMG.add(the_10k).height(35).row();
		tableMG.add(the_20k).height(35).row();
		tableMG.add(the_50k).height(35).row();
		tableMG.add(the_100k).height(35).row();
		tableMG.add(the_200k).height(35).row();
		tableMG.add(the_300k).height(35).row();
		tableMG.add(the_500k).height(35).row();

		// The scroll pane is 45 pixels shorter than the box, so the scrolling list stays below
		// lblMenhGia.
		scrollPaneMG = new ScrollPane(tableMG);
		scrollPaneMG.setSize(gr_menh_gia.getWidth(),
				gr_menh_gia.getHeight() - 45);

		gr_menh_gia.addActor(bkg_menhgia);
		gr_menh_gia.addActor(lblMenhGia);
		gr_menh_gia.addActor(scrollPaneMG);

		// This must come before txtMaThe is placed, since the field's x is read from the
		// dropdown's x.
		createSelectBox(gr_thecao);
		Label lblNhaMang = new Label("Chọn mạng",
				ResourceManager.shared().lblStyleTahoma18);
		lblNhaMang.setPosition(350, 250);
		gr_thecao.addActor(lblNhaMang);

		Label lblMaThe = new Label("Mã thẻ",
				ResourceManager.shared().lblStyleTahoma18);
		lblMaThe.setPosition(lblNhaMang.getX(), 128);
		gr_thecao.addActor(lblMaThe);

		Label lblSeri = new Label("Số Seri",
				ResourceManager.shared().lblStyleTahoma18);
		lblSeri.setPosition(lblNhaMang.getX(), 68);
		gr_thecao.addActor(lblSeri);

		txtMaThe.setSize(279, 40);
		// The dropdown sits at x 500, so the code field starts at x 460, 120 up. The serial field
		// below takes the same x and size at y 60.
		txtMaThe.setPosition(dropdown.getX() - 40, 120);
		txtMaThe.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Opens the on-screen keyboard bound to this field. It also receives
				// araMytexfiled, the list holding both card fields with index 0 and 1.
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtMaThe, false, "");
				mainGame.mainScreen.keyboard.onShow("Next", true, GroupNapTien.this, 1,new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {}
				},araMytexfiled);
			}
		});
		gr_thecao.addActor(txtMaThe);
		txtSeri.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtSeri, false, "");
				mainGame.mainScreen.keyboard.onShow("Done", false, GroupNapTien.this, true,new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {}
				},araMytexfiled);
			}
		});
		txtSeri.setSize(txtMaThe.getWidth(), txtMaThe.getHeight());
		txtSeri.setPosition(txtMaThe.getX(), 60);
		gr_thecao.addActor(txtSeri);

		araMytexfiled.add(txtMaThe);
		araMytexfiled.add(txtSeri);

		txtMaThe.index = 0;
		txtSeri.index = 1;

		MyButton btnNapxu = new MyButton("Nạp Thẻ",ResourceManager.shared().atlasThanbai.findRegion("btnSMS"), Color.WHITE) {
			@Override
			public void precessClicked() {
				// Checks run in order: a blank code or one longer than 15 characters (surrounding
				// spaces count toward the length), then a blank serial, then a negative type. Only
				// when all pass is the processing notice shown and message 108 sent with the
				// player's nick.
				if (txtMaThe.getText().toString() == null || txtMaThe.getText().toString().trim().equals("") || txtMaThe.getText().toString().length() > 15) {
					mainGame.mainScreen.dialogThongBao.onShow("Mã số thẻ không hợp lệ!",new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {}
					});
				} else if (txtSeri.getText().toString().trim().equals("")) {
					mainGame.mainScreen.dialogThongBao.onShow("Bạn hãy nhập vào số Serial",new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {}
					});
				} else if(type < 0) {
					mainGame.mainScreen.dialogThongBao.onShow("Loại thẻ không hợp lệ!",new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {}
					});
				} else {
					mainGame.mainScreen.dialogThongBao.onShow("Hệ thống đang xử lý!",new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {}
					});
					doRequestChargeMoneySimCard(BaseInfo.gI().mainInfo.nick,type,txtMaThe.getText().toString(),txtSeri.getText().toString());
				}
			}
		};
		gr_thecao.addActor(btnNapxu);

		MyButton btn_tuchoi = new MyButton("Hủy",ResourceManager.shared().atlasThanbai.findRegion("btnSMS"), Color.WHITE) {
			@Override
			public void precessClicked() {
				// Clears both fields; the network index in type is left as it is.
				txtMaThe.setText("");
				txtSeri.setText("");
			}
		};
		gr_thecao.addActor(btn_tuchoi);
		btnNapxu.setPosition(lblNhaMang.getX(Align.right) + 10, -10);
		btn_tuchoi.setPosition(btnNapxu.getX(Align.right) + 5, btnNapxu.getY());
	}

	public void settextNoti(String tex) {
		textNoti2.setText(tex);

	}

	/**
	 * Writes message 108 as UTF user name, short type, UTF card code and UTF serial, in that
	 * order, which the receiving side must read the same way. Any exception while writing or
	 * sending is caught and dropped, so nothing beyond the processing notice reaches the user.
	 */
	private void doRequestChargeMoneySimCard(String userName, int type,String cardCode, String series) {
		Message m = new Message((byte) 108);
		try {
			m.writer().writeUTF(userName);
			m.writer().writeShort((short) type);
			System.out.println("Type: ==="+type);
			m.writer().writeUTF(cardCode);
			m.writer().writeUTF(series);
			NetworkUtil.GI().sendMessage(m);
		} catch (Exception ex) {
		}
	}

	/**
	 * Creates the dropdown only on the first call, 200 by 41 at (500, 240) in the given group;
	 * later calls just set its four items again. A new arrow image is added to the group on every
	 * call.
	 */
	private void createSelectBox(Group group) {
		Image btn = new MyImage("btnChonMang");

		// The arrow is drawn over the dropdown's right end but takes no touches, so taps there
		// still reach the dropdown.
		btn.setTouchable(Touchable.disabled);
		ScrollPane.ScrollPaneStyle styleScroll = new ScrollPane.ScrollPaneStyle(
				new TextureRegionDrawable(
						ResourceManager.shared().atlasThanbai
								.findRegion("bkg_chon_mang")), null, null,
				null, null);

		MyList.ListStyle styleList = new MyList.ListStyle(
				ResourceManager.shared().fonttahoma18,
				Color.BLACK,
				Color.WHITE,
				new TextureRegionDrawable(ResourceManager.shared().atlasThanbai
						.findRegion("tab_homthu1")));

		MySelectBox.SelectBoxStyle style = new MySelectBox.SelectBoxStyle(
				ResourceManager.shared().fonttahoma18, Color.WHITE,
				new TextureRegionDrawable(ResourceManager.shared().atlasThanbai
						.findRegion("tab_chon_mang")), styleScroll, styleList);
		if (dropdown == null) {
			dropdown = new MySelectBox<String>(style);
			dropdown.setPosition(500, 240);
			dropdown.setSize(200, 41);
			dropdown.setItems("\t\tMobifone","\t\tVinaphone","\t\tViettel", "\t\tMegaCard");
			dropdown.setMaxListCount(4);
			dropdown.addListener(new ChangeListener() {
				
				@Override
				public void changed(ChangeEvent event, Actor actor) {
					// Index into the four items (0 Mobifone, 1 Vinaphone, 2 Viettel, 3 MegaCard),
					// sent unchanged as the card type.
					type = dropdown.getSelectedIndex();
					System.err.println("dropdown.getSelectedIndex()"+dropdown.getSelectedIndex());
				}
			});
			group.addActor(dropdown);
			dropdown.setVisible(true);
		} else {
			dropdown.setItems("\t\tMobifone","\t\tVinaphone","\t\tViettel", "\t\tMegaCard");
		}
		// The arrow is placed 40 in from the dropdown's right edge, at x 660 and y 250.
		btn.setPosition(dropdown.getX() + dropdown.getWidth() - 40, 250);
		group.addActor(btn);
	}
	
	/**
	 * Rebuilds the two fixed SMS offers on each onShow. On dismiss, each offer's confirm dialog
	 * reads Res.onClickOk. If it is set, the dialog sends syntax10 or syntax15 from BaseInfo.gI(),
	 * a space and the player's userID to the matching port.
	 */
	private void initNapSMS() {
		Label noteSMS = new Label("Mỗi ngày chỉ được phép nạp tối đa 10 tin nhắn", ResourceManager.shared().lblStyleArial18);
		noteSMS.setColor(Color.YELLOW);
		tableSMS = new Table();
		mainGame.removeActor(scrollPaneSMS);
		ItemsSMS btnSMS10 = new ItemsSMS("= "+ BaseInfo.formatMoney(BaseInfo.gI().sms10)	+ " Xu", " Nạp : 10.000") {
			@Override
			public void click() {
				mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp "
						+ BaseInfo.formatMoney(BaseInfo.gI().sms10)
						+ " Xu (phí 10k)?", "", new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						// The if has no braces, so it guards only the onSendSMS call that follows.
						if(Res.onClickOk)

						mainGame.ui.onSendSMS(BaseInfo.gI().syntax10+ " "+ BaseInfo.gI().mainInfo.userID,BaseInfo.gI().port10);
					}
				});
			}

		};
		// Both offers share one row: the first has 100 left and 150 right padding, and the second
		// follows it.
		tableSMS.add(btnSMS10).padBottom(20).padRight(150).padLeft(100);

		ItemsSMS btnSMS15 = new ItemsSMS("= "+ BaseInfo.formatMoney(BaseInfo.gI().sms15)	+ " Xu", " Nạp : 15.000") {
			@Override
			public void click() {
				mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp "+ BaseInfo.formatMoney(BaseInfo.gI().sms15)+ " Xu (phí 15k)?", "",	new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() 
					{
						if(Res.onClickOk)
						{
							mainGame.ui.onSendSMS(BaseInfo.gI().syntax15+ " "+ BaseInfo.gI().mainInfo.userID,BaseInfo.gI().port15);
						}
					}
				});
			}
		};
		tableSMS.add(btnSMS15).padBottom(20);
		tableSMS.row();

		tableSMS.left().top();

		scrollPaneSMS = new ScrollPane(tableSMS);
		// gr_napSMS is 270 high, so the list is 240 high from y 0 and the note sits at y 250 above
		// it.
		scrollPaneSMS.setSize(gr_napSMS.getWidth(), gr_napSMS.getHeight() - 30);
		noteSMS.setWidth(gr_napSMS.getWidth());
		noteSMS.setPosition(0, scrollPaneSMS.getY()	+ scrollPaneSMS.getHeight() + 10);
		noteSMS.setAlignment(Align.center);
		gr_napSMS.addActor(scrollPaneSMS);
		gr_napSMS.addActor(noteSMS);
	}

	/**
	 * Decides which tabs exist and which panel shows, then rebuilds content. With country 0 it
	 * derives isTab from isCharging and listSms9029, rebuilds the rates, SMS items and tab strip,
	 * resets the inputs and selects tab minus 1 through resetButton. Any other country keeps only
	 * the IAP tab and panel and skips the rebuilds. On iOS both branches end by selecting
	 * resetButton index 0.
	 */
	public void onShow(int tab) {
		if(mainGame.ui.getcountry()==0)
		{
		// isCharging 3 or 5 hides the card tab, 0 or 5 hides the SMS tab, and an empty listSms9029
		// hides the SMS9029 tab. Slots 3 and 5 are not set here, so they keep their initial values
		// or the last call's, including the other branch's false for slot 3.
		if ((BaseInfo.gI().isCharging == 3) || (BaseInfo.gI().isCharging == 5)) {
			isTab[0]= false;
	       	}else {
	       		isTab[0]= true;
	    }
		
		if ((BaseInfo.gI().isCharging == 0) || (BaseInfo.gI().isCharging == 5) ) {
			isTab[1]= false;
	    	} else {
	    		isTab[1]= true; 
	    }
		
		if ((mainGame.listSms9029.size() == 0)) {
			isTab[6]= false;
	    	}else {
	    		isTab[6]= true;
	    }
		
		// resetButton below hides every panel and decides again, and hideTab resets the tab
		// buttons' visibility from isTab, so the final state comes from those calls.
		switch (tab) {
		case TAB_THE_CAO:
			
			if(BaseInfo.gI().isCharging == 3)
            {
				gr_thecao.setVisible(false);
				btn_thecao.setVisible(false);
				groupInapp.setVisible(true);
				btn_inapp.setDisabled(true, true);
            }
            else if(BaseInfo.gI().isCharging == 5){
            	 gr_thecao.setVisible(false);
            	 btn_thecao.setVisible(false);
        		groupInapp.setVisible(true);
        		btn_inapp.setDisabled(true, true);
            	
            }else{
            	gr_thecao.setVisible(true);
				btn_thecao.setVisible(true);
				groupInapp.setVisible(false);
				btn_inapp.setDisabled(false, true);
            }

			gr_napSMS.setVisible(false);
			gr_nap_nick_khac.setVisible(false);
			btn_thecao.setDisabled(true, true);
			btn_napSMS.setDisabled(false, true);
			btnChuyenXu.setDisabled(false, true);
			btn_9029.setDisabled(false, true);
			gr_napSMS9029.setVisible(false);
			break;
		case TAB_SMS:
			gr_thecao.setVisible(false);
			if (BaseInfo.gI().isCharging == 0 || BaseInfo.gI().isCharging == 5) {
				gr_napSMS.setVisible(false);
				btn_napSMS.setVisible(false);
				isTab[1]= false;
				btn_inapp.setDisabled(true, true);
				groupInapp.setVisible(true);
			} else {
				gr_napSMS.setVisible(true);
				btn_napSMS.setVisible(true);
				isTab[1]= true;
				btn_inapp.setDisabled(false, true);
				groupInapp.setVisible(false);
			}
			btn_thecao.setDisabled(false, true);
			btn_napSMS.setDisabled(true, true);
			gr_nap_nick_khac.setVisible(false);
			btnChuyenXu.setDisabled(false, true);
			btn_9029.setDisabled(false, true);
			gr_napSMS9029.setVisible(false);
			break;
		case TAB_CHUYEN_XU:
			gr_thecao.setVisible(false);
			gr_napSMS.setVisible(false);
			gr_nap_nick_khac.setVisible(true);
			groupInapp.setVisible(false);
			 btn_thecao.setDisabled(false, true);
				btn_napSMS.setDisabled(false, true);
				btnChuyenXu.setDisabled(true, true);
				btn_inapp.setDisabled(false, true);
				btn_9029.setDisabled(false, true);
				gr_napSMS9029.setVisible(false);
			break;
		case TAB_IAP:
			gr_thecao.setVisible(false);
			gr_napSMS.setVisible(false);
			btn_napSMS.setDisabled(false, true);
			btn_thecao.setDisabled(false, true);
			btn_inapp.setDisabled(true, true);
			btnChuyenXu.setDisabled(false, true);
			groupInapp.setVisible(true);
			gr_nap_nick_khac.setVisible(false);
			btn_9029.setDisabled(false, true);
			gr_napSMS9029.setVisible(false);
			break;

		default:
			break;
		}
		// Reads the current rates; list_tygia must have at least seven entries by this point.
		initThecao(BaseInfo.gI().list_tygia);
		initNapSMS();

		txtMaThe.setText("");
		txtSeri.setText("");
		hideTab();
		// The slider spans 0 to the current balance and restarts at 0; its change listener copies
		// the value into txtsoXu.
		slide_xu_chuyenChoNguoiKhac.setRange(0f, BaseInfo.gI().mainInfo.money);
		slide_xu_chuyenChoNguoiKhac.setValue(0);
		
		// tab 1 to 4 gives index 0 to 3. For example, onShow(TAB_SMS) with isCharging 0 hides the
		// SMS tab, and resetButton(1) shows the card panel instead. A tab outside 1 to 4 hits
		// resetButton's default case, leaving every panel hidden.
		currentIndex = tab - 1;
		resetButton(currentIndex);
		
		// On iOS the card panel is chosen instead. resetButton(0) still falls back to the SMS
		// panel for isCharging 3 or the transfer panel for 5.
		if(Gdx.app.getType() == Application.ApplicationType.iOS)
		{
			groupInapp.setVisible(false);
			btn_inapp.setDisabled(false, true);
			groupInapp.setVisible(false);
			btn_inapp.setDisabled(false, true);
			btn_thecao.setDisabled(true, true);
			gr_thecao.setVisible(true);
			currentIndex = 0;
			resetButton(0);
		}
		}else {
			// Only slot 5 (btn_inapp) stays on, and hideTab leaves even that out on iOS.
			isTab[0]= false;
			isTab[1]= false;
			isTab[2]= false;
			isTab[3]= false;
			isTab[4]= false;
			isTab[5]= true;
			isTab[6]= false;
			hideTab();
			gr_thecao.setVisible(false);
			gr_napSMS.setVisible(false);
			gr_napSMS9029.setVisible(false);
			groupInapp.setVisible(true);
			gr_nap_nick_khac.setVisible(false);
			btn_thecao.setDisabled(false, true);
			btn_9029.setDisabled(false, true);
			btn_napSMS.setDisabled(false, true);
			btn_inapp.setDisabled(true, true);
			// The rates, SMS items, input fields and slider range are not rebuilt or reset in this
			// branch.
			currentIndex = 3;
			resetButton(3);
			
			if(Gdx.app.getType() == Application.ApplicationType.iOS)
			{
				groupInapp.setVisible(false);
				btn_inapp.setDisabled(false, true);
				groupInapp.setVisible(false);
				btn_inapp.setDisabled(false, true);
				btn_thecao.setDisabled(true, true);
				gr_thecao.setVisible(true);
				currentIndex = 0;
				resetButton(0);
			}
		}
	}

	/**
	 * Sets each tab button's visibility from isTab, then replaces scrollTab with a new strip. The
	 * strip lists the enabled buttons in slot order, each followed by a divider image, and the
	 * buttons move into the new table because an actor has one parent.
	 */
	public void hideTab() {

		btn_thecao.setVisible(isTab[0]);
		btn_napSMS.setVisible(isTab[1]);
		btnChuyenXu.setVisible(isTab[3]);
		btn_inapp.setVisible(isTab[5]);
		btn_9029.setVisible(isTab[6]);
		if (scrollTab != null)
			scrollTab.remove();

		table = new Table();
		table.align(Align.topLeft);
		for (int i = 0; i < isTab.length; i++) {
			if (isTab[i] == true) {
				switch (i) {
				case 0:
				      table.add(btn_thecao);
				      table.add(lineD1);
					break;
				case 1:
					table.add(btn_napSMS);
				      table.add(lineD2);
					break;
				case 3:
					table.add(btnChuyenXu);
				      table.add(lineD3);
					break;
				case 5:
					// The IAP tab is left out of the strip on iOS even when slot 5 is on.
					if(Gdx.app.getType()!=Application.ApplicationType.iOS)
					{
						table.add(btn_inapp);
						table.add(lineD4);
					}
						break;
				case 6:
					table.add(btn_9029);
				      		table.add(lineD5);
					break;
				}
			}
		}
		// The strip is 750 wide and as tall as btn_thecao, at x 70 and y 355. It scrolls
		// horizontally only, which is what btnBack and btnNext adjust.
		scrollTab = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		scrollTab.setSize(750, btn_thecao.getHeight());
		scrollTab.setPosition(bkg.getX() + 70, bkg.getHeight()-65);
		scrollTab.setScrollingDisabled(false, true);
		addActor(scrollTab);

	}

	/**
	 * Fills the SMS9029 panel from the given list, first removing the previous scroll pane and
	 * heading label. Items go two per row: row() runs before even indices, so items 0 and 1 share
	 * the first row and 2 and 3 the second. Each entry's name must parse as a long for its price,
	 * or the build stops with a NumberFormatException.
	 */
	public void initSMS9029(final ArrayList<SMS9029> listSms9029) {
		Label noteSMS = new Label("Mỗi ngày chỉ được phép nạp tối đa 500.000 VNĐ", ResourceManager.shared().lblStyleArial18);
		noteSMS.setColor(Color.YELLOW);
		if(scrollSMS9029!=null)
		{
			gr_napSMS9029.removeActor(scrollSMS9029);
			gr_napSMS9029.removeActor(lbl9029);
		}
		lbl9029 = new Label("Nạp SMS9029",ResourceManager.shared().lblStyleTahoma20);
		Table table = new Table();
		table.align(Align.center);
		for (int i = 0; i < listSms9029.size(); i++) {
			// A final copy of i, so each item's click handler reads its own list entry.
			final int x = i;
			if (i % 2 == 0) {
				table.row();
			}
			ItemsSMS sms = new ItemsSMS("Nạp : "
					+ BaseInfo.formatMoney(listSms9029.get(x).money) + " Xu",
					" Giá : "
							+ BaseInfo.formatMoney(Long
									.parseLong(listSms9029.get(i).name))) {
				@Override
				public void click() {
					mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp "
							+ BaseInfo.formatMoney(listSms9029.get(x).money)
							+ " Xu(phí "
							+ BaseInfo.formatMoney(Long
									.parseLong(listSms9029.get(x).name)) + ")?",
							"",new ChildScrListener() {
								
								@Override
								public void onChildScrDismiss() 
								{
									if(Res.onClickOk)
									{
										// The message is the entry's syntax, "##" and the player's
										// userID, sent to the entry's port truncated to int and
										// passed as a string.
										mainGame.ui.onSendSMS9029(
												listSms9029.get(x).syntax
														+ "##"
														+ BaseInfo.gI().mainInfo.userID,
												"" + (int) listSms9029.get(x).port);
									}
								}
							});
				}
			};
			table.add(sms).width(410).padBottom(10);
		}
		scrollSMS9029 = new ScrollPane(table);
		// Vertical scrolling only.
		scrollSMS9029.setScrollingDisabled(true, false);
		// Sized to gr_napSMS's height (270), not this panel's 300, so the note placed at its top
		// sits at y 270 inside the 300-high panel.
		scrollSMS9029.setSize(gr_napSMS9029.getWidth(), gr_napSMS.getHeight());
		lbl9029.setWidth(scrollSMS9029.getWidth());
		lbl9029.setAlignment(Align.center);
		lbl9029.setPosition(
				scrollSMS9029.getX(),
				scrollSMS9029.getY(Align.top) - lbl9029.getPrefHeight());
		
		gr_napSMS9029.addActor(scrollSMS9029);
		noteSMS.setWidth(gr_napSMS9029.getWidth());
		noteSMS.setPosition(0, scrollSMS9029.getY()	+ scrollSMS9029.getHeight());
		noteSMS.setAlignment(Align.center);
		gr_napSMS9029.addActor(noteSMS);
	}

	/**
	 * Builds the transfer panel, 860 by 300 at (10, 20): user ID and amount fields, a slider bound
	 * to the amount, and send and cancel buttons. txtID lands at x 150, y 154, txtsoXu at x 450,
	 * and the 580-wide slider 70 below at x 150.
	 */
	private void initNapnickkhac() {

		Label noteChuyenXu = new Label("QUY ĐỊNH CHUYỂN XU * Đã nạp tiền *Số tiền chuyển lớn hơn "+ BaseInfo.formatMoney(Res.MAX_MONEY_TRANFER)+ " XU \n               *Mỗi ngày chỉ được chuyển XU 1 lần * Phế chuyển 20%",ResourceManager.shared().lblStyleArial18);

		noteChuyenXu.setWidth(bkg.getWidth()-20);
		noteChuyenXu.setWrap(true);

		noteChuyenXu.setColor(Color.YELLOW);

		gr_nap_nick_khac.setSize(bkg.getWidth()-20, 300);
		gr_nap_nick_khac.setPosition(bkg.getX() + 10, bkg.getY()+20);

		lblID = new Label("UserID", ResourceManager.shared().lblStyleTahoma20);
		lblID.setColor(Color.WHITE);

		lblSoXuchuyennickkhac = new Label("Số Xu chuyển", ResourceManager
				.shared().lblStyleTahoma20);
		lblSoXuchuyennickkhac.setColor(Color.WHITE);

		btnNapxu_nickkhac = new MyButton("Chuyển Xu", ResourceManager.shared().atlasThanbai.findRegion("btnChung"),ResourceManager.shared().fonttahoma22Bold, Color.WHITE) {
			@Override
			public void precessClicked() {
				// checkNumber must accept the amount first. Then both fields must be non-empty and
				// the amount above zero, or a fill-in notice shows.
				if (!BaseInfo.gI().checkNumber(txtsoXu.getText())) {
					mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!",new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {}
					});
				} else if (txtID.getText().length() > 0	&& txtsoXu.getText().length() > 0
						&& Long.parseLong(txtsoXu.getText().trim()) > 0) {

					// A balance below 50000 blocks the transfer; exactly 50000 passes.
					if (50000 > BaseInfo.gI().mainInfo.money) {
						mainGame.mainScreen.dialogThongBao.onShow("Xu của bạn phải lớn hơn 50000 !");
					} else {

						try {
							// A user ID that does not parse as a long throws NumberFormatException
							// here. The catch below shows the UserID notice, and nothing is sent.
							SendData.onXuToNick(Long.parseLong(txtID.getText().trim()),Long.parseLong(txtsoXu.getText().trim()));
							// Narrows the slider to the balance left after this amount, rounded
							// down to a multiple of 10 by integer division. For example, balance
							// 123457 minus 1000 gives 122457, which becomes 122450.
							slide_xu_chuyenChoNguoiKhac.setRange(0f,(BaseInfo.gI().mainInfo.money - Long.parseLong(txtsoXu.getText().toString()))/ 10 * 10);
							slide_xu_chuyenChoNguoiKhac.setValue(0);
						} catch (Exception e) {
							mainGame.mainScreen.dialogThongBao.onShow("Vui lòng nhập đúng UserID cần chuyển đến, xem UserID trong phần thông tin cá nhân!",new ChildScrListener() {
								@Override
								public void onChildScrDismiss() {}
							});
						}
					}
				} else {
					mainGame.mainScreen.dialogThongBao
							.onShow("Vui lòng nhập đầy đủ thông tin!");
				}
			}
		};

		btn_tuchoi_napnickkhac = new MyButton("Từ Chối",ResourceManager.shared().atlasThanbai.findRegion("btnChung"),ResourceManager.shared().fonttahoma22Bold, Color.WHITE) {
			@Override
			public void precessClicked() {
				txtID.setText("");
				// Resets the amount to 0 and the slider with it.
				txtsoXu.setText("0");
				slide_xu_chuyenChoNguoiKhac.setValue(0);
			}
		};
		txtID = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		txtID.getStyle().background.setLeftWidth(10);
		txtID.getStyle().background.setRightWidth(10);
		txtsoXu = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		txtsoXu.getStyle().background.setLeftWidth(10);
		txtsoXu.getStyle().background.setRightWidth(10);
		txtsoXu.getStyle().background.setBottomHeight(10);
		
		txtID.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				 mainGame.mainScreen.keyboard.onSetTextField(txtID,false,"");
				 mainGame.mainScreen.keyboard.onShow("",false,GroupNapTien.this,1,new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {}
				});
			}
		});
		
		txtsoXu.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtsoXu,false,"");
				 mainGame.mainScreen.keyboard.onShow("", false, GroupNapTien.this,1,new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						try {
							if(txtsoXu.getText().length()>0) {
								// On keyboard dismiss the typed amount is clamped to the balance:
								// with 80000 Xu, typing 120000 becomes 80000 in both the field and
								// the slider. Empty text sets the slider to 0, and unparseable
								// text is only logged.
								long m = Long.parseLong(txtsoXu.getText());
								if(m>BaseInfo.gI().mainInfo.money)
								{
									m=BaseInfo.gI().mainInfo.money;
								}
								
								txtsoXu.setText(m+"");
								// Setting the slider fires its change listener, which writes the
								// value back into txtsoXu.
								slide_xu_chuyenChoNguoiKhac.setValue(m);
							} else {
								slide_xu_chuyenChoNguoiKhac.setValue(0);
							}
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}			
					}
			    });
			}
	    	});
		
		txtsoXu.setTextFieldFilter(new MyTextField.TextFieldFilter() {
			@Override
			public boolean acceptChar(MyTextField textField, char c) {
				// Only ASCII digits are accepted, so the amount cannot be negative or fractional.
				return ((c == '0') || (c == '1') || (c == '2') || (c == '3')
						|| (c == '4') || (c == '5') || (c == '6') || (c == '7')
						|| (c == '8') || (c == '9'));
			}
		});
 
		txtID.setSize(280, 56);
		txtsoXu.setSize(280, 56);
		// Initial range is 1000 to 100000 with step 1; onShow replaces it with 0 to the current
		// balance.
		slide_xu_chuyenChoNguoiKhac = new Slider(1000f, 100000f, 1, false,ResourceManager.shared().skinThanbai, "taoban-horizontal");
		slide_xu_chuyenChoNguoiKhac.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// The slider value is truncated to a whole number of Xu and copied into the amount
				// field.
				long x = ((long) slide_xu_chuyenChoNguoiKhac.getValue());
				txtsoXu.setText("" + x);
			}
		});
		txtID.setPosition(bkg.getWidth()/2 - txtID.getWidth()-10, gr_nap_nick_khac.getHeight()	- txtID.getHeight()	- 90);
		lblID.setPosition(txtID.getX()+3, txtID.getY() + txtID.getHeight() + 5);
		lblSoXuchuyennickkhac.setPosition(bkg.getWidth()/2 +10, lblID.getY());

		txtsoXu.setPosition(bkg.getWidth()/2 +10, txtID.getY());
		slide_xu_chuyenChoNguoiKhac.setPosition(txtID.getX(), txtID.getY()	- 70);
		slide_xu_chuyenChoNguoiKhac.setWidth(580);
		btnNapxu_nickkhac.setPosition(bkg.getWidth()/2 +10, 25);
		btn_tuchoi_napnickkhac.setPosition(bkg.getWidth()/2 -10 -btnNapxu_nickkhac.getWidth(),btnNapxu_nickkhac.getY());

		gr_nap_nick_khac.addActor(lblID);
		gr_nap_nick_khac.addActor(lblSoXuchuyennickkhac);
		gr_nap_nick_khac.addActor(txtID);
		gr_nap_nick_khac.addActor(txtsoXu);
		gr_nap_nick_khac.addActor(btnNapxu_nickkhac);
		gr_nap_nick_khac.addActor(btn_tuchoi_napnickkhac);
		gr_nap_nick_khac.addActor(slide_xu_chuyenChoNguoiKhac);
		
		noteChuyenXu.setWidth(gr_nap_nick_khac.getWidth());
		// The rules note is centred across the panel and sits 4 above the top of lblID.
		noteChuyenXu.setPosition(0, lblID.getY(Align.top) + 4);
		noteChuyenXu.setAlignment(Align.center);
		gr_nap_nick_khac.addActor(noteChuyenXu);

	}

	/**
	 * Clears every tab's disabled state and hides every panel, then shows the panel for the index
	 * (0 card, 1 SMS, 2 transfer, 3 IAP, 4 SMS9029) and disables its tab. Some cases fall back:
	 * index 0 with isCharging 3 shows SMS, and 0 or 1 with isCharging 5 shows transfer. Index 1
	 * with isCharging 0 shows the card panel, and 4 with an empty listSms9029 shows IAP. Any other
	 * index shows nothing.
	 */
	public void resetButton(int index) {
		currentIndex = index;
		btn_thecao.setDisabled(false);
		btn_napSMS.setDisabled(false);
		btnChuyenXu.setDisabled(false);
		btn_inapp.setDisabled(false);
		btn_9029.setDisabled(false);
		
		gr_thecao.setVisible(false);
		gr_napSMS9029.setVisible(false);
		gr_napSMS.setVisible(false);
		gr_nap_nick_khac.setVisible(false);
		groupInapp.setVisible(false);
		switch (index) {
		case 0:
			
			if(BaseInfo.gI().isCharging == 3){
				btn_thecao.setDisabled(false);
				gr_thecao.setVisible(false);
				btn_napSMS.setDisabled(true);
				gr_napSMS.setVisible(true);
			} else if(BaseInfo.gI().isCharging == 5) {
				btn_thecao.setDisabled(false);
				gr_thecao.setVisible(false);
				btn_napSMS.setDisabled(false);
				gr_napSMS.setVisible(false);
				btnChuyenXu.setDisabled(true);
				// When isHidexuchip is 2, the notice shows and the transfer panel stays hidden.
				if(BaseInfo.gI().isHidexuchip == 2)
                {
                    mainGame.mainScreen.dialogThongBao.onShow("Hiện tại bạn chưa được kích hoạt chức năng này !");
                }
                else
                {
                    gr_nap_nick_khac.setVisible(true);
                }
			} else {
				btn_thecao.setDisabled(true);
				gr_thecao.setVisible(true);
			}
			break;
		case 1:
			if(BaseInfo.gI().isCharging == 0){
				btn_napSMS.setDisabled(false);
				gr_napSMS.setVisible(false);
				btn_thecao.setDisabled(true);
				gr_thecao.setVisible(true);
			} else if(BaseInfo.gI().isCharging == 5) {
				btn_thecao.setDisabled(false);
				gr_thecao.setVisible(false);
				btn_napSMS.setDisabled(false);
				gr_napSMS.setVisible(false);
				btnChuyenXu.setDisabled(true);
				if(BaseInfo.gI().isHidexuchip == 2)
                {
                    mainGame.mainScreen.dialogThongBao.onShow("Hiện tại bạn chưa được kích hoạt chức năng này !");
                }
                else
                {
                    gr_nap_nick_khac.setVisible(true);
                }
			} else {
				btn_napSMS.setDisabled(true);
				gr_napSMS.setVisible(true);
			}
			break;	
		case 2:
			btnChuyenXu.setDisabled(true);
			if(BaseInfo.gI().isHidexuchip == 2)
            {
                mainGame.mainScreen.dialogThongBao.onShow("Hiện tại bạn chưa được kích hoạt chức năng này !");
            }
            else
            {
                gr_nap_nick_khac.setVisible(true);
            }
			break;
		case 3:
			btn_inapp.setDisabled(true);
			groupInapp.setVisible(true);
			break;
		case 4:
			if(mainGame.listSms9029.size() > 0){
				btn_9029.setDisabled(true);
				gr_napSMS9029.setVisible(true);
			} else {
				btn_9029.setDisabled(false);
				gr_napSMS9029.setVisible(false);
				btn_inapp.setDisabled(true);
				groupInapp.setVisible(true);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Steps to the next resetButton index, capped at 4.
	 */
	public void next() {
		currentIndex++;
		if (currentIndex >= 4)
			currentIndex = 4;
		resetButton(currentIndex);
	}

	/**
	 * Steps to the previous resetButton index, floored at 0.
	 */
	public void back() {
		currentIndex--;
		if (currentIndex <= 0)
			currentIndex = 0;
		resetButton(currentIndex);
	}

	/**
	 * One tappable SMS offer: a background from smsItemRegion with a white amount label and a
	 * black price label. Subclasses supply click, which runs after a completed tap.
	 */
	abstract class ItemsSMS extends Group {
		public Label coin;
		public Label price;
		Image bg = new Image(smsItemRegion);

		public abstract void click();

		public ItemsSMS(String xu, String prices) {
			addActor(bg);
			setSize(bg.getWidth(), bg.getHeight());
			setOrigin(Align.center);
			// At construction the group is at (0, 0), so centring bg on (width/2, height/2) puts
			// it at the group's origin, filling the group.
			bg.setPosition(getX(Align.center), getY(Align.center),Align.center);
			coin = new Label(""+ xu, ResourceManager.shared().lblStyleTahoma18);
			// The amount label starts 10 past the group's right edge, so it is drawn beside the
			// background rather than on it.
			coin.setPosition(getX(Align.right) + 10, bg.getHeight() / 2	- coin.getPrefHeight() / 2);
			addActor(coin);
			coin.setColor(Color.WHITE);

			// " VND" is appended to prices, and the label is centred on the background below.
			price = new Label(prices + " VND", ResourceManager.shared().lblStyleTahoma18);

			price.setColor(Color.BLACK);

			price.setPosition(getX(Align.center) - price.getPrefWidth() / 2,bg.getHeight() / 2 - price.getPrefHeight()/ 2);
			addActor(price);
			this.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					click();
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					// The item grows by 10 percent around its centre origin while pressed; touchUp
					// restores it.
					setScale(1.1f);
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					setScale(1.0f);
				}
			});
		}

	}
}
