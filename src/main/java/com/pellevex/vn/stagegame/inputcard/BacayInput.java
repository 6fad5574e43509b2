/*
 * Handles clicks on a three-card game's face-down cards, and only for the local player. Each click
 * hides the clicked card, hides the player's hand image, and pops in its pair from the second
 * array. Once all three cards in the first array are hidden, the score text for the second array
 * is set on the player and a flip is sent to the server.
 */
package com.pellevex.vn.stagegame.inputcard;

import com.pellevex.vn.actor.ArrayCard;
import com.pellevex.vn.actor.Card;
import com.pellevex.vn.base.ABSUser;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.pellevex.vn.player.BacayPlayer5;
import com.pellevex.vn.stagegame.casino.LiengStage5;

public class BacayInput extends ClickListener {
    private ArrayCard arrayCard;
    private ArrayCard arrayCard2;
    private Card card;
    private Card card2;
    ABSUser player;

    public BacayInput(ArrayCard arrayCard, Card card, ArrayCard arrayCard2, Card card2, ABSUser player) {
        this.arrayCard = arrayCard;
        this.arrayCard2 = arrayCard2;
        this.card = card;
        this.card2 = card2;
        this.player = player;
    }

    @Override
    public void clicked(InputEvent ev, float x, float y) {
        // Clicks from any player other than the local one are ignored.
        if (player.getName().equals(BaseInfo.gI().mainInfo.nick)) {
            super.clicked(ev, x, y);
            ((BacayPlayer5) player).hand.setVisible(false);
            card.setVisible(false);
            card2.setScale(0.1f);
            // The revealed card grows from 0.1 scale to 1.2 over 0.2 seconds.
            card2.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.2f)));
            int dem = 0;
            for (int i = 0; i < 3; i++) {
                if (!arrayCard.getCardbyPos(i).isVisible())
                    dem++;
            }
            // The flip is sent only when positions 0 to 2 of the first array are all invisible.
            if (dem == 3) {
                player.setInfo(false, false, true, getScoreFinal(arrayCard2.getArrCardAll()));
                SendData.onFlip3Cay();
            }
        }
    }

    /**
     * Returns an empty string for null and "Sáp" when LiengStage5.isSap matches. Otherwise values
     * above 10 count as 0, and the sum is taken mod 10, with 0 shown as 10. Ids 3, 4, 5 give 4+5+6
     * = 15, so "5 điểm"; ids 0, 8, 12 give 1+9+0 = 10, so "10 điểm".
     */
    public String getScoreFinal(int[] src) {
        String s;
        if (src == null)
            s = "";
        else if (LiengStage5.isSap(src)) {
            s = "Sáp";
        } else {
            int sc = 0;
            for (int i = 0; i < src.length; i++) {
                sc += getValue(src[i]) > 10 ? 0 : getValue(src[i]);
            }
            if (sc % 10 == 0)
                sc = 10;
            else sc %= 10;
            s = sc + " điểm";
        }
        return s;
    }

    public int getValue(int i) {
        // Maps an id to a rank from 1 to 13: id 14 gives 2.
        return i % 13 + 1;
    }
}
