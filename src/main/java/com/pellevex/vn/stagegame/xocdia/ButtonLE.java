/*
 * A clickable bet area with the same layout and behaviour as ButtonCHAN but with its own regions:
 * a background image, a blue total label, a red own-bet label and a hidden spinning win image.
 * Touch down and touch up swap between the two regions, and each click calls the abstract click.
 * The amount methods either add or replace and format through BaseInfo.formatmoney, while reset
 * writes "0". Unlike ButtonCHAN, it sets no image origin and has no setpos or addActionClicked.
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

public abstract class ButtonLE extends Group {

    public ButtonLE(){
         // region1 is declared at the bottom of the class, but field initializers still run before
         // this body, so it is already set.
         image = new Image(region1);
        image.setSize(215,129);
        addActor(image);
        setSize(image.getWidth(),image.getHeight());
        // eff tt
        win = new Image(ResourceManager.shared().atlasThanbai.findRegion("winxocdia"));
        win.setOrigin(Align.center);
        win.getColor().a = 0.7f;
        // The group is at 0,0 during construction, so this centres the win image on the 215x129
        // area.
        win.setPosition(getX(Align.center),getY(Align.center),Align.center);
        win.addAction(Actions.forever(Actions.rotateBy(360,2)));
        win.setVisible(false);
        addActor(win);
        // so tien dat cuoc
        lblsotiencuoc = new Label("100K", ResourceManager.shared().lblStyleTahoma18);
        lblsotiencuoc.setColor(Color.BLUE);
        lblsotiencuoc.setWidth(getWidth());
        lblsotiencuoc.setPosition(0,getHeight() - lblsotiencuoc.getHeight() - 5);
        lblsotiencuoc.setAlignment(Align.center);
        addActor(lblsotiencuoc);

        // so tien dat cuoc cua minh
        lbltiencuoccuaminh = new Label("100K", ResourceManager.shared().lblStyleTahoma18);
        lbltiencuoccuaminh.setColor(Color.RED);
        lbltiencuoccuaminh.setWidth(getWidth());
        lbltiencuoccuaminh.setPosition(0,8);
        lbltiencuoccuaminh.setAlignment(Align.center);
        addActor(lbltiencuoccuaminh);
      // Replaces the "100K" placeholders with 0 once both labels exist.
      reset();
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                click();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Switches to the pressed region and returns the listener's own touchDown result
                // so click tracking continues.
                image.setDrawable(new TextureRegionDrawable(region2));
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                image.setDrawable(new TextureRegionDrawable(region1));
            }
        });
    }
    /**
     * Writes plain "0" strings, not formatmoney output.
     */
    public void reset(){
        tongsotiencuoc = 0;
        lblsotiencuoc.setText("" + tongsotiencuoc);
        sotiencuoc_cuaminh = 0;
        lbltiencuoccuaminh.setText("" + sotiencuoc_cuaminh);
    }
    /**
     * Adds a delta: 300 plus 100 shows formatmoney(400).
     */
    public void set_Tang_tongsotiencuoc(long addmoney){
        tongsotiencuoc += addmoney;
        lblsotiencuoc.setText("" + BaseInfo.formatmoney(tongsotiencuoc));

    }
    public void set_Tang_sotiencuoc_cuaminh(long addmoney){
        sotiencuoc_cuaminh += addmoney;
        lbltiencuoccuaminh.setText("" + BaseInfo.formatmoney(sotiencuoc_cuaminh));
    }
    /**
     * Replaces the stored total with the given amount.
     */
    public void set_tongsotiencuoc(long addmoney){
        tongsotiencuoc = addmoney;
        lblsotiencuoc.setText("" + BaseInfo.formatmoney(tongsotiencuoc));
    }
    public void set_sotiencuoc_cuaminh(long addmoney){
        sotiencuoc_cuaminh = addmoney;
        lbltiencuoccuaminh.setText("" + BaseInfo.formatmoney(sotiencuoc_cuaminh));
    }

    /**
     * Only toggles visibility. The rotation action added in the constructor stays attached.
     */
    public void setWin(boolean win){
        this.win.setVisible(win);
    }
    public abstract void click();


    private long tongsotiencuoc;
    private long sotiencuoc_cuaminh;
    Image image;
    Image win;
    Label lblsotiencuoc;
    Label lbltiencuoccuaminh;
    /**
     * Normal and pressed regions, read by the constructor and the listener.
     */
    TextureRegion region1 = ResourceManager.shared().atlasThanbai.findRegion("cuale");
    TextureRegion region2 = ResourceManager.shared().atlasThanbai.findRegion("cuale2");

}
