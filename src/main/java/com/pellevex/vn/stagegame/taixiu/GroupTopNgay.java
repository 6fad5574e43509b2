/*
 * Builds a scrolling history panel: initGroup lays out a 770x368 background, a title, column
 * headings and a vertically scrolling table. Callers then append rows with addInfo and empty the
 * list with removeAll.
 */
package com.pellevex.vn.stagegame.taixiu;

import com.pellevex.vn.MainGame;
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
import com.badlogic.gdx.utils.Align;

public class GroupTopNgay extends BaseGroup {

    public ScrollPane scrollPane;
    public Table table;
    /**
     * Holds only the latest row's background; each addInfo replaces it.
     */
    MyImage bkgXH;
    TextureRegion bgBXH1 = ResourceManager.shared().atlasThanbai.findRegion("BXH1");
    TextureRegion bgBXH2 = ResourceManager.shared().atlasThanbai.findRegion("BXH2");

    public GroupTopNgay(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    @Override
    public void initGroup() {


        Image bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("bgLuatChoi"));


        addActor(bkg);

        bkg.setSize(770, 368);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);


        Label title = new Label("Lịch Sử", ResourceManager.shared().style_font_vang);
		title.setWidth(getWidth());
		title.setAlignment(Align.center);
		title.setPosition(bkg.getX(), bkg.getY() + bkg.getHeight() - 55);
        addActor(title);

        Label lbl = new Label("      Thời gian                     Cửa đặt        Kết quả          Đặt              Trả lại             Nhận",
                ResourceManager.shared().lblStyleTahoma18Bold);
		lbl.setWidth(getWidth());
		lbl.setPosition(bkg.getX(), bkg.getY() + bkg.getHeight() - 107);

        addActor(lbl);

        table = new Table();
		table.align(Align.topLeft);

		scrollPane = new ScrollPane(table);
		// The viewport is 130 pixels shorter than the panel, 368-130 = 238, which leaves room for
		// the title and headings above it.
		scrollPane.setSize(getWidth() - 20, getHeight() - 130);
		scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, 10);
        scrollPane.setScrollingDisabled(true,false);

        addActor(scrollPane);
    }

    /**
     * Appends one 60-high row with the rank at x 10 and the name at x 230 over a full-width
     * background picked by the parity of i, with even rows using BXH1.
     */
    public void addInfo(InfoTopNgay info, int i) {
        if (i % 2 == 0) {
			bkgXH = new MyImage(bgBXH1);
        } else {
			bkgXH = new MyImage(bgBXH2);
        }

        Group group = new Group();
        group.setSize(getWidth(), 60);
        Label lbl1 = new Label(info.hang, ResourceManager.shared().lblStyleTahoma14);
        Label lbl2 = new Label(info.name, ResourceManager.shared().lblStyleTahoma18);

        lbl1.setPosition(10, 20);
        lbl2.setPosition(230, 20);

        group.addActor(bkgXH);
        bkgXH.setSize(770, 60);
        bkgXH.setPosition(0, 0);

        group.addActor(lbl1);
        group.addActor(lbl2);

        // row() before add keeps one entry per line, stacked from the top-left.
        table.row();
        table.add(group);
    }

    /**
     * Removes every row, so the next fill starts from an empty table.
     */
    public void removeAll() {
        table.clear();
    }
}
