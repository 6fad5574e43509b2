/*
 * Builds a fixed help popup once, in initGroup. A background image sets the group's size, and a
 * title image sits on the background's top edge. A long constant text is shown in a word-wrapped
 * label inside a vertically scrolling pane. Nothing is updated after that.
 */
package com.pellevex.vn.stagegame.taixiu;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.dialog.BaseDialog;
import com.pellevex.vn.dialog.BaseGroup;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

public class GroupHuongDanTaiXiu extends BaseGroup{

	public GroupHuongDanTaiXiu(MainGame mainGame, BaseDialog baseDialog) {
		super(mainGame, baseDialog);
	}

	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().bkg_popup);
		addActor(bkg);
		// The height is 50 more than the background's, and the title image placed below starts at
		// the background's top edge and rises into that band. The centred origin makes any scale
		// or rotation pivot on the middle of the group.
		this.setSize(bkg.getWidth(), bkg.getHeight() + 50);
		this.setOrigin(getWidth() / 2f, getHeight() / 2f);

		Label title = new Label("Hướng dẫn Tài Xỉu",ResourceManager.shared().style_font_vang);
		title.setWidth(this.getWidth());
		title.setAlignment(Align.center);
		title.setPosition(bkg.getX(),bkg.getY(Align.top));
		Image title2 = new Image(ResourceManager.shared().title[25]);
		// Centred on the background: with a 400-wide background at x 0 and a 200-wide image, x =
		// 200 - 100 = 100.
		title2.setPosition(bkg.getX(Align.center) - title2.getWidth() / 2f,bkg.getY(Align.top));
		addActor(title2);
		
		String huongdan = "Bước 1: Chọn nút Dự đoán Tài hoặc Xỉu*\n" +
				"Bước 2: Nhập số Xu muốn dự đoán\n" +
				"Bước 3: Chọn nút Đồng ý để xác nhận**\n" +
				"Bước 4: Theo dõi kết quả để biết Thắng hay Thua***\n\n" +
				"(*)Tài  =>11 điểm, Xỉu=<10 điểm\n" +
				"(**)Cách chơi game:\n" +
				"+ Tham gia dự đoán phiên chơi về tài hoặc xỉu\n" +
				"+ Khi kết thúc thời gian lựa chọn, nếu số Xu hai bên chênh lệch, số chênh lệch sẽ được hoàn trả lại cho người chơi (ưu tiên người chơi dự đoán sớm hơn)\n" +
				"+Người chơi dự đoán tối thiểu là 50Xu và tối đa là số dư tài khoản\n" +
				"(***)Trả thưởng khi có kết quả \n" +
				"+ Hệ thống tính phí 5% số Xu dựa trên tiền thắng\n" +
				"+ Có thể chọn nút (!) để xem lịch sử giao dịch\n" +
				"VD: Khi game có 1000 Xu bên Tài  - 900 Xu bên Xỉu A chọn 200 Xu bên Xỉu, sau đó B chọn 200 Xu bên Xỉu -> hết giờ chọn cược hệ thống trả lại 200 Xu cho bên B, 100 Xu cho bên A (để tổng Xu hai bên đạt 1000 Xu ). Kết quả bên Xỉu -> A thắng nhận được (100x2) - (100x5%) = 195Xu)\n";
		
		
		Label lblContent = new Label(huongdan, ResourceManager.shared().lblStyleTahoma18);
		ScrollPane scrollPane = new ScrollPane(lblContent);
		scrollPane.setSize(getWidth() - 80, 350);
		// The pane is 80 narrower than the group and is centred, then nudged 5 to the right. It
		// sits 38 above the group's bottom with a fixed height of 350.
		scrollPane.setPosition(getWidth() / 2f - scrollPane.getWidth() / 2f + 5, 38);
		// With horizontal scrolling off, long lines must wrap to the pane width rather than scroll
		// sideways.
		scrollPane.setScrollingDisabled(true, false);
		addActor(scrollPane);

		// The label is sized after the pane so wrapping uses the pane's width. With wrap on, the
		// label's preferred height grows with the text, letting the pane scroll it.
		lblContent.setSize(scrollPane.getWidth(), scrollPane.getHeight());
		lblContent.setAlignment(Align.topLeft, Align.topLeft);
		lblContent.setColor(Color.WHITE);
		lblContent.setWrap(true);
	}

}
