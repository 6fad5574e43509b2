/*
 * Slides a message panel down from y = 543 and back up after a given number of seconds. showToast
 * sets the text, starts the slide in and schedules hide. hide clears the text and slides the panel
 * back, and both methods do their work on the render thread.
 */
package com.pellevex.vn.actor;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public class Toast2 extends Group {
    Label lb_thongbao ;
    public Toast2() {
        setTouchable(Touchable.disabled);
        Image bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("Dien_thong_tin"));
        lb_thongbao = new Label("Lê Minh Hoa", new Label.LabelStyle(ResourceManager.shared().fonttahoma18, Color.WHITE));
        lb_thongbao.setPosition(0,0);
        lb_thongbao.setSize(bkg.getWidth(),bkg.getHeight());
        lb_thongbao.setAlignment(Align.center);
        lb_thongbao.setWrap(true);
        setSize(bkg.getWidth(),bkg.getHeight());
        // y = 543 is the resting position; showToast slides down from here and hide slides back to
        // it.
        setPosition(480-getWidth()/2,543);
        addActor(bkg);
        addActor(lb_thongbao);
        setVisible(false);
    }

    public void showToast(final String mess, final int time){
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lb_thongbao.setText(mess);
                setVisible(true);
                // Cancels any slide or pending hide from an earlier message.
                clearActions();
                addAction(Actions.sequence(
                        Actions.moveTo(getX(),540-getHeight(),0.5f),
                        Actions.delay(time-2) ,
                        Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                    }
                })));
            }
        });
    }
    public void hide(){
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lb_thongbao.setText("");
                // Stays visible so the slide back up can be seen.
                setVisible(true);
                // Clearing here also drops a pending show sequence, so an early hide wins over the
                // scheduled one.
                clearActions();
                addAction(Actions.sequence(
                        Actions.moveTo(getX(),543,0.5f)));
            }
        });
    }
}
