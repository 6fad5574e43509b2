/*
 * Plays the dice-shaking effect: three animated dice grow, spin faster, shrink and then hide,
 * after which the stage's result, score group and history are shown. xoc runs the whole sequence
 * with scene2d actions and ends in one action that hands the round's outcome to the stage.
 */
package com.pellevex.vn.stagegame.taixiu;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public class XocXucXac extends Group {

    XucXac xucxac1;
    XucXac xucxac2;
    XucXac xucxac3;
    TaiXiuStage taiXiuStage;

    public XocXucXac(TaiXiuStage taiXiuStage) {
        this.taiXiuStage = taiXiuStage;
        setTouchable(Touchable.disabled);

        // The indexes 1, 4 and 8 offset where each die's animation starts, so the three show
        // different frames.
        xucxac1 = new XucXac(1);
        xucxac2 = new XucXac(4);
        xucxac3 = new XucXac(8);
        xucxac1.setRotation(0);
        xucxac1.setRotation(45);
        xucxac1.setRotation(-90);
        setSize(100,100);
        setOrigin(Align.center);
        setScale(.5f);
        addActor(xucxac1);
        addActor(xucxac2);
        addActor(xucxac3);

        xucxac1.setPosition(0, 0);
        xucxac2.setPosition(xucxac1.getX(Align.right), xucxac1.getY() + 80);
        // Die 2 sits at die 1's right edge and 80 px up; die 3 is 25 px right of die 2 and half
        // its own height below die 1.
        xucxac3.setPosition(xucxac2.getX() + 25, xucxac1.getY() - xucxac3.getHeight() / 2);
    }

    public void xoc(final int taihayxiu, final int phien) {
        setVisible(true);
        // Clearing actions first cancels a sequence still running from an earlier call, so only
        // the newest call's final step runs.
        clearActions();
        // Each custom action changes the dice frame duration and returns true, so it completes in
        // a single frame; a shorter duration spins faster.
        final Action action = new Action() {
            @Override
            public boolean act(float delta) {
                xucxac1.setframe(.15f);
                xucxac2.setframe(.15f);
                xucxac3.setframe(.15f);
                return true;
            }
        };

        final Action action2 = new Action() {
            @Override
            public boolean act(float delta) {
                xucxac1.setframe(.2f);
                xucxac2.setframe(.2f);
                xucxac3.setframe(.2f);
                return true;
            }
        };

        final Action action3 = new Action() {
            @Override
            public boolean act(float delta) {
                xucxac1.setframe(.4f);
                xucxac2.setframe(.4f);
                xucxac3.setframe(.4f);
                return true;
            }
        };

        final Action action4 = new Action() {
            @Override
            public boolean act(float delta) {
                xucxac1.setframe(.2f);
                xucxac2.setframe(.2f);
                xucxac3.setframe(.2f);
                return true;
            }
        };

        Action action5 = new Action() {
            @Override
            public boolean act(float delta) {
                xucxac1.setframe(.05f);
                xucxac2.setframe(.05f);
                xucxac3.setframe(.05f);
                return true;
            }
        };

        Action action6 = new Action() {
            @Override
            public boolean act(float delta) {
                finish();
                taiXiuStage.ketQuaTaiXiu.setVisible(true);
                taiXiuStage.groupSoDiem.setVisible(true);
                taiXiuStage.groupSoDiem.sodiem.setVisible(true);
                taiXiuStage.groupSoDiem.countDown.setCountDown(0);
                taiXiuStage.lichSuTaiXiu.update(taihayxiu,phien);
                taiXiuStage.actionThang(taihayxiu);
                return true;
            }
        };
        // The previous result is hidden during the shake and is shown again by the final step.
        taiXiuStage.ketQuaTaiXiu.setVisible(false);
        setScale(.2f);
        xucxac1.setframe(.3f);
        xucxac2.setframe(.3f);
        xucxac3.setframe(.3f);
        // Timeline from scale 0.2 and 0.3 s frames: grow to 0.45 over 1.1 s, switch to 0.2 s
        // frames, wait 0.5 s, switch to 0.15 s, shrink to 0.3 over 0.5 s, wait 0.35 s, then
        // finish, about 2.45 s in all.
        addAction(Actions.sequence(Actions.scaleTo(.45f,.45f,1.1f),action2,Actions.delay(.5f),action,Actions.scaleTo(.3f,.3f,.5f),Actions.delay(.35f),action6));
    }

    public void finish() {
        setVisible(false);

    }


}
