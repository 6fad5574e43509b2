/*
 * Shows a network strength icon with one image for each of the levels 0 to 3. Each frame it polls
 * ui.checkNetWork() and swaps the image only when the level differs from the last stored one.
 */
package com.pellevex.vn.actor;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.controller.UI;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class StrengthNetwork extends Group {
    TextureRegionDrawable w0, w1, w2, w3;
    Image wifi;
    int strength;
    MainGame mainGame;
    UI ui;

    float time = 0;

    public StrengthNetwork(UI ui, MainGame mainGame) {
        this.mainGame = mainGame;
        this.ui = ui;

        w0 = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("network_streng-0"));
        w1 = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("network_streng-1"));
        w2 = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("network_streng-2"));
        w3 = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("network_streng-3"));

        wifi = new Image(w0);

        setSize(wifi.getWidth(), wifi.getHeight());

        addActor(wifi);


    }

    /**
     * Levels outside 0 to 3 match no case and leave the current image in place.
     */
    public void setStrength(int level) {
        switch (level) {
            case 0:
                wifi.setDrawable(w0);
                break;
            case 1:
                wifi.setDrawable(w1);
                break;
            case 2:
                wifi.setDrawable(w2);
                break;
            case 3:
                wifi.setDrawable(w3);
                break;

        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // strength starts at 0, which matches the initial w0 image, so the first swap happens only
        // once a nonzero level is reported. checkNetWork is called a second time when the level
        // has changed.
        if (strength != ui.checkNetWork()) {
            strength = ui.checkNetWork();
            setStrength(strength);
        }
        time += 1;


    }
}
