/*
 * Builds the game-rules panel of a dialog: a row of eleven tab buttons in a horizontally scrolling
 * strip, above a vertically scrolling label that shows the rules text for the chosen tab.
 * initGroup creates every actor, loads eleven rule strings into luatchoi at the same indices as
 * the tab names, and finally selects tab 0. Tab clicks and the back and next buttons all end in
 * resetButton. resetButton stores the index in the static currentIndex, shows that tab as selected
 * by leaving it alone in the disabled state, and swaps the label text. Because currentIndex is
 * static, every instance of the class shares one value.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class GroupHuongDan extends BaseGroup {
	
	/**
	 * Vertical-only scroller wrapping lblContent, so a long rules text can be read inside a fixed
	 * 285-px-high area.
	 */
	private ScrollPane scrollPane;
	private Label lblContent;
	/**
	 * Rules text per tab, where entry i belongs to mybtn[i]. It must have at least mybtn.length
	 * entries, or resetButton will index past its end.
	 */
	private String[] luatchoi;
	private Image bkg;
	/**
	 * Translucent strip drawn behind the tab row. It is made untouchable so it never takes clicks
	 * meant for the tabs.
	 */
	private Image bgUnderButton;

	/**
	 * The eleven tabs actually placed in the scrolling row. Their order matches the name list in
	 * initGroup and the indices of luatchoi.
	 */
	private MyButton mybtn[];
	/**
	 * Horizontal-only scroller around table, moved 165 px per press of btnBack or btnNext.
	 */
	private ScrollPane button_pane;
	/**
	 * Single-row layout holding tabs and separator images alternately.
	 */
	private Table table;
	
	/**
	 * Ten separator images, one between each pair of neighbouring tabs. They are added to table in
	 * a mixed order (lineD9, lineD2, lineD1, ...), which looks the same because all ten use one
	 * region.
	 */
	private Image lineD1;
	private Image lineD2;
	private Image lineD3;
	private Image lineD4;
	private Image lineD5;
	private Image lineD6;
	private Image lineD7;
	private Image lineD8;
	private Image lineD9;
	private Image lineD10;
	/**
	 * Index of the selected tab. It is static, so all instances read and write the same value;
	 * initGroup sets it back to 0 through resetButton(0).
	 */
	private static int currentIndex = 0;
	private Label lblhuongdan;
	/**
	 * Separately built tabs with their own click handlers. btnTienlen's height also sets the
	 * height of button_pane.
	 */
	private MyButton btnTienlen;
	private MyButton btnPhom;
	private MyButton btnPoker;
	private MyButton btnXito;
	private MyButton btnLieng;
	private MyButton btnBacay;
	private MyButton btnMaubinh;
	private MyButton btnSam;
	private MyButton btnTaixiu;
	private MyButton btnXOCDIA;
	/**
	 * Step buttons that scroll the tab row and move the selection one tab at a time.
	 */
	private MyButton btnBack;
	private MyButton btnNext;

	/**
	 * Only forwards to BaseGroup; every actor is built in initGroup.
	 */
	public GroupHuongDan(MainGame mainGame, BaseDialog baseDialog) {
		super(mainGame, baseDialog);
	}

	/**
	 * Builds the whole panel in one pass. luatchoi must be filled before the closing
	 * resetButton(0) call reads it.
	 */
	@Override
	public void initGroup() {
		// tab1 is the look of a selected tab and tab2 of an unselected one. Every tab is built
		// with tab2 and given tab1 as its disabled image, so the tab left disabled is the one that
		// shows as selected.
		TextureRegion chon = ResourceManager.shared().atlasThanbai.findRegion("tab1");
		TextureRegion kochon = ResourceManager.shared().atlasThanbai.findRegion("tab2");
		TextureRegion line = ResourceManager.shared().atlasThanbai.findRegion("lineD");
		TextureRegion bgUnderButtonRegion = ResourceManager.shared().atlasThanbai.findRegion("bgUnderButton");

		bkg = new Image(ResourceManager.shared().bkg_popup);
		// Fixes the panel at 880 x 390. Most positions below are derived from these two numbers,
		// with bkg at x = 0, y = 0.
		bkg.setSize(880, 390);
	
		lineD1 = new Image(line);
		lineD2 = new Image(line);
		lineD3 = new Image(line);
		lineD4 = new Image(line);
		lineD5 = new Image(line);
		lineD6 = new Image(line);
		lineD7 = new Image(line);
		lineD8 = new Image(line);
		lineD9 = new Image(line);
		lineD10 = new Image(line);

		// Eleven tabs, one per entry of name below. The loop reads name[i] for each index, so name
		// needs at least as many entries.
		mybtn = new MyButton[11];
		
		String[] name = { "Tài Xỉu", "Xóc Đĩa", "Tiến lên MN", "Sâm", "Mậu Binh", "Phỏm", "Liêng", "Poker", "Xì Tố",
				"Ba Cây", "Xèng" };
		for (int i = 0; i < mybtn.length; i++) {
			// k is a final copy of i, so each anonymous click handler keeps its own tab's index
			// rather than the loop variable.
			final int k = i;
			// name[i] becomes the caption, drawn in white tahoma 18 over the unselected tab image.
			mybtn[i] = new MyButton(name[i], kochon, ResourceManager.shared().fonttahoma18, Color.WHITE) {

				@Override
				public void precessClicked() {
					// A tab click only calls resetButton(k), which updates every tab and the text
					// together.
					resetButton(k);
				}
			};
			mybtn[i].setImgDisable(new TextureRegionDrawable(chon));
}
		

		bgUnderButton = new Image(bgUnderButtonRegion);

		// The listener defers entirely to ClickListener's own handling and adds no action of its
		// own.
		bkg.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});

		// The group is 30 px taller than bkg, 420 in all, leaving a band above bkg's top edge at y
		// = 390 where title2 is placed.
		this.setSize(bkg.getWidth(), bkg.getHeight() + 30);

		table = new Table();
		Image img1 = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting2"));
		addActor(img1);
		// Centres img1 in the group: x = 440 - width/2, y = 210 - height/2.
		img1.setPosition(this.getWidth() / 2 - img1.getWidth() / 2, this.getHeight() / 2 - img1.getHeight() / 2);
		// A centre origin makes any scale or rotation applied to the group pivot around its
		// middle.
		this.setOrigin(getWidth() / 2, getHeight() / 2);
		// Actors draw in the order they are added. img1 therefore sits beneath bkg, and
		// bgUnderButton, the tab strip and the step buttons draw over bkg.
		addActor(bkg);
		addActor(bgUnderButton);
		bgUnderButton.setTouchable(Touchable.disabled);
		bgUnderButton.setAlign(Align.center);
		// getColor returns the actor's own Color, so setting alpha in place makes the strip 30%
		// opaque without a setColor call.
		bgUnderButton.getColor().a = 0.3f;
		// Centred horizontally on bkg at y = 390 - 65 = 325, the same y later given to
		// button_pane, so the strip lies directly behind the tabs.
		bgUnderButton.setPosition((bkg.getWidth() / 2 - bgUnderButton.getWidth() / 2), bkg.getHeight() - 65);

		// Each named button calls resetButton with a fixed index and then leaves only itself
		// disabled, switching on every other named button. Each one also gets the tab1 region as
		// its disabled image.
		btnPoker = new MyButton("Poker", kochon, ResourceManager.shared().fonttahoma18, Color.WHITE) {
			public void precessClicked() {
				resetButton(2);
				btnPoker.setDisabled(true, false);
				btnLieng.setDisabled(false, false);
				
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, true);
				btnXOCDIA.setDisabled(false, false);
				btnTaixiu.setDisabled(false, false);
			}
		};
		btnPoker.setImgDisable(new TextureRegionDrawable(chon));
		
		
		btnLieng = new MyButton("Liêng", kochon, ResourceManager.shared().fonttahoma18, Color.WHITE) {
			public void precessClicked() {
				resetButton(4);
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(true, false);
				
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, true);
				btnXOCDIA.setDisabled(false, false);
				btnTaixiu.setDisabled(false, false);
			}
		};
		btnLieng.setImgDisable(new TextureRegionDrawable(chon));
		
		btnMaubinh = new MyButton("Mậu Binh", kochon, ResourceManager.shared().fonttahoma18, Color.WHITE) {
			public void precessClicked() {
				resetButton(6);
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				
				btnMaubinh.setDisabled(true, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, true);
				btnXOCDIA.setDisabled(false, false);
				btnTaixiu.setDisabled(false, false);
			}
		};
		btnMaubinh.setImgDisable(new TextureRegionDrawable(chon));
		
		btnXito = new MyButton("Xì Tố", kochon, ResourceManager.shared().fonttahoma18, Color.WHITE) {
			public void precessClicked() {
				resetButton(3);
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(true, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, true);
				btnXOCDIA.setDisabled(false, false);
				btnTaixiu.setDisabled(false, false);
			}
		};
		btnXito.setImgDisable(new TextureRegionDrawable(chon));
		btnBacay = new MyButton("Ba Cây", kochon, ResourceManager.shared().fonttahoma18, Color.WHITE) {
			public void precessClicked() {
				resetButton(5);
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(true, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, true);
				btnXOCDIA.setDisabled(false, false);
				btnTaixiu.setDisabled(false, false);
			}
		};
		btnBacay.setImgDisable(new TextureRegionDrawable(chon));
		
		btnTienlen = new MyButton("Tiến Lên", kochon, ResourceManager.shared().fonttahoma18, Color.WHITE) {
			
			public void precessClicked() {
				resetButton(0);
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(true, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, true);
				btnXOCDIA.setDisabled(false, false);
				btnTaixiu.setDisabled(false, false);
			}
		};
		btnTienlen.setImgDisable(new TextureRegionDrawable(chon));
		btnPhom = new MyButton("Phỏm", kochon, ResourceManager.shared().fonttahoma18, Color.WHITE) {
			
			public void precessClicked() {
				resetButton(1);
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(true, false);
				btnSam.setDisabled(false, true);
				btnXOCDIA.setDisabled(false, false);
				btnTaixiu.setDisabled(false, false);
			}
		};
		btnPhom.setImgDisable(new TextureRegionDrawable(chon));
		btnSam = new MyButton("Sâm", kochon, ResourceManager.shared().fonttahoma18, Color.WHITE) {
			
			public void precessClicked() {
				resetButton(7);
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(true, false);
				btnXOCDIA.setDisabled(false, false);
				btnTaixiu.setDisabled(false, false);
			}
		};
		btnSam.setImgDisable(new TextureRegionDrawable(chon));
		btnTaixiu = new MyButton("Tài Xỉu", kochon, ResourceManager.shared().fonttahoma18, Color.WHITE) {
			
			public void precessClicked() {
				resetButton(8);
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, false);
				btnTaixiu.setDisabled(true, false);
				btnXOCDIA.setDisabled(false, false);
			}
		};
		btnTaixiu.setImgDisable(new TextureRegionDrawable(chon));
		btnXOCDIA = new MyButton("Xóc Đĩa", kochon, ResourceManager.shared().fonttahoma18, Color.WHITE) {
			
			public void precessClicked() {
				resetButton(9);
				btnPoker.setDisabled(false, false);
				btnLieng.setDisabled(false, false);
				
				btnMaubinh.setDisabled(false, false);
				btnXito.setDisabled(false, false);
				btnBacay.setDisabled(false, false);
				btnTienlen.setDisabled(false, false);
				btnPhom.setDisabled(false, false);
				btnSam.setDisabled(false, false);
				btnXOCDIA.setDisabled(true, false);
				btnTaixiu.setDisabled(false, false);
			}
		};
		// Scrolls the row 165 px left, then selects the previous tab. ScrollPane.setScrollX clamps
		// to the scrollable range, and back() clamps the index at 0, so each stops at its own left
		// limit.
		btnBack  = new MyButton("back") {
			public void precessClicked() {
				button_pane.setScrollX(button_pane.getScrollX() - 165);
				back();
				
			}
		};
		
		// Mirror of btnBack: scrolls 165 px right and selects the next tab. The scroll amount and
		// the selection move independently of each other.
		btnNext  = new MyButton("next") {
			public void precessClicked() {
				button_pane.setScrollX(button_pane.getScrollX() + 165);
				next();
			}
		};
		btnXOCDIA.setImgDisable(new TextureRegionDrawable(chon));
		
		// Starting state of the named buttons: only btnTaixiu is disabled, which shows it as
		// selected.
		btnTaixiu.setDisabled(true, false);
		btnPoker.setDisabled(false, false);
		btnLieng.setDisabled(false, false);
		
		btnMaubinh.setDisabled(false, false);
		btnXito.setDisabled(false, false);
		btnBacay.setDisabled(false, false);
		btnTienlen.setDisabled(false, false);
		btnPhom.setDisabled(false, false);
		btnSam.setDisabled(false, false);
		btnXOCDIA.setDisabled(false, false);
		
		

		// Tabs and separators alternate, starting and ending with a tab: 11 tabs and 10 separators
		// in one row. padRight(-5) on every cell pulls the following cell 5 px left, so neighbours
		// overlap slightly.
		table.add(mybtn[0]).padRight(-5);
		table.add(lineD9).padRight(-5);
		table.add(mybtn[1]).padRight(-5);
		table.add(lineD2).padRight(-5);
		table.add(mybtn[2]).padRight(-5);
		table.add(lineD1).padRight(-5);
		table.add(mybtn[3]).padRight(-5);
		table.add(lineD3).padRight(-5);
		table.add(mybtn[4]).padRight(-5);
		table.add(lineD7).padRight(-5);
		table.add(mybtn[5]).padRight(-5);

		table.add(lineD4).padRight(-5);
		table.add(mybtn[6]).padRight(-5);
		table.add(lineD6).padRight(-5);
		table.add(mybtn[7]).padRight(-5);
		table.add(lineD5).padRight(-5);
		table.add(mybtn[8]).padRight(-5);
		table.add(lineD8).padRight(-5);
		table.add(mybtn[9]).padRight(-5);
		table.add(lineD10).padRight(-5);
		table.add(mybtn[10]).padRight(-5);

		button_pane = new ScrollPane(table);
		// The first flag false keeps horizontal scrolling and the second true turns off vertical
		// scrolling, so the row only slides sideways.
		button_pane.setScrollingDisabled(false, true);
		 // The width is 880 x 0.92 - 74 = 735.6 px, which leaves space on both sides for btnBack
		 // and btnNext. The height is one tab's height, read from btnTienlen.
		 button_pane.setSize(bkg.getWidth()*0.92f-74, btnTienlen.getHeight());
		 // Centred on bkg: x = 440 - 367.8 = 72.2, and y = 325, matching bgUnderButton.
		 button_pane.setPosition(bkg.getWidth() / 2 - button_pane.getWidth() / 2, bkg.getHeight() - 65);
		 // bkg sits at x = 0, so btnBack lands 25 px from the left edge. btnNext goes 25 px from
		 // the right edge, and both share the strip's y.
		 btnBack.setPosition(bkg.getX()+25, button_pane.getY());
		 btnNext.setPosition(bkg.getX(Align.right)-btnNext.getWidth()-25, btnBack.getY());
		addActor(button_pane);
		addActor(btnBack);
		addActor(btnNext);

		// init lblhuongdan

		lblhuongdan = new Label("HƯỚNG DẪN CHƠI GAME", ResourceManager.shared().style_font_vang);

		// The label spans bkg's full width, and the centre alignment places the text in the middle
		// of that width.
		lblhuongdan.setSize(bkg.getWidth(), 45);
		lblhuongdan.setAlignment(Align.center);
		lblhuongdan.setColor(Color.WHITE);
		lblhuongdan.setPosition(bkg.getWidth() / 2 - lblhuongdan.getWidth() / 2, bkg.getY(Align.top) + 15);
		lblhuongdan.setTouchable(Touchable.disabled);
		
		Image title2 = new Image(ResourceManager.shared().title[6]);
		// title2's bottom rests on bkg's top edge (y = 390), inside the 30-px band reserved by
		// setSize, and it is centred horizontally.
		title2.setPosition(bkg.getX(Align.center)-title2.getWidth()/2, bkg.getY(Align.top));
		addActor(title2);

		lblContent = new Label("",ResourceManager.shared().lblStyleTahoma18 );
		scrollPane = new ScrollPane(lblContent);
		// init Content

		scrollPane.setSize(bkg.getWidth() * 0.93f, 285);
		// With the 818.4 x 285 size set just above, placing the pane at (35, 35) puts its top at y
		// = 320, just under the tab strip at y = 325.
		scrollPane.setPosition(35, 35);
		// Horizontal scrolling is off and vertical is on: text wraps to the pane width and scrolls
		// downward.
		scrollPane.setScrollingDisabled(true, false);

		// Wrapping needs a width to wrap against, so the label takes the pane's width. topLeft
		// alignment keeps short texts pinned to the top rather than centred in the 285-px height.
		lblContent.setSize(scrollPane.getWidth(), scrollPane.getHeight());
		lblContent.setAlignment(Align.topLeft, Align.topLeft);
		lblContent.setColor(Color.WHITE);
		lblContent.setWrap(true);

		addActor(scrollPane);

		// Lays the named buttons left to right from x = 18, along bkg's top edge (y = 390 minus
		// the button height). Each starts where the previous one ends, minus an overlap of 1 to 10
		// px.
		btnTienlen.setPosition(18, bkg.getY() + bkg.getHeight() - btnTienlen.getHeight());
		btnPhom.setPosition(btnTienlen.getX() + btnTienlen.getWidth() - 1, btnTienlen.getY());
		btnPoker.setPosition(btnPhom.getX() + btnPhom.getWidth() - 1, btnPhom.getY());
		btnXito.setPosition(btnPoker.getX() + btnPoker.getWidth() - 2, btnPoker.getY());
		btnLieng.setPosition(btnXito.getX() + btnXito.getWidth() - 2, btnXito.getY());
		btnBacay.setPosition(btnLieng.getX() + btnLieng.getWidth() - 5, btnLieng.getY());
		btnMaubinh.setPosition(btnBacay.getX() + btnBacay.getWidth() - 10, btnBacay.getY());
		btnSam.setPosition(btnMaubinh.getX() + btnMaubinh.getWidth() - 5, btnMaubinh.getY());
		
		// Filled by index to match mybtn: 0 Tài Xỉu, 1 Xóc Đĩa, 2 Tiến lên, 3 Sâm, 4 Mậu Binh, 5
		// Phỏm, 6 Liêng, 7 Poker, 8 Xì Tố, 9 Ba Cây, 10 Xèng. The assignments below are not in
		// numeric order, so a new game needs its text index kept in step with the name array.
		luatchoi = new String[11];

		// Each entry is one string, and \n starts a new line inside the wrapped label.
		luatchoi[2] = "* Rác : là những lá bài riêng lẻ không thể kết hợp với lá bài còn lại. Một lá bài rác chỉ có thể được mang ra đánh thắng một lá bài rác khác khi nó có giá trị cao hơn lá bài kia, hoặc cùng giá trị với bài kia nhưng có nước bài cao hơn\n"
				+ "* Đôi : 2 quân bài có cùng giá trị như nhau. Đôi bài đánh thắng một đôi bài khác khi nó có giá trị cao hơn đôi bài kia, hoặc cùng giá trị với đôi bài kia nhưng có nước bài cao hơn.\n"
				+ "* Sám cô (Bộ ba) : 3 quân bài cùng giá trị như nhau. Sám cô có thể đánh thắng một Sám cô khác khi nó có giá trị cao hơn Sám cô kia, hoặc cùng giá trị với Sám cô kia nhưng có nước bài cao hơn.\n"
				+ "* Sảnh: 3 quân bài hay nhiều quân bài hợp thành một dãy số liên tiếp. Một Sảnh có thể đánh thắng một Sảnh khác khi nó có giá trị cao hơn Sảnh kia, hoặc cùng giá trị với Sảnh kia nhưng có nước bài cao hơn.\n"
				+ "* Tập hợp đặc biệt: Tứ quý :4 quân bài cùng giá trị như nhau. Một Tứ quý có thể đánh thắng một Tứ quý khác khi nó có giá trị cao hơn Tứ quý kia.\n"
				+ "* 3Đôi thông : 6 quân bài hợp thành một dãy liên tiếp của 3 đôi. 3 Đôi thông có thể đánh thắng 3 Đôi thông khác khi nó có giá trị cao hơn 3 Đôi thông kia, hoặc cùng giá trị với 3 Đôi thông kia nhưng có nước bài cao hơn.\n"
				+ "* 4 Đôi thông: 8 quân bài hợp thành một dãy liên tiếp của 4 đôi.Cách thắng cũng giống như 3 Đôi thông. 5 Đôi thông: 10 quân bài hợp thành một dãy liên tiếp của 5 đôi.Cách thắng cũng giống như 3 Đôi thông. 6 Đôi thông: 12 quân bài hợp thành một dãy liên tiếp của 6 đôi. Cách thắng cũng giống như 3 Đôi thông.\n"
				+ "* Những kết hợp đặc biệt này có khả năng đánh thắng (thường gọi là chặt lá bài(hay kết hợp) lớn nhất là 2 (thường gọi Heo):\n"
				+ "* 3 Đôi thông được chặt một heo, và chặt chồng lên 3 đôi thông nhỏ hơn nó (nhưng phải theo vòng chơi).\n"
				+ "* Tứ quý được chặt một heo hoặc một đôi heo, chặt chồng lên 3 đôi thông bất kì, chặt chồng lên tứ quý nhỏ hơn nó (nhưng phải theo vòng chơi).\n"
				+ "* 4 Đôi thông được chặt một heo hoặc một đôi heo, chặt chồng lên 3 đôi thông, chặt chồng lên tứ quý, chặt chồng lên 4 đôi thông nhỏ hơn nó (tự do, không phải theo vòng chơi).\n"
				+ "* Chặt chồng cuối cùng là tổng kết tất cả các hành vi chặt trước đó. Người bị chặt sau cùng sẽ phải chịu toàn bộ tiền chặt.\n"
				+ "\tCÁC TRƯỜNG HỢP TỚI TRẮNG\n"
				+ "* Nếu một người có bộ Sảnh Rồng, 5 đôi thông liền nhau, 6 đôi thường, tứ quý 2 thì được xử Tới Trắng, Những người còn lại phải trả số  tương ứng với số lá là 13x2 = 26 lá (nhưng không tính thối hai và các trường hợp đặc biệt)\n"
				+ "* Nếu một người đánh hết 13 lá bài của mình mà những người còn lại chưa đánh được lá bài nào thì người đó được xử Tới Trắng, Những người còn lại phải trả số  tương ứng với số lá là 13x2 = 26 lá (đồng thời tính thối hai và các trường hợp đặc biệt)\n"
				+ "* Ở ván bài đầu tiên của một bàn/ phòng, nếu người chơi có Tứ Quý 3 tính thắng trắng \n"
				+ "* Nếu có nhiều trường hợp Tới Trắng ở ván đầu tiên thì người nào có 3 Bích sẽ được xử thắng. Trong các ván khác, người nào có lượt đánh trước sẽ được xử thắng\n"
				+ "\tTỈ LỆ CỘNG TRỪ TIỀN\n"
				+ "* Căn cứ vào số lá bài còn lại trên tay mỗi người khi có người về nhất hoặc tới trắng.\n"
				+ "* Số lá bài bị phạt được tính bởi số lá bài bình thường và số lá bài đặc biệt quy đổi ra.\n"
				+ "* Cách quy đổi lá bài đặc biệt ra lá bài bình thường như sau:\n"
				+ "\t- 3 Bích \t\t\t 10 lá bài bình thường\n"
				+ "\t- 2 Đen \t\t\t\t 10 lá bài bình thường\n"
				+ "\t- 2 Đỏ \t\t\t\t 20 lá bài bình thường\n"
				+ "\t- 3 Đôi Thông \t\t 20 lá bài bình thường\n"
				+ "\t- Tứ Quý \t\t\t 40 lá bài bình thường\n"
				+ "\t- 4 Đôi Thông \t\t 60 lá bài bình thường\n"
				+ "\t* Nếu người chơi đánh 3 bích cuối cùng để về nhất thì nhân 3 số lá bài trên tay của người chơi +  số lá bài của các trường hợp đặc biệt.\n";
		luatchoi[5] = "* Một người có 10 quân và những người còn lại nhận 9 quân bài. Phần còn lại của bộ bài đặt vào giữa bàn\n"
				+ "* Người đi đầu (người có 10 quân) bỏ đi 1 lá bài rác trên tay của mình. Người kế tiếp có thể ăn lá bài đó nếu nó có thể hợp với bài trên tay thành một phỏm.\n"
				+ "* Nếu người kế tiếp không thể ăn hay không muốn ăn lá bài rác người tay trên đánh xuống, người đó phải nhận thêm 1 lá bài từ bộ bài ở giữa bàn.\n"
				+ "* Ván bài kết thúc khi có một người ù (Số lá bài trên tay người chơi có thể sắp xếp thành phỏm và không thừa lá bài nào, hoặc tương đương với sau khi hạ hết phỏm người đó còn 0 điểm).\n"
				+ "* Nếu không có ai ù, ván bài sẽ kết thúc sau 4 vòng đánh. Trước khi vứt đi lá bài rác trong vòng 4, người chơi cần trình tất cả những phỏm mình có cho mọi người biết.";
		luatchoi[7] = "- Bắt đầu mỗi ván bài, mỗi người chơi sẽ được chia 2 lá bài, người chơi chỉ có thể thấy 2 lá bài của mình, chúng được gọi là hole card.\n"
				+ "- Sau đó lần lượt 5 lá bài tiếp theo sẽ được chia làm ba đợt và hiển thị trên bàn, 5 lá này đều được mở ra và mọi người đều có thể thấy nó, và chúng được gọi là community card. Đợt chia bài community cards đầu tiên sẽ là 3 lá, đợt thứ 2 và đợt chia cuối cùng, mỗi đợt là 1 lá. Và qua mỗi đợt đó, người chơi sẽ có quyền đặt cược, như vậy tính cả vòng đầu tiên, khi chỉ mới có 2 lá bài, là tổng cộng sẽ có 4 vòng cược cho các người chơi, các vòng này được gọi là betting round.";
		luatchoi[8] = "Game sử dụng bộ bài 52 lá (từ bộ tứ 7 đến bộ tứ A).\n"
				+ "+ Thứ tự đánh bài ngược chiều kim đồng hồ\n"
				+ "+ Sau khi bắt đầu, bài sẽ được chia cho mỗi người trong phòng 2 cây và mỗi người sẽ được quyền lựa chọn 1 lá bài ngửa ra, còn 1 lá úp xuống\n"
				+ "+ Tố tất cả: cược tất cả tiền bạn có. Số tiền này không vượt quá mức cược tối đa.\n"
				+ "+ Theo: Khi bạn nhấn Theo, bạn sẽ cược thêm số tiền bằng với số tiền người trước đã Tố.\n"
				+ "+ Úp bỏ: Trong trường hợp bài của bạn quá yếu so với đối phương hoặc bạn muốn bỏ cuộc, bạn có thể sử dụng nút Úp bỏ. Lúc này bạn sẽ bị mất số gold mà mình đã đặt cược.\n"
				+ "+ Sau khi mỗi người đã có đủ 5 lá, người có bộ bài lớn nhất sẽ là người thắng\n"
				+ "+ Trong trường hợp hai người chơi có bộ bài giống hệt nhau về số, trật tự chất của bài Bridge sẽ quyết định: Bích > Cơ > Rô > Tép/Chuồn";
		luatchoi[6] = "- Phải có ít nhất từ 2 người chơi để tham gia chơi Liêng. Trước khi chia bài, tất cả người chơi sẽ bỏ ra một số tiền bằng nhau (Tiền sàn).\n"
				+ "- Mỗi người chơi sẽ được chia 3 lá và ba lá bài này đối thủ không hề biết trước.\n"
				+ "- Sau đó người chơi bắt đầu đặt cược. Chỉ có một vòng cược duy nhất.\n"
				+ "- Sau khi mọi người đặt tiền cược, người nào có bộ bài mang giá trị cao nhất sẽ là người thắng cuộc.\n"
				+ "Ngoài việc ăn khi tố bình thường nếu người chơi lên sáp thì mỗi nhà phải trả cho người lên sáp gấp 3 lần số tiền bàn cược ";
		luatchoi[9] = "- Bộ bài Game 3 cây Online gồm 36 cây sau khi loại bỏ các quân bài 10, J(bồi), Q(đầm), K(già).\n"
				+ "- Số lượng người chơi giới hạn: từ 2 đến 12 người.\n"
				+ "- Sau khi người chơi đặt cược, ván bài được bắt đầu.\n"
				+ "- Mỗi người chơi được chia lần lượt 3 quân bài ngẫu nhiên, tính tổng điểm 3 lá bài và trừ đi bội số của 10 (lấy phân lẻ) làm kết quả so sánh.\n"
				+ "- Nếu điểm bằng nhau sẽ so sánh từng quân bài của hai bên. Trước tiên là so theo chất theo thứ tự Rô, Cơ, Tép, Bích. Sau đó so theo con số của chất, lớn ăn bé. Trường hợp đặc biệt, bài có Át rô là bài có chất cao nhất\n"
				+ "Đánh tới : Nếu người chơi có bài tổng điểm là 8, 9, 10 sẽ được hoặc thua 1 số tiền gấp đôi số tiền đã đặt. \n"
				+ "- Mười Át rô nhân 3 số tiền đã đặt.\n"
				+ "- Sáp nhân 4 số tiền đã đặt. ";
		luatchoi[4] = "- Người chơi có 60s để sắp xếp bài của mình trước khi đọ bài với những người chơi còn lại trong ván chơi đánh bài mậu binh.\n"
				+ "- Mỗi người chơi sẽ được chia 13 lá bài, được chia thành 3 chi. Chi đầu và giữa gồm 5 lá bài. Chi cuối gồm 3 lá bài.\n"
				+ "- Yêu cầu người chơi đánh bài mậu binh phải sắp xếp sao cho chi trước mạnh hơn chi sau. Nếu người chơi đánh bài không tuân thủ đúng quy tắc rất dễ bị hệ thống đánh dấu là Binh Lủng tương đương với ván bài sập làng.";
		luatchoi[3] = "\n"
				+ "1. Sơ lược về game:\n"
				+ "Sâm là game bài dành cho 2-4 người chơi. Mỗi người sẽ được chia 10 lá bài. Ván bài kết thúc khi có một người hết bài, người thắng ăn hết tiền của những người còn lại.\n"
				+ "Trong game Sâm bộ bài không phân biệt chất Cơ, Rô, Tép, Bích.\n"
				+ "Bộ bài có giá trị bé đến lớn như sau: 3, 4, 5, 6, 7, 8, 9, 10, J, Q, K, A, 2. 3 là bé nhất, 2 là lớn nhất.\n"
				+ "\n"
				+ "Các bộ bài trong game Sâm:\n"
				+ "-Đôi: 2 quân bài cùng giá trị: 33, 44, 77\n"
				+ "-Xám cô:3 cây cùng giá trị: 777\n"
				+ "-Sảnh: Có 3 cây trở lên có giá trị liên tiếp: 345, 5678\n"
				+ "-Tứ quý: 4 cây cùng giá trị\n"
				+ "Chủ bàn sẽ là người đánh trước, nếu không có ai báo sâm. Từ ván thứ 2 trở đi, người thắng ván trước sẽ được đánh trước. Lượt chơi theo ngược chiều kim đồng hồ. Bắt đầu ván bài người chơi được quyền báo Sâm.\n"
				+ "\n"
				+ "2. Cách đánh\n"
				+ "\n"
				+ "Những ngươi chơi khác sẽ chặt để cướp lượt hoặc thôi bỏ lượt. Khi người chơi đánh ra 1 lá bài/1 bộ bài, người chơi tiếp theo sẽ phải chặt bằng 1 lá bài/1 bộ bài có giá trị mạnh hơn. Người nào thắng ở lượt đó sẽ bắt đầu đánh lượt mới. Người chơi đã bỏ lượt có thể đánh tiếp nếu chặt được 2.\n"
				+ "Người hết bài đầu tiên sẽ thắng.\n"
				+ "\n"
				+ "3. Luật chặt\n"
				+ "Các loại bài giá trị lớn hơn, có thể chặt các loại bài nhỏ hơn\n"
				+ "Sảnh QKA,JQKA là lớn nhất. Không có sảnh KA2, QKA2,...\n"
				+ "Trường hợp đặc biệt: Tứ quý>2\n"
				+ "\n"
				+ "4. Báo Sâm\n"
				+ "Sau khi chia bài người chơi có thế lựa chọn báo Sâm. Người báo Sâm nhanh nhất sẽ được đánh đầu tiên.\n"
				+ "Người báo Sâm, nếu có thể đánh hết lá bài mà không bị ai chặn thì sẽ báo Sâm thành công.\n"
				+ "Nếu người báo Sâm bị chặn trước khi hết bài thì sẽ báo Sâm không thành công.\n"
				+ "Nếu không báo Sâm thì lượt chơi sẽ bắt đầu từ nhà cái như bình thường.* Tỉ Lệ Tính Tiền Các Cược Đặc Biệt Như Sau:\n"
				+ "\t- Tứ quý chặt 2 = 10 lá \n"
				+ "\t- Thối 2  nhân 10 lá + số cây bài bình thường trên tay  \n"
				+ "\t- Thối tứ quý nhân 20 lá + số cây bài bình thường trên tay\n";
		luatchoi[0] = "Bước 1: Chọn nút Dự đoán Tài hoặc Xỉu*\nBước 2: Nhập số Xu muốn dự đoán\nBước 3: Chọn nút Đồng ý để xác nhận**\nBước 4: Theo dõi kết quả để biết Thắng hay Thua***\n\n(*)Tài  =>11 điểm, Xỉu=<10 điểm\n(**)Cách chơi game:\n+ Tham gia dự đoán phiên chơi về tài hoặc xỉu\n+ Khi kết thúc thời gian lựa chọn, nếu số Xu hai bên chênh lệch, số chênh lệch sẽ được hoàn trả lại cho người chơi (ưu tiên người chơi dự đoán sớm hơn)\n+Người chơi dự đoán tối thiểu là 50Xu và tối đa là số dư tài khoản\n(***)Trả thưởng khi có kết quả \n+ Hệ thống tính phí 5% số Xu dựa trên tiền thắng\n+ Có thể chọn nút (!) để xem lịch sử giao dịch\nVD: Khi game có 1000 Xu bên Tài  - 900 Xu bên Xỉu A chọn 200 Xu bên Xỉu, sau đó B chọn 200 Xu bên Xỉu -> hết giờ chọn cược hệ thống trả lại 200 Xu cho bên B, 100 Xu cho bên A (để tổng Xu hai bên đạt 1000 Xu ). Kết quả bên Xỉu -> A thắng nhận được (100x2) - (100x5%) = 195Xu)\n";
		luatchoi[1] = " Luật chơi xóc đĩa:\n"
				+ "1. Hệ thống làm nhà cái:\n"
				+ "Người chơi vào bàn, nhà cái sẽ xóc đĩa, trong khoảng thời gian 20s người chơi có thể đặt cược vào các cửa:\n"
				+ "+ Chẵn (1x1)\n"
				+ "+ Lẻ (1x1)\n"
				+ "+ Tứ chẵn (1x10)\n"
				+ "+ Tứ lẻ (1x10)\n"
				+ "+ 3 trắng 1 đỏ (1x3)\n"
				+ "+ 3 đỏ 1 trắng (1x3).\n"
				+ "- Thế nào là chẵn: Kết quả có 2 vị (xúc xắc) úp và 2 vị ngửa hoặc 4 vị úp hoặc 4 vị ngửa. Có thể phân biệt úp, ngửa bằng màu sắc của con xúc xắc.\n"
				+ "- Thế nào là lẻ: Kết quả có 1 con úp, 3 con ngửa hoặc 1 con ngửa, 3 con úp.\n"
				+ "2. Người chơi làm nhà cái:\n"
				+ "- 20s đầu tiên: hệ thống sẽ xóc dĩa, để cho người chơi đặt cược, hủy cược, đặt gấp đôi, chọn mức cược.\n"
				+ "- 10s tiếp theo là thời gian dành cho người chơi là nhà cái có thể chọn 1 trong các lựa chọn sau: bán cửa chẵn, bán cửa lẻ, cân hết.\n"
				+ "Như nào gọi là bán cửa chẵn, bán cửa lẻ, cân hết???\n"
				+ "+ Bán cửa chẵn/lẻ là: nhà cái bán hết cửa lẻ để trả lại tiền cho người chơi, không ôm cửa đó nữa. Trong trường hợp về cửa đó cũng không được ăn.\n"
				+ "+ Cân hết: nhà cái cân hết nghĩa là: số tiền cược của người chơi cùng đặt vào cửa nào không về nhà cái sẽ được thu hết, số tiền ở cửa thắng thì trả cho người chơi.\n"
				+ "- Trường hợp tổng số tiền thắng/thua trong ván vượt quá số tiền của nhà cái đang có thì nhà cái chỉ được nhận/mất đi số tiền mà nhà cái đang có. Số tiền còn lại hệ thống sẽ tự cân.\n"
				+ "- Khi số tiền của người chơi làm nhà cái nhỏ hơn số tiền min để làm nhà cái, thì người chơi đó sẽ không được làm nhà cái nữa và nhận được alert thông báo: “bạn không đủ tiền để làm nhà cái, cần ít nhất xxx tiền để làm nhà cái của bàn cược xxx Vàng";
		luatchoi[10] = "- Người chơi có thể chọn 1 hoặc cùng lúc nhiều biểu tượng trên máy Xèng. Sau đó nhấn nút Spin tùy theo số điểm mà bạn đặt cược khi vòng quay kết thúc trúng ô nào thì người chơi sẽ được số điểm tương ứng theo tỷ lệ. Đặc biệt khi vòng quay dừng lại ở ô Lucky thì sẽ có thêm 2 lượt bắn bất kỳ vào các biểu tượng trên máy Xèng như vậy số điểm của người chơi có thể tăng lên rất cao.\n"
				+ "- Tỷ lệ đặt cược:\n"
				+ "- Bar to X 100 lần số điểm đặt cược.\n"
				+ "- Bar nhỏ x 50 lần số điểm đặt cược.\n"
				+ "- Dưa hấu , 77 , Sao loại to x20 lần số điểm đặt cược.\n"
				+ "- Dưa hấu, 77 , Sao loại nhỏ x3 lần số điểm đặt cược. \n"
				+ "- Chuông , Cam, Sơ ri loại to x10 số điểm đặt cược.\n"
				+ "- Chuông , Cam, Sơ ri loại nhỏ x3 số điểm đặt cược.\n"
				+ "- Chúc các bạn có nhưng cảm giác thật tuyệt vời trong game xèng của SAMPLE STUDIO mà chúng tôi mang đến cho bạn.\n";

		

		// Must stay last because resetButton reads luatchoi. Run earlier, it would show an entry
		// not yet assigned. It also returns currentIndex to 0 and shows the first tab as selected.
		resetButton(0);
	}

	/**
	 * Selects one tab. It stores index in currentIndex, leaves exactly that tab disabled (drawn
	 * with tab1) and enables all others, then shows luatchoi[index]. The valid range is 0 to 10.
	 * For an index outside it, luatchoi[index] throws ArrayIndexOutOfBoundsException, but only
	 * after currentIndex and the buttons have already changed.
	 */
	public void resetButton(int index) {
		currentIndex = index;
		for (int i = 0; i < mybtn.length; i++) {
			if (i == index) {
				mybtn[i].setDisabled(true, false);
			} else {
				mybtn[i].setDisabled(false, false);
			}
		}
		// Replacing the label text swaps the whole rules page in one step.
		lblContent.setText(luatchoi[index]);
	}
	/**
	 * Moves the selection one tab right, clamped at 10, the last index of mybtn. Example: from 9
	 * it becomes 10; from 10 it becomes 11 and is clamped back to 10, so the last tab stays
	 * selected.
	 */
	public void next()
	{
		currentIndex++;
		if(currentIndex>=10)currentIndex = 10;
		resetButton(currentIndex);
	}
	/**
	 * Moves the selection one tab left, clamped at 0. Example: from 1 it becomes 0; from 0 it
	 * becomes -1 and is clamped back to 0, so resetButton never receives a negative index from
	 * here.
	 */
	public void back()
	{
		currentIndex--;
		if(currentIndex<=0)currentIndex = 0;
		resetButton(currentIndex);
	}

}
