/*
 * Builds and drives a table-creation panel. initGroup lays out the background, the player-count
 * and password fields, the bet labels and the create and cancel buttons. onShow resets the fields
 * and builds a new bet slider, so the panel has no slider until it has run. Moving the slider maps
 * its value through getBet onto an entry of listBet and stores that entry in money. Pressing
 * create runs processTaoban, which checks the player count against per-gameID limits and the
 * balance, then sends the create request with money, the count and the password.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.actor.MyTextField;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.object.ListBetMoney;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class GroupTaoBan extends BaseGroup {
	private MyButton btnTaoban,btnHuy;
	private MyTextField txtMatkhau,txtSonguoi;
	private Label lbl_songuoi, lbl_matkhau, lbl_taoban;
	private Label lbl_tiencuoc, lbl_muccuoc;
	/**
	 * Parsed from txtSonguoi on each create press; an empty field leaves it at 0, which is treated
	 * as missing input.
	 */
	private int maxplayer ;
	/**
	 * Bet sent with the create request. It starts at 500, is replaced by the first listBet entry
	 * in onShow, and is replaced again by every slider change.
	 */
	private long money;
	private Slider slider_tiencuoc ;
	/**
	 * Bet amounts in slider-bucket order: entry i is chosen when the slider value falls in bucket
	 * i.
	 */
	ArrayList<Long> listBet = new ArrayList<Long>();
	/**
	 * Exclusive upper bounds of the slider buckets, one per listBet entry; the last one equals the
	 * slider maximum.
	 */
	ArrayList<Integer> delta = new ArrayList<Integer>();
	public GroupTaoBan(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		maxplayer =0;
		money = 500;
		Image bkg = new Image(ResourceManager.shared().bkg_popup);
		bkg.setSize(482, 368);
		addActor(bkg);
		// The group takes the background's size so the origin lands at its centre, for example
		// 241,184.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		bkg.setPosition(getWidth() / 2- bkg.getWidth() / 2, getHeight() / 2- bkg.getHeight() / 2);

		lbl_taoban = new Label("Tạo Bàn Mới", ResourceManager.shared().style_font_vang);
		lbl_taoban.setWidth(getWidth());
		lbl_taoban.setAlignment(Align.center);
		lbl_taoban.setPosition(bkg.getX(Align.center) - lbl_taoban.getWidth() / 2,  bkg.getY(Align.top));
		Image title2 = new Image(ResourceManager.shared().title[12]);
		title2.setPosition(bkg.getX(Align.center) - title2.getWidth() / 2,bkg.getY(Align.top));
		addActor(title2);
		btnTaoban = new MyButton("Tạo bàn",ResourceManager.shared().button_cam,ResourceManager.shared().fonttahoma22,Color.WHITE) {			
			@Override
			public void precessClicked() {
				processTaoban();
			}
		};
		btnHuy = new MyButton("Hủy",ResourceManager.shared().button_xanh,ResourceManager.shared().fonttahoma22,Color.WHITE) {			
			@Override
			public void precessClicked() {
				// Cancel restores the default count only for these two game groups; for game IDs 9
				// and 11 the typed value is kept, unlike in onShow.
				if(mainGame.gameID ==1|| mainGame.gameID==0|| mainGame.gameID==3|| mainGame.gameID==6)
				{
					txtSonguoi.setText("4");
				}
				else if(mainGame.gameID==8 || mainGame.gameID==2 || mainGame.gameID==5|| mainGame.gameID==4)
					txtSonguoi.setText("5");
				txtMatkhau.setText("");
				// The slider is null until onShow has run at least once.
				if(slider_tiencuoc!=null)
					slider_tiencuoc.setValue(slider_tiencuoc.getMinValue());
				dialog.onHide();
			}
		};
		txtMatkhau = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		txtMatkhau.setPasswordMode(true);
        txtMatkhau.setPasswordCharacter('*');
        txtMatkhau.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				// Each tap binds the shared on-screen keyboard to this field; the dismiss callback
				// is empty, so closing the keyboard changes nothing here.
				mainGame.mainScreen. keyboard.onAddKeyBoard();
				mainGame.mainScreen. keyboard.onSetTextField(txtMatkhau, true,"");
				mainGame.mainScreen. keyboard.onShow("Done", true, GroupTaoBan.this, true, new ChildScrListener() {
					public void onChildScrDismiss() {
					}
				});
			}
		});
		txtSonguoi = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		txtSonguoi.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				mainGame.mainScreen. keyboard.onAddKeyBoard();
				mainGame.mainScreen. keyboard.onSetTextField(txtSonguoi, true,"");
				// Passes 1 where the password field passes true, which calls a different onShow
				// overload of the keyboard.
				mainGame.mainScreen. keyboard.onShow("Done", true, GroupTaoBan.this, 1, new ChildScrListener() {
					public void onChildScrDismiss() {
					}
				});
			}
		});

		lbl_tiencuoc = new Label("1000000",ResourceManager.shared().lblStyleTahoma20);
		lbl_songuoi = new Label("Số người", ResourceManager.shared().lblStyleTahoma20);
		lbl_matkhau = new Label("Mật khẩu", ResourceManager.shared().lblStyleTahoma20);
		lbl_muccuoc = new Label("Mức cược", ResourceManager.shared().lblStyleTahoma20);
		btnTaoban.setPosition(bkg.getX(Align.center) - btnTaoban.getWidth()-10, 35);
		btnHuy.setPosition(btnTaoban.getX(Align.right)+30, btnTaoban.getY());
		txtMatkhau.setWidth(200);
		txtSonguoi.setWidth(200);
		// Rows stack upward from the bottom of the background: password at y+70, player count one
		// field height plus 10 above it, and the bet caption 90 above that.
		txtMatkhau.setPosition(bkg.getX(Align.center) - lbl_muccuoc.getWidth()/2,  bkg.getY() + 70);
		lbl_matkhau.setPosition(txtMatkhau.getX() - 100, txtMatkhau.getY() + txtMatkhau.getHeight()/2 - lbl_matkhau.getHeight()/2);
		txtSonguoi.setPosition(txtMatkhau.getX() + 5, txtMatkhau.getY() + txtSonguoi.getHeight() +10);
		lbl_songuoi.setPosition(txtSonguoi.getX() - 105, txtSonguoi.getY() + txtSonguoi.getHeight()/2 - lbl_songuoi.getHeight()/2);
		lbl_muccuoc.setPosition(lbl_songuoi.getX(),txtSonguoi.getY() +  txtSonguoi.getHeight()+90);
		lbl_tiencuoc.setPosition(txtSonguoi.getX() + 15 , lbl_muccuoc.getY());
		Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("Viet_thong_tin"));
		img.setSize(200, img.getHeight());
		addActor(img);
		img.setPosition(txtSonguoi.getX(), lbl_tiencuoc.getY() - 15);
		addActor(btnTaoban);
		addActor(txtSonguoi);
		addActor(lbl_songuoi);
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
		// The previous slider is handed to mainGame.removeActor before the field points at a new
		// one.
		mainGame.removeActor(slider_tiencuoc);
		// Default player count per game: 4 for IDs 0, 1, 3 and 6; 5 for 2, 4, 5 and 8; 9 for 9; 2
		// for 11. Any other ID keeps the previous text.
		if(mainGame.gameID==1 || mainGame.gameID==0 || mainGame.gameID==3 || mainGame.gameID==6){
			txtSonguoi.setText("4");
		}else{
			if(mainGame.gameID==8 || mainGame.gameID==2 || mainGame.gameID==5 || mainGame.gameID==4){
				txtSonguoi.setText("5");
			}
			else{
				if(mainGame.gameID==9)
				{
					txtSonguoi.setText("9");
				}
				else if(mainGame.gameID==11)
				{
					txtSonguoi.setText("2");
				}
			}
		}
		txtMatkhau.setText("");
		// ArrayList.clone returns a new list, so clearing listBet on the next show leaves the
		// ListBetMoney list untouched.
		listBet = (ArrayList<Long>) ListBetMoney.gI().getBet().clone();
		if(listBet ==null){
			listBet = new ArrayList<Long>();
			listBet.add((long) 1000);
			listBet.add((long) 10000);
			listBet.add((long) 100000);
			listBet.add((long) 1000000);
		}
		// The label starts at the first bet, which matches money being set to the same entry
		// below.
		lbl_tiencuoc.setText(""+BaseInfo.formatMoney(listBet.get(0)));
		// The slider range is fixed at 1000 to 100000 whatever the bets are; only delta ties
		// positions to listBet entries.
		slider_tiencuoc = new Slider(1000, 100000, 1, false, ResourceManager.shared().skinThanbai,"taoban-horizontal");
		slider_tiencuoc.setWidth (200 + lbl_muccuoc.getWidth());
		slider_tiencuoc.setPosition(lbl_songuoi.getX(), txtSonguoi.getY() + (lbl_muccuoc.getY() - txtSonguoi.getY())/2-slider_tiencuoc.getHeight()/4);
		// This reset makes a create press before any slider move use the first bet.
		money = listBet.get(0);
		int size = listBet.size();
		if(delta!=null){
			delta.clear();
		}else{
			delta = new ArrayList<Integer>();
		}
		// Worked example: with 4 bets and a maximum of 100000 the bounds are 25000, 50000 and
		// 75000, and 100000 is appended after the loop.
		for (int i = 0; i < size-1 ; i++) {
			delta.add((int)(slider_tiencuoc.getMaxValue()*(i+1)/size));
		}
		delta.add((int)slider_tiencuoc.getMaxValue());
		// A new listener is attached to each freshly built slider.
		slider_tiencuoc.addListener(new ChangeListener() {

			@Override
			public void changed(@SuppressWarnings("unused") ChangeEvent event, @SuppressWarnings("unused") Actor actor) {
				long x = (long) slider_tiencuoc.getValue();
				money = getBet(x);
				lbl_tiencuoc.setText(BaseInfo.formatMoney( money));
			}
		});
		addActor(slider_tiencuoc);
	}

	private void processTaoban(){
		// checkNumber guards the parseInt below.
		if(!BaseInfo.gI().checkNumber(txtSonguoi.getText())){
			mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!");
		}else{
			if(txtSonguoi.getText().length()<=0){
				maxplayer  = 0 ;
			}else{
				maxplayer = Integer.parseInt(txtSonguoi.getText());
			}
			if(maxplayer !=0 ){
				// money is 0 only when getBet found no bucket, which is reported as incomplete
				// input.
				if(money !=0){
					boolean check = false;
					String info = "";
					// Allowed counts: 2 to 4 for IDs 0, 1, 3 and 6; 2 to 5 for 2, 4, 5 and 8;
					// exactly 9 for ID 9; exactly 2 for ID 11.
					if(mainGame.gameID==1|| mainGame.gameID==0|| mainGame.gameID==3 || mainGame.gameID==6){
						if(maxplayer  <= 4 && maxplayer >1){
							check = true;
						}else{
							check = false;
							info = "Số người phải lớn hơn 1 và nhỏ hơn 5";
						}					
					}else{
						if(mainGame.gameID==8 || mainGame.gameID==2 || mainGame.gameID==5 || mainGame.gameID==4)
						{
							if(maxplayer  <= 5 && maxplayer >1){
								check = true;
							}else{
								check = false;
								info = "Số người phải lớn hơn 1 và nhỏ hơn 6";
							}
						}
						else if(mainGame.gameID==9)
						{
							if(maxplayer==9)
							{
								check = true;
							}
							else
							{
								check = false;
								info ="Số người phải bằng 9";
							}
						}
						else if(mainGame.gameID==11)
						{
							if(maxplayer==2)
							{
								check = true;
							}
							else
							{
								check = false;
								info ="Số người phải bằng 2";
							}
						}
					}
					
					// For game IDs not listed above, check stays false, so no request is sent.
					if(check){
						// The balance must be at least 15 times the bet; a bet of 10000 needs
						// 150000. The notice is skipped if one is already showing.
						if(((money)*15) > BaseInfo.gI().mainInfo.money){
							if(!mainGame.mainScreen.dialogThongBao.isShowing){
							mainGame.mainScreen.dialogThongBao.onShow("Không đủ tiền để tạo bàn!");
							}
						}else{
			
							// Sends the game id, 2, the bet, the player count, 0 and the password
							// text, then closes the dialog.
							SendData.onCreateTable( mainGame. gameID, 2, money, maxplayer, 0,txtMatkhau.getText());
							dialog.onHide();
						}
					}else{
						if(!mainGame.mainScreen.dialogThongBao.isShowing){
						mainGame.mainScreen.dialogThongBao.onShow(info);
						}
					}
				}else{
					mainGame.mainScreen.dialogThongBao.onShow("Bạn chưa điền đủ thông tin!");
				}
				
			}else{
				mainGame.mainScreen.dialogThongBao.onShow("Bạn chưa điền đủ thông tin!");
			}
		}
		
		
	}
	
	/**
	 * Returns the listBet entry of the first bucket whose bound exceeds x. For example, x=30000
	 * with bounds 25000/50000/75000/100000 gives index 1. x equal to the maximum matches no bound
	 * and is caught below. An empty delta gives 0.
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
