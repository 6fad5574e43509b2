package com.pellevex.vn;

import static com.pellevex.vn.HeadlessGame.button;
import static com.pellevex.vn.HeadlessGame.click;
import static com.pellevex.vn.HeadlessGame.find;
import static com.pellevex.vn.HeadlessGame.onRender;
import static com.pellevex.vn.HeadlessGame.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.FitSelectGame;
import com.pellevex.vn.stagegame.taixiu.ChonMucCuoc;
import com.pellevex.vn.stagegame.taixiu.CountDown;
import com.pellevex.vn.stagegame.taixiu.GroupInfoTaiXiu;
import com.pellevex.vn.stagegame.taixiu.TaiXiuStage;
import com.pellevex.vn.stagegame.xeng.XengStage;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Tai Xiu, Xeng and Xoc Dia (jobs 45-47): a round of each from the menu against the stand-in, and the bet rules. */
public class CasinoTest {
    static MainGame game;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("casino.taixiu", "5,1,3");         // short phases: bet, wait, result (seconds)
        game = HeadlessGame.start();
        assertTrue(waitFor(() -> game.mainScreen != null && game.mainScreen.stateGame == MainScreen.StateGame.LOGIN, 60));
    }

    /** Logs a new player in and taps the game's icon on the menu strip (scrolled to it, as a drag does). */
    static void enter(final int icon, final MainScreen.StateGame state) throws Exception {
        HeadlessGame.loginNew();
        final FitSelectGame strip = game.mainScreen.fitSelectGame;
        final Actor target = onRender(() -> {
            Actor a = find(strip.getRoot(), FitSelectGame.ICONGAME.class).get(icon);
            strip.pane.layout();
            strip.pane.setScrollX(a.getX() - 100);
            strip.pane.updateVisualScroll();
            return a;
        });
        click(target);
        assertTrue("stage " + state, waitFor(() -> game.mainScreen.stateGame == state, 20));
    }

    static long money() { return BaseInfo.gI().mainInfo.money; }

    // ---- Tai Xiu (job 46) ----
    static TaiXiuStage taiXiu() { return (TaiXiuStage) game.mainScreen.curentCasino; }

    /** The Tài (0) or Xỉu (1) bet area. */
    static Actor side(int k) throws Exception {
        return onRender(() -> {
            List<Image> sides = new ArrayList<Image>();
            for (Image i : find(taiXiu().getRoot(), Image.class))
                if (i.getParent() == taiXiu().getRoot() && i.getListeners().size > 0 && i.getListeners().get(0) instanceof ClickListener)
                    sides.add(i);
            return sides.get(k);
        });
    }

    /** Seconds left on the round's betting countdown, 0 when bets are closed. */
    static int betSeconds() {
        for (CountDown d : find(taiXiu().getRoot(), CountDown.class))
            if (d.getParent() == taiXiu().getRoot() && d.lblTime.isVisible())
                return Integer.parseInt(d.lblTime.getText().toString().replaceAll("\\D", "")) % 100;
        return 0;
    }

    @Test
    public void taiXiuRound() throws Exception {
        enter(7, MainScreen.StateGame.TAIXIU);
        assertTrue("betting open", waitFor(() -> betSeconds() >= 2, 15));
        click(side(0));
        click(button(taiXiu().getRoot(), "10.000"));
        click(button(taiXiu().getRoot(), "ĐỒNG Ý"));
        assertTrue("bet taken", waitFor(() -> taiXiu().tiendatTai == 10000 && money() == 90000, 5));
        // alone in the round: the bets close, Tài is balanced down to Xỉu's 0, so the whole bet comes back
        assertTrue("dice shown", waitFor(() -> taiXiu().ketQuaTaiXiu.isVisible(), 15));
        int sum = Integer.parseInt(taiXiu().groupSoDiem.sodiem.getText().toString());
        assertTrue(sum >= 3 && sum <= 18);
        assertTrue("refunded", waitFor(() -> money() == 100000, 5));
        assertEquals("own bet history", 1, find(game.mainScreen.dialogInfoTaiXiu, GroupInfoTaiXiu.class).get(0).table.getChildren().size);
        click(taiXiu().lichSuTaiXiu.getChildren().get(2 + taiXiu().lichSuTaiXiu.index));
        assertTrue("session detail", waitFor(() -> game.mainScreen.dialogLSTaiXiu.isShowing, 5));
    }

    @Test
    public void taiXiuBetAmounts() throws Exception {
        enter(7, MainScreen.StateGame.TAIXIU);
        click(side(1));
        for (int k = 0; k < 10; k++)                          // quick amounts add up, under 100M
            click(button(taiXiu().getRoot(), "10M"));
        assertEquals(90000000, taiXiu().tiendat);
        assertEquals("90,000,000", taiXiu().lblDatXiu.getText().toString().replace('.', ','));
        click(button(taiXiu().getRoot(), "SỐ KHÁC"));           // typed amount: at most 8 digits
        for (String key : new String[]{"1", "2", "000", "000", "000"})
            click(button(taiXiu().getRoot(), key));
        assertEquals(12000000, taiXiu().tiendat);
        click(button(taiXiu().getRoot(), "HỦY"));
        assertEquals(0, taiXiu().tiendat);
        click(side(1));
        click(button(taiXiu().getRoot(), "ĐỒNG Ý"));             // nothing to bet: nothing is sent
        assertEquals(1, find(taiXiu().getRoot(), ChonMucCuoc.class).size());
        click(button(taiXiu().getRoot(), "CHỌN NHANH"));
        click(button(taiXiu().getRoot(), "HỦY"));
    }

    // ---- Xeng (job 47) ----
    static XengStage xeng() { return game.mainScreen.xengStage; }

    @Test
    public void xengRound() throws Exception {
        enter(11, MainScreen.StateGame.XENGHOAQUA);
        click(xeng().xeng_button_reset);
        click(button(xeng().getRoot(), "X50"));
        click(xeng().cuaDatCuocs[7]);                          // apple door, twice at X50
        click(xeng().cuaDatCuocs[7]);
        assertEquals(100, xeng().cuaDatCuocs[7].moneySend);
        assertEquals("99900", xeng().hoaQua.xengMoney.lblMoney.getText().toString());
        click(xeng().quay);
        assertTrue("wheel stops", waitFor(() -> xeng().hoaQua.isEffectRunning && !xeng().hoaQua.isRunning, 30));
        long win = xeng().moneyWin;
        assertEquals(String.valueOf(win), xeng().hoaQua.xengMoneyWin.lblMoney.getText().toString());
        assertTrue("paid " + win, win == 0 || win == 300 || win == 500 || win >= 600);
        assertTrue("balance", waitFor(() -> money() == 100000 - 100 + win, 5));
        assertEquals(String.valueOf(money()), xeng().hoaQua.xengMoney.lblMoney.getText().toString());
    }

    @Test
    public void xengBetLimits() throws Exception {
        enter(11, MainScreen.StateGame.XENGHOAQUA);
        click(xeng().xeng_button_reset);
        click(button(xeng().getRoot(), "X50000"));
        click(xeng().cuaDatCuocs[0]);
        click(xeng().cuaDatCuocs[1]);                          // the whole 100.000 xu is staked
        click(xeng().cuaDatCuocs[2]);                          // no money left for a third
        assertEquals(0, xeng().cuaDatCuocs[2].moneySend);
        assertTrue("top-up prompt", waitFor(() -> game.mainScreen.dialogThongBao.isShowing, 5));
        onRender(() -> { game.mainScreen.dialogThongBao.onHide(); return null; });
        click(button(xeng().getRoot(), "X100"));               // another multiplier clears the stakes
        assertEquals(0, xeng().cuaDatCuocs[0].moneySend);
        assertEquals("100000", xeng().hoaQua.xengMoney.lblMoney.getText().toString());
    }
}
