/*
 * Shows a ring-shaped countdown around a central image that can be clicked, with the click action
 * left to subclasses. setActive starts the count, act fills the ring each frame, and when the time
 * is up it notifies the XamStage and deactivates itself. Time values are in seconds, because they
 * are compared with the accumulated frame delta.
 */
package com.pellevex.vn.actor;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.object.ProgressCircle;
import com.pellevex.vn.stagegame.casino.XamStage;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public abstract class TimerXam extends Group {
    private boolean isActive;
    private int time;
    private int timeAll;
    /**
     * Seconds elapsed since the countdown started; it stays at zero while inactive.
     */
    private float dura = 0;
    /**
     * Built as a field initializer, so it already exists when the constructor reads its size.
     */
    private ProgressCircle progress = new ProgressCircle(ResourceManager.shared().atlasThanbai.findRegion("timebaoxam"), new PolygonSpriteBatch());
    private Image image;//hinh bao xam
    private XamStage xamStage;

    public TimerXam(XamStage xamStage) {

        setSize(progress.getWidth(), progress.getHeight());
        addActor(progress);
        image = new Image(ResourceManager.shared().atlasThanbai.findRegion("baoxam"));
        image.setPosition(getWidth() / 2 - image.getWidth() / 2, getHeight() / 2 - image.getHeight() / 2);
        // Centre origin so any scaling or rotation happens around the ring's middle.
        setOrigin(getWidth() / 2, getHeight() / 2);

        addActor(image);
        this.xamStage = xamStage;
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                click();
            }
        });
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        // Resetting dura here restarts any running countdown from zero.
        this.dura = 0;
        this.time = time;
    }

    public int getTimeAll() {
        return timeAll;
    }

    public void setTimeAll(int timeAll) {
        this.timeAll = timeAll;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (isActive) {
            dura += delta;
            if (dura < timeAll) {
                float percent;
                if (timeAll == 0) {
                    percent = 1;
                } else {
                    // Percentage from 0 to 100, e.g. 3 s into a 15 s count gives 3 * 100 / 15 =
                    // 20.
                    percent = dura * 100 / timeAll;
                }
                progress.setPercentage(percent);
            } else {
                // The stage is notified before deactivation, and only once, because setDeActive
                // clears isActive.
                xamStage.hetGioBaoXam();
                setDeActive();
            }
        } else {
            dura = 0;
        }

    }

    public boolean isActive() {
        return isActive;
    }

    //timeAll: thoi gian thuc hien
    public void setActive(int timeAll) {
        this.timeAll = timeAll;
        this.dura = 0;
        isActive = true;
        progress.setVisible(true);
        // Brings the timer above sibling actors while it counts.
        toFront();
    }

    public void setDeActive() {
        // Clears the ring so it starts empty on the next activation.
        progress.setPercentage(0);
        isActive = false;
        progress.setVisible(false);
    }

    public abstract void click();
}
