/*
 * Shows a finished three-dice roll as three tilted face images, two side by side with one centred
 * above, and swaps their faces when ketqua is called; it ignores input, so clicks reach the actors
 * beneath.
 */
package com.pellevex.vn.stagegame.taixiu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public class KetQuaTaiXiu extends Group {

    Image xx1, xx2, xx3;
    /**
     * Face images for values 1 to 6, held at indexes 0 to 5.
     */
    Drawable mat[] = new Drawable[6];

    public KetQuaTaiXiu() {
        setTouchable(Touchable.disabled);
        for (int i = 0; i < mat.length; i++) {
            mat[i] = ResourceManager.shared().skinThanbai.getDrawable("mat" + (i + 1));
        }
        xx1 = new Image(mat[0]);
        xx2 = new Image(mat[2]);
        xx3 = new Image(mat[5]);
        xx1.setSize(88,88);
        xx2.setSize(88,88);
        xx3.setSize(88,88);
        addActor(xx1);
        addActor(xx2);
        addActor(xx3);
        // The group is 176 by 176, two faces wide, so the centre origin set below scales it around
        // the middle of the dice.
        setSize(xx1.getWidth() * 2, xx1.getHeight() * 2);

        setScale(0.85F);
        setOrigin(Align.center);
        xx1.setOrigin(Align.center);
        xx2.setOrigin(Align.center);
        xx3.setOrigin(Align.center);


        xx1.setPosition(-5, 0);
        xx2.setPosition(xx1.getX(Align.right) + 15, xx1.getY());
        xx3.setPosition(getWidth() / 2 - xx3.getWidth() / 2, xx1.getY(Align.top) + 10);
        xx1.setRotation(-35);

        xx3.setRotation(15);


    }


    /**
     * Each argument is a 1-based face value: 1 picks mat[0] and 6 picks mat[5], while 0 or 7 fall
     * outside the array and throw.
     */
    public void ketqua(int x, int y, int z) {
        xx1.setDrawable(mat[x - 1]);
        xx2.setDrawable(mat[y - 1]);
        xx3.setDrawable(mat[z - 1]);

    }
}
