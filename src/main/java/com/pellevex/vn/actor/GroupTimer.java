/*
 * Shows a countdown as a circular progress ring that fills over a set number of seconds, turning
 * from green to red, and hides itself when the time runs out. setRun starts or stops it and resets
 * the elapsed time. act advances it every frame. setText changes the background image on the
 * render thread.
 */
package com.pellevex.vn.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.object.ProgressCircle;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class GroupTimer extends Group {
    /**
     * Seconds elapsed since the last setRun; act adds to it only while running.
     */
    public float dura = 0;
    private int time_run = 20;
    private boolean isRun = false;
    TextureRegionDrawable xepbai, xincho, datcuoc, nanbai;
    private Image bkg;
    ProgressCircle timer;
    private Label text;

    /**
     * Full version with a phase background sized to the group and the ring centred on it.
     */
    public GroupTimer() {
        xepbai = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bkg_time_xepbai"));
        xincho = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bkg_time_xincho"));
        datcuoc = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bkg_time_datcuoc"));
        nanbai = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bkg_time_nanbai"));
        bkg = new Image(xincho);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(Align.center);
        timer = new ProgressCircle(ResourceManager.shared().atlasThanbai.findRegion("time_auto"), new PolygonSpriteBatch());
        timer.setPosition(getWidth() / 2 - timer.getWidth() / 2, getHeight() / 2 - timer.getHeight() / 2);
        addActor(timer);
        text = new Label("Xin Chờ", ResourceManager.shared().lblStyleTahoma24);
        text.setColor(Color.ORANGE);
        text.setWidth(getWidth());
        text.setTouchable(Touchable.disabled);
        text.setAlignment(Align.center);
        text.setPosition(getWidth() / 2 - text.getWidth() / 2, getHeight());
    }

    /**
     * Ring-only version. The group is sized to the ring and has no background, so setText must not
     * be called on it.
     */
    public GroupTimer(TextureRegion region) {
        timer = new ProgressCircle(region, new PolygonSpriteBatch());
        timer.setColor(Color.ORANGE);
        setSize(timer.getWidth(), timer.getHeight());
        setOrigin(Align.center);
        addActor(timer);
    }

    /**
     * While running, elapsed time becomes a percentage of time_run. For example, 16 s of 20 gives
     * 80, which is above 75, so the ring turns red. Once elapsed time passes time_run, setRun(0)
     * stops and hides it. When not running, setRun(0) is called every frame, keeping it hidden and
     * reset.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        if (isRun) {
            dura += delta;
            if (dura > time_run) {
                setRun(0);
            } else {
                percent = dura * 100 / time_run;
                timer.setPercentage(percent);
                if (percent > 75)
                    timer.setColor(Color.RED);
                else
                    timer.setColor(Color.GREEN);
            }
        } else
            setRun(0);
    }

    float percent;

    /**
     * Any positive value starts a countdown of that many seconds; zero or a negative value stops
     * and hides it. Either way the elapsed time and percentage are reset.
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
    }

    /**
     * Posted with postRunnable so the drawable changes on the render thread at the start of a
     * frame. Only these exact strings change the background; any other text leaves it as it is.
     */
    public void setText(final String txt) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                switch (txt) {
                    case "Đặt cược":
                        bkg.setDrawable(datcuoc);
                        break;
                    case "Xin chờ":
                        bkg.setDrawable(xincho);
                        break;
                    case "Nặn bài":
                        bkg.setDrawable(nanbai);
                        break;
                }
            }
        });
    }

}
