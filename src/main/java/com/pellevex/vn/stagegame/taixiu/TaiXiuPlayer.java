/*
 * Seat for the local player in this game, filled from the shared main account info: it loads the
 * avatar, sets a display name cut to 12 characters, sets the VIP stars and shows a formatted money
 * amount. Its seat index is ignored and turn changes do nothing.
 */
package com.pellevex.vn.stagegame.taixiu;

import com.pellevex.vn.base.ABSUser;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.stagegame.base.CasinoStage;
import com.pellevex.vn.utils.HttpImage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class TaiXiuPlayer extends ABSUser {


    public TaiXiuPlayer(CasinoStage gameContext) {
        super(gameContext);
    }

    @Override
    public void setPosition(int index) {
        // Whatever index is passed, the player goes to the first configured seat position.
        setPosition(casinoStage.positionPlayer[0].x, casinoStage.positionPlayer[0].y);
    }

    @Override
    public void setTurn(boolean turn, int time) {

    }

    /**
     * When USERS is 0, the money shown is reloaded from the account; any other value keeps the
     * current folowMoney.
     */
    public void CreateInfoPlayer(final byte USERS) {
        try {
            // A null link_Avatar throws here, and the outer catch skips the avatar step, leaving
            // the image as it was.
            if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
                isUpdate_Avatar = true;
                try {
                    // The bundled avatar for idAvata is set first, so a picture shows while
                    // HttpImage works with the link; the catch sets it again if either call fails.
                    img_Avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                    new HttpImage(img_Avatar, BaseInfo.gI().mainInfo.link_Avatar);
                } catch (Exception e) {
                    img_Avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                    e.printStackTrace();
                }
            } else {
                isUpdate_Avatar = true;
                img_Avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
            }
        } catch (Exception EX) {
            EX.printStackTrace();
        }

        displayname = BaseInfo.gI().mainInfo.displayname;
        name = BaseInfo.gI().mainInfo.nick;
        len_name = 12;
        levelVip.setNumStar(BaseInfo.gI().mainInfo.level_vip);
        // A non-empty displayname is preferred over nick; either one is cut to its first 12
        // characters plus "..." when longer, so a 15-character name shows 12 characters and the
        // dots.
        if (!BaseInfo.gI().mainInfo.displayname.equals("")) {
            if (BaseInfo.gI().mainInfo.displayname.length() > len_name) {
                // Label changes are posted to the libGDX render thread, and each runnable reads
                // mainInfo and len_name again when it runs.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        lbl_Name.setText(BaseInfo.gI().mainInfo.displayname.substring(0, len_name) + "...");
                    }
                });
            } else {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        lbl_Name.setText(BaseInfo.gI().mainInfo.displayname);
                    }
                });
            }
        } else {
            if (BaseInfo.gI().mainInfo.nick.length() <= len_name) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        lbl_Name.setText(BaseInfo.gI().mainInfo.nick);
                    }
                });
            } else {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        lbl_Name.setText(BaseInfo.gI().mainInfo.nick.substring(0, len_name) + "...");
                    }
                });


            }
        }

        if (USERS == 0) folowMoney = BaseInfo.gI().mainInfo.money;
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lbl_money.setText("" + BaseInfo.formatMoney(folowMoney));
            }
        });
    }



}
