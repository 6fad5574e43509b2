/*
 * Lets the local player drag a card up or down to reveal it. touchDown stores the finger's offset
 * from the card row's parent, and touchDragged uses that offset to move the card. Once the card
 * has been dragged past a third of a card height, it is hidden instead. When all three cards are
 * hidden, a flip is sent to the server.
 */
package com.pellevex.vn.stagegame.inputcard;

import com.pellevex.vn.actor.ArrayCard;
import com.pellevex.vn.actor.Card;
import com.pellevex.vn.base.ABSUser;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class LiengInput extends ClickListener {
    private ArrayCard arrayCard;
    private Card card;
    /**
     * Offset of the touch from the parent's y, set in touchDown and used by every later drag.
     */
    public float yTouch;
    ABSUser player;

    public LiengInput(ABSUser player, ArrayCard arrayCard, Card card) {
        this.arrayCard = arrayCard;
        this.card = card;
        this.player = player;
    }

    @Override
    public boolean touchDown(InputEvent ev, float x, float y, int pointer, int button) {
        if (player.getName().equals(BaseInfo.gI().mainInfo.nick)) {
            yTouch = ev.getStageY() - arrayCard.getParent().getY();
        }
        return super.touchDown(ev, x, y, pointer, button);
    }

    @Override
    public void clicked(InputEvent ev, float x, float y) {
        super.clicked(ev, x, y);
    }

    @Override
    public void touchDragged(InputEvent ev, float x, float y, int pointer) {
        super.touchDragged(ev, x, y, pointer);
        if (player.getName().equals(BaseInfo.gI().mainInfo.nick)) {
            // Cards with ids 0..51 do not move; only other ids can be dragged.
            if (card.getId() >= 0 && card.getId() < 52) {

            } else {
                float yCard = ev.getStageY() - yTouch - arrayCard.getParent().getY();
                // Within ±1/3 of the card height the card follows the finger; for example, with a
                // height of 90 the card moves only while yCard stays between -30 and 30.
                if (yCard > -Card._H() / 3f && yCard < Card._H() / 3f)
                    card.setY(yCard);
                else {
                    card.setVisible(false);
                    card.setVisible(false);
                    int dem = 0;
                    for (int i = 0; i < 3; i++) {
                        if (!arrayCard.getCardbyPos(i).isVisible())
                            dem++;
                    }
                    // The flip is sent once positions 0 to 2 are all hidden.
                    if (dem == 3) {
                        SendData.onFlip3Cay();
                    }
                }
            }
        }
    }
}
