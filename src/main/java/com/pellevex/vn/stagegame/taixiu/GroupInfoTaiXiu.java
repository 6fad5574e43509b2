/*
 * Shows a scrollable history list. initGroup lays out a background, a title, a header frame with a
 * column-heading label, and an empty table inside a vertical scroll pane. Each addInfo call
 * appends one 50-high row built from an InfoTaiXiu, with six labels at fixed x positions on a
 * background chosen by the caller's index. removeAll empties the table, and addInfo needs
 * initGroup to have created the table first.
 */
package com.pellevex.vn.stagegame.taixiu;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.dialog.BaseDialog;
import com.pellevex.vn.dialog.BaseGroup;
import com.pellevex.vn.items.MyImage;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public class GroupInfoTaiXiu extends BaseGroup{

	public ScrollPane scrollPane;
	/**
	 * The two row backgrounds are looked up once in the constructor from the shared atlas.
	 */
	TextureRegion bgBXH1, bgBXH2;
	public Table table;
	/**
	 * bkgXH only keeps the background of the most recently added row, because each addInfo call
	 * replaces it.
	 */
	MyImage bkgXH,khungInfo;

	public GroupInfoTaiXiu(MainGame _mainGame, BaseDialog dialog) {
		super(_mainGame, dialog);
		bgBXH1 = ResourceManager.shared().atlasThanbai.findRegion("line_lsTo1");
		bgBXH2= ResourceManager.shared().atlasThanbai.findRegion("line_lsTo2");
	}

	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().bkg_popup);
		khungInfo=new MyImage("ls_to");
		// khungInfo is added before bkg, so it is drawn underneath the popup background.
		addActor(khungInfo);
		addActor(bkg);
		bkg.setSize(850, 368);
		this.setSize(bkg.getWidth(), bkg.getHeight() + 30);
		this.setOrigin(getWidth() / 2f, getHeight() / 2f);
		
		Label title = new Label("Lịch Sử",ResourceManager.shared().style_font_vang);
		title.setWidth(this.getWidth());
		title.setAlignment(Align.center);
		title.setPosition(bkg.getX(),bkg.getY(Align.top));
		title.setTouchable(Touchable.disabled);
		addActor(title);
		
		khungInfo.setWidth(getWidth()-45);
		// The frame sits 67 below the background's top, and the header label is placed 7 above the
		// frame's bottom.
		khungInfo.setPosition(bkg.getX()+32, bkg.getY(Align.top)-67);
		Label lbl=new Label("            Thời gian                    Cửa đặt        Kết quả          Đặt              Trả lại             Nhận",ResourceManager.shared().lblStyleTahoma18Bold);
		lbl.setWidth(getWidth());
		lbl.setPosition(bkg.getX(), khungInfo.getY()+7);
		addActor(lbl);
		table = new Table();
		table.align(Align.topLeft);
		scrollPane = new ScrollPane(table);
		scrollPane.setSize(getWidth() - 54, getHeight()-100);
		// A y of -20 puts the pane's bottom 20 below the group's origin, and its height is the
		// group height minus 100.
		scrollPane.setPosition(getWidth() / 2f - scrollPane.getWidth() / 2f + 6, -20);
		scrollPane.setScrollingDisabled(true, false);
		addActor(scrollPane);
	}

	public void addInfo(InfoTaiXiu infoTaiXiu, int bkg) {
		// Even indices get line_lsTo1 and odd ones line_lsTo2, so consecutive indices give
		// alternating rows. A negative odd index gives a remainder of -1, which is still non-zero,
		// so it also picks line_lsTo2.
		if (bkg % 2 == 0) {
			bkgXH = new MyImage(bgBXH1);
		} else {
			bkgXH = new MyImage(bgBXH2);
		}
		Group group = new Group();
		group.setSize(getWidth(), 50);
		Label lbl1 = new Label(infoTaiXiu.time,ResourceManager.shared().lblStyleTahoma14);
		Label lbl2 = new Label("Xỉu",ResourceManager.shared().lblStyleTahoma18);
		// A cua_dat of 1 picks the first text, and any other value picks the second.
		if(infoTaiXiu.cua_dat==1) {
			lbl2.setText("Tài");
		} else {
			lbl2.setText("Xỉu");
		}
		// The int cast drops any fractional part before the value becomes text.
		Label lbl3 = new Label((int) infoTaiXiu.ketqua+"", ResourceManager.shared().lblStyleTahoma18);
		Label lbl4 = new Label(BaseInfo.formatMoney(infoTaiXiu.moneyCuoc), ResourceManager.shared().lblStyleTahoma18);
		Label lbl5 = new Label(BaseInfo.formatMoney(infoTaiXiu.moneyTralai), ResourceManager.shared().lblStyleTahoma18);
		Label lbl6 = new Label(BaseInfo.formatMoney(infoTaiXiu.moneyAn), ResourceManager.shared().lblStyleTahoma18);		
		

		
		// The columns are fixed pixel x positions from 10 to 660, and every label shares lbl1's y
		// of 15.
		lbl1.setPosition(10, 15);
		lbl2.setPosition(230, lbl1.getY());
		lbl3.setPosition(340, lbl1.getY());
		lbl4.setPosition(440, lbl1.getY());
		lbl5.setPosition(550, lbl1.getY());
		lbl6.setPosition(660, lbl1.getY());

		// The background is added first so the labels draw over it.
		group.addActor(bkgXH);
		bkgXH.setSize(getWidth()-57, 50);
		bkgXH.setPosition(0, 0);
		group.addActor(lbl1);
		group.addActor(lbl2);
		group.addActor(lbl3);
		group.addActor(lbl4);
		group.addActor(lbl5);
		group.addActor(lbl6);
		
		// Calling row() before add puts each group on its own row, and the topLeft alignment
		// stacks the rows from the top.
		table.row();
		table.add(group);
	}

	public void removeAll() {
		// Clearing removes every cell, so the next addInfo starts a new first row.
		table.clear();
	}

}
