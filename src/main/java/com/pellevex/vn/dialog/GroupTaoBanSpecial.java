/*
 * Builds a solo table-creation panel with only a bet slider and the create and cancel buttons. As
 * in the general panel, onShow builds a new slider whose value getBet maps through bucket bounds
 * in delta onto listBet and stores in money. Pressing create runs processTaoban, which checks only
 * that the balance covers 15 times the bet, then sends a request with 2 players and an empty
 * password.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.object.ListBetMoney;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class GroupTaoBanSpecial extends BaseGroup {
	private MyButton btnTaoban,btnHuy;
	private Label  lbl_taoban;
	private Label lbl_tiencuoc, lbl_muccuoc;
	/**
	 * Bet sent on create: 500 after initGroup, the first listBet entry after onShow, then whatever
	 * each slider change picks.
	 */
	private long money;
	private Slider slider_tiencuoc ;
	ArrayList<Long> listBet = new ArrayList<Long>();
	ArrayList<Integer> delta = new ArrayList<Integer>();
	public GroupTaoBanSpecial(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		money = 500;
		Image bkg = new Image(ResourceManager.shared().bkg_popup);
		bkg.setSize(482, 368);
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		bkg.setPosition(getWidth() / 2- bkg.getWidth() / 2, getHeight() / 2- bkg.getHeight() / 2);

		lbl_taoban = new Label("Tạo Bàn Solo", ResourceManager.shared().style_font_vang);
		lbl_taoban.setWidth(getWidth());
		lbl_taoban.setAlignment(Align.center);
		lbl_taoban.setPosition(bkg.getX(Align.center) - lbl_taoban.getWidth() / 2 + 2,  bkg.getY(Align.top)-lbl_taoban.getHeight()/2-20);
		btnTaoban = new MyButton("Tạo bàn",ResourceManager.shared().button_cam,ResourceManager.shared().fonttahoma22,Color.WHITE) {			
			@Override
			public void precessClicked() {
				System.out.println("money ------------   "+money);
				processTaoban();
			}
		};
		btnHuy = new MyButton("Hủy",ResourceManager.shared().button_xanh,ResourceManager.shared().fonttahoma22,Color.WHITE) {			
			@Override
			public void precessClicked() {
				// The slider is null until onShow has run at least once.
				if(slider_tiencuoc!=null)
					slider_tiencuoc.setValue(slider_tiencuoc.getMinValue());
				dialog.onHide();
			}
		};

		lbl_tiencuoc = new Label("1000000",ResourceManager.shared().lblStyleTahoma20);
		lbl_muccuoc = new Label("Mức cược", ResourceManager.shared().lblStyleTahoma20);
		btnTaoban.setPosition(bkg.getX()+bkg.getWidth()/2 - btnTaoban.getWidth()-15, bkg.getY()+30);
		btnHuy.setPosition(btnTaoban.getX()+ btnTaoban.getWidth()+40, btnTaoban.getY());
		lbl_muccuoc.setPosition(bkg.getX(Align.center) - lbl_muccuoc.getWidth()/2,  bkg.getY() + 250);
		
		lbl_tiencuoc.setWidth(180);
		lbl_tiencuoc.setPosition(lbl_muccuoc.getX(Align.center) - lbl_tiencuoc.getWidth() /2 +50, lbl_muccuoc.getY()-140);
		
		Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("Viet_thong_tin"));
		img.setSize(200, img.getHeight());
		addActor(img);
		img.setPosition(lbl_tiencuoc.getX()-50, lbl_tiencuoc.getY() - 15);
		Image title2 = new Image(ResourceManager.shared().title[19]);
		title2.setPosition(bkg.getX(Align.center) - title2.getWidth() / 2,bkg.getY(Align.top));
		addActor(title2);
		addActor(btnTaoban);
		addActor(lbl_tiencuoc);
		addActor(lbl_muccuoc);
		addActor(btnHuy);
	}

	public void onShow() {

		if(listBet!=null){
			listBet.clear();
		}else{
			listBet = new ArrayList<Long>();
		}
		mainGame.removeActor(slider_tiencuoc);
		// ArrayList.clone returns a new list, so the clear on the next show does not touch the
		// ListBetMoney list.
		listBet = (ArrayList<Long>) ListBetMoney.gI().getBet().clone();
		if(listBet ==null){
			listBet = new ArrayList<Long>();
			listBet.add((long) 1000);
			listBet.add((long) 10000);
			listBet.add((long) 100000);
			listBet.add((long) 1000000);
		}
		lbl_tiencuoc.setText(""+BaseInfo.formatMoney(listBet.get(0)));
		// The slider has the same fixed 1000 to 100000 range as the general panel but is wider and
		// centred 40 below the bet caption.
		slider_tiencuoc = new Slider(1000, 100000, 1, false, ResourceManager.shared().skinThanbai,"taoban-horizontal");
		slider_tiencuoc.setWidth (300 + lbl_muccuoc.getWidth());
		slider_tiencuoc.setPosition(lbl_muccuoc.getX(Align.center)-slider_tiencuoc.getWidth()/2,  lbl_muccuoc.getY()-slider_tiencuoc.getHeight()-40);
		// Matches the label set above, so a create press without moving the slider uses the first
		// bet.
		money = listBet.get(0);
		int size = listBet.size();
		if(delta!=null){
			delta.clear();
		}else{
			delta = new ArrayList<Integer>();
		}
		// With 4 bets the bounds are 25000, 50000, 75000 and then 100000.
		for (int i = 0; i < size-1 ; i++) {
			delta.add((int)(slider_tiencuoc.getMaxValue()*(i+1)/size));
		}
		delta.add((int)slider_tiencuoc.getMaxValue());
		slider_tiencuoc.addListener(new ChangeListener() {

			@Override
			public void changed(@SuppressWarnings("unused") ChangeEvent event, @SuppressWarnings("unused") Actor actor) {
				long x = (long) slider_tiencuoc.getValue();
				money = getBet(x);
				lbl_tiencuoc.setText(BaseInfo.formatMoney( money));
				System.out.println("lbltien cuoc "+lbl_tiencuoc.getText());
			}
		});
		addActor(slider_tiencuoc);
	}

	private void processTaoban(){
				// The balance must be at least 15 times the bet; for example, a bet of 1000 needs
				// 15000. No player-count check is done here.
				if(((money)*15) > BaseInfo.gI().mainInfo.money){
					if(!mainGame.mainScreen.dialogThongBao.isShowing){
					mainGame.mainScreen.dialogThongBao.onShow("Không đủ tiền để tạo bàn!");
					}
				}else{
	
					// The player count is fixed at 2 and the password is empty.
					SendData.onCreateTable( mainGame. gameID, 2, money, 2, 0,"");
					dialog.onHide();
				}
	}
	
	/**
	 * Same bucket lookup as the general panel: the first bound greater than x selects the bet, the
	 * maximum value selects the last bet, and anything else returns 0.
	 */
	public long getBet(long x){
		if(delta!=null && delta.size()>0){
			for (int i = 0; i < delta.size(); i++) {
				if(x<delta.get(i)){
					return listBet.get(i);
				}
			}
			if(x==slider_tiencuoc.getMaxValue()){
				return listBet.get(listBet.size()-1);
			}
		}
		return 0;
	}
}
