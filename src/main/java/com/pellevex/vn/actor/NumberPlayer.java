/*
 * Draws a room occupancy bar: a shadow nine-patch at the full region width, with a filled
 * nine-patch over it whose width is the fraction c/max of that width. Both are drawn 7 units
 * taller than their regions, with 5-unit fixed left and right edges.
 */
package com.pellevex.vn.actor;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class NumberPlayer extends Image {
    TextureRegion texture = ResourceManager.shared().atlasThanbai.findRegion("Room_Full");
    TextureRegion texture1 = ResourceManager.shared().atlasThanbai.findRegion("Room_shadow");
    private NinePatch nine = new NinePatch(texture, 5, 5, 0, 0);
    private NinePatch nine2 = new NinePatch(texture1, 5, 5, 0, 0);
    private float delta;
    public NumberPlayer(float c, float max) {

        // A zero count forces an empty bar, which also avoids NaN when max is 0. Otherwise, for
        // example, c=3 and max=6 with a 100-wide region give a 50-wide fill.
        if (c == 0) {
            this.delta = 0f;
        } else {
            this.delta = (c / max) * texture1.getRegionWidth();
        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        nine2.draw(batch, getX(), getY(), texture1.getRegionWidth(),texture1.getRegionHeight()+7);

        if (delta > 0) {
            nine.draw(batch, getX(), getY(), delta,  texture.getRegionHeight()+7);
        }



    }


}
