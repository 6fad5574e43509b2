/*
 * A 70×70 tile holding a fruit image and a star marker. The star is added to the HoaQuaGroup
 * passed in, not to the tile, so it is placed in that parent's coordinates from the tile's own x
 * and y. position (0 to 7) picks the edge point or corner where the star sits. Overriding
 * setPosition keeps the star attached when the tile moves.
 */
package com.pellevex.vn.stagegame.xeng;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class HoaQua extends Group {
	public Image hoa_qua;
	public Image ngoi_sao;
	public Color color;
	public int position;
	public Drawable[] 	ngoi_sao_array;

	public HoaQua(Image hoa_qua ,int position,HoaQuaGroup hoaQuaArrays) {
		super();
		this.position=position;
		this.setSize(70, 70);
		// Three star frames, atlas indexes 1 to 3, selected later by setImage with 0 to 2.
		ngoi_sao_array = new Drawable[3];
		ngoi_sao_array[0] = new TextureRegionDrawable(
				ResourceManager.shared().atlasThanbai.findRegion("xeng_star",1));
		ngoi_sao_array[1] =new TextureRegionDrawable(
				ResourceManager.shared().atlasThanbai.findRegion("xeng_star",2));
		ngoi_sao_array[2] =new TextureRegionDrawable(
				ResourceManager.shared().atlasThanbai.findRegion("xeng_star",3));
		this.hoa_qua=hoa_qua;
		color=Color.WHITE;
		addActor(hoa_qua);
		// Starts on the first frame; other indexes in setImage go out of bounds.
		ngoi_sao=new Image(ngoi_sao_array[0]);
		hoaQuaArrays.addActor(ngoi_sao);
		// At this point the tile is still at (0, 0), so the star is placed relative to the origin
		// until setPosition is called.
		setStarPosition(position);
	}
	
	@Override
	public void setColor(Color color) {
		hoa_qua.setColor(color);
	}

	
	public void setImage(int i){
        ngoi_sao.setDrawable(ngoi_sao_array[i]);
	}
	
	/**
	 * Offsets use the fruit's width on both axes, with -10 pulling the star out over the edge. For
	 * example, a tile at (100, 200) with width 70 and position 5 puts the star at (125, 250).
	 * Positions outside 0 to 7 leave the star unmoved.
	 */
	private void setStarPosition(int position){
    	if(position==0){
    		ngoi_sao.setPosition(this.getX()+hoa_qua.getWidth()-10, this.getY()-10);
    	}else
    	if(position==1){
    		ngoi_sao.setPosition(this.getX()+hoa_qua.getWidth()/2-10, this.getY()-10);
    	}else
    	if(position==2){
    		ngoi_sao.setPosition(this.getX()-10, this.getY()-10);
    	}else
    	if(position==3){
    		ngoi_sao.setPosition(this.getX()-10, this.getY()+hoa_qua.getWidth()/2-10);
    	}else
        if(position==4){
        	ngoi_sao.setPosition(this.getX()-10, this.getY()+hoa_qua.getWidth()-10);
    	}else
    	if(position==5){
    		ngoi_sao.setPosition(this.getX()+hoa_qua.getWidth()/2-10, this.getY()+hoa_qua.getWidth()-10);
    	}else
    	if(position==6){
    		ngoi_sao.setPosition(this.getX()+hoa_qua.getWidth()-10, this.getY()+hoa_qua.getWidth()-10);
    	}else
    	if(position==7){
    		ngoi_sao.setPosition(this.getX()+hoa_qua.getWidth()-10, this.getY()+hoa_qua.getWidth()/2-10);
    	}
    }

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		setStarPosition(position);
	}
	


	
}
