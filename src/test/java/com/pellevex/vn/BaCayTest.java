package com.pellevex.vn;

import static com.pellevex.vn.CardTable.*;
import static com.pellevex.vn.HeadlessGame.*;
import static org.junit.Assert.*;

import org.junit.Test;

/** A hand of Ba Cay against the server's banker: a bet with the slider, the three cards turned over, the result. */
public class BaCayTest extends CardTable {

    @Test
    public void aHandOfBaCay() throws Exception {
        sit(4);
        assertTrue("the server's player banks", waitFor(() -> table().players[1].isMaster(), 5));
        press("Đặt Cược", 15);
        press("Chọn", 5);
        // Twice betMoney shows in front of the seat once the bet is chosen.
        assertTrue("bet in front of the seat", waitFor(() -> table().players[0].getMoneyChip() == 2 * bet, 5));
        assertTrue("dealt", waitFor(() -> table().isStart && table().players[0].cardHand3Cay.getSize() == 3, 15));
        // The cards are turned from the last one down to the first.
        for (int i = 2; i >= 0; i--) {
            click(card(table().players[0].cardHand, i));
        }
        assertTrue("the hand ended once the cards were turned", waitFor(() -> !table().isStart, 5));
        // Two players appear in the result, and the balance moves by twice the bet either way.
        result(2, 2 * bet, -2 * bet);
    }
}
