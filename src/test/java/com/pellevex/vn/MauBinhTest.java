package com.pellevex.vn;

import static com.pellevex.vn.CardTable.*;
import static com.pellevex.vn.HeadlessGame.*;
import static org.junit.Assert.*;

import org.junit.Test;

/** A hand of Mau Binh: the deal with the arranging clock, done, the three chi compared, the result. */
public class MauBinhTest extends CardTable {

    @Test
    public void aHandOfMauBinh() throws Exception {
        sit(3);
        // The deal counts as done only once the first chi holds three cards and the third is face
        // up, so "Xếp xong" is pressed after the deal.
        assertTrue("dealt", waitFor(() -> table().isStart && table().players[0].cardMauBinh[0].getSize() == 3
                && table().players[0].cardMauBinh[0].getCardbyPos(2).isVisible(), 15));
        press("Xếp xong", 5);
        // Ids 0 to 51 are the deck's cards, so an id under 52 means the other player's back chi is
        // shown with its faces.
        assertTrue("the other's arrangement shown", waitFor(() -> table().players[1].cardMauBinh[2].getSize() == 5
                && table().players[1].cardMauBinh[2].getCardbyPos(0).getId() < 52, 5));
        assertTrue("the hand ended", waitFor(() -> !table().isStart, 15));
        result(2, -3 * bet, -2 * bet, -bet, 0, bet, 2 * bet, 3 * bet);
    }
}
