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
import com.pellevex.vn.stagegame.xocdia.XocDiaStage;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.items.MyImage;
import com.pellevex.vn.network.NetworkUtil;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Tai Xiu, Xeng and Xoc Dia: a round of each from the menu against the stand-in, and the bet rules. */
public class CasinoTest {
    static MainGame game;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("casino.taixiu", "5,1,3");         // short phases: bet, wait, result (seconds)
        System.setProperty("casino.xocdia", "2,1,5,2,1,1");   // wait, shake, bet, dealer's stop, open, payouts
        game = HeadlessGame.start();
        assertTrue(waitFor(() -> game.mainScreen != null && NetworkUtil.GI().isConnected(), 60)); // up, whichever test ran before
    }

    /** Logs a new player in and taps the game's icon on the menu strip (scrolled to it, as a drag does). */
    static void enter(final int icon, final MainScreen.StateGame state) throws Exception {
        // A new player on every call. The balances below start from 100.000.
        HeadlessGame.loginNew();
        final FitSelectGame strip = game.mainScreen.fitSelectGame;
        final Actor target = onRender(() -> {
            Actor a = find(strip.getRoot(), FitSelectGame.ICONGAME.class).get(icon);
            // Layout comes first so the icon's position is known. updateVisualScroll then jumps
            // there at once instead of easing, so the click hits the icon.
            strip.pane.layout();
            // Leaves the icon 100 pixels in from the pane's left edge.
            strip.pane.setScrollX(a.getX() - 100);
            strip.pane.updateVisualScroll();
            return a;
        });
        click(target);
        assertTrue("stage " + state, waitFor(() -> game.mainScreen.stateGame == state, 20));
    }

    static long money() { return BaseInfo.gI().mainInfo.money; }

    // ---- Tai Xiu ----
    static TaiXiuStage taiXiu() { return (TaiXiuStage) game.mainScreen.curentCasino; }

    /** The Tài (0) or Xỉu (1) bet area. */
    static Actor side(int k) throws Exception {
        return onRender(() -> {
            List<Image> sides = new ArrayList<Image>();
            for (Image i : find(taiXiu().getRoot(), Image.class))
                if (i.getParent() == taiXiu().getRoot() && i.getListeners().size > 0 && i.getListeners().get(0) instanceof ClickListener)
                    sides.add(i);
            // Throws IndexOutOfBoundsException when fewer areas are found.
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
        Peer other = new Peer();                              // a second player, in the VIP room too
        other.send(-45, w -> w.writeInt(0));
        // At least 2 s must be left, so the three clicks land before bets close.
        assertTrue("betting open", waitFor(() -> betSeconds() >= 2, 15));
        click(side(0));
        click(button(taiXiu().getRoot(), "10.000"));
        click(button(taiXiu().getRoot(), "ĐỒNG Ý"));
        // The 100.000 start less the 10.000 stake.
        assertTrue("bet taken", waitFor(() -> taiXiu().tiendatTai == 10000 && money() == 90000, 5));
        other.send(-47, w -> { w.writeByte(2); w.writeLong(4000); });
        assertTrue("the other bet shown", waitFor(() -> taiXiu().tongTienXiu == 4000, 5));
        // bets close: Tài is balanced down to Xỉu's 4.000 (6.000 back), then the winners get twice their stake less 5%
        assertTrue("dice shown", waitFor(() -> taiXiu().ketQuaTaiXiu.isVisible(), 15));
        int sum = Integer.parseInt(taiXiu().groupSoDiem.sodiem.getText().toString());
        // Tài wins on 11 and up: 90.000 + 6.000 back + 4.000 stake + 4.000 less 5% (3.800) =
        // 103.800. Otherwise 90.000 + 6.000 = 96.000.
        assertTrue("paid for " + sum, waitFor(() -> money() == (sum >= 11 ? 90000 + 6000 + 7800 : 96000), 5));
        other.close();
        // One row, for this player's single bet.
        assertEquals("own bet history", 1, find(game.mainScreen.dialogInfoTaiXiu, GroupInfoTaiXiu.class).get(0).table.getChildren().size);
        MyButton info = onRender(() -> {                      // the button left of the settings one
            for (MyButton b : find(taiXiu().getRoot(), MyButton.class))
                if (b.getX() == taiXiu().btn_Setting.getX() - b.getWidth() - 5)
                    return b;
            return null;
        });
        click(info);
        assertTrue("own bet history shown", waitFor(() -> game.mainScreen.dialogInfoTaiXiu.isShowing, 5));
        // Closed with onHide directly, so no close button has to be found.
        onRender(() -> { game.mainScreen.dialogInfoTaiXiu.onHide(); return null; });
        click(taiXiu().lichSuTaiXiu.getChildren().get(2 + taiXiu().lichSuTaiXiu.index));
        assertTrue("session detail", waitFor(() -> game.mainScreen.dialogLSTaiXiu.isShowing, 5));
    }

    @Test
    public void taiXiuBetAmounts() throws Exception {
        enter(7, MainScreen.StateGame.TAIXIU);
        click(side(1));
        for (int k = 0; k < 10; k++)                          // quick amounts add up, under 100M
            click(button(taiXiu().getRoot(), "10M"));
        // Nine taps count, because a tenth would reach 100.000.000 and is not added.
        assertEquals(90000000, taiXiu().tiendat);
        // The separator is turned into a comma, so either grouping sign passes.
        assertEquals("90,000,000", taiXiu().lblDatXiu.getText().toString().replace('.', ','));
        click(button(taiXiu().getRoot(), "SỐ KHÁC"));           // typed amount: at most 8 digits
        // The keys 1, 2, 000, 000 and 000 make 12000000, which is eight digits.
        for (String key : new String[]{"1", "2", "000", "000", "000"})
            click(button(taiXiu().getRoot(), key));
        assertEquals(12000000, taiXiu().tiendat);
        click(button(taiXiu().getRoot(), "HỦY"));
        // HỦY clears the amount to 0.
        assertEquals(0, taiXiu().tiendat);
        click(side(1));
        click(button(taiXiu().getRoot(), "ĐỒNG Ý"));             // nothing to bet: nothing is sent
        // The bet panel is still there after the empty ĐỒNG Ý.
        assertEquals(1, find(taiXiu().getRoot(), ChonMucCuoc.class).size());
        click(button(taiXiu().getRoot(), "CHỌN NHANH"));
        click(button(taiXiu().getRoot(), "HỦY"));
    }

    // ---- Xeng ----
    static XengStage xeng() { return game.mainScreen.xengStage; }

    @Test
    public void xengRound() throws Exception {
        enter(11, MainScreen.StateGame.XENGHOAQUA);
        click(xeng().xeng_button_reset);
        click(button(xeng().getRoot(), "X50"));
        click(xeng().cuaDatCuocs[7]);                          // apple door, twice at X50
        click(xeng().cuaDatCuocs[7]);
        // Two taps at X50 put 2 × 50 = 100 on the door.
        assertEquals(100, xeng().cuaDatCuocs[7].moneySend);
        // The shown balance drops at once, to 100.000 − 100.
        assertEquals("99900", xeng().hoaQua.xengMoney.lblMoney.getText().toString());
        click(xeng().quay);
        // The wheel has stopped when the win effect runs and the wheel no longer turns.
        assertTrue("wheel stops", waitFor(() -> xeng().hoaQua.isEffectRunning && !xeng().hoaQua.isRunning, 30));
        long win = xeng().moneyWin;
        assertEquals(String.valueOf(win), xeng().hoaQua.xengMoneyWin.lblMoney.getText().toString());
        // The payouts allowed at these stakes: nothing, 300, 500, or 600 and up.
        assertTrue("paid " + win, win == 0 || win == 300 || win == 500 || win >= 600);
        assertTrue("balance", waitFor(() -> money() == 100000 - 100 + win, 5));
        assertEquals(String.valueOf(money()), xeng().hoaQua.xengMoney.lblMoney.getText().toString());
    }

    @Test
    public void xengBetLimits() throws Exception {
        enter(11, MainScreen.StateGame.XENGHOAQUA);
        click(xeng().xeng_button_reset);
        // At X50000 each door takes 50.000.
        click(button(xeng().getRoot(), "X50000"));
        click(xeng().cuaDatCuocs[0]);
        click(xeng().cuaDatCuocs[1]);                          // the whole 100.000 xu is staked
        click(xeng().cuaDatCuocs[2]);                          // no money left for a third
        assertEquals(0, xeng().cuaDatCuocs[2].moneySend);
        assertTrue("top-up prompt", waitFor(() -> game.mainScreen.dialogThongBao.isShowing, 5));
        onRender(() -> { game.mainScreen.dialogThongBao.onHide(); return null; });
        click(button(xeng().getRoot(), "X100"));               // another multiplier clears the stakes
        // The stakes are cleared and the full 100.000 is shown again.
        assertEquals(0, xeng().cuaDatCuocs[0].moneySend);
        assertEquals("100000", xeng().hoaQua.xengMoney.lblMoney.getText().toString());
    }

    // ---- Xoc Dia ----
    static XocDiaStage xocDia() { return (XocDiaStage) game.mainScreen.curentCasino; }

    /** From the menu to the first table of the Xoc Dia room (its row in the table list), seated. */
    static void sitXocDia() throws Exception {
        enter(1, MainScreen.StateGame.ROOM);
        Actor row = onRender(() -> {
            // The first clickable MyImage in any Table of the room, which is the first table's
            // row.
            for (Table list : find(game.mainScreen.room.getRoot(), Table.class))
                for (MyImage i : find(list, MyImage.class))
                    if (i.getListeners().size > 0 && i.getListeners().get(0) instanceof ClickListener)
                        return i;
            return null;
        });
        click(row);
        assertTrue("seated", waitFor(() -> game.mainScreen.stateGame == MainScreen.StateGame.XOCDIA, 10));
    }

    static String toast() {
        // The text of the toast's first label. Throws if the toast holds no label.
        return find(game.mainScreen.toast, Label.class).get(0).getText().toString();
    }

    @Test
    public void xocDiaRound() throws Exception {
        sitXocDia();
        // Waits first for betting to end, then for it to start, so the test begins at the start of
        // a betting phase, not in its middle.
        assertTrue("a round's start", waitFor(() -> !xocDia().isDatcuoc(), 15) && waitFor(() -> xocDia().isDatcuoc(), 15));
        long chip = xocDia().getSoTienCuoc();                // the smallest chip, chosen when the chips arrive
        assertEquals(1000, chip);
        click(xocDia().buttonCHAN);
        assertTrue("bet on even", waitFor(() -> money() == 100000 - chip, 5));
        click(button(xocDia().getRoot(), "Đặt X2"));
        // X2 doubles the stake on the door, so 2 × 1.000 is taken in all.
        assertTrue("doubled", waitFor(() -> money() == 100000 - 2 * chip, 5));
        click(button(xocDia().getRoot(), "Hủy Cược"));
        // Cancelling gives every stake back.
        assertTrue("cancelled", waitFor(() -> money() == 100000, 5));
        click(xocDia().cuocTiLe.item1);                      // four red: 1:10
        assertTrue("bet on four red", waitFor(() -> money() == 100000 - chip, 5));
        // the bowl opens and the round pays: four red 11 × the stake, else the stake is lost
        assertTrue("next round", waitFor(() -> !xocDia().isDatcuoc(), 15) && waitFor(() -> xocDia().isDatcuoc(), 15));
        // With a 1.000 chip the balance is 99.000 when the bet is lost and 110.000 when four red
        // came.
        assertTrue("paid " + money(), money() == 100000 - chip || money() == 100000 + 10 * chip);
        long before = money();
        click(button(xocDia().getRoot(), "Đặt Lại"));         // last round's stakes again
        // Only last round's four-red stake is placed again.
        assertTrue("re-bet", waitFor(() -> money() == before - chip, 5));
    }

    @Test
    public void xocDiaBetRules() throws Exception {
        sitXocDia();
        assertTrue("waiting for a round", waitFor(() -> !xocDia().isDatcuoc(), 15));
        click(xocDia().buttonLE);                            // before the bets open: only a notice
        assertTrue("notice", waitFor(() -> toast().equals("Chưa đến thời gian đặt cược !"), 5));
        assertTrue("bets open", waitFor(() -> xocDia().isDatcuoc(), 15));
        for (int k = 0; k < 5; k++) {                         // a stake doubles at most 4 times a round
            final long m = money();
            if (k == 0) click(xocDia().buttonLE); else click(button(xocDia().getRoot(), "Đặt X2"));
            // k = 0 is the first bet and k = 1 to 4 are the four doublings. Each one must take
            // money.
            assertTrue("stake " + k, waitFor(() -> money() < m, 5));
        }
        // After four doublings, X2 is disabled.
        assertTrue(button(xocDia().getRoot(), "Đặt X2").getdisable());
        click(xocDia().chonMucCuoc.tattay);                  // all in: the whole balance
        assertEquals(money(), xocDia().getSoTienCuoc());
        // the dealer: asked for while a round is awaited; then its own bets are refused by the client
        assertTrue("waiting", waitFor(() -> !xocDia().isDatcuoc() && button(xocDia().getRoot(), "Làm cái") != null
                && !button(xocDia().getRoot(), "Làm cái").getdisable(), 20));
        click(button(xocDia().getRoot(), "Làm cái"));
        // This player is the dealer once master holds its nick.
        assertTrue("dealer", waitFor(() -> BaseInfo.gI().mainInfo.nick.equals(xocDia().master), 5));
        assertTrue("bets open", waitFor(() -> xocDia().isDatcuoc(), 15));
        final long dealer = money();
        click(xocDia().buttonCHAN);
        Peer other = new Peer();                              // a player bets on odd, which the dealer then refuses
        other.join(9, BaseInfo.gI().idTable);
        other.send(-108, w -> { w.writeByte(1); w.writeLong(1000); w.writeBoolean(false); });
        other.await(-108);
        // The dealer's balance hasn't moved after the peer's bet was answered.
        assertEquals(dealer, money());
        // Hủy Lẻ becomes enabled only once bets have stopped.
        assertTrue("bets stopped", waitFor(() -> !button(xocDia().getRoot(), "Hủy Lẻ").getdisable(), 10));
        click(button(xocDia().getRoot(), "Hủy Lẻ"));
        assertTrue(waitFor(() -> toast().equals("Nhà cái hủy cửa lẻ"), 5));
        other.await(-121);
        other.close();
    }
}
