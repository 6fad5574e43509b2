/*
 * Draws a history board on an atlas background. It holds 32 small images placed in four rows of
 * eight, all hidden at first, plus two counters shown as yellow numbers with a caption under each.
 * reset hides every image and sets both counters back to "0". The images and labels are public, so
 * other code sets which images are visible and what the counts say.
 */
package com.pellevex.vn.stagegame.xocdia;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

public class BangLichSu extends Group {
    Image bg = new Image(ResourceManager.shared().atlasThanbai.findRegion("banglichsu"));
    public Image[] quan;
    public Label chan;
    public Label lblchan;
    public Label le;
    public Label lblle;
    public BangLichSu(){
        addActor(bg);
        setSize(bg.getWidth(),bg.getHeight());

        quan = new Image[32];// Quan
        // Each image is 21x21. Its x is 70 + col*26.5 + col - 5, which is 65 + 27.5*col. Rows use
        // y 78, 51, 26 and 2 for indices 0-7, 8-15, 16-23 and 24-31. For example, i = 10 gives col
        // 2, x = 120, y = 51.
        for(int i = 0;i < 32;i ++){
            quan[i] = new Image(ResourceManager.shared().txt_do);
            quan[i].setSize(21,21);
            addActor(quan[i]);
            quan[i].setVisible(false);
            if (i < 8) quan[i].setPosition(70 + (i * 26.5f) + (i*1) - 4 -1,78);
            if (i < 16 && i >= 8) quan[i].setPosition(70 + ((i-8) * 26.5f) + ((i-8)*1) - 4 -1,51);
            if (i < 24 && i >= 16) quan[i].setPosition(70+ ((i-16) * 26.5f) + ((i-16) * 1) - 4 -1,26);
            if (i < 32 && i >= 24) quan[i].setPosition(70+ ((i-24) * 26.5f) + ((i-24) * 1) - 4 -1,2);

        }
        // hieen thi ve chan
        chan = new Label("0",ResourceManager.shared().lblStyleTahoma16);
        addActor(chan);
        chan.setPosition(18,30);
        chan.setWidth(27);
        chan.setAlignment(Align.center);
        chan.setColor(Color.YELLOW);
        lblchan = new Label("Chẵn",ResourceManager.shared().lblStyleTahoma16);
        addActor(lblchan);
        lblchan.setColor(Color.WHITE);
        lblchan.setPosition(15,10);


        // The second counter sits higher than the first, at y 75, with its caption at y 55 drawn
        // in red.
        le = new Label("0",ResourceManager.shared().lblStyleTahoma16);
        addActor(le);
        le.setWidth(35);
        le.setAlignment(Align.center);
        le.setPosition(15,75);
        le.setColor(Color.YELLOW);
        lblle = new Label("Lẻ",ResourceManager.shared().lblStyleTahoma16);
        addActor(lblle);
        lblle.setColor(Color.RED);
        lblle.setWidth(35);
        lblle.setAlignment(Align.center);
        lblle.setPosition(15,55);
    }
    /**
     * Loops over all 32 images, matching the array size set in the constructor.
     */
    public void reset(){
        for(int i = 0;i <32;i ++){
            quan[i].setVisible(false);
        }
        chan.setText("0");
        le.setText("0");
    }
}
