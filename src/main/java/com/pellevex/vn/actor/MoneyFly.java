/*
 * Shows a floating money amount at a player's seat after a win or loss. The amount rises for 0.8
 * seconds, holds for 2.5 seconds and is then hidden. The group holds two stacked labels that share
 * one style, and each fly shows one of them and hides the other. Each fly also picks a start point
 * from the player's position, clears any running animation and queues the text change on the
 * render thread. One overload formats a raw amount itself; the other shows the player's
 * preformatted moneyFly string, placed with per-game and per-seat offsets.
 */
package com.pellevex.vn.actor;

import com.pellevex.vn.base.ABSUser;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.stagegame.base.CasinoStage;
import com.pellevex.vn.stagegame.xocdia.XocDiaStage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Align;

public class MoneyFly extends Group {
    /**
     * Both labels sit at the group origin, so they overlap; the visibility toggles in each fly
     * keep only one of them on screen.
     */
    private Label lblMoneyWin, lblMoneyLose;

    public MoneyFly(CasinoStage casinoStage) {
        // Only the text alignment depends on the stage: left for XocDiaStage, centered otherwise.
        // The width of 175 and the scale of 0.85 are the same in both branches.
        if (casinoStage instanceof XocDiaStage) {
            lblMoneyWin = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
            lblMoneyWin.setWidth(175);
            lblMoneyWin.setAlignment(Align.left);
            lblMoneyWin.setPosition(0, 0);

            lblMoneyLose = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
            lblMoneyLose.setWidth(175);
            lblMoneyLose.setAlignment(Align.left);
            lblMoneyLose.setPosition(0, 0);


            addActor(lblMoneyWin);
            addActor(lblMoneyLose);
            setWidth(175);
            setScale(0.85f);
        } else {
            lblMoneyWin = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
            lblMoneyWin.setWidth(175);
            lblMoneyWin.setAlignment(Align.center);
            lblMoneyWin.setPosition(0, 0);

            lblMoneyLose = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
            lblMoneyLose.setWidth(175);
            lblMoneyLose.setAlignment(Align.center);
            lblMoneyLose.setPosition(0, 0);


            addActor(lblMoneyWin);
            addActor(lblMoneyLose);
            setWidth(175);
            setScale(0.85f);
        }

    }

    /**
     * Zero money only clears the running actions and shows nothing new. A positive amount is shown
     * as "+" plus the formatted amount in the win label. A negative one is negated and shown with
     * "-" in the lose label; for example -1500 becomes 1500 and the text "-" + formatMoney(1500).
     */
    public void onFly(final ABSUser player, long money, final int gameID) {

        float y = player.getY();
        float x = player.getX() - player.img_KhungAvatar.getWidth() / 2;
        // This centered start x is the one the loss branch uses; the win branch recomputes it from
        // gameID.
        x = player.getX(Align.center) - getWidth() / 2;
        // Stopping any earlier float first keeps a previous sequence from moving the group or
        // hiding a label partway through the new one.
        clearActions();
        if (money != 0) {
            if (money > 0) {
                // For gameID 9 the start is the player's left edge minus half the avatar frame
                // width, instead of the 175-wide group centered on the player.
                if (gameID == 9) {
                    x = player.getX() - player.img_KhungAvatar.getWidth() / 2;
                } else {
                    x = player.getX(Align.center) - getWidth() / 2;
                }
                final String strmoney = "+" + BaseInfo.formatMoney(money);
                lblMoneyWin.setVisible(true);
                lblMoneyLose.setVisible(false);
                // The text is set by a runnable that Gdx runs on the render thread before a later
                // frame, so it lands after this method has returned.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        lblMoneyWin.setText(strmoney);

                    }
                });


                setPosition(x, y);
                // moveTo reads getX() after setPosition, so the group only rises by 50 units. The
                // trailing custom action hides the label and returns true, so the sequence
                // finishes there.
                addAction(Actions.sequence(Actions.moveTo(getX(), y + 50, 0.8f), Actions.delay(2.5f), new Action() {

                    @Override
                    public boolean act(float delta) {
                        lblMoneyWin.setVisible(false);
                        return true;
                    }
                }));
            } else {
                // The amount is made positive so that the sign comes only from the "-" prefix.
                money = -1 * money;
                final String strmoney = "-" + BaseInfo.formatMoney(money);
                lblMoneyLose.setVisible(true);
                lblMoneyWin.setVisible(false);
                setPosition(x, y);
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        lblMoneyLose.setText(strmoney);

                    }
                });


                addAction(Actions.sequence(Actions.moveTo(getX(), y + 50, 0.8f), Actions.delay(2.5f), new Action() {

                    @Override
                    public boolean act(float delta) {
                        lblMoneyLose.setVisible(false);
                        return true;
                    }
                }));
            }
        }
    }

    /**
     * Shows player.moneyFly as it is, in the win label when it contains "+" and in the lose label
     * otherwise, and rises 95 units instead of 50. Placement starts centered on the player and is
     * then shifted by gameID, seat (player.pos) and text length. For example, gameID 3, seat 1 and
     * "+12000" (6 characters, more than 4) move the start 30 units left.
     */
    public void onFly(final ABSUser player, final int gameID) {
        float y = player.getY();
        float x;

        // gameID 10 skips every other offset below: it centers by the avatar width and starts 50
        // units below the player.
        if (gameID == 10) {
            x = player.getX(Align.center) - player.img_Avatar.getWidth() / 2;
            y = player.getY() - 50;
        } else {
            if (gameID == 2 || gameID == 4 || gameID == 5 || gameID == 8) {

                if (player.pos == 4) {
                    if (player.moneyFly.length() > 6) {
                        x = player.getX(Align.center) - getWidth() / 2 + 30;
                    } else {
                        x = player.getX(Align.center) - getWidth() / 2;
                    }
                } else {
                    x = player.getX(Align.center) - getWidth() / 2;
                }
            } else if (gameID == 3) {
                if (player.pos == 1) {
                    if (player.moneyFly.length() > 4) {
                        x = player.getX(Align.center) - getWidth() / 2 - 30;
                    } else {
                        x = player.getX(Align.center) - getWidth() / 2;
                    }
                } else if (player.pos == 3) {
                    if (player.moneyFly.length() > 4) {
                        x = player.getX(Align.center) - getWidth() / 2 + 30;
                    } else {
                        x = player.getX(Align.center) - getWidth() / 2;
                    }
                } else {
                    x = player.getX(Align.center) - getWidth() / 2;
                }
            } else {
                if (player.pos == 3 || player.pos == 0) {
                    if (player.moneyFly.length() > 4) {
                        x = player.getX(Align.center) - getWidth() / 2 + 40;
                    } else {
                        x = player.getX(Align.center) - getWidth() / 2;
                    }
                } else {
                    x = player.getX(Align.center) - getWidth() / 2;
                }
            }

            // gameID 9 first passes through the final else above, then has its x replaced here;
            // seats 3 to 5 also start 30 units lower.
            if (gameID == 9) {
                x = player.getX() - player.img_KhungAvatar.getWidth() / 2;
                if (player.pos == 3 || player.pos == 4 || player.pos == 5) {
                    y = player.getY() - 30;
                }
            }

            // Games 4 and 5 get both their seat-4 shift from above and this 15-unit lift.
            if (gameID == 0 || gameID == 5 || gameID == 4) {
                y = player.getY() + 15;
            }
        }


        clearActions();
        // The 0.8 font scale stays on both labels afterwards, so later calls to the other overload
        // also draw at that size.
        lblMoneyWin.setFontScale(0.8f);
        lblMoneyLose.setFontScale(0.8f);
        // Only the presence of "+" decides the label; any string without it, an empty one
        // included, goes to the lose label.
        if (player.moneyFly.contains("+")) {
            lblMoneyWin.setVisible(true);
            lblMoneyLose.setVisible(false);
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    lblMoneyWin.setText(player.moneyFly);

                }
            });


            setPosition(x, y);
            addAction(Actions.sequence(Actions.moveTo(getX(), y + 95, 0.8f), Actions.delay(2.5f), new Action() {

                @Override
                public boolean act(float delta) {
                    lblMoneyWin.setVisible(false);
                    return true;
                }
            }));
        } else {
            lblMoneyLose.setVisible(true);
            lblMoneyWin.setVisible(false);
            setPosition(x, y);
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    lblMoneyLose.setText(player.moneyFly);
                }
            });


            addAction(Actions.sequence(Actions.moveTo(getX(), y + 95, 0.8f), Actions.delay(2.5f), new Action() {

                @Override
                public boolean act(float delta) {
                    lblMoneyLose.setVisible(false);
                    return true;
                }
            }));
        }
    }
}
