/*
 * Sets up a two-seat TLMNStage table with two TLMNSoloPlayer actors at fixed screen positions and
 * a short fade-in.
 */
package com.pellevex.vn.stagegame.casino;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.pellevex.vn.player.TLMNSoloPlayer;
import com.pellevex.vn.screens.MainScreen;
import com.badlogic.gdx.math.Vector2;

public class TLMNSoloStage extends TLMNStage{

    public TLMNSoloStage(MainScreen screen) {
        super(screen);
    }

    @Override
    protected void initPlayer() {
        // super.initPlayer is not called, so only these two seats are built.
        nUsers = 2;
        initPos();
        initGhe();
        players = new TLMNSoloPlayer[nUsers];
        for (int i = 0; i < nUsers; i++) {
            players[i] = new TLMNSoloPlayer(i, this);
            addActor(players[i]);
        }
    }

    @Override
    public void initPos() {
        positionPlayer[0] = new Vector2(58, 69);
        positionPlayer[1] = new Vector2(485, 435);
    }

    @Override
    public void openStage() {
        // super.openStage is not called; only the 0.2-second fade to full alpha runs.
        addAction(Actions.alpha(1, 0.2f));
    }
}
