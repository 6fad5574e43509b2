/*
 * Two-seat variant of TLMNPlayer that changes only the seat layout, keeping its card sorting, rank
 * display and finish-game reveal.
 */
package com.pellevex.vn.player;

import com.pellevex.vn.actor.Card;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.stagegame.base.CasinoStage;
import com.pellevex.vn.stagegame.casino.TLMNSoloStage;
import com.pellevex.vn.stagegame.inputcard.TLMNInput;

public class TLMNSoloPlayer extends TLMNPlayer {

    public TLMNSoloPlayer(int pos, final CasinoStage casinoStage) {
        super(pos, casinoStage);
    }

    @Override
    protected void initPlayer() {
        // There is no super call, so neither TLMNPlayer.initPlayer nor ABSUser.initPlayer runs for
        // this class. Only seats 0 and 1 are laid out.
        switch (pos) {
            case 0:
                cardHand.setTypeCard(0, (int) BaseInfo.screenX * 2 + 820, false);
                cardHand.setPosition(img_KhungAvatar.getWidth() / 2 + 13 * Card._W() / 2 + BaseInfo.screenX + 50, -Card._W() + 60);
                for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                    // The cast requires the stage to be a TLMNSoloStage.
                    cardHand.getCardbyPos(i).addListener(new TLMNInput(TLMNSoloPlayer.this, (TLMNSoloStage) casinoStage, cardHand, cardHand.getCardbyPos(i)));
                }
                lbl_SoBai.setVisible(false);
                bkg_sobai.setVisible(false);
                break;
            case 1:
                // Seat 1 reuses the right-of-avatar layout that TLMNPlayer gives its seats 2 and
                // 3.
                cardHand.setTypeCard(1, 280, false);
                cardHand.setPosition(img_KhungAvatar.getWidth() / 2 + Card._W() / 3 - 5, -Card._W() / 2 - 15);
                break;
        }
    }


}
