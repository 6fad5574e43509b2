/*
 * Builds and drives a reward-exchange panel inside a dialog. initGroup creates the background, the
 * title image and four tab buttons, and must run before the other methods because they use those
 * actors. The two gift tabs call init, which rebuilds a scroll pane holding a five-column grid of
 * gift tiles read from BaseInfo. Clicking a tile checks the player's money and then shows either a
 * notice or a confirm dialog that can send the exchange request. The two text tabs call initRule,
 * which puts a wrapped text label in the same place instead.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.base.HttpImageNew;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.object.DauGia;
import com.pellevex.vn.object.GiftInfo;
import com.pellevex.vn.statics.Res;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class GroupDoiThuong extends BaseGroup {

	/**
	 * bkg is 880 by 400 and sets the group's size; lineD1 to lineD3 are the dividers drawn between
	 * the tabs.
	 */
	private Image bkg, lineD1, lineD2, lineD3;
	private Label lblDoiThuong,lblContentRule;
	private MyButton btn_vat_pham, btn_the_cao, btn_rule_doiThuong,
			btn_HD_doiThuong;
	private ScrollPane scrollPane;
	ArrayList<DauGia> arrDauGia = new ArrayList<DauGia>();
	/**
	 * One loader is kept for the panel and is reused for every tile image that init requests.
	 */
	private HttpImageNew http = new HttpImageNew();
	private TextButton btnThe20, btnThe50, btnThe100, btnThe200, btnThe500;

	public GroupDoiThuong(final MainGame mainGame, BaseDialog dialogstage) {
		super(mainGame, dialogstage);

	}

	/**
	 * Opening the panel always starts on the card tab.
	 */
	public void onShow() {
		init(true);
	}

	/**
	 * Builds the fixed chrome once: background, title and tabs. The gift grid and rule text are
	 * added later by init and initRule.
	 */
	@Override
	public void initGroup() {
		TextureRegion chon = ResourceManager.shared().atlasThanbai
				.findRegion("tab1");
		TextureRegion kochon = ResourceManager.shared().atlasThanbai
				.findRegion("tab2");
		TextureRegion kochon1 = ResourceManager.shared().atlasThanbai
				.findRegion("tab3");
		TextureRegion kochon2 = ResourceManager.shared().atlasThanbai
				.findRegion("tab4");
		Image img = new Image(ResourceManager.shared().atlasThanbai
				.findRegion("bkgwaiting2"));
		TextureRegion line = ResourceManager.shared().atlasThanbai.findRegion("lineD");
		addActor(img);
		bkg = new Image(ResourceManager.shared().bkg_popup);
		bkg.setSize(880, 400);
		lineD1 = new Image(line);
		lineD2 = new Image(line);
		lineD3 = new Image(line);
		addActor(bkg);
		// The group takes the background's size, so getWidth and getHeight below are 880 and 400.
		// The origin is set to that centre.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		img.setPosition(getWidth() / 2 - img.getWidth() / 2, getHeight() / 2
				- img.getHeight() / 2);

		lblDoiThuong = new Label("ĐỔI THƯỞNG", ResourceManager.shared().style_font_vang);
		lblDoiThuong.setColor(Color.WHITE);
		lblDoiThuong.setPosition(
				(bkg.getX(Align.center) - lblDoiThuong.getWidth() / 2),
				bkg.getY(Align.top));
		lblDoiThuong.setAlignment(Align.center);
		lblDoiThuong.setTouchable(Touchable.disabled);

		Image title2 = new Image(ResourceManager.shared().title[4]);
		// The title is centred horizontally, with its bottom edge on the background's top edge.
		title2.setPosition(bkg.getX(Align.center) - title2.getWidth() / 2,
				bkg.getY(Align.top));
		addActor(title2);

		btn_vat_pham = new MyButton("Vật phẩm", kochon,ResourceManager.shared().fonttahoma18,Color.WHITE) {

			@Override
			public void precessClicked() {
				init(false);
			}

		};
		// A tab marks its selected state by being disabled, so each tab's disabled image is the
		// highlighted region "chon".
		btn_vat_pham.setImgDisable(new TextureRegionDrawable(chon));
		addActor(btn_vat_pham);

		btn_the_cao = new MyButton("Thẻ cào", kochon,ResourceManager.shared().fonttahoma18,Color.WHITE) {

			@Override
			public void precessClicked() {
				init(true);
			}

		};
		btn_the_cao.setImgDisable(new TextureRegionDrawable(chon));
		addActor(btn_the_cao);

		btn_rule_doiThuong = new MyButton("Luật Đổi Thưởng", kochon1,ResourceManager.shared().fonttahoma18,Color.WHITE) {

			@Override
			public void precessClicked() {
				initRule(true);
			}
		};
		btn_rule_doiThuong.setImgDisable(new TextureRegionDrawable(chon));
		// The rule tab's selected image is set to 180 wide and the guide tab's to 240.
		btn_rule_doiThuong.getImageDisable().setWidth(180);
		addActor(btn_rule_doiThuong);
		
		btn_HD_doiThuong = new MyButton("Hướng dẫn Đổi thưởng",
				kochon2,ResourceManager.shared().fonttahoma18,Color.WHITE) {

			@Override
			public void precessClicked() {
				initRule(false);
			}
		};
		
		addActor(lineD1);
		addActor(lineD2);
		addActor(lineD3);
		// The dividers match the guide tab's height so they line up with the row of tabs.
		lineD1.setHeight(btn_HD_doiThuong.getHeight());
		lineD2.setHeight(btn_HD_doiThuong.getHeight());
		lineD3.setHeight(btn_HD_doiThuong.getHeight());
		btn_HD_doiThuong.setImgDisable(new TextureRegionDrawable(chon));
		btn_HD_doiThuong.getImageDisable().setWidth(240);
		addActor(btn_HD_doiThuong);

		// tabs laid out left to right, separated by the divider lines
		btn_the_cao.setPosition(bkg.getX() + 34, bkg.getY(Align.top) - 70);
		// Each divider starts at the previous tab's right edge, and the next tab starts at that
		// same x. For example, with the card tab at x 34 and 100 wide, lineD1 and the item tab
		// both sit at x 134. The whole row is 70 below the background's top.
		lineD1.setPosition(btn_the_cao.getX()+btn_the_cao.getWidth(), btn_the_cao.getY());
		btn_vat_pham.setPosition(lineD1.getX(), btn_the_cao.getY());
		lineD2.setPosition(btn_vat_pham.getX()+btn_vat_pham.getWidth(), btn_the_cao.getY());
		btn_rule_doiThuong.setPosition(lineD2.getX(), btn_the_cao.getY());
		lineD3.setPosition(btn_rule_doiThuong.getX()+btn_rule_doiThuong.getWidth(), btn_the_cao.getY());
		btn_HD_doiThuong.setPosition(lineD3.getX(), btn_the_cao.getY());
		
	}

	/**
	 * Rebuilds the grid for one gift list: giftTheCao when thecao is true, otherwise giftPhanQua.
	 * The chosen tab is disabled and the other three are enabled.
	 */
	private void init(boolean thecao) {
	
		btn_the_cao.setSize(btn_the_cao.getWidth(),btn_the_cao.getHeight());
		btn_the_cao.setDisabled(thecao, true);
		btn_vat_pham.setDisabled(!thecao, true);
		btn_rule_doiThuong.setDisabled(false, true);
		btn_HD_doiThuong.setDisabled(false, true);

		// Passes the current pane, which is null on the first call, to mainGame.removeActor before
		// a new one is built.
		mainGame.removeActor(scrollPane);
		Table table = new Table();
		table.pad(10).defaults().expandY().space(15);
		int size = 0;
		if (thecao)
			size = BaseInfo.gI().giftTheCao.size();
		else
			size = BaseInfo.gI().giftPhanQua.size();
		// A new row starts at indices 0, 5, 10 and so on. For example, 12 gifts give rows of 5, 5
		// and 2.
		for (int i = 0; i < size; i++) {
			// five gifts per row
			if (i % 5 == 0) {
				table.row();
			}
			Group group = new Group();
			GiftInfo info;
			if (thecao)
				info = BaseInfo.gI().giftTheCao.get(i);
			else
				info = BaseInfo.gI().giftPhanQua.get(i);
			// Copied into a final local so the click handler and the confirm listener can read it.
			final GiftInfo info1 = info;
			MyButton bkgRow = new MyButton(
					ResourceManager.shared().atlasThanbai
							.findRegion("khung_chua_thong_tin_thuong")) {
				@Override
				public void precessClicked() {
					// The money is compared with balance, not price. With balance 50,000 and money
					// 40,000 the notice shows both amounts and nothing is sent.
					if (BaseInfo.gI().mainInfo.money < info1.balance) {
						mainGame.mainScreen.dialogThongBao.onShow("Bạn cần có "
								+ BaseInfo.formatMoney(info1.price)
								+ " Xu đổi thưởng và ít nhất "
								+ BaseInfo.formatMoney(info1.balance)
								+ " Xu duy trì tài khoản");
					} else {
						mainGame.mainScreen.dialogConfirm.onShow("Bạn muốn đổi "
								+ BaseInfo.formatMoney(info1.price) + " Xu lấy "
								+ info1.name, "",
								new ChildScrListener() {

									@Override
									public void onChildScrDismiss() {
										// The listener runs when the confirm dialog closes. The
										// request is sent only if Res.onClickOk is set, so
										// dismissing without OK sends nothing.
										if (Res.onClickOk)
											SendData.onSendGift(info1.id,
													info1.price);
									}
								});
					}
				}
			};
			bkgRow.setPosition(0, 0);
			group.addActor(bkgRow);

				// A gift with an empty link gets no image, only its frame and price. The image is
				// inset 5 on each side and starts 25 above the bottom, which leaves a strip for
				// the price label at y 0.
				if (info.links.length() > 0) {
					Image img = new Image();
					img.setTouchable(Touchable.disabled);
					http.requestGift(info.links, img);
					if(thecao){
						img.setPosition(bkgRow.getX() + 5,
								bkgRow.getY() + 25);
						img.setSize(bkgRow.getWidth() - 10, bkgRow.getHeight() - 30);
					}
					else{
						img.setPosition(bkgRow.getX() + 5,
								bkgRow.getY() + 25);
						img.setSize(bkgRow.getWidth() - 10, bkgRow.getHeight() - 30);
					}
					img.setTouchable(Touchable.disabled);
					group.addActor(img);
				}

			Label lblMoney = new Label(BaseInfo.formatMoney(info.price)
					+ " Xu", ResourceManager.shared().lblStyleArial18);
			lblMoney.setTouchable(Touchable.disabled);
			lblMoney.setWidth(bkgRow.getWidth());
			lblMoney.setPosition(0,
					0);
			lblMoney.setWrap(true);
			lblMoney.setAlignment(Align.center);
			group.addActor(lblMoney);
			// The tile group takes the frame's size so the table can lay the tiles out.
			group.setSize(bkgRow.getWidth(), bkgRow.getHeight());

			table.add(group);
		}

		// Only vertical scrolling is allowed. The pane is 820 by 288 and sits 40 right and 35 up
		// from the background's corner, below the tab row. initRule uses the same bounds.
		scrollPane = new ScrollPane(table);
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(bkg.getWidth() - 60, bkg.getHeight() - 112);
		scrollPane.setPosition(bkg.getX() + 40, bkg.getY() + 35);
		addActor(scrollPane);
	}

	/**
	 * Shows static text in the content area: the exchange rules when isLuat is true, otherwise the
	 * step-by-step guide. The matching text tab is disabled as selected and the other three are
	 * enabled.
	 */
	public void initRule(boolean isLuat) {
		if(isLuat) {
			btn_the_cao.setDisabled(false, true);
			btn_vat_pham.setDisabled(false, true);
			btn_rule_doiThuong.setDisabled(true, true);
			btn_HD_doiThuong.setDisabled(false, true);
		}else {
			btn_the_cao.setDisabled(false, true);
			btn_vat_pham.setDisabled(false, true);
			btn_rule_doiThuong.setDisabled(false, true);
			btn_HD_doiThuong.setDisabled(true, true);
		}
		
		mainGame.removeActor(scrollPane);
		String luatchoi ="1. Quy định tham gia đổi thưởng: \n"
				+"  * Khi bạn tham gia Đổi thưởng thì hệ thông sẽ ngay lập tức trừ số XU tương ứng trong tài khoản theo các mức đổi.  "
				+"Bạn cần có số dư tài khoản còn lại tối thiểu là 50.000 XU để tiếp tục chơi game.\n"
				+"  * Đối với Phần thưởng là Thẻ điện thoại:  "
				+"Hệ thống sẽ gửi thông tin Serial và Mã thẻ vào Hộp thư  "
				+"Trúng thưởng từ 9h đến 18h các ngày từ thứ 2 đến thứ 6 sẽ được duyệt liên tục trong ngày  "
				+"Trúng thường sau 18h sẽ được duyệt trước 23h cùng ngày  "
				+"Trúng thường sau 23h sẽ đươc duyệt trước 9h sáng ngày hôm sau\n"
				+"  * Ngày nghỉ cuối tuần và các ngày Lễ sẽ được duyệt trong ngày, chậm nhất trước 23h cùng ngày \n"
				+"2. Đối Với Phần thưởng là Vật phẩm khác:\n"
				+"  * Trong vòng 72h, hệ thống sẽ thông báo tình trạng của giao dịch thông qua hộp thư trong game."
				+ "  Nhân viên chăm sóc khách hàng sẽ liên lạc với bạn và xác nhận thông tin để trao thưởng.\n"
				+"  * Quy định về giao hàng, bảo hành: "
				+ " Sẻ áp dụng quy định giao nhận của của nhà cung cấp dịch vụ giao hàng qua đường bưu điện." 
				+" Mọi chi phí giao hàng sẽ do Kivara đảm nhận.\n"
				+"3. Từ chối trao thưởng:\n"
				+"  * Ban quản trị Kivara sẽ từ chối trao thưởng đối với các khách hàng vi phạm Điều khoản sử dụng của Kivara (xem trên … ) "
				+" Mọi hành vi gian lận, lừa đảo, lợi dụng lối game sẽ bị phát hiện và khóa tài khoản vĩnh viễn."
				+"  Mọi thắc mắc xin vui lòng liên hệ số điện thoại hỗ trợ.";
		String hdNT="* Bưởc 1: Chọn loại Thẻ theo Nhà mạng mà bạn muốn\n"
					+"* Bước 2: Xác nhận giá trị đổi thưởng\n"
					+"* Bưởc 3: Chờ Hệ thống game duyệt giao dịch ( xem thêm Quy định đổi thưởng )\n"
					+"* Bước 4: Kiểm tra thông tin Thẻ đổi thành công trong Hòm thư  \n\n"
					+"Lưu ý: \n"
					+"* Số XU sau khi đổi thưởng trong tài khoản phải còn ít nhất 50.000 XU\n"
					+"* Duyệt thưởng Nhanh, Uy tín, Tỷ giả đổi tốt nhất  \n"
					+"* Mọi thắc mắc các bạn liên hệ với BQT qua Hotline hoặc Góp ý.";

		// The label is built with the rules text and switched to the guide text when isLuat is
		// false.
		lblContentRule =new Label(luatchoi, ResourceManager.shared().lblStyleTahoma18);
		if(!isLuat)
			lblContentRule.setText(hdNT);
		scrollPane =new ScrollPane(lblContentRule);
		// This size is read from the pane before setSize is called on it below. Wrapping is turned
		// on so the long lines break inside the pane's width.
		lblContentRule.setSize(scrollPane.getWidth(), scrollPane.getHeight());
		lblContentRule.setAlignment(Align.topLeft, Align.topLeft);
		lblContentRule.setColor(Color.WHITE);
		lblContentRule.setWrap(true);
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(bkg.getWidth() - 60, bkg.getHeight() - 112);
		scrollPane.setPosition(bkg.getX() + 40, bkg.getY() + 35);
		addActor(scrollPane);
	}
	
	// shows only the card value buttons that are available
	public void locMenhGia() {
		boolean is20 = false;
		boolean is50 = false;
		boolean is100 = false;
		boolean is200 = false;
		boolean is500 = false;

		// getMenhGia builds a new list on every call, so this loop rebuilds it each time it checks
		// the bound and each time it reads an element.
		for (int i = 0; i < getMenhGia().size(); i++) {
			if (getMenhGia().get(i) == 20000)
				is20 = true;
			if (getMenhGia().get(i) == 50000)
				is50 = true;
			if (getMenhGia().get(i) == 100000)
				is100 = true;
			if (getMenhGia().get(i) == 200000)
				is200 = true;
			if (getMenhGia().get(i) == 500000)
				is500 = true;
		}

		// Each value button is visible only if at least one gift has that exact value. It is
		// hidden otherwise, including when its value is no longer present.
		if (is20)
			btnThe20.setVisible(true);
		else
			btnThe20.setVisible(false);
		if (is50)
			btnThe50.setVisible(true);
		else
			btnThe50.setVisible(false);
		if (is100)
			btnThe100.setVisible(true);
		else
			btnThe100.setVisible(false);
		if (is200)
			btnThe200.setVisible(true);
		else
			btnThe200.setVisible(false);
		if (is500)
			btnThe500.setVisible(true);
		else
			btnThe500.setVisible(false);
	}

	/**
	 * Collects the cost of each card gift whose telco equals "VMS", in list order and keeping
	 * duplicates. For example, costs 20000 (VMS), 50000 (other telco) and 20000 (VMS) give [20000,
	 * 20000]. The result is empty when nothing matches.
	 */
	public ArrayList<Long> getMenhGia() {
		ArrayList<Long> menhgia = new ArrayList<Long>();
		// When the card list itself is null, the method returns null rather than an empty list.
		if (BaseInfo.gI().giftTheCao == null)
			menhgia = null;
		else {
			for (int i = 0; i < BaseInfo.gI().giftTheCao.size(); i++) {
				if (BaseInfo.gI().giftTheCao.get(i).telco.equals("VMS"))
					menhgia.add(Long.valueOf(BaseInfo.gI().giftTheCao.get(i).cost));
			}

		}
		return menhgia;
	}
}
