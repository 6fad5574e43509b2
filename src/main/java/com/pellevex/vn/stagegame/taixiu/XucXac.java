/*
 * An animated die drawn from the "xx1" atlas frames, with a clock dura that advances each frame
 * and a frame duration that can be changed mid-play.
 */
package com.pellevex.vn.stagegame.taixiu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Align;

public class XucXac extends Group {

    public float dura = 0;
    int index = 0;
    public boolean pause  = false;

    Animation<com.badlogic.gdx.graphics.g2d.TextureRegion> animation;

    public XucXac(int index) {
        this.index = index;
        animation = new Animation(.3f, ResourceManager.shared().atlasThanbai.findRegions("xx1"));

        setSize(animation.getKeyFrames()[0].getRegionWidth(), animation.getKeyFrames()[0].getRegionHeight());
        setOrigin(Align.center);
        // offset each die's animation so they don't spin in sync
        dura = index * animation.getFrameDuration();

    }

    public void setframe(float fra) {
        pause = true;
        animation.setFrameDuration(fra);
        // Changing the duration restarts the die at its offset: for index 4 and 0.2 s, dura
        // becomes 0.8, the fifth frame when there are at least five.
        dura = index * animation.getFrameDuration();
        pause = false;

    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (!pause) {
            dura+=delta;
        }
    }

    @Override
    protected void drawChildren(Batch batch, float parentAlpha) {
        super.drawChildren(batch, parentAlpha);

        // The frame is drawn looping at the group's local origin after any children, so it follows
        // the group's scale and rotation.
        batch.draw(animation.getKeyFrame(dura, true), 0, 0);

    }
}
