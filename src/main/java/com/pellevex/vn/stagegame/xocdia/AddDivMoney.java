/*
 * Shows a floating "- amount" label over a user. The label is centred horizontally on the element,
 * rises 80 units over one second, waits half a second and then removes itself from its parent. The
 * amount goes through BaseInfo.formatmoney.
 */
package com.pellevex.vn.stagegame.xocdia;

import com.pellevex.vn.base.ABSUser;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;

public class AddDivMoney extends Group {
    Label money;
    public AddDivMoney(long num,ABSUser element){
        money = new Label("- " + BaseInfo.formatmoney(num), ResourceManager.shared().styleCongtien);
        addActor(money);
        setSize(money.getWidth(),money.getHeight());
        // Centring example: an element at x 100 with width 60 and a label 40 wide gives x = 100 +
        // 30 - 20 = 110. moveTo keeps that same x and adds 80 to y.
        setPosition(element.getX() + element.getWidth()/2 - getWidth()/2,element.getY());
        addAction(Actions.sequence(
                Actions.moveTo(element.getX() + element.getWidth()/2 - getWidth()/2,element.getY() + 80,1),
                Actions.delay(0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Runs last in the sequence, so the label disappears only after the move
                        // and the delay.
                        remove();
                    }
                })
        ));
    }
}
