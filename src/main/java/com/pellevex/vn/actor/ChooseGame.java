/*
 * Presents seven game icons as a rotating carousel in which five are visible and the middle one is
 * the selection. Arrow buttons, pans and flings change currentIndex through onLeft/onRigh, which
 * queue actions on this group. setAllMybuton then reorders the children and animates each visible
 * icon to a fixed slot position and scale. Tapping the middle icon maps its carousel index to
 * game.gameID, shows the waiting dialog and sends that ID. The two arrow buttons live on the menu
 * stage, so addB must be called for them to appear.
 */
package com.pellevex.vn.actor;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.stagegame.MenuStage;

public class ChooseGame extends Group {

    /**
     * True from touch-down until touch-up or the first pan step, which lets the first drag
     * movement rotate the carousel once immediately.
     */
    private ActorGestureListener actorGestureListener;
    private boolean isDown;
    private int currentIndex = 0;
    private MyGameButton[] myListButtonGame;
    /**
     * xButton holds five x positions for the visible slots, from left to right; index 2 is the
     * centre.
     */
    private float H, W, xButton[];
    private float yButton;
    MyButton btn_back, btn_next;
    /**
     * Anchor x for pan steps; it is reset on touch-down and after each 250-unit step.
     */
    float xTouch;

    public ChooseGame(final MainGame game) {

        // Carousel order; each entry is also an atlas region drawn over the shared icon_game
        // background.
        String[] btn = new String[]{"Tien_Len", "Phom", "Poker", "Xi_to", "Lieng", "3Cay", "Mau_Binh"};
        this.H = ResourceManager.shared().atlasThanbai.findRegion("icon_game").getRegionHeight();
        W = 960f;
        setSize(W, H);
        myListButtonGame = new MyGameButton[btn.length];
        for (int i = 0; i < btn.length; i++) {
            final int id = i;
            myListButtonGame[i] = new MyGameButton(ResourceManager.shared().atlasThanbai.findRegion("icon_game"),
                    ResourceManager.shared().atlasThanbai.findRegion(btn[i])) {
                @Override
                public void precessClicked() {
                    // Clicks on side icons do nothing; only the centred icon starts a game. The
                    // switch turns the carousel position into game.gameID, so Poker at index 2
                    // gives 8.
                    if (id == currentIndex) {
                        switch (id) {
                            case 0:
                                game.gameID = 1;
                                break;
                            case 1:
                                game.gameID = 0;
                                break;
                            case 2:
                                game.gameID = 8;
                                break;
                            case 3:
                                game.gameID = 2;
                                break;
                            case 4:
                                game.gameID = 5;
                                break;
                            case 5:
                                game.gameID = 4;
                                break;
                            case 6:
                                game.gameID = 3;
                                break;
                            default:
                                break;
                        }
                        game.mainScreen.dialogWaitting.onShow();
                        // The dialog is shown before sending; the ID is narrowed to a byte, which
                        // holds every value from 0 to 8 used here.
                        SendData.onSendGameID((byte) game.gameID);
                    }
                }
            };
            // A centred origin makes the later scaleTo shrink each icon around its middle.
            myListButtonGame[i].setOrigin(myListButtonGame[i].getWidth() / 2, myListButtonGame[i].getHeight() / 2);
            addActor(myListButtonGame[i]);
        }
        final float wButton = myListButtonGame[0].getWidth();
        this.xButton = new float[5];
        // With W = 960, the side slots are 220.8, 316.8, 633.6 and 729.6; the centre is 480 minus
        // half the icon width plus 130.
        xButton[0] = W * 0.23f;
        xButton[1] = W * 0.33f;
        xButton[2] = W / 2 - wButton / 2 + 130;
        xButton[3] = W * 0.66f;
        xButton[4] = W * 0.76f;
        yButton = 0;
        this.addGes();
        // Every icon starts at the centre slot, so the first layout animates the visible ones
        // outward from there.
        for (int i = 0; i < myListButtonGame.length; i++) {
            myListButtonGame[i].setX(xButton[2]);
        }
        setForcus(0);
        currentIndex = 0;
        // Lays out the initial carousel with the first entry centred.
        setAllMybuton(currentIndex, true);

        // btn_next steps currentIndex backward via onLeft and btn_back steps it forward via
        // onRigh; both also set MainGame.isPan.
        btn_next = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("foward")) {
            @Override
            public void precessClicked() {
                onLeft();
                MainGame.isPan = true;
            }
        };
        btn_back = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("foward")) {
            @Override
            public void precessClicked() {
                onRigh();
                MainGame.isPan = true;
            }
        };
        // Both buttons use the same arrow region; rotating one by 180 degrees makes it point the
        // other way.
        btn_back.rotateImage(180);
        // The buttons are placed in the menu stage's coordinates (see addB), shifted by
        // BaseInfo.screenX.
        btn_next.setPosition(960 - btn_next.getWidth() - 20 + BaseInfo.screenX, H / 2 + 10);
        btn_back.setPosition(280 + BaseInfo.screenX, btn_next.getY() + 20);
    }

    /**
     * Adds the arrow buttons to the given stage; they are not children of this group, so they do
     * not move or hide with it.
     */
    public void addB(MenuStage menu) {
        menu.addActor(btn_back);
        menu.addActor(btn_next);
    }

    /**
     * Installs the gesture listener; tap is left empty, so selection comes only through the icons'
     * own precessClicked.
     */
    private void addGes() {
        this.actorGestureListener = new ActorGestureListener() {
            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
            }

            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                // Each 250 units dragged from the anchor rotates one step, with right drags going
                // backward and left drags forward, and moves the anchor to the current x.
                if (x - xTouch > 250) {
                    xTouch = x;
                    isDown = false;
                    onLeft();
                    MainGame.isPan = true;
                } else if (xTouch - x > 250) {
                    isDown = false;
                    onRigh();
                    MainGame.isPan = true;
                    xTouch = x;
                }
                // This is still set only on the first pan since touch-down, unless a 250-unit step
                // above already cleared it; it gives one immediate step in the drag's direction.
                if (isDown) {
                    if (deltaX > 0) {
                        isDown = false;
                        onLeft();
                        MainGame.isPan = true;
                    } else if (deltaX < 0) {
                        isDown = false;
                        onRigh();
                        MainGame.isPan = true;
                    }
                }
            }

            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                // Fling speed sets the step count: 2500 units per second gives 2 steps, and
                // anything under 960 gives 0 and no rotation. Zero velocity takes the else branch
                // with 0 steps.
                if (velocityX > 0) {
                    int n = (int) velocityX / 960;
                    onLeft(n);
                    MainGame.isPan = true;
                } else {
                    int n = (int) -velocityX / 960;
                    onRigh(n);
                    MainGame.isPan = true;
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Closes the immediate-step window until the next touch-down.
                isDown = false;
            }

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                super.touchDown(event, x, y, pointer, button);
                isDown = true;
                // MainGame.isPan is cleared on each touch-down and set again whenever a rotation
                // is triggered here; clearActions stops any steps still queued from an earlier
                // fling.
                MainGame.isPan = false;
                ChooseGame.this.clearActions();
                xTouch = x;
            }
        };
        this.addListener(this.actorGestureListener);
    }

    /**
     * Replaces any pending rotation with n backward steps spaced 0.2 seconds apart; each step
     * wraps through backButton and lays out the carousel again.
     */
    private void onLeft(int n) {
        this.clearActions();
        Action[] actions = new Action[n];

        for (int i = 0; i < actions.length; i++) {
            actions[i] = Actions.sequence(Actions.run(new Runnable() {
                @Override
                public void run() {
                    currentIndex = backButton(currentIndex);
                    setAllMybuton(currentIndex, false);
                }
            }), Actions.delay(0.2f));
        }
        addAction(Actions.sequence(actions));

    }

    /**
     * Same as onLeft(int), except that each step moves forward through nextButton.
     */
    private void onRigh(int n) {
        this.clearActions();
        Action[] actions = new Action[n];

        for (int i = 0; i < actions.length; i++) {
            actions[i] = Actions.sequence(Actions.run(new Runnable() {
                @Override
                public void run() {
                    currentIndex = nextButton(currentIndex);
                    setAllMybuton(currentIndex, true);
                }
            }), Actions.delay(0.2f));
        }
        addAction(Actions.sequence(actions));
    }

    /**
     * Cancels any pending steps, then queues a single backward step that runs on this group's next
     * act.
     */
    private void onLeft() {
        this.clearActions();
        this.addAction(Actions.run(new Runnable() {
            @Override
            public void run() {
                currentIndex = backButton(currentIndex);
                setAllMybuton(currentIndex, false);
            }
        }));
    }

    /**
     * Cancels any pending steps, then queues a single forward step that runs on this group's next
     * act.
     */
    private void onRigh() {
        this.clearActions();
        this.addAction(Actions.run(new Runnable() {
            @Override
            public void run() {
                currentIndex = nextButton(currentIndex);
                setAllMybuton(currentIndex, true);
            }
        }));
    }

    /**
     * Wraps from the last index (6) to 0.
     */
    private int nextButton(int index) {
        return index != myListButtonGame.length - 1 ? index + 1 : 0;
    }

    /**
     * Wraps from 0 to the last index (6).
     */
    private int backButton(int index) {
        return index != 0 ? index - 1 : myListButtonGame.length - 1;
    }

    private void setForcus(int pos) {

    }

    /**
     * Lays out the carousel around index; isRigh only changes which side is drawn on top.
     */
    private void setAllMybuton(int index, boolean isRigh) {
        final int[] indexbutton;
        final float[] scale;
        setForcus(index);
        // Icon indexes for the slots from left to right, with the centre at position 2; only the
        // first five are used. For index 0, the slots hold 5, 6, 0, 1 and 2.
        indexbutton = new int[]{backButton(backButton(index)),
                backButton(index),
                index,//2
                nextButton(index),
                nextButton(nextButton(index)),
                nextButton(nextButton(nextButton(index))),
                nextButton(nextButton(nextButton(nextButton(index)))),
                nextButton(nextButton(nextButton(nextButton(nextButton(index)))))};
        scale = new float[]{0.65f, 0.8f, 1f, 0.8f, 0.65f};

        myListButtonGame[nextButton(nextButton(nextButton(index)))].remove();
        myListButtonGame[nextButton(nextButton(nextButton(nextButton(index))))].remove();
        // Every icon is detached and setMo(true) is called on it; the two icons not re-added below
        // stay hidden.
        for (int i = 0; i < myListButtonGame.length; i++) {
            myListButtonGame[i].remove();
            myListButtonGame[i].setMo(true);
        }
        // Each visible icon glides to its slot and scale in 0.3 seconds; as each animation
        // finishes, setMo(false) is called on the centre icon.
        for (int i = 0; i < 5; i++) {
            myListButtonGame[indexbutton[i]].clearActions();
            myListButtonGame[indexbutton[i]].addAction(
                    (Actions.sequence(
                            (Actions.parallel(
                                    Actions.moveTo(xButton[i], yButton, 0.3f),
                                    Actions.scaleTo(scale[i], scale[i], 0.3f))),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    myListButtonGame[indexbutton[2]].setMo(false);
                                }
                            })
                    )));
        }
        // Later-added children draw on top, so the centre icon is always added last. When isRigh
        // is true the left slots overlap the right ones; otherwise the right slots overlap the
        // left.
        if (isRigh) {
            addActor(myListButtonGame[indexbutton[4]]);
            addActor(myListButtonGame[indexbutton[3]]);
            addActor(myListButtonGame[indexbutton[0]]);
            addActor(myListButtonGame[indexbutton[1]]);
            addActor(myListButtonGame[indexbutton[2]]);
        } else {
            addActor(myListButtonGame[indexbutton[0]]);
            addActor(myListButtonGame[indexbutton[1]]);
            addActor(myListButtonGame[indexbutton[4]]);
            addActor(myListButtonGame[indexbutton[3]]);
            addActor(myListButtonGame[indexbutton[2]]);

        }
    }

}
