/*
 * A scene2d Stage that keeps a reference to the MainScreen or LoadingScreen that created it and
 * draws through the viewport it was given. openStage adds a fade-in.
 */
package com.pellevex.vn.stagegame.base;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.pellevex.vn.screens.LoadingScreen;
import com.pellevex.vn.screens.MainScreen;
import com.badlogic.gdx.utils.viewport.Viewport;

public class GameStage extends Stage {

    public MainScreen screen;
    public LoadingScreen loadscreen;

    public GameStage(MainScreen screen) {
        super(screen.viewport);
        this.screen = screen;
    }

    public GameStage(LoadingScreen screen, Viewport loadview) {
        super(loadview);
        this.loadscreen = screen;
    }

    public GameStage(MainScreen screen, Viewport loadview) {
        super(loadview);
        this.screen = screen;
    }

    public void openStage() {
        // Both actions act on the root in the order they were added, so alpha is set to 0 in the
        // same frame the 0.3-second fade takes its starting alpha.
        this.addAction(Actions.alpha(0f));
        this.addAction(Actions.alpha(1f, 0.3f));
    }
}
