/*
 * Base for modal dialogs: it builds a translucent full-screen backdrop, asks the subclass for a
 * content group, centers that group and adds it. Showing and hiding are posted to the render
 * thread, where the group's scale animation runs and the dialog is attached to or removed from the
 * main screen's dialog stage. Subclasses usually fill their group first and then call onShow, so
 * the content is ready before the deferred show runs.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.Gdx;

public abstract class BaseDialog extends Dialog {
    /**
     * Set true inside the posted show runnable; BaseGroup sets it back to false only when its hide
     * animation has finished.
     */
    public boolean isShowing = false;
    protected BaseGroup groupDialog;
    /**
     * When true, a tap on the backdrop hides the dialog; subclasses may change it after super()
     * returns.
     */
    protected boolean clickHide = true;
    protected MainGame mainGame;

    public BaseDialog(Window.WindowStyle windowStyle, MainGame mainGame) {
        super("", windowStyle);
        this.mainGame = mainGame;

        setSize(960, 540);
        clickHide = true;
        // The backdrop is 100 pixels larger than the 960x540 dialog in each direction. Centering
        // it on (480, 270) puts it at (-50, -50), so it overhangs every edge by 50.
        Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting"));
        img.setSize(1060, 640);
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);
        img.setPosition(480 - img.getWidth() / 2, 270 - img.getHeight() / 2);
        img.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (clickHide) {
                    // While the notice dialog is showing during an update, backdrop taps are
                    // ignored.
                    if (BaseDialog.this.mainGame.mainScreen.dialogThongBao.isShowing && BaseInfo.gI().isUpdate)
                        return;
                    onHide();
                }
            }
        });
        Group group = new Group();
        group.setSize(960, 540);
        group.addActor(img);
        add(group);
        // initGroup must assign groupDialog, because the next line reads its size. It runs inside
        // this super constructor, before any subclass field initializers or constructor body, so
        // it can rely only on mainGame, which was set just above.
        initGroup();
        groupDialog.setPosition(getWidth() / 2 - groupDialog.getWidth() / 2,
                getHeight() / 2 - groupDialog.getHeight() / 2);
        addActor(groupDialog);
    }

    public abstract void initGroup();

    public void onShow() {

        // Posting defers the work to the start of the next frame on the render thread, after any
        // group setup the caller did synchronously.
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                groupDialog.show();
                isShowing = true;
                mainGame.mainScreen.keyboard.onHide();
                show(mainGame.mainScreen.stageDialog);
            }
        });
    }

    /**
     * Same as onShow(), but the group hides itself again after its intro plus timeShow seconds.
     */
    public void onShow(final float timeShow) {
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                groupDialog.show(timeShow);
                isShowing = true;
                mainGame.mainScreen.keyboard.onHide();
                show(mainGame.mainScreen.stageDialog);
            }
        });
    }

    public void onHide() {
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                // While the on-screen keyboard is visible, a hide request is dropped entirely
                // rather than queued.
                if (!mainGame.mainScreen.keyboard.isShow()) {
                    groupDialog.hide();
                    hide();
                    mainGame.mainScreen.keyboard.onHide();
                }

            }
        });
    }

}
