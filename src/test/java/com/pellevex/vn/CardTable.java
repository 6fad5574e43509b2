package com.pellevex.vn;

import static com.pellevex.vn.HeadlessGame.*;
import static org.junit.Assert.*;

import com.pellevex.vn.actor.ArrayCard;
import com.pellevex.vn.actor.Card;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.ABSUser;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.stagegame.base.CasinoStage;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Base of the card-game tests: the table on screen, its buttons, playing a hand to its end. */
public abstract class CardTable {
    /**
     * Balance and bet read when seated. result() measures the balance change from money.
     */
    static long money, bet;

    static CasinoStage table() { return game.mainScreen.curentCasino; }

    /** The program started (once per run), whatever another test class left on screen. */
    @BeforeClass
    public static void begin() throws Exception {
        HeadlessGame.start();
        assertTrue(waitFor(() -> game.mainScreen != null, 60));
    }

    /** Back to the login screen, connected, as at the program's start (the state other test classes start from). */
    @AfterClass
    public static void end() throws Exception {
        LobbyTest.logOut();
    }

    /** Sits at an empty table of the game (LobbyTest's way) and waits for the server's player beside. */
    static String sit(int gameId) throws Exception {
        String nick = LobbyTest.toTable(gameId);
        money = BaseInfo.gI().mainInfo.money;
        bet = BaseInfo.gI().betMoney;
        // Two named seats: this player's and the server's player.
        assertTrue("the server seats a player", waitFor(() -> seated() == 2, 10));
        return nick;
    }

    /** Poker, Xi To: the buy-in dialog opens from the table list; its minimum is brought to the table. */
    static String buyIn(int gameId) throws Exception {
        String nick = LobbyTest.toRoom(gameId);
        // The first listed table with nobody seated.
        click(LobbyTest.row(LobbyTest.listed(t -> t.nUser == 0).id));
        LobbyTest.opened(game.mainScreen.dialogRutTien);
        click(button(game.mainScreen.dialogRutTien, "RÚT TIỀN"));
        assertTrue("seated", waitFor(() -> LobbyTest.seated(nick) && seated() == 2, 20));
        money = BaseInfo.gI().mainInfo.money;
        bet = BaseInfo.gI().betMoney;
        return nick;
    }

    /** The betting bar's button with the label, when it is the player's turn and the button is enabled; else null. */
    static MyButton bar(String text) {
        MyButton b = shown(text);
        // Null unless the button is shown, enabled and it is this player's turn, so callers can
        // poll it.
        return b != null && !b.getdisable() && table().players[0].isTurn() ? b : null;
    }

    static int seated() {
        int n = 0;
        // A seat counts as taken when its name is not empty.
        for (ABSUser p : table().players) if (p.getName().length() > 0) n++;
        return n;
    }

    /** The visible button of the table with the label, or null. */
    static MyButton shown(String text) {
        for (MyButton b : find(table().getRoot(), MyButton.class))
            if (b.getText().equals(text)) return b;
        return null;
    }

    /** Clicks the button as soon as it shows. */
    static void press(String text, int seconds) throws Exception {
        assertTrue(text, waitFor(() -> shown(text) != null, seconds));
        click(shown(text));
    }

    /** The top (last drawn) card of a hand: the one a finger reaches whole. */
    static Card top(ArrayCard hand) throws Exception {
        return card(hand, -1);
    }

    /** The card at the position (-1: the last) once the hand's cards have stopped moving. */
    static Card card(ArrayCard hand, int pos) throws Exception {
        assertTrue("cards in place", waitFor(() -> {
            // Waits up to 5 s until neither any card nor the hand has actions, so a click hits the
            // card where it rests.
            for (int i = 0; i < hand.getSize(); i++) if (hand.getCardbyPos(i).hasActions()) return false;
            return !hand.hasActions();
        }, 5));
        // A negative position picks the last card. For example, size 3 gives position 2.
        return onRender(() -> hand.getCardbyPos(pos < 0 ? hand.getSize() - 1 : pos));
    }

    /** Until the hand is over (33 came), calls move again and again (it returns false when there was nothing to do). */
    static void playUntilOver(Callable<Boolean> move) throws Exception {
        // Gives up after two minutes, and the assertion below then fails.
        long end = System.currentTimeMillis() + 120000;
        while (onRender(() -> table().isStart) && System.currentTimeMillis() < end)
            if (!move.call()) Thread.sleep(100);
        assertFalse("the hand ended", onRender(() -> table().isStart));
    }

    /** The result: every player listed and the own money moved by one of the amounts. */
    static void result(int players, long... changes) throws Exception {
        // The message holds the actual count and change. It passes when the count matches and the
        // change equals any listed amount.
        assertTrue("result " + BaseInfo.gI().infoWin.size() + " " + (BaseInfo.gI().mainInfo.money - money), waitFor(() -> {
            for (long change : changes)
                if (BaseInfo.gI().infoWin.size() == players && BaseInfo.gI().mainInfo.money - money == change) return true;
            return false;
        }, 10));
    }
}
