/*
 * Shows a countdown clock whose hand is driven by the elapsed seconds, with the whole seconds left
 * drawn on the clock. It works like a frame-driven timer: setRun starts or stops it and resets
 * elapsed time, act advances it and stops it at time_run, and setText posts a caption update to
 * the render thread.
 */
package com.pellevex.vn.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.object.ProgressCircleClock;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class GroupTimerClock extends Group {
    /**
     * Seconds elapsed since the last setRun; act adds to it only while running.
     */
    public float dura = 0;
    private int time_run = 20;
    private int time_true = 20;
    private boolean isRun = false;
    TextureRegionDrawable xepbai, xincho, datcuoc, nanbai;
    private Image bkg;
    ProgressCircleClock timer;
    private Label text;

    public GroupTimerClock() {
        xepbai = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bkg_time_xepbai"));
        xincho = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("clock"));
        datcuoc = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bkg_time_datcuoc"));
        nanbai = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bkg_time_nanbai"));
        bkg = new Image(xincho);
        // The group is sized to this 92x92 clock image; the clock actor is drawn at 0.7 scale,
        // offset (7, 8) inside it.
        bkg.setSize(92, 92);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(Align.center);
        timer = new ProgressCircleClock(ResourceManager.shared().atlasThanbai.findRegion("clock"), "kim");
        timer.setScale(0.7f);
        timer.setPosition(7, 8);
        addActor(timer);
        // Caption shown 5 pixels above the clock; it starts empty.
        text = new Label("", ResourceManager.shared().lblStyleTahoma18Bold);
        text.setColor(Color.GOLD);
        text.setWidth(getWidth());
        text.setTouchable(Touchable.disabled);
        text.setAlignment(Align.center);
        addActor(text);
        text.setPosition(0, getHeight() + 5);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (isRun) {
            dura += delta;
            // Stops at exactly time_run, so while the clock is still running, time_run - dura + 1
            // is always above 1 and the displayed number never drops below 1. For example, with
            // time_run 10, dura 0.3 shows 10 and dura 9.9 shows 1.
            if (dura >= time_run) {
                setRun(0);
            } else {
                timer.setTime(dura);
                // seconds left, rounded up for display
                timer.setText((int) ((time_run - dura + 1)) + "");
            }
        } else
            setRun(0);
    }

    float percent;

    /**
     * Any positive value starts a countdown of that many seconds; zero or a negative value stops
     * and hides the clock. The elapsed time is reset in both cases.
     */
    public void setRun(int time) {
        if (time > 0)
            isRun = true;
        else
            isRun = false;
        setVisible(isRun);
        dura = 0;
        percent = 0;
        time_run = time;
        time_true = time;
    }

    /**
     * Parses the caption set through setText, so the caption must hold an integer.
     * Integer.parseInt throws NumberFormatException otherwise, including on the empty starting
     * caption.
     */
    public int getTime() {
        return Integer.parseInt(text.getText().toString());
    }

    /**
     * Posted with postRunnable so the label changes on the render thread; getTime sees the new
     * text only after that frame runs it.
     */
    public void setText(final String txt) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                text.setText(txt);
            }
        });
    }

}
