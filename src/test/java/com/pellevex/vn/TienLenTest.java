package com.pellevex.vn;

import static com.pellevex.vn.HeadlessGame.*;
import static org.junit.Assert.*;

import com.pellevex.vn.actor.ArrayCard;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.stagegame.base.CasinoStage;
import org.junit.BeforeClass;
import org.junit.Test;

/** Job 37: a hand of Tien Len against the server's player, from the table list to the result. */
public class TienLenTest {

    @BeforeClass
    public static void start() throws Exception {
        LobbyTest.start();
    }

    static CasinoStage table() { return game.mainScreen.curentCasino; }

    static int seated() {
        int n = 0;
        for (com.pellevex.vn.base.ABSUser p : table().players) if (p.getName().length() > 0) n++;
        return n;
    }

    /** The visible button of the table with the label, or null. */
    static MyButton shown(String text) {
        for (MyButton b : find(table().getRoot(), MyButton.class))
            if (b.getText().equals(text) && b.getStage() != null) return b;
        return null;
    }

    /** Waits until the hand is over (33 came), doing what the turn asks each time it is the player's. */
    static void playUntilOver(java.util.concurrent.Callable<Boolean> move) throws Exception {
        long end = System.currentTimeMillis() + 120000;
        while (onRender(() -> table().isStart) && System.currentTimeMillis() < end)
            if (!move.call()) Thread.sleep(100);
        assertFalse("the hand ended", onRender(() -> table().isStart));
    }

    @Test
    public void aHandOfTienLen() throws Exception {
        LobbyTest.toTable(1);
        long money = BaseInfo.gI().mainInfo.money, bet = BaseInfo.gI().betMoney;
        assertTrue("the server seats a player", waitFor(() -> seated() == 2 && shown("Bắt đầu") != null, 10));
        click(shown("Bắt đầu"));
        assertTrue("dealt", waitFor(() -> table().isStart && table().players[0].cardHand.getSize() == 13, 10));
        playUntilOver(() -> {
            if (!waitFor(() -> shown("Đánh bài") != null, 1)) return false;
            if (onRender(() -> shown("Bỏ lượt") != null)) { click(shown("Bỏ lượt")); return true; }
            ArrayCard hand = table().players[0].cardHand;                 // lead with the top card of the hand
            int size = hand.getSize();
            click(hand.getCardbyPos(size - 1));
            assertTrue("selected", onRender(() -> hand.getArrCardChoose() != null));
            click(shown("Đánh bài"));
            assertTrue("played", waitFor(() -> hand.getSize() == size - 1, 5));
            return true;
        });
        assertTrue("result with the money", waitFor(() -> BaseInfo.gI().infoWin.size() == 2
                && Math.abs(BaseInfo.gI().mainInfo.money - money) == bet, 5));
    }
}
