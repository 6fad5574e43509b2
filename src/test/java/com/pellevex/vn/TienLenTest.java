/*
 * Plays whole hands against the server's player from CardTable's seat setup: a Tien Len hand, the
 * solo Tien Len table's deal, and a Sam hand with a declaration. playOut waits for the deal and
 * then, each time the play button shows, either passes or plays the top card of the hand. It keeps
 * going until playUntilOver finishes, after which result checks the payout against the bet.
 */
package com.pellevex.vn;

import static com.pellevex.vn.CardTable.*;
import static com.pellevex.vn.HeadlessGame.*;
import static org.junit.Assert.*;

import com.pellevex.vn.actor.ArrayCard;
import com.pellevex.vn.stagegame.casino.TLMNSoloStage;
import org.junit.Test;

/** Hands of Tien Len, its solo table and Sam against the server's player, from the table list to the result. */
public class TienLenTest extends CardTable {

    /** Leads with the top card, passes on the other's cards, until somebody has played his last card. */
    static void playOut(int cards) throws Exception {
        // The hand is considered dealt once the table has started and the player's hand holds the
        // expected count: 13 for Tien Len and 10 for Sam.
        assertTrue("dealt", waitFor(() -> table().isStart && table().players[0].cardHand.getSize() == cards, 10));
        playUntilOver(() -> {
            // If the play button does not appear within a second, nothing is done this round and
            // false is returned.
            if (!waitFor(() -> shown("Đánh bài") != null, 1)) return false;
            // When pass is offered, the player passes.
            if (onRender(() -> shown("Bỏ lượt") != null)) { click(shown("Bỏ lượt")); return true; }
            ArrayCard hand = table().players[0].cardHand;
            int size = hand.getSize();
            click(top(hand));
            assertTrue("selected", onRender(() -> hand.getArrCardChoose() != null));
            click(shown("Đánh bài"));
            // The play counts once the hand shrinks by one. If the last card ended the hand,
            // isStart turns false before the size is read.
            assertTrue("played", waitFor(() -> hand.getSize() == size - 1 || !table().isStart, 5));
            return true;
        });
    }

    @Test
    public void aHandOfTienLen() throws Exception {
        sit(1);
        press("Bắt đầu", 10);
        playOut(13);
        result(2, bet, -bet);
    }

    @Test
    public void theSoloTableDeals() throws Exception {
        sit(11);
        // Game 11 opens a TLMNSoloStage table.
        assertTrue(onRender(() -> table() instanceof TLMNSoloStage));
        press("Bắt đầu", 10);
        assertTrue("dealt", waitFor(() -> table().isStart && table().players[0].cardHand.getSize() == 13
                && table().players[1].isPlaying(), 10));
    }

    @Test
    public void aHandOfSamDeclared() throws Exception {
        sit(6);
        press("Bắt đầu", 10);
        // After the player declares Sam, it must hold the first turn with the play button showing.
        press("Báo sâm", 10);
        assertTrue("the declarer plays first", waitFor(() -> table().players[0].isTurn() && shown("Đánh bài") != null, 10));
        playOut(10);
        result(2, bet, -bet);
    }
}
