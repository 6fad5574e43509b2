/*
 * Plays Poker, Xi To and Lieng hands from the client's seat against the server's player, acting
 * through the buttons of the betting bar found by bar(...) and through press(...). Most tests sit
 * or buy in, wait for the deal, make one move, and then let checkOrCallUntilOver play on until the
 * hand is over. The final test seats the client at an empty table whose required money equals the
 * whole balance, so losing one ante triggers the top-up prompt, and it sets the locale that
 * decides which top-up tabs exist.
 */
package com.pellevex.vn;

import static com.pellevex.vn.CardTable.*;
import static com.pellevex.vn.HeadlessGame.*;
import static org.junit.Assert.*;

import com.pellevex.vn.base.BaseInfo;
import org.junit.Test;

/** Hands of Poker, Xi To and Lieng at the betting bar against the server's player. */
public class PokerXiToLiengTest extends CardTable {

    /** Checks when there is nothing to call, else calls, until the showdown. */
    static void checkOrCallUntilOver() throws Exception {
        playUntilOver(() -> {
            // Each round waits up to 1 second for Xem or Theo; returning false tells playUntilOver
            // that nothing was done this time.
            if (!waitFor(() -> bar("Xem") != null || bar("Theo") != null, 1)) return false;
            // The choice runs inside onRender so both lookups read the same frame; Xem is
            // preferred whenever it is offered.
            click(onRender(() -> bar("Xem") != null ? bar("Xem") : bar("Theo")));
            // Waiting for the turn to pass or the hand to end keeps the next round from clicking
            // the same bar again.
            assertTrue("acted", waitFor(() -> !table().players[0].isTurn() || !table().isStart, 5));
            return true;
        });
    }

    @Test
    public void aHandOfPokerWithARaise() throws Exception {
        buyIn(8);
        assertTrue("blinds in the pot", waitFor(() -> table().isStart && table().players[0].cardHand.getSize() == 2
                && table().chip_tong.isVisible(), 15));
        assertTrue(waitFor(() -> bar("Tố") != null, 10));
        // Tố only opens the raise slider; the TỐ press below confirms the amount.
        click(bar("Tố"));
        press("TỐ", 5);
        assertTrue("raised", waitFor(() -> !table().players[0].isTurn(), 5));
        checkOrCallUntilOver();
        // Two hole cards plus five board cards is the least; other players' cards also count,
        // hence >=.
        assertTrue("the board", onRender(() -> find(table().getRoot(), com.pellevex.vn.actor.Card.class).size() >= 2 + 5));
        assertEquals(2, BaseInfo.gI().infoWin.size());
        // money is the balance taken before the hand; any win or loss changes it.
        assertNotEquals("chips won or lost", money, BaseInfo.gI().mainInfo.money);
    }

    @Test
    public void aRaiseFacingTheBigBlindPutsTheSliderAmount() throws Exception {
        buyIn(8);                                               // the small blind: the big blind's bet to call first
        assertTrue(waitFor(() -> bar("Tố") != null && table().players[0].getMoneyChip() == bet, 15));
        click(bar("Tố"));
        long put = onRender(() -> {
            com.badlogic.gdx.scenes.scene2d.ui.Slider s = find(table().getRoot(), com.badlogic.gdx.scenes.scene2d.ui.Slider.class).get(0);
            // The midpoint of the slider range: with min 200 and max 1000 the value set is 600,
            // and the value read back is whatever the slider kept, truncated to a long.
            s.setValue((s.getMinValue() + s.getMaxValue()) / 2);
            return (long) s.getValue();
        });
        press("TỐ", 5);
        assertTrue("raised", waitFor(() -> table().players[0].getMoneyChip() > bet, 5));
        // The chips after the raise, less the bet already on the table, must match the slider
        // value to within 10.
        assertEquals("the chips the slider shows", put, table().players[0].getMoneyChip() - bet, 10);
    }

    @Test
    public void aHandOfXiToShowingACard() throws Exception {
        buyIn(2);
        assertTrue("choose the card to show", waitFor(() -> table().isStart && table().players[0].cardHand.getSize() == 2
                && find(table().getRoot(), com.badlogic.gdx.scenes.scene2d.ui.Label.class).stream()
                .anyMatch(l -> l.getText().toString().startsWith("Chọn 1 trong 2")), 15));
        // Read before the click, because the chosen card is then expected at position 1.
        int shown = onRender(() -> table().players[0].cardHand.getCardbyPos(0).getId());
        click(card(table().players[0].cardHand, 0));
        assertTrue("the chosen card goes up", waitFor(() -> table().players[0].cardHand.getCardbyPos(1).getId() == shown, 5));
        checkOrCallUntilOver();
        // Read on the render thread after the showdown, when the other player's five cards are
        // shown.
        assertEquals("five cards each", 5, (int) onRender(() -> table().players[1].cardHand.getSize()));
        assertNotEquals("chips won or lost", money, BaseInfo.gI().mainInfo.money);
    }

    @Test
    public void aHandOfLiengFolded() throws Exception {
        sit(5);
        assertTrue(waitFor(() -> table().isStart && table().players[0].cardHand.getSize() == 3 && bar("Bỏ") != null, 15));
        click(bar("Bỏ"));
        assertTrue("the hand ended", waitFor(() -> !table().isStart, 5));
        result(2, -bet);
    }

    @Test
    public void tooLittleMoneyAfterAHandAsksForATopUp() throws Exception {
        LobbyTest.toRoom(5);
        // The table must be empty and require exactly the current balance, so losing the ante
        // leaves too little to go on.
        click(LobbyTest.row(LobbyTest.listed(t -> t.nUser == 0 && t.needMoney == BaseInfo.gI().mainInfo.money).id));
        assertTrue(waitFor(() -> table().isStart && table().players[0].cardHand.getSize() == 3 && bar("Bỏ") != null, 20));
        click(bar("Bỏ"));                                       // the ante lost: the money no longer covers the table's need
        assertTrue(AccountTest.shows(game.mainScreen.dialogConfirm, "không đủ tiền để chơi tiếp"));
        // The client stays in the room state instead of returning to the table.
        assertEquals(com.pellevex.vn.screens.MainScreen.StateGame.ROOM, game.mainScreen.stateGame);
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(new java.util.Locale("vi", "VN")); // elsewhere the top-up drops its transfer tab for good
        try {
            click(button(game.mainScreen.dialogConfirm, "Đồng ý"));
            assertTrue(AccountTest.opened(game.mainScreen.dialogNapTien));
            // The tabs are private fields reached by reflection, so renaming groupDialog or
            // gr_thecao breaks this test.
            Object napTien = LobbyTest.field(game.mainScreen.dialogNapTien, "groupDialog");
            assertTrue("the scratch-card tab", LobbyTest.<com.badlogic.gdx.scenes.scene2d.Group>field(napTien, "gr_thecao").isVisible());
        } finally {
            // Restored in finally, so a failed assertion cannot leave vi-VN set for later tests.
            java.util.Locale.setDefault(locale);
        }
    }
}
