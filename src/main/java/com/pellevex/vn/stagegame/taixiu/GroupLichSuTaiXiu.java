/*
 * Builds a session-history popup for a dice game with two side-by-side bet lists under a header
 * showing three dice faces, their point total, a session number and a date. initGroup lays out the
 * fixed pieces once. Each session is then filled: ketqua sets the dice and highlights the winning
 * side, setPhien and addInfoDATE set header text, and addInfoTAI and addInfoXIU append 40-pixel
 * rows to tableTai and tableXiu. setHeight then wraps both tables in a fresh scroll pane sized to
 * the longer list, and removeAll detaches tables and pane before the next fill.
 */
package com.pellevex.vn.stagegame.taixiu;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.dialog.BaseDialog;
import com.pellevex.vn.dialog.BaseGroup;
import com.pellevex.vn.items.MyImage;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public class GroupLichSuTaiXiu extends BaseGroup {

	/**
	 * The six dice-face drawables; index k holds face k+1, which ketqua relies on when it
	 * subtracts one.
	 */
	Drawable [] mat;
	Group gr_title, gr_table;
	Image img_TONGTAI_XIU;
	Image img_title1,img_title2;
	public ScrollPane scrollPane;
	public Table tableTai,tableXiu;
	Label lbl_phien, lbl_DATE,lbl_DIEM;
	Label lblTONG_DAT_TAI,lblTONG_DAT_XIU,lblVALUE_DAT_TAI,lblVALUE_DAT_XIU,lblVALUE_HOAN_TAI,lblVALUE_HOAN_XIU;
	Image xx1,xx2,xx3;
	Label title_Tai,title_Xiu;
	
	/**
	 * Row backgrounds for the left list, alternated by row parity in addInfoTAI; the P pair below
	 * serves addInfoXIU the same way.
	 */
	TextureRegion bgBXH1T = ResourceManager.shared().atlasThanbai.findRegion("line_lsBe1T");
	TextureRegion bgBXH2T = ResourceManager.shared().atlasThanbai.findRegion("line_lsBe2T");
	
	TextureRegion bgBXH1P = ResourceManager.shared().atlasThanbai.findRegion("line_lsBe1P");
	TextureRegion bgBXH2P = ResourceManager.shared().atlasThanbai.findRegion("line_lsBe2P");
	
	/**
	 * Each field holds only the background of the most recently added row on its side; every add
	 * replaces the reference.
	 */
	MyImage bkgXH1, bkgXHX1;

   public GroupLichSuTaiXiu(MainGame game,BaseDialog dialog){
       super(game,dialog);
   }

    @Override
    public void initGroup() {

        // Images added before bkg are drawn beneath it, since a Group draws its children in
        // insertion order.
        Image bkg = new Image(ResourceManager.shared().bkg_popup);
        img_TONGTAI_XIU = new Image(ResourceManager.shared().atlasThanbai.findRegion("TONG_TX"));

		img_title1 = new Image(ResourceManager.shared().atlasThanbai.findRegion("ls_beT"));
		img_title2 = new Image(ResourceManager.shared().atlasThanbai.findRegion("ls_beP"));

		 addActor(img_TONGTAI_XIU);
		addActor(img_title1);
		addActor(img_title2);

        addActor(bkg);

        img_TONGTAI_XIU.setSize(680f, 30f);
		bkg.setSize(810, 450);
        
        
         
         // The group is 50 pixels taller than the 810x450 background, so it is 810x500, and
         // scaling or rotation pivots on its centre.
         setSize(bkg.getWidth(), bkg.getHeight() + 50);
         setOrigin(getWidth()/2f, getHeight()/2f);
        
        mat = new Drawable[6];
        
        gr_title = new Group();
        gr_title.setTouchable(Touchable.disabled);
        
        for(int i=0; i<mat.length;i++){
            mat[i] = ResourceManager.shared().skinThanbai.getDrawable("mat" +(i+1));
		}
        
        // Faces 1, 3 and 6 are shown until ketqua sets the real result.
        xx1 = new Image(mat[0]);
        xx2 = new Image(mat[2]);
        xx3 = new Image(mat[5]); 

		xx1.setSize(40, 40);
		xx2.setSize(40, 40);
		xx3.setSize(40, 40);
        
        gr_title.addActor(xx1);
        gr_title.addActor(xx2);
        gr_title.addActor(xx3);
        
        xx1.setOrigin(Align.center);
        xx2.setOrigin(Align.center);
        xx3.setOrigin(Align.center);
        
        
		// The middle die is centred: with width 810 it sits at x 385, xx1 lands at 385-40-15 = 330
		// and xx3 at 425+14 = 439, all relative to gr_title.
		xx2.setPosition(getWidth() / 2 - xx2.getWidth() / 2, 10);
        xx1.setPosition(xx2.getX(Align.left)-xx1.getWidth() - 15, xx2.getY());
        xx3.setPosition(xx2.getX(Align.right)+14, xx1.getY());
        
        // Each die tilts 45 degrees about its own centre, because of the Align.center origins set
        // above.
        xx1.setRotation(-45);
        xx2.setRotation(-45);
        xx3.setRotation(-45);

        Label title = new Label("Lịch Sử Phiên", ResourceManager.shared().style_font_vang);
		title.setWidth(getWidth());
		title.setAlignment(Align.center);
		title.setPosition(bkg.getX(), bkg.getY(Align.top));
        addActor(title);
		
        lbl_DIEM = new Label("0",ResourceManager.shared().lblStyleTahoma20);
        
        lbl_phien = new Label("Phiên 123",ResourceManager.shared().lblStyleTahoma20);

		lbl_DATE = new Label("Ngày 9 -05-2016",ResourceManager.shared().lblStyleTahoma20);
        
        
         lblTONG_DAT_TAI = new Label("TỔNG HOÀN/ĐẶT",ResourceManager.shared().lblStyleTahoma18);
         lblTONG_DAT_XIU = new Label("TỔNG ĐẶT/HOÀN",ResourceManager.shared().lblStyleTahoma18);
		
         lblVALUE_DAT_TAI = new Label("10000K",ResourceManager.shared().lblStyleTahoma18);
		lblVALUE_DAT_XIU = new Label("10000K",ResourceManager.shared().lblStyleTahoma18);
		lblVALUE_HOAN_TAI = new Label("10000K",ResourceManager.shared().lblStyleTahoma18);
		lblVALUE_HOAN_XIU = new Label("10000K",ResourceManager.shared().lblStyleTahoma18);
         
         
         lblVALUE_DAT_XIU.setColor(Color.YELLOW);
		lblVALUE_DAT_TAI.setColor(Color.YELLOW);
		lblVALUE_HOAN_XIU.setColor(Color.YELLOW);
		lblVALUE_HOAN_TAI.setColor(Color.YELLOW);

		title_Tai = new Label("TÀI",ResourceManager.shared().lblStyleTahoma22Bold);
		title_Tai.setColor(Color.RED);
		title_Xiu = new Label("XỈU",ResourceManager.shared().lblStyleTahoma22Bold);

		gr_title.addActor(title_Tai);
		gr_title.addActor(title_Xiu);
		gr_title.addActor(lbl_DIEM);
		gr_title.addActor(lbl_phien);
		gr_title.addActor(lbl_DATE);

		// Score goes right of the last die, date left of the first, and the session label centred
		// below the dice row.
		lbl_DIEM.setPosition(xx3.getX(Align.right)+20, 15);
		lbl_phien.setPosition(getWidth()/2-lbl_phien.getWidth()/2, -15);
		lbl_DATE.setPosition(xx1.getX() - lbl_DATE.getWidth()-20, 15);

		title_Tai.setPosition(170, -18);
		title_Xiu.setPosition(580, -18);
		
        addActor(gr_title);
        
         // gr_title's y is 0+450-80 = 370, which puts the dice row near the top of the background.
         gr_title.setPosition(bkg.getX(), bkg.getY() + bkg.getHeight() - 80);
         
         img_title1.setSize(380, 320);
         img_title2.setSize(img_title1.getWidth(), img_title1.getHeight());

		// The two panels are adjacent: img_title2 starts at img_title1's right edge, x 30+380 =
		// 410.
		img_title1.setPosition(bkg.getX() + 30, 28);
		img_title2.setPosition(img_title1.getX(Align.right), img_title1.getY());
         
         // Column headings line up with the row labels only through spaces, so a font or
         // row-offset change means retuning this string.
         Label lbl = new Label("         TG              Tên           Hoàn          Đặt           Đặt          Hoàn           Tên               TG",
                 ResourceManager.shared().lblStyleTahoma18Bold);
		lbl.setWidth(getWidth());
		lbl.setPosition(bkg.getX() + 30, img_title1.getY(Align.top) - lbl.getHeight() - 10);
         
		addActor(lbl);
        
        tableTai = new Table();
		tableTai.align(Align.topLeft);
        tableXiu = new Table();
		tableXiu.align(Align.topLeft);

        // Both tables share one 770-wide group, the left at x 0 and the right at x 380; the height
        // 320-57 = 263 is replaced later by setHeight.
        gr_table = new Group();
        gr_table.setSize(770,img_title1.getHeight() - 57);
        
         gr_table.addActor(tableTai);
         gr_table.addActor(tableXiu);
        
		tableTai.setSize(380, img_title1.getHeight() - 57);
		tableXiu.setSize(380, img_title1.getHeight() - 57);

        tableXiu.setX(380);
        
        scrollPane = new ScrollPane(gr_table);
        scrollPane.setSize(getWidth() - 20, img_title1.getHeight() - 57 - 28);
        scrollPane.setPosition(getWidth()/2-scrollPane.getWidth()/2+25, 41);
        // The first flag turns horizontal scrolling off, so only vertical drags move the lists.
        scrollPane.setScrollingDisabled(true,false);

		img_TONGTAI_XIU.setPosition(getWidth() / 2 - img_TONGTAI_XIU.getWidth() / 2 +5, 36);
        
        addActor(scrollPane);
        
	
		lblTONG_DAT_TAI.setPosition(40,36);
		lblTONG_DAT_XIU.setPosition(600,36);
		
		lblVALUE_HOAN_TAI.setPosition(240,36);
		lblVALUE_DAT_TAI.setPosition(320,36);
		lblVALUE_DAT_XIU.setPosition(415,36);
		lblVALUE_HOAN_XIU.setPosition(510,36);
		
		 addActor(lblTONG_DAT_TAI);
		 addActor(lblTONG_DAT_XIU);
		 addActor(lblVALUE_DAT_TAI);
		 addActor(lblVALUE_DAT_XIU);
		 addActor(lblVALUE_HOAN_TAI);
		 addActor(lblVALUE_HOAN_XIU);
        
    }
    
    /**
     * Empties both tables and detaches them from gr_table, then drops the scroll pane, leaving
     * setHeight to rebuild both containers. The null check covers a call made before initGroup has
     * built the pane.
     */
    public void removeAll(){
        tableTai.clearChildren();
        tableXiu.clearChildren();
        gr_table.clearChildren();
		if(scrollPane != null){
			scrollPane.clearChildren();
			removeActor(scrollPane);
		}
    }


    
    /**
     * x, y and z are die faces 1..6, each used as mat[face-1], so a 0 or a 7 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void ketqua(int x, int y, int z){
        xx1.setDrawable(mat[x-1]);
        xx2.setDrawable(mat[y-1]);
        xx3.setDrawable(mat[z-1]);

		lbl_DIEM.setText("Điểm " + (x + y + z));
		
		// Stopping the old pulses and resetting both colours, alpha included, keeps the previous
		// result's half-faded animation off the losing side.
		title_Tai.clearActions();
        title_Xiu.clearActions();
        
        
        title_Tai.setColor(1, 0, 0, 1f);
        title_Xiu.setColor(1, 1, 1, 1f);
		// A total above 10 makes TÀI pulse, otherwise XỈU: 4+4+3 = 11 goes to TÀI, 3+3+4 = 10 to
		// XỈU. TÀI's scale cycle takes 0.2 s and XỈU's 0.4 s, while both fade between half and
		// full alpha every 0.4 s.
		if (x + y + z > 10) {
			title_Tai.addAction(Actions.forever(Actions.parallel(
					Actions.sequence(Actions.scaleTo(0.75f, 0.75f, 0.1f), Actions.scaleTo(1, 1, 0.1f)),
					Actions.sequence(Actions.alpha(0.5f, 0.2f), Actions.alpha(1f, 0.2f)))));
        }else{
			title_Xiu.addAction(Actions.forever(Actions.parallel(
					Actions.sequence(Actions.scaleTo(0.75f, 0.75f, 0.2f), Actions.scaleTo(1, 1, 0.2f)),
					Actions.sequence(Actions.alpha(0.5f, 0.2f), Actions.alpha(1f, 0.2f)))));
        }
        
        
    }
    
    /**
     * Appends one 40-high row to tableTai with time, name, refund and stake from left to right;
     * only the parity of i matters, and even rows use bgBXH1T.
     */
    public void addInfoTAI(InfoLSTaiXiu infoTai, int i){
        
        if (i % 2 == 0) {
            bkgXH1 = new MyImage(bgBXH1T);
        } else {
            bkgXH1 = new MyImage(bgBXH2T);
        }
        
        Group group = new Group();
        group.setSize(getWidth(), 40);

        
         
         Label lbl_TIME = new Label(infoTai.time, ResourceManager.shared().lblStyleTahoma14);
         
         String name = infoTai.name;
		// Names longer than 8 characters become their first 7 plus "...", so "abcdefghi" shows as
		// "abcdefg..." while an 8-character name stays whole.
		if (infoTai.name.length() > 8) {
            name = infoTai.name.substring(0, 7) + "...";
        }
         
        
         Label lbl_TEN = new Label(name, ResourceManager.shared().lblStyleTahoma14);
        
		// The untruncated name is compared with the local player's name, and a match is drawn
		// yellow.
		if (infoTai.name.equals(BaseInfo.gI().mainInfo.name)) {
			lbl_TEN.setColor(Color.valueOf("ffff00"));
        }
         
         
         Label lbl_HOAN = new Label(BaseInfo.formatMoney(infoTai.tralai), ResourceManager.shared().lblStyleTahoma14);
         
         
         Label lbl_DAT = new Label(BaseInfo.formatMoney(infoTai.muccuoc), ResourceManager.shared().lblStyleTahoma14);
        
         
         lbl_TIME.setPosition(2, 10);
         lbl_TEN.setPosition(105, 10);
         lbl_HOAN.setPosition(205, 10);
         lbl_DAT.setPosition(300, 10);
         
        group.addActor(bkgXH1);
        // The 374-wide background is shifted 3 pixels left to sit inside the 380-wide column.
        bkgXH1.setSize(374, 40);
        bkgXH1.setPosition(-3, 0);
        
		group.addActor(lbl_TIME);
		group.addActor(lbl_TEN);
		group.addActor(lbl_HOAN);
		group.addActor(lbl_DAT);
        
        // row() before add puts each bet on its own line, stacked down from the top-left
        // alignment.
        tableTai.row();
        tableTai.add(group);
    }
    
    /**
     * Mirrors addInfoTAI for tableXiu, with columns ordered stake, refund, name, time so the two
     * lists read outward from the centre; truncation and highlighting match.
     */
    public void addInfoXIU(InfoLSTaiXiu infoXiu, int i){
        
        if (i % 2 == 0) {
            bkgXHX1 = new MyImage(bgBXH1P);
        } else {
            bkgXHX1 = new MyImage(bgBXH2P);
        }
        
        Group group = new Group();
        group.setSize(getWidth(), 40);
		
		Label lbl_TIME = new Label(infoXiu.time, ResourceManager.shared().lblStyleTahoma14);//time
        
        String name = infoXiu.name;
		if (infoXiu.name.length() > 8) {
            name = infoXiu.name.substring(0, 7) + "...";
        }
		
		Label lbl_TEN = new Label(name, ResourceManager.shared().lblStyleTahoma14);
		
		if (infoXiu.name.equals(BaseInfo.gI().mainInfo.name)) {
            lbl_TEN.setColor(Color.valueOf("ffff00"));
        }
        Label lbl_HOAN = new Label(BaseInfo.formatMoney(infoXiu.tralai), ResourceManager.shared().lblStyleTahoma14);
        
        
        Label lbl_DAT = new Label(BaseInfo.formatMoney(infoXiu.muccuoc), ResourceManager.shared().lblStyleTahoma14);
        
         
         lbl_DAT.setPosition(5, 10);
         lbl_HOAN.setPosition(90, 10);
         lbl_TEN.setPosition(180, 10);
         lbl_TIME.setPosition(280, 10);
        
        group.addActor(bkgXHX1);
        bkgXHX1.setSize(374, 40);
        bkgXHX1.setPosition(0, 0);
        
         group.addActor(lbl_TIME);
         group.addActor(lbl_TEN);
        group.addActor(lbl_HOAN);
        group.addActor(lbl_DAT);
        
        tableXiu.row();
        tableXiu.add(group);
    }
    
    public void setPhien(String sophien) {
        lbl_phien.setText("Phiên " + sophien);
        
    }
    
    public void addInfoDATE(String date) {
        lbl_DATE.setText("Ngày " +date);
    }
    
    /**
     * height1 and height2 are the two lists' row counts. A new gr_table is built, the tables are
     * sized to the longer list and moved into it, and a new scroll pane is added to this group, so
     * removeAll should run first to detach the previous pane.
     */
    public void setHeight(int height1, int height2){
        
        gr_table = new Group();
        gr_table.setSize(770,img_title1.getHeight() - 57);

		// With six rows or fewer on both sides, content height is fixed at the viewport's
		// 320-57-28 = 235. Otherwise it is 40 per row of the longer list, so 9 and 4 rows give
		// 360.
		if (height1 <= 6 && height2 <= 6) {
			tableTai.setHeight(img_title1.getHeight() - 57 - 28);
			tableXiu.setHeight(img_title1.getHeight() - 57 - 28);
			
			gr_table.setHeight(img_title1.getHeight() - 57 - 28);
		} else {
        if(height1>=height2){
            tableTai.setHeight(height1*40);
            tableXiu.setHeight(height1*40);

			gr_table.setHeight(height1 * 40);
        }else{
            tableTai.setHeight(height2*40);
            tableXiu.setHeight(height2*40);

			gr_table.setHeight(height2 * 40);
        }
        
        scrollPane.updateVisualScroll();
		}
        
         gr_table.addActor(tableTai);
         gr_table.addActor(tableXiu);
        
        scrollPane = new ScrollPane(gr_table);
        scrollPane.setSize(getWidth() - 20, img_title1.getHeight() - 57 - 28);
        // This pane sits at y 66 rather than the 41 used in initGroup, with the same 235-high
        // viewport.
        scrollPane.setPosition(getWidth()/2-scrollPane.getWidth()/2+25, 66);
        scrollPane.setScrollingDisabled(true,false);
        
        addActor(scrollPane);
        
    }
    
    
    /**
     * Arguments come stake then refund per side; the left labels show refund then stake and the
     * right stake then refund, matching the mirrored columns.
     */
    public void setTONG_HOAN(long tongdatTai,long tonghoanTai,long tongdatXiu,long tonghoanXiu){
        
        lblVALUE_HOAN_TAI.setText(BaseInfo.formatMoney(tonghoanTai));
        lblVALUE_DAT_TAI.setText(BaseInfo.formatMoney(tongdatTai));
		lblVALUE_DAT_XIU.setText(BaseInfo.formatMoney(tongdatXiu));
		lblVALUE_HOAN_XIU.setText(BaseInfo.formatMoney(tonghoanXiu));
    }
}
