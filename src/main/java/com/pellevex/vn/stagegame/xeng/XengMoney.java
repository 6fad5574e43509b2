/*
 * Builds a money panel. An atlas image is the background, a money label is centred near its
 * bottom, and a title label sits 40 units above the image's origin. The group's height includes
 * those extra 40 units so the title falls inside the bounds that layout code reads. Both labels
 * are public so callers can change their text later, as XengStage does through lblMoney.setText.
 */
package com.pellevex.vn.stagegame.xeng;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.utils.Align;

public class XengMoney extends Group {
    public Label lblMoney;
    public Image xeng_button = new Image(ResourceManager.shared().atlasThanbai.findRegion("xeng_button"));
    public Label lblTitle;
    public XengMoney(String money,String title){
        addActor(xeng_button);
        xeng_button.setSize(xeng_button.getWidth(),xeng_button.getHeight());
        lblTitle = new Label(title,ResourceManager.shared().lblFont_xeng);
        addActor(lblTitle);

        lblMoney = new Label(" " + money, ResourceManager.shared().lblFont_xeng_money);
        lblMoney.setAlignment(Align.center);
        lblMoney.setFontScale(1.2f);
        // The label already has its preferred width from the text, so half of it is subtracted to
        // centre it on the button. A leading space is part of that text. The label sits 5 units up
        // from the bottom.
        lblMoney.setPosition(xeng_button.getWidth()/2 - lblMoney.getWidth()/2,5);
        addActor(lblMoney);

        lblTitle.setWidth(xeng_button.getWidth());
        lblTitle.setAlignment(Align.center);
        // The title spans the full button width with centred alignment and is lifted 40 units
        // above the button.
        lblTitle.setPosition(xeng_button.getX(),xeng_button.getY() + 40);

        // The extra 40 in height matches the title's offset, so callers placing this group account
        // for the title row.
        setSize(xeng_button.getWidth(),xeng_button.getHeight() + 40);
    }
}
