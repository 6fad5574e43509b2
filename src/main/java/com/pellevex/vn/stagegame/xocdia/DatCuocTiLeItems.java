/*
 * Draws one betting cell: a 132x108 background that swaps texture while pressed, and a column of
 * four chip images with an odds label chosen by type. Blue and red labels show the total stake on
 * the cell and the player's own stake, and a spinning win image stays hidden until setWin(true).
 * Taps are forwarded to the abstract click(), which the owner supplies. The totals are kept in two
 * long counters that the setters either add to or overwrite, and each setter refreshes its label.
 */
package com.pellevex.vn.stagegame.xocdia;

import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public abstract class DatCuocTiLeItems extends Group{
	
	/**
	 * region1 is the normal background and region2 the pressed one; the touch listener switches
	 * between them.
	 */
	TextureRegion region1=ResourceManager.shared().atlasThanbai.findRegion("cuanho");
	TextureRegion region2=ResourceManager.shared().atlasThanbai.findRegion("cuanho2");
	Image bg=new Image( region1);
	Image win;
	Label lblsotiencuoc;
	Label lbltiencuoccuaminh;
	Label tilean;
	
	/**
	 * Total staked on this cell by all players, shown in lblsotiencuoc.
	 */
	private long tongsotiencuoc;
	/**
	 * The local player's own stake on this cell, shown in lbltiencuoccuaminh.
	 */
	private long sotiencuoc_cuaminh;
	
	public DatCuocTiLeItems(int type) {
		
		bg.setColor(1f, 1f, 1f, 0.9f);
		// The group takes this size, and the label and win-image positions below depend on it.
		bg.setSize(132,108);
		addActor(bg);
		
		setSize(bg.getWidth(), bg.getHeight());
		
		// Type 1 uses four txt_do chips and type 2 four txt_trang, both with odds "1:10". Type 3
		// has txt_trang at the bottom and three txt_do above; type 4 has the reverse, and both
		// show "1:3". Any other type adds no chips and leaves tilean null.
		switch (type) {
		case 1:
			Image c1=new Image(ResourceManager.shared().txt_do);
			c1.setSize(19,19);
			// Chips stack upward with 1 px spacing: y = 13, 33, 53, 73, since 13+19+1 = 33, and
			// the top chip ends at 92.
			c1.setPosition(12, 13);
			addActor(c1);
			
			Image c2=new Image(ResourceManager.shared().txt_do);
			c2.setSize(19,19);
			c2.setPosition(12, c1.getY()+c1.getHeight()+1);
			addActor(c2);
			
			Image c3=new Image(ResourceManager.shared().txt_do);
			c3.setSize(19,19);
			c3.setPosition(12, c2.getY()+c2.getHeight()+1);
			addActor(c3);
			
			Image c4=new Image(ResourceManager.shared().txt_do);
			c4.setSize(19,19);
			c4.setPosition(12, c3.getY()+c3.getHeight()+1);
			addActor(c4);
			
			tilean=new Label("1:10", ResourceManager.shared().lblStyleTahoma16);
			tilean.setColor(Color.YELLOW);
			addActor(tilean);
			// Centres the odds label vertically: y = 108/2 − height/2.
			tilean.setPosition(45, getHeight()/2-tilean.getHeight()/2);
			
			break;
			
		case 2:
			Image c11=new Image(ResourceManager.shared().txt_trang);
			c11.setSize(19,19);
			c11.setPosition(12, 13);
			addActor(c11);
			
			Image c19=new Image(ResourceManager.shared().txt_trang);
			c19.setSize(19,19);
			c19.setPosition(12, c11.getY()+c11.getHeight()+1);
			addActor(c19);
			
			Image c31=new Image(ResourceManager.shared().txt_trang);
			c31.setSize(19,19);
			c31.setPosition(12, c19.getY()+c19.getHeight()+1);
			addActor(c31);
			
			Image c41=new Image(ResourceManager.shared().txt_trang);
			c41.setSize(19,19);
			c41.setPosition(12, c31.getY()+c31.getHeight()+1);
			addActor(c41);
			
			tilean=new Label("1:10", ResourceManager.shared().lblStyleTahoma16);
			tilean.setColor(Color.YELLOW);
			addActor(tilean);
			tilean.setPosition(45, getHeight()/2-tilean.getHeight()/2);
			
			break;
			
		case 3:
			Image c12=new Image(ResourceManager.shared().txt_trang);
			c12.setSize(19,19);
			c12.setPosition(12, 13);
			addActor(c12);
			
			Image c22=new Image(ResourceManager.shared().txt_do);
			c22.setSize(19,19);
			c22.setPosition(12, c12.getY()+c12.getHeight()+1);
			addActor(c22);
			
			Image c32=new Image(ResourceManager.shared().txt_do);
			c32.setSize(19,19);
			c32.setPosition(12, c22.getY()+c22.getHeight()+1);
			addActor(c32);
			
			Image c42=new Image(ResourceManager.shared().txt_do);
			c42.setSize(19,19);
			c42.setPosition(12, c32.getY()+c32.getHeight()+1);
			addActor(c42);
			
			tilean=new Label("1:3", ResourceManager.shared().lblStyleTahoma16);
			tilean.setColor(Color.YELLOW);
			addActor(tilean);
			tilean.setPosition(45, getHeight()/2-tilean.getHeight()/2);
			
			break;
			
		case 4:
			Image c13=new Image(ResourceManager.shared().txt_do);
			c13.setSize(19,19);
			c13.setPosition(12, 13);
			addActor(c13);
			
			Image c23=new Image(ResourceManager.shared().txt_trang);
			c23.setSize(19,19);
			c23.setPosition(12, c13.getY()+c13.getHeight()+1);
			addActor(c23);
			
			Image c33=new Image(ResourceManager.shared().txt_trang);
			c33.setSize(19,19);
			c33.setPosition(12, c23.getY()+c23.getHeight()+1);
			addActor(c33);
			
			Image c43=new Image(ResourceManager.shared().txt_trang);
			c43.setSize(19,19);
			c43.setPosition(12, c33.getY()+c33.getHeight()+1);
			addActor(c43);
			
			tilean=new Label("1:3", ResourceManager.shared().lblStyleTahoma16);
			tilean.setColor(Color.YELLOW);
			addActor(tilean);
			tilean.setPosition(45, getHeight()/2-tilean.getHeight()/2);
			
			break;
		}
		
		win=new Image(ResourceManager.shared().atlasThanbai.findRegion("winxocdia"));
		// The win image is shrunk to 80%, and its origin is centred before the endless 2-second
		// rotation so it spins in place.
		win.setSize(win.getWidth()*0.8f,win.getHeight()*0.8f);
		win.setOrigin(Align.center);
		win.getColor().a=0.7f;
		// The group is still at (0,0) while the constructor runs, so getX/getY(Align.center) give
		// 66 and 54. That centres the win image on the cell in local coordinates.
		win.setPosition(getX(Align.center), getY(Align.center),Align.center);
		win.addAction(Actions.forever(Actions.rotateBy(360, 2)));
		win.setVisible(false);
		addActor(win);
		
		lblsotiencuoc=new Label("100K", ResourceManager.shared().lblStyleTahoma18);
		lblsotiencuoc.setColor(Color.BLUE);
		lblsotiencuoc.setWidth(getWidth());
		// The total label sits at the top edge (y = 108 − label height). The own-stake label sits
		// 2 px above the bottom, and both span the full width, centred.
		lblsotiencuoc.setPosition(0, getHeight()-lblsotiencuoc.getHeight());
		lblsotiencuoc.setAlignment(Align.center);
		addActor(lblsotiencuoc);
		
		lbltiencuoccuaminh=new Label("100K", ResourceManager.shared().lblStyleTahoma18);
		lbltiencuoccuaminh.setColor(Color.RED);
		lbltiencuoccuaminh.setWidth(getWidth());
		lbltiencuoccuaminh.setPosition(0, 2);
		lbltiencuoccuaminh.setAlignment(Align.center);
		addActor(lbltiencuoccuaminh);
		
		// Replaces the "100K" placeholder text with 0 on both labels. reset prints the raw number,
		// while the setters go through BaseInfo.formatmoney.
		reset();
		
		addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The superclass runs first, then the owner's click().
				super.clicked(event, x, y);
	            click();
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Each press builds a fresh drawable for region2, and touchUp restores region1
				// even when the finger is released outside the cell.
				bg.setDrawable(new TextureRegionDrawable(region2));
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				bg.setDrawable(new TextureRegionDrawable(region1));
			}
		});
	}
	public void reset(){
		tongsotiencuoc = 0;
		lblsotiencuoc.setText(""+tongsotiencuoc);
		
		sotiencuoc_cuaminh = 0;
		lbltiencuoccuaminh.setText(""+sotiencuoc_cuaminh);
	}
	/**
	 * The set_Tang_ methods add a delta and the set_ methods replace the value. For example, a
	 * total of 500 becomes 700 after set_Tang_tongsotiencuoc(200) and 300 after
	 * set_tongsotiencuoc(300).
	 */
	public void set_Tang_tongsotiencuoc(long addmoney){
		tongsotiencuoc += addmoney;
		lblsotiencuoc.setText(""+BaseInfo.formatmoney(tongsotiencuoc));
	}
	public void set_Tang_sotiencuoc_cuaminh(long addmoney){
		sotiencuoc_cuaminh += addmoney;
		lbltiencuoccuaminh.setText(""+BaseInfo.formatmoney(sotiencuoc_cuaminh));
	}
	
	public void set_tongsotiencuoc(long addmoney){
		tongsotiencuoc = addmoney;
		lblsotiencuoc.setText(""+BaseInfo.formatmoney(tongsotiencuoc));
	}
	public void set_sotiencuoc_cuaminh(long addmoney){
		sotiencuoc_cuaminh = addmoney;
		lbltiencuoccuaminh.setText(""+BaseInfo.formatmoney(sotiencuoc_cuaminh));
	}
	
	public void setWin(boolean win) {
		this.win.setVisible(win);
	}

	/**
	 * Called on every completed tap; DatCuocTiLe supplies the betting logic.
	 */
	public abstract void click();
}
