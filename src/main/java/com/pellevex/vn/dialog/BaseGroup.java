/*
 * Content panel of a BaseDialog that animates its own scale on show and hide and keeps the
 * dialog's isShowing flag in step. The constructor stores the game and the owning dialog and then
 * calls initGroup, so subclasses build their children there. The timed show ends by asking the
 * dialog to hide, which routes back through BaseDialog.onHide and then into hide here.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.math.Interpolation;

public abstract class BaseGroup extends Group {
    public MainGame mainGame;
    public BaseDialog dialog;

    /**
     * One shared instance is appended to every timed show. When the sequence reaches it, it
     * requests the dialog's deferred hide and finishes at once.
     */
    Action action = new Action() {

        @Override
        public boolean act(float delta) {
            dialog.onHide();
            return true;
        }
    };

    public BaseGroup(MainGame mainGame, BaseDialog dialog) {
        this.mainGame = mainGame;
        this.dialog = dialog;
        // Called from this constructor, so subclass field initializers have not run yet when
        // initGroup executes.
        initGroup();
    }

    public abstract void initGroup();

    public void show() {

        // Clears any pending animation, including an earlier timed auto-hide, so it cannot fire
        // during the new show.
        clearActions();

        // Snaps to scale 0, then grows to 1.0 in 0.1s, overshoots to 1.1 in 0.2s and settles back
        // to 1.0 in 0.2s, about 0.5s in all.
        addAction(Actions.sequence(Actions.scaleTo(0.0f, 0.0f), Actions.scaleTo(1.0f, 1.0f, 0.1f, Interpolation.linear),
                Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear), Actions.scaleTo(1.0f, 1.0f, 0.2f, Interpolation.linear)));

    }

    public void show(float timeShow) {

        clearActions();

        // The same 0.5s intro, then a wait of timeShow seconds, then the auto-hide. For example,
        // timeShow 2 closes the dialog about 2.5s after showing.
        addAction(Actions.sequence(Actions.scaleTo(0.0f, 0.0f), Actions.scaleTo(1.0f, 1.0f, 0.1f, Interpolation.linear),
                Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear), Actions.scaleTo(1.0f, 1.0f, 0.2f, Interpolation.linear),
                Actions.delay(timeShow), action));
    }

    public void hide() {
        clearActions();

        // Pops to 1.1 in 0.2s and shrinks to 0 in 0.1s. isShowing therefore stays true for about
        // 0.3s after hide starts.
        addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.0f), Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear),
                Actions.scaleTo(0.0f, 0.0f, 0.1f, Interpolation.linear), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        dialog.isShowing = false;
                    }
                })));
        if (mainGame.mainScreen.keyboard2.isShow()) {
            mainGame.mainScreen.keyboard2.onHide();
        }

    }

}
