/*
 * Drives a Phom hand from the headless client's seat: the host toggles the table rule, starts the
 * hand, then hands control to playUntilOver, whose callback lays down when offered and otherwise
 * draws and throws the top card. The second test calls RTL.checkPhom directly on card ids, so it
 * needs no table at all.
 */
package com.pellevex.vn;

import static com.pellevex.vn.CardTable.*;
import static com.pellevex.vn.HeadlessGame.*;
import static org.junit.Assert.*;

import com.pellevex.vn.actor.ArrayCard;
import com.pellevex.vn.utils.RTL;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import java.util.Arrays;
import org.junit.Test;

/** The host changes the rule, then a hand of Phom: draw, throw, lay down, the result. */
public class PhomTest extends CardTable {

    @Test
    public void aHandOfPhom() throws Exception {
        sit(0);
        press("Đổi luật", 10);
        assertTrue("rule changed", waitFor(() -> find(table().getRoot(), Label.class).stream()
                .anyMatch(l -> l.getText().toString().equals("KHÔNG TÁI GỬI")), 5));
        press("Bắt đầu", 5);
        assertTrue("the host is dealt 10", waitFor(() -> table().isStart && table().players[0].cardHand.getSize() == 10, 10));
        // A one-element array lets the lambda count lay-downs, since a captured local must be
        // effectively final.
        int[] laid = {0};
        // The callback returns true after it acted and false when there was nothing to throw.
        playUntilOver(() -> {
            if (onRender(() -> shown("Hạ bài") != null && table().players[0].isTurn())) {
                click(shown("Hạ bài"));
                laid[0]++;
                assertTrue(waitFor(() -> shown("Hạ bài") == null, 5));
                return true;
            }
            if (onRender(() -> shown("Bốc bài") != null && table().players[0].isTurn())) {
                click(shown("Bốc bài"));
                // Drawing takes the hand from 9 to 10, and the throw below needs exactly 10.
                assertTrue("drawn", waitFor(() -> table().players[0].cardHand.getSize() == 10, 5));
            }
            // The check runs in onRender so the button lookup and the hand size are read from the
            // same frame.
            if (!onRender(() -> shown("Đánh bài") != null && table().players[0].cardHand.getSize() == 10)) return false;
            ArrayCard hand = table().players[0].cardHand;
            click(top(hand));
            click(shown("Đánh bài"));
            assertTrue("thrown", waitFor(() -> hand.getSize() == 9, 5));
            return true;
        });
        assertEquals("laid down once", 1, laid[0]);
        result(2, bet, -bet);
    }

    /** "Hạ bài" (RTL.checkPhom): four aces, four 2s and a run A-2-3(-4) of one suit, with taken cards (id % 13: 0 = A). */
    @Test
    public void twoFourCardSetsAndARunLayDown() {
        // Worked case: 13, 14, 15, 16 mod 13 are 0, 1, 2, 3 in the block 13 to 25, a run A-2-3-4,
        // and 0, 26, 39 are all 0 mod 13, three aces. deepToString fixes the order of the groups
        // and of the cards, so checkPhom must return them exactly as listed.
        assertEquals("taken cards in the run and both sets", "[[2, 28, 41], [0, 26, 39], [13, 14, 15, 16]]",
                Arrays.deepToString(RTL.checkPhom(new int[]{26, 2, 41, 15, 0, 14, 39, 16, 13, 28}, new int[]{16, 0, 2})));
        // Ace 39 serves the run 39-40-41 while the other three aces form a set, so one card id is
        // never used twice.
        assertEquals("the run's ace taken, another ace taken", "[[39, 40, 41], [0, 13, 26], [1, 14, 27]]",
                Arrays.deepToString(RTL.checkPhom(new int[]{27, 40, 14, 1, 41, 0, 13, 26, 39}, new int[]{26, 39})));
    }
}
